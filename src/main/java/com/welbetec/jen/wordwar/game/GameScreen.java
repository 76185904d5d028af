package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.FadingPanel;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Screen with a single stage; rendering clears the screen, then acts and draws the stage.
 */
public class GameScreen implements Screen {


    /**
     * Static and null until show() runs; each call to show() replaces it with a new FadingPanel.
     */
    public static FadingPanel data =null;
    public static GameState gameModel;
    public static String currentMatchId;
    public final WordWarGame game;


    public final com.badlogic.gdx.scenes.scene2d.Stage stage = new com.badlogic.gdx.scenes.scene2d.Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(800, 1205));

    public GameScreen(WordWarGame game) {
        this.game = game;

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.42352942f,0.69803923f,0.8f,1.0f);
        // color buffer bit
        Gdx.gl.glClear(16384);

        stage.act(delta);
        stage.draw();

    }

    @Override
    public final void resize(int width, int height) {
        stage.getViewport().update(width,height);
    }

    @Override
    public void show() {

        // Every call installs a new InputMultiplexer that holds only this stage.
        com.badlogic.gdx.InputMultiplexer multi = new com.badlogic.gdx.InputMultiplexer();
        multi.addProcessor(stage);
        Gdx.input.setInputProcessor(multi);

        data =new FadingPanel();

    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}

package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class GameScreen2$40 extends g {
    final GameScreen2 screen;
    private final com.badlogic.gdx.f.a.b.e label;
    private final com.badlogic.gdx.f.a.e panel;
    private final d button;

    GameScreen2$40(final GameScreen2 screen, final com.badlogic.gdx.f.a.b.e label, final com.badlogic.gdx.f.a.e panel, final d button) {
        super();
        this.screen = screen;
        this.label = label;
        this.panel = panel;
        this.button = button;
    }

    /**
     * Calls a() on the label, panel and button handed to the constructor, not on screen fields,
     * then plays the click and resets the game.
     */
    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        this.label.a();
        this.panel.a();
        this.button.a();
        SoundManager.getInstance().play("click");
        GameScreen2.resetGame(this.screen);
        return true;
    }
}

package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class TitleDismissListener extends InputListener {
    final GameScreen2 screen;
    private final com.badlogic.gdx.scenes.scene2d.ui.Label label;
    private final com.badlogic.gdx.scenes.scene2d.Group panel;
    private final Image button;

    TitleDismissListener(final GameScreen2 screen, final com.badlogic.gdx.scenes.scene2d.ui.Label label, final com.badlogic.gdx.scenes.scene2d.Group panel, final Image button) {
        super();
        this.screen = screen;
        this.label = label;
        this.panel = panel;
        this.button = button;
    }

    /**
     * Calls remove() on the label, panel and button handed to the constructor, not on screen fields,
     * then plays the click and resets the game.
     */
    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        this.label.remove();
        this.panel.remove();
        this.button.remove();
        SoundManager.getInstance().play("click");
        this.screen.onFinished();
        return true;
    }
}

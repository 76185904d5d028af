package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class ContinueClickListener extends ClickListener {
    final GameScreen screen;

    ContinueClickListener(GameScreen game) {
        this.screen = game;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        SoundManager.getInstance().play("click");
        // Each tap plays a click, then passes the used words to the screen.
        this.screen.showUsedWords(this.screen.opponentController.getUsedWords());
    }
}

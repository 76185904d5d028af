/*
 * Opens the store from the level screen when the coin panel is touched. It plays a click and adds
 * a ScreenSwitch actor to the screen's stage, passing a CoinsCallback so the coin label is
 * refreshed when the store closes.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.ScreenSwitch;

final class CoinsButtonListener extends InputListener {
    final LevelSelectScreen screen;
    CoinsButtonListener(LevelSelectScreen levelSelect) {
        this.screen = levelSelect;
    }

    @Override
    public boolean touchDown(InputEvent actor, float x, float y, int pointer, int button) {
        SoundManager.getInstance().play("click");
        screen.stage.addActor(new ScreenSwitch(WordWarGame.ScreenId.STORE_FROM_LEVEL,screen.data, new CoinsCallback(this)));
        return true;
    }
}

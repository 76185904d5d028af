/*
 * Touch handler on the level screen's coin counter: on touch-down it plays a click and adds a
 * ScreenSwitch to STORE_FROM_LEVEL, passing a CoinsRefreshCallback so the coin label is rewritten
 * when the store closes.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.WordWarGame.ScreenId;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.ScreenSwitch;

final class StoreLinkListener extends InputListener {
    final LevelSelectScreen screen;

    StoreLinkListener(LevelSelectScreen levelSelectScreen) {
        this.screen = levelSelectScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        SoundManager.getInstance().play("click");
        this.screen.stage.addActor(new ScreenSwitch(ScreenId.STORE_FROM_LEVEL, LevelSelectScreen.data, new CoinsRefreshCallback(this)));
        return true;
    }
}

package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.welbetec.jen.wordwar.WordWarGame.ScreenId;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.ScreenSwitch;

/**
 * Opens the store from the level screen. CoinsRefreshCallback then updates the coin label from
 * GameSettings when ScreenSwitch calls it.
 */
final class StoreLinkListener extends g {
    final LevelSelectScreen screen;

    StoreLinkListener(LevelSelectScreen levelSelectScreen) {
        this.screen = levelSelectScreen;
    }

    @Override
    public final boolean a(f event, float x, float y, int pointer, int button) {
        SoundManager.getInstance().play("click");
        this.screen.stage.a(new ScreenSwitch(ScreenId.STORE_FROM_LEVEL, LevelSelectScreen.data, new CoinsRefreshCallback(this)));
        return true;
    }
}

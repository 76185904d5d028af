/*
 * Close callback for the store opened from the level screen's coin counter; it rewrites that
 * screen's coinsLabel with the coin total from GameSettings.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.Callback;

final class CoinsRefreshCallback implements Callback {
    final StoreLinkListener owner;

    CoinsRefreshCallback(StoreLinkListener storeLinkListener) {
        this.owner = storeLinkListener;
    }

    @Override
    public final void onClose() {
        Label coinsLabel = this.owner.screen.coinsLabel;
        GameSettings.getInstance();
        coinsLabel.setText("" + GameSettings.getCoins());
    }
}

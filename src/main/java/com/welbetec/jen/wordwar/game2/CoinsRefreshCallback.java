package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.b.e;
import com.google.t;

final class CoinsRefreshCallback implements t {
    final StoreLinkListener owner;

    CoinsRefreshCallback(StoreLinkListener storeLinkListener) {
        this.owner = storeLinkListener;
    }

    @Override
    public final void c() {
        e coinsLabel = this.owner.screen.coinsLabel;
        GameSettings.getInstance();
        // The count is read from GameSettings each time rather than cached, so the label shows the
        // stored balance.
        coinsLabel.a("" + GameSettings.getCoins());
    }
}

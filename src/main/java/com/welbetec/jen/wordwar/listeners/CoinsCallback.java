/*
 * Refreshes the level screen's coin label with the current coin count from GameProgress when the
 * store opened by CoinsButtonListener closes.
 */
package com.welbetec.jen.wordwar.listeners;

import com.google.Callback;

final class CoinsCallback implements Callback {
    final CoinsButtonListener buttonListener;
    CoinsCallback(CoinsButtonListener listener) {
        this.buttonListener = listener;
    }

    @Override
    public void onClose() {
        this.buttonListener.screen.coinLabel.setText(""+GameProgress.getInstance().getCoins());
    }
}

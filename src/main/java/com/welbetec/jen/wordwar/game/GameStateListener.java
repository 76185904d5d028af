/*
 * Callbacks for reporting a busy flag change and game completion.
 */
package com.welbetec.jen.wordwar.game;

public interface GameStateListener {
    void setBusy(final boolean busy);

    void onFinished();
}

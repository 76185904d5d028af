package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.google.Callback;

final class PauseCallback implements Callback {
    final PauseClickListener parent;

    PauseCallback(final PauseClickListener parent) {
        this.parent = parent;
    }

    /**
     * Resumes play from the meaning callback by posting ResumeRunnable through Gdx.app.
     */
    @Override
    public final void onClose() {
        Gdx.app.postRunnable(new ResumeRunnable(this));
    }
}

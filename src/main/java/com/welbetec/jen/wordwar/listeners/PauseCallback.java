/*
 * Resumes play when the meaning dialog closes: onClose posts a ResumeRunnable, which libGDX runs
 * on the render thread before the next frame.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Gdx;
import com.google.Callback;

final class PauseCallback implements Callback {
    final PauseClickListener clickListener;
    PauseCallback(PauseClickListener listener) { this.clickListener = listener; }
    @Override
    public final void onClose() { Gdx.app.postRunnable(new ResumeRunnable(this)); }
}

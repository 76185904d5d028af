package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Gdx;
import com.google.t;

final class PauseCallback implements t {
    final PauseClickListener clickListener;
    PauseCallback(PauseClickListener listener) { this.clickListener = listener; }
    @Override
    public final void c() { Gdx.a.a(new ResumeRunnable(this)); }
}

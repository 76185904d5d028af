package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f_2;
import com.google.t;

final class AdClosedCallback implements t {
    final PauseClickListener owner;

    AdClosedCallback(PauseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
        // The phase change is handed to PlayingStateRunnable rather than set here.
        f_2.a.a(new PlayingStateRunnable(this));
    }
}

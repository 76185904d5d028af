/*
 * When the view opened by WordWarGame.social.showMeaning closes, posts a PlayingStateRunnable so
 * play resumes on the render thread.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.Gdx;
import com.google.Callback;

final class AdClosedCallback implements Callback {
    final PauseClickListener owner;

    AdClosedCallback(PauseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        Gdx.app.postRunnable(new PlayingStateRunnable(this));
    }
}

package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f_2;
import com.google.i;
import com.google.p;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$5 extends g {
    final GameScreen2 screen;

    GameScreen2$5(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        // Like GameScreen2$2 but the intro group is left alone: it shows the swipe hint, sets
        // PLAYING and applies the turn in a posted Runnable.
        this.screen.multiplayerSync.a(true, new p() {
            @Override
            public final void b(final i turnData) {
                f_2.a.a(new Runnable() {
                    @Override
					public final void run() {
                        GameScreen2$5.this.screen.showTourMessage("Please swipe the highlighted tiles.");
                        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
                        GameScreen2.applyTurn(GameScreen2$5.this.screen, turnData);
                    }
                });
            }
        });
        return true;
    }
}

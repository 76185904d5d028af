package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f_2;
import com.google.i;
import com.google.p;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$2 extends g {
    final GameScreen2 screen;

    GameScreen2$2(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        // Demo start: asks multiplayerSync for a turn, then does all screen work in a Runnable
        // posted through f_2.a.
        this.screen.multiplayerSync.a(true, new p() {
            @Override
            public final void b(final i turnData) {
                f_2.a.a(new Runnable() {
                    @Override
					public final void run() {
                        // The phase is PLAYING and beginPlaying has run before applyTurn gets
                        // turnData.
                        GameScreen2$2.this.screen.demoIntroGroup.b();
                        GameScreen2$2.this.screen.demoIntroGroup.a();
                        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
                        GameScreen2.beginPlaying(GameScreen2$2.this.screen);
                        SoundManager.getInstance().play("click");
                        GameScreen2.applyTurn(GameScreen2$2.this.screen, turnData);
                    }
                });
            }
        });
        return true;
    }
}

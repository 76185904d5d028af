package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Move;
import com.google.TipHandler;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$5 extends InputListener {
    final GameScreen2 screen;

    GameScreen2$5(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Like GameScreen2$2 but the intro group is left alone: it shows the swipe hint, sets
        // PLAYING and applies the turn in a posted Runnable.
        this.screen.opponentController.requestTip(true, new TipHandler() {
            @Override
            public final void onTip(final Move turnData) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
					public final void run() {
                        GameScreen2$5.this.screen.showTourMessage("Please swipe the highlighted tiles.");
                        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
                        GameScreen2$5.this.screen.onTipReceived(turnData);
                    }
                });
            }
        });
        return true;
    }
}

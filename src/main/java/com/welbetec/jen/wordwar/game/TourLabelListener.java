/*
 * Lets a touch on the tour label fetch the next demo turn. requestTip(true, ...) asks
 * opponentController for a tip, and the returned Move is applied on the render thread together
 * with a swipe hint.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Move;
import com.google.TipHandler;
import com.welbetec.jen.wordwar.model.GameState;

final class TourLabelListener extends InputListener {
    final GameScreen2 screen;

    TourLabelListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Like StartDemoListener but the intro group is left alone: it shows the swipe hint, sets
        // PLAYING and applies the turn in a posted Runnable.
        this.screen.opponentController.requestTip(true, new TipHandler() {
            @Override
            public final void onTip(final Move turnData) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
					public final void run() {
                        TourLabelListener.this.screen.showTourMessage("Please swipe the highlighted tiles.");
                        // PLAYING is set before the turn is applied, in the same order
                        // StartDemoListener uses.
                        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
                        TourLabelListener.this.screen.onTipReceived(turnData);
                    }
                });
            }
        });
        // The touch is claimed right away, even though the tip arrives later through onTip.
        return true;
    }
}

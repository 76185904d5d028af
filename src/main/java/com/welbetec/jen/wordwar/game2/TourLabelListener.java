/*
 * A touch on the tour's instruction label asks the engine for a tour tip. When the tip arrives,
 * the label asks the player to swipe, play is set to PLAYING and the hand animates the tip. These
 * steps run on the render thread, in that order.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Move;
import com.google.TipHandler;
import com.welbetec.jen.wordwar.model.GameState;

final class TourLabelListener extends InputListener
{
	final GameScreen screen;

	TourLabelListener(final GameScreen screen) {
        this.screen = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		this.screen.opponentController.requestTip(true, new TipHandler() {
            @Override
            public final void onTip(final Move hintInfo) {
                // Posting to the render thread keeps the label and actor changes off whichever
                // thread delivers the tip.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public final void run() {
                        TourLabelListener.this.screen.showTourMessage("Please swipe the highlighted tiles.");
                        GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
                        TourLabelListener.this.screen.onTipReceived(hintInfo);
                    }
                });
            }
        });
		return true;
	}
}

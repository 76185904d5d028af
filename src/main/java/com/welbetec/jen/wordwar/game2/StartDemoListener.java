/*
 * Touching the demo start button asks the engine for a tour tip. When the tip arrives, the intro
 * panel is taken down, play is set to PLAYING, the tour clock starts and the hand points at the
 * tip's tiles. All these steps run later on the render thread, in that order.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Move;
import com.google.TipHandler;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class StartDemoListener extends InputListener
{
	final GameScreen screen;

	StartDemoListener(final GameScreen screen) {
        this.screen = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		this.screen.opponentController.requestTip(true, new TipHandler() {
		    @Override
		    public final void onTip(final Move hintInfo) {
		        // The work is handed to Gdx.app.postRunnable, so the actor changes below run on
		        // the rendering thread whichever thread calls onTip.
		        Gdx.app.postRunnable(new Runnable() {
		            @Override
		            public final void run() {
		                // Clearing the intro group's actions before removing it stops any running
		                // slide on that group.
		                StartDemoListener.this.screen.tourIntroGroup.clearActions();
		                StartDemoListener.this.screen.tourIntroGroup.remove();
		                GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
		                StartDemoListener.this.screen.beginTour();
		                SoundManager.getInstance().play("click");
		                StartDemoListener.this.screen.onTipReceived(hintInfo);
		            }
		        });
		    }
		});
		return true;
	}
}

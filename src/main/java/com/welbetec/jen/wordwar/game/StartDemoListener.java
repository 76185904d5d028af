/*
 * Starts the tour demo when its button is touched. It asks opponentController for a tip turn and
 * waits for the TipHandler to receive the Move. It then removes the intro panel, switches to
 * PLAYING, begins the tour and applies that turn. All stage changes happen in the posted Runnable,
 * not in onTip.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Move;
import com.google.TipHandler;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class StartDemoListener extends InputListener {
    final GameScreen2 screen;

    StartDemoListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Demo start: asks opponentController for a turn, then does all screen work in a Runnable
        // posted through Gdx.app.
        this.screen.opponentController.requestTip(true, new TipHandler() {
            @Override
            public final void onTip(final Move turnData) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
					public final void run() {
                        // The phase is PLAYING and beginTour has run before onTipReceived gets
                        // turnData.
                        StartDemoListener.this.screen.tourIntroGroup.clearActions();
                        StartDemoListener.this.screen.tourIntroGroup.remove();
                        GameScreen2.gameModel.setPhase(GameState.Phase.PLAYING);
                        StartDemoListener.this.screen.beginTour();
                        SoundManager.getInstance().play("click");
                        StartDemoListener.this.screen.onTipReceived(turnData);
                    }
                });
            }
        });
        // touchDown returns at once; the demo begins later, when onTip delivers the turn.
        return true;
    }
}

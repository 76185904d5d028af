/*
 * On a touch, requests a tour tip. On the render thread, it then shows the swipe prompt, sets the
 * phase to PLAYING and passes the move to the screen.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Move;
import com.google.TipHandler;
import com.welbetec.jen.wordwar.model.GameState;

final class TourLabelListener extends InputListener {
  final GameScreen screen;
  
  TourLabelListener(GameScreen screen) {
    this.screen = screen;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // The true argument matches StartDemoListener's tour request, while TipClickListener passes
    // false for ordinary tips.
    screen.opponentController.requestTip(true, new TipHandler() {
      @Override
      public void onTip(final Move tourStep) {
        Gdx.app.postRunnable(new Runnable()
        {
          public void run() {
            screen.showTourMessage("Please swipe the highlighted tiles.");
            GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
            screen.onTipReceived(tourStep);
          }
        });
      }
    });
    return true;
  }
}

/*
 * On a touch, asks the opponent controller for a tour tip. When the tip arrives, it removes the
 * tour intro, sets the phase to PLAYING, begins the tour, plays a click and passes the move to the
 * screen.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Move;
import com.google.TipHandler;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class StartDemoListener extends InputListener {
  final GameScreen screen;
  
  StartDemoListener(GameScreen screen) {
    this.screen = screen;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    screen.opponentController.requestTip(true, new TipHandler() {
      @Override
      public void onTip(final Move tourStep) {
        // postRunnable runs the scene-graph changes on the render thread at its next frame, not in
        // the tip handler's call.
        Gdx.app.postRunnable(new Runnable() {
          public void run() {
            screen.tourIntroGroup.clearActions();
            screen.tourIntroGroup.remove();
            GameScreen.gameModel.setPhase(GameState.Phase.PLAYING);
            screen.beginTour();
            SoundManager.getInstance().play("click");
            screen.onTipReceived(tourStep);
          }
        });
      }
    });
    return true;
  }
}

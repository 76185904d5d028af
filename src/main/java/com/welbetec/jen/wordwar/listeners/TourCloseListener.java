/*
 * On a touch after the demo is over, shows a HelpDialog whose close callback finishes the demo;
 * before that, it has the screen save and quit.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Callback;
import com.welbetec.jen.wordwar.game.HelpDialog;

final class TourCloseListener extends InputListener {
  final GameScreen screen;

  TourCloseListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (screen.demoOver) {
      Callback listener = new Callback() {
        @Override
        public void onClose() {
          screen.finishDemo();
        }
      };
      HelpDialog helpDialog = new HelpDialog(GameScreen.data, listener);
      // finishDemo runs only when the dialog calls onClose, not on this touch.
      screen.stage.addActor(helpDialog);
    } else {
      screen.saveAndQuit();
    }
    return true;
  }
}

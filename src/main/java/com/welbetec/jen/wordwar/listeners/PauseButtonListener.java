package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.PopupDialog;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseButtonListener extends InputListener {
  final GameScreen screen;

  PauseButtonListener(GameScreen screen) {
    this.screen = screen;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    SoundManager.getInstance().play("click");
    // The phase is set to PAUSED before the popup opens. PausePopupListener sets it back to PLAYING
    // from its callbacks.
    GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
    PopupDialog pausePopup = new PopupDialog(GameScreen.data, PopupDialog.Mood.SMILE, "Game is Paused.", "Resume", new PausePopupListener(this));
    screen.stage.addActor(pausePopup);
    return true;
  }
}

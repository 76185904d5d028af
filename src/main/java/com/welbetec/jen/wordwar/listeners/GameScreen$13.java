package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.PopupDialog;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen$13 extends InputListener {
  final GameScreen screen;

  GameScreen$13(GameScreen paramGameScreen) {
    screen = paramGameScreen;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    SoundManager.getInstance().play("click");
    // The phase is set to PAUSED before the popup opens. GameScreen$13$1 sets it back to PLAYING
    // from its callbacks.
    GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
    PopupDialog pausePopup = new PopupDialog(GameScreen.data, PopupDialog.Mood.SMILE, "Game is Paused.", "Resume", new GameScreen$13$1(this));
    screen.stage.addActor(pausePopup);
    return true;
  }
}

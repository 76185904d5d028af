package com.welbetec.jen.wordwar.listeners;

import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.HelpDialog;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen$39 extends com.badlogic.gdx.f.a.c.d {
  final GameScreen screen;
  
  GameScreen$39(GameScreen paramGameScreen) {
    screen = paramGameScreen;
  }
  /**
   * Pauses the game before help opens. GameScreen$39$1 restores PLAYING when the dialog calls c().
   */
  public void b() {
    GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
    SoundManager.getInstance().play("click");
    HelpDialog dialog = new HelpDialog(GameScreen.skin, new GameScreen$39$1(this));
    screen.stage.a(dialog);
  }
}

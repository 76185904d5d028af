/*
 * Click handler for the help button: it sets the shared static game model to PAUSED, plays the
 * click sound, and adds a HelpDialog built on GameScreen's shared data to the screen's stage, with
 * a HelpClosedCallback as its close hook.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.HelpDialog;
import com.welbetec.jen.wordwar.model.GameState;

final class HelpClickListener extends ClickListener {
  final GameScreen screen;
  
  HelpClickListener(GameScreen screen) {
    this.screen = screen;
  }
  /**
   * Pauses the game before help opens. HelpClosedCallback restores PLAYING when the dialog calls onClose().
   */
  @Override
  public void clicked(InputEvent event, float x, float y) {
    GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
    SoundManager.getInstance().play("click");
    HelpDialog dialog = new HelpDialog(GameScreen.data, new HelpClosedCallback(this));
    screen.stage.addActor(dialog);
  }
}

/*
 * Touch handler that takes down a title overlay made of a label, a subtitle group and a score
 * panel image, then hands control back to GameScreen through onFinished. The three actors are
 * fixed when the listener is built.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class TitleDismissListener extends InputListener {
  final GameScreen screen;
  private final Label title;
  private final Group subTitle;
  private final Image scoreTextPanel;

  TitleDismissListener(GameScreen screen, Label title, Group subTitle, Image scoreTextPanel) {
    this.screen = screen;this.title = title;this.subTitle = subTitle;this.scoreTextPanel = scoreTextPanel;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Removes the title, subtitle and score panel, plays a click, then calls onFinished. The
    // touch is always consumed.
    title.remove();
    // On a repeat touch the actors are already detached, so remove() does nothing, but the click
    // and onFinished still run again.
    subTitle.remove();
    scoreTextPanel.remove();
    SoundManager.getInstance().play("click");
    screen.onFinished();
    return true;
  }
}

package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class TitleDismissListener extends InputListener {
  final GameScreen screen;
  private final Label val$title;
  private final Group val$subTitle;
  private final Image val$scoreTextPanel;

  TitleDismissListener(GameScreen paramGameScreen, Label parame, Group parame1, Image paramd) {
    screen = paramGameScreen;val$title = parame;val$subTitle = parame1;val$scoreTextPanel = paramd;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Removes the title, subtitle and score panel, plays a click, then calls onFinished. The
    // touch is always consumed.
    val$title.remove();
    val$subTitle.remove();
    val$scoreTextPanel.remove();
    SoundManager.getInstance().play("click");
    screen.onFinished();
    return true;
  }
}

package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class GameScreen$40 extends InputListener {
  final GameScreen screen;
  private final e val$title;
  private final com.badlogic.gdx.f.a.e val$subTitle;
  private final d val$scoreTextPanel;

  GameScreen$40(GameScreen paramGameScreen, e parame, com.badlogic.gdx.f.a.e parame1, d paramd) {
    screen = paramGameScreen;val$title = parame;val$subTitle = parame1;val$scoreTextPanel = paramd;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Calls a() on the title, subtitle and score panel, plays a click, then calls onFinished. The
    // touch is always consumed.
    val$title.a();
    val$subTitle.a();
    val$scoreTextPanel.a();
    SoundManager.getInstance().play("click");
    screen.onFinished();
    return true;
  }
}

package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.google.t;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.HelpDialog;

final class GameScreen$25 extends Action
{
  final GameScreen screen;
  private final d oldPage;
  private final d newPage;

  GameScreen$25(GameScreen paramGameScreen, d paramOldPage, d paramNewPage)
  {
    screen = paramGameScreen;
    oldPage = paramOldPage;
    newPage = paramNewPage;
  }
  /**
   * The page sound plays at once. The page swap and the start of play run in the inner action,
   * after the old page's first action.
   */
  @Override
  public boolean act(float f)
  {
    SoundManager.getInstance().play("pageturn");

    oldPage.a(Actions.a(Actions.a(1.0F, 0.25F), Actions.a(0.75F, new Action()
    {
      @Override
      public boolean act(float f2) {
        newPage.a();
        oldPage.a();
        // If rules are due for this move count, play waits for the help dialog's c() callback,
        // which also marks the rules as shown.
        if (GameProgress.getInstance().shouldShowRules(GameScreen.gameModel.getMoves())) {
          HelpDialog helpDialog = new HelpDialog(GameScreen.skin, new t()
          {
            @Override
            public void c() {
              screen.beginPlay();
              GameProgress.getInstance().markRulesShown(GameScreen.gameModel.getMoves());
            }
          }
          , screen.tipInfo.helpTexts);
          screen.stage.a(helpDialog);
        } else {
          screen.beginPlay();
        }
        return true;
      }
    })));
    return true;
  }
}

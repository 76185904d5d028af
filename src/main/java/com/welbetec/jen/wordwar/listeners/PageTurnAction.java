/*
 * Ends a page-turn transition and starts play: it plays a sound, animates the old page to full
 * opacity, then removes both pages and calls beginPlay, either at once or after a help dialog
 * closes. The timed work runs in a sequence queued on oldPage.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.google.Callback;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.HelpDialog;

final class PageTurnAction extends Action
{
  final GameScreen screen;
  private final Image oldPage;
  private final Image newPage;

  PageTurnAction(GameScreen screen, Image oldPage, Image newPage)
  {
    this.screen = screen;
    this.oldPage = oldPage;
    this.newPage = newPage;
  }
  @Override
  public boolean act(float delta)
  {
    SoundManager.getInstance().play("pageturn");

    // The sequence takes 0.25 s to bring the old page's alpha to 1, then waits 0.75 s, so the
    // pages are removed about one second after this action runs.
    oldPage.addAction(Actions.sequence(Actions.alpha(1.0F, 0.25F), Actions.delay(0.75F, new Action()
    {
      @Override
      public boolean act(float delta) {
        newPage.remove();
        oldPage.remove();
        // If rules are due for this move count, play waits for the help dialog's onClose() callback,
        // which also marks the rules as shown.
        if (GameProgress.getInstance().shouldShowRules(GameScreen.gameModel.getLevel())) {
          HelpDialog helpDialog = new HelpDialog(GameScreen.data, new Callback()
          {
            @Override
            public void onClose() {
              screen.beginPlay();
              GameProgress.getInstance().markRulesShown(GameScreen.gameModel.getLevel());
            }
          }
          , screen.tipInfo.messages);
          screen.stage.addActor(helpDialog);
        } else {
          screen.beginPlay();
        }
        return true;
      }
    })));
    // Returning true ends this action on its first act, while the queued oldPage sequence keeps
    // running on its own.
    return true;
  }
}

/*
 * One-shot stage action that plays a page-turn sound and starts the handoff from the intro pages
 * to play. currentPage fades to full opacity over 0.25 s, and 0.75 s later both page images are
 * removed and either the rules dialog opens or play begins. act returns true at once, so the page
 * sequence carries on in currentPage's own action list after this action ends.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.google.Callback;
import com.welbetec.jen.wordwar.game.HelpDialog;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class PageTurnAction extends Action
{
	private final Image currentPage;
	private final Image nextPage;

	final GameScreen screen;

	PageTurnAction(final GameScreen screen, final Image currentPage, final Image nextPage) {
		this.screen = screen;
		this.currentPage = currentPage;
		this.nextPage = nextPage;
	}

	@Override
	public final boolean act(final float delta) {
		SoundManager.getInstance().play("pageturn");
		// The delayed inner action runs once, 1 s after the start (0.25 s fade plus 0.75 s delay),
		// and returns true so the sequence then completes.
		this.currentPage.addAction(Actions.sequence(Actions.alpha(1.0f, 0.25f), Actions.delay(0.75f, new Action() {
                    @Override
                    public final boolean act(final float delta) {
                        PageTurnAction.this.nextPage.remove();
                        PageTurnAction.this.currentPage.remove();
                        // Rules are shown only while settings allow it for this level, and
                        // closing them records that they were shown.
                        if (GameSettings.getInstance().shouldShowRules(GameScreen.gameModel.getLevel())) {
                            final HelpDialog helpDialog = new HelpDialog(GameScreen.data, new Callback() {
                                @Override
                                public final void onClose() {
                                    PageTurnAction.this.screen.beginPlay();
                                    GameSettings.getInstance().markRulesShown(GameScreen.gameModel.getLevel());
                                }
                            }, PageTurnAction.this.screen.tipInfo.messages);
                            PageTurnAction.this.screen.stage.addActor(helpDialog);
                        }
                        else {
                            // With no rules to show, play begins straight away.
                            PageTurnAction.this.screen.beginPlay();
                        }
                        return true;
                    }
                })));
		return true;
	}
}

package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.google.t;
import com.welbetec.jen.wordwar.game.HelpDialog;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class GameScreen$25 extends Action
{
	private final d currentPage;
	private final d nextPage;

	final GameScreen screen;

	GameScreen$25(final GameScreen screen, final d currentPage, final d nextPage) {
		this.screen = screen;
		this.currentPage = currentPage;
		this.nextPage = nextPage;
	}

	@Override
	public final boolean act(final float delta) {
		// The sound plays at once; the nested action runs only after the chained steps on
		// currentPage.
		SoundManager.getInstance().play("pageturn");
		this.currentPage.a(Actions.a(Actions.a(1.0f, 0.25f), Actions.a(0.75f, new Action() {
                    @Override
                    public final boolean act(final float delta) {
                        GameScreen$25.this.nextPage.a();
                        GameScreen$25.this.currentPage.a();
                        // Rules are shown only while settings allow it for this game type, and
                        // closing them records that they were shown.
                        if (GameSettings.getInstance().shouldShowRules(GameScreen.gameModel.getGameType())) {
                            final HelpDialog helpDialog = new HelpDialog(GameScreen.data, new t() {
                                @Override
                                public final void c() {
                                    GameScreen.closeHelp(GameScreen$25.this.screen);
                                    GameSettings.getInstance().markRulesShown(GameScreen.gameModel.getGameType());
                                }
                            }, GameScreen$25.this.screen.tipInfo.font);
                            GameScreen$25.this.screen.stage.a(helpDialog);
                        }
                        else {
                            // With no rules to show, the help is closed straight away.
                            GameScreen.closeHelp(GameScreen$25.this.screen);
                        }
                        return true;
                    }
                })));
		return true;
	}
}

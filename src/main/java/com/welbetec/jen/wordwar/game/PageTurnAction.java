package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.google.Callback;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Plays the page-turn sound and queues steps on oldPage; the inner step removes both pages
 * and then ends the turn.
 */
final class PageTurnAction extends Action {
    final GameScreen2 screen;
    private final Image oldPage;
    private final Image newPage;

    PageTurnAction(final GameScreen2 screen, final Image oldPage, final Image newPage) {
        super();
        this.screen = screen;
        this.oldPage = oldPage;
        this.newPage = newPage;
    }

    @Override
    public final boolean act(final float delta) {
        SoundManager.getInstance().play("pageturn");
        this.oldPage.addAction(Actions.sequence(Actions.alpha(1.0f, 0.25f), Actions.delay(0.75f, new Action() {
            @Override
            public final boolean act(final float delta) {
                PageTurnAction.this.newPage.remove();
                PageTurnAction.this.oldPage.remove();
                // Rules show only with tipInfo set, in SINGLE mode, and when preferences allow
                // them for the current move count. beginPlay then waits for the dialog to close.
                if (PageTurnAction.this.screen.tipInfo != null && GameScreen2.gameModel.getMode() == GameState.Mode.SINGLE && AppPreferences.getInstance().shouldShowRules(GameScreen2.gameModel.getLevel())) {
                    final HelpDialog helpDialog = new HelpDialog(GameScreen2.data, new Callback() {
                        @Override
                        public final void onClose() {
                            PageTurnAction.this.screen.beginPlay();
                            AppPreferences.getInstance().markRulesShown(GameScreen2.gameModel.getLevel());
                        }
                    }, PageTurnAction.this.screen.tipInfo.messages);
                    PageTurnAction.this.screen.stage.addActor(helpDialog);
                    return true;
                }
                // Without the dialog the turn finishes at once, so beginPlay runs exactly once on
                // either path.
                PageTurnAction.this.screen.beginPlay();
                return true;
            }
        })));
        return true;
    }
}

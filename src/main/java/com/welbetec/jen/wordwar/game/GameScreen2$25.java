package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.google.t;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Plays the page-turn sound and queues steps on oldPage; the inner step calls a() on both pages
 * and then ends the turn.
 */
final class GameScreen2$25 extends a_2 {
    final GameScreen2 screen;
    private final d oldPage;
    private final d newPage;

    GameScreen2$25(final GameScreen2 screen, final d oldPage, final d newPage) {
        super();
        this.screen = screen;
        this.oldPage = oldPage;
        this.newPage = newPage;
    }

    @Override
    public final boolean a(final float delta) {
        SoundManager.getInstance().play("pageturn");
        this.oldPage.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(1.0f, 0.25f), com.badlogic.gdx.f.a.a.a_2.a(0.75f, new a_2() {
            @Override
            public final boolean a(final float delta) {
                GameScreen2$25.this.newPage.a();
                GameScreen2$25.this.oldPage.a();
                // Rules show only with hintInfo set, in SINGLE mode, and when preferences allow
                // them for the current move count. finishTurn then waits for the dialog to close.
                if (GameScreen2$25.this.screen.hintInfo != null && GameScreen2.gameModel.getMode() == GameState.Mode.SINGLE && AppPreferences.getInstance().shouldShowRules(GameScreen2.gameModel.getMoves())) {
                    final HelpDialog helpDialog = new HelpDialog(GameScreen2.unusedFlag, new t() {
                        @Override
                        public final void c() {
                            GameScreen2.finishTurn(GameScreen2$25.this.screen);
                            AppPreferences.getInstance().markRulesShown(GameScreen2.gameModel.getMoves());
                        }
                    }, GameScreen2$25.this.screen.hintInfo.text);
                    GameScreen2$25.this.screen.stage.a(helpDialog);
                    return true;
                }
                // Without the dialog the turn finishes at once, so finishTurn runs exactly once on
                // either path.
                GameScreen2.finishTurn(GameScreen2$25.this.screen);
                return true;
            }
        })));
        return true;
    }
}

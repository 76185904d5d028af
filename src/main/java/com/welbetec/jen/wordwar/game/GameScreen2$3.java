package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.google.t;

final class GameScreen2$3 extends g {
    final GameScreen2 screen;

    GameScreen2$3(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        // Once the demo is over this button opens help, and closing it restarts the demo; before
        // that it leaves to the menu.
        if (this.screen.demoOver) {
            final HelpDialog helpDialog = new HelpDialog(GameScreen2.unusedFlag, new t() {
                @Override
                public final void c() {
                    GameScreen2$3.this.screen.restartDemo();
                }
            });
            this.screen.stage.a(helpDialog);
        }
        else {
            GameScreen2.exitToMenu(this.screen);
        }
        return true;
    }
}

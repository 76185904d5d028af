package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a_2;

final class GameScreen2$38 extends a_2 {
    final GameScreen2 screen;

    GameScreen2$38(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Passes false to all three questionMarks at once, undoing GameScreen2$34, $36 and $37.
     */
    @Override
    public final boolean a(final float delta) {
        this.screen.questionMarks[0].a(false);
        this.screen.questionMarks[1].a(false);
        this.screen.questionMarks[2].a(false);
        return true;
    }
}

package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.c.d;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class GameScreen2$8 extends d {
    final GameScreen2 screen;

    GameScreen2$8(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
	public final void b() {
        SoundManager.getInstance().play("click");
        // After the click, whatever multiplayerSync.a() returns goes straight to applySync for
        // this screen.
        GameScreen2.applySync(this.screen, this.screen.multiplayerSync.a());
    }
}

package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.f.a.c.d;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class HomeClickListener extends d {
    final GameScreen gameScreen;
    HomeClickListener(GameScreen gameScreen) { this.gameScreen = gameScreen; }
    @Override
    public final void b() {
        SoundManager.getInstance().play("click");
        // The click sound plays before the screen change; the opponent controller's a() result
        // goes to returnToMenu.
        GameScreen.returnToMenu(gameScreen, gameScreen.opponentController.a());
    }
}

package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Callback;

final class TourCloseListener extends InputListener {
    final GameScreen2 screen;

    TourCloseListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Once the demo is over this button opens help, and closing it finishes the demo; before
        // that it leaves to the menu.
        if (this.screen.demoOver) {
            final HelpDialog helpDialog = new HelpDialog(GameScreen2.data, new Callback() {
                @Override
                public final void onClose() {
                    TourCloseListener.this.screen.finishDemo();
                }
            });
            this.screen.stage.addActor(helpDialog);
        }
        else {
            this.screen.saveAndQuit();
        }
        return true;
    }
}

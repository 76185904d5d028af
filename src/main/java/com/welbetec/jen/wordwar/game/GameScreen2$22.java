package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.a.m;
import com.google.i;
import com.welbetec.jen.wordwar.board.Tile;

/**
 * Walks the hand pointer over a turn's highlighted tiles and sets the tour message telling the
 * player what to do.
 */
final class GameScreen2$22 implements Runnable {
    final GameScreen2 screen;
    private final i turn;

    GameScreen2$22(final GameScreen2 screen, final i turn) {
        this.screen = screen;
        this.turn = turn;
    }

    @Override
	public final void run() {
        if (this.screen.demoActive && !this.screen.demoOver) {
            this.screen.demoTourGroup.a(a_2.a(0.0f, 1065.0f, 0.5f, null));
            this.screen.handPointer.a(true);
        }
        this.screen.deselectAllTiles();
        this.screen.handPointer.b();
        final String[] parseHighlights = GameScreen2.parseHighlights(this.turn.h);
        this.screen.handTargetLetter = this.turn.c;
        final m pointSequence = new m();
        final m loopSequence = new m();
        final float handHeight = this.screen.handPointer.k();
        // swipeTiles is rebuilt from scratch and ends up holding the highlighted tiles in path
        // order.
        this.screen.swipeTiles.clear();
        for (int i = 0, n = parseHighlights.length; i < n; ++i) {
            final String s = parseHighlights[i];
            // row indices are mirrored between the turn data and the board
            final Tile tileAt = GameScreen2.tileAt(this.screen, Math.abs(Integer.valueOf(s.split(",")[0]) - 9), Integer.valueOf(s.split(",")[1]));
            // The turn's own cell turn.a is found the same mirrored way and flipped with false on
            // every pass; path tiles get true.
            final Tile tileAt2 = GameScreen2.tileAt(this.screen, Math.abs(this.turn.a.a - 9), this.turn.a.b);
            tileAt.reset();
            tileAt.flip(true, true);
            tileAt2.reset();
            tileAt2.flip(true, false);
            this.screen.swipeTiles.add(tileAt);
            // Steps for the first tile go into pointSequence, which runs once; steps for later
            // tiles go into loopSequence, which repeats.
            if (i == 0) {
                // Hand target y is tile y plus half the tile height minus handHeight: 300 + 80 / 2
                // - 60 = 280.
                pointSequence.a(a_2.a(tileAt.h(), tileAt.i() + tileAt.k() / 2.0f - handHeight, 0.9f, null));
                // With only one highlighted tile there is nothing to swipe, so the player is told
                // to tap it.
                if (parseHighlights.length == 1) {
                    pointSequence.a(a_2.a(1.0f, 1.0f, 0.0f));
                    loopSequence.a(a_2.a(1.25f, 1.25f, 0.9f));
                    loopSequence.a(a_2.a(1.0f, 1.0f, 0.9f));
                    this.screen.showTourMessage("No word found. Please select the tile pointed by hand.");
                }
                else {
                    loopSequence.a(a_2.a(tileAt.h(), tileAt.i() + tileAt.k() / 2.0f - handHeight, 0.1f, null));
                    loopSequence.a(a_2.a(1.0f, 0.2f));
                    loopSequence.a(a_2.a(1.0f, 1.0f, 0.0f));
                }
            }
            else if (i == parseHighlights.length - 1) {
                loopSequence.a(a_2.a(tileAt.h(), tileAt.i() + tileAt.k() / 2.0f - handHeight, 0.9f, null));
                loopSequence.a(a_2.a(0.0f, 0.2f));
                String showTourMessage = "Please touch highlighted 'RED' tile.";
                if (this.turn.b.length() > 1) {
                    switch (this.turn.f) {
                        case LMR:
                        case RML: {
                            showTourMessage = "Please swipe from '" + this.turn.b.charAt(0) + "' to '" + this.turn.b.charAt(this.turn.b.length() - 1) + "' tile";
                            break;
                        }
                        case R: {
                            showTourMessage = "Please swipe from '" + this.turn.b.charAt(0) + "' to 'RED' tile";
                            break;
                        }
                        case L: {
                            showTourMessage = "Please swipe from 'RED' tile to '" + this.turn.b.charAt(this.turn.b.length() - 1) + "' tile";
                            break;
                        }
                        default:
                            break;
                    }
                }
                this.screen.showTourMessage(showTourMessage);
            }
            else {
                loopSequence.a(a_2.a(tileAt.h(), tileAt.i() + tileAt.k() / 2.0f - handHeight, 0.9f, null));
            }
        }
        final com.badlogic.gdx.f.a.a.i repeat = new com.badlogic.gdx.f.a.a.i();
        repeat.a(-1);
        repeat.a(loopSequence);

        // loopSequence, wrapped in repeat, is appended after pointSequence, so the first-tile
        // steps come before the loop.
        pointSequence.a(repeat);
        this.screen.handPointer.a(pointSequence);
    }
}

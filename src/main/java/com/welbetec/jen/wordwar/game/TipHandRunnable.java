/*
 * Turns a tip Move into an on-board hint: each path tile is marked and kept in tourTiles, and the
 * tour hand is animated toward those tiles with a message about what to touch or swipe. The hand
 * first glides to the first path tile, then loops over the rest forever. A one-tile path makes the
 * hand pulse in place instead.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.google.Move;
import com.welbetec.jen.wordwar.board.Tile;

final class TipHandRunnable implements Runnable {
    final GameScreen2 screen;
    private final Move turn;

    TipHandRunnable(final GameScreen2 screen, final Move turn) {
        this.screen = screen;
        this.turn = turn;
    }

    @Override
	public final void run() {
        // The tour group is moved to y 1065 and the hand made visible only while the tour runs and
        // the demo is not over; otherwise the hand keeps its current visibility.
        if (this.screen.tourActive && !this.screen.demoOver) {
            this.screen.tourGroup.addAction(Actions.moveTo(0.0f, 1065.0f, 0.5f, null));
            this.screen.tourHand.setVisible(true);
        }
        this.screen.unselectAllTiles();
        this.screen.tourHand.clearActions();
        final String[] parseHighlights = GameScreen2.parseHighlightList(this.turn.path);
        this.screen.tourLetter = this.turn.letter;
        final SequenceAction pointSequence = new SequenceAction();
        final SequenceAction loopSequence = new SequenceAction();
        final float handHeight = this.screen.tourHand.getHeight();
        // tourTiles is rebuilt from scratch and ends up holding the highlighted tiles in path
        // order.
        this.screen.tourTiles.clear();
        // Each entry is split on "," into row then column; with the mirroring, row 2 becomes board
        // row 7 and row 12 becomes 3.
        for (int i = 0, n = parseHighlights.length; i < n; ++i) {
            final String s = parseHighlights[i];
            // row indices are mirrored between the turn data and the board
            final Tile tileAt = this.screen.getBoardTile(Math.abs(Integer.valueOf(s.split(",")[0]) - 9), Integer.valueOf(s.split(",")[1]));
            // The turn's own cell turn.cell is found the same mirrored way and flipped with false on
            // every pass; path tiles get true.
            final Tile tileAt2 = this.screen.getBoardTile(Math.abs(this.turn.cell.x - 9), this.turn.cell.y);
            tileAt.clearActions();
            tileAt.flip(true, true);
            tileAt2.clearActions();
            tileAt2.flip(true, false);
            this.screen.tourTiles.add(tileAt);
            if (i == 0) {
                // The hand's y is the tile's vertical middle minus the hand height, so its top
                // edge lands mid-tile: with tile y 100, tile height 60 and hand height 40, it
                // moves to 90.
                pointSequence.addAction(Actions.moveTo(tileAt.getX(), tileAt.getY() + tileAt.getHeight() / 2.0f - handHeight, 0.9f, null));
                // A one-tile path means no word was found: the hand settles at scale 1, then loops
                // growing to 1.25 and shrinking back.
                if (parseHighlights.length == 1) {
                    pointSequence.addAction(Actions.scaleTo(1.0f, 1.0f, 0.0f));
                    loopSequence.addAction(Actions.scaleTo(1.25f, 1.25f, 0.9f));
                    loopSequence.addAction(Actions.scaleTo(1.0f, 1.0f, 0.9f));
                    this.screen.showTourMessage("No word found. Please select the tile pointed by hand.");
                }
                else {
                    // For longer paths each loop starts with a quick jump back to the first tile
                    // and a fade in, because the previous loop ends faded out at the last tile.
                    loopSequence.addAction(Actions.moveTo(tileAt.getX(), tileAt.getY() + tileAt.getHeight() / 2.0f - handHeight, 0.1f, null));
                    loopSequence.addAction(Actions.alpha(1.0f, 0.2f));
                    loopSequence.addAction(Actions.scaleTo(1.0f, 1.0f, 0.0f));
                }
            }
            else if (i == parseHighlights.length - 1) {
                loopSequence.addAction(Actions.moveTo(tileAt.getX(), tileAt.getY() + tileAt.getHeight() / 2.0f - handHeight, 0.9f, null));
                loopSequence.addAction(Actions.alpha(0.0f, 0.2f));
                String showTourMessage = "Please touch highlighted 'RED' tile.";
                if (this.turn.word.length() > 1) {
                    switch (this.turn.placement) {
                        case LMR:
                        case RML: {
                            showTourMessage = "Please swipe from '" + this.turn.word.charAt(0) + "' to '" + this.turn.word.charAt(this.turn.word.length() - 1) + "' tile";
                            break;
                        }
                        case R: {
                            showTourMessage = "Please swipe from '" + this.turn.word.charAt(0) + "' to 'RED' tile";
                            break;
                        }
                        case L: {
                            showTourMessage = "Please swipe from 'RED' tile to '" + this.turn.word.charAt(this.turn.word.length() - 1) + "' tile";
                            break;
                        }
                        default:
                            break;
                    }
                }
                this.screen.showTourMessage(showTourMessage);
            }
            else {
                loopSequence.addAction(Actions.moveTo(tileAt.getX(), tileAt.getY() + tileAt.getHeight() / 2.0f - handHeight, 0.9f, null));
            }
        }
        final RepeatAction repeat = new RepeatAction();
        // A count of -1 makes RepeatAction repeat forever, so the loop runs until the hand's
        // actions are cleared again.
        repeat.setCount(-1);
        repeat.setAction(loopSequence);

        pointSequence.addAction(repeat);
        this.screen.tourHand.addAction(pointSequence);
    }
}

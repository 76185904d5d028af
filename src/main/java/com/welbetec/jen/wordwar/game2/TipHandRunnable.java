/*
 * Turns a tip move into a pointing animation. It lights the tip's path tiles and its new-letter
 * cell, stores the letter and tiles on the screen, and builds the hand's motion over the path. It
 * also shows an instruction that matches the word's placement. During an unfinished tour it first
 * slides the tour panel into view. The hand glides once to the first tile, then loops over the
 * path until its actions are cleared.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.google.Move;
import com.welbetec.jen.wordwar.board.Tile;

final class TipHandRunnable implements Runnable
{
	private final Move hint;

	final GameScreen screen;

	TipHandRunnable(final GameScreen screen, final Move hint) {
		this.screen = screen;
		this.hint = hint;
	}

	@Override
	public final void run() {
		if (this.screen.tourActive && !this.screen.demoOver) {
			this.screen.tourGroup.addAction(Actions.moveTo(0.0f, 1065.0f, 0.5f, null));
			this.screen.tourHand.setVisible(true);
		}
		this.screen.unselectAllTiles();
		// The previous tip's endless loop is dropped here; otherwise it would keep running next to
		// the new one.
		this.screen.tourHand.clearActions();
		// Each path entry of the form "x,y;c" becomes just "x,y".
		final String[] parseHighlights = GameScreen.parseHighlightList(this.hint.path);
		this.screen.tourLetter = this.hint.letter;
		// pointSequence runs once: it moves to the first tile, then repeats loopSequence for ever.
		final SequenceAction pointSequence = new SequenceAction();
		final SequenceAction loopSequence = new SequenceAction();
		final float handHeight = this.screen.tourHand.getHeight();
		this.screen.tourTiles.clear();
		int i = 0;
		for (final String s : parseHighlights) {
			// The path's row is mirrored as |row - 5| before the lookup; for example row 1 gives 4
			// and row 5 gives 0.
			final Tile tileAt = this.screen.getBoardTile(Math.abs(Integer.valueOf(s.split(",")[0]) - 5), Integer.valueOf(s.split(",")[1]));
			// hint.cell is mirrored the same way and gets the second highlight style.
			final Tile tileAt2 = this.screen.getBoardTile(Math.abs(this.hint.cell.x - 5), this.hint.cell.y);
			tileAt.clearActions();
			tileAt.flip(true, true);
			tileAt2.clearActions();
			tileAt2.flip(true, false);
			// tourTiles was cleared above, so it ends up holding only this tip's tiles, in path
			// order.
			this.screen.tourTiles.add(tileAt);
			if (i == 0) {
				// The target y is getY() + getHeight()/2 - hand height; for example 100 + 60/2 - 40 = 90.
				pointSequence.addAction(Actions.moveTo(tileAt.getX(), tileAt.getY() + tileAt.getHeight() / 2.0f - handHeight, 0.9f, null));
				// A single highlight means no word was found, so loopSequence loops at that one tile instead
				// of moving between tiles.
				if (parseHighlights.length == 1) {
					pointSequence.addAction(Actions.scaleTo(1.0f, 1.0f, 0.0f));
					// With one tile the loop pulses the hand in place: it grows to 1.25 over 0.9 s
					// and shrinks back over 0.9 s.
					loopSequence.addAction(Actions.scaleTo(1.25f, 1.25f, 0.9f));
					loopSequence.addAction(Actions.scaleTo(1.0f, 1.0f, 0.9f));
					this.screen.showTourMessage("No word found. Please select the tile pointed by hand.");
				}
				else {
					final float tileX = tileAt.getX();
					final float tileY = tileAt.getY();
					// With several tiles, each loop pass starts by jumping back to the first tile
					// in 0.1 s and fading the hand in, because the last step fades it out.
					loopSequence.addAction(Actions.moveTo(tileX, tileAt.getHeight() / 2.0f + tileY - handHeight, 0.1f, null));
					loopSequence.addAction(Actions.alpha(1.0f, 0.2f));
					loopSequence.addAction(Actions.scaleTo(1.0f, 1.0f, 0.0f));
				}
			}
			else if (i == parseHighlights.length - 1) {
				final float tileX = tileAt.getX();
				final float tileY = tileAt.getY();
				// The last tile closes the loop: the hand glides there, fades out, and the
				// instruction is chosen.
				loopSequence.addAction(Actions.moveTo(tileX, tileAt.getHeight() / 2.0f + tileY - handHeight, 0.9f, null));
				loopSequence.addAction(Actions.alpha(0.0f, 0.2f));
				String messageText = "Please touch highlighted 'RED' tile.";
				// A one-letter word keeps the touch message. Otherwise R starts at the word's
				// first letter and ends on the red tile, L runs the other way, and LMR or RML run
				// from the first letter to the last. Any other placement keeps the touch message.
				if (this.hint.word.length() > 1) {
					switch (this.hint.placement) {
					case R: 
						messageText = "Please swipe from '" + this.hint.word.charAt(0) + "' to 'RED' tile";
						break;
					case L: 
						messageText = "Please swipe from 'RED' tile to '" + this.hint.word.charAt(this.hint.word.length() - 1) + "' tile";
						break;
					case LMR: 
					case RML: 
						messageText = "Please swipe from '" + this.hint.word.charAt(0) + "' to '" + this.hint.word.charAt(this.hint.word.length() - 1) + "' tile";
						break;
                    default:
                        break;
					}
				}
				this.screen.showTourMessage(messageText);
			}
			else {
				final float tileX = tileAt.getX();
				final float tileY = tileAt.getY();
				// Each middle tile adds a 0.9 s glide, so a 4-tile path loops as: jump to tile 1,
				// glide to 2, glide to 3, glide to 4, fade out.
				loopSequence.addAction(Actions.moveTo(tileX, tileAt.getHeight() / 2.0f + tileY - handHeight, 0.9f, null));
			}
			++i;
		}
		final RepeatAction repeat = new RepeatAction();
		// A count of -1 is RepeatAction's forever value, so the loop runs until tourHand's actions
		// are cleared.
		repeat.setCount(-1);
		repeat.setAction(loopSequence);
		// The repeat is appended after the first glide, so looping starts only once the hand has
		// reached the first tile.
		pointSequence.addAction(repeat);
		this.screen.tourHand.addAction(pointSequence);
	}
}

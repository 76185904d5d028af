/*
 * Builds the animation that leads the tour hand over a tip move's tiles. It parses the move's path
 * into board cells, flips each tile and the move's star cell, and records the tiles in the
 * screen's tourTiles. On tourHand it queues one move to the first cell, then a sequence through
 * the rest that repeats forever. The tour message is chosen from the word's length and placement.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.google.Move;
import com.welbetec.jen.wordwar.board.Tile;

final class TipHandRunnable implements Runnable
{
  final GameScreen screen;
  private final Move tourStep;

  TipHandRunnable(GameScreen screen, Move tourStep)
  {
    this.screen = screen;
    this.tourStep = tourStep;
  }
  public void run() {
    // The tour panel slides in and the hand is shown only while the tour is active and the demo
    // isn't over; the tile animation below is built either way.
    if ((this.screen.tourActive) && (!this.screen.demoOver)) {
      this.screen.tourGroup.addAction(Actions.moveTo(0.0F, 1065.0F, 0.5F, null));

      this.screen.tourHand.setVisible(true);
    }
    this.screen.unselectAllTiles();
    SequenceAction lettersSeq = new SequenceAction();
    SequenceAction highlightedTilesSeq = new SequenceAction();

    // Clearing first drops the previous tip's hand animation, so repeated tips don't stack.
    this.screen.tourHand.clearActions();

    String[] highlights = GameScreen.parseHighlightList(this.tourStep.path);
    this.screen.tourLetter = this.tourStep.letter;

    // Subtracting the hand's height puts its top edge at the tile's vertical centre, since scene2d
    // places actors by their bottom-left corner.
    float epsy = this.screen.tourHand.getHeight();
    this.screen.tourTiles.clear();
    int i = 0;
    // Each entry is "first,second". For example, with boardSize 7, "2,4" gives x = |2 - 6| = 4 and
    // y = 4.
    for (String cell : highlights) {
      // Board rows are stored flipped relative to the screen
      int x = Math.abs(Integer.valueOf(cell.split(",")[0]).intValue() - (this.screen.boardSize - 1));
      int y = Integer.valueOf(cell.split(",")[1]).intValue();

      Tile tileView = this.screen.getBoardTile(x, y);
      // The star tile is the move's own cell, mirrored the same way; it is looked up again on each
      // pass but is always the same tile.
      Tile starTileView = this.screen.getBoardTile(Math.abs(this.tourStep.cell.x - (this.screen.boardSize - 1)), this.tourStep.cell.y);
      tileView.clearActions();
      tileView.flip(true, true);
      starTileView.clearActions();
      starTileView.flip(true, false);
      this.screen.tourTiles.add(tileView);
      float tempendpoint;
      // The target y is getY() + getHeight()/2 - epsy. For example, 100 + 60/2 - 20 = 110.
      if (i == 0) {
        // The first cell's 0.9 s move runs once, outside the loop. With a single cell, the loop
        // only pulses the hand's scale between 1.25 and 1.
        highlightedTilesSeq.addAction(Actions.moveTo(tileView.getX(), tileView.getY() + tileView.getHeight() / 2.0F - epsy, 0.9F, null));
        if (highlights.length == 1) {
          highlightedTilesSeq.addAction(Actions.scaleTo(1.0F, 1.0F, 0.0F));

          lettersSeq.addAction(Actions.scaleTo(1.25F, 1.25F, 0.9F));

          lettersSeq.addAction(Actions.scaleTo(1.0F, 1.0F, 0.9F));

          this.screen.showTourMessage("No word found. Please select the tile pointed by hand.");
        } else {
          // For a longer path, each loop pass jumps the hand back to the first cell in 0.1 s and
          // fades it in, so the swipe visibly restarts.
          tempendpoint = tileView.getX();

          lettersSeq.addAction(Actions.moveTo(tempendpoint, tileView.getY() + tileView.getHeight() / 2.0F - epsy, 0.1F, null));

          lettersSeq.addAction(Actions.alpha(1.0F, 0.2F));

          lettersSeq.addAction(Actions.scaleTo(1.0F, 1.0F, 0.0F));
        }
      }
      else {
        float xPos;
        // The last cell ends each pass by fading the hand out, and only here is the instruction
        // message chosen.
        if (i == highlights.length - 1) {
          xPos = tileView.getX();

          lettersSeq.addAction(Actions.moveTo(xPos, tileView.getY() + tileView.getHeight() / 2.0F - epsy, 0.9F, null));

          lettersSeq.addAction(Actions.alpha(0.0F, 0.2F));

          String msg = "Please touch highlighted 'RED' tile.";
          // One-letter words keep the RED-tile text. Otherwise the placement picks which ends to
          // name; for LMR with "CAT", the text reads swipe from 'C' to 'T'.
          if (this.tourStep.word.length() > 1) {
            switch (this.tourStep.placement) {
            case L:
              msg = "Please swipe from 'RED' tile to '" + this.tourStep.word.charAt(this.tourStep.word.length() - 1) + "' tile";

              break;
            case LMR:
            case RML:
              msg = "Please swipe from '" + this.tourStep.word.charAt(0) + "' to '" + this.tourStep.word.charAt(this.tourStep.word.length() - 1) + "' tile";

              break;
            case R:
              msg = "Please swipe from '" + this.tourStep.word.charAt(0) + "' to 'RED' tile";

              break;
            default:
              break;
            }

          }

          this.screen.showTourMessage(msg);
        }
        else {
          xPos = tileView.getX();

          lettersSeq.addAction(Actions.moveTo(xPos, tileView.getY() + tileView.getHeight() / 2.0F - epsy, 0.9F, null));
        }
      }
      i++;
    }

    RepeatAction repeat = new RepeatAction();
    // Repeat the letter animation forever
    repeat.setCount(-1);

    repeat.setAction(lettersSeq);

    // The repeat comes after the first move, so the hand reaches the first tile before the loop
    // starts.
    highlightedTilesSeq.addAction(repeat);

    this.screen.tourHand.addAction(highlightedTilesSeq);
  }
}

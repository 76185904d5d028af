package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.a.m;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.google.i;
import com.welbetec.jen.wordwar.board.Tile;

final class GameScreen$22 implements Runnable
{
  final GameScreen screen;
  private final i tourStep;

  GameScreen$22(GameScreen paramGameScreen, i paramTourStep)
  {
    this.screen = paramGameScreen;
    this.tourStep = paramTourStep;
  }
  /**
   * Builds the hand animation for one tip step. The hand moves to the first highlighted cell once,
   * then the letter sequence loops over the rest.
   */
  public void run() {
    Application app = Gdx.app;
    if ((this.screen.tourActive) && (!this.screen.demoOver)) {
      this.screen.tourGroup.a(Actions.a(0.0F, 1065.0F, 0.5F, null));

      this.screen.tourHand.a(true);
    }
    this.screen.unselectAllTiles();
    m lettersSeq = new m();
    m highlightedTilesSeq = new m();

    Application app2 = Gdx.app;
    this.screen.tourHand.b();

    // Each entry is split on "," into row and column; the row comes first.
    String[] highlights = GameScreen.parseHighlightList(this.tourStep.h);
    this.screen.tourLetter = this.tourStep.c;

    float epsy = this.screen.tourHand.k();
    this.screen.tourTiles.clear();
    int i = 0;
    for (String cell : highlights) {
      // Board rows are stored flipped relative to the screen
      int x = Math.abs(Integer.valueOf(cell.split(",")[0]).intValue() - 7);
      int y = Integer.valueOf(cell.split(",")[1]).intValue();

      Tile tileView = this.screen.getBoardTile(x, y);
      Tile starTileView = this.screen.getBoardTile(Math.abs(this.tourStep.a.x - 7), this.tourStep.a.y);
      tileView.b();
      tileView.flip(true, true);
      starTileView.b();
      starTileView.flip(true, false);
      this.screen.tourTiles.add(tileView);
      float tempendpoint;
      // The target y is i() + k()/2 - epsy. For example, 100 + 60/2 - 20 = 110.
      if (i == 0) {
        highlightedTilesSeq.a(Actions.a(tileView.h(), tileView.i() + tileView.k() / 2.0F - epsy, 0.9F, null));
        // With a single cell there is no swipe, so the message asks the player to touch the tile
        // the hand points at.
        if (highlights.length == 1) {
          highlightedTilesSeq.a(Actions.a(1.0F, 1.0F, 0.0F));

          lettersSeq.a(Actions.a(1.25F, 1.25F, 0.9F));

          lettersSeq.a(Actions.a(1.0F, 1.0F, 0.9F));

          this.screen.showTourMessage("No word found. Please select the tile pointed by hand.");
        } else {
          tempendpoint = tileView.h();

          lettersSeq.a(Actions.a(tempendpoint, tileView.i() + tileView.k() / 2.0F - epsy, 0.1F, null));

          lettersSeq.a(Actions.a(1.0F, 0.2F));

          lettersSeq.a(Actions.a(1.0F, 1.0F, 0.0F));
        }
      }
      else {
        float xPos;
        // Only the last cell sets the instruction. Cells between the first and the last only add a
        // move.
        if (i == highlights.length - 1) {
          xPos = tileView.h();

          lettersSeq.a(Actions.a(xPos, tileView.i() + tileView.k() / 2.0F - epsy, 0.9F, null));

          lettersSeq.a(Actions.a(0.0F, 0.2F));

          String msg = "Please touch highlighted 'RED' tile.";
          // A one-letter word keeps the touch message. Longer words name the swipe ends by
          // direction f, and other directions keep the touch message.
          if (this.tourStep.b.length() > 1) {
            switch (this.tourStep.f) {
            case L:
              msg = "Please swipe from 'RED' tile to '" + this.tourStep.b.charAt(this.tourStep.b.length() - 1) + "' tile";

              break;
            case LMR:
            case RML:
              msg = "Please swipe from '" + this.tourStep.b.charAt(0) + "' to '" + this.tourStep.b.charAt(this.tourStep.b.length() - 1) + "' tile";

              break;
            case R:
              msg = "Please swipe from '" + this.tourStep.b.charAt(0) + "' to 'RED' tile";

              break;
            default:
              break;
            }

          }

          this.screen.showTourMessage(msg);
        }
        else {
          xPos = tileView.h();

          lettersSeq.a(Actions.a(xPos, tileView.i() + tileView.k() / 2.0F - epsy, 0.9F, null));
        }
      }
      i++;
    }

    com.badlogic.gdx.f.a.a.i ls = new com.badlogic.gdx.f.a.a.i();
    // Repeat the letter animation forever
    ls.a(-1);

    ls.a(lettersSeq);

    // The looping sequence is appended after the first move, so the approach plays once and only
    // the letter moves repeat.
    highlightedTilesSeq.a(ls);

    this.screen.tourHand.a(highlightedTilesSeq);
  }
}

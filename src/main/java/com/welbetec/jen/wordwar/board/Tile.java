package com.welbetec.jen.wordwar.board;

import com.badlogic.gdx.f.a.a.j;
import com.badlogic.gdx.f.a.a.k;
import com.badlogic.gdx.utils.t;
import com.google.h;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.LetterInfo;

/**
 * Letter tile whose image region is picked from the lower-cased letter plus a suffix for its
 * state.
 */
public final class Tile extends com.badlogic.gdx.f.a.b.d {

    private com.badlogic.gdx.f.a.b.d overlay;
    h tag;
    private LetterInfo data;
    private boolean flipped = false;
    private float elapsed = 0;
    private final int id;

    private static int idCounter = 0;

    public Tile(final LetterInfo data, final WordWarGame.Difficulty difficulty) {

        // Ids come from a static counter, so they are unique only among tiles created in this
        // process.
        id = idCounter++;
        this.data = data;

        // Board letters start on the "-offf" region, and keyboard keys use "-key".
        String imageName = data.getCharacter().toString().toLowerCase() + "-offf";
        if (data.getType() == LetterInfo.CellType.KEYBOARD) {
            imageName = data.getCharacter().toString().toLowerCase() + "-key";
        }
        com.badlogic.gdx.f.a.b.d image = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getDrawable(imageName));
        image.a(t.none);
        a(image.r);

        // Board tiles are 106 pixels on EASY and 80 on MEDIUM. Keyboard tiles and other
        // difficulties keep the region's own size.
        if (data.getType() != LetterInfo.CellType.KEYBOARD && difficulty == WordWarGame.Difficulty.EASY) {
            c(106);
            d(106);
        } else if (data.getType() != LetterInfo.CellType.KEYBOARD && difficulty == WordWarGame.Difficulty.MEDIUM) {
            c(80);
            d(80);
        } else {
            c(image.j());
            d(image.k());
        }
    }

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final void flip(final boolean flipped, final boolean opponent) {

        // The flag is stored even for keyboard tiles, whose image always ends on "-key" below.
        this.flipped = flipped;
        String name = data.getCharacter().toString().toLowerCase();

        b();

        float scaleAmount = 1.0f;

        float offset = 0;

        a(
            com.badlogic.gdx.f.a.a.a_2.a(scaleAmount, 1, offset)
        );

        k flip = com.badlogic.gdx.f.a.a.a_2.a(k.class);
        flip.d();
        flip.d = 0;
        flip.e = null;
        a(flip);

        if (!flipped) {
            a(Assets.getInstance().getDrawable(name + "-offf"));
        } else {

            d(j() / 2f, k() / 2f);

            j pause = com.badlogic.gdx.f.a.a.a_2.a(j.class);
            pause.d();
            pause.d = 0.2f;
            pause.e = null;
            a(pause);

            // The select sound plays only when a tile turns on, not when it turns off.
            SoundManager.getInstance().play("select");

            // A flipped tile shows "-oon" for the opponent and "-hl" for the player.
            if (opponent) {
                a(Assets.getInstance().getDrawable(name + "-oon"));
            } else {
                a(Assets.getInstance().getDrawable(name + "-hl"));
            }
        }

        // Applied last, so a keyboard tile keeps its key image whatever the flip state.
        if (data.getType().equals(LetterInfo.CellType.KEYBOARD)) {
            a(Assets.getInstance().getDrawable(name + "-key"));
        }
    }

    @Override
    public final void a(final float x, final float y) {
        super.a(x, y);
        if (overlay != null) {
            overlay.a(x, y);
        }
    }

    public final Character getLetter() {
        return data.getCharacter();
    }

    @Override
    public final void a(final com.badlogic.gdx.graphics.g2d.a_2 batch, final float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    public final int getId() {
        return id;
    }

    @Override
    public final String toString() {
        return "Tile " + data.getCharacter() + " pos: " + h_2 + "," + i_2;
    }

    public final LetterInfo getData() {
        return data;
    }

    public final void setOpponent(final boolean opponent) {

        // Maps true to "-opp" and false to "-oon".
        if (opponent) {
            a(Assets.getInstance().getDrawable(data.getCharacter().toString().toLowerCase() + "-opp"));
        } else {
            a(Assets.getInstance().getDrawable(data.getCharacter().toString().toLowerCase() + "-oon"));
        }

        d(j() / 2f, k() / 2f);
    }

    public final void highlight(final char character, final boolean bright) {

        if (bright) {
            // The character is used as given, not lower-cased like the other region names, so
            // callers must pass the region's case.
            a(Assets.getInstance().getDrawable(character + "-hl"));
        } else {
            a(Assets.getInstance().getDrawable(character + "-hl"));
        }

        d(j() / 2f, k() / 2f);
    }

    public final h getTag() {
        return tag;
    }

    public final void setTag(final h tag) {
        this.tag = tag;
    }
}

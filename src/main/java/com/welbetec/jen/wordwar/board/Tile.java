/*
 * An image actor for one letter tile, whose look is a drawable looked up by the lowercased letter
 * plus a state suffix. The constructor picks the resting look and the size from the tile type and
 * the difficulty. flip, setOpponent and highlight later swap the drawable and centre the origin,
 * and flip also replaces any running scale and rotate actions. Keyboard tiles always end flip with
 * their key look. Each tile gets a sequential id from a static counter.
 */
package com.welbetec.jen.wordwar.board;

import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.utils.Scaling;
import com.google.Cell;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.LetterInfo;

public final class Tile extends com.badlogic.gdx.scenes.scene2d.ui.Image {

    private com.badlogic.gdx.scenes.scene2d.ui.Image overlay;
    /**
     * Can be set directly by code in this package as well as through setTag.
     */
    Cell tag;
    private LetterInfo data;
    private boolean flipped = false;
    private float elapsed = 0;
    private final int id;

    /**
     * Shared by all tiles; each constructor takes the next value, so ids follow creation order
     * starting at 0.
     */
    private static int idCounter = 0;

    public Tile(final LetterInfo data, final WordWarGame.Difficulty difficulty) {

        id = idCounter++;
        this.data = data;

        String imageName = data.getCharacter().toString().toLowerCase() + "-offf";
        if (data.getType() == LetterInfo.CellType.KEYBOARD) {
            imageName = data.getCharacter().toString().toLowerCase() + "-key";
        }
        com.badlogic.gdx.scenes.scene2d.ui.Image image = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getDrawable(imageName));
        image.setScaling(Scaling.none);
        setDrawable(image.getDrawable());

        // Board tiles are fixed at 106 pixels on EASY and 80 on MEDIUM; keyboard tiles and any
        // other difficulty keep the texture's own size.
        if (data.getType() != LetterInfo.CellType.KEYBOARD && difficulty == WordWarGame.Difficulty.EASY) {
            setWidth(106);
            setHeight(106);
        } else if (data.getType() != LetterInfo.CellType.KEYBOARD && difficulty == WordWarGame.Difficulty.MEDIUM) {
            setWidth(80);
            setHeight(80);
        } else {
            setWidth(image.getWidth());
            setHeight(image.getHeight());
        }
    }

    public final boolean isFlipped() {
        return this.flipped;
    }

    public final void flip(final boolean flipped, final boolean opponent) {

        this.flipped = flipped;
        String name = data.getCharacter().toString().toLowerCase();

        // Drops any earlier flip's actions so two flips in a row do not mix their scale and
        // rotation.
        clearActions();

        float scaleAmount = 1.0f;

        float offset = 0;

        // A zero-duration scaleTo snaps the scale back to 1 on both axes on the next act.
        addAction(
            com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(scaleAmount, 1, offset)
        );

        RotateToAction flip = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(RotateToAction.class);
        flip.reset();
        flip.setDuration(0);
        // With a null interpolation the action progresses linearly over its duration.
        flip.setInterpolation(null);
        addAction(flip);

        if (!flipped) {
            setDrawable(Assets.getInstance().getDrawable(name + "-offf"));
        } else {

            // Centring the origin makes the rotation below turn the tile about its middle.
            setOrigin(getWidth() / 2f, getHeight() / 2f);

            RotateByAction pause = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(RotateByAction.class);
            pause.reset();
            pause.setDuration(0.2f);
            pause.setInterpolation(null);
            addAction(pause);

            SoundManager.getInstance().play("select");

            if (opponent) {
                setDrawable(Assets.getInstance().getDrawable(name + "-oon"));
            } else {
                setDrawable(Assets.getInstance().getDrawable(name + "-hl"));
            }
        }

        // Runs after both branches, so a keyboard tile shows its key look whatever the flipped
        // state.
        if (data.getType().equals(LetterInfo.CellType.KEYBOARD)) {
            setDrawable(Assets.getInstance().getDrawable(name + "-key"));
        }
    }

    @Override
    public final void setPosition(final float x, final float y) {
        super.setPosition(x, y);
        if (overlay != null) {
            overlay.setPosition(x, y);
        }
    }

    public final Character getLetter() {
        return data.getCharacter();
    }

    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public final int getId() {
        return id;
    }

    @Override
    public final String toString() {
        return "Tile " + data.getCharacter() + " pos: " + getX() + "," + getY();
    }

    public final LetterInfo getData() {
        return data;
    }

    public final void setOpponent(final boolean opponent) {

        if (opponent) {
            setDrawable(Assets.getInstance().getDrawable(data.getCharacter().toString().toLowerCase() + "-opp"));
        } else {
            setDrawable(Assets.getInstance().getDrawable(data.getCharacter().toString().toLowerCase() + "-oon"));
        }

        setOrigin(getWidth() / 2f, getHeight() / 2f);
    }

    public final void highlight(final char character, final boolean bright) {

        // The asset name uses the character as passed, not this tile's letter, and skips the
        // lowercasing the other methods apply.
        if (bright) {
            setDrawable(Assets.getInstance().getDrawable(character + "-hl"));
        } else {
            setDrawable(Assets.getInstance().getDrawable(character + "-hl"));
        }

        setOrigin(getWidth() / 2f, getHeight() / 2f);
    }

    public final Cell getTag() {
        return tag;
    }

    public final void setTag(final Cell tag) {
        this.tag = tag;
    }
}

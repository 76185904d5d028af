/*
 * Draws one decimal digit as a 64×64 texture region and animates it towards a new value one step
 * at a time. roll works out the direction and the step count, then queues a delay followed by
 * repeated step-and-wait actions. Each step plays a click and moves the digit field, which draw
 * reads every frame to pick a region prefixed "g" for the opponent and "r" otherwise.
 */
package com.welbetec.jen.wordwar.board;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

public final class Digit extends Actor {

    private final boolean opponent;

    private int digit;
    private int direction;
    private final int width = 64;
    private final int height = 64;
    /**
     * Position lives here, not in the Actor's x and y, because setPosition does not call the
     * superclass; draw reads only these fields.
     */
    private float posX;
    private float posY;

    public Digit(final boolean opponent) {
        digit = 0;
        this.opponent = opponent;
        posX = 0;
        posY = 0;
    }

    @Override
    public final void setPosition(float x, float y) {
        posX = x;
        posY = y;
    }

    @Override
    public final float getWidth() {
        return width;
    }

    @Override
    public final float getHeight() {
        return height;
    }

    // Steps towards newDigit every 0.15s after the given delay; returns the delay
    // at which the next higher digit should start rolling.
    public final float roll(final float time, final int newDigit, final boolean down) {
        direction = 0;
        int rollCount = 0;
        // delay stays 0 unless this digit wraps past 9 or 0, so only a carry or borrow makes the
        // next higher digit wait.
        float delay = 0;
        if (down) {
            if (newDigit < digit) {
                direction = -1;
                rollCount = (digit - newDigit);
            } else if (newDigit > digit) {
                direction = -1;
                // Counting down past 0 wraps through 9: 3 to 7 takes 10 + 3 - 7 = 6 steps.
                rollCount = (10 + digit - newDigit);
                delay = time + (0.15f * rollCount);
            }
            if (direction == 0) {
                return delay;
            }
        } else {
            if (newDigit < digit) {
                direction = 1;
                rollCount = (10 - digit + newDigit);
                // Rolling up from 7 to 2 takes 5 steps; the 9 to 0 step is the third, at time +
                // 0.15 × (10 − 7 − 1) = time + 0.30.
                delay = time + (0.15f * (10 - digit - 1));
            } else if (newDigit > digit) {
                direction = 1;
                rollCount = newDigit - digit;
            }
            if (direction == 0) {
                return delay;
            }
        }
        SequenceAction action = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(new com.badlogic.gdx.scenes.scene2d.Action() {

            @Override
            public boolean act(float delta) {
                SoundManager.getInstance().play("clack");
                digit += direction;
                if (digit < 0) {
                    digit += 10;
                }
                digit %= 10;
                return true;
            }
        }, com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.15f));

        // Cancels an unfinished roll; the counts above used the digit now shown, so the new roll
        // carries on from there.
        clearActions();
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(time),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(rollCount, action)));

        return delay;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        String name = opponent ? "g" + digit : "r" + digit;
        batch.draw(Assets.getInstance().getRegion(name), posX, posY, width, height);
    }
}

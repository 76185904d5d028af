/*
 * Shows a score as three rolling Digit actors with the units on the right. The digits sit in a
 * list rather than among the group's children, so draw and act forward to each one; without that
 * act call their roll actions would never advance. setValue splits the score into decimal digits
 * from the units up and chains their rolls through the delay each roll returns.
 */
package com.welbetec.jen.wordwar.board;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

public final class ScoreDisplay extends Group {

    private List<Digit> digits;
    private final int digitCount = 3;
    private final boolean reversed;
    private int value;

    public ScoreDisplay(final boolean reversed) {
        super();

        digits = new ArrayList<Digit>();
        value = 0;

        this.reversed = reversed;

        setWidth(digitCount * 64 + 2);
        setHeight(64);

        for (int i = 0; i < digitCount; ++i) {
            Digit digit = new Digit(this.reversed);
            digits.add(digit);
        }
    }

    @Override
    public final void setPosition(final float x, final float y) {

        final float paddingLeft = 0;
        final float paddingBottom = 0;
        // Index 0 takes the rightmost 64-pixel slot: with x = 0 and a width of 3 × 64 + 2 = 194,
        // the digits land at 130, 66 and 2.
        float digitX = x + getWidth() - paddingLeft - 64;
        float digitY = y + paddingBottom;

        for (Digit digit : digits) {

            digit.setPosition(digitX, digitY);

            digitX -= 64;
        }

        super.setPosition(x, y);
    }

    public final void setValue(final int newValue) {
        int scoreDiff = newValue;
        int divisor;
        int digit;
        int digitIndex;
        float timeIndex;

        // Comparing the whole values sets the direction for every digit, so 19 to 21 rolls the
        // units up through 0 to 1.
        if (value < newValue) {

            value = newValue;

            timeIndex = 0;
            // A score above 999 shows only its last three digits; a zero or negative value skips
            // this loop, and the loop below rolls every digit to 0.
            for (digitIndex = 0; scoreDiff > 0 && digitIndex < digitCount;) {

                divisor = 1;
                digit = scoreDiff % (10 * divisor);
                scoreDiff = scoreDiff / (10 * divisor);
                timeIndex = digits.get(digitIndex++).roll(timeIndex, digit, false);
            }

            while (digitIndex < digitCount) {
                digits.get(digitIndex++).roll(timeIndex, 0, false);
            }
        } else if (value > newValue) {

            value = newValue;

            timeIndex = 0;
            for (digitIndex = 0; scoreDiff > 0 && digitIndex < digitCount;) {
                divisor = 1;
                digit = scoreDiff % (10 * divisor);
                scoreDiff = scoreDiff / (10 * divisor);
                timeIndex = digits.get(digitIndex++).roll(timeIndex, digit, true);
            }

            while (digitIndex < digitCount) {
                digits.get(digitIndex++).roll(timeIndex, 0, true);
            }
        }
    }

    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {

        super.draw(batch, parentAlpha);

        for (Digit digit : digits) {
            digit.draw(batch, parentAlpha);
        }
    }

    @Override
    public final void act(final float delta) {
        for (Digit digit : digits) {
            digit.act(delta);
        }

        super.act(delta);
    }
}

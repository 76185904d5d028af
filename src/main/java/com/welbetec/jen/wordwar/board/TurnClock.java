/*
 * Shows a clock face whose hands count down a turn. start calls reset, then attaches a
 * forever-repeating action that waits one second and moves the second hand by tickAngle and
 * decrements secondsLeft. For a single-player countdown, that action also fires the listener's
 * low-time and halfway callbacks and flags expiry at zero. act runs that action and then, once
 * expiry is flagged, clears the actions and calls onTimeout.
 */
package com.welbetec.jen.wordwar.board;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Scaling;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

public final class TurnClock extends Group {

    public enum ClockMode {
        STOPWATCH,
        COUNTDOWN;
    }

    private com.badlogic.gdx.scenes.scene2d.ui.Image secondHand;
    private com.badlogic.gdx.scenes.scene2d.ui.Image minuteHand;
    private float tickAngle;
    private int secondsLeft;
    private ClockMode mode;
    private boolean expired;
    private int maxSeconds;
    private com.badlogic.gdx.scenes.scene2d.Action action;
    private TurnListener listener;
    private GameState game;

    public interface TurnListener {

        void onTimeout();

        void onHalfway();

        void onLowTime();
    }

    public TurnClock(final GameState state) {
        listener = null;
        expired = false;
        maxSeconds = 125;

        game = state;

        mode = ClockMode.COUNTDOWN;

        com.badlogic.gdx.scenes.scene2d.utils.Drawable clockTile = Assets.getInstance().getDrawable("white-clock");
        com.badlogic.gdx.scenes.scene2d.ui.Image clockImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(clockTile);

        tickAngle = -3.6f;
        secondsLeft = game.maxLevelScore();

        com.badlogic.gdx.scenes.scene2d.utils.Drawable minuteTile = Assets.getInstance().getDrawable("min-hand");
        minuteHand = new com.badlogic.gdx.scenes.scene2d.ui.Image(minuteTile);

        com.badlogic.gdx.scenes.scene2d.utils.Drawable secondTile = Assets.getInstance().getDrawable("seconds-hand");
        secondHand = new com.badlogic.gdx.scenes.scene2d.ui.Image(secondTile);
        secondHand.setOrigin(64, 64);
        minuteHand.setOrigin(64, 64);

        secondHand.setRotation(0);

        clockImage.setScaling(Scaling.fit);
        addActor(clockImage);
        addActor(minuteHand);
        addActor(secondHand);

        setWidth(clockImage.getWidth());
        setHeight(clockImage.getHeight());
    }

    /**
     * The listener may be null; every callback checks for it.
     */
    public final void setListener(TurnListener listener) {
        this.listener = listener;
    }

    public final void reset() {
        secondHand.setRotation(0);
        clearActions();
        expired = false;
    }

    public final void start(final boolean multiplayer) {
        reset();

        // A multiplayer turn has its own length; the hand step keeps one full turn of the dial.
        if (multiplayer && game.getMode() == GameState.Mode.MULYIPLAYER) {
            secondsLeft = maxSeconds;
            // 125 × 2.88 = 360 degrees, as the single-player step gives 100 × 3.6 = 360, so one
            // hand turn spans 125 or 100 ticks.
            tickAngle = -2.88f;
        } else {
            secondsLeft = game.maxLevelScore();
            tickAngle = -3.6f;
        }
        secondHand.setRotation(0);

        // The delay comes first, so the first tick lands one second after start.
        action = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.0f), new com.badlogic.gdx.scenes.scene2d.Action() {

            @Override
            public boolean act(float delta) {

                // A multiplayer clock ticks in every phase; a single-player clock skips ticks
                // outside PLAYING, pausing it while the repeat keeps running.
                if(multiplayer ||
                    game.getPhase().equals(GameState.Phase.PLAYING)) {

                    --secondsLeft;
                    float newAngle = secondHand.getRotation() + tickAngle;
                    // After a full turn the second hand returns to 0 and the minute hand steps
                    // back 6 degrees.
                    // The float steps add up to about -360, not exactly.
                    if (Math.round(newAngle) == -360) {

                        newAngle = 0;
                        minuteHand.setRotation(minuteHand.getRotation() - 6);
                    }

                    secondHand.setRotation(newAngle);

                    // Only single-player countdowns notify or expire; a multiplayer clock counts
                    // below zero and never sets expired.
                    if (mode == ClockMode.COUNTDOWN && !multiplayer) {

                        // Fires on each tick from 9 down to 0, not just once.
                        if (secondsLeft < 10 && listener != null) {
                            listener.onLowTime();
                        }

                        // Integer division: with maxLevelScore() of 45, onHalfway fires when 22
                        // seconds remain.
                        if (secondsLeft == game.maxLevelScore() / 2 && listener != null) {
                            listener.onHalfway();
                        }

                        if (secondsLeft == 9) {
                            SoundManager.getInstance().play("tick");
                        }

                        if (secondsLeft == 0) {
                            expired = true;
                        }
                    }
                }

                return true;
            }
        });

        RepeatAction forever = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(RepeatAction.class);
        // A count of -1 repeats forever; the ticking ends only when act or reset clears the
        // actions.
        forever.setCount(-1);
        forever.setAction(action);

        addAction(forever);
        // The field keeps the repeat wrapper, which is the action actually attached to the group.
        action = forever;
    }

    @Override
    public final void act(float delta) {

        super.act(delta);

        // This is checked after super.act, so onTimeout fires in the same frame as the tick that
        // reached 0, and clearing the actions stops further ticks.
        if (expired && getActions().size > 0) {
            clearActions();

            expired = false;

            if (listener != null) {
                listener.onTimeout();
            }
        }
    }
}

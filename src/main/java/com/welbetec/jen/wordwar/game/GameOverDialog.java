/*
 * Builds a fading game-over popup whose art depends on comparing the match score with its bonus
 * score: a higher score picks the won art, a lower one the lost art, and a tie the tie art.
 * Touches on the popup are hit-tested against fixed regions measured from its top edge. A separate
 * button offers the next level in single mode or a new match in multiplayer mode. Score labels
 * appear only after the 0.6-second fade-in ends. Every handler calls the GameStateListener given
 * through setListener, so it should be set before input arrives.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

// Popup shown at the end of a game
public final class GameOverDialog extends com.badlogic.gdx.scenes.scene2d.Group {
    public static final String TAG =
            WordWarGame.class.getSimpleName();
    /**
     * Local position of the popup inside this group; both buttons sit at offset (116, 51) from it,
     * which is (281, 276).
     */
    float popupX = 165.0f, popupY = 225.0f;
    com.badlogic.gdx.scenes.scene2d.ui.Image popupImage;
    /**
     * Set only in the lower-score branch, and used to choose the vertical band of the right-edge
     * close region.
     */
    boolean lost;
    private GameState match;

    private com.badlogic.gdx.scenes.scene2d.ui.Label opponentScoreLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Label playerScoreLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.Image nextLevelButton;
    private com.badlogic.gdx.scenes.scene2d.ui.Image newMultiGameButton;
    private GameStateListener listener;

    public GameOverDialog(final GameState match, int bonus) {
        this.match = match;


        // Example: a score of 40 against a bonus score of 35 picks the won art and creates
        // nextLevelButton; a tie or a loss leaves that button unset, and it is only added later
        // under the same score test.
        if (this.match.getScore() > this.match.getBonusScore()) {
            popupImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("won_popup"));
            nextLevelButton = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("nextlevel"));
            nextLevelButton.setPosition(popupX + 116, popupY + 51);
        } else if (this.match.getScore() < this.match.getBonusScore()) {
            popupImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("loose_popup"));
            lost = true;
        } else
            popupImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("tie_popup"));

        // Uses the same spot as nextLevelButton, which is added only in single mode, so the two
        // buttons never share the screen.
        if (this.match.getMode() == GameState.Mode.MULYIPLAYER) {
            newMultiGameButton = new com.badlogic.gdx.scenes.scene2d.ui.Image(Assets.getInstance().getRegion("new_multi_game"));
            newMultiGameButton.setPosition(popupX + 116, popupY + 51);
        }
        // The size comes from the image alone and ignores the popupX/popupY offset inside the
        // group.
        setSize(popupImage.getWidth(), popupImage.getHeight());
        // Starts the group invisible so that the alpha action below fades it in from zero.
        getColor().a = 0;
        popupImage.setPosition(popupX, popupY);

        popupImage.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {

            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {

                // y measured from the top of the popup
                y = popupImage.getHeight() - y;

                // Example: on a popup 800 high, a touch 150 above the bottom becomes 650 from the
                // top and falls in this band; within it, x picks the middle region, the left
                // region (finish) or the right region (share).
                if (y >= 628 && y <= 698) {

                    if (x >= 115 && x <= 360) {
                        SoundManager.getInstance().play("click");

                        // Only single mode reacts here by clearing busy; other modes just play the
                        // click.
                        if (match.getMode().equals(GameState.Mode.SINGLE)) {
                            listener.setBusy(false);
                        }

                    } else if (x >= 30 && x <= 100) {
                        SoundManager.getInstance().play("click");
                        listener.onFinished();
                    } else if (x >= 375 && x <= 445) {
                        SoundManager.getInstance().play("click");

                        WordWarGame.social.requestPictureShare(new com.google.ShareCallback() {
                            @Override
                            public void onResult(com.google.ShareCallback.Outcome main_fb_player, int score) {
                            }
                        });
                    }
                } else if (x >= 432) {
                    // Outside the top band, the right-edge close region shifts lower when the game
                    // was lost. For example, y = 165 closes only the lost popup.
                    if ((!lost && y >= 83 && y <= 159)
                            || (lost && y >= 99 && y <= 171)) {
                        SoundManager.getInstance().play("click");
                        listener.onFinished();
                    }
                }

                // Returning false means this listener does not claim the touch, so it gets no
                // later events for that touch.
                return false;
            }
        });

        // This is the same blue that GameScreen clears the screen with.
        final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(0.42352942f,0.69803923f,0.8f,1.0f);
        final com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getInstance().getFont(), color);
        addActor(popupImage);
        // The sequence first fades the alpha to 1 over 0.6 s and then runs the custom action once;
        // its act returns true, so it finishes after adding the labels.
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1f, 0.6f), new com.badlogic.gdx.scenes.scene2d.Action() {
            @Override
            public boolean act(float delta) {
                String cur_score = String.format("%d", match.getScore());
                playerScoreLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(cur_score, style);
                playerScoreLabel.setPosition(popupImage.getX() + 300f, popupImage.getY() + 250f);
                playerScoreLabel.setFontScale(1.5f);
                GameOverDialog.this.addActor(playerScoreLabel);

                // The opponent label shows the bonus score, 70 units below the player's score.
                String opp_score = String.format("%d", match.getBonusScore());
                opponentScoreLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(opp_score, style);
                opponentScoreLabel.setPosition(popupImage.getX() + 300f, popupImage.getY() + 180f);
                opponentScoreLabel.setFontScale(1.5f);
                GameOverDialog.this.addActor(opponentScoreLabel);
                // The bonus line is shown only for a positive bonus; zero or negative values add
                // nothing.
                if (bonus > 0) {
                    com.badlogic.gdx.scenes.scene2d.ui.Label bonusScoreLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("Bonus Score - " + bonus, style);
                    bonusScoreLabel.setPosition(popupImage.getX() + 100f, popupImage.getY() + 140f);
                    bonusScoreLabel.setFontScale(1.0f);
                    GameOverDialog.this.addActor(bonusScoreLabel);
                }
                return true;
            }
        }));

        if (match.getMode() == GameState.Mode.SINGLE) {
            // A single-player win at level 12 or higher shows no next-level button.
            if (match.getScore() > match.getBonusScore() && match.getLevel() < 12) {
                addActor(nextLevelButton);

                nextLevelButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
                    @Override
                    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                        SoundManager.getInstance().play("click");
                        // This sets busy to true, while the middle region of the popup sets it
                        // back to false.
                        listener.setBusy(true);
                        return false;
                    }
                });
            }
        }

        if (match.getMode() == GameState.Mode.MULYIPLAYER) {
            addActor(newMultiGameButton);
            newMultiGameButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
                @Override
                public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                    // The work is deferred through Gdx.app.postRunnable rather than done inside the touch
                    // handler. The listener is notified before the new game starts.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished();
                            WordWarGame.social.startAutoMatch();

                        }
                    });
                    return false;
                }
            });
        }
    }

    /**
     * This replaces whatever listener the touch handlers were calling before.
     */
    public final void setListener(GameStateListener listener) {
        this.listener = listener;
    }


}

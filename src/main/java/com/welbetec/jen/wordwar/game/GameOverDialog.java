package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f_2;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

// Popup shown at the end of a game
public final class GameOverDialog extends com.badlogic.gdx.f.a.e {
    /**
     * Takes WordWarGame's simple name, not this class's.
     */
    public static final String TAG =
            WordWarGame.class.getSimpleName();
    float popupX = 165.0f, popupY = 225.0f;
    com.badlogic.gdx.f.a.b.d popupImage;
    boolean lost;
    private GameState match;

    private com.badlogic.gdx.f.a.b.e opponentScoreLabel;
    com.badlogic.gdx.f.a.b.e playerScoreLabel;
    private com.badlogic.gdx.f.a.b.d nextLevelButton;
    private com.badlogic.gdx.f.a.b.d newMultiGameButton;
    private GameStateListener listener;

    /**
     * bonus is shown only when it is greater than 0.
     */
    public GameOverDialog(final GameState match, int bonus) {
        this.match = match;


        // A win adds the next-level button, a loss sets lost, and a tie does neither.
        // nextLevelButton is therefore non-null only after a win.
        if (this.match.getScore() > this.match.getBonusScore()) {
            popupImage = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("won_popup"));
            nextLevelButton = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("nextlevel"));
            nextLevelButton.a(popupX + 116, popupY + 51);
        } else if (this.match.getScore() < this.match.getBonusScore()) {
            popupImage = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("loose_popup"));
            lost = true;
        } else
            popupImage = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("tie_popup"));

        // Placed at the same spot as the next-level button.
        if (this.match.getMode() == GameState.Mode.MULYIPLAYER) {
            newMultiGameButton = new com.badlogic.gdx.f.a.b.d(Assets.getInstance().getRegion("new_multi_game"));
            newMultiGameButton.a(popupX + 116, popupY + 51);
        }
        // The dialog takes the popup image's size.
        c(popupImage.j(), popupImage.k());
        q.x = 0;
        popupImage.a(popupX, popupY);

        popupImage.a(new com.badlogic.gdx.f.a.g() {

            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {

                // y measured from the top of the popup
                y = popupImage.k() - y;

                // This bottom row has three x ranges: 115..360 in the middle, 30..100 on the left,
                // and 375..445 on the right.
                if (y >= 628 && y <= 698) {

                    if (x >= 115 && x <= 360) {
                        SoundManager.getInstance().play("click");

                        if (match.getMode().equals(GameState.Mode.SINGLE)) {
                            // Outside single mode, the middle range only plays the click.
                            listener.setBusy(false);
                        }

                    } else if (x >= 30 && x <= 100) {
                        SoundManager.getInstance().play("click");
                        // listener must be set through setListener before any tap, or this call
                        // fails.
                        listener.onFinished();
                    } else if (x >= 375 && x <= 445) {
                        SoundManager.getInstance().play("click");

                        // The score callback ignores its result.
                        WordWarGame.Social.shareScore(new com.google.c() {
                            @Override
                            public void a(com.google.c.a_2 main_fb_player, int score) {
                            }
                        });
                    }
                } else if (x >= 432) {
                    // When lost is set, the band shifts from 83..159 to 99..171.
                    if ((!lost && y >= 83 && y <= 159)
                            || (lost && y >= 99 && y <= 171)) {
                        SoundManager.getInstance().play("click");
                        listener.onFinished();
                    }
                }

                // Returns false in every case.
                return false;
            }
        });

        final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(0.42352942f,0.69803923f,0.8f,1.0f);
        final com.badlogic.gdx.f.a.b.e.a_2 style = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getInstance().getFont(), color);
        b(popupImage);
        // The score labels are created inside this action, so they appear only when it runs and
        // not when the dialog is built.
        a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(1f, 0.6f), new com.badlogic.gdx.f.a.a_2() {
            @Override
            public boolean a(float delta) {
                String cur_score = String.format("%d", match.getScore());
                playerScoreLabel = new com.badlogic.gdx.f.a.b.e(cur_score, style);
                // The player's score sits 250 above the popup origin and the opponent's 180 above
                // it.
                playerScoreLabel.a(popupImage.h() + 300f, popupImage.i() + 250f);
                playerScoreLabel.g(1.5f);
                GameOverDialog.this.b(playerScoreLabel);

                String opp_score = String.format("%d", match.getBonusScore());
                opponentScoreLabel = new com.badlogic.gdx.f.a.b.e(opp_score, style);
                opponentScoreLabel.a(popupImage.h() + 300f, popupImage.i() + 180f);
                opponentScoreLabel.g(1.5f);
                GameOverDialog.this.b(opponentScoreLabel);
                if (bonus > 0) {
                    com.badlogic.gdx.f.a.b.e bonusScoreLabel = new com.badlogic.gdx.f.a.b.e("Bonus Score - " + bonus, style);
                    bonusScoreLabel.a(popupImage.h() + 100f, popupImage.i() + 140f);
                    bonusScoreLabel.g(1.0f);
                    GameOverDialog.this.b(bonusScoreLabel);
                }
                return true;
            }
        }));

        if (match.getMode() == GameState.Mode.SINGLE) {
            if (match.getScore() > match.getBonusScore() && match.getMoves() < 12) {
                b(nextLevelButton);

                nextLevelButton.a(new com.badlogic.gdx.f.a.g() {
                    @Override
                    public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                        SoundManager.getInstance().play("click");
                        listener.setBusy(true);
                        return false;
                    }
                });
            }
        }

        if (match.getMode() == GameState.Mode.MULYIPLAYER) {
            b(newMultiGameButton);
            newMultiGameButton.a(new com.badlogic.gdx.f.a.g() {
                @Override
                public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                    // The work is deferred through f_2.a.a rather than done inside the touch
                    // handler. The listener is notified before the new game starts.
                    f_2.a.a(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinished();
                            WordWarGame.multiplayer.newGame();

                        }
                    });
                    return false;
                }
            });
        }
    }

    public final void setListener(GameStateListener listener) {
        this.listener = listener;
    }


}

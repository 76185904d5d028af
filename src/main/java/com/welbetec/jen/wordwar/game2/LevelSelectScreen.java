package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.a.m;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.i;
import com.badlogic.gdx.j;
import com.google.t;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.WordWarGame.ScreenId;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.GameScreen;
import com.welbetec.jen.wordwar.game.PopupDialog;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Grid of levelCount level buttons, four per row. show and refreshUnlocked share the
 * cursorX/cursorY fields.
 */
public final class LevelSelectScreen extends GameScreen {
    e[] levelButtons;
    com.badlogic.gdx.f.a.b.e coinsLabel;
    int levelCount = 12;
    e selectedButton = null;
    int startY = 680;
    int startX = 30;
    int selectedIndex = 0;
    int cellWidth = 150;
    int cellHeight = 150;
    /**
     * These are only starting values. Every layout pass resets the cursors to startX/startY before
     * placing buttons.
     */
    int cursorX = this.startX;
    int cursorY = this.startY;
    int cellGap = 50;
    com.badlogic.gdx.graphics.b whiteColor = new com.badlogic.gdx.graphics.b(1.0f, 1.0f, 1.0f, 1.0f);
    com.badlogic.gdx.graphics.b blackColor = new com.badlogic.gdx.graphics.b(0.0f, 0.0f, 0.0f, 1.0f);
    com.badlogic.gdx.f.a.b.e.a_2 titleStyle;
    com.badlogic.gdx.f.a.b.e.a_2 shadowStyle;
    com.badlogic.gdx.f.a.b.e.a_2 coinStyle;
    float screenWidth;
    float screenHeight;
    float margin;
    float inset;
    float buttonSize;
    float bannerHeight;
    float decorHeight;

    public LevelSelectScreen(final WordWarGame game) {
        super(game);
        // The array is sized once, so changing levelCount later will not resize it.
        this.levelButtons = new e[this.levelCount];
        Assets.load();
        this.titleStyle = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getFont(), this.whiteColor);
        Assets.load();
        this.shadowStyle = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getFont(), this.blackColor);
        Assets.load();
        this.coinStyle = new com.badlogic.gdx.f.a.b.e.a_2(Assets.getFont(), this.whiteColor);
        this.screenWidth = 800.0f;
        this.screenHeight = 1205.0f;
        this.margin = 20.0f;
        this.inset = 20.0f;
        this.buttonSize = 50.0f;
        this.bannerHeight = 100.0f;
        this.decorHeight = 50.0f;
        this.coinStyle.a.a(0.5f);
    }

    @Override
    public final void show() {
        super.show();
        this.game.currentMatch = null;
        WordWarGame.currentScreen = ScreenId.LEVEL;
        f_2.d.e();
        final j inputMultiplexer = (j) f_2.d.f();
        final i backHandler = new i() {
            @Override
            public final boolean a(int keyCode) {
                boolean handled;
                // 4 is the Android back key
                if (keyCode == 4) {
                    // Both exit paths pass backHandler to inputMultiplexer.c before exitToMenu.
                    // Keep them in step.
                    inputMultiplexer.c(this);
                    LevelSelectScreen.this.exitToMenu();
                    handled = true;
                } else {
                    handled = super.a(keyCode);
                }
                return handled;
            }
        };
        inputMultiplexer.b(backHandler);
        f_2.d.a(inputMultiplexer);
        GameSettings.getInstance();
        if (!GameSettings.isBannerAdShown()) {
            // With no banner ad the grid starts 40 lower, at 640 instead of 680. The coin group
            // drops from 900 to 860 to match.
            this.startY = 640;
        }
        Assets.load();
        d background = new d(Assets.getTexture("store_bg"));
        background.a(0.0f, 0.0f);
        background.c(this.screenWidth, this.screenHeight);
        Assets.load();
        d banner = new d(Assets.getTexture("blue_banner"));
        Assets.load();
        d backIcon = new d(Assets.getTexture("back-icon"));
        Assets.load();
        d topDecor = new d(Assets.getTexture("store_top_decor"));
        banner.c(this.screenWidth, this.bannerHeight);
        topDecor.c(this.screenWidth, this.decorHeight);
        backIcon.c(86.0f, 50.0f);
        // The y value is 1205 - 50 - 25 + 10 = 1140 for the 50-tall icon.
        backIcon.a(20.0f, (this.screenHeight - (this.bannerHeight / 2.0f)) - (backIcon.k() / 2.0f)+10);
        // The y value is 1205 - 100 + 10 = 1115.
        banner.a(0.0f, this.screenHeight - this.bannerHeight+10);
        // The y value is 1205 - 100 - 50 + 20 = 1075.
        topDecor.a(0.0f, (this.screenHeight - this.bannerHeight) - this.decorHeight+20);
        com.badlogic.gdx.f.a.b.e tLabel = new com.badlogic.gdx.f.a.b.e("LEVELS", this.titleStyle);
        tLabel.g(1.5f);
        // The x value is 400 minus half the label's w(), computed after the 1.5 scale is applied.
        tLabel.a((this.screenWidth / 2.0f) - (tLabel.w() / 2.0f), (this.screenHeight - (this.bannerHeight / 2.0f)) - 20.0f);
        backIcon.a(new g() {
            @Override
            public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                SoundManager.getInstance().play("click");
                inputMultiplexer.c(backHandler);
                LevelSelectScreen.this.exitToMenu();
                return true;
            }
        });
        this.stage.a(background);
        this.stage.a(banner);
        this.stage.a(topDecor);
        this.stage.a(tLabel);
        this.stage.a(backIcon);
        e coinGroup = new e();
        Assets.load();
        d coinsImage = new d(Assets.getTexture("coins_4x"));
        coinsImage.c(100.0f, 150.0f);
        Assets.load();
        d coinLabelBackground = new d(Assets.getTexture("coin_label_bg"));
        coinLabelBackground.c(300.0f, 100.0f);
        coinLabelBackground.a(50.0f, 25.0f);
        GameSettings.getInstance();
        String coins = String.valueOf(GameSettings.getCoins());
        String coinsText = new StringBuilder(coins).toString();
        this.coinsLabel = new com.badlogic.gdx.f.a.b.e(coinsText, this.coinStyle);
        this.coinsLabel.a(100.0f, 25.0f, 150.0f, 100.0f);
        this.coinsLabel.B();
        Assets.load();
        com.badlogic.gdx.f.a.b.a_2 cartIcon = new com.badlogic.gdx.f.a.b.a_2(Assets.getTexture("cart"));
        cartIcon.c(80.0f, 80.0f);
        cartIcon.a(250.0f, 35.0f);
        coinGroup.a(new StoreLinkListener(this));
        coinGroup.c(480.0f, 150.0f);
        coinGroup.b(coinLabelBackground);
        coinGroup.b(coinsImage);
        coinGroup.b(this.coinsLabel);
        coinGroup.b(cartIcon);
        GameSettings.getInstance();
        if (GameSettings.isBannerAdShown()) {
            // The x value is 800 / 2 - 175 = 225.
            coinGroup.a((this.screenWidth / 2.0f) - 175.0f, 900.0f);
        } else {
            coinGroup.a((this.screenWidth / 2.0f) - 175.0f, 860.0f);
        }
        this.stage.a(coinGroup);
        e levelGrid = new e();
        GameSettings.getInstance();
        int currentLevel = GameSettings.getCurrentLevel();
        // Reset here because an earlier pass or refreshUnlocked may have left the cursors at the
        // end of the grid.
        this.cursorX = this.startX;
        this.cursorY = this.startY;
        for (int i = 0; i < this.levelCount; i++) {
            e levelButton = new e();
            // currentLevel counts unlocked levels: with 0-based i, level i + 1 is open when i <
            // currentLevel. This matches id <= currentLevel in onLevelTapped.
            if (i < currentLevel) {
                setupLevelButton(levelButton, i);
            } else {
                Assets.load();
                d lockedBackground = new d(Assets.getRegion("level_locked_bg"));
                lockedBackground.c((float) this.cellWidth, (float) this.cellHeight);
                // The button takes the cursor position before the cursor moves on. Locked buttons
                // advance it too, so later buttons keep their grid slot.
                levelButton.a((float) this.cursorX, (float) this.cursorY);
                // four buttons per row, then wrap to the next row
                this.cursorX = (i + 1) % 4 == 0 ? this.startX : this.cursorX + this.cellWidth + this.cellGap;
                // With startX 30, cell 150 and gap 50, the x values run 30, 230, 430, 630 and then
                // back to 30. Each row drops by 200: 680, 480, 280 (or 640, 440, 240).
                this.cursorY = (i + 1) % 4 == 0 ? (this.cursorY - this.cellHeight) - this.cellGap : this.cursorY;
                levelButton.b(lockedBackground);
                Assets.load();
                com.badlogic.gdx.f.a.c.j lockDrawable = new com.badlogic.gdx.f.a.c.j(Assets.getRegion("level_locked"));
                d lockIcon = new d(lockDrawable);
                lockIcon.s();
                // With integer division the first two values are 75 - 37 = 38; the last two are
                // 75.
                lockIcon.a((float) ((this.cellWidth / 2) - (this.cellWidth / 4)), (float) ((this.cellHeight / 2) - (this.cellWidth / 4)), (float) (this.cellWidth / 2), (float) (this.cellHeight / 2));
                levelButton.b(lockIcon);
            }
            // Level numbers are 1-based. The copy is final so the listener can capture it.
            final int levelNumber = i + 1;
            levelButton.a(new g() {
                @Override
                public final boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                    LevelSelectScreen.this.onLevelTapped(levelNumber);
                    return true;
                }
            });
            // Kept so refreshUnlocked can rebuild the same button objects.
            this.levelButtons[i] = levelButton;
            levelGrid.b(levelButton);
        }
        levelGrid.q().x = 0.0f;
        this.stage.a(levelGrid);
        levelGrid.a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(1.0f, 0.4f), com.badlogic.gdx.f.a.a.a_2.a(0.3f), new com.badlogic.gdx.f.a.a_2() {
            @Override
            public final boolean a(float delta) {
                return true;
            }
        }));
        this.stage.a(this.data);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
    }

    public final void exitToMenu() {
        m fadeOut = com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(0.0f, 0.25f), new com.badlogic.gdx.f.a.a_2() {
            @Override
            public final boolean a(float delta) {
                // The menu switch runs as the second step of the sequence, after a(0.0f, 0.25f).
                LevelSelectScreen.this.game.showMenu();
                return true;
            }
        });
        this.stage.d.a(fadeOut);
    }

    /**
     * Rebuilds buttons 0 to id - 1 as unlocked; buttons from id upward keep their current content.
     * id must not exceed levelCount.
     */
    public final void refreshUnlocked(int id) {
        // setupLevelButton places each button at the current cursor and then advances it. The
        // cursors must therefore start at the grid origin, and buttons must be rebuilt in index
        // order.
        this.cursorX = this.startX;
        this.cursorY = this.startY;
        for (int i = 0; i < id; i++) {
            setupLevelButton(this.levelButtons[i], i);
        }
    }

    /**
     * index is 0-based. It drives the grid wrap, the 1-based label and the GameSettings star
     * lookup.
     */
    private void setupLevelButton(e vgroup, int index) {
        final d background;
        vgroup.t();
        Assets.load();
        background = new d(Assets.getRegion("level_unlocked"));
        background.c((float) this.cellWidth, (float) this.cellHeight);
        vgroup.a((float) this.cursorX, (float) this.cursorY);
        Assets.load();
        d face = new d(Assets.getRegion("laugh_small"));
        face.c(50.0f, 50.0f);
        // The x value is 75 - 25 = 50 and the y value is 150 - 25 = 125.
        face.a(this.cellWidth / 2 - 25, this.cellHeight - 25);
        vgroup.a((float) this.cursorX, (float) this.cursorY);
        this.cursorX = (index + 1) % 4 == 0 ? this.startX : this.cursorX + this.cellWidth + this.cellGap;
        this.cursorY = (index + 1) % 4 == 0 ? (this.cursorY - this.cellHeight) - this.cellGap : this.cursorY;
        com.badlogic.gdx.f.a.b.e numberLabel = new com.badlogic.gdx.f.a.b.e(new StringBuilder(String.valueOf(index + 1)).toString(), this.coinStyle);
        numberLabel.a(0.0f, 0.0f, (float) this.cellWidth, (float) this.cellHeight);
        numberLabel.B();
        vgroup.b(background);
        vgroup.b(numberLabel);
        vgroup.b(face);
        GameSettings.getInstance();
        int starCount = GameSettings.getStars(index + 1);
        int starX = 15;
        int starY = 15;
        // (150 - 15 - 15 - 20) / 5 = 20. Stars step 25 apart, starting at x = 15, 40, 65 and so
        // on. Five stars end at 135, which leaves the same 15 margin on the right.
        int starW = (((this.cellWidth - starX) - starX) - 20) / 5;
        // A zero star count adds no star images.
        if (starCount != 0) {
            for (int i = 1; i <= starCount; i++) {
                Assets.load();
                d star = new d(Assets.getTexture("star_unfilled"));
                star.a((float) starX, (float) starY);
                star.c((float) starW, (float) starW);
                starX += starW + 5;
                vgroup.b(star);
            }
        }
    }

    /**
     * id is the 1-based level number. An open level starts a SINGLE game; a locked one shows a
     * dialog.
     */
    public final void onLevelTapped(final int id) {
        GameSettings.getInstance();
        int currentLevel = GameSettings.getCurrentLevel();
        if (id <= currentLevel) {
            SoundManager.getInstance().play("click");
            final GameState.Mode mode = GameState.Mode.SINGLE;
            SoundManager.getInstance().play("click");
            SoundManager.getInstance().stopMusic();
            m startSequence = com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(0.0f, 0.1f), new LevelStartAction(this, mode, id));
            this.stage.d.a(startSequence);
        } else {
            SoundManager.getInstance().play("warn");
            String message = "Level " + id + " is locked!!";
            // Levels above 8 can only be unlocked by winning, so no coin offer is made.
            if (id > 8) {
                this.stage.a(new PopupDialog(this.data, PopupDialog.Mood.ANGRY, "You need to win previous level to unlock this level", "Ok", new com.google.j() {
                    @Override
                    public final void c() {
                    }

                    @Override
                    public final void a() {
                    }

                    @Override
                    public final void b() {
                    }
                }));
            } else {
                // The price depends on both the current level and the target, so skipping further
                // costs more.
                int sumTimeLimits = GameSettings.getInstance().sumTimeLimits(currentLevel, id);
                GameSettings.getInstance();
                if (GameSettings.getCoins() < sumTimeLimits) {
                    message = String.format("You either need to win previous levels or redeem %d coins to unlock this level", new Object[]{Integer.valueOf(sumTimeLimits)});
                    this.stage.a(new PopupDialog(this.data, PopupDialog.Mood.ANGRY, message, "Buy Coins", new com.google.j() {
                        @Override
                        public final void c() {
                        }

                        @Override
                        public final void a() {
                            // The store opens from here. On return, the callback re-reads the coin
                            // balance into coinsLabel.
                            LevelSelectScreen.this.stage.a(new ScreenSwitch(ScreenId.STORE_FROM_LEVEL, LevelSelectScreen.data, new t() {
                                @Override
                                public final void c() {
                                    com.badlogic.gdx.f.a.b.e label = LevelSelectScreen.this.coinsLabel;
                                    GameSettings.getInstance();
                                    label.a("" + GameSettings.getCoins());
                                }
                            }));
                        }

                        @Override
                        public final void b() {
                        }
                    }));
                } else {
                    message = "You either need to win previous levels or redeem " + sumTimeLimits + " coins to unlock this level";
                    final int coinsNeeded = sumTimeLimits;
                    this.stage.a(new PopupDialog(this.data, PopupDialog.Mood.ANGRY, message, "Redeem Coins", new com.google.j() {
                        @Override
                        public final void c() {
                        }

                        @Override
                        public final void a() {
                            GameSettings.getInstance();
                            GameSettings.getInstance();
                            // This branch is reached only when coins >= coinsNeeded at the time
                            // the dialog was built.
                            GameSettings.setCoins(GameSettings.getCoins() - coinsNeeded);
                            // Setting currentLevel to id opens every level up to id, by the same i
                            // < currentLevel rule that show uses.
                            GameSettings.getInstance().setCurrentLevel(id);
                            com.badlogic.gdx.f.a.b.e label = LevelSelectScreen.this.coinsLabel;
                            GameSettings.getInstance();
                            label.a("" + GameSettings.getCoins());
                            // Only buttons below id are rebuilt; the locked buttons above keep
                            // their locks.
                            LevelSelectScreen.this.refreshUnlocked(id);
                        }

                        @Override
                        public final void b() {
                        }
                    }));
                }
            }
        }
    }
}

/*
 * Builds and runs the level-select screen: a banner with a back icon and title, a coin counter
 * that opens the store, and a four-column grid of twelve level buttons that fades in. show lays
 * everything out on the stage and hooks the Android back key into the shared InputMultiplexer, and
 * both back paths fade the stage before returning to the menu. Grid placement flows through the
 * shared cursorX and cursorY fields, which show and refreshUnlocked reset to startX and startY
 * before each pass through setupLevelButton. Every tap on a button goes to onLevelTapped, which
 * starts unlocked levels or offers to buy or redeem coins to unlock the tapped one.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.google.Callback;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.WordWarGame.ScreenId;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.GameScreen;
import com.welbetec.jen.wordwar.game.PopupDialog;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.welbetec.jen.wordwar.model.GameState;

public final class LevelSelectScreen extends GameScreen {
    /**
     * One Group per level, indexed by level number minus one; show fills every slot, and
     * refreshUnlocked rebuilds the first slots in place.
     */
    Group[] levelButtons;
    com.badlogic.gdx.scenes.scene2d.ui.Label coinsLabel;
    /**
     * Read in the constructor to size levelButtons and in show as the loop bound; with four
     * columns, 12 gives three rows.
     */
    int levelCount = 12;
    Group selectedButton = null;
    /**
     * Top row y of the grid; show lowers it to 640 when no banner ad is shown, and the field keeps
     * that value for refreshUnlocked.
     */
    int startY = 680;
    int startX = 30;
    int selectedIndex = 0;
    int cellWidth = 150;
    int cellHeight = 150;
    /**
     * Running position of the next level button; setupLevelButton and the locked branch of show
     * both read and advance it, so it must be reset to startX and startY before each layout pass.
     */
    int cursorX = this.startX;
    int cursorY = this.startY;
    /**
     * Space between cells across and down, giving a pitch of 200 each way: columns at x 30, 230,
     * 430 and 630.
     */
    int cellGap = 50;
    com.badlogic.gdx.graphics.Color whiteColor = new com.badlogic.gdx.graphics.Color(1.0f, 1.0f, 1.0f, 1.0f);
    com.badlogic.gdx.graphics.Color blackColor = new com.badlogic.gdx.graphics.Color(0.0f, 0.0f, 0.0f, 1.0f);
    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle titleStyle;
    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle shadowStyle;
    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle coinStyle;
    /**
     * Fixed virtual screen size, used to size the background and to place the banner row against
     * the top edge.
     */
    float screenWidth;
    float screenHeight;
    float margin;
    float inset;
    float buttonSize;
    float bannerHeight;
    float decorHeight;

    /**
     * Creates the button array and three label styles from the shared font; the coin style's font
     * data is scaled to 0.5, which also sizes the level numbers that setupLevelButton draws with
     * coinStyle.
     */
    public LevelSelectScreen(final WordWarGame game) {
        super(game);
        this.levelButtons = new Group[this.levelCount];
        Assets.load();
        this.titleStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getFont(), this.whiteColor);
        Assets.load();
        this.shadowStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getFont(), this.blackColor);
        Assets.load();
        this.coinStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(Assets.getFont(), this.whiteColor);
        this.screenWidth = 800.0f;
        this.screenHeight = 1205.0f;
        this.margin = 20.0f;
        this.inset = 20.0f;
        this.buttonSize = 50.0f;
        this.bannerHeight = 100.0f;
        this.decorHeight = 50.0f;
        this.coinStyle.font.getData().setScale(0.5f);
    }

    @Override
    public final void show() {
        super.show();
        // Drops the game's gameScreen reference and records LEVEL as the current screen id before
        // the stage is built.
        this.game.gameScreen = null;
        WordWarGame.currentScreen = ScreenId.LEVEL;
        Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true);
        // The current input processor must already be an InputMultiplexer or this cast throws
        // ClassCastException; backHandler is added to it rather than replacing it, so other
        // processors stay active.
        final InputMultiplexer inputMultiplexer = (InputMultiplexer) Gdx.input.getInputProcessor();
        final InputAdapter backHandler = new InputAdapter() {
            @Override
            public final boolean keyDown(int keyCode) {
                boolean handled;
                // 4 is the Android back key
                if (keyCode == 4) {
                    // Both exit paths remove backHandler from inputMultiplexer before exitToMenu.
                    // Keep them in step.
                    inputMultiplexer.removeProcessor(this);
                    LevelSelectScreen.this.exitToMenu();
                    handled = true;
                } else {
                    // Any other key falls through to InputAdapter, which returns false, so the
                    // multiplexer offers it to its other processors.
                    handled = super.keyDown(keyCode);
                }
                return handled;
            }
        };
        inputMultiplexer.addProcessor(backHandler);
        Gdx.input.setInputProcessor(inputMultiplexer);
        GameSettings.getInstance();
        // Without a banner ad the grid starts 40 lower, at y 640 instead of 680.
        if (!GameSettings.isBannerAdShown()) {
            this.startY = 640;
        }
        Assets.load();
        Image background = new Image(Assets.getDrawable("store_bg"));
        background.setPosition(0.0f, 0.0f);
        background.setSize(this.screenWidth, this.screenHeight);
        Assets.load();
        Image banner = new Image(Assets.getDrawable("blue_banner"));
        Assets.load();
        Image backIcon = new Image(Assets.getDrawable("back-icon"));
        Assets.load();
        Image topDecor = new Image(Assets.getDrawable("store_top_decor"));
        banner.setSize(this.screenWidth, this.bannerHeight);
        topDecor.setSize(this.screenWidth, this.decorHeight);
        backIcon.setSize(86.0f, 50.0f);
        // Centers the 50-tall icon in the 100-tall banner: 1205 - 50 - 25 + 10 = 1140, with the
        // same +10 shift the banner gets.
        backIcon.setPosition(20.0f, (this.screenHeight - (this.bannerHeight / 2.0f)) - (backIcon.getHeight() / 2.0f)+10);
        // The banner's y is 1205 - 100 + 10 = 1115, so its top edge is at 1215.
        banner.setPosition(0.0f, this.screenHeight - this.bannerHeight+10);
        // The decor's y is 1205 - 100 - 50 + 20 = 1075, so its top edge reaches 1125.
        topDecor.setPosition(0.0f, (this.screenHeight - this.bannerHeight) - this.decorHeight+20);
        com.badlogic.gdx.scenes.scene2d.ui.Label tLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("LEVELS", this.titleStyle);
        tLabel.setFontScale(1.5f);
        // The x value is 400 minus half the label's getPrefWidth(), computed after the 1.5 scale is applied.
        tLabel.setPosition((this.screenWidth / 2.0f) - (tLabel.getPrefWidth() / 2.0f), (this.screenHeight - (this.bannerHeight / 2.0f)) - 20.0f);
        // Exit fires on touch-down rather than on a full click, so it happens as soon as the icon
        // is pressed.
        backIcon.addListener(new InputListener() {
            @Override
            public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.getInstance().play("click");
                inputMultiplexer.removeProcessor(backHandler);
                LevelSelectScreen.this.exitToMenu();
                return true;
            }
        });
        // Actors draw in the order they are added, so the background goes first and the banner,
        // decor, title and icon sit above it.
        this.stage.addActor(background);
        this.stage.addActor(banner);
        this.stage.addActor(topDecor);
        this.stage.addActor(tLabel);
        this.stage.addActor(backIcon);
        // Coin picture, label background, amount and cart button share one group, and the
        // StoreLinkListener on the group makes a touch anywhere inside it open the store.
        Group coinGroup = new Group();
        Assets.load();
        Image coinsImage = new Image(Assets.getDrawable("coins_4x"));
        coinsImage.setSize(100.0f, 150.0f);
        Assets.load();
        Image coinLabelBackground = new Image(Assets.getDrawable("coin_label_bg"));
        coinLabelBackground.setSize(300.0f, 100.0f);
        coinLabelBackground.setPosition(50.0f, 25.0f);
        GameSettings.getInstance();
        String coins = String.valueOf(GameSettings.getCoins());
        String coinsText = new StringBuilder(coins).toString();
        // Kept in a field so the store and redeem callbacks can rewrite the amount after coins
        // change.
        this.coinsLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(coinsText, this.coinStyle);
        this.coinsLabel.setBounds(100.0f, 25.0f, 150.0f, 100.0f);
        this.coinsLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
        Assets.load();
        com.badlogic.gdx.scenes.scene2d.ui.Button cartIcon = new com.badlogic.gdx.scenes.scene2d.ui.Button(Assets.getDrawable("cart"));
        cartIcon.setSize(80.0f, 80.0f);
        cartIcon.setPosition(250.0f, 35.0f);
        coinGroup.addListener(new StoreLinkListener(this));
        coinGroup.setSize(480.0f, 150.0f);
        coinGroup.addActor(coinLabelBackground);
        coinGroup.addActor(coinsImage);
        coinGroup.addActor(this.coinsLabel);
        coinGroup.addActor(cartIcon);
        GameSettings.getInstance();
        if (GameSettings.isBannerAdShown()) {
            // x = 400 - 175 = 225; without a banner ad the group sits 40 lower, matching the
            // grid's shift.
            coinGroup.setPosition((this.screenWidth / 2.0f) - 175.0f, 900.0f);
        } else {
            coinGroup.setPosition((this.screenWidth / 2.0f) - 175.0f, 860.0f);
        }
        this.stage.addActor(coinGroup);
        Group levelGrid = new Group();
        GameSettings.getInstance();
        // Index i is drawn unlocked when i < currentLevel, so a current level of 3 unlocks indices
        // 0, 1 and 2, which are levels 1 to 3.
        int currentLevel = GameSettings.getCurrentLevel();
        // Resetting the shared cursor puts the first button at (startX, startY) even if an earlier
        // layout pass moved it.
        this.cursorX = this.startX;
        this.cursorY = this.startY;
        for (int i = 0; i < this.levelCount; i++) {
            Group levelButton = new Group();
            if (i < currentLevel) {
                setupLevelButton(levelButton, i);
            } else {
                Assets.load();
                Image lockedBackground = new Image(Assets.getRegion("level_locked_bg"));
                lockedBackground.setSize(this.cellWidth, this.cellHeight);
                // Locked buttons take the cursor position and advance it exactly as
                // setupLevelButton does, so locked and unlocked cells share one grid.
                levelButton.setPosition(this.cursorX, this.cursorY);
                // four buttons per row, then wrap to the next row
                this.cursorX = (i + 1) % 4 == 0 ? this.startX : this.cursorX + this.cellWidth + this.cellGap;
                // With startY 680, after index 3 the cursor returns to x 30 and drops to 680 - 150
                // - 50 = 480; after index 7 it drops to 280.
                this.cursorY = (i + 1) % 4 == 0 ? (this.cursorY - this.cellHeight) - this.cellGap : this.cursorY;
                levelButton.addActor(lockedBackground);
                Assets.load();
                com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable lockDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getRegion("level_locked"));
                Image lockIcon = new Image(lockDrawable);
                lockIcon.setAlign(com.badlogic.gdx.utils.Align.center);
                // Integer division gives 75 and 37, so the lock is a 75 by 75 image at (38, 38)
                // inside the 150 cell.
                lockIcon.setBounds((this.cellWidth / 2) - (this.cellWidth / 4), (this.cellHeight / 2) - (this.cellWidth / 4), this.cellWidth / 2, this.cellHeight / 2);
                levelButton.addActor(lockIcon);
            }
            // A fresh final copy on each pass lets every listener keep its own level number;
            // locked buttons get the listener too, and onLevelTapped decides what a tap does.
            final int levelNumber = i + 1;
            levelButton.addListener(new InputListener() {
                @Override
                public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                    LevelSelectScreen.this.onLevelTapped(levelNumber);
                    return true;
                }
            });
            this.levelButtons[i] = levelButton;
            levelGrid.addActor(levelButton);
        }
        // The grid starts fully transparent; the sequence fades it in over 0.4 s, waits 0.3 s,
        // then ends with a step that finishes at once.
        levelGrid.getColor().a = 0.0f;
        this.stage.addActor(levelGrid);
        levelGrid.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f), new com.badlogic.gdx.scenes.scene2d.Action() {
            @Override
            public final boolean act(float delta) {
                return true;
            }
        }));
        // Added last, so data draws above the grid and the rest of the screen.
        this.stage.addActor(this.data);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
    }

    public final void exitToMenu() {
        // Fades the whole stage to transparent over 0.25 s; the second step returns true, so it
        // runs once and the sequence ends.
        SequenceAction fadeOut = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.25f), new com.badlogic.gdx.scenes.scene2d.Action() {
            @Override
            public final boolean act(float delta) {
                // The menu switch runs as the second step of the sequence, after alpha(0.0f, 0.25f).
                LevelSelectScreen.this.game.showMenu();
                return true;
            }
        });
        this.stage.addAction(fadeOut);
    }

    /**
     * Redraws the first id buttons as unlocked after a redeem: id 5 rebuilds indices 0 to 4, which
     * are levels 1 to 5. Resetting the cursor and walking from index 0 puts each rebuilt button in
     * the same cell show gave it, and buttons from id onward keep their locked look. id must not
     * exceed levelCount.
     */
    public final void refreshUnlocked(int id) {
        this.cursorX = this.startX;
        this.cursorY = this.startY;
        for (int i = 0; i < id; i++) {
            setupLevelButton(this.levelButtons[i], i);
        }
    }

    /**
     * Clears any locked content from the group, places it at the shared cursor and advances the
     * cursor, then adds the background, number label, face and one star image for each star that
     * GameSettings.getStars(index + 1) reports.
     */
    private void setupLevelButton(Group vgroup, int index) {
        final Image background;
        vgroup.clearChildren();
        Assets.load();
        background = new Image(Assets.getRegion("level_unlocked"));
        background.setSize(this.cellWidth, this.cellHeight);
        vgroup.setPosition(this.cursorX, this.cursorY);
        Assets.load();
        Image face = new Image(Assets.getRegion("laugh_small"));
        face.setSize(50.0f, 50.0f);
        // x = 75 - 25 = 50 centers the 50-wide face; y = 150 - 25 = 125 makes it stick 25 above
        // the cell's top.
        face.setPosition(this.cellWidth / 2 - 25, this.cellHeight - 25);
        vgroup.setPosition(this.cursorX, this.cursorY);
        this.cursorX = (index + 1) % 4 == 0 ? this.startX : this.cursorX + this.cellWidth + this.cellGap;
        this.cursorY = (index + 1) % 4 == 0 ? (this.cursorY - this.cellHeight) - this.cellGap : this.cursorY;
        // Shows the 1-based level number, centered over the whole cell.
        com.badlogic.gdx.scenes.scene2d.ui.Label numberLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(new StringBuilder(String.valueOf(index + 1)).toString(), this.coinStyle);
        numberLabel.setBounds(0.0f, 0.0f, this.cellWidth, this.cellHeight);
        numberLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
        vgroup.addActor(background);
        vgroup.addActor(numberLabel);
        vgroup.addActor(face);
        GameSettings.getInstance();
        int starCount = GameSettings.getStars(index + 1);
        int starX = 15;
        int starY = 15;
        // (150 - 15 - 15 - 20) / 5 = 20: five 20-wide stars with 5-wide gaps sit at x 15, 40, 65,
        // 90 and 115, ending at 135, which leaves 15 on each side.
        int starW = (((this.cellWidth - starX) - starX) - 20) / 5;
        // A star count of zero adds no images; a sixth star would start at 140 and reach past the
        // 150-wide cell.
        if (starCount != 0) {
            for (int i = 1; i <= starCount; i++) {
                Assets.load();
                Image star = new Image(Assets.getDrawable("star_unfilled"));
                star.setPosition(starX, starY);
                star.setSize(starW, starW);
                starX += starW + 5;
                vgroup.addActor(star);
            }
        }
    }

    /**
     * A level at or below GameSettings.getCurrentLevel starts. Otherwise, levels above 8 only get
     * a notice, and the rest cost the amount sumTimeLimits returns, offering the store when coins
     * fall short and a redeem when they suffice.
     */
    public final void onLevelTapped(final int id) {
        GameSettings.getInstance();
        int currentLevel = GameSettings.getCurrentLevel();
        if (id <= currentLevel) {
            SoundManager.getInstance().play("click");
            final GameState.Mode mode = GameState.Mode.SINGLE;
            SoundManager.getInstance().play("click");
            // Music stops before the stage fades out over 0.1 s; LevelStartAction then starts the
            // single-player game for this id.
            SoundManager.getInstance().stopMusic();
            SequenceAction startSequence = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.1f), new LevelStartAction(this, mode, id));
            this.stage.addAction(startSequence);
        } else {
            SoundManager.getInstance().play("warn");
            String message = "Level " + id + " is locked!!";
            // Levels 9 and up cannot be redeemed; this dialog only informs, and every method of
            // its listener is empty.
            if (id > 8) {
                this.stage.addActor(new PopupDialog(this.data, PopupDialog.Mood.ANGRY, "You need to win previous level to unlock this level", "Ok", new com.google.PopupListener() {
                    @Override
                    public final void onClose() {
                    }

                    @Override
                    public final void onPositive() {
                    }

                    @Override
                    public final void onNegative() {
                    }
                }));
            } else {
                // The unlock price comes from GameSettings.sumTimeLimits, given the current level
                // and the tapped id.
                int sumTimeLimits = GameSettings.getInstance().sumTimeLimits(currentLevel, id);
                GameSettings.getInstance();
                // When coins fall short, the dialog's positive button opens the store, and the
                // store's close callback rewrites coinsLabel so a purchase shows at once.
                if (GameSettings.getCoins() < sumTimeLimits) {
                    message = String.format("You either need to win previous levels or redeem %d coins to unlock this level", new Object[]{Integer.valueOf(sumTimeLimits)});
                    this.stage.addActor(new PopupDialog(this.data, PopupDialog.Mood.ANGRY, message, "Buy Coins", new com.google.PopupListener() {
                        @Override
                        public final void onClose() {
                        }

                        @Override
                        public final void onPositive() {
                            LevelSelectScreen.this.stage.addActor(new ScreenSwitch(ScreenId.STORE_FROM_LEVEL, LevelSelectScreen.data, new Callback() {
                                @Override
                                public final void onClose() {
                                    com.badlogic.gdx.scenes.scene2d.ui.Label label = LevelSelectScreen.this.coinsLabel;
                                    GameSettings.getInstance();
                                    label.setText("" + GameSettings.getCoins());
                                }
                            }));
                        }

                        @Override
                        public final void onNegative() {
                        }
                    }));
                } else {
                    // Builds the same text as the format call above, here by concatenation.
                    message = "You either need to win previous levels or redeem " + sumTimeLimits + " coins to unlock this level";
                    // Captured when the dialog opens, so the redeem charges the price shown in the
                    // message.
                    final int coinsNeeded = sumTimeLimits;
                    this.stage.addActor(new PopupDialog(this.data, PopupDialog.Mood.ANGRY, message, "Redeem Coins", new com.google.PopupListener() {
                        @Override
                        public final void onClose() {
                        }

                        @Override
                        public final void onPositive() {
                            GameSettings.getInstance();
                            GameSettings.getInstance();
                            // Coins are read again when the button is pressed and reduced by the
                            // captured price.
                            GameSettings.setCoins(GameSettings.getCoins() - coinsNeeded);
                            // Raising the current level to id makes later taps on levels up to id
                            // start the game, and refreshUnlocked(id) redraws those buttons as
                            // unlocked.
                            GameSettings.getInstance().setCurrentLevel(id);
                            com.badlogic.gdx.scenes.scene2d.ui.Label label = LevelSelectScreen.this.coinsLabel;
                            GameSettings.getInstance();
                            label.setText("" + GameSettings.getCoins());
                            LevelSelectScreen.this.refreshUnlocked(id);
                        }

                        @Override
                        public final void onNegative() {
                        }
                    }));
                }
            }
        }
    }
}

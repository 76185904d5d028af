/*
 * Builds a level picker on a scene2d stage: a title banner with a back icon, a coin counter that
 * opens the store, and a four-column grid of level cells. Each cell is either an unlocked button
 * with earned stars or a locked placeholder. show assembles everything and routes both the BACK
 * key and the back icon to goBack, which fades the stage and then calls game.showMenu. The grid is
 * placed by a shared x/y cursor that show, buildLevelButton and restoreLevels all advance, so
 * every rebuild must reset the cursor first. Tapping a cell calls onLevelClicked, which either
 * starts the level or offers to unlock it for coins read and written through AppPreferences.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.google.Callback;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.WordWarGame.ScreenId;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Level selection screen
 */
public final class LevelSelectScreen extends GameScreen
{
    /**
     * Label that shows coins owned
     */
    Label coinsLabel;

    /**
     * Number of levels available
     */
    int levelCount = 12;

    /**
     * Levels Arrays
     */
    Group levelButtons[] = new Group[levelCount];

    /**
     * Selected level groups
     */
    Group selectedButton = null;

    /**
     * Cells are 150 by 150 with a 50 gap, so each column and row steps 200 units from startX 30
     * and topY 680.
     */
    int topY = 680;
    int startX = 30;
    int offset = 0;
    int cellWidth = 150;
    int cellHeight = 150;

    /**
     * Position of the next level cell
     */
    int x = startX;
    /**
     * The cursor is changed as cells are placed and is left past the last cell placed, so any code
     * that lays out cells again must first reset it to startX and topY.
     */
    int y = topY;

    int cellGap = 50;

    Color whiteColor = new Color(1f, 1f, 1f, 1f);
    Color blackColor = new Color(0f, 0f, 0f, 1f);

    LabelStyle titleStyle = new LabelStyle(Assets.getInstance().getFont(), whiteColor);
    LabelStyle darkStyle = new LabelStyle(Assets.getInstance().getFont(), blackColor);
    LabelStyle numberStyle = new LabelStyle(Assets.getInstance().getFont(), whiteColor);

    /**
     * All positions below are in a fixed 800 by 1205 layout space, and the banner pieces are
     * stacked down from the top edge using these heights.
     */
    float screenWidth = 800;
    float screenHeight = 1205;
    float bannerMargin = 20;
    float topMargin = 20;
    float titleHeight = 50;
    float bannerHeight = 100;
    float decorHeight = 50;

    /**
     * Creates the level selection screen
     */
    public LevelSelectScreen(WordWarGame g)
    {
        super(g);
        // The scale is stored on the font object held by numberStyle, so any other style or label
        // that shares that same font instance is scaled too.
        numberStyle.font.getData().setScale(0.5f);
    }


    /**
     * Builds the screen when it is shown.
     */
    @Override
    public void show()
    {
        super.show();
        game.gameScreen = null;
        WordWarGame.currentScreen = ScreenId.LEVEL;
        // Catching BACK stops the platform's default back handling, so the key reaches
        // backListener below.
        Gdx.input.setCatchKey(Keys.BACK, true);
        // This needs an InputMultiplexer to be installed as the input processor already; any other
        // processor type makes the cast throw ClassCastException.
        final InputMultiplexer inputMux = (InputMultiplexer) Gdx.input.getInputProcessor();


        // Back Listener
        final InputAdapter backListener = new InputAdapter()
        {
            @Override
            public boolean keyDown(int keycode)
            {
                if (keycode == Keys.BACK)
                {
                    // The listener removes itself before navigating, so it does not stay in the
                    // shared multiplexer and react to BACK on whatever screen comes next.
                    inputMux.removeProcessor(this);
                    goBack();
                    return true;
                }
                else
                    return super.keyDown(keycode);
            }
        };
        inputMux.addProcessor(backListener);
        Gdx.input.setInputProcessor(inputMux);


        // Lower level grid start if banner is not shown
        if (!AppPreferences.getInstance().isBannerShown())
            topY = 640;

        // Background
        Drawable storeBgRegion = Assets.getInstance().getDrawable("store_bg");
        Image background = new Image(storeBgRegion);

        background.setPosition(0,0);
        background.setSize(screenWidth,screenHeight);

        // Banner
        Drawable bannerRegion = Assets.getInstance().getDrawable("blue_banner");
        Image banner = new Image(bannerRegion);

        Drawable backIconRegion = Assets.getInstance().getDrawable("back-icon");
        Image backIcon = new Image(backIconRegion);
        Drawable decorRegion = Assets.getInstance().getDrawable("store_top_decor");
        Image decor = new Image(decorRegion);

        banner.setSize(screenWidth, bannerHeight);
        decor.setSize(screenWidth, decorHeight);
        backIcon.setSize(86, 50);


        // With the default sizes the back icon sits at y 1140, the banner at 1115 and the decor
        // strip at 1075; the +10 and +20 terms shift each piece upward.
        backIcon.setPosition(20, screenHeight - bannerHeight / 2 - backIcon.getHeight() / 2 + 10);
        banner.setPosition(0, screenHeight - bannerHeight + 10);
        decor.setPosition(0, screenHeight - bannerHeight - decorHeight + 20);

        Label lbl = new Label("LEVELS", titleStyle);
        lbl.setFontScale(1.5f);
        // The title is centered from its preferred width, which already reflects the 1.5 scale,
        // and is placed at y 1135.
        lbl.setPosition(screenWidth / 2 - lbl.getPrefWidth() / 2, screenHeight - bannerHeight / 2 - 20);

        backIcon.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                SoundManager.getInstance().play("click");
                // The back icon also removes the key listener, because goBack can be reached
                // either way and the multiplexer is shared with later screens.
                inputMux.removeProcessor(backListener);
                goBack();
                return true;
            }
        });

        // Add all banner items
        stage.addActor(background);
        // Actors draw in insertion order, so the background goes first and the back icon, added
        // last of these, draws above the banner.
        stage.addActor(banner);
        stage.addActor(decor);
        stage.addActor(lbl);
        stage.addActor(backIcon);


        // Buy Coins option
        Group coinStoreButton = new Group();

        // Coins
        Drawable coinsRegion = Assets.getInstance().getDrawable("coins_4x");
        Image coinsImage = new Image(coinsRegion);
        coinsImage.setSize(100, 150);

        Drawable coinsBgRegion = Assets.getInstance().getDrawable("coin_label_bg");
        Image coinsBg = new Image(coinsBgRegion);
        coinsBg.setSize(300, 100);
        coinsBg.setPosition(50, 25);

        // show current coins
        int coinCount = AppPreferences.getInstance().getCoins();
        String coins = String.valueOf(coinCount);
        String coinsText = new StringBuilder(coins).toString();
        // The label spans x 100 to 250 inside the store button, between the coin art and the cart,
        // and centers the count in that span.
        coinsLabel = new Label(coinsText, numberStyle);
        coinsLabel.setBounds(100, 25, 150, 100);
        coinsLabel.setAlignment(com.badlogic.gdx.utils.Align.center);


        // Add Cart
        Drawable cartRegion = Assets.getInstance().getDrawable("cart");
        Button cartImage = new Button(cartRegion);
        cartImage.setSize(80, 80);
        cartImage.setPosition(250, 35);

        // action when user clicks cart
        coinStoreButton.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                SoundManager.getInstance().play("click");
                // The store opens as an overlay with a close callback that re-reads the coin
                // total, since purchases change the stored coins while this screen stays alive.
                stage.addActor(new ScreenSwitch(ScreenId.STORE_FROM_LEVEL, data, new Callback()
                {
                    @Override
                    public void onClose()
                    {
                        coinsLabel.setText(AppPreferences.getInstance().getCoins() + "");
                    }
                }));
                return true;
            }
        });

        // Add & Display
        coinStoreButton.setSize(480, 150);
        coinStoreButton.addActor(coinsBg);
        coinStoreButton.addActor(coinsImage);
        coinStoreButton.addActor(coinsLabel);
        coinStoreButton.addActor(cartImage);


        // Position Store Button
        if (!AppPreferences.getInstance().isBannerShown())
            coinStoreButton.setPosition(screenWidth / 2 - 175, 860);
        else
            coinStoreButton.setPosition(screenWidth / 2 - 175, 900);
        // The button's x is 400 minus 175, which is 225; its y is 900 when the banner is shown and
        // 860 otherwise.
        stage.addActor(coinStoreButton);


        // Actual Games Levels
        Group levelGroup = new Group();
        // Cells whose index is below this count are built as unlocked buttons; a value of 3 makes
        // levels 1 to 3 (indices 0 to 2) playable and locks the rest.
        int unlockedLevels = AppPreferences.getInstance().getCurrentLevel();

        // Add each level
        x = startX;
        // The cursor is reset here because an earlier pass of show or a call to restoreLevels
        // leaves x and y at the end of the grid.
        y = topY;
        for (int i = 0; i < levelCount; i++)
        {
            final int levelNumber = i + 1;
            Group g = new Group();
            if (i < unlockedLevels)
                buildLevelButton(g, i);
            else
            {
                // Background
                com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion lockBgRegion = Assets.getInstance().getRegion("level_locked_bg");
                Image lockBg = new Image(lockBgRegion);
                lockBg.setSize(cellWidth, cellHeight);

                g.setPosition(x, y);

                // Locked cells move the cursor by the same rule as buildLevelButton, so both kinds
                // of cell share one layout. After every fourth cell x returns to 30 and y drops by
                // 200. With twelve levels that gives rows at 680, 480 and 280, or 640, 440 and 240
                // when topY is lowered.
                x = (i + 1) % 4 == 0 ? startX : x + cellWidth + cellGap;
                y = (i + 1) % 4 == 0 ? y - cellHeight - cellGap : y;

                g.addActor(lockBg);

                com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion lockRegion = Assets.getInstance().getRegion("level_locked");
                com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable lockDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(lockRegion);
                Image lockImageBtn = new Image(lockDrawable);

                lockImageBtn.setAlign(com.badlogic.gdx.utils.Align.center);
                // With integer division this gives a 75 by 75 lock image at 38, 38, roughly
                // centered in the 150-unit cell.
                lockImageBtn.setBounds(cellWidth / 2 - cellWidth / 4, cellHeight / 2 - cellWidth / 4,
                        cellWidth / 2, cellHeight / 2);
                g.addActor(lockImageBtn);
            }

            // If clicked call on levelCLicked
            g.addListener(new InputListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer,
                        int button)
                {
                    // levelNumber is captured fresh on each loop pass, so each cell reports its
                    // own 1-based level.
                    onLevelClicked(levelNumber);
                    return true;
                }
            });

            // Keeping each group in levelButtons lets restoreLevels rebuild a cell in place
            // without adding it to the stage again or attaching a second touch listener.
            levelButtons[i] = g;
            levelGroup.addActor(g);

        }

        // The grid starts fully transparent and fades in over 0.4 seconds through the action
        // below; the last action returns true at once, which just ends the sequence.
        levelGroup.getColor().a = 0;
        stage.addActor(levelGroup);


        // Animations
        levelGroup.addAction(Actions.sequence(Actions.alpha(1f, 0.4f), Actions.delay(0.3f), new Action()
        {
            @Override
            public boolean act(float delta)
            {
                return true;
            }
        }));

        // Actor
        stage.addActor(data);
    }

    @Override
    public void render(float delta)
    {
        super.render(delta);
    }

    /**
     * Action For Back Icon
     */
    public void goBack()
    {
        // game.showMenu runs from a stage action, on a later stage update, not inside the input
        // callback. Returning true ends the action.
        SequenceAction action = Actions.sequence(
                Actions.alpha(0f, 0.25f),
                new Action()
                {
                    @Override
                    public boolean act(float delta)
                    {
                        game.showMenu();
                        return true;
                    }
                });
        // The action runs on the stage root, whose alpha multiplies into every child, so the whole
        // screen fades out before the menu is shown.
        stage.addAction(action);
    }

    public void restoreLevels(int currentLevel)
    {
        // Both cursor coordinates must be reset before rebuilding, or the first rebuilt cell would
        // land after the last cell of the previous pass. currentLevel must be at most levelCount
        // (12), or the levelButtons index throws ArrayIndexOutOfBoundsException.
        x = startX;
        y = topY;

        for (int i = 0; i < currentLevel; i++)
            buildLevelButton(levelButtons[i], i);
    }

    /**
     * Builds a single level button from various elements
     */
    private void buildLevelButton(Group g, int i)
    {
        // Clearing removes the locked art or an earlier unlocked build, so building the same cell
        // twice does not stack images; clearChildren leaves the group's touch listener in place.
        g.clearChildren();

        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion lockBgRegion2 = Assets.getInstance().getRegion("level_unlocked");
        Image lockBg2 = new Image(lockBgRegion2);
        lockBg2.setSize(cellWidth, cellHeight);

        // Place at current cell
        g.setPosition(x, y);

        // laugh Icon
        com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion mLaughIcon = Assets.getInstance().getRegion("laugh_small");
        Image laughIcon = new Image(mLaughIcon);
        laughIcon.setSize(50, 50);
        laughIcon.setPosition(cellWidth / 2 - 25, cellHeight - 25);
        g.setPosition(x, y);

        // Move to next row or next column
        x = (i + 1) % 4 == 0 ? startX : x + cellWidth + cellGap;
        y = (i + 1) % 4 == 0 ? y - cellHeight - cellGap : y;

        // Level text label
        Label levelText = new Label(i + 1 + "", numberStyle);
        levelText.setBounds(0, 0, cellWidth, cellHeight);
        levelText.setAlignment(com.badlogic.gdx.utils.Align.center);

        // Add Actors
        g.addActor(lockBg2);
        g.addActor(levelText);
        g.addActor(laughIcon);

        // The star count comes from saved preferences for the 1-based level; a count of 0 leaves
        // the cell without stars.
        int curStars = AppPreferences.getInstance().getStars(i + 1);
        // Each star is (150 - 50) / 5 = 20 units. Starting at x 15 and stepping 25, five stars
        // land at 15, 40, 65, 90 and 115, ending at 135, which is 15 units short of the right
        // edge.
        int star_size = (cellWidth - 15 - 15 - 20) / 5;
        int starPos = 15;
        if (curStars != 0)
            for (int k = 1; k <= curStars; k++)
            {
                Drawable starUnfilledRegion = Assets.getInstance().getDrawable("star_unfilled");
                Image unstarImage = new Image(starUnfilledRegion);
                unstarImage.setPosition(starPos, 15);
                unstarImage.setSize(star_size, star_size);
                starPos = starPos + star_size + 5;
                g.addActor(unstarImage);
            }
    }


    /**
     * Level Clicked
     */
    public void onLevelClicked(final int level)
    {
        // prompt user to unlock levels
        int currentLevel = AppPreferences.getInstance().getCurrentLevel();
        // A level is playable when it is at or below the saved current level, which is the same
        // test show used to decide whether to build its cell unlocked.
        if (level <= currentLevel) // Unlocked level
        {
            SoundManager.getInstance().play("click");
            // Action to take after button clicked
            final GameState.Mode mode = GameState.Mode.SINGLE;
            SoundManager.getInstance().play("click");
            SoundManager.getInstance().stopMusic();


            // more animations
            SequenceAction action = Actions.sequence(
                    Actions.alpha(0f, 0.1f),
                    new Action()
                    {
                        @Override
                        public boolean act(float delta)

                        {
                            // Returning false keeps this action unfinished after game.startSingleHard is
                            // called.
                            game.startSingleHard(mode, null, false, "00000", level);
                            return false;
                        }
                    });

            stage.addAction(action);

            // Locked level
        }
        else
        {
            SoundManager.getInstance().play("warn");
            // Levels 9 to 12 cannot be bought; the dialog only says they must be won, and its
            // listener does nothing.
            if (level > 8) // no unlock option
            {
                final PopupDialog dialog = new PopupDialog(data, PopupDialog.Mood.ANGRY,
                        "You need to win previous level to unlock this level",
                        "Ok", new com.google.PopupListener()
                {
                    @Override
                    public void onClose()
                    {
                    }

                    @Override
                    public void onPositive()
                    {
                    }

                    @Override
                    public void onNegative()
                    {
                    }
                });
                stage.addActor(dialog);
            }

            else
            {
                // The cost comes from AppPreferences.sumScores, called with the saved current
                // level and the clicked level, and the same value is shown in both dialogs below.
                final int cost = AppPreferences.getInstance().sumScores(currentLevel, level);

                // Check if enough coins
                if (AppPreferences.getInstance().getCoins() < cost)
                {
                    // When coins fall short, the positive button opens the store, and its close
                    // callback refreshes the coin label the same way the cart button does.
                    final PopupDialog dialog = new PopupDialog(data, PopupDialog.Mood.ANGRY,
                            String.format("You either need to win previous levels or redeem %d coins to unlock this level", cost),
                            "Buy Coins", new com.google.PopupListener()
                    {
                        @Override
                        public void onClose()
                        {
                        }; // no action

                        @Override
                        public void onPositive()
                        {
                            stage.addActor(new ScreenSwitch(ScreenId.STORE_FROM_LEVEL, data, new Callback() {
                                @Override
                                public void onClose()
                                {
                                    coinsLabel.setText(AppPreferences.getInstance().getCoins() + "");
                                }
                            }));
                        }; // open the store

                        @Override
                        public void onNegative()
                        {
                        }; // nothing happens
                    });
                    stage.addActor(dialog);
                }

                else // prompt for coins
                {
                    final PopupDialog dialog = new PopupDialog(data, PopupDialog.Mood.ANGRY,
                            "You either need to win previous levels or redeem " + cost + " coins to unlock this level",
                            "Redeem Coins", new com.google.PopupListener() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onPositive()
                        {
                            // The dialog was only built when the coins were at least cost at that
                            // moment. Saving the clicked level as the current level unlocks it and
                            // every earlier level. restoreLevels then rebuilds cells 0 to level
                            // minus 1 in place, so the grid updates without leaving the screen.
                            int coinValue = AppPreferences.getInstance().getCoins();
                            int newCoin = coinValue - cost;
                            AppPreferences.getInstance().setCoins(newCoin);

                            // unlock Levels
                            AppPreferences.getInstance().saveCurrentLevel(level);

                            // update ui
                            coinsLabel.setText(AppPreferences.getInstance().getCoins() + "");

                            // unlock drawables
                            restoreLevels(level);
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                    stage.addActor(dialog);
                }

            }
        }
    }


    /**
     * Launches a game directly
     */
    public void launchGame(final GameState.Mode mode, final String board, final String level)
    {
        // The stage fades out just as in onLevelClicked, but this path passes the given board and
        // level strings and -1 as the level number.
        SequenceAction action = Actions.sequence(
                Actions.alpha(0f, 0.1f),
                new Action()
                {
                    @Override
                    public boolean act(float delta)
                    {
                        game.startSingleHard(mode, board, false, level, -1);
                        return false;
                    }
                });
        stage.addAction(action);
    }

}

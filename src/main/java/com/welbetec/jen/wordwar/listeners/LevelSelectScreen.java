/*
 * Builds a level-select screen on a scene2d stage with a banner and back button, a coin panel that
 * opens the store, and a four-column grid of twelve cells that fades in. Cells below the unlocked
 * count from GameProgress show the number, a face and stars, and the rest show a lock. Every cell
 * routes touches to onLevelPressed, which starts an open level or, for locked levels up to 8,
 * offers a coin redemption that rebuilds cells in place through unlockLevels. Leaving fades the
 * stage and then calls game.showMenu.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.PopupListener;
import com.google.Callback;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.GameScreen;
import com.welbetec.jen.wordwar.game.PopupDialog;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.welbetec.jen.wordwar.model.GameState;

public final class LevelSelectScreen extends GameScreen {
    Label coinLabel;
    int levelCount = 12;
    /**
     * Sized from levelCount because fields initialise in order. The cells are kept here so
     * unlockLevels can rebuild them in place.
     */
    Group[] levelButtons = new Group[levelCount];
    Group selectedLevel = null;
    /**
     * Y of the top grid row. show lowers it to 640 when GameProgress reports no banner shown, and
     * rows then step down by 200 (a 150 cell plus a 50 gap).
     */
    int gridTop = 680;
    int gridLeft = 30;
    int initialIndex = 0;
    int cellWidth = 150;
    int cellHeight = 150;
    /**
     * Shared layout cursor. The grid loop in show and buildLevelButton each place a cell at
     * (cursorX, cursorY) and then advance the cursor, so every pass must start from gridLeft and
     * gridTop and visit cells in index order.
     */
    int cursorX = gridLeft;
    int cursorY = gridTop;
    int cellGap = 50;


    Color whiteColor = new Color(1f, 1f, 1f, 1f);
    Color blackColor = new Color(0f, 0f, 0f, 1f);
    Label.LabelStyle whiteFont;
    Label.LabelStyle blackFont;
    Label.LabelStyle coinFont;
    
    // Cached layout values
    float worldWidth, worldHeight;
    float padX, padY, gapSize, bannerHeight, decorHeight;

    public LevelSelectScreen(WordWarGame wordWarGame) {
        super(wordWarGame);

        // Pre-initialize fonts
        whiteFont = new Label.LabelStyle(Assets.load().getFont(), this.whiteColor);
        blackFont = new Label.LabelStyle(Assets.load().getFont(), this.blackColor);
        coinFont = new Label.LabelStyle(Assets.load().getFont(), this.whiteColor);
        
        // Pre-calculate layout values
        worldWidth = 800;
        worldHeight = 1205;
        padX = 20;
        padY = 20;
        gapSize = 50;
        bannerHeight = 100;
        decorHeight = 50;
        
        // setScale changes the BitmapFont's own data, so it applies to every style and label
        // holding that same font object, not only coinFont.
        coinFont.font.getData().setScale(0.5f);
    }

    @Override
    public final void show() {
        super.show();
        game.gameScreen = null;
        WordWarGame.currentScreen = WordWarGame.ScreenId.LEVEL;
        Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true);
        // The cast expects the current input processor to be an InputMultiplexer. The back
        // listener is added to it rather than replacing it, so processors already in it keep
        // receiving input.
        InputMultiplexer input = (InputMultiplexer) Gdx.input.getInputProcessor();
        final InputAdapter backListener = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // 4 is the Android back key
                if (keycode == 4) {
                    // The listener removes itself before leaving, so the multiplexer doesn't
                    // collect one back listener per visit and a second press doesn't queue another
                    // exit.
                    input.removeProcessor(this);
                    returnToLevelSelect();
                    return true;
                }
                return super.keyDown(keycode);
            }
        };
        input.addProcessor(backListener);
        Gdx.input.setInputProcessor(input);
        // Without the banner the grid starts 40 units lower (640 instead of 680), and the coin box
        // below likewise moves down from 900 to 860.
        if(!GameProgress.getInstance().isBannerShown()) {
            gridTop = 640;
        }

        // Background
        Drawable storeBgRegion = Assets.load().getDrawable("store_bg");
        Image storeBg = new Image(storeBgRegion);
        storeBg.setPosition(0, 0);
        storeBg.setSize(worldWidth, worldHeight);

        Drawable blueBannerRegion = Assets.load().getDrawable("blue_banner");
        Image blueBanner = new Image(blueBannerRegion);
        Drawable backIconRegion = Assets.load().getDrawable("back-icon");
        Image backIcon = new Image(backIconRegion);

        Drawable storeDecorRegion = Assets.load().getDrawable("store_top_decor");
        Image storeDecor = new Image(storeDecorRegion);

        // Sizings
        blueBanner.setSize(worldWidth, bannerHeight);
        storeDecor.setSize(worldWidth, decorHeight);
        backIcon.setSize(86, 50);

        // Position
        backIcon.setPosition(padX, worldHeight - bannerHeight/2 - backIcon.getHeight()/2 + padY/2);
        // In the 1205-high world the back icon above sits at y 1140. The banner sits at 1115, so
        // its top reaches 1215, and the decor sits at 1075.
        blueBanner.setPosition(0, worldHeight-bannerHeight + padY/2);
        storeDecor.setPosition(0, worldHeight-bannerHeight-decorHeight + padY);
        Label levelTitle = new Label("LEVELS", this.whiteFont);
        levelTitle.setFontScale(1.5f);
        // The 1.5 scale is set before getPrefWidth, so the title is centred on its scaled width;
        // its y is 1205 − 50 − 20 = 1135.
        levelTitle.setPosition(worldWidth/2 - levelTitle.getPrefWidth()/2, worldHeight - bannerHeight/2 - padX);

        // Back Button
        backIcon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent actor, float x, float y, int pointer, int button) {
                SoundManager.getInstance().play("click");
                // The keyboard back listener is removed here too, since leaving by the icon would
                // otherwise leave it in the shared multiplexer.
                input.removeProcessor(backListener);
                returnToLevelSelect();
                return true;
            }
        });

        // Actors draw in the order they are added, so the full-screen background goes first and
        // the banner, decor, title and icon sit on top of it.
        stage.addActor(storeBg);
        stage.addActor(blueBanner);
        stage.addActor(storeDecor);
        stage.addActor(levelTitle);
        stage.addActor(backIcon);

        // Coins Panel
        Group coinBox = new Group();
        Drawable coinsRegion = Assets.load().getDrawable("coins_4x");
        Image coinIcon = new Image(coinsRegion);
        coinIcon.setSize(100, 150);
        Drawable coinLabelBgRegion = Assets.load().getDrawable("coin_label_bg");
        Image coinLabelBg = new Image(coinLabelBgRegion);
        coinLabelBg.setSize(300, 100);
        coinLabelBg.setPosition(50, 25);
        String s = String.valueOf(GameProgress.getInstance().getCoins());
        coinLabel = new Label(s, this.coinFont);
        coinLabel.setBounds(100, 25, 150, 100);
        coinLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
        Drawable cartRegion = Assets.load().getDrawable("cart");
        com.badlogic.gdx.scenes.scene2d.ui.Button cartIcon = new com.badlogic.gdx.scenes.scene2d.ui.Button(cartRegion);
        cartIcon.setSize(80, 80);
        cartIcon.setPosition(250, 35);
        // The store listener sits on the whole group, so a touch on any of its images, the label
        // or the cart button opens the store.
        coinBox.addListener(new CoinsButtonListener(this));
        coinBox.setSize(480, 150);
        coinBox.addActor(coinLabelBg);
        coinBox.addActor(coinIcon);
        coinBox.addActor(coinLabel);
        coinBox.addActor(cartIcon);
        if(!GameProgress.getInstance().isBannerShown()) {
            // x = 400 − 175 = 225; with a width of 480 the box spans x 225 to 705.
            coinBox.setPosition(worldWidth/2 - 175, 860);
        }
        else {
            coinBox.setPosition(worldWidth/2 - 175, 900);
        }
        stage.addActor(coinBox);

        // Create levels
        Group levelGrid = new Group();
        // Level n (index n − 1) counts as unlocked when n ≤ getMediumLevel, the same test
        // onLevelPressed uses.
        int unlockedCount = GameProgress.getInstance().getMediumLevel();
        cursorX = gridLeft;
        cursorY = gridTop;
        for (int i = 0; i < levelCount; i++) {
            Group cell = new Group();
            if (i < unlockedCount) {
                buildLevelButton(cell, i);
            } else {
                // locked
                TextureAtlas.AtlasRegion regionLock = Assets.load().getRegion("level_locked_bg");
                Image illustrationLock = new Image(regionLock);
                illustrationLock.setSize(cellWidth, cellHeight);
                cell.setPosition(cursorX, cursorY);
                // Four cells per row: after indexes 3, 7 and 11 the cursor returns to x 30 and
                // drops 200. Columns sit at x 30, 230, 430 and 630 (the last ends at 780 of 800),
                // and rows at y 680, 480 and 280.
                cursorX = (i+1)%4 == 0 ? gridLeft : (cursorX + cellWidth + cellGap);
                cursorY = (i+1)%4 == 0 ? cursorY - cellHeight - cellGap : cursorY;
                cell.addActor(illustrationLock);
                TextureAtlas.AtlasRegion regionLockIcon = Assets.load().getRegion("level_locked");
                TextureRegionDrawable lockedIconDrawable = new TextureRegionDrawable(regionLockIcon);
                Image illustrationLockIcon = new Image(lockedIconDrawable);
                illustrationLockIcon.setAlign(com.badlogic.gdx.utils.Align.center);
                // With integer division, 150/4 = 37, so the lock icon is 75 by 75 at (38, 38),
                // roughly centred in the 150 cell.
                illustrationLockIcon.setBounds(cellWidth/2 - cellWidth/4, cellHeight/2 - cellWidth/4, cellWidth/2, cellHeight/2);
                cell.addActor(illustrationLockIcon);
            }
            // Every cell, locked or not, gets a touch listener holding its own final 1-based level
            // number; onLevelPressed decides what the touch means.
            final int levelNumber = i + 1;
            cell.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent actor, float x, float y, int pointer, int button) {
                    onLevelPressed(levelNumber);
                    return true;
                }
            });
            levelButtons[i] = cell;
            levelGrid.addActor(cell);
        }
        // The grid starts fully transparent, and its sequence fades it to opaque over 0.4 s.
        levelGrid.getColor().a = 0;

        stage.addActor(levelGrid);

        levelGrid.addAction(Actions.sequence(Actions.alpha(1f, 0.4f), Actions.delay(0.3f), new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        }));

        // data is added last, so it is drawn above the grid. Because scene2d hit-tests children
        // from last to first, it also gets touches before the actors beneath it.
        stage.addActor(data);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
    }

    /**
     * Fades the stage's root to transparent and then calls game.showMenu. Both the back key and
     * the back icon come here.
     */
    public final void returnToLevelSelect() {
        // showMenu runs only as the last step of this queued sequence, after the 0.25 step,
        // not at once.
        SequenceAction action = Actions.sequence(Actions.alpha(0.0f, 0.25f), new Action() {
            @Override
            public boolean act(float delta) {
                game.showMenu();
                return true;
            }
        });
        stage.addAction(action);
    }

    /**
     * Rebuilds cells 0 to levelsToUnlock − 1 as unlocked, starting from the grid origin and going
     * in index order so the cursor gives each cell its original spot. show must have filled
     * levelButtons, and levelsToUnlock may not exceed levelCount (12).
     */
    public final void unlockLevels(int levelsToUnlock) {
        cursorX = gridLeft; cursorY = gridTop;
        for(int i=0;i<levelsToUnlock;i++) {
            Group fromStage = levelButtons[i];
            buildLevelButton(fromStage, i);
        }
    }

    private void buildLevelButton(Group cell, int i) {
        // clearChildren drops the lock images but keeps the cell's listeners, so the touch handler
        // added in show still reaches onLevelPressed after a rebuild.
        cell.clearChildren();
        TextureAtlas.AtlasRegion region = Assets.load().getRegion("level_unlocked");
        Image illustration = new Image(region);
        illustration.setSize(cellWidth, cellHeight);
        cell.setPosition(cursorX, cursorY);
        TextureAtlas.AtlasRegion laughRegion = Assets.load().getRegion("laugh_small");
        Image laugh = new Image(laughRegion);
        laugh.setSize(50, 50);
        // The face is centred horizontally (75 − 25 = 50) and raised to y 125, so its top half
        // pokes 25 units above the 150-high cell.
        laugh.setPosition(cellWidth / 2 - 25, cellHeight-25);
        cell.setPosition(cursorX, cursorY);
        cursorX = (i+1)%4 == 0 ? gridLeft : (cursorX + cellWidth + cellGap);
        cursorY = (i+1)%4 == 0 ? cursorY - cellHeight - cellGap : cursorY;
        Label levelLabel = new Label((i+1)+"", coinFont);
        levelLabel.setBounds(0,0, cellWidth, cellHeight);
        levelLabel.setAlignment(com.badlogic.gdx.utils.Align.center);
        cell.addActor(illustration);
        cell.addActor(levelLabel);
        cell.addActor(laugh);
        // A 15 margin on each side plus four 5 gaps leaves (150 − 50) / 5 = 20 per star. Stars sit
        // at x 15, 40, 65, 90 and 115 on y 15, so five end exactly at 135 and more than five would
        // run past the cell.
        int stars = GameProgress.getInstance().getStars(i+1);
        int width = 15;
        int space = 5;
        int totalSpace = width + width + (space*4);
        int starWidth = (cellWidth-totalSpace) / 5;
        int starPadding = width;
        if(stars!=0) {
            for(int j=1;j<=stars;j++) {
                Drawable regionStar = Assets.load().getDrawable("star_unfilled");
                Image starIcon = new Image(regionStar);
                starIcon.setPosition(starPadding, 15);
                starIcon.setSize(starWidth, starWidth);
                starPadding = space + starPadding + starWidth;
                cell.addActor(starIcon);
            }
        }
    }

    public final void onLevelPressed(int level) {
        // A level is open when its 1-based number is at most the stored unlocked count.
        int unlockedLevel = GameProgress.getInstance().getMediumLevel();
        boolean unlocked = level <= unlockedLevel;
        if (unlocked) {
            SoundManager.getInstance().play("click");
            GameState.Mode mode = GameState.Mode.SINGLE;
            SoundManager.getInstance().play("click");
            SoundManager.getInstance().stopMusic();
            // Music stops, then the stage fades out in 0.1 s before StartLevelAction starts the
            // level.
            SequenceAction action = Actions.sequence(Actions.alpha(0f, 0.1f), new StartLevelAction(this, mode, level));
            stage.addAction(action);
        } else {
            SoundManager.getInstance().play("warn");
            // Levels 9 to 12 can't be bought and only show a notice; levels up to 8 can be
            // redeemed with coins.
            if(level > 8) {
                PopupDialog popup = new PopupDialog(this.data, PopupDialog.Mood.ANGRY, "You need to win previous level to unlock this level", "Ok", new PopupListener() {
                    @Override public void onClose() { }
                    @Override public void onPositive() { }
                    @Override public void onNegative() { }
                });
                stage.addActor(popup);
            } else {
                // The price comes from sumScores over the current unlocked count and the tapped
                // level. It is final so the popup callbacks can read it.
                final int price = GameProgress.getInstance().sumScores(unlockedLevel, level);
                // With too few coins, the positive button opens the store and its close callback
                // refreshes coinLabel; nothing is unlocked on this path.
                if(GameProgress.getInstance().getCoins() < price) {
                    String str = String.format("You either need to win previous levels or redeem %d coins to unlock this level", price);
                    PopupDialog popup = new PopupDialog(this.data, PopupDialog.Mood.ANGRY, str, "Buy Coins", new PopupListener() {
                        @Override public void onClose() { }
                        @Override public void onPositive() {
                            stage.addActor(new ScreenSwitch(WordWarGame.ScreenId.STORE_FROM_LEVEL,data, new Callback() {
                                  @Override
                                  public void onClose() {
                                      coinLabel.setText(""+GameProgress.getInstance().getCoins());
                                  }
                             }));
                        }
                        @Override public void onNegative() { }
                    });
                    stage.addActor(popup);
                } else {
                    PopupDialog popup = new PopupDialog(this.data, PopupDialog.Mood.ANGRY, "You either need to win previous levels or redeem "+price+" coins to unlock this level", "Redeem Coins", new PopupListener() {
                        @Override public void onClose() { }
                        @Override public void onPositive() {
                           // Redeeming deducts the price, passes the tapped level to
                           // saveMediumLevel, refreshes the label and rebuilds the cells up to
                           // that level as unlocked. For example, with 3 unlocked, tapping 6
                           // rebuilds cells 1 to 6.
                           GameProgress.getInstance().setCoins(GameProgress.getInstance().getCoins()-price);
                           GameProgress.getInstance().saveMediumLevel(level);
                           coinLabel.setText(""+GameProgress.getInstance().getCoins());
                           unlockLevels(level);
                        }
                        @Override public void onNegative() { }
                    });
                    stage.addActor(popup);
                }
            }
        }
    }
}

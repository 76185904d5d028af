/*
 * Builds the main menu when the screen is shown and wires its controls. show() adds a back-key
 * handler to the current input multiplexer, then builds a bottom row of icon buttons, a logo, and
 * four menu images: newGameButton and quickPlayButton slide in at once, while singleButton and
 * twoPlayerButton wait off-screen. Tapping a band of newGameButton slides one option set in over
 * it, adds backButton and sets optionsOpen. hideOptions undoes all three, and the back key reads
 * optionsOpen to pick its branch. canShowRateUsPopUp reads rating preferences that RateUsListener
 * writes.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.Gdx;
import com.google.GameServices.GameType;
import com.google.Callback;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Main menu screen.
 */
public final class MainMenuScreen extends GameScreen {

	/**
	 * Built in show(); each show() call replaces it.
	 */
	private Image logo;

	/**
	 * True only between a newGameButton band tap and hideOptions; the back-key handler checks it
	 * first.
	 */
	private boolean	optionsOpen		= false;
	/**
	 * Y of every menu image. show() lowers it to 200 when no banner is shown, and quickPlayButton
	 * sits 200 above it.
	 */
	float	optionsY		= 225.0f;
	/**
	 * Y of the bottom icon row, lowered from 150 to 100 along with optionsY when no banner is
	 * shown.
	 */
	float	buttonRowY		= 150.0f;

	/**
	 * Not part of the root group; it is added straight to the stage only while an option set is
	 * open.
	 */
	Button	backButton;

	/**
	 * Slides in from x=850 on the right and goes back there in hideOptions.
	 */
	Image	singleButton;

	/**
	 * Starts at x=-750 and slides in from the left.
	 */
	Image	twoPlayerButton;

	Image	newGameButton;

	private Image	quickPlayButton;

	public MainMenuScreen(WordWarGame game) {
		super(game);
	}

	@Override
	public final void show () {
		super.show();
		WordWarGame.currentScreen = WordWarGame.ScreenId.MAIN_MENU;
		// Both rows move down together when no banner is shown, so the layout keeps its spacing.
		if (!AppPreferences.getInstance().isBannerShown()) {
			optionsY = 200f;
			buttonRowY = 100f;
		}
		game.gameScreen = null;

		Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true);
		// The cast throws ClassCastException unless the current processor is an InputMultiplexer.
		com.badlogic.gdx.InputMultiplexer inputProcessor = (com.badlogic.gdx.InputMultiplexer)Gdx.input.getInputProcessor();
		// addProcessor appends, so processors already in the multiplexer see each key before this
		// one.
		inputProcessor.addProcessor(new com.badlogic.gdx.InputAdapter() {
			@Override
			public boolean keyDown (int keycode) {
				// 4 is the back key
				if (keycode == 4) {
					// The back key is handled in priority order: close the open options, else
					// offer the rating dialog when eligible, else call Gdx.app.exit(). Every one of
					// these branches returns false.
					if (optionsOpen)
						hideOptions();
					else if (canShowRateUsPopUp()) {
						PopupDialog rateDialog = new PopupDialog(data, PopupDialog.Mood.SMILE,
								"Like the game? Could you take a moment to rate me?", "Yes", "Later", new RateUsListener(
										MainMenuScreen.this));
						stage.addActor(rateDialog);
					}
					else
						Gdx.app.exit();
					return false;
				}
				// InputAdapter returns false here, leaving other keys unhandled.
				return super.keyDown(keycode);
			}

		});
		Gdx.input.setInputProcessor(inputProcessor);

		// background
		Group background = Assets.getInstance().getBackground("mybackground");

		com.badlogic.gdx.scenes.scene2d.utils.Drawable soundUp = Assets.getInstance().getDrawable("sound-off");
		com.badlogic.gdx.scenes.scene2d.utils.Drawable soundDown = Assets.getInstance().getDrawable("sound-off");
		com.badlogic.gdx.scenes.scene2d.utils.Drawable soundChecked = Assets.getInstance().getDrawable("sound-on");

		// The third drawable is used while checked, so a checked button shows "sound-on".
		Button soundButton = new Button(soundUp, soundDown, soundChecked);
		soundButton.setPosition(100, buttonRowY);
		soundButton.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				AppPreferences.getInstance().toggleSound();
				// Returning false means this listener gets no touchUp, so the Button's own click
				// handling still toggles the checked look.
				return false;
			}
		});
		// setChecked fires a ChangeEvent, not an InputEvent, so this syncs the icon without
		// calling toggleSound.
		soundButton.setChecked(AppPreferences.getInstance().isSoundOn());

		soundUp = Assets.getInstance().getDrawable("leaderboard");
		soundDown = Assets.getInstance().getDrawable("leaderboard");
		soundChecked = Assets.getInstance().getDrawable("leaderboard");
		Button showLeaderboard = new Button(soundUp, soundDown, soundChecked);
		showLeaderboard.setPosition(205, buttonRowY);
		showLeaderboard.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.achievementService.showLeaderboards();
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("acheivements");
		soundDown = Assets.getInstance().getDrawable("acheivements");
		soundChecked = Assets.getInstance().getDrawable("acheivements");
		Button showAchievements = new Button(soundUp, soundDown, soundChecked);
		showAchievements.setPosition(310, buttonRowY);
		showAchievements.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.achievementService.showAchievements();
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("cart");
		soundDown = Assets.getInstance().getDrawable("cart");
		soundChecked = Assets.getInstance().getDrawable("cart");

		Button showWordPacks = new Button(soundUp, soundDown, soundChecked);
		// Only this icon is resized; the others keep the size their drawable gives.
		showWordPacks.setSize(64, 64);
		showWordPacks.setPosition(415, buttonRowY);
		showWordPacks.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				stage.addActor(new ScreenSwitch(WordWarGame.ScreenId.STORE_FROM_MAIN, data, new Callback() {

					@Override
					public void onClose () {
					}
				}));
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("share");
		soundDown = Assets.getInstance().getDrawable("share");
		soundChecked = Assets.getInstance().getDrawable("share");
		Button showShare = new Button(soundUp, soundDown, soundChecked);
		showShare.setPosition(520, buttonRowY);
		showShare.addListener(new InputListener() {
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.social.shareGame();
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("google_signout");
		soundDown = Assets.getInstance().getDrawable("google_signout");
		soundChecked = Assets.getInstance().getDrawable("google_signout");
		Button googleSignIn = new Button(soundUp, soundDown, soundChecked);
		googleSignIn.setPosition(625, buttonRowY);
		googleSignIn.addListener(new InputListener() {
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// Which dialog appears depends on the sign-in state at tap time; only the
				// signed-in branch plays the click.
				PopupDialog dialog;
				if (WordWarGame.social.isSignedIn()) {
					SoundManager.getInstance().play("click");
					dialog = new PopupDialog(data, PopupDialog.Mood.ANGRY, "Are you sure you want to sign out?", "Yes", "No",
							new com.google.PopupListener() {

								@Override
								public void onPositive () {
									WordWarGame.social.signOut();

								}

								@Override
								public void onNegative () {
								}

								@Override
								public void onClose () {
								}
							});
				}
				else {
					dialog = new PopupDialog(data, PopupDialog.Mood.SMILE, "You have already signed out.", "Ok",
							new com.google.PopupListener() {

								@Override
								public void onPositive () {
								}

								@Override
								public void onNegative () {
								}

								@Override
								public void onClose () {
								}
							});
				}
				stage.addActor(dialog);
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("back-icon");
		soundDown = Assets.getInstance().getDrawable("back-icon");
		soundChecked = Assets.getInstance().getDrawable("back-icon");
		backButton = new Button(soundUp, soundDown, soundChecked);
		backButton.setSize(86, 58);
		backButton.setPosition(700, buttonRowY);

		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion logoTexture = Assets.getInstance().getRegion("mainmenu_logo");
		logo = new Image(logoTexture);

		// Fixed position near the top; the logo gets no slide action.
		logo.setPosition(150, 555);

		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion singleButtonTexture = Assets.getInstance().getRegion("menu_opts_single");
		singleButton = new Image(singleButtonTexture);
		singleButton.setPosition(850, optionsY);

		singleButton.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

				// y is re-measured as getHeight() minus y, so the bands below count from the opposite
				// edge. With getHeight() of 175, a touch at y=150 becomes 25 and starts a normal game.
				y = singleButton.getHeight() - y;
				// Touches in the gap between bands, such as y=90 after the flip, do nothing but
				// are still consumed by returning true.
				if ((x >= 0) && (x <= 600)) {
					if ((y >= 0) && (y <= 75)) {
						startNormalGame();
					}
					else if ((y >= 100) && (y <= 175)) {
						startSavedGame();
					}
				}
				return true;
			}

		});

		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion twoPlayerButtonTexture = Assets.getInstance().getRegion("menu_opts_twoplayer");
		twoPlayerButton = new Image(twoPlayerButtonTexture);
		twoPlayerButton.setPosition(-750, optionsY);
		twoPlayerButton.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

				// The same flip gives three bands of 75 with 25-unit gaps: 0–75 opens the inbox,
				// 100–175 starts an auto-match, and 200–275 picks opponents.
				y = twoPlayerButton.getHeight() - y;
				if ((x >= 0) && (x <= 600)) {
					if ((y >= 0) && (y <= 75)) {
						SoundManager.getInstance().play("click");
						WordWarGame.social.showInbox();
					}
					else if ((y >= 100) && (y <= 175)) {
						SoundManager.getInstance().play("click");
						WordWarGame.social.startAutoMatch();
					}
					else if ((y >= 200) && (y <= 275)) {
						SoundManager.getInstance().play("click");
						WordWarGame.social.selectOpponents();
					}
				}
				return true;
			}

		});

		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion newGameButtonTexture = Assets.getInstance().getRegion("menu_opts_new");
		newGameButton = new Image(newGameButtonTexture);
		newGameButton.setPosition(-750, optionsY);
		newGameButton.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

				y = newGameButton.getHeight() - y;
				if ((x >= 0) && (x <= 600)) {
					// The flag is set before the band check, for any touch with x from 0 to 600.
					optionsOpen = true;
					if ((y >= 0) && (y <= 75)) {
						SoundManager.getInstance().play("click");
						// Only singleButton moves; newGameButton stays at x=100, and singleButton
						// covers it because it was added to root later.
						singleButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(100, optionsY, 0.25f, com.badlogic.gdx.math.Interpolation.fade));
						// backButton joins the stage only while an option set is open. hideOptions
						// calls backButton.remove() and clears the flag.
						stage.addActor(backButton);
					}
					else if ((y >= 100) && (y <= 175)) {
						SoundManager.getInstance().play("click");
						twoPlayerButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(100, optionsY, 0.25f, com.badlogic.gdx.math.Interpolation.fade));
						stage.addActor(backButton);
					}
				}
				return true;
			}

		});

		com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion quickWarTexture = Assets.getInstance().getRegion("quickplay");
		quickPlayButton = new Image(quickWarTexture);
		// Placed 200 above the option images, so with optionsY=225 it lands at y=425.
		quickPlayButton.setPosition(-750, optionsY + 200);
		quickPlayButton.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.social.showSummaryDialog(GameType.QUICK_GAME);
				return false;
			}

		});

		// Attached after every menu image is built, since hideOptions refers to singleButton and
		// twoPlayerButton.
		backButton.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				hideOptions();
				return false;
			}

		});

		// put all menu actors into one root group
		Group root = new Group();
		// Order of addition is draw order: later actors are drawn on top and take touches first,
		// so the option sets cover newGameButton.
		root.addActor(background);
		root.addActor(logo);
		root.addActor(quickPlayButton);
		root.addActor(newGameButton);
		root.addActor(singleButton);
		root.addActor(twoPlayerButton);
		root.addActor(soundButton);
		root.addActor(showLeaderboard);
		root.addActor(showAchievements);
		root.addActor(showWordPacks);
		root.addActor(showShare);
		root.addActor(googleSignIn);
		// root starts fully transparent; the entrance action below fades it in.
		root.getColor().a = 0;
		stage.addActor(root);

		// entrance action for the root group
		com.badlogic.gdx.scenes.scene2d.actions.AlphaAction pulseAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1f, 0.4f);
		com.badlogic.gdx.scenes.scene2d.actions.DelayAction waitAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f);
		com.badlogic.gdx.scenes.scene2d.Action doneAction = new com.badlogic.gdx.scenes.scene2d.Action() {

			@Override
			public boolean act (float delta) {
				return true;
			}
		};
		// The three actions run together in one parallel action; doneAction returns true on
		// its first frame.
		com.badlogic.gdx.scenes.scene2d.actions.ParallelAction myAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.badlogic.gdx.scenes.scene2d.actions.ParallelAction.class);
		myAction.addAction(pulseAction);
		myAction.addAction(waitAction);
		myAction.addAction(doneAction);

		// Both slide from x=-750 to x=100 in 0.25s while the root fades in.
		newGameButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(100, optionsY, 0.25f, com.badlogic.gdx.math.Interpolation.fade));
		quickPlayButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(100, optionsY + 200f, 0.25f, com.badlogic.gdx.math.Interpolation.fade));
		root.addAction(myAction);

	}

	/**
	 * The popup is offered only if the player never chose Yes. After "Later" it waits whole days;
	 * otherwise it needs at least two finished games.
	 */
	protected static boolean canShowRateUsPopUp () {
		if (!AppPreferences.getInstance().hasClickedRateYes()) {
			if (AppPreferences.getInstance().hasClickedRateLater()) {
				// whole days since the player chose to rate later
				long timeDifference = (System.currentTimeMillis() - AppPreferences.getInstance().getRateLaterTime())
						/ (1000 * 60 * 60 * 24);
				// Integer division floors the result: 1.9 days gives 1 and returns false, while 3
				// days gives 3 and returns true.
				return timeDifference >= 2;
			}
			else {
				return AppPreferences.getInstance().getGameOverCount() >= 2;
			}
		}
		return false;
	}

	@Override
	public final void hide () {
		super.hide();
	}

	protected final void hideOptions () {
		// Both option sets slide back off-screen before backButton is dropped, so the next back
		// key falls through to the rating or Gdx.app.exit() branch.
		singleButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(850, optionsY, 0.25f, com.badlogic.gdx.math.Interpolation.fade));
		// twoPlayerButton leaves to x=-850, slightly farther left than its starting x of -750.
		twoPlayerButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(-850, optionsY, 0.25f, com.badlogic.gdx.math.Interpolation.fade));
		backButton.remove();
		optionsOpen = false;
	}

	/**
	 * Static, so it uses only shared singletons and no screen state.
	 */
	protected static void startNormalGame () {
		SoundManager.getInstance().play("click");
		WordWarGame.social.showSummaryDialog(GameType.NORMAL_GAME);

	}

	protected static void startSavedGame () {
		SoundManager.getInstance().play("click");
		WordWarGame.social.showSummaryDialog(GameType.SAVED_GAME);
	}

	/**
	 * Fades the stage out first, then hands mode and both strings to game.startSingleHard, passing
	 * false and -1 for its other arguments.
	 */
	public final void startGameWith (final GameState.Mode mode, final String first, final String second) {
		SoundManager.getInstance().play("click");
		// The sequence runs the custom action only after the 0.1s fade to alpha 0 has finished.
		SequenceAction seqAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0f, .1f),
				new com.badlogic.gdx.scenes.scene2d.Action() {

					@Override
					public boolean act (float delta) {
						// Runs from an action on the stage root, not directly in the click handler.
						game.startSingleHard(mode, first, false, second, -1);
						// Returning true ends the action, so the game is started only once.
						return true;
					}
				});
		// stage.addAction attaches the sequence to the stage root, so the fade covers everything
		// on the stage, backButton and dialogs included.
		stage.addAction(seqAction);
	}

}

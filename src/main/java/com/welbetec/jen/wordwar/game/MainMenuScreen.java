package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a.m;
import com.badlogic.gdx.f.a.b.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f_2;
import com.google.e.b;
import com.google.t;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * Main menu screen.
 */
public final class MainMenuScreen extends GameScreen {

	private d logo;

	private boolean	optionsOpen		= false;
	float	optionsY		= 225.0f;
	float	buttonRowY		= 150.0f;

	a_2	backButton;

	d	singleButton;

	d	twoPlayerButton;

	d	newGameButton;

	private d	quickPlayButton;

	public MainMenuScreen(WordWarGame game) {
		super(game);
	}

	@Override
	public final void show () {
		super.show();
		WordWarGame.currentScreen = WordWarGame.ScreenId.MAIN_MENU;
		// Without the banner, the options row drops from 225 to 200 and the icon row from 150 to
		// 100; this must run before any actor below is positioned, since they all read these
		// fields.
		if (!AppPreferences.getInstance().isBannerShown()) {
			optionsY = 200f;
			buttonRowY = 100f;
		}
		game.pendingSetup = null;

		f_2.d.e();
		com.badlogic.gdx.j inputProcessor = (com.badlogic.gdx.j)f_2.d.f();
		inputProcessor.b(new com.badlogic.gdx.i() {
			@Override
			public boolean a (int keycode) {
				// 4 is the back key
				if (keycode == 4) {
					// The back key is handled in priority order: close the open options, else
					// offer the rating dialog when eligible, else call f_2.a.d(). Every one of
					// these branches returns false.
					if (optionsOpen)
						hideOptions();
					else if (canShowRateUsPopUp()) {
						PopupDialog rateDialog = new PopupDialog(data, PopupDialog.Mood.SMILE,
								"Like the game? Could you take a moment to rate me?", "Yes", "Later", new RateUsListener(
										MainMenuScreen.this));
						stage.a(rateDialog);
					}
					else
						f_2.a.d();
					return false;
				}
				return super.a(keycode);
			}

		});
		f_2.d.a(inputProcessor);

		// background
		e background = Assets.getInstance().getActor("mybackground");

		com.badlogic.gdx.f.a.c.f soundUp = Assets.getInstance().getDrawable("sound-off");
		com.badlogic.gdx.f.a.c.f soundDown = Assets.getInstance().getDrawable("sound-off");
		com.badlogic.gdx.f.a.c.f soundChecked = Assets.getInstance().getDrawable("sound-on");

		a_2 soundButton = new a_2(soundUp, soundDown, soundChecked);
		soundButton.a(100, buttonRowY);
		soundButton.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				AppPreferences.getInstance().toggleSound();
				return false;
			}
		});
		// The checked state follows the saved preference, so the icon shows "sound-on" only when
		// sound is enabled. The listener toggles the preference, not this state.
		soundButton.c(AppPreferences.getInstance().isSoundOn());

		soundUp = Assets.getInstance().getDrawable("leaderboard");
		soundDown = Assets.getInstance().getDrawable("leaderboard");
		soundChecked = Assets.getInstance().getDrawable("leaderboard");
		a_2 showLeaderboard = new a_2(soundUp, soundDown, soundChecked);
		showLeaderboard.a(205, buttonRowY);
		showLeaderboard.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.AchievementService.showLeaderboard();
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("acheivements");
		soundDown = Assets.getInstance().getDrawable("acheivements");
		soundChecked = Assets.getInstance().getDrawable("acheivements");
		a_2 showAchievements = new a_2(soundUp, soundDown, soundChecked);
		showAchievements.a(310, buttonRowY);
		showAchievements.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.AchievementService.showAchievements();
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("cart");
		soundDown = Assets.getInstance().getDrawable("cart");
		soundChecked = Assets.getInstance().getDrawable("cart");

		a_2 showWordPacks = new a_2(soundUp, soundDown, soundChecked);
		showWordPacks.c(64, 64);
		showWordPacks.a(415, buttonRowY);
		showWordPacks.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				stage.a(new ScreenSwitch(WordWarGame.ScreenId.STORE_FROM_MAIN, data, new t() {

					@Override
					public void c () {
					}
				}));
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("share");
		soundDown = Assets.getInstance().getDrawable("share");
		soundChecked = Assets.getInstance().getDrawable("share");
		a_2 showShare = new a_2(soundUp, soundDown, soundChecked);
		showShare.a(520, buttonRowY);
		showShare.a(new g() {
			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.AchievementService.share();
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("google_signout");
		soundDown = Assets.getInstance().getDrawable("google_signout");
		soundChecked = Assets.getInstance().getDrawable("google_signout");
		a_2 googleSignIn = new a_2(soundUp, soundDown, soundChecked);
		googleSignIn.a(625, buttonRowY);
		googleSignIn.a(new g() {
			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				PopupDialog dialog;
				if (WordWarGame.AchievementService.isSignedIn()) {
					SoundManager.getInstance().play("click");
					dialog = new PopupDialog(data, PopupDialog.Mood.ANGRY, "Are you sure you want to sign out?", "Yes", "No",
							new com.google.j() {

								@Override
								public void a () {
									WordWarGame.AchievementService.signOut();

								}

								@Override
								public void b () {
								}

								@Override
								public void c () {
								}
							});
				}
				else {
					dialog = new PopupDialog(data, PopupDialog.Mood.SMILE, "You have already signed out.", "Ok",
							new com.google.j() {

								@Override
								public void a () {
								}

								@Override
								public void b () {
								}

								@Override
								public void c () {
								}
							});
				}
				stage.a(dialog);
				return false;
			}
		});

		soundUp = Assets.getInstance().getDrawable("back-icon");
		soundDown = Assets.getInstance().getDrawable("back-icon");
		soundChecked = Assets.getInstance().getDrawable("back-icon");
		backButton = new a_2(soundUp, soundDown, soundChecked);
		backButton.c(86, 58);
		backButton.a(700, buttonRowY);

		com.badlogic.gdx.graphics.g2d.f.a_2 logoTexture = Assets.getInstance().getRegion("mainmenu_logo");
		logo = new d(logoTexture);

		logo.a(150, 555);

		com.badlogic.gdx.graphics.g2d.f.a_2 singleButtonTexture = Assets.getInstance().getRegion("menu_opts_single");
		singleButton = new d(singleButtonTexture);
		// The single-player options start off-screen to the right at x=850 and slide to x=100 only
		// when picked from the new-game options.
		singleButton.a(850, optionsY);

		singleButton.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {

				// y is re-measured as k() minus y, so the bands below count from the opposite
				// edge. With k() of 175, a touch at y=150 becomes 25 and starts a normal game.
				y = singleButton.k() - y;
				// Only x from 0 to 600 counts. Touches in the gap from 76 to 99 do nothing, but
				// the touch is still reported as handled.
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

		com.badlogic.gdx.graphics.g2d.f.a_2 twoPlayerButtonTexture = Assets.getInstance().getRegion("menu_opts_twoplayer");
		twoPlayerButton = new d(twoPlayerButtonTexture);
		// Starts off-screen to the left at -750. hideOptions sends it to -850, so after the first
		// close it rests further left than here.
		twoPlayerButton.a(-750, optionsY);
		twoPlayerButton.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {

				// Same flipped bands as the single-player options, with a third band from 200 to
				// 275 for invites.
				y = twoPlayerButton.k() - y;
				if ((x >= 0) && (x <= 600)) {
					if ((y >= 0) && (y <= 75)) {
						SoundManager.getInstance().play("click");
						WordWarGame.AchievementService.startLocalMatch();
					}
					else if ((y >= 100) && (y <= 175)) {
						SoundManager.getInstance().play("click");
						WordWarGame.AchievementService.startOnlineMatch();
					}
					else if ((y >= 200) && (y <= 275)) {
						SoundManager.getInstance().play("click");
						WordWarGame.AchievementService.startInviteMatch();
					}
				}
				return true;
			}

		});

		com.badlogic.gdx.graphics.g2d.f.a_2 newGameButtonTexture = Assets.getInstance().getRegion("menu_opts_new");
		newGameButton = new d(newGameButtonTexture);
		newGameButton.a(-750, optionsY);
		newGameButton.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {

				y = newGameButton.k() - y;
				if ((x >= 0) && (x <= 600)) {
					// optionsOpen becomes true for any x in range, before the y band is checked.
					optionsOpen = true;
					if ((y >= 0) && (y <= 75)) {
						SoundManager.getInstance().play("click");
						singleButton.a(com.badlogic.gdx.f.a.a.a_2.a(100, optionsY, 0.25f, com.badlogic.gdx.math.c.a));
						// backButton joins the stage only while an option set is open. hideOptions
						// calls backButton.a() and clears the flag.
						stage.a(backButton);
					}
					else if ((y >= 100) && (y <= 175)) {
						SoundManager.getInstance().play("click");
						twoPlayerButton.a(com.badlogic.gdx.f.a.a.a_2.a(100, optionsY, 0.25f, com.badlogic.gdx.math.c.a));
						stage.a(backButton);
					}
				}
				return true;
			}

		});

		com.badlogic.gdx.graphics.g2d.f.a_2 quickWarTexture = Assets.getInstance().getRegion("quickplay");
		quickPlayButton = new d(quickWarTexture);
		// Quick play sits 200 above the options row: 425 with the banner, 400 without.
		quickPlayButton.a(-750, optionsY + 200);
		quickPlayButton.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				WordWarGame.AchievementService.startGame(b.QUICK_GAME);
				return false;
			}

		});

		backButton.a(new g() {

			@Override
			public boolean a (f event, float x, float y, int pointer, int button) {
				SoundManager.getInstance().play("click");
				hideOptions();
				return false;
			}

		});

		// put all menu actors into one root group
		e root = new e();
		root.b(background);
		root.b(logo);
		root.b(quickPlayButton);
		root.b(newGameButton);
		root.b(singleButton);
		root.b(twoPlayerButton);
		root.b(soundButton);
		root.b(showLeaderboard);
		root.b(showAchievements);
		root.b(showWordPacks);
		root.b(showShare);
		root.b(googleSignIn);
		// root's x is forced to 0 so the fixed coordinates above are used as given.
		root.q().x = 0;
		stage.a(root);

		// entrance action for the root group
		com.badlogic.gdx.f.a.a.c pulseAction = com.badlogic.gdx.f.a.a.a_2.a(1f, 0.4f);
		com.badlogic.gdx.f.a.a.d waitAction = com.badlogic.gdx.f.a.a.a_2.a(0.5f);
		com.badlogic.gdx.f.a.a_2 doneAction = new com.badlogic.gdx.f.a.a_2() {

			@Override
			public boolean a (float delta) {
				return true;
			}
		};
		// The three actions are added to one sequence in this order; doneAction returns true on
		// its first frame.
		com.badlogic.gdx.f.a.a.g myAction = com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.g.class);
		myAction.a(pulseAction);
		myAction.a(waitAction);
		myAction.a(doneAction);

		// Both buttons slide from x=-750 to x=100 over 0.25 s. Quick play keeps its 200 offset
		// above the options row.
		newGameButton.a(com.badlogic.gdx.f.a.a.a_2.a(100, optionsY, 0.25f, com.badlogic.gdx.math.c.a));
		quickPlayButton.a(com.badlogic.gdx.f.a.a.a_2.a(100, optionsY + 200f, 0.25f, com.badlogic.gdx.math.c.a));
		root.a(myAction);

	}

	/**
	 * The rating dialog is never offered again after "Yes". After "Later" it needs two full days,
	 * otherwise at least two finished games.
	 */
	protected static boolean canShowRateUsPopUp () {
		if (!AppPreferences.getInstance().hasClickedRateYes()) {
			if (AppPreferences.getInstance().hasClickedRateLater()) {
				// whole days since the player chose to rate later
				long timeDifference = (System.currentTimeMillis() - AppPreferences.getInstance().getRateLaterTime())
						/ (1000 * 60 * 60 * 24);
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
		// key falls through to the rating or f_2.a.d() branch.
		singleButton.a(com.badlogic.gdx.f.a.a.a_2.a(850, optionsY, 0.25f, com.badlogic.gdx.math.c.a));
		twoPlayerButton.a(com.badlogic.gdx.f.a.a.a_2.a(-850, optionsY, 0.25f, com.badlogic.gdx.math.c.a));
		backButton.a();
		optionsOpen = false;
	}

	protected static void startNormalGame () {
		SoundManager.getInstance().play("click");
		WordWarGame.AchievementService.startGame(b.NORMAL_GAME);

	}

	protected static void startSavedGame () {
		SoundManager.getInstance().play("click");
		WordWarGame.AchievementService.startGame(b.SAVED_GAME);
	}

	public final void startGameWith (final GameState.Mode mode, final String first, final String second) {
		SoundManager.getInstance().play("click");
		m seqAction = com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.a(0f, .1f),
				new com.badlogic.gdx.f.a.a_2() {

					@Override
					public boolean a (float delta) {
						// Runs from an action on stage.d, not directly in the click handler.
						game.launch(mode, first, false, second, -1);
						return false;
					}
				});
		stage.d.a(seqAction);
	}

}

/*
 * Hosts the libGDX word game in one Android activity and connects it to the platform. onCreate
 * builds the game view with an optional bottom banner, starts in-app billing setup with an
 * inventory query, schedules a daily reminder alarm and asks for notification permission. Play
 * Games sign-in, leaderboards, achievements and turn-based matches share one GoogleApiClient;
 * their results arrive in onActivityResult and listener callbacks and funnel into handleMatch,
 * which starts the game only on this player's turn. Purchases go from launchPurchaseFlow through
 * specifyPurchaseDetails to the purchase listener, and verifyPurchase checks payloads against
 * values kept in AppPreferences. Facebook sharing stores a pending ShareAction, opens a session
 * and acts on that action once the session opens.
 */
package com.welbetec.jen.wordwar.core;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncTask;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.Callback;
import com.google.GameServices;
import com.google.GameServices.Achievement;
import com.google.GameServices.GameType;
import com.google.GameServices.Leaderboard;
import com.google.PlatformServices;
import com.google.ProductCatalog;
import com.google.ProductCatalog.ProductType;
import com.google.PurchaseCallback;
import com.google.ShareCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.plus.Plus;
import com.welbetec.jen.wordwar.R;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.billing.IabHelper;
import com.welbetec.jen.wordwar.billing.IabResult;
import com.welbetec.jen.wordwar.billing.Inventory;
import com.welbetec.jen.wordwar.billing.Purchase;
import com.welbetec.jen.wordwar.billing.SkuDetails;
import com.welbetec.jen.wordwar.core.WordMeaningDialog.DisplayType;
import com.welbetec.jen.wordwar.dictionary.DictionaryLookup;
import com.welbetec.jen.wordwar.model.GameState;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.persist.SavedGame;
import com.welbetec.jen.wordwar.factory.GameScreenFactory;
import com.welbetec.jen.wordwar.game.GameScreen;
import com.welbetec.jen.wordwar.database.WordDatabase;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Implements the Play Games connection, invitation and match-update listeners together with the
 * game's PlatformServices and GameServices interfaces, so one object serves ads, billing, sharing,
 * scores and matches.
 */
public class MainActivity extends AndroidApplication implements ConnectionCallbacks,
		OnConnectionFailedListener, OnInvitationReceivedListener,
		OnTurnBasedMatchUpdateReceivedListener, PlatformServices, GameServices {

	/**
	 * Created only when ads are not hidden at start-up; setBannerVisible adds it to rootLayout or
	 * removes it.
	 */
	Banner3D bannerAd;
	/**
	 * The dialog of the latest showMeaning call; a lookup result is written into it only while it
	 * is still showing.
	 */
	WordMeaningDialog meaningDialog;
	// One thread serves every meaning lookup.
	private final AsyncExecutor meaningExecutor = new AsyncExecutor(1);

	/**
	 * Holds the game view and, when shown, the banner at the bottom centre on top of it; it
	 * becomes the content view in onCreate.
	 */
	private RelativeLayout rootLayout;
	private RelativeLayout.LayoutParams bannerLayoutParams;

	// Client used to interact with Google APIs.
	GoogleApiClient googleApiClient;

	/*
	 * request codes we use when invoking an external activity
	 */
	public static final int RC_SIGN_IN = 11003;
	/**
	 * These codes let onActivityResult tell apart the inbox, player selection and sign-in results;
	 * RC_PURCHASE goes to the billing helper, which gets the first chance to claim any result.
	 */
	public static final int RC_INBOX = 11001;
	final static int RC_SELECT_PLAYERS = 11000;
	static final int RC_PURCHASE = 11002;
	static final int RC_NOTIFICATIONS = 11004;

	// the shared game
	WordWarGame wordWarGame;

	// the difficulty chooser of a quick, new or saved game
	DifficultyDialog summaryDialog;

	// Are we currently resolving a connection failure?
	private boolean resolvingConnectionFailure = false;

	// Are we in the process of signing in?
	private boolean signInClicked = false;

	// Whether the sign in flow starts automatically
	private boolean autoStartSignInFlow = true;

	// Turn based match instance
	public TurnBasedMatch currentMatch;

	// is it my turn?
	public boolean myTurn = false;

	// the turn data
	public SavedGame turnData;

	/**
	 * a callback to call after the outcome of a product purchase is known
	 * */
	private PurchaseCallback purchaseCallback = null;

	/**
	 * Set by requestShare and requestPictureShare before a Facebook action; the session, dialog
	 * and activity-result callbacks all report through it.
	 */
	ShareCallback shareCallback = null;

	/**
	 * Used once in onCreate to set the repeating reminder alarm.
	 */
	private AlarmManager alarmManager;

	// in-app billing
	IabHelper billingHelper;

	// Listener that's called when we finish querying the items we own
	IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		// Runs after the inventory query started in onCreate. A failed query or a disposed helper
		// ends it with nothing stored. For each catalogued product it records the store price and
		// availability, gathers owned consumables for one batch consume, and credits coins or
		// removes ads for verified purchases.
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (billingHelper == null || result.isFailure()) {
				return;
			}

			ArrayList<String> productIds = ProductCatalog.getProductIds();

			// consumable purchases, consumed all at once
			ArrayList<Purchase> purchases = new ArrayList<Purchase>();

			// Example: an owned consumable whose initiated flag is still set, with 100 coins and a
			// catalog reward of 50, leaves 150 coins and the flag cleared; the same product
			// without the flag is only consumed, not credited.
			for (String productId : productIds) {

				// store the latest details of the product
				SkuDetails skuDetail = inventory.skuMap.get(productId);
				if (skuDetail != null) {
					if (skuDetail.price != null) {
						AppPreferences.getInstance().saveStoreItem(productId, skuDetail.price);
					}

					if (skuDetail.sku != null) {
						AppPreferences.getInstance().markProductAvailable(productId);
					}
				}

				Purchase purchase = inventory.purchaseMap.get(productId);

				if (purchase != null) {

					// is this product consumable?
					if (ProductCatalog.getProductType(productId) == ProductType.CONSUMABLE) {
						purchases.add(purchase);

						// complete a purchase the user initiated earlier
						if (AppPreferences.getInstance().wasPurchaseInitiated(productId)) {
							AppPreferences.getInstance().setPurchaseInitiated(productId,
									false);

							// reward the user for this purchase
							if (verifyPurchase(purchase)) {
								AppPreferences.getInstance().setCoins(AppPreferences.getInstance().getCoins()
										+ ProductCatalog.getCoinReward(productId).intValue());
							}
						}
					}
					// is this product non-consumable?
					else if (ProductCatalog.getProductType(productId) == ProductType.NON_CONSUMABLE) {
						// Only the remove-ads product is acted on here; once verified it is
						// applied again on every start, and being non-consumable it never joins
						// the consume batch.
						if ("com.welbetec.jen.wordwar.removeads"
								.compareToIgnoreCase(productId) == 0) {
							if (verifyPurchase(purchase)) {
								AppPreferences.getInstance().removeAds();
							}
						}
					}
				}
			}

			// consume all the consumable items; Remove Ads must not be consumed
			if (purchases.size() > 0) {
				try {
					billingHelper.consumeAsync(purchases,
							consumeMultiFinishedListener);
				} catch (IllegalStateException ex) {
					// no need to alert user
				}
				return;
			}

		}
	};

	// callback when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		// Reports to purchaseCallback: FAILED when the helper is gone, the store reports a failure
		// or verification fails; SUCCESS for a verified consumable or non-consumable.
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			// Clearing the initiated flag here, whatever the outcome, keeps the next inventory
			// query from crediting this purchase a second time.
			if (purchase != null) {
				AppPreferences.getInstance()
						.setPurchaseInitiated(purchase.sku, false);
			}

			if (billingHelper == null) {
				if (purchaseCallback != null)
					purchaseCallback.onResult(PurchaseCallback.Outcome.FAILED);
				return;
			}

			if (result.isFailure()) {
				// alert on errors other than a purchase cancelled by the user
				// (1: cancelled on the store, -1005: cancelled in the helper)
				if (result.response != 1
						&& result.response != -1005) {
					// an item that is already owned (7) is consumed if it is consumable
					if (result.response == 7
							&& purchase != null
							&& ProductCatalog.getProductType(purchase.sku) == ProductType.CONSUMABLE) {
						try {
							billingHelper.consumeAsync(purchase,
									consumeFinishedListener);
						} catch (IllegalStateException ex) {
							// no need to alert user
						}
					}
					// The error dialog appears for every failure except the two cancellations,
					// including the already-owned case after its consume has been requested.
					showError(IabHelper.getResponseDesc(result.response));
				}
				if (purchaseCallback != null)
					purchaseCallback.onResult(PurchaseCallback.Outcome.FAILED);
				return;
			} else if (!verifyPurchase(purchase)) {
				showError("Sorry, Authenticity verification failed.");
				if (purchaseCallback != null)
					purchaseCallback.onResult(PurchaseCallback.Outcome.FAILED);
				return;
			} else if (ProductCatalog.getProductType(purchase.sku) == ProductType.CONSUMABLE) {
				// SUCCESS is reported before the consume request, so the caller learns the outcome
				// even if consuming fails.
				if (purchaseCallback != null)
					purchaseCallback.onResult(PurchaseCallback.Outcome.SUCCESS);

				// the purchase is complete, so this product can be consumed
				try {
					billingHelper.consumeAsync(purchase,
							consumeFinishedListener);
				} catch (IllegalStateException ex) {
					// no need to alert user
				}
			} else if (ProductCatalog.getProductType(purchase.sku) == ProductType.NON_CONSUMABLE) {
				if (purchaseCallback != null)
					purchaseCallback.onResult(PurchaseCallback.Outcome.SUCCESS);
			}
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Consume results are ignored; a product whose consume fails stays owned and is consumed
		// by the inventory query on a later start, without a second credit because its flag is
		// already cleared.
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
		}
	};

	// Called when multiple consumption is complete
	IabHelper.OnConsumeMultiFinishedListener consumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {

		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
		}
	};

	/**
	 * Maps each Achievement to its Play Games id from string resources; filled by
	 * initAchievementNames and read by unlock, increment and reveal.
	 */
	static HashMap<Achievement, String> achievementLevelNames;

	/**
	 * Created in onCreate with the activity context and exposed statically.
	 */
	public static WordDatabase gameStorage;

	/**
	 * Order matters here: appContext is set before initAchievementNames and isNetworkAvailable
	 * read it statically, the window feature and flags come before setContentView, and the banner
	 * layout params exist before setBannerVisible runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Static handle that lets static helpers such as verifyPurchase, getAccountEmail and
		// isNetworkAvailable reach a context.
		appContext = this;

		gameStorage = new WordDatabase(appContext);

		// Accelerometer, compass and wake lock are off; the screen stays on through the window
		// flag set below instead.
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = false;

		// set up android time and app related stuff
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		rootLayout = new RelativeLayout(this);

		// Android needs window features requested before content is set, and setContentView comes
		// later, once the game view and banner are in rootLayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		wordWarGame = new WordWarGame(this, this, new GameScreenFactory());
		// initializeForView returns the libGDX render view, which fills rootLayout beneath any
		// banner.
		View rootView = initializeForView(wordWarGame, config);

		rootLayout.addView(rootView);

		// startapp integration
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);

		// generate the names to achievement levels
		initAchievementNames();

		// With ads hidden, startAppAd and bannerAd stay null, and the null checks on startAppAd in
		// the lifecycle and ad methods rely on this.
		if (!AppPreferences.getInstance().shouldHideAds()) {
			startAppAd = new StartAppAd(this);

			bannerAd = new Banner3D(this);

			bannerLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			setBannerVisible(true); // display ad

		} else {
			// Keeps the stored banner state false when no banner is created.
			AppPreferences.getInstance().setBannerShown(false);
		}

		setContentView(rootLayout);

		// in-app billing setup
		String base64EncodedPublicKey = getResources().getString(
				R.string.billing_key);

		// The helper is built with the public key from resources; setup is asynchronous, and the
		// inventory query starts only once setup succeeds and the helper still exists.
		billingHelper = new IabHelper(this, base64EncodedPublicKey);

		billingHelper.enableDebugLogging(true);
		billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				// once set up, get an inventory of the items we own
				if (result.isSuccess() && billingHelper != null) {
					try {
						billingHelper
								.queryInventoryAsync(ProductCatalog.getProductIds(),
										inventoryListener);
					} catch (IllegalStateException ex) {
						// another operation is in progress
					}
				}
			}
		});

		// No session callback is given to the Facebook helper here; the share flows pass
		// sessionCallback when they open a session.
		uiLifecycleHelper = new UiLifecycleHelper(this, null);
		uiLifecycleHelper.onCreate(savedInstanceState);

		// schedule alarm for user notification
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// Records the time of this launch before the reminder alarm is scheduled.
		AppPreferences.getInstance().saveLastPlayedTime();

		// schedule user reminding
		Intent alarmIntent = new Intent(this, AlarmReceiver.class);

		// daily reminder
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		// Calendar.HOUR is the 12-hour field, so HOUR 8 with AM_PM set to PM gives 8:00 PM today;
		// seconds and milliseconds keep their current values.
		calendar.set(Calendar.HOUR, 8);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.AM_PM, Calendar.PM);

		// Request code 0 with FLAG_CANCEL_CURRENT replaces the pending intent from an earlier
		// launch, so repeated launches keep a single reminder; FLAG_IMMUTABLE gives the pending
		// intent the mutability flag that newer Android targets demand.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// RTC_WAKEUP fires at wall-clock time even while the device sleeps, then once every
		// INTERVAL_DAY after the first trigger.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				pendingIntent);
		// Android 13 and later show the reminder only with this permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				&& checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS }, RC_NOTIFICATIONS);
		}

	}

	/**
	 * Lifecycle calls are forwarded to the Facebook helper and, when ads are on, to the StartApp
	 * ad.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		uiLifecycleHelper.onPause();
		if (startAppAd != null) {
			startAppAd.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiLifecycleHelper.onResume();
		if (startAppAd != null) {
			startAppAd.onResume();
		}
	}

	/**
	 * Listeners are unregistered only while connected and before disconnecting; nulling the
	 * disposed billing helper makes late billing callbacks stop at their null checks.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiLifecycleHelper.onDestroy();
		if (googleApiClient != null && googleApiClient.isConnected()) {
			Games.Invitations.unregisterInvitationListener(googleApiClient);
			Games.TurnBasedMultiplayer
					.unregisterMatchUpdateListener(googleApiClient);
			googleApiClient.disconnect();
		}
		if (billingHelper != null) {
			billingHelper.dispose();
			billingHelper = null;
		}
	}

	@Override
	public boolean isSignedIn() {
		// False before the first signIn, since the client is only created there.
		return googleApiClient != null ? googleApiClient.isConnected() : false;
	}

	@Override
	public void signIn() {
		// A client still connecting from an earlier request is let go first.
		if (googleApiClient != null) {
			googleApiClient.disconnect();
		}

		// Each call builds a fresh client with the Plus login and Games scopes; the connection
		// outcome arrives in onConnected or onConnectionFailed.
		googleApiClient = new GoogleApiClient.Builder(this)

		.addConnectionCallbacks(this).addOnConnectionFailedListener(this)

				.addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN)

				// games
				.addApi(Games.API).addScope(Games.SCOPE_GAMES).build();

		// Tells the client to try a connection
		googleApiClient.connect();

		// Turns on the device-wide automatic sync setting as part of sign-in; enableAutoSync does
		// the same on its own.
		ContentResolver.setMasterSyncAutomatically(true);
	}

	/**
	 * Shows a long toast; signOut posts it to the UI thread, while the Play Games listeners call
	 * it directly.
	 */
	public void showToast(final String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onTurnBasedMatchReceived(TurnBasedMatch match) {

		String temp = "onTurnBasedMatchReceived " + match.getData().toString()
				+ " with status " + match.getStatus()
				+ " \nGameScreen.currentMatchID " + GameScreen.currentMatchId
				+ " \nmatch.getMatchId() " + match.getMatchId();

		// ignore matches other than the multiplayer game currently on screen
		if (wordWarGame.gameScreen != null) {

			if (wordWarGame.gameScreen.getGameModel().getMode() == GameState.Mode.SINGLE) {
				return;
			}
			if (wordWarGame.gameScreen.getGameModel().getMode() == GameState.Mode.MULYIPLAYER
					&& !GameScreen.currentMatchId.equalsIgnoreCase(match.getMatchId())) {
				return;
			}
		}

		if ((wordWarGame.gameScreen == null
				|| WordWarGame.currentScreen != WordWarGame.ScreenId.STORE_FROM_GAME)
				&& WordWarGame.popupState != WordWarGame.PopupState.SHOWN) {
			handleMatch(match, true, false);
		}
	}

	/**
	 * Only a toast; currentMatch is left as it is.
	 */
	@Override
	public void onTurnBasedMatchRemoved(String matchId) {
		showToast("A match was removed.");
	}

	@Override
	public void onInvitationReceived(Invitation invitation) {
		showToast("An invitation has arrived from "
				+ invitation.getInviter().getDisplayName()
				+ ". Please check your inbox.");
	}

	@Override
	public void onInvitationRemoved(String invitationId) {
		showToast("An invitation was removed.");
	}

	/**
	 * While a resolution runs, further failures are ignored; the flag takes the value
	 * resolveConnectionFailure returns and is cleared in onActivityResult when RC_SIGN_IN comes
	 * back.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// ignore if we are already resolving the connection failure
		if (!resolvingConnectionFailure) {

			resolvingConnectionFailure = com.google.example.games.basegameutils.BaseGameUtils
					.resolveConnectionFailure(this, googleApiClient, result, getString(R.string.signin_other_error));
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		showToast("Signed In..");

		// A hinted match replaces currentMatch and goes to handleMatch without refresh and without
		// the resume dialogs.
		if (connectionHint != null) {
			currentMatch = (TurnBasedMatch) connectionHint
					.getParcelable(Multiplayer.EXTRA_TURN_BASED_MATCH);
			// a match the app was started with
			if (currentMatch != null) {
				if (googleApiClient != null) {
					googleApiClient.isConnected();
				}

				handleMatch(currentMatch, false, false);
			}
		}

		// Listeners are registered on every connection, including reconnects after a suspension,
		// so match updates and invitations keep reaching this activity.
		if (googleApiClient != null && googleApiClient.isConnected()) {
			Games.Invitations.registerInvitationListener(googleApiClient,
					this);
		}
		if (googleApiClient != null && googleApiClient.isConnected()) {
			Games.TurnBasedMultiplayer.registerMatchUpdateListener(
					googleApiClient, this);
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// Attempts to re-establish the client connection
		googleApiClient.connect();
	}

	/**
	 * Leaves currentMatch during this player's turn, handing the turn to the participant chosen by
	 * getNextParticipantId2; on STATUS_OK it sets myTurn from the returned match and shows a
	 * message, otherwise handleStatusCode has already shown a warning.
	 */
	public void onLeaveClicked(View view) {

		String nextParticipantId = getNextParticipantId2();
		Games.TurnBasedMultiplayer
				.leaveMatchDuringTurn(googleApiClient, currentMatch.getMatchId(),
						nextParticipantId).setResultCallback(
						new ResultCallback() {

							@Override
							public void onResult(Result rawResult) {
								TurnBasedMultiplayer.LeaveMatchResult result = (TurnBasedMultiplayer.LeaveMatchResult) rawResult;

								TurnBasedMatch m = result.getMatch();
								boolean success = handleStatusCode(result.getStatus()
										.getStatusCode());

								if (success) {
									myTurn = (m.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN);
									showMessageDialog("Left",
											"You've left this match.");
								}
							}

						});
	}

	/**
	 * The progress dialog cannot be cancelled by the user; the match-creation callbacks dismiss it
	 * once a result arrives.
	 */
	void showCreatingGameDialog() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				progressDialog = new WordMeaningDialog(MainActivity.this, "Please wait", "",
						"Creating the game...", DisplayType.PROGRESS_DIALOG, "ok");
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
		});

	}

	/**
	 * Posted to the UI thread, so it can be called from Play Games result callbacks as well as
	 * from the UI.
	 */
	void showMessageDialog(final String moodOfDialog, final String content) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				WordMeaningDialog alert = new WordMeaningDialog(MainActivity.this, moodOfDialog, content,
						"", DisplayType.MESSAGE_DIALOG, "ok");
				alert.setCancelable(true);
				alert.show();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Pass on the activity result to the billing helper first
		if (billingHelper == null
				|| !billingHelper.handleActivityResult(requestCode, resultCode, intent)) {
			// not a billing result, so handle it ourselves

			// facebook
			super.onActivityResult(requestCode, resultCode, intent);
			uiLifecycleHelper.onActivityResult(requestCode, resultCode,
					intent, new FacebookDialog.Callback() {
						@Override
						public void onError(
								FacebookDialog.PendingCall pendingCall,
								Exception error, Bundle data) {
							String.format("Error: %s", error.toString());
						}

						@Override
						public void onComplete(
								FacebookDialog.PendingCall pendingCall,
								Bundle data) {
							// The completion gesture decides the share outcome: "post" reports
							// SUCCESS with a count of 1, "cancel" reports CANCELLED with 0, and
							// any other gesture reports nothing.
							String completionGesture = FacebookDialog
									.getNativeDialogCompletionGesture(data);

							if (completionGesture
									.compareToIgnoreCase("post") == 0) {
								shareCallback
										.onResult(
												ShareCallback.Outcome.SUCCESS,
												1);// post was successfully shared
							} else if (completionGesture
									.compareToIgnoreCase("cancel") == 0) {
								shareCallback
										.onResult(
												ShareCallback.Outcome.CANCELLED,
												0);// post is cancelled

							}
						}
					});

			// Returning from a sign-in resolution ends the resolving state either way; RESULT_OK
			// retries the connection on the existing client, and a cancel stays silent.
			if (requestCode == RC_SIGN_IN) {
				signInClicked = false;
				resolvingConnectionFailure = false;
				if (resultCode == RESULT_OK) {
					googleApiClient.connect();
				} else if (resultCode != RESULT_CANCELED) {
					switch (resultCode) {
					case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED:
						showError(getString(R.string.sign_in_failed));
						break;
					case GamesActivityResultCodes.RESULT_LICENSE_FAILED:
						showError(getString(R.string.license_failed));
						break;
					case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED:
						showError(getString(R.string.app_misconfigured));
						break;
					default:
						// For any other code, Play Services availability is checked; when that
						// yields an error dialog it is shown, otherwise a generic sign-in error
						// appears.
						int errorCode = GooglePlayServicesUtil
								.isGooglePlayServicesAvailable(this);
						Dialog errorDialog = GooglePlayServicesUtil
								.getErrorDialog(errorCode, this,
										requestCode, null);
						if (errorDialog == null) {
							// no way to recover
							showError(getString(R.string.signin_other_error));
						} else {
							errorDialog.show();
						}
						break;
					}
				}
			} else if (requestCode == RC_INBOX) {
				// Returning from the 'Select Match' dialog

				if (resultCode != Activity.RESULT_OK) {
					// user canceled
					return;
				}

				// isUserResumedMatch is true on this path, so handleMatch explains matches that
				// cannot be played now.
				TurnBasedMatch match = intent
						.getParcelableExtra(Multiplayer.EXTRA_TURN_BASED_MATCH);

				if (match != null) {
					handleMatch(match, false, true);
				}

			} else if (requestCode == RC_SELECT_PLAYERS) {
				// Returning from 'Select players' dialog
				if (resultCode != Activity.RESULT_OK)
					return; // user canceled

				// get the invitee list
				ArrayList<String> invitees = intent
						.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);

				// get auto-match criteria
				Bundle autoMatchCriteria = null;
				// Example: auto-match for one player gives min 1 and max 1, so the match gets one
				// auto-match slot; with no auto-match, min is 0 and the criteria stay null, so
				// only the invitees join.
				int minAutoMatchPlayers = intent.getIntExtra(
						Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
				int maxAutoMatchPlayers = intent.getIntExtra(
						Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);

				if (minAutoMatchPlayers > 0) {
					autoMatchCriteria = RoomConfig
							.createAutoMatchCriteria(minAutoMatchPlayers,
									maxAutoMatchPlayers, 0);
				} else {
					autoMatchCriteria = null;
				}

				// The config combines the chosen invitees with any auto-match slots; createMatch
				// answers asynchronously while the creating dialog is shown.
				TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder()
						.addInvitedPlayers(invitees)
						.setAutoMatchCriteria(autoMatchCriteria).build();

				// Create and start the match.
				Games.TurnBasedMultiplayer
						.createMatch(googleApiClient, tbmc).setResultCallback(
								new ResultCallback() {

									@Override
									public void onResult(Result rawResult) {
										TurnBasedMultiplayer.InitiateMatchResult result = (TurnBasedMultiplayer.InitiateMatchResult) rawResult;
										TurnBasedMatch m = result.getMatch();

										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												if (progressDialog != null
														&& progressDialog.isShowing()) {
													progressDialog.dismiss();
												}
											}

										});

										boolean success = handleStatusCode(result
												.getStatus().getStatusCode());

										if (success) {
											if (m == null) {
												showMessageDialog(
														"Sorry!",
														"Something went wrong.");
											} else if (m.getData() != null) {
												handleMatch(m, false, false);
											} else {
												// new match: take the first turn with a placeholder
												turnData = new SavedGame();
												// The "?" placeholder marks a match without a game
												// yet; handleMatch later turns it into a null start
												// state for the game.
												turnData.data = "?";

												currentMatch = m;

												String myParticipantId = m
														.getParticipantId(Games.Players
																.getCurrentPlayerId(googleApiClient));

												// The first turn goes to this player's own
												// participant id, so the match is stored while the
												// turn stays here; onUpdateMatchResult then sees
												// MY_TURN and starts the game through handleMatch.
												Games.TurnBasedMultiplayer
														.takeTurn(
																googleApiClient,
																m.getMatchId(),
																turnData.toBytes(),
																myParticipantId)
														.setResultCallback(
																new ResultCallback() {

																	@Override
																	public void onResult(
																			Result rawResult) {
																		TurnBasedMultiplayer.UpdateMatchResult result = (TurnBasedMultiplayer.UpdateMatchResult) rawResult;
																		onUpdateMatchResult(result);
																	}

																});
											}
										}
									}

								});

				// Shown after the request is sent; the result callback dismisses it on the UI
				// thread.
				showCreatingGameDialog();

			}
		}
	}

	/**
	 * Stores the match as currentMatch and acts on its status, then on its turn status. Only
	 * MY_TURN starts a game: the match data is decoded into turnData, which is kept for the next
	 * endTurn or finishMatch, and the multiplayer game starts on the UI thread. isUserResumedMatch
	 * decides whether the informational dialogs appear, and doRefresh is passed on to
	 * startMultiplayerGame.
	 */
	void handleMatch(TurnBasedMatch match, final boolean doRefresh,
			boolean isUserResumedMatch) {
		currentMatch = match;

		int status = match.getStatus();
		int turnStatus = match.getTurnStatus();

		// Canceled, expired and auto-matching matches stop here and leave turnData untouched, even
		// when the turn status is MY_TURN; a complete match falls through to the turn-status
		// switch.
		switch (status) {
		case TurnBasedMatch.MATCH_STATUS_CANCELED:

			if (isUserResumedMatch)
				showMessageDialog("Canceled!", "This game was canceled!");

			break;

		case TurnBasedMatch.MATCH_STATUS_EXPIRED:
			if (isUserResumedMatch)
				showMessageDialog("Expired!", "This game is expired!");

			break;

		case TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING:
			if (isUserResumedMatch) {
				showMessageDialog("Waiting for auto-match...",
						"We're still waiting for an automatch partner.");
			}
			break;

		case TurnBasedMatch.MATCH_STATUS_COMPLETE:
			if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE
					&& isUserResumedMatch) {
				showMessageDialog("Complete!", "This game is over.");
			}
			// a completed match is also handled by its turn status
		default:

			switch (turnStatus) {
			case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:

				turnData = SavedGame.fromBytes(currentMatch.getData());
				match.getStatus();
				myTurn = true;

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Example: data "?" from a freshly created match starts the game with null
						// data; any other data starts it from the saved state.
						if ("?".equals(turnData.data)) {
							wordWarGame.startMultiplayerGame(
									GameState.Mode.MULYIPLAYER, null, currentMatch.getMatchId(), doRefresh);
						} else {
							wordWarGame.startMultiplayerGame(
									GameState.Mode.MULYIPLAYER,
									turnData.data, currentMatch.getMatchId(), doRefresh);
						}
					}
				});
				return;

			case TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN:
				// The opponent-joined message appears only while this same match is on the game
				// screen in multiplayer mode; otherwise only a resumed match gets the wait
				// message.
				if (WordWarGame.currentScreen == WordWarGame.ScreenId.GAME
						&& GameScreen.gameModel != null
						&& GameScreen.gameModel.getMode() == GameState.Mode.MULYIPLAYER
						&& this.currentMatch.getMatchId().equalsIgnoreCase(GameScreen.currentMatchId)) {
					showMessageDialog("Info",
							"Your opponent has joined the game!");
				} else if (isUserResumedMatch) {
					showMessageDialog("Info",
							"Its opponent's turn. Please wait!");
				}
				break;
			case TurnBasedMatch.MATCH_TURN_STATUS_INVITED:
				if (isUserResumedMatch)
					showMessageDialog("Good inititative!",
							"Still waiting for invitations.\n\nBe patient!");
				break;
			default:
				break;
			}
			// Every turn status except MY_TURN clears turnData, so a later endTurn starts from a
			// new SavedGame.
			turnData = null;
			break;
		}
	}

	/**
	 * Picks who plays next by list position: the participant after this player, or, past the end,
	 * the first participant when no auto-match slot is open and null otherwise so the service
	 * fills the slot. Example with ids [p1, p2]: p1 gets p2; p2 reaches index 2, past the end, so
	 * it gets p1 with zero slots and null with one open.
	 */
	private String getNextParticipantId2() {
		String playerId = Games.Players
				.getCurrentPlayerId(googleApiClient);
		String myParticipantId = currentMatch.getParticipantId(playerId);

		ArrayList<String> participantIds = currentMatch.getParticipantIds();

		int desiredIndex = -1;

		for (int i = 0; i < participantIds.size(); i++) {
			if (participantIds.get(i).equals(myParticipantId)) {
				desiredIndex = i + 1;
			}
		}

		if (desiredIndex < participantIds.size()) {
			return participantIds.get(desiredIndex);
		}

		if (currentMatch.getAvailableAutoMatchSlots() <= 0) {
			// You've run out of automatch slots, so we start over.
			return participantIds.get(0);
		} else {
			// You have not yet fully automatched, so null will find a new
			// person to play against.
			return null;
		}

	}

	/**
	 * Returns true only for STATUS_OK; each other code shows a warning dialog from a string
	 * resource and returns false, and unlisted codes get the unexpected-status text.
	 */
	private boolean handleStatusCode(int statusCode) {
		String toastMessage;

		switch (statusCode) {
		case GamesStatusCodes.STATUS_MATCH_ERROR_LOCALLY_MODIFIED:
			showWarning(R.string.match_error_locally_modified);
			break;
		case GamesStatusCodes.STATUS_OK:
			return true;
		case GamesStatusCodes.STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER:
			showWarning(R.string.status_multiplayer_error_not_trusted_tester);
			break;
		case GamesStatusCodes.STATUS_MATCH_ERROR_ALREADY_REMATCHED:
			showWarning(R.string.match_error_already_rematched);
			break;
		case GamesStatusCodes.STATUS_MATCH_ERROR_INACTIVE_MATCH:
			showWarning(R.string.match_error_inactive_match);
			break;
		case GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_FAILED:
			showWarning(R.string.network_error_operation_failed);
			break;
		case GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED:
			showWarning(R.string.client_reconnect_required);
			break;
		case GamesStatusCodes.STATUS_INTERNAL_ERROR:
			showWarning(R.string.internal_error);
			break;
		case GamesStatusCodes.STATUS_NETWORK_ERROR_OPERATION_DEFERRED:
			showWarning(R.string.check_netconnection);
			break;
		default:
			showWarning(R.string.unexpected_status);

			toastMessage = "Did not have warning or string to deal with: "
					+ statusCode;
			break;
		}

		return false;
	}

	/**
	 * Shared by the takeTurn and finishMatch callbacks. currentMatch is replaced by the returned
	 * match even when that is null. After STATUS_OK, myTurn follows the match's turn status, and
	 * when the turn is this player's, handleMatch starts or resumes the game.
	 */
	public void onUpdateMatchResult(
			TurnBasedMultiplayer.UpdateMatchResult result) {

		currentMatch = result.getMatch();
		TurnBasedMatch match = currentMatch;// can be null

		if (match == null) {
			return;
		}

		match.canRematch();

		boolean success = handleStatusCode(result.getStatus().getStatusCode());
		if (success) {
			myTurn = (match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN);
		} else {
			return;
		}

		if (myTurn) {
			handleMatch(match, false, false);
			return;
		}
	}

	private void showWarning(int errorMessage) {
		showMessageDialog("Warning",
				getResources().getString(errorMessage));
	}

	/**
	 * Submits matchData as this player's turn and passes play to the next participant. Without
	 * sign-in it starts signing in and this turn is not sent. The counter grows by one, so a
	 * decoded counter of 3 is sent as 4, and a null turnData starts from a new SavedGame.
	 */
	@Override
	public void endTurn(String matchData) {

		if (!isSignedIn()) {
			signIn();
			return;
		}

		String nextParticipantId = getNextParticipantId2();

		if (turnData == null)
			turnData = new SavedGame();
		turnData.turnCounter = (turnData.turnCounter + 1);
		turnData.data = matchData;

		// Submit your turn
		Games.TurnBasedMultiplayer
				.takeTurn(googleApiClient, currentMatch.getMatchId(),
						turnData.toBytes(), nextParticipantId)
				.setResultCallback(new ResultCallback() {

					@Override
					public void onResult(Result rawResult) {
						TurnBasedMultiplayer.UpdateMatchResult result = (TurnBasedMultiplayer.UpdateMatchResult) rawResult;
						onUpdateMatchResult(result);
					}

				});

		// Clearing here does not change the sent turn, since toBytes already ran when takeTurn was
		// called; the next MY_TURN in handleMatch decodes a fresh turnData.
		turnData = null;
	}

	/**
	 * Ends currentMatch with matchData and a result for both participants, and does nothing
	 * without sign-in. Both results come from matchResult with the two scores swapped, so a win
	 * for one side is a loss for the other and a tie is a tie for both.
	 */
	@Override
	public void finishMatch(String matchData) {
		if (!isSignedIn()) {
			return;
		}

		if (turnData == null)
			turnData = new SavedGame();

		turnData.turnCounter = (turnData.turnCounter + 1);
		turnData.data = matchData;

		String temp = "onFinishClicked() playerId " + currentMatch.getParticipantIds().get(0)
				+ " myOponentId " + currentMatch.getParticipantIds().get(1);

		// only applicable to a two player game: this device's participant against the other one, by
		// the finished game's scores (score is this player's, bonus the opponent's)
		String myParticipantId = currentMatch.getParticipantId(Games.Players.getCurrentPlayerId(googleApiClient));
		// The opponent is whichever of the first two participant ids is not this player: index 1
		// when index 0 is this player, otherwise index 0.
		String myOpponentId = currentMatch.getParticipantIds().get(currentMatch.getParticipantIds().get(0).equals(myParticipantId) ? 1 : 0);
		int myScore = GameScreen.gameModel.getScore(), opponentScore = GameScreen.gameModel.getBonusScore();
		ParticipantResult playerResult = matchResult(myParticipantId, myScore, opponentScore);
		ParticipantResult myOpponentResult = matchResult(myOpponentId, opponentScore, myScore);

		// Finish the game
		Games.TurnBasedMultiplayer.finishMatch(googleApiClient,
				currentMatch.getMatchId(), turnData.toBytes(), myOpponentResult,
				playerResult).setResultCallback(new ResultCallback() {

			@Override
			public void onResult(Result rawResult) {
				TurnBasedMultiplayer.UpdateMatchResult result = (TurnBasedMultiplayer.UpdateMatchResult) rawResult;

				onUpdateMatchResult(result);
			}
		});
		myTurn = false;


	}

	/** A participant's result and placing by their points against the other participant's. */
	private static ParticipantResult matchResult(String participantId, int points, int otherPoints) {
		// Example: 10 points against 7 gives WIN with placing 1, 7 against 10 gives LOSS with
		// placing 2, and 8 against 8 gives TIE with placing 1 for both.
		return new ParticipantResult(participantId, points > otherPoints ? ParticipantResult.MATCH_RESULT_WIN
				: points < otherPoints ? ParticipantResult.MATCH_RESULT_LOSS : ParticipantResult.MATCH_RESULT_TIE,
				points < otherPoints ? 2 : 1);
	}

	@Override
	public void selectOpponents() {
		if (!isSignedIn()) {
			signIn();
			return;
		}

		// Min and max of 1 ask for exactly one opponent, and true allows auto-match in place of an
		// invited friend; the choice returns to onActivityResult under RC_SELECT_PLAYERS.
		Intent intent = Games.TurnBasedMultiplayer
				.getSelectOpponentsIntent(googleApiClient, 1, 1, true);
		startActivityForResult(intent, RC_SELECT_PLAYERS);
	}

	@Override
	public void showInbox() {
		if (!isSignedIn()) {
			signIn();
			return;
		}
		// launch the intent to show the invitation inbox
		Intent intent = Games.TurnBasedMultiplayer
				.getInboxIntent(googleApiClient);
		// The chosen match returns to onActivityResult under RC_INBOX.
		startActivityForResult(intent, RC_INBOX);
	}

	@Override
	public void enableAutoSync() {
		ContentResolver.setMasterSyncAutomatically(true);
	}

	@Override
	public void signOut() {
		// Does nothing unless connected; as in onDestroy, the listeners are removed before
		// disconnecting, and the toast is posted to the UI thread.
		if (googleApiClient != null && googleApiClient.isConnected()) {
			Games.signOut(googleApiClient);
			Games.Invitations.unregisterInvitationListener(googleApiClient);
			Games.TurnBasedMultiplayer
					.unregisterMatchUpdateListener(googleApiClient);
			googleApiClient.disconnect();

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showToast("Signed Out..");
				}
			});
		}

	}

	@Override
	public void showInterstitialAd() {

		if (AppPreferences.getInstance().shouldHideAds() == false) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (startAppAd != null) {
						startAppAd.showAd();
						// After an ad is shown, the next one is loaded in automatic mode for the
						// following call.
						startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
					}
				}
			});
		}

	}

	@Override
	public void setBannerVisible(final boolean visible) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Showing the banner needs ads enabled and a network; failing either, the banner
				// is removed and the stored state becomes false.
				if (visible == true) {
					// shown only when ads are not hidden and a network is available
					if (AppPreferences.getInstance().shouldHideAds() == false
							&& isNetworkAvailable()) {
						rootLayout.addView(bannerAd, bannerLayoutParams);
						AppPreferences.getInstance().setBannerShown(true);
					} else {
						AppPreferences.getInstance().setBannerShown(false);
						rootLayout.removeView(bannerAd);
					}
				} else {
					AppPreferences.getInstance().setBannerShown(false);
					rootLayout.removeView(bannerAd);
				}
			}
		});
	}

	@Override
	public void rateApp() {
		// Opens the game's store page with ACTION_VIEW, in whichever app handles that address.
		Intent marketIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.welbetec.jen.wordwar"));
		startActivity(marketIntent);
	}

	@Override
	public void submitScore(final Leaderboard board, final long score) {
		// Does nothing while signed out. The board picks a leaderboard id from resources, and an
		// unmapped board throws InvalidParameterException.
		if (isSignedIn()) {
			String leaderboardId = null;
			switch (board) {
			case SINGLE_PLAYER_POINTS:
				leaderboardId = getResources().getString(
						R.string.leaderboard_single_player_points);
				break;

			case MULTI_PLAYER_POINTS:
				leaderboardId = getResources().getString(
						R.string.leaderboard_multi_player_points);
				break;

			case COINS:
				leaderboardId = getResources().getString(
						R.string.leaderboard_coins);
				break;

			default:
				break;
			}

			if (leaderboardId == null) {
				throw new InvalidParameterException();
			}

			// Final copy of the id for use inside the callback.
			final String b = leaderboardId;
			// submit the score once the current score has loaded
			Games.Leaderboards
					.loadCurrentPlayerLeaderboardScore(googleApiClient,
							leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME,
							LeaderboardVariant.COLLECTION_PUBLIC)
					.setResultCallback(new ResultCallback() {

						@Override
						public void onResult(Result rawResult) {
							Leaderboards.LoadPlayerScoreResult result = (Leaderboards.LoadPlayerScoreResult) rawResult;

							// The score is submitted only after loading the player's current
							// all-time public score returns STATUS_OK; a failed load drops the
							// submission without a message.
							if (result != null) {
								if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
									Games.Leaderboards.submitScore(googleApiClient, b, score);
								}
							}
						}
					});

		} // signed in

	}

	@Override
	public void showLeaderboards() {
		if (isSignedIn()) {
			// Request code 0 matches none of the branches in onActivityResult, so returning from
			// this screen triggers nothing there.
			startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(googleApiClient),
					0);
		} else {
			signIn();
		}
	}

	@Override
	public void showAchievements() {
		if (isSignedIn()) {
			startActivityForResult(
					Games.Achievements.getAchievementsIntent(googleApiClient), 0);
		} else {
			signIn();
		}
	}

	@Override
	public void startAutoMatch() {
		// Creates a match with one random opponent and no invitees, showing the creating dialog
		// until the callback arrives; the callback works like the RC_SELECT_PLAYERS one: a match
		// with data goes to handleMatch, a new one gets a "?" first turn to this player.
		if (isSignedIn()) {

			// Auto-match criteria to invite one random automatch opponent.
			Bundle am = RoomConfig.createAutoMatchCriteria(1, 1, 0);

			// Build the match config
			TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder()
					.setAutoMatchCriteria(am).build();

			showCreatingGameDialog();

			ResultCallback cb = new ResultCallback() {

				@Override
				public void onResult(Result rawResult) {
					TurnBasedMultiplayer.InitiateMatchResult result = (TurnBasedMultiplayer.InitiateMatchResult) rawResult;
					TurnBasedMatch m = result.getMatch();

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (progressDialog != null
									&& progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}

					});

					boolean success = handleStatusCode(result.getStatus()
							.getStatusCode());

					if (success) {
						if (m == null) {
							showMessageDialog("Sorry!",
									"Something went wrong.");
						} else if (m.getData() != null) {
							handleMatch(m, false, false);
						} else {
							// new match: take the first turn with a placeholder
							turnData = new SavedGame();
							turnData.data = "?";

							currentMatch = m;

							String myParticipantId = m
									.getParticipantId(Games.Players
											.getCurrentPlayerId(googleApiClient));

							Games.TurnBasedMultiplayer
									.takeTurn(googleApiClient,
											m.getMatchId(), turnData.toBytes(),
											myParticipantId)
									.setResultCallback(new ResultCallback() {
										@Override
										public void onResult(Result rawResult) {
											TurnBasedMultiplayer.UpdateMatchResult result = (TurnBasedMultiplayer.UpdateMatchResult) rawResult;
											onUpdateMatchResult(result);
										}
									});
						}
					}
				}

			};

			Games.TurnBasedMultiplayer.createMatch(googleApiClient, tbmc)
					.setResultCallback(cb);

		} else {

			signIn();
		}

	}

	// Facebook UI lifecycle
	private UiLifecycleHelper uiLifecycleHelper;

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the active Facebook session into the bundle and lets the Facebook helper store its
		// own state.
		super.onSaveInstanceState(outState);

		Session.saveSession(Session.getActiveSession(), outState);
		uiLifecycleHelper.onSaveInstanceState(outState);
	}

	/**
	 * Verifies the developer payload of a purchase.
	 **/
	static boolean verifyPurchase(Purchase purchase) {

		// Compares the purchase's developer payload, ignoring case, with an expected value: for
		// consumables the payload saved under the product id at launch, for non-consumables the
		// name of the device's first Google account. A null on either side makes the purchase not
		// authentic.
		String payLoad = null;
		String productId = null;
		payLoad = purchase.developerPayload;
		productId = purchase.sku;
		String storedPayLoad = AppPreferences.getInstance().loadPreference(productId);

		// a non-consumable must be owned by the account it was purchased with
		if (ProductCatalog.getProductType(productId) == ProductType.NON_CONSUMABLE) {
			storedPayLoad = getAccountEmail(appContext);
		}

		boolean isPurchaseAuthentic = storedPayLoad != null
				&& payLoad != null
				&& storedPayLoad.compareToIgnoreCase(payLoad) == 0;

		return isPurchaseAuthentic;
	}

	private static String getAccountEmail(Context context) {

		// Returns the name of the first account of type com.google, or null when the device has
		// none.
		Account[] accounts = AccountManager.get(context).getAccountsByType(
				"com.google");
		Account account = null;
		if (accounts.length > 0) {
			account = accounts[0];
		}

		return account == null ? null : account.name;
	}

	void showError(String message) {
		// Builds the dialog on the calling thread, unlike showMessageDialog, so callers need to be
		// on the UI thread.
		WordMeaningDialog alert = new WordMeaningDialog(MainActivity.this, "Error", message, "",
				DisplayType.MESSAGE_DIALOG, "ok");
		alert.setCancelable(true);
		alert.show();
	}

	@Override
	public void launchPurchaseFlow(final String productId,
			final PurchaseCallback callback) {

		// Runs on the UI thread: stores the callback the purchase listener reports to, then starts
		// the purchase only when the helper reports subscription support, otherwise reports FAILED
		// at once.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				purchaseCallback = callback;

				// check for support
				if (billingHelper.subscriptionsSupported()) {
					specifyPurchaseDetails(productId);
				} else {
					showError("Sorry, Subscriptions are not supported on your device yet.");
					if (purchaseCallback != null)
						purchaseCallback.onResult(PurchaseCallback.Outcome.FAILED);
				}
			}
		});
	}

	void specifyPurchaseDetails(String product_id) {

		// Chooses the developer payload, marks the purchase as initiated, launches the store flow
		// and saves the payload under the product id for verifyPurchase. Non-consumables use the
		// account name, consumables a fresh random 36-character string.
		String payload;

		if (ProductCatalog.getProductType(product_id) == ProductType.NON_CONSUMABLE) {
			// the developer payload is the account of the owner of the item
			payload = getAccountEmail(appContext);
		} else {
			RandomStringGenerator r = new RandomStringGenerator();
			// Each nextString call refills the buffer, so the printed string and the stored
			// payload are two separate draws.
			System.out.println("RandomString>>>>" + r.nextString());
			payload = r.nextString();
		}

		try {

			// set a flag that says that transaction is in progress.
			AppPreferences.getInstance().setPurchaseInitiated(product_id, true);

			billingHelper.launchPurchaseFlow(MainActivity.this,
					product_id, RC_PURCHASE, purchaseFinishedListener, payload);

			// keep the payload to verify the purchase later
			AppPreferences.getInstance().savePreference(product_id, payload);

		} catch (IllegalStateException ex) {
			// another purchase is still in progress
			AppPreferences.getInstance().setPurchaseInitiated(product_id,
					false);

			showError("Sorry, another transaction is in progress. Please try again later.");
			if (purchaseCallback != null)
				purchaseCallback.onResult(PurchaseCallback.Outcome.FAILED);

		} catch (Exception ex) {
			showError("Sorry, unkown error occured. Please try again later.");

			AppPreferences.getInstance().setPurchaseInitiated(product_id,
					false);
		}
	}

	// generates the developer payload of consumable purchases
	public final class RandomStringGenerator {
		/**
		 * Points at ALPHABET, whose 36 symbols are digits and lowercase letters.
		 */
		private final char[] symbols;

		private final Random random = new Random();

		/**
		 * Reused by every nextString call, whose result is copied into a new String.
		 */
		private final char[] buf;

		public RandomStringGenerator() {
			this.symbols = ALPHABET;
			buf = new char[36];
		}

		/**
		 * Each of the 36 positions gets one symbol picked by random.nextInt(36), so every symbol
		 * is equally likely at every position.
		 */
		public String nextString() {
			for (int idx = 0; idx < buf.length; ++idx)
				buf[idx] = symbols[random.nextInt(symbols.length)];
			return new String(buf);
		}
	}

	private static final char[] ALPHABET;
	static {
		// Indexes 0 to 9 hold '0' to '9' and 10 to 35 hold 'a' to 'z'; for example index 10 gives
		// 'a' + 0 = 'a' and index 35 gives 'z'.
		ALPHABET = new char[36];
		for (int i = 0; i < 10; i++)
			ALPHABET[i] = (char) ('0' + i);
		for (int i = 10; i < 36; i++)
			ALPHABET[i] = (char) ('a' + i - 10);
	}

	// Facebook code

	private final class SessionStatusCallback implements Session.StatusCallback {

		private SessionStatusCallback() {
		}

		/**
		 * Runs on session state changes. An error drops the pending action and reports CANCELLED;
		 * once the session is open, the pending ShareAction runs once and is reset to NONE, so
		 * later state changes do nothing.
		 */
		@Override
		public void call(Session session, final SessionState state,
				Exception exception) {
			if (exception != null) {

				showToast(exception.getMessage());

				shareAction = ShareAction.NONE;
				shareCallback.onResult(ShareCallback.Outcome.CANCELLED,
						0);
				return;
			}
			if (state.isOpened()) {
				if (shareAction == ShareAction.SHARE) {
					showShareFeedDialog();
				} else if (shareAction == ShareAction.REQUEST) {
					Bundle params = new Bundle();
					params.putString("message",
							"Let us engage in word war.");

					params.putString("app_id",
							getResources().getString(
									R.string.facebook_app_id));

					new WebDialog.RequestsDialogBuilder(MainActivity.this,
							Session.getActiveSession(), params)
							.setOnCompleteListener(
									new WebDialog.OnCompleteListener() {

										@Override
										public void onComplete(Bundle values,
												FacebookException error) {
											if (error != null) {
												if (error instanceof FacebookOperationCanceledException) {
													showToast("Request cancelled");
													shareCallback
															.onResult(
																	ShareCallback.Outcome.CANCELLED,
																	0);
												} else {
													showToast("Network Error");
													shareCallback.onResult(
															ShareCallback.Outcome.FAILED,
															0);
												}
											} else {
												final String requestId = values
														.getString("request");
												if (requestId != null) {
													showToast("Invitation sent");

													// count the invited friends
													int nuberOfFriendInvited = 0;
													// Keys containing "to[" are counted, so a result
													// with two such keys reports 2 invited friends.
													for (String key : values.keySet()) {
														if (key.contains("to[")) {
															nuberOfFriendInvited++;
														}
													}

													shareCallback
															.onResult(
																	ShareCallback.Outcome.SUCCESS,
																	nuberOfFriendInvited);

												} else {
													showToast("Request cancelled");
													shareCallback
															.onResult(
																	ShareCallback.Outcome.CANCELLED,
																	0);
												}
											}
										}

									}).build().show();
				} else if (shareAction == ShareAction.SHARE_PICTURE) {
					showShareFeedDialog();
				}
				shareAction = ShareAction.NONE;
			}
		}
	}

	/**
	 * The Facebook action waiting for the session to open; SHARE and SHARE_PICTURE both lead to
	 * the same feed dialog.
	 */
	enum ShareAction {
		NONE, SHARE, REQUEST, SHARE_PICTURE,
	}

	private ShareAction shareAction = ShareAction.NONE;

	@Override
	public void requestPictureShare(final ShareCallback callback) {
		// Callback and pending action are set on the UI thread before the session opens, so
		// sessionCallback finds both when it runs.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareCallback = callback;
				shareAction = ShareAction.SHARE_PICTURE;
				openSession();
			}
		});

	}

	@Override
	public void requestShare(final ShareCallback callback) {
		// Same order as requestPictureShare, with REQUEST leading to the friend request dialog.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareCallback = callback;
				shareAction = ShareAction.REQUEST;
				openSession();
			}
		});
	}

	SessionStatusCallback sessionCallback = new SessionStatusCallback();

	/**
	 * Posts a feed story about the game: a returned post id means SUCCESS with a count of 1, no id
	 * or the close button means CANCELLED, and any other error FAILED.
	 */
	private void showShareFeedDialog() {
		Bundle postParams = new Bundle();
		postParams.putString("name", "Word War");
		postParams.putString("caption", "Clash of word experts");
		postParams.putString("description", "The most addictive word game ever!");
		postParams.putString("link",
				"https://play.google.com/store/apps/details?id=com.welbetec.jen.wordwar");

		WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(this,
				Session.getActiveSession(), postParams))
				.setOnCompleteListener(new WebDialog.OnCompleteListener() {

					@Override
					public void onComplete(Bundle values,
							FacebookException error) {
						if (error == null) {
							// When the story is posted, a post id is returned
							final String postId = values.getString("post_id");
							if (postId != null) {
								showToast("Shared Successfully");
								shareCallback
										.onResult(
												ShareCallback.Outcome.SUCCESS,
												1);// post was successfully shared
							} else {
								// User clicked the Cancel button
								showToast("Sharing cancelled");

								shareCallback
										.onResult(
												ShareCallback.Outcome.CANCELLED,
												0);// post is cancelled
							}
						} else if (error instanceof FacebookOperationCanceledException) {
							// User clicked the "x" button
							showToast("Sharing cancelled");
							shareCallback
									.onResult(
											ShareCallback.Outcome.CANCELLED,
											0);// post is cancelled
						} else {
							// Generic, ex: network error
							showToast("Sorry. Unexpected error occurred during sharing.");
							shareCallback
									.onResult(ShareCallback.Outcome.FAILED,
											0);
						}
					}

				}).build();

		feedDialog.show();
	}

	/**
	 * A session that exists but is neither opened nor closed is opened for reading with
	 * sessionCallback; any other state goes through openActiveSession with the login UI allowed.
	 * The pending action runs from sessionCallback, not here.
	 */
	private void openSession() {

		Session mySession = Session.getActiveSession();
		if (!mySession.isOpened() && !mySession.isClosed()) {
			mySession
					.openForRead(new Session.OpenRequest(this)
							.setCallback(sessionCallback));
		} else {
			Session.openActiveSession(this, true, sessionCallback);
		}
	}

	@Override
	public void showUsedWords(final ArrayList<String> words, final Callback callback) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				UsedWordsDialog usedWordsDialog = new UsedWordsDialog(
						MainActivity.this, words, callback);
				// Not cancellable from outside, so it closes only through its own controls; the
				// callback is handed to the dialog.
				usedWordsDialog.setCancelable(false);
				usedWordsDialog.show();
			}

		});

	}

	/**
	 * progressDialog tracks match creation and savingDialog a save in progress; each is replaced
	 * on every show.
	 */
	protected WordMeaningDialog progressDialog, savingDialog;

	/**
	 * Opens the meaning dialog with a waiting text, then fills it: with a network,
	 * DictionaryLookup runs on meaningExecutor and its result is posted back to the UI thread;
	 * without one, a connection message is shown. Results land only while meaningDialog is
	 * showing, so a dialog closed first is left untouched.
	 */
	@Override
	public void showMeaning(final String word, final Callback callback) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				meaningDialog = new WordMeaningDialog(MainActivity.this, word, "",
						"Fetching data...", DisplayType.BOTH, callback, "cancel");
				meaningDialog.setCancelable(false);
				meaningDialog.show();
			}
		});

		// fetch the word meaning data asynchronously
		if (isNetworkAvailable()) {
			// The single-thread executor runs lookups one at a time, in submission order.
			meaningExecutor
					.submit(new AsyncTask<Object>() {

						@Override
						public Object call() throws Exception {

							final String meaning = DictionaryLookup
									.lookUp(word);

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (meaningDialog != null
											&& meaningDialog.isShowing()) {
										meaningDialog.showContent(meaning);
									}
								}
							});

							return null;
						}
					});
		} else {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (meaningDialog != null && meaningDialog.isShowing()) {
						meaningDialog
								.showContent("Please check your net connection.");
					}
				}
			});

		}

	}

	/**
	 * Reads the active network through the static appContext, so it needs onCreate to have run; a
	 * network that is still connecting counts as available.
	 */
	private static boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * Set in onCreate and read by the static helpers.
	 */
	public static Context appContext;

	// startapp integration
	@Override
	public void onBackPressed() {
		// StartApp sees the back press before the activity handles it.
		if (startAppAd != null)
			startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onSaveInstanceState(Bundle outState,
			PersistableBundle outPersistentState) {
		// This overload stores only the StartApp state; the Facebook session is saved by the
		// one-bundle overload.
		super.onSaveInstanceState(outState, outPersistentState);
		if (startAppAd != null)
			startAppAd.onSaveInstanceState(outState);
	}

	/**
	 * StartApp state is restored before super restores the views.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restoring StartAppAd internal state
		if (startAppAd != null)
			startAppAd.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Stays null when ads are hidden at start-up.
	 */
	private StartAppAd startAppAd = null;

	@Override
	public void shareGame() {

		// Opens the system chooser for a plain-text message that invites others to the game.
		final MainActivity context = this;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Word War");
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Hey try this cool game, https://play.google.com/store/apps/details?id=com.welbetec.jen.wordwar");

				context.startActivity(Intent.createChooser(sharingIntent,
						"Share via"));
			}
		});

	}

	/**
	 * maps the achievements to their play services ids
	 * */
	@SuppressLint("UseSparseArrays")
	private static void initAchievementNames() {
		// Fills the map from string resources through the static appContext, so it needs onCreate
		// to have run; the achievement methods call it again if the map is still null.
		achievementLevelNames = new HashMap<Achievement, String>();

		achievementLevelNames.put(Achievement.LEVEL_1,
				appContext.getResources().getString(
						R.string.achievement_level_1));
		achievementLevelNames.put(Achievement.LEVEL_2,
				appContext.getResources().getString(
						R.string.achievement_level_2));
		achievementLevelNames.put(Achievement.LEVEL_3,
				appContext.getResources().getString(
						R.string.achievement_level_3));
		achievementLevelNames.put(Achievement.LEVEL_4,
				appContext.getResources().getString(
						R.string.achievement_level_4));
		achievementLevelNames.put(Achievement.LEVEL_5,
				appContext.getResources().getString(
						R.string.achievement_level_5));
		achievementLevelNames.put(Achievement.LEVEL_6,
				appContext.getResources().getString(
						R.string.achievement_level_6));
		achievementLevelNames.put(Achievement.LEVEL_7,
				appContext.getResources().getString(
						R.string.achievement_level_7));
		achievementLevelNames.put(Achievement.LEVEL_8,
				appContext.getResources().getString(
						R.string.achievement_level_8));
		achievementLevelNames.put(Achievement.LEVEL_9,
				appContext.getResources().getString(
						R.string.achievement_level_9));
		achievementLevelNames.put(Achievement.LEVEL_10,
				appContext.getResources().getString(
						R.string.achievement_level_10));
		achievementLevelNames.put(Achievement.LEVEL_11,
				appContext.getResources().getString(
						R.string.achievement_level_11));
		achievementLevelNames.put(Achievement.LEVEL_12,
				appContext.getResources().getString(
						R.string.achievement_level_12));
		achievementLevelNames.put(Achievement.HIDDEN_SUPER_STAR,
				appContext.getResources().getString(
						R.string.achievement_hidden_superstar));
		achievementLevelNames
				.put(Achievement.INCREMENT_EXPERT, appContext.getResources()
						.getString(R.string.achievement_increment_multi_expert));

		achievementLevelNames.put(Achievement.HIDDEN_KING, appContext
				.getResources().getString(R.string.achievement_hidden_king));

		achievementLevelNames.put(Achievement.HIDDEN_EMPEROR, appContext
				.getResources().getString(R.string.achievement_hidden_emperor));
	}

	@Override
	public void unlockAchievement(final Achievement level) {

		// The id is looked up and unlocked on the UI thread only when signed in; a call made while
		// signed out is dropped, not queued.
		if (achievementLevelNames == null) {
			initAchievementNames();
		}

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isSignedIn()) {
					Games.Achievements.unlock(googleApiClient, achievementLevelNames.get(level));
				}
			}
		});

	}

	@Override
	public void incrementAchievement(final Achievement achievementToIncrement) {

		// Adds one step to an incremental achievement, and is dropped while signed out.
		if (achievementLevelNames == null) {
			initAchievementNames();
		}

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isSignedIn()) {
					Games.Achievements.increment(googleApiClient, achievementLevelNames.get(achievementToIncrement), 1);
				}
			}
		});

	}

	@Override
	public void revealAchievement(final Achievement achievement) {
		// Reveals a hidden achievement, and is dropped while signed out.
		if (achievementLevelNames == null) {
			initAchievementNames();
		}

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isSignedIn()) {
					Games.Achievements.reveal(googleApiClient, achievementLevelNames.get(achievement));
				}
			}
		});

	}

	@Override
	public void showMessage(String title, String content) {
		showMessageDialog(title, content);
	}

	@Override
	public void showSavingDialog() {
		// Pairs with hideSavingDialog, which dismisses the dialog only if it is still showing.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				savingDialog = new WordMeaningDialog(MainActivity.this, "Please wait", "",
						"Saving the game...", DisplayType.PROGRESS_DIALOG, "ok");
				savingDialog.setCancelable(false);
				savingDialog.show();
			}
		});
	}

	@Override
	public void hideSavingDialog() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (savingDialog != null && savingDialog.isShowing()) {
					savingDialog.dismiss();
				}
			}
		});
	}

	// shows the difficulty chooser for the game type
	@Override
	public void showSummaryDialog(final GameType mode) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A new dialog for the given game type is built on every call and kept in
				// summaryDialog; it receives the game and can be cancelled.
				summaryDialog = new DifficultyDialog(wordWarGame,
						MainActivity.this, mode);
				summaryDialog.setCancelable(true);
				summaryDialog.show();
			}

		});

	}

}

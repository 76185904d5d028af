package com.google;

import java.util.ArrayList;

/**
 * What the game asks of the Android side: sign-in, turn-based matches, ads, billing, sharing and
 * the Android dialogs.
 */
public interface PlatformServices {

	boolean isSignedIn();

	void signIn();

	void endTurn(String matchData);

	void finishMatch(String matchData);

	void selectOpponents();

	void showInbox();

	void enableAutoSync();

	void signOut();

	void showInterstitialAd();

	void setBannerVisible(boolean visible);

	void rateApp();

	void startAutoMatch();

	void launchPurchaseFlow(String productId, PurchaseCallback callback);

	void requestPictureShare(ShareCallback callback);

	void requestShare(ShareCallback callback);

	void showUsedWords(ArrayList<String> words, Callback callback);

	void showMeaning(String word, Callback callback);

	void shareGame();

	void showMessage(String title, String content);

	void showSavingDialog();

	void hideSavingDialog();

	void showSummaryDialog(GameServices.GameType mode);
}

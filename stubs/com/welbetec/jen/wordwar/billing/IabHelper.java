// Stands in for the Play in-app billing v3 helper: setup succeeds, the inventory holds the catalog's products at their default prices and no purchases, a purchase answers unpaid (an error) unless setNextPurchasePaid was called, and consumed purchases are recorded.
package com.welbetec.jen.wordwar.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.ProductCatalog;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	/** Response codes of the billing service. */
	static final int RESPONSE_OK = 0;
	static final int RESPONSE_ERROR = 6;

	private static boolean nextPurchasePaid = false;

	/** For tests: the products consumed, in order. */
	public static final List<String> consumed = new ArrayList<String>();

	/** For tests: the next purchase is paid instead of unpaid. */
	public static void setNextPurchasePaid() {
		nextPurchasePaid = true;
	}

	// the listeners are called on the main thread, after the call that started them returns
	private final Handler handler = new Handler(Looper.getMainLooper());

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		handler.post(() -> listener.onIabSetupFinished(new IabResult(RESPONSE_OK)));
	}

	public boolean subscriptionsSupported() {
		return true;
	}

	public void queryInventoryAsync(List<String> skus, QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		for (String sku : skus) {
			inventory.skuMap.put(sku, new SkuDetails(sku, ProductCatalog.getDefaultPrice(sku)));
		}
		handler.post(() -> listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK), inventory));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String payload) {
		boolean paid = nextPurchasePaid;
		nextPurchasePaid = false;
		if (paid) {
			handler.post(() -> listener.onIabPurchaseFinished(new IabResult(RESPONSE_OK), new Purchase(sku, payload)));
		} else {
			handler.post(() -> listener.onIabPurchaseFinished(new IabResult(RESPONSE_ERROR), null));
		}
	}

	/** No purchase screen is started, so no activity result is billing's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		consumed.add(purchase.sku);
		handler.post(() -> listener.onConsumeFinished(purchase, new IabResult(RESPONSE_OK)));
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		List<IabResult> results = new ArrayList<IabResult>();
		for (Purchase purchase : purchases) {
			consumed.add(purchase.sku);
			results.add(new IabResult(RESPONSE_OK));
		}
		handler.post(() -> listener.onConsumeMultiFinished(purchases, results));
	}

	public void dispose() {
	}

	public static String getResponseDesc(int response) {
		String[] texts = { "OK", "User cancelled", "Service unavailable", "Billing unavailable",
				"Item unavailable", "Developer error", "Error", "Item already owned", "Item not owned" };
		if (response >= 0 && response < texts.length) {
			return texts[response];
		}
		return "Unknown response " + response;
	}
}

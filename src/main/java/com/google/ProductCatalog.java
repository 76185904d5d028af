package com.google;

import com.welbetec.jen.wordwar.model.GameState;

import java.util.ArrayList;

/**
 * The store's products: four coin packs (consumable) and remove ads (non-consumable), with their
 * coin rewards, default prices and the coins a level's tips cost.
 */
public final class ProductCatalog {

	public enum ProductType {
		CONSUMABLE, NON_CONSUMABLE
	}

	public static final String COINS_1X = "com.welbetec.jen.wordwar.1xcoins";

	private static final String[] coinPacks = { COINS_1X, "com.welbetec.jen.wordwar.2xcoins",
			"com.welbetec.jen.wordwar.3xcoins", "com.welbetec.jen.wordwar.4xcoins" };
	private static final int[] coinRewards = { 100, 250, 500, 1000 };
	private static final String[] coinPrices = { "$0.99", "$1.99", "$2.99", "$4.99" };

	private static final String removeAds = "com.welbetec.jen.wordwar.removeads";
	private static final String removeAdsPrice = "$1.99";

	public static ArrayList<String> getProductIds() {
		ArrayList<String> ids = new ArrayList<String>();
		for (String id : coinPacks) {
			ids.add(id);
		}
		ids.add(removeAds);
		return ids;
	}

	public static ProductType getProductType(String productId) {
		if (removeAds.equals(productId)) {
			return ProductType.NON_CONSUMABLE;
		}
		return ProductType.CONSUMABLE;
	}

	/**
	 * Coins granted by a coin pack; 0 for anything else.
	 */
	public static Integer getCoinReward(String productId) {
		for (int k = 0; k < coinPacks.length; k++) {
			if (coinPacks[k].equals(productId)) {
				return coinRewards[k];
			}
		}
		return 0;
	}

	/**
	 * Coins needed to view the tips of a level: 10 per level; a two-player match (level -1) costs 50,
	 * whichever mode the caller gives.
	 */
	public static int getTipPrice(GameState.Mode mode, int level) {
		return mode == GameState.Mode.SINGLE && level > 0 ? 10 * level : 50;
	}

	/**
	 * Price shown until the store has sent the real one.
	 */
	public static String getDefaultPrice(String productId) {
		for (int k = 0; k < coinPacks.length; k++) {
			if (coinPacks[k].equals(productId)) {
				return coinPrices[k];
			}
		}
		return removeAdsPrice;
	}

	/**
	 * Every product of the catalog counts as available until the store says otherwise.
	 */
	public static boolean isAvailable(String productId) {
		return getProductIds().contains(productId);
	}
}

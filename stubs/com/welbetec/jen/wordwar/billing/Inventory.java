// Stands in for the Play in-app billing v3 helper's Inventory: product details and owned purchases by product id.
package com.welbetec.jen.wordwar.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	public Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
	public Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();
}

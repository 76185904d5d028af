// Stands in for the Play in-app billing v3 helper's SkuDetails: a product and its price.
package com.welbetec.jen.wordwar.billing;

public class SkuDetails {
	public String sku;
	public String price;

	public SkuDetails(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}
}

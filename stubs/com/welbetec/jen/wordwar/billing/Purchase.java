// Stands in for the Play in-app billing v3 helper's Purchase: a bought product and the payload it was bought with.
package com.welbetec.jen.wordwar.billing;

public class Purchase {
	public String sku;
	public String developerPayload;

	public Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}
}

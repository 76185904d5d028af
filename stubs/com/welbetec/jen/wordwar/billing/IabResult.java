// Stands in for the Play in-app billing v3 helper's IabResult: a billing response code.
package com.welbetec.jen.wordwar.billing;

public class IabResult {

	public int response;

	public IabResult(int response) {
		this.response = response;
	}

	public boolean isSuccess() {
		return response == IabHelper.RESPONSE_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}

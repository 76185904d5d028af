// Stands in for Google+ sign-in's Plus: the API and scope a client asks for.
package com.google.android.gms.plus;

public final class Plus {

	public static final Object API = new Object();

	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
}

// Stand-in for the Facebook SDK, whose service can't be had here: it logs the initialisation.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

	public static void sdkInitialize(Context context) {
		Log.i("FacebookSdk", "initialised for " + context.getPackageName());
	}
}

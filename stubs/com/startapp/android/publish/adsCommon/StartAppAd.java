// Stand-in for the StartApp ad service, which can't be had here: it logs that an ad was asked for.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public static void showAd(Context context) {
		Log.i("StartAppAd", "ad asked for by " + context.getClass().getSimpleName());
	}
}

// Stand-in for Facebook's app events, a service that can't be had here: it logs the app's activation.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	public static void activateApp(Context context) {
		Log.i("AppEventsLogger", "app activated: " + context.getPackageName());
	}
}

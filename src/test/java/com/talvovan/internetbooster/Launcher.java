/*
 * Runs the app under Robolectric with native graphics: the splash first, then whichever activity
 * it starts, built from that same intent. It then steps through the chosen number of seconds,
 * tapping the toggle button on the chosen seconds. Each second it prints the button label, any
 * showing dialog's title and message, and any new toast. Finally it saves a PNG of the main
 * screen.
 */
package com.talvovan.internetbooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.view.View;
import android.widget.*;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

// Starts the app as its host would, not a test: mvn test -Dtest=Launcher [-Dseconds=8] [-Dtaps=1,10]
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void run() throws Exception {
		// Sends the app's Log output to the console, between the per-second lines.
		ShadowLog.stream = System.out;
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		while (!splash.isFinishing()) Thread.sleep(100);
		// The splash's handover is timed, so the loop above polls on real time until it finishes;
		// this intent then gives the class to build next.
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finishes and starts " + next.getComponent().getShortClassName());
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		ToggleButton button = main.findViewById(R.id.toggleButton1);
		Toast toast = null;
		// The seconds property defaults to 8, so -Dseconds=3 prints the lines for 0s, 1s and 2s
		// only.
		for (int second = 0; second < Integer.getInteger("seconds", 8); second++) {
			// Seconds are matched as strings against the comma-split list: -Dtaps=1,10 taps at 1s,
			// and at 10s only if seconds exceeds 10; the empty default splits to one empty string,
			// which matches no second.
			if (Arrays.asList(System.getProperty("taps", "").split(",")).contains("" + second)) {
				System.out.println(second + "s: tap");
				button.performClick();
			}
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			String line = second + "s: button " + button.getText();
			if (dialog != null && dialog.isShowing()) line += ", dialog '" + shadowOf(dialog).getTitle() + "': " + shadowOf(dialog).getMessage();
			// Compared by reference, so a toast is reported only on the first second it is latest,
			// then remembered below.
			if (ShadowToast.getLatestToast() != toast) line += ", toast: " + ShadowToast.getTextOfLatestToast();
			toast = ShadowToast.getLatestToast();
			System.out.println(line);
			// Twenty 50 ms steps make about one second; idling the main looper after each one runs
			// the UI work the app has posted meanwhile.
			for (int i = 0; i < 20; i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
		}
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist,
		// as it does under mvn.
		try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("saved target/screen.png");
	}
}

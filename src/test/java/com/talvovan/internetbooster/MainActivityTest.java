/*
 * Robolectric tests of the main screen: the live graph's two series, the turbo toggle with its
 * progress dialog, notification and toast, the start events logged by the analytics stubs, and
 * finishing on back. Time passes on the wall clock: run() sleeps and drains the main looper, so
 * tasks on the thread pool can hand their results to the UI. points() recovers the graph's values
 * by drawing it on a recording canvas and mapping line ends back through the Y labels.
 */
package com.talvovan.internetbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * points() picks lines by paint colour, so these must equal the colours the app gives its
	 * download and upload series.
	 */
	private static final int DOWNLOAD = Color.rgb(77, 144, 254), UPLOAD = Color.rgb(239, 72, 54);

	private MainActivity main;

	// Tests destroy no activity, so each one's task runs on: each test's task gets a thread of its own.
	@Before
	public void start() {
		// Tasks then run on real background threads while the test sleeps, and their UI updates
		// land when run() idles the main looper.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void graphKeepsTheNewest20PointsInTheNormalRanges() throws Exception {
		// Ten seconds add more than 20 points, so exactly 20 proves the older points are dropped.
		run(10000);
		assertEquals(20, points(DOWNLOAD).size());
		assertEquals(20, points(UPLOAD).size());
		// Turbo is off here, so all 20 points must lie in the normal ranges: download 51 to 77,
		// upload 14 to 32.
		assertNewestIn(20, 51, 77, 14, 32);
	}

	@Test
	public void tapTurnsTurboOn() throws Exception {
		// tap() records each message once, in the order shown, so this is the dialog's full
		// sequence.
		assertEquals(strings(R.string.analizando, R.string.wifi, R.string.dns, R.string.ttl, R.string.tresg), tap());
		Notification n = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(0);
		assertEquals("Internet Speed Booster", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Internet Speed is boosting", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon2, n.getSmallIcon().getResId());
		assertEquals(main.getString(R.string.modo_turbo_activado), ShadowToast.getTextOfLatestToast());
		// After one more second, the newest point of each series must lie in the turbo ranges:
		// download 196 to 235, upload 136 to 160.
		run(1000);
		assertNewestIn(1, 196, 235, 136, 160);
	}

	@Test
	public void tapWhileTurboIsOnTurnsItOff() throws Exception {
		tap();
		assertEquals(strings(R.string.revirtiendo), tap());
		assertEquals(main.getString(R.string.modo_turbo_desactivado), ShadowToast.getTextOfLatestToast());
		run(1000);
		assertNewestIn(1, 51, 77, 14, 32);
	}

	@Test
	public void startIsReportedToAnalytics() {
		// The stub writes "name key=value ...", so the leading spaces make each contains() match a
		// whole key.
		String event = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
		assertTrue(event, event.startsWith("select_content ") && event.contains(" item_id=com.talvovan.internetbooster")
				&& event.contains(" item_name=Internet Speed Booster") && event.contains(" content_type=image"));
		assertFalse(ShadowLog.getLogsForTag("AppEventsLogger").isEmpty());
	}

	@Test
	public void onlyBackFinishesTheScreen() {
		// A second activity is paused and stopped, which shows that leaving the screen does not
		// finish it.
		assertFalse(Robolectric.buildActivity(MainActivity.class).setup().pause().stop().get().isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	private List<String> strings(Integer... ids) {
		List<String> strings = new ArrayList<>();
		for (int id : ids) strings.add(main.getString(id));
		return strings;
	}

	// Taps the turbo button and returns the messages its dialog shows until it closes.
	private List<String> tap() throws Exception {
		main.findViewById(R.id.toggleButton1).performClick();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(main.getString(R.string.espere), shadowOf(dialog).getTitle().toString());
		List<String> shown = new ArrayList<>();
		// Ends when the dialog closes or after 10 s, advancing 50 ms per pass; a message is added
		// again only if a different one came between.
		for (long end = System.currentTimeMillis() + 10000; dialog.isShowing() && System.currentTimeMillis() < end; run(50)) {
			String message = shadowOf(dialog).getMessage().toString();
			if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(message)) shown.add(message);
		}
		// Fails here if the 10 s ran out with the dialog still open.
		assertFalse(dialog.isShowing());
		return shown;
	}

	private void run(long millis) throws Exception {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ShadowLooper.idleMainLooper()) {
			Thread.sleep(20);
		}
	}

	private void assertNewestIn(int newest, int downloadMin, int downloadMax, int uploadMin, int uploadMax) {
		List<Double> download = points(DOWNLOAD), upload = points(UPLOAD);
		// The newest points are counted from the end; subList throws if fewer are kept, and both
		// bounds are inclusive.
		for (double y : download.subList(download.size() - newest, download.size())) assertTrue(y + "", y >= downloadMin && y <= downloadMax);
		for (double y : upload.subList(upload.size() - newest, upload.size())) assertTrue(y + "", y >= uploadMin && y <= uploadMax);
	}

	// Draws the graph and reads back the values of the series in the colour given, from its lines and the Y labels.
	private List<Double> points(int color) {
		View graph = ((LinearLayout) main.findViewById(R.id.graph1)).getChildAt(0);
		Canvas canvas = new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888));
		graph.draw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		float top = 0, bottom = 0;
		// Walking backwards leaves the earliest "240" and "0", the Y labels, which are drawn
		// before any X label that could also read "0".
		for (int i = drawn.getTextHistoryCount() - 1; i >= 0; i--) {
			if (drawn.getDrawnTextEvent(i).text.equals("240")) top = drawn.getDrawnTextEvent(i).y;
			if (drawn.getDrawnTextEvent(i).text.equals("0")) bottom = drawn.getDrawnTextEvent(i).y;
		}
		List<Double> values = new ArrayList<>();
		for (int i = 0; i < drawn.getLinePaintHistoryCount(); i++) {
			ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(i);
			if (line.paint.getColor() != color) continue;
			// Line i joins point i to point i+1, so the first start plus every stop gives 20
			// points from 19 lines; a stop halfway between the "0" and "240" labels maps to 240 ×
			// 0.5 = 120.
			if (values.isEmpty()) values.add((double) Math.round(240 * (bottom - line.startY) / (bottom - top)));
			values.add((double) Math.round(240 * (bottom - line.stopY) / (bottom - top)));
		}
		return values;
	}
}

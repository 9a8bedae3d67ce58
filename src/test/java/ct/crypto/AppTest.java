/*
 * Robolectric tests that drive main and the starter through their lifecycles. They check the B4A
 * log lines, the data file, the foreground and start handling, event delivery, the
 * uncaught-exception chain and where designer scripts place views. start() resets
 * starter.processBA, creates main, resumes it if asked, then builds the starter from the intent
 * that main queued. log() gathers the messages logged under the B4A tag, and waitFor() registers a
 * resumable sub that keeps an event's arguments in got.
 */
package ct.crypto;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.io.File;
import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Controller of the last main built by start, kept so a test can resume main later.
	 */
	ActivityController<main> main;
	/**
	 * Arguments of the last event a waitFor sub received; it stays null until that event is
	 * raised.
	 */
	Object[] got;

	// Launches main in a new process and creates the starter from the intent that main started.
	starter start(boolean resumed) {
		// processBA is static and outlives each test, so it is cleared before a new starter is
		// created.
		starter.processBA = null;
		main = Robolectric.buildActivity(main.class).create();
		// Without resume, main stays paused, because its BA is created paused and only onResume
		// clears the flag.
		if (resumed)
			main.start().resume();
		// getNextStartedService returns the intent that main passed to startService in onCreate;
		// create() runs only the starter's onCreate, not onStartCommand.
		return Robolectric.buildService(starter.class, shadowOf(main.get()).getNextStartedService()).create().get();
	}

	static String log() {
		// Every message ends with a newline, so the expected strings end with one; an empty log
		// gives an empty string.
		return ShadowLog.getLogsForTag("B4A").stream().map(item -> item.msg + "\n").collect(Collectors.joining());
	}

	void waitFor(String event) {
		// WaitFor puts the sub in the BA's waitFor map, and raiseEvent2 removes it when it resumes
		// it. So the sub catches only one raising of the event, and a later raising calls the sub
		// of that name instead.
		Common.WaitFor(event, starter.processBA, new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				got = result;
			}
		}, null);
	}

	@Test
	public void serviceCreateOpensStoreSubscribesAndTellsMain() {
		start(true);
		// The subscription and main's consent line come after the EEA line and need main to be
		// resumed.
		assertEquals("*** Service (starter) Create ***\nConsent state: UNKNOWN\nEU: true\nSubscribed to topic: general\nConsent state available: UNKNOWN\n", log());
		// The key/value store opens a SQLite file named datastore in the files directory, and
		// opening it creates the file.
		assertTrue(new File(getApplication().getFilesDir(), "datastore").exists());
	}

	@Test
	public void consentErrorIsLoggedWithoutNetworkAndStepsGoOn() {
		// With no active network, ConsentManager.RequestInfoUpdate fails and sets lastException to
		// an IOException before raising its event.
		shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		start(true);
		// endsWith skips the earlier lines, and the lines after the error show that the later
		// steps still run.
		assertTrue(log().endsWith("Error getting consent state: java.io.IOException: No network connection\nConsent state: UNKNOWN\nEU: true\nSubscribed to topic: general\nConsent state available: UNKNOWN\n"));
	}

	@Test
	public void launchStartsStarterWhichWaitsForMainToResume() {
		start(false);
		// A second of looper time runs the posted steps while main is still paused, so the log
		// stops at the EEA line.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("*** Service (starter) Create ***\nConsent state: UNKNOWN\nEU: true\n", log());
		// Resuming clears the paused flag; the 100 ms idle then lets the waiting steps run.
		main.start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(log().endsWith("Subscribed to topic: general\nConsent state available: UNKNOWN\n"));
	}

	@Test
	public void startCommandStopsAutomaticForegroundOrWaitsForTheStarter() {
		starter service = start(true);
		// With main resumed, the start runs at once and stops automatic foreground mode.
		service.onStartCommand(new Intent(), 0, 1);
		assertTrue(shadowOf(service).isForegroundStopped());
		// With the BA paused, StarterHelper.onStartCommand returns false, so this second start is
		// held back and logs no create line yet.
		starter.processBA.setActivityPaused(true);
		service.onStartCommand(new Intent(), 0, 2);
		assertFalse(log().contains("\n** Service (starter) Create **"));
		// Creating another starter logs its create line and then runs the held start, which the
		// next check shows.
		Robolectric.buildService(starter.class).create();
		assertTrue(log().contains("\n** Service (starter) Create **\n** Service (starter) Start **\n"));
	}

	@Test
	public void broadcastReachesServiceStartWithTheOriginalIntent() {
		starter service = start(true);
		// The explicit class sends the broadcast to starter_BR; idle() delivers it, after which a
		// service start is queued on the application.
		getApplication().sendBroadcast(new Intent("ct.crypto.TEST").setClass(getApplication(), starter.starter_BR.class));
		shadowOf(Looper.getMainLooper()).idle();
		// Registered before onStartCommand so that Service_Start resumes this sub with the
		// IntentWrapper instead of calling the sub.
		waitFor("service_start");
		service.onStartCommand(shadowOf(getApplication()).getNextStartedService(), 0, 1);
		// The action is the broadcast's own, whether the started intent carries it under
		// b4a_internal_intent or is that intent itself.
		assertEquals("ct.crypto.TEST", ((IntentWrapper) got[0]).getObject().getAction());
	}

	@Test
	public void taskRemovedRaisesServiceTaskRemoved() {
		starter service = start(true);
		waitFor("service_taskremoved");
		// A null intent is enough here; a non-null got shows that the waiting sub ran.
		service.onTaskRemoved(null);
		assertNotNull(got);
	}

	@Test
	public void uncaughtExceptionReachesApplicationErrorThenTheDefaultHandler() {
		Throwable[] seen = new Throwable[1];
		Thread.UncaughtExceptionHandler defaultHandler = (thread, e) -> seen[0] = e;
		// Set before start because loadHtSubs captures the handler in place when the starter's
		// subs are loaded.
		Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
		start(true);
		// The handler was replaced, which loadHtSubs does only for a module with an
		// application_error sub.
		assertNotSame(defaultHandler, Thread.getDefaultUncaughtExceptionHandler());
		RuntimeException error = new RuntimeException();
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
		// The same error reaching the test's handler shows that Application_Error returned true
		// and the chain called the previous handler.
		assertSame(error, seen[0]);
	}

	static AbsoluteLayout.LayoutParams lp(View screen, String name) {
		// Throws if no view has the tag or if its params are not AbsoluteLayout params.
		return (AbsoluteLayout.LayoutParams) screen.findViewWithTag(name).getLayoutParams();
	}

	static ViewGroup load(String layout) {
		// A fresh AbsoluteLayout that is never laid out has width 0, so loadLayout sizes the
		// script from the screen set by the test's qualifiers.
		ViewGroup screen = new AbsoluteLayout(getApplication());
		LayoutBuilder.loadLayout(layout, screen);
		return screen;
	}

	@Test
	@Config(qualifiers = "w200dp-h175dp-xhdpi")
	public void mainScreenPlacesLogoLabelAndTabs() {
		// Right after create the content view is not laid out, so the script gets the screen's
		// pixels; xhdpi doubles 200 by 175 dp to 400 by 350.
		View screen = Robolectric.buildActivity(main.class).create().get().findViewById(android.R.id.content);
		assertEquals(50, lp(screen, "imglogo").x);
		assertEquals(lp(screen, "imglogo").y + lp(screen, "imglogo").height + 10, lp(screen, "lbl1").y);
		assertEquals(lp(screen, "panelmenu").width / 4, lp(screen, "lblmarket").width);
		assertEquals(lp(screen, "panelportfolio").x + 100, lp(screen, "panelnews").x);
	}

	@Test
	@Config(qualifiers = "w400dp-h350dp-mdpi")
	public void alarmScreenPlacesHeaders() {
		// At mdpi one dp is one pixel, so the script sees 400 by 350 and the scroll view fills the
		// full 400.
		ViewGroup screen = load("alarmekrani");
		assertEquals(400, lp(screen, "scrollalarmlar").width);
		assertEquals(130, lp(screen, "lblh2").x);
		assertEquals(340, lp(screen, "lblh3").x);
	}

	@Test
	@Config(qualifiers = "w360dp-h390dp-mdpi")
	public void addScreenSplitsThreeEqualGaps() {
		// The script sees a width of 360 pixels, and the two panels are expected at 40 and 200.
		ViewGroup screen = load("eklemeekrani");
		assertEquals(40, lp(screen, "panelfiat").x);
		assertEquals(200, lp(screen, "panelpair").x);
	}

	@Test
	public void chartScreenLoadsItsLayout() {
		ViewGroup content = Robolectric.buildActivity(grafikdetay.class).create().get().findViewById(android.R.id.content);
		// The inflated layout root is the only view added to the content view.
		assertEquals(1, content.getChildCount());
	}
}

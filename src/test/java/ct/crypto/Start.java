/*
 * A manual run, not a check. It launches main fully, creates and starts the starter from main's
 * intent, and lets a second of delayed steps run. It then opens the chart activity, loads the
 * alarm and add screens into main's content view, and prints the log and every tagged view's
 * placement.
 */
package ct.crypto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does: mvn -q test -Dtest=Start (a plain mvn test skips it). */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		// setup() runs create, start, post-create, resume and visible, so main's BA is not paused
		// when the starter starts.
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Unlike AppTest.start, startCommand also runs onStartCommand, so the starter's start
		// handling happens too.
		Robolectric.buildService(starter.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
		// This lets the posted steps run before anything is printed, including the consent
		// callback posted with no delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ViewGroup chart = Robolectric.buildActivity(grafikdetay.class).setup().get().findViewById(android.R.id.content);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// These go into main's content after the main layout, so they become children 1 and 2 and
		// are sized from the content's size, or from the screen's if it is not laid out yet.
		LayoutBuilder.loadLayout("alarmekrani", content);
		LayoutBuilder.loadLayout("eklemeekrani", content);
		// The B4A log lines come first, each on its own line.
		System.out.print(AppTest.log());
		print("layout", content.getChildAt(0));
		print("grafikdetay", chart.getChildAt(0));
		print("alarmekrani", content.getChildAt(1));
		print("eklemeekrani", content.getChildAt(2));
	}

	// Prints each named view of a screen with its left, top, width and height.
	static void print(String name, View view) {
		// An untagged view, such as a layout root, prints a screen heading instead of a placement.
		if (view.getTag() == null)
			System.out.println("Screen " + name + ":");
		else {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
			// Below the root, name holds only indentation, so the line is the indent, the tag,
			// then x, y, width and height in pixels.
			System.out.println(name + view.getTag() + " " + lp.x + " " + lp.y + " " + lp.width + " " + lp.height);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(view.getTag() == null ? "  " : name + "  ", ((ViewGroup) view).getChildAt(i));
	}
}

// Stand-in for the B4A keywords (Common) that the app calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;

import java.util.Arrays;
import java.util.List;

public class Common {
	public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
	public static final Files File = new Files();
	public static class Files {
		public String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
	}
	public static List<Object> ArrayToList(Object[] array) { return Arrays.asList(array); }
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) { ba.waitFor.put(event, sub); }
	public static void Sleep(BA ba, BA.ResumableSub sub, int ms) {
		BA.postDelayed(() -> {
			sub.resume(ba, null);
			return null;
		}, ms);
	}
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		BA.postDelayed(() -> ((Class<?>) component).getMethod("_" + sub.toLowerCase()).invoke(null), 0);
	}
	public static boolean IsPaused(BA ba, Object component) throws Exception {
		BA module = (BA) ((Class<?>) component).getField("processBA").get(null);
		return module == null || module.isActivityPaused();
	}
	public static boolean Not(boolean value) { return !value; }
	public static void LogImpl(String id, String text, int color) { BA.LogInfo(text); }
	/**
	 * The format is ignored in this stub, while B4A applies smart-string formats such as number
	 * formatting.
	 */
	public static String SmartStringFormatter(String format, Object o) { return BA.ObjectToString(o); }
	public static B4AException LastException(BA ba) { return new B4AException(ba.lastException); }
}

// Stand-in for the B4A runtime's BA: a module's context, its subs and events, and its paused state.
package anywheresoftware.b4a;

import anywheresoftware.b4a.objects.B4AException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class BA {
	public static android.content.Context applicationContext;
	public final HashMap<String, Method> htSubs = new HashMap<>();
	public final HashMap<String, ResumableSub> waitFor = new HashMap<>();
	public android.app.Service service;
	public Throwable lastException;
	private boolean paused = true;
	public BA(android.content.Context context, Object layout, BA shared, String packageName, String className) {
		applicationContext = context.getApplicationContext();
	}
	// No B4A debugger shell runs here.
	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
	public boolean isActivityPaused() { return paused; }
	public void setActivityPaused(boolean value) { paused = value; }
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		if (htSubs.containsKey("application_error")) {
			// Application_Error sees each uncaught exception first; when it returns true the handler that was in place runs too.
			Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
				if (Boolean.TRUE.equals(raiseEvent(null, "application_error", new B4AException(e), android.util.Log.getStackTraceString(e))) && previous != null)
					previous.uncaughtException(thread, e);
			});
		}
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	// Resumes the resumable sub that waits for the event, or else calls the sub of that name.
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		try {
			ResumableSub waiting = waitFor.remove(event);
			if (waiting != null) {
				waiting.resume(this, params);
				return null;
			}
			// allowDuringPause and throwErrorIfMissing are ignored in this stub, so a missing sub
			// gives null even when asked to throw. B4A's BA throws in that case and skips events
			// of a paused activity unless they are allowed.
			Method sub = htSubs.get(event);
			return sub == null ? null : sub.invoke(null, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	// Runs the module's sub of the hook's name, where it has one.
	public void runHook(String hook, Object target, Object[] args) { raiseEvent(target, hook, args); }
	public static void postDelayed(Callable<?> step, long ms) {
		new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
			try {
				step.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, ms);
	}
	public static void LogInfo(String text) { android.util.Log.i("B4A", text); }
	public static String ObjectToString(Object o) { return String.valueOf(o); }
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}

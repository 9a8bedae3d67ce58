// Stand-in for B4A's ServiceHelper: a service's foreground state and the starter's start handling.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final android.app.Service service;
	public ServiceHelper(android.app.Service service) { this.service = service; }
	// No process-wide setup is needed here.
	public static void init() {}
	public void StopAutomaticForeground() { service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE); }
	public static class StarterHelper {
		private static final ArrayList<Runnable> waiting = new ArrayList<>();
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
			context.startService(intent);
		}
		// The starter is ready while its BA is not paused; else the start waits in the queue.
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (processBA.isActivityPaused())
				return false;
			handleStart.run();
			return true;
		}
		public static void addWaitForLayout(Runnable step) { waiting.add(step); }
		public static void removeWaitForLayout() { waiting.remove(0); }
		public static void runWaitForLayouts() {
			for (Runnable step : new ArrayList<>(waiting))
				step.run();
		}
		// A start forwarded by a receiver carries the original intent.
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			Intent original = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
			return new IntentWrapper(original != null ? original : intent);
		}
	}
}

// Stand-in for B4A's ad consent manager. No consent form is ever shown, so the state stays UNKNOWN,
// and no consent server places the device, so it counts as in the EEA or unknown.
package anywheresoftware.b4a.admobwrapper;

import android.net.ConnectivityManager;
import anywheresoftware.b4a.BA;

import java.util.List;

public class ConsentManager {
	private BA ba;
	private String eventName;
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
	}
	// Raises <event>_InfoUpdated later on the main thread; it fails when the device has no network.
	public void RequestInfoUpdate(List<Object> publisherIds) {
		android.net.NetworkInfo network = BA.applicationContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		boolean success = network != null && network.isConnected();
		BA.postDelayed(() -> {
			if (!success)
				ba.lastException = new java.io.IOException("No network connection");
			return ba.raiseEvent(this, eventName + "_infoupdated", success);
		}, 0);
	}
	public String getConsentState() { return "UNKNOWN"; }
	public boolean getIsRequestLocationInEeaOrUnknown() { return true; }
}

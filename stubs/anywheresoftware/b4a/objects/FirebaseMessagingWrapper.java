// Stand-in for B4A's Firebase messaging: no push service runs here, so a subscription is only logged.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class FirebaseMessagingWrapper {
	public void SubscribeToTopic(String topic) {
		BA.LogInfo("Subscribed to topic: " + topic);
	}
}

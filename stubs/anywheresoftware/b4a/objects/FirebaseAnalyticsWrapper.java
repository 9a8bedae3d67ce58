// Stand-in for B4A's Firebase Analytics: no analytics service runs here.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {}
}

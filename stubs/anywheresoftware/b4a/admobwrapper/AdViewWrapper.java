// Stand-in for B4A's AdMob library: no ad service runs here.
package anywheresoftware.b4a.admobwrapper;

public class AdViewWrapper {
	public static class MobileAdsWrapper {
		public void Initialize() {}
	}
}

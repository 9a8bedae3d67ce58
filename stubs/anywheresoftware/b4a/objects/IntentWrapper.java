// Stand-in for B4A's IntentWrapper: the intent that a service was started with.
package anywheresoftware.b4a.objects;

public class IntentWrapper {
	private final android.content.Intent intent;
	public IntentWrapper(android.content.Intent intent) { this.intent = intent; }
	public android.content.Intent getObject() { return intent; }
}

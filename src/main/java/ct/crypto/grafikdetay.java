/*
 * An activity that, once created, fills its content view with the grafikdetay layout and does
 * nothing else.
 */
package ct.crypto;

public class grafikdetay extends android.app.Activity{
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout("grafikdetay", findViewById(android.R.id.content));
    }
}

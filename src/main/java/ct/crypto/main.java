/*
 * The launch activity builds the process-wide BA, starts the starter service and loads the main
 * layout when it is created. Resume and pause keep the BA's paused flag in step with the activity,
 * and other code can read that flag through Common.IsPaused, which reads this class's processBA
 * field.
 */
package ct.crypto;

import anywheresoftware.b4a.BA;

public class main extends android.app.Activity{
	/**
	 * Static, so it is shared by the process. It starts paused because a new BA begins paused, and
	 * it stays paused until onResume runs.
	 */
	public static BA processBA;
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // This is replaced on every create. The constructor also records the application context
        // in BA.applicationContext, which the file and network lookups use later.
        processBA = new BA(this, null, null, "ct.crypto", "ct.crypto.main");
        startService(new android.content.Intent(this, starter.class));
        anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout("layout", findViewById(android.R.id.content));
    }
	@Override
	public void onResume() {
		super.onResume();
        processBA.setActivityPaused(false);
    }
	@Override
	public void onPause() {
		super.onPause();
        processBA.setActivityPaused(true);
    }
    /**
     * Runs the starter's globals before firebasemessaging's and wraps any checked exception in a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            starter._process_globals();
            firebasemessaging._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
public static String  _consentstateavailable() throws Exception{
// Reads starter's shared consent manager, so the starter must have set it up before this sub runs;
// the line comes out as "Consent state available: UNKNOWN".
anywheresoftware.b4a.keywords.Common.LogImpl("1131073","Consent state available: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(starter._consentmanager.getConsentState())),0);
return "";
}
}

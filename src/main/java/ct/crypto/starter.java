/*
 * Android service that boots the process: on first creation it builds the shared BA, runs the main
 * module's process globals through reflection, loads event subs, and then raises service_create.
 * service_create is a resumable sub that initializes analytics, ads, a key-value store in the
 * internal directory and a consent manager. It waits for the consent update, polls until the main
 * activity is not paused, and then asks the messaging and main modules to continue. StarterHelper
 * routes each start intent, either running service_start at once or queuing it until layouts are
 * ready.
 */
package ct.crypto;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;

public class starter extends  android.app.Service{
	/**
	 * Forwards any broadcast to the starter service, wrapping the received intent as an extra when
	 * it is not null.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so the one-time process setup runs only for the first instance;
        // later recreations reuse it and only rebind the helper and service below.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ct.crypto", "ct.crypto.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Loads the package's main class by name and calls its static
                // initializeProcessGlobals; any failure is rethrown unchecked, so creation fails
                // without it.
                Class<?> jc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jc.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ct.crypto.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper returns true it takes the handleStart runnable itself; otherwise the
    	// start is queued until layouts are done, and that queued step raises service_create again
    	// before handling the start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Asks Android not to recreate the service if the process is killed after this start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The wrapped intent is built only when the service_start sub declares a parameter; if
    		// there is no such sub, the start does nothing beyond logging.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs, and processBA stays set, so a later onCreate skips the one-time setup.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consentmanager = null;
public static boolean _enabled = false;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _firebaseanalytics = null;
public dateutils _dateutils = null;
public ct.crypto.main _main = null;
public ct.crypto.firebasemessaging _firebasemessaging = null;
public ct.crypto.grafikdetay _grafikdetay = null;
public ct.crypto.httputils2service _httputils2service = null;
public static ct.crypto.keyvaluestore _keyvaluestore = null;
public static boolean  _application_error(B4AException _error, String _stacktrace) throws Exception{
return true;
}
/**
 * Creates the process-wide objects that case 0 of the resumable sub calls Initialize on, so this
 * must run before service_create.
 */
public static String  _process_globals() throws Exception{
_keyvaluestore = new ct.crypto.keyvaluestore();
_firebaseanalytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_enabled = false;
return "";
}
public static void  _service_create() throws Exception{
// Starts the state machine at state 0 with no result; it returns to the caller at the first
// WaitFor and continues when later events arrive.
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
// Each case is one step; Wait For and Sleep return here and resume at the stored state.
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(ct.crypto.starter parent) {
this.parent = parent;
}
ct.crypto.starter parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobileads = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._firebaseanalytics.Initialize();
_mobileads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_mobileads.Initialize();
parent._keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"datastore");
parent._consentmanager.Initialize(processBA,"consent");
parent._consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{"pub-0000000000000000"}));
// Suspends until consent_infoupdated fires; state 9 then reads its boolean argument from
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_success = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// On failure the error is logged from LastException, but flow still reaches state 4, so the
// consent state is logged and the rest runs either way.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("4393235","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(processBA).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("4393237","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._consentmanager.getConsentState())),0);
anywheresoftware.b4a.keywords.Common.LogImpl("4393238","EU: "+BA.ObjectToString(parent._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
//do while
this.state = 8;
// Polls every 100 ms, with state 7 sleeping and state 10 resuming to 5, until main is no longer
// paused, so the delayed calls below reach a running activity.
while (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())) {
this.state = 7;
if (true) break;
}
if (true) break;

case 7:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 10;
return;
case 10:
this.state = 5;
;
 if (true) break;

case 8:
this.state = -1;
;
// These calls are queued rather than made directly, and both follow the pause check above.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"ConsentStateAvailable");
if (true) break;

            }
        }
    }
}
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Uses the helper created in onCreate through mostCurrent, so this needs the service to already
// exist.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}

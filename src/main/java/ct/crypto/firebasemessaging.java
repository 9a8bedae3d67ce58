/*
 * Holds one Firebase messaging object for the process: _process_globals must create it, as
 * main.initializeProcessGlobals does, before _subscribetotopics subscribes it to the general
 * topic.
 */
package ct.crypto;

public class firebasemessaging {
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
public static anywheresoftware.b4a.objects.FirebaseMessagingWrapper _fm = null;
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseMessagingWrapper();
return "";
}
public static String  _subscribetotopics() throws Exception{
_fm.SubscribeToTopic("general");
return "";
}
}

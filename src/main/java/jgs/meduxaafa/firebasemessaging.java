/*
 * Receives broadcast intents and passes each one to a Firebase messaging wrapper, which raises
 * fm_messagearrived for incoming messages. On its first broadcast in a process, onReceive builds
 * the shared processBA and runs the main class's process-global setup by reflection. It then
 * raises receiver_receive with a first-time flag. receiver_receive initializes firebaseMessage
 * with prefix "fm" once and hands it every intent. _fm_messagearrived posts a notification and
 * refreshes tapete when it is showing. The topic helpers add an "and_" prefix.
 */
package jgs.meduxaafa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

public class firebasemessaging extends BroadcastReceiver{
    static firebasemessaging mostCurrent;
	/**
	 * Static, so it stays true only until the first broadcast in this process has been handled.
	 */
	private static boolean firstTime = true;
	private ReceiverHelper _receiver;
    public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper firebaseMessage = null;
    public static BA processBA;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }
    
    @Override
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		// processBA is static, so this setup runs once per process and later broadcasts reuse it.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "jgs.meduxaafa.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA))
				processBA.raiseEvent2(null, true, "SHELL", false);
			try {
	            // The main class is found as the package name plus ".main", and any reflection
	            // failure aborts the receive as a RuntimeException.
	            Class<?> parent = Class.forName(BA.applicationContext.getPackageName() + ".main");
	            parent.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	        } catch (Exception e) {
	            throw new RuntimeException(e);
	        }
			processBA.loadHtSubs(this.getClass());
		}
		// A new helper is made on every broadcast and bound to the current receiver instance.
		_receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) 
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
		IntentWrapper wrapper = new IntentWrapper();
		wrapper.setObject(intent);
		// The handler gets firstTime before it is cleared on the next line, so it sees true
		// exactly once per process.
		processBA.raiseEvent(null, "receiver_receive", firstTime, wrapper);
		firstTime = false;
	}
  public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ReceiverHelper _receiverhelper = null;
public jgs.meduxaafa.main _main = null;
public jgs.meduxaafa.starter _starter = null;
public jgs.meduxaafa.llistapagos _llistapagos = null;
public jgs.meduxaafa.inscripcions _inscripcions = null;
public jgs.meduxaafa.textes _textes = null;
public jgs.meduxaafa.comandes _comandes = null;
public jgs.meduxaafa.novacomanda _novacomanda = null;
public jgs.meduxaafa.funcions _funcions = null;
public jgs.meduxaafa.activitats _activitats = null;
public jgs.meduxaafa.afa _afa = null;
public jgs.meduxaafa.ajuda _ajuda = null;
public jgs.meduxaafa.assistencia _assistencia = null;
public jgs.meduxaafa.calendari _calendari = null;
public jgs.meduxaafa.configurar _configurar = null;
public jgs.meduxaafa.documents _documents = null;
public jgs.meduxaafa.extraescolars _extraescolars = null;
public jgs.meduxaafa.fitxaautoritza _fitxaautoritza = null;
public jgs.meduxaafa.gestionsafa _gestionsafa = null;
public jgs.meduxaafa.llistaautoritza _llistaautoritza = null;
public jgs.meduxaafa.llistats _llistats = null;
public jgs.meduxaafa.missatges _missatges = null;
public jgs.meduxaafa.noualumne _noualumne = null;
public jgs.meduxaafa.pagament _pagament = null;
public jgs.meduxaafa.preinscripcions _preinscripcions = null;
public jgs.meduxaafa.projectes _projectes = null;
public jgs.meduxaafa.quisom1 _quisom1 = null;
public jgs.meduxaafa.tapete _tapete = null;
public jgs.meduxaafa.veuautoritzacions _veuautoritzacions = null;
public jgs.meduxaafa.veuautosignades _veuautosignades = null;
public jgs.meduxaafa.veureassist _veureassist = null;
public jgs.meduxaafa.httputils2service _httputils2service = null;
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// Shows the message as a notification and refreshes tapete if it is visible
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_n.setIcon("icon");
// Title and body come from the message's data map under the keys "title" and "body", and the
// notification targets the main activity.
_n.SetInfoNew(processBA,(CharSequence)(BA.ObjectToCharSequence(_message.GetData().Get((Object)("title")))),(CharSequence)(BA.ObjectToCharSequence(_message.GetData().Get((Object)("body")))),mostCurrent._main.getObject());
// With the fixed id 1, each new message replaces the previous notification instead of adding
// another.
_n.Notify((int) (1));
// Refresca is queued only while tapete is not paused.
if (Common.IsPaused(processBA,mostCurrent._tapete.getObject())==Common.False) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._tapete.getObject()),"Refresca");
 };
return "";
}
public static String  _process_globals() throws Exception{
firebaseMessage = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
// firebaseMessage must already exist, since _process_globals creates it, and the "fm" prefix links
// its events to _fm_messagearrived.
firebaseMessage.Initialize(processBA,"fm");};
firebaseMessage.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _subscribetotopics(String _vtopic) throws Exception{
// A topic "x" becomes "and_x", and unsubscribing uses the same prefix so the two calls match.
firebaseMessage.SubscribeToTopic("and_"+_vtopic);
return "";
}
public static String  _unsubscribefromtopics(String _vtopic) throws Exception{
firebaseMessage.UnsubscribeFromTopic("and_"+_vtopic);
return "";
}
}

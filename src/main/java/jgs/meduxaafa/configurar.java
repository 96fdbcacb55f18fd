/*
 * Runs a settings screen made of tappable labels and a credentials panel. The labels toggle a
 * stored remember flag, change the stored user and password through an HTTP post, pick the
 * interface language, list family members, switch topic notifications and open other screens. On
 * the first creation it also deletes local shared-folder files that an FTP listing no longer
 * shows. Android lifecycle callbacks feed the BA runtime, which raises the underscore-named subs
 * by event name; the longer flows are resumable-sub classes that return at each WaitFor and are
 * resumed with the event's result. State lives in static fields here and in the starter and
 * funcions modules, and funcions._saveconfig persists it after each change. The screen is usable
 * only after the first layout pass, when afterFirstLayout builds activityBA and raises globals,
 * activity_create and activity_resume in that order.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class configurar extends Activity implements B4AActivity{
	/**
	 * The live instance: set in onCreate and onResume, and cleared in onPause unless dontPause is
	 * set. Every static sub reaches its views through it.
	 */
	public static configurar mostCurrent;
	/**
	 * Set once WaitForLayout sees a sized layout, which stops further polling for this creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised, then false for the rest of the process. It
	 * is passed as the first-time argument, which gates the FTP synchronization.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built by the first onCreate and reused by every later instance;
	 * it raises the events and keeps the WaitFor bookkeeping.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object; it stays null until afterFirstLayout, and onResume relies on
	 * that null to tell a first creation from a re-show.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; it stays null until the first key
     * press and is looked up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, loads the sub table from this class
		// and records the display density that layouts scale by.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.configurar");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (configurar).");
				previous.finish();
			}
		}
        // The runtime treats the activity as paused from here until afterFirstLayout clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The old activity context is dropped here; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the starter helper returns true, the first layout poll is scheduled 5 ms later;
        // otherwise scheduling is left to the helper, which was given waitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
    // Raises activity_permissionresult once per permission, with its name and whether the matching
    // grant result equals 0, Android's granted value. The two arrays are read in step by index.
    for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
		
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These four strings are filled by the synchronization from starter._c_docs2 and the school
 * number; _globals resets them to empty on each creation.
 */
public static String _ftphost = "";
public static String _ftpuser = "";
public static String _ftppassword = "";
public static String _ftppath = "";
/**
 * Created in _process_globals, initialized again at the start of each synchronization and closed
 * at its end.
 */
public static anywheresoftware.b4a.net.FTPWrapper _ftpclient = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview8 = null;
/**
 * Credentials panel shared by the three Accept flows; the caption in _labele decides which flow
 * the Accept button runs.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelpass = null;
public anywheresoftware.b4a.objects.ButtonWrapper _acceptar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cancelar = null;
public anywheresoftware.b4a.objects.LabelWrapper _labele1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labele2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labele = null;
/**
 * The user field; edittext2 below holds the password. Both are read by the Accept flow and cleared
 * whenever the panel is opened.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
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
public jgs.meduxaafa.documents _documents = null;
public jgs.meduxaafa.extraescolars _extraescolars = null;
public jgs.meduxaafa.firebasemessaging _firebasemessaging = null;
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
/**
 * Starts the Accept flow with a null parent. Its body reaches state only through static members,
 * which Java resolves by class, so the null reference is never dereferenced.
 */
public static void  _acceptar_click() throws Exception{
ResumableSub_acceptar_Click rsub = new ResumableSub_acceptar_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each resume call runs the state loop until it reaches -1 or returns at the WaitFor in state 31.
 * The next call starts at state 46 with the finished HTTP job in result[0]. The fields hold the
 * locals that must survive that wait.
 */
public static class ResumableSub_acceptar_Click extends BA.ResumableSub {
public ResumableSub_acceptar_Click(jgs.meduxaafa.configurar parent) {
this.parent = parent;
}
jgs.meduxaafa.configurar parent;
String _usuari = "";
String _contrasenya = "";
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Both inputs go through funcions._removesinglequotes before any comparison or post, so the
// compared user and the checksum are computed from the stripped text.
_usuari = parent.mostCurrent._edittext1.getText();
_contrasenya = parent.mostCurrent._edittext2.getText();
_usuari = parent.mostCurrent._funcions._removesinglequotes(mostCurrent.activityBA,_usuari);
_contrasenya = parent.mostCurrent._funcions._removesinglequotes(mostCurrent.activityBA,_contrasenya);
if (true) break;

case 1:
// the panel's caption tells which action the dialog was opened for
this.state = 45;
// switchObjectToInt gives the caption's index among text entries 72, 73 and 74. Entry 72 (set by
// label1) leads to state 3, which toggles the remember flag. Entry 73 (set by label2) leads to
// state 16, which checks the current credentials. Entry 74, set after a passing check in state 19,
// leads to state 24, which posts the new credentials. Any other caption leaves state 45 and
// nothing happens.
switch (BA.switchObjectToInt(parent.mostCurrent._labele.getText(),parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (72)),parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (73)),parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (74)))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 16;
if (true) break;
}
case 2: {
this.state = 24;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 9;
if (true) break;

case 4:
// flipped only once the credentials are checked
this.state = 10;
// The flag flips between 0 and 1; any value other than 0 becomes 0.
if (parent.mostCurrent._starter._c_recorda==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 10;
parent.mostCurrent._starter._c_recorda = (int) (1);
 if (true) break;

case 8:
this.state = 10;
parent.mostCurrent._starter._c_recorda = (int) (0);
 if (true) break;

case 10:
this.state = 14;
// _onloginsuccess saves the config, then redraws the remember icon and text from the new value.
_onloginsuccess();
 if (true) break;

case 9:
this.state = 14;
// The typed user must equal starter._c_user exactly, and the checksum of the typed password must
// equal the stored number starter._c_pass; the password text itself is never stored.
if ((_usuari).equals(parent.mostCurrent._starter._c_user) && parent.mostCurrent._funcions._computestringchecksum(mostCurrent.activityBA,_contrasenya)==parent.mostCurrent._starter._c_pass) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 4;
 if (true) break;

case 13:
this.state = 14;
// A mismatch toasts text entry 75. State 14 then hides the panel on both outcomes.
Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (75))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
this.state = 45;
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
// Same credential check as state 9, but here it gates the second step of changing the credentials.
if ((_usuari).equals(parent.mostCurrent._starter._c_user) && parent.mostCurrent._funcions._computestringchecksum(mostCurrent.activityBA,_contrasenya)==parent.mostCurrent._starter._c_pass) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
// On a match the panel stays open for a second step. Its caption becomes entry 74, both fields are
// cleared, focus moves to the user field and the caption turns red, so the next Accept takes the
// post branch.
parent.mostCurrent._labele.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (74))));
parent.mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._edittext1.RequestFocus();
parent.mostCurrent._labele.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 21:
this.state = 22;
// On a mismatch the panel stays open with the typed text still in place.
Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (75))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = 45;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 44;
// An empty user or password skips the post and leaves the panel open; state 44 falls straight
// through to the end.
if (_usuari.length()>0 && _contrasenya.length()>0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// ida names the operation. p1 and p2 carry starter._c_nescola and starter._c_nuser, p3 the new
// user, and p4 the checksum of the new password rather than the password itself.
_valors.Put((Object)("ida"),(Object)("novouso"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(parent.mostCurrent._starter._c_nuser));
_valors.Put((Object)("p3"),(Object)(_usuari));
_valors.Put((Object)("p4"),(Object)(parent.mostCurrent._funcions._computestringchecksum(mostCurrent.activityBA,_contrasenya)));
if (true) break;

case 28:
this.state = 31;
// p5 = NP is added only when the new user equals the current one.
if ((_usuari).equals(parent.mostCurrent._starter._c_user)) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
_valors.Put((Object)("p5"),(Object)("NP"));
 if (true) break;

case 31:
this.state = 32;
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
// p0 comes from funcions._randomalphanumeric with argument 0, and p6 is derived from p0 by
// funcions._computelengthcode. Both are sent alongside px and py, taken from starter._c_reg and
// starter._c_ses.
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is named nu and targets this class, so its completion raises jobdone, which the WaitFor
// below receives.
_job._initialize(parent.processBA,"nu",configurar.getObject());
// Posts the map as multipart form fields to the address in starter._c_dbf, with a null file list.
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
// The sub returns here. The runtime calls resume again once jobdone is raised, and execution
// enters state 46 with the job.
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 46;
return;
case 46:
this.state = 32;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 32:
this.state = 43;
// A failed request goes straight to state 43, which still releases the job; no message is shown.
if (_job._success) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_res = "";
_res = _job._getstring();
if (true) break;

case 35:
this.state = 42;
// retOK stores the new credentials, retOCUP toasts text 76, and any other body toasts a fixed
// error; only retOK hides the panel.
switch (BA.switchObjectToInt(_res,"retOK","retOCUP")) {
case 0: {
this.state = 37;
if (true) break;
}
case 1: {
this.state = 39;
if (true) break;
}
default: {
this.state = 41;
if (true) break;
}
}
if (true) break;

case 37:
this.state = 42;
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.False);
Phone.HideKeyboard(parent.mostCurrent._activity);
// The local user and checksum change only after the server answers retOK; _saveconfig then
// persists them.
parent.mostCurrent._starter._c_user = _usuari;
parent.mostCurrent._starter._c_pass = (int) (parent.mostCurrent._funcions._computestringchecksum(mostCurrent.activityBA,_contrasenya));
parent.mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (77))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 39:
this.state = 42;
Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (76))),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 41:
this.state = 42;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error..."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
// Reached from both the failure path and the answer branches, so every created job is released.
_job._release();
 if (true) break;

case 44:
this.state = 45;
 if (true) break;

case 45:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _activity_actionbarhomeclick() throws Exception{
// Closes the screen when the action bar home button is pressed; onCreateOptionsMenu enables that
// button because this sub exists.
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the configurar layout, which binds the view wrappers that _globals just reset. Each
 * label's size is then divided by starter._userfontscale; for example, size 18 with scale 1.5
 * becomes 12.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("configurar",mostCurrent.activityBA);
mostCurrent._labele1.setTextSize((float) (mostCurrent._labele1.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._labele2.setTextSize((float) (mostCurrent._labele2.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._labele.setTextSize((float) (mostCurrent._labele.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label2.setTextSize((float) (mostCurrent._label2.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label3.setTextSize((float) (mostCurrent._label3.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label4.setTextSize((float) (mostCurrent._label4.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label5.setTextSize((float) (mostCurrent._label5.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label6.setTextSize((float) (mostCurrent._label6.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label7.setTextSize((float) (mostCurrent._label7.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label8.setTextSize((float) (mostCurrent._label8.getTextSize()/(double)mostCurrent._starter._userfontscale));
// The FTP synchronization runs only when isFirst was true, so it runs for the first creation in
// the process and not on later re-creations.
if (_firsttime) { 
_synchronize();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The screen is finished only when the user closed it; a pause for any other reason keeps it.
if (_userclosed) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * On every return to the screen, all eight labels go back to gray (label4 and label6 turn red when
 * tapped), the panel is closed and the captions are reloaded.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._label8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.False);
_refreshlabels();
return "";
}
/**
 * Sets every caption from the textes tables for the current language and picks icons from the
 * stored flags. It is called on resume and after a language change, so a new language shows at
 * once.
 */
public static String  _refreshlabels() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (1))));
mostCurrent._labele1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (22))));
mostCurrent._labele2.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (23))));
// Remember flag 0 shows tancat.png with text 4; any other value shows obert.png with text 27.
// _onloginsuccess repeats the same choice.
if (mostCurrent._starter._c_recorda==0) { 
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tancat.png").getObject()));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (4))));
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (27))));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"obert.png").getObject()));
 };
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (5))));
mostCurrent._acceptar.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (25))));
mostCurrent._cancelar.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (26))));
// Language codes 1 to 4 map to Español, Català, English and Français; any other value leaves
// label3 with its previous text.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._textes._generals(mostCurrent.activityBA,(int) (3))+": Español"));
 break;
case 1:
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._textes._generals(mostCurrent.activityBA,(int) (3))+": Català"));
 break;
case 2:
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._textes._generals(mostCurrent.activityBA,(int) (3))+": English"));
 break;
case 3:
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._textes._generals(mostCurrent.activityBA,(int) (3))+": Français"));
 break;
}
;
mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (100))));
mostCurrent._label5.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (99))));
mostCurrent._label6.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (43))));
// Notification flag 0 shows text 3 with boto.png and any other value shows text 2 with botov2.png,
// matching what _label7_click sets.
if (mostCurrent._starter._c_notifica==0) { 
mostCurrent._label7.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (3))));
mostCurrent._imageview7.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boto.png").getObject()));
 }else {
mostCurrent._label7.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (2))));
mostCurrent._imageview7.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botov2.png").getObject()));
 };
// Appends the app's version name to entry 7 of the general text table.
mostCurrent._label8.setText(BA.ObjectToCharSequence(mostCurrent._textes._generals(mostCurrent.activityBA,(int) (7))+" "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
return "";
}
public static String  _cancelar_click() throws Exception{
// Hides the keyboard before closing the panel, without touching the fields' text.
Phone.HideKeyboard(mostCurrent._activity);
mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shared ending of the remember toggle: it persists the flipped flag, then shows the icon and text
 * that match it and toasts text 125.
 */
public static String  _onloginsuccess() throws Exception{
mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
if (mostCurrent._starter._c_recorda==0) { 
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tancat.png").getObject()));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (4))));
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (27))));
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"obert.png").getObject()));
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (125))),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * When the user field gains focus, the panel slides over 200 ms to 20 dip from the top, keeping
 * its left edge and size; losing focus does not move it back.
 */
public static String  _edittext1_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
mostCurrent._panelpass.SetLayoutAnimated((int) (200),mostCurrent._panelpass.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),mostCurrent._panelpass.getWidth(),mostCurrent._panelpass.getHeight());};
return "";
}
/**
 * Same slide as for the user field, so whichever field gets focus, the panel ends up in the same
 * place.
 */
public static String  _edittext2_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
mostCurrent._panelpass.SetLayoutAnimated((int) (200),mostCurrent._panelpass.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),mostCurrent._panelpass.getWidth(),mostCurrent._panelpass.getHeight());};
return "";
}
/**
 * Raised through initializeGlobals before activity_create on each creation, so every view wrapper
 * is fresh before LoadLayout binds it and the FTP strings stay empty until the next
 * synchronization.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelpass = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._acceptar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cancelar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labele1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labele2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labele = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
_ftphost = "";
_ftpuser = "";
_ftppassword = "";
_ftppath = "";
return "";
}
/**
 * Opens the panel for the remember toggle: caption 72 selects state 3 of the Accept flow, and both
 * fields start empty.
 */
public static String  _label1_click() throws Exception{
mostCurrent._labele.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (72))));
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the panel for the credential change: caption 73 selects the checking step (state 16) of
 * the Accept flow.
 */
public static String  _label2_click() throws Exception{
mostCurrent._labele.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (73))));
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the language picker as a resumable sub with a null parent; only static members are
 * reached through that parent.
 */
public static void  _label3_click() throws Exception{
ResumableSub_Label3_Click rsub = new ResumableSub_Label3_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Label3_Click extends BA.ResumableSub {
public ResumableSub_Label3_Click(jgs.meduxaafa.configurar parent) {
this.parent = parent;
}
jgs.meduxaafa.configurar parent;
anywheresoftware.b4a.objects.collections.List _idiomes = null;
int _seleccionat = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The label stays red while the dialog is open; state 4 resets it to gray on every outcome,
// including a cancel.
parent.mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_idiomes = new anywheresoftware.b4a.objects.collections.List();
_seleccionat = 0;
parent.mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_idiomes.Initialize();
_idiomes.Add((Object)("Español"));
_idiomes.Add((Object)("Català"));
_idiomes.Add((Object)("English"));
_idiomes.Add((Object)("Français"));
// list index is the language code minus one
anywheresoftware.b4a.keywords.Common.InputListAsync(_idiomes,BA.ObjectToCharSequence(parent.mostCurrent._textes._generals(mostCurrent.activityBA,(int) (3))),(int) (parent.mostCurrent._starter._c_idioma-1),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", parent.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_seleccionat = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
// A cancel leaves the language unchanged. Otherwise the index plus one is stored, so picking
// English (index 2) stores 3, which _refreshlabels shows as English.
if (_seleccionat!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._starter._c_idioma = (int) (_seleccionat+1);
parent.mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
_refreshlabels();
 if (true) break;

case 4:
this.state = -1;
parent.mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
if (true) break;

            }
        }
    }
}
/**
 * The label turns red until activity_resume resets it, then the activitats screen opens.
 */
public static String  _label4_click() throws Exception{
mostCurrent._label4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activitats.getObject()));
return "";
}
/**
 * Starts the family list dialog as a resumable sub; the loop and the dialog wait keep their
 * counters in the sub's fields.
 */
public static void  _label5_click() throws Exception{
ResumableSub_Label5_Click rsub = new ResumableSub_Label5_Click(null);
rsub.resume(processBA, null);
}
/**
 * The loop over starter._f_familia is unrolled into states 1, 15, 16, 3 and 9, with step4 and
 * limit4 fixed before the first pass.
 */
public static class ResumableSub_Label5_Click extends BA.ResumableSub {
public ResumableSub_Label5_Click(jgs.meduxaafa.configurar parent) {
this.parent = parent;
}
jgs.meduxaafa.configurar parent;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _llista = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _tipus = 0;
String _locurs = "";
String _lalinia = "";
int _seleccionat = 0;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = (int) (0);
_llista = new anywheresoftware.b4a.objects.collections.List();
_llista.Initialize();
if (true) break;

case 1:
this.state = 10;
step4 = 1;
// The limit is size minus one, so an empty starter._f_familia gives -1, no pass runs, and the
// dialog opens with an empty list.
limit4 = (int) (parent.mostCurrent._starter._f_familia.getSize()-1);
_i = (int) (0) ;
this.state = 15;
if (true) break;

case 15:
this.state = 10;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 3:
this.state = 4;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each entry of starter._f_familia is a map, and a_tipus is read from it as a number.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) parent.mostCurrent._starter._f_familia.Get(_i));
_tipus = (int) (BA.ObjectToNumber(_m.Get((Object)("a_tipus"))));
if (true) break;

case 4:
// type 1 entries are shown with their course and group
this.state = 9;
if (_tipus==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_locurs = BA.ObjectToString(_m.Get((Object)("c_curs")));
_lalinia = BA.ObjectToString(_m.Get((Object)("a_linia")));
// For example, a name N with c_curs 3 and a_linia B becomes "N (3B)"; any other type becomes "->
// N".
_llista.Add((Object)(BA.ObjectToString(_m.Get((Object)("a_nom")))+" ("+_locurs+_lalinia+")"));
 if (true) break;

case 8:
this.state = 9;
_llista.Add((Object)("-> "+BA.ObjectToString(_m.Get((Object)("a_nom")))));
 if (true) break;

case 9:
this.state = 16;
 if (true) break;

case 10:
this.state = 11;
// Opens with no item preselected (-1), then waits for inputlist_result and resumes in state 17.
anywheresoftware.b4a.keywords.Common.InputListAsync(_llista,BA.ObjectToCharSequence(parent.mostCurrent._textes._generals(mostCurrent.activityBA,(int) (10))),(int) (-1),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", parent.processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 11;
_seleccionat = (Integer) result[0];
if (true) break;

case 11:
this.state = 14;
// A non-cancel index is turned into a one-based position, and the flow then ends at state 14.
if (_seleccionat!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_seleccionat = (int) (_seleccionat+1);
 if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The label turns red until activity_resume resets it, then the quisom1 screen opens.
 */
public static String  _label6_click() throws Exception{
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._quisom1.getObject()));
return "";
}
/**
 * Toggles notifications. Flag 1 becomes 0 and every topic in starter._topics is passed to the
 * firebasemessaging UnSubscribeFromTopics sub; any other value becomes 1 and each topic is passed
 * to SubscribeToTopics. CallSubDelayed2 queues one call per topic to that service instead of
 * calling it directly.
 */
public static String  _label7_click() throws Exception{
if (mostCurrent._starter._c_notifica==1) { 
mostCurrent._starter._c_notifica = (int) (0);
mostCurrent._label7.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (3))));
mostCurrent._imageview7.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boto.png").getObject()));
{
final int step5 = 1;
// The limit is size minus one, so an empty topic list queues no calls.
final int limit5 = (int) (mostCurrent._starter._topics.getSize()-1);
for (int i = 0; (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5)) ) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"UnSubscribeFromTopics",(Object)(BA.ObjectToString(mostCurrent._starter._topics.Get(i))));
 }
};
 }else {
mostCurrent._starter._c_notifica = (int) (1);
mostCurrent._label7.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (2))));
mostCurrent._imageview7.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"botov2.png").getObject()));
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._starter._topics.getSize()-1);
for (int i = 0; (step11 > 0 && i <= limit11) || (step11 < 0 && i >= limit11); i = ((int)(0 + i + step11)) ) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(BA.ObjectToString(mostCurrent._starter._topics.Get(i))));
 }
};
 };
// Saved on both branches, so the flag survives a restart.
mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
return "";
}
/**
 * Shows starter._c_reg as the message and starter._c_nom as the title of an asynchronous message
 * box.
 */
public static String  _label8_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._c_reg),BA.ObjectToCharSequence(mostCurrent._starter._c_nom),processBA);
return "";
}
/**
 * Creates the FTP client wrapper used by every synchronization; each run initializes it again with
 * fresh connection data.
 */
public static String  _process_globals() throws Exception{
_ftpclient = new anywheresoftware.b4a.net.FTPWrapper();
return "";
}
/**
 * Starts the FTP synchronization as a resumable sub; it is called from _activity_create only on
 * the first creation.
 */
public static void  _synchronize() throws Exception{
ResumableSub_Sincronitzar rsub = new ResumableSub_Sincronitzar(null);
rsub.resume(processBA, null);
}
/**
 * There is one wait point: the sub returns after requesting the listing and resumes in state 24
 * with the server path, success flag, folders and files of ftp_listcompleted.
 */
public static class ResumableSub_Sincronitzar extends BA.ResumableSub {
public ResumableSub_Sincronitzar(jgs.meduxaafa.configurar parent) {
this.parent = parent;
}
jgs.meduxaafa.configurar parent;
anywheresoftware.b4a.objects.collections.List _llista = null;
anywheresoftware.b4a.objects.collections.List _dadesftp = null;
String _serverpath = "";
boolean _success = false;
anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _folders = null;
anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files = null;
anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper _f = null;
int _i = 0;
String _fitxer = "";
String _entrada = "";
anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] group4;
int index4;
int groupLen4;
int step9;
int limit9;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_llista = new anywheresoftware.b4a.objects.collections.List();
// Local names come from starter._fp._sharedfolder. This list is later rewritten with markers and
// then drives the deletions.
_llista = anywheresoftware.b4a.keywords.Common.File.ListFiles(parent.mostCurrent._starter._fp._sharedfolder);
_dadesftp = new anywheresoftware.b4a.objects.collections.List();
// The first three '#'-separated fields of starter._c_docs2 are used as host, user and password.
_dadesftp = parent.mostCurrent._funcions._split(mostCurrent.activityBA,parent.mostCurrent._starter._c_docs2,"#");
parent.mostCurrent._ftphost = BA.ObjectToString(_dadesftp.Get((int) (0)));
parent.mostCurrent._ftpuser = BA.ObjectToString(_dadesftp.Get((int) (1)));
parent.mostCurrent._ftppassword = BA.ObjectToString(_dadesftp.Get((int) (2)));
// The remote folder is the school number under the root; for example, _c_nescola 12 gives /12.
parent.mostCurrent._ftppath = "/"+BA.NumberToString(parent.mostCurrent._starter._c_nescola);
// Connects on port 21 in passive mode. The listing result arrives as ftp_listcompleted, which the
// WaitFor catches.
_ftpclient.Initialize(processBA,"FTP",parent.mostCurrent._ftphost,(int) (21),parent.mostCurrent._ftpuser,parent.mostCurrent._ftppassword);
_ftpclient.setPassiveMode(anywheresoftware.b4a.keywords.Common.True);
_ftpclient.List(processBA,parent.mostCurrent._ftppath);
anywheresoftware.b4a.keywords.Common.WaitFor("ftp_listcompleted", processBA, this, null);
this.state = 24;
return;
case 24:
this.state = 1;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
_folders = (FTPWrapper.FTPFileWrapper[]) result[2];
_files = (FTPWrapper.FTPFileWrapper[]) result[3];
if (true) break;

case 1:
this.state = 23;
// If the listing fails, no local file is touched, and state 23 still closes the client.
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// marks every local file that also exists on the server
this.state = 15;
// For each remote file, every local name is compared case-insensitively, and matching local
// entries are prefixed with Found* in place.
group4 = _files;
index4 = 0;
groupLen4 = group4.length;
this.state = 25;
if (true) break;

case 25:
this.state = 15;
if (index4 < groupLen4) {
this.state = 6;
_f = group4[index4];}
if (true) break;

case 26:
this.state = 25;
index4++;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 14;
step9 = 1;
limit9 = (int) (_llista.getSize()-1);
_i = (int) (0) ;
this.state = 27;
if (true) break;

case 27:
this.state = 14;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 9;
if (true) break;

case 28:
this.state = 27;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

case 9:
this.state = 10;
_fitxer = BA.ObjectToString(_llista.Get(_i));
if (true) break;

case 10:
this.state = 13;
// A name already marked no longer equals any remote name, so each local entry is marked at most
// once.
if (_fitxer.toLowerCase().equals(_f.getName().toLowerCase())) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// For example, local a.pdf and B.PDF with remote b.pdf leave the list as a.pdf, Found*B.PDF, so
// only a.pdf is deleted below.
_llista.Set(_i,(Object)("Found*"+_fitxer));
 if (true) break;

case 13:
this.state = 28;
if (true) break;

case 14:
this.state = 26;
if (true) break;

case 15:
// deletes the local files that were not found on the server
this.state = 22;
step14 = 1;
limit14 = (int) (_llista.getSize()-1);
_i = (int) (0) ;
this.state = 29;
if (true) break;

case 29:
this.state = 22;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 17;
if (true) break;

case 30:
this.state = 29;
_i = ((int)(0 + _i + step14)) ;
if (true) break;

case 17:
this.state = 18;
_entrada = BA.ObjectToString(_llista.Get(_i));
if (true) break;

case 18:
this.state = 21;
// A successful listing with no files deletes every local file, while a local name that already
// starts with Found* is always kept.
if (_entrada.startsWith("Found*")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
// Only unmarked entries reach here, so the name is still the file's real name.
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent._starter._fp._sharedfolder,_entrada);
 if (true) break;

case 21:
this.state = 30;
if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = -1;
// Closes the client on both the success and the failure path.
_ftpclient.Close();
if (true) break;

            }
        }
    }
}
/**
 * The body is empty; the resumable subs waiting for this event by name receive its arguments.
 */
public static void  _ftp_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _folders,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files) throws Exception{
}
/**
 * The body is empty; the language and family dialogs get the selected index through their WaitFor.
 */
public static void  _inputlist_result(int _selectedindex) throws Exception{
}
/**
 * The body is empty; the Accept flow receives the finished job through its WaitFor.
 */
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}

/**
 * Raises the item's event name plus _click with the item title as sender, and reports the click as
 * handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
    /**
     * Builds the options menu from the items collected by addMenuItem, after giving the
     * oncreateoptionsmenu hook the first chance.
     */
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	        super.onCreateOptionsMenu(menu);
	        try {
	            // Enables the action bar home button by reflection only when a home-click sub
	            // exists; a failure is printed and the menu is still built.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar")
	                    .getMethod("setHomeButtonEnabled", boolean.class)
	                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
		        e.printStackTrace();
		    }
            // A hook that returns true replaces the whole menu build.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		
        // Without any added items, no menu is shown.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It applies only to items
				        // marked addToBar, and only on API 11 or later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button is turned into the activity_actionbarhomeclick event; other items use
        // their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
		
        }
/**
 * Collects items before the menu is built; the list is created on the first add.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
@Override
    protected void onStart() {
        super.onStart();
		processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
		processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	
/**
 * Class handle used as the HTTP job's event target and when other modules refer to this screen.
 */
public static Class<?> getObject() {
		return configurar.class;
	}
    /**
     * Re-posts itself every 5 ms while the layout width is 0. Once the layout is sized, it pins
     * the layout params to the measured height and width and runs afterFirstLayout once. It stops
     * silently if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            }
            else {
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
    /**
     * Completes creation once the views have a size: it builds activityBA, runs the globals, then
     * raises activity_create and activity_resume.
     */
    private void afterFirstLayout() {
        // Ignored if a newer instance has become current while layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.configurar");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL and CREATE events hand the runtime objects over before the
        // wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.configurar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up before activity globals, then activity_create receives the
        // first-time flag, and isFirst is cleared for all later creations.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (configurar) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced this instance, so resume is raised only if
		// it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (configurar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu by reflection on API 11 or later; a failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only a fully created, current instance reports a pause. Dialogs are dismissed,
        // activity_pause receives isFinishing as the user-closed flag, and unless dontPause is set
        // the process is marked paused and mostCurrent is cleared.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (configurar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (configurar) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause without finishing remembers this instance, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is never finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // For a re-shown instance, activity_resume is posted rather than raised directly, so it
        // runs after onResume returns; during the first creation afterFirstLayout raises it
        // instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs only if its instance is still current both before and after clearing the paused flag.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            configurar current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (configurar) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // Passes the result to the runtime first, then to the onactivityresult hook with the
	      // request and result codes.
	      processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and resets the view wrappers before the layout
	 * is loaded.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * If activity_keypress returns true or nothing, the key is consumed; if it returns false, back
     * finishes the screen and other keys fall through to the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
        @Override
        public void run() {
			runDirectly(kc);
        }
		public boolean runDirectly(int kc) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
            if (res == null || res == true) {
                return true;
            } else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
        }
    }
    @Override
	 public boolean onKeyDown(int _keyCode, KeyEvent _event) {
            if (processBA.runHook("onkeydown", this, new Object[] {_keyCode, _event}))
                return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is handled on a later handler turn and reported as
			// consumed at once; other keys, and back on older versions, are handled inline.
			if (_keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = _keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(_keyCode))
					return true;
			}
		}
		return super.onKeyDown(_keyCode, _event);
	}
    @Override
	public boolean onKeyUp(int _keyCode, KeyEvent _event) {
        if (processBA.runHook("onkeyup", this, new Object[] {_keyCode, _event}))
            return true;
		// The lookup for an activity_keyup sub is cached after the first key release.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// If the keyup sub returns true or nothing, the release is consumed; false passes it
			// to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(_keyCode, _event);
	}
    /**
     * Invokes the static initializeProcessGlobals of the package's main class by reflection; any
     * failure is rethrown unchecked, which stops the creation.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
}

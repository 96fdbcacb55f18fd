/*
 * Shows a scrollable list of notices or activity messages fetched from a server, and lets the user
 * post a new message or reply to one. The lifecycle methods host a BA event runtime: they wait for
 * the first layout, then raise activity_create and activity_resume, which run the
 * underscore-prefixed static subs below. _activity_create chooses the request command and its
 * parameters from starter state. _activity_resume queues Carrega, which posts the request and
 * hands the parsed JSON array to Omple, which builds one rounded panel per notice and scrolls to
 * the first unseen one. Taps, long presses and the send button share the same statics, and
 * _carregant blocks keys while a load runs.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class llistats extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground; the static subs reach every view through it. It is
	 * set in onCreate and onResume and cleared in onPause unless dontPause is set, so code that
	 * runs after a pause sees null.
	 */
	public static llistats mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width. It is reset in each onCreate, so
	 * each instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; that event receives it
	 * as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created only by the first onCreate and reused by every later instance;
	 * event subs are looked up and raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity's layout, created in afterFirstLayout. It stays
	 * null until then, and onResume relies on that to skip the resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that paused without finishing. The next onCreate finishes it when it is a
     * different object, so at most one older instance stays around.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and leaves the runtime
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup; null means the lookup has not run yet, so it
     * runs only on the first key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static boolean _carregant = false;
/**
 * _activitatid, _usuariid and _grupid are copied from the starter entry that matches the selected
 * activity, and ButtonP_Click sends them with a new message.
 */
public static int _activitatid = 0;
/**
 * _ordre, _usuaris, _grups and _cursos hold the request command and its p2..p4 parameters.
 * _activity_create sets them, and Carrega reads them each time it runs.
 */
public static String _ordre = "";
public static String _usuaris = "";
public static String _grups = "";
public static String _cursos = "";
public static int _usuariid = 0;
public static int _grupid = 0;
public Common __c = null;
    public ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelp = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonp = null;
/**
 * References to other modules; only _starter, _textes, _funcions and _missatges are used below,
 * with the starter holding most of the shared state.
 */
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
public jgs.meduxaafa.firebasemessaging _firebasemessaging = null;
public jgs.meduxaafa.fitxaautoritza _fitxaautoritza = null;
public jgs.meduxaafa.gestionsafa _gestionsafa = null;
public jgs.meduxaafa.llistaautoritza _llistaautoritza = null;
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
 * Runs for each new instance. The BA runtime and the device scale are set up once per process; a
 * later instance instead finishes the paused one recorded in previousOne. The runtime stays marked
 * paused until afterFirstLayout raises create and resume, and WaitForLayout measures the BALayout
 * set as content view.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.llistats");
processBA.loadHtSubs(this.getClass());
float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
BALayout.setDeviceScale(deviceScale);
}
else if (previousOne != null) {
Activity p = previousOne.get();
if (p != null && p != this) {
BA.LogInfo("Killing previous instance (llistats).");
p.finish();
}
}
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Drops the weak reference to the old activity runtime, so nothing reaches the previous instance's
// views before afterFirstLayout installs the new one.
processBA.sharedProcessBA.activityBA = null;
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
WaitForLayout waitForLayout = new WaitForLayout();
// WaitForLayout is posted only when the starter helper returns true; the 5 ms delay lets the
// layout get a first pass before it is measured.
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
BA.handler.postDelayed(waitForLayout, 5);
}

/**
 * Polls every 5 ms until the layout has a width. It then pins the layout params to the measured
 * size, so later view placement works with fixed pixel dimensions, and runs afterFirstLayout once.
 * It stops quietly if a run has already finished or no instance is current.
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
return;
}
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}

/**
 * Builds the per-activity runtime and ActivityWrapper, resets view ids and initializes process and
 * module globals. It then raises activity_create followed by activity_resume. An instance that is
 * no longer mostCurrent returns at once.
 */
private void afterFirstLayout() {
if (this != mostCurrent)
return;
activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.llistats");
processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
Msgbox.isDismissing = false;
// In shell mode the runtime is told about SHELL, on the first run only, and CREATE before the
// wrapper is reinitialized against the shell.
if (BA.isShellModeRuntimeCheck(processBA)) {
if (isFirst)
processBA.raiseEvent2(null, true, "SHELL", false);
processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.llistats", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
_activity.reinitializeForShell(activityBA, "activity");
}
// Process globals run first, then _globals resets this module's statics and view wrappers, and
// only after both does activity_create load the layout.
initializeProcessGlobals();
initializeGlobals();

BA.LogInfo("** Activity (llistats) Create " + (isFirst ? "(first time)" : "") + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// activity_create can make another instance current; in that case this one does not raise resume.
if (this != mostCurrent)
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (llistats) Resume **");
processBA.raiseEvent(null, "activity_resume");
// On API 11 and later the options menu is invalidated by reflection, so items added during
// activity_create appear.
if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}

/**
 * Collects the items that AddMenuItem3 adds in _activity_create. They become real menu entries
 * only in onCreateOptionsMenu, so they must be added before the menu is built or invalidated.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
if (menuItems == null)
menuItems = new java.util.ArrayList<B4AMenuItem>();
menuItems.add(item);
}

/**
 * Enables the action bar home button only if an activity_actionbarhomeclick sub exists, which it
 * does below. A hook that returns true takes over the menu, and with no items the method returns
 * false so no menu shows. Each item gets its icon, is shown in the bar when addToBar is set, and
 * raises its lower-cased event name plus _click.
 */
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
super.onCreateOptionsMenu(menu);
try {
if (processBA.subExists("activity_actionbarhomeclick")) {
Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
getClass().getMethod("getActionBar").invoke(this), true);
}
} catch (Exception e) {
e.printStackTrace();
}
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
return true;
if (menuItems == null)
return false;
for (B4AMenuItem bmi : menuItems) {
android.view.MenuItem mi = menu.add(bmi.title);
if (bmi.drawable != null)
mi.setIcon(bmi.drawable);
if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
if (bmi.addToBar) {
// Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; the call is made by reflection inside the API level
// check.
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

/**
 * The home button raises activity_actionbarhomeclick, which returns at once here; other items are
 * handled by their own click listeners.
 */
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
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

/**
 * Raised only when a windowfocuschanged sub exists, and this module has none.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
super.onWindowFocusChanged(hasFocus);
if (processBA.subExists("activity_windowfocuschanged"))
processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

/**
 * One listener per menu item. It passes the item title as sender and raises eventName plus _click;
 * for example, the EMail item with event MenuMail raises menumail_click.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
private final String eventName;
public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}
@Override
public boolean onMenuItemClick(android.view.MenuItem item) {
processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}
}

/**
 * Class handle that CallSubDelayed and StartActivity calls use to target this module.
 */
public static Class<?> getObject() {
return llistats.class;
}

/**
 * A key goes first to a hook, then to activity_keypress when that sub exists. On API 18 and later,
 * Back is posted and always reported as consumed, so the sub runs after this call returns. Other
 * keys run at once and fall back to default handling when the sub does not consume them.
 */
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
return true;
if (onKeySubExist == null)
onKeySubExist = processBA.subExists("activity_keypress");
if (onKeySubExist) {
if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
android.os.Build.VERSION.SDK_INT >= 18) {
HandleKeyDelayed hk = new HandleKeyDelayed();
hk.kc = keyCode;
BA.handler.post(hk);
return true;
}
else {
boolean res = new HandleKeyDelayed().runDirectly(keyCode);
if (res)
return true;
}
}
return super.onKeyDown(keyCode, event);
}

/**
 * Runs activity_keypress with the key code. A null or true result counts as consumed. A false
 * result finishes the activity for Back and returns false for any other key.
 */
private class HandleKeyDelayed implements Runnable {
int kc;
public void run() {
runDirectly(kc);
}
public boolean runDirectly(int keyCode) {
Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
if (res == null || res == true) {
return true;
}
else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
finish();
return true;
}
return false;
}
}

/**
 * This module has no activity_keyup sub, so key-ups normally go straight to default handling after
 * the hook.
 */
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
return true;
if (onKeyUpSubExist == null)
onKeyUpSubExist = processBA.subExists("activity_keyup");
if (onKeyUpSubExist) {
Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
if (res == null || res == true)
return true;
}
return super.onKeyUp(keyCode, event);
}

/**
 * Stores the new intent so that getIntent returns it afterwards.
 */
@Override
public void onNewIntent(android.content.Intent intent) {
super.onNewIntent(intent);
this.setIntent(intent);
processBA.runHook("onnewintent", this, new Object[] {intent});
}

/**
 * Ignored before the first layout and for instances that are no longer current. It dismisses open
 * message boxes and raises activity_pause with whether the activity is finishing. Then, unless
 * dontPause is set, it marks the runtime paused and clears mostCurrent. An instance that is not
 * finishing is kept in previousOne so the next onCreate can finish it.
 */
@Override
public void onPause() {
super.onPause();
if (_activity == null)
return;
if (this != mostCurrent)
return;
anywheresoftware.b4a.Msgbox.dismiss(true);
if (!dontPause)
BA.LogInfo("** Activity (llistats) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
else
BA.LogInfo("** Activity (llistats) Pause event (activity is not paused). **");
if (mostCurrent != null)
processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
if (!dontPause) {
processBA.setActivityPaused(true);
mostCurrent = null;
}

if (!activityBA.activity.isFinishing())
previousOne = new WeakReference<Activity>(this);
anywheresoftware.b4a.Msgbox.isDismissing = false;
processBA.runHook("onpause", this, null);
}

/**
 * Clears previousOne so that a destroyed instance is not finished again later.
 */
@Override
public void onDestroy() {
super.onDestroy();
previousOne = null;
processBA.runHook("ondestroy", this, null);
}

/**
 * Resume events are posted only once activityBA exists; afterFirstLayout raises the first resume
 * after creation instead.
 */
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
anywheresoftware.b4a.Msgbox.isDismissing = false;
if (activityBA != null) {
BA.handler.post(new ResumeMessage(mostCurrent));
}
processBA.runHook("onresume", this, null);
}

/**
 * Raises activity_resume only if the instance it was posted for is still current when it runs. A
 * resume queued just before a pause, or before a newer instance took over, is dropped.
 */
private static class ResumeMessage implements Runnable {
private final WeakReference<Activity> activity;
public ResumeMessage(Activity activity) {
this.activity = new WeakReference<Activity>(activity);
}
public void run() {
llistats mc = mostCurrent;
if (mc == null || mc != activity.get())
return;
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (llistats) Resume **");
if (mc != mostCurrent)
return;
processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
}
}

/**
 * The runtime gets the result first so it can route it to waiting subs; the hook receives only the
 * two codes.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode,
android.content.Intent data) {
processBA.onActivityResult(requestCode, resultCode, data);
processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}

/**
 * Raises the globals event, which runs _globals and resets this module's statics and views.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Raises one activity_permissionresult per permission with a granted flag, where a result of 0 is
 * PackageManager.PERMISSION_GRANTED. This module has no such sub.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
}

/**
 * Looks up the main module's initializeProcessGlobals by reflection; any failure, including a
 * missing class, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
try {
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
} catch (Exception e) {
throw new RuntimeException(e);
}
}

// Returns an image the size of the panel: a rounded-rect hole cut in a solid color frame
public static ImageViewWrapper  _makeroundedrect(anywheresoftware.b4a.objects.PanelWrapper _panel,float _radius,int _color) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
B4XCanvas.B4XRect _rect = null;
B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
_bmp = new CanvasWrapper.BitmapWrapper();
// The bitmap takes the panel's current width and height, so the panel has to be added and sized
// before the call; Omple calls it once a notice panel's height is final.
_bmp.InitializeMutable(_panel.getWidth(),_panel.getHeight());
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize2(_bmp.getObject());
_canvas.DrawColor(_color);
_path = new B4XCanvas.B4XPath();
_rect = new B4XCanvas.B4XRect();
_rect.Initialize((float) (0),(float) (0),(float) (_panel.getWidth()),(float) (_panel.getHeight()));
_path.InitializeRoundedRect(_rect,_radius);
// Everything drawn after the clip affects only the rounded-rect area.
_canvas.ClipPath((android.graphics.Path)(_path.getObject()));
_canvas.DrawColor(Colors.Transparent);
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The image view is created on mostCurrent's runtime, so an activity must be current when this
// runs.
_image.Initialize(mostCurrent.activityBA,"");
_image.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
if (true) return _image;
return null;
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Exists so that onCreateOptionsMenu enables the action bar home button; the click itself does
 * nothing.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
return "";
}
/**
 * Loads the layout and adds menu items, then sets up the request for Carrega according to
 * starter._llistat_quin: mode 1 lists notices and any other mode lists the selected activity's
 * messages. It also copies the user, activity and group ids of the matching starter entry into the
 * statics that ButtonP_Click sends.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _u = 0;
mostCurrent._activity.LoadLayout("llistats",mostCurrent.activityBA);
// The Messages item is added only outside mode 1, and only when the user's rights have bit 128 and
// the entry for the selected activity has bit 128 in a_drets too. Example: c_drets 130 (128+2) and
// a_drets 128 pass both tests, so the item is added; the break keeps it to a single item.
if (mostCurrent._starter._llistat_quin !=1) { 
if (Bit.And(mostCurrent._starter._c_drets ,128)>0) {
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._starter._listzero.getSize()-1);
_u = (int) (0) ;
for (;_u <= limit11 ;_u = _u + step11 ) {
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._starter._listzero.Get(_u)));
// An entry whose as_activitat converts to text containing "null" is skipped before the number
// conversion.
if (!BA.ObjectToString(_m.Get((Object)("as_activitat"))).contains("null")) { 
_activitatid = (int) (BA.ObjectToNumber(_m.Get((Object)("as_activitat"))));
if (mostCurrent._starter._llistat_activitat ==_activitatid && Bit.And((int) (BA.ObjectToNumber(_m.Get((Object)("a_drets")))),128)>0) { 
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Missatges"),"MenuMiss",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"onebit_20.png").getObject(),true);
break;
 };
 };
 }
};
 };
 };
// The EMail item is added in every mode.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("EMail"),"MenuMail",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"correu.png").getObject(),true);
// Every create loads the layout again, so its text sizes are divided by the user font scale each time.
mostCurrent._buttonp.setTextSize((float) (mostCurrent._buttonp.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._labelp.setTextSize((float) (mostCurrent._labelp.getTextSize()/(double)mostCurrent._starter._userfontscale));
// In mode 1 the heading comes from _textes label 1, the two image buttons are hidden, and _cursos
// keeps the empty value that _globals gave it.
if (mostCurrent._starter._llistat_quin ==1) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (1))));
mostCurrent._imageview1.setVisible(false);
mostCurrent._imageview2.setVisible(false);
_ordre = "listnotis";
// A leading "0," is put before each starter list; for example, "12,15" becomes "0,12,15".
_usuaris = "0,"+mostCurrent._starter._f_users;
_grups = "0,"+mostCurrent._starter._f_curs;
 }else {
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._starter._llistat_nomactivitat));
// Users with rights bit 128 request the full list (listextratotal); all others request listextra.
if (Bit.And(mostCurrent._starter._c_drets ,128)>0) { 
_ordre = "listextratotal";
 }else {
_ordre = "listextra";
 };
mostCurrent._imageview1.setVisible(true);
mostCurrent._imageview2.setVisible(true);
// In message mode p2 carries the activity id instead of users, and the user list moves to p4.
_usuaris = BA.NumberToString(mostCurrent._starter._llistat_activitat);
_grups = "0,"+mostCurrent._starter._f_grups;
_cursos = "0,"+mostCurrent._starter._f_users;
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._starter._listzero.getSize()-1);
_u = (int) (0) ;
for (;_u <= limit30 ;_u = _u + step30 ) {
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._starter._listzero.Get(_u)));
if (!BA.ObjectToString(_m.Get((Object)("as_activitat"))).contains("null")) { 
_activitatid = (int) (BA.ObjectToNumber(_m.Get((Object)("as_activitat"))));
if (mostCurrent._starter._llistat_activitat ==_activitatid) { 
_usuariid = (int) (BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
_activitatid = (int) (BA.ObjectToNumber(_m.Get((Object)("as_activitat"))));
_grupid = (int) (BA.ObjectToNumber(_m.Get((Object)("as_grup"))));
return "";
 };
 };
 }
};
 };
return "";
}
/**
 * Returning true consumes the key, and every key is consumed while _carregant is set. Back first
 * closes the compose panel and the keyboard if the panel is shown; otherwise it finishes the
 * activity and returns false.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_carregant) {
return true;
}
if (_keycode == KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelp.getVisible()) { 
mostCurrent._panelp.setVisible(false);
Phone _phone = new Phone();
_phone.HideKeyboard(mostCurrent._activity);
return true;
 };
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * Saves view state through funcions._saveviews on every pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._funcions._saveviews(mostCurrent.activityBA);
return "";
}
/**
 * Each resume refreshes the title and the send button text and queues a fresh load, so the list
 * reloads every time the screen comes back.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._c_nomescola));
mostCurrent._buttonp.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (70))));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,llistats.getObject(),"Carrega");
return "";
}
/**
 * Starts the send sub. It runs until its first WaitFor and continues when the HTTP job finishes.
 */
public static void  _buttonp_click() throws Exception{
ResumableSub_ButtonP_Click rsub = new ResumableSub_ButtonP_Click(null);
rsub.resume(processBA, null);
}
/**
 * Sends the text typed in panelp. A tag of "0", set by _imageview2_click, posts a new message with
 * command comex using the ids from _activity_create. Any other tag, set by _pan_longclick, posts a
 * respex reply addressed to the id in the tag. Nothing is sent for empty text, for a new message
 * without a user id, or for a reply to the current user. Each state sets the next one, and the
 * return after WaitFor suspends until the job completes.
 */
public static class ResumableSub_ButtonP_Click extends BA.ResumableSub {
public ResumableSub_ButtonP_Click(jgs.meduxaafa.llistats parent) {
this.parent = parent;
}
jgs.meduxaafa.llistats parent;
int _tipusretornat = 0;
anywheresoftware.b4a.phone.Phone _phone = null;
String _text = "";
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
int _desti = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each pass of the loop runs one state; state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tipusretornat = (int) (0);
parent.mostCurrent._panelp.setVisible(false);
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.HideKeyboard(parent.mostCurrent._activity);
break;

case 1:
this.state = 6;
// pa is 1 when starter._llistat_codi is "EE" and 2 otherwise.
if (parent.mostCurrent._starter._llistat_codi.equals("EE")) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
_tipusretornat = (int) (1);
break;

case 5:
this.state = 6;
_tipusretornat = (int) (2);
break;

case 6:
this.state = 40;
if (parent.mostCurrent._panelp.getTag().equals("0")) { 
this.state = 8;
}else {
this.state = 24;
}break;

case 8:
this.state = 9;
break;

case 9:
this.state = 22;
if (_usuariid>0) { 
this.state = 11;
}else {
this.state = 21;
}break;

case 11:
this.state = 12;
_text = parent.mostCurrent._edittextp.getText();
break;

case 12:
this.state = 19;
if (_text.length()>0) { 
this.state = 14;
}break;

case 14:
this.state = 15;
// Single quotes are stripped before the text is sent.
_text = parent.mostCurrent._funcions._removesinglequotes(parent.mostCurrent.activityBA,_text);
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("comex"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(_usuariid));
_valors.Put((Object)("p3"),(Object)(_activitatid));
_valors.Put((Object)("p4"),(Object)(_grupid));
_valors.Put((Object)("p5"),(Object)(_text));
_valors.Put((Object)("pa"),(Object)(_tipusretornat));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
// The same p0/p6 pair is built as in Carrega.
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"mex",llistats.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
// Suspends until jobdone is raised for this job; the sub resumes in state 41 with the job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 41;
return;
case 41:
this.state = 15;
_job = (jgs.meduxaafa.httpjob) result[0];
break;

case 15:
this.state = 18;
// Only a successful post queues a reload, and the job is released in either case.
if (_job._success) { 
this.state = 17;
}break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,llistats.getObject(),"Carrega");
break;

case 18:
this.state = 19;
_job._release();
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 40;
break;

case 24:
this.state = 25;
_desti = (int) (0);
break;

case 25:
this.state = 28;
// A tag that is not numeric leaves _desti at 0, and 0 is still compared with the user id.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(parent.mostCurrent._panelp.getTag()))) { 
this.state = 27;
}break;

case 27:
this.state = 28;
_desti = (int) (BA.ObjectToNumber(parent.mostCurrent._panelp.getTag()));
break;

case 28:
this.state = 39;
// A reply aimed at the current user's own id (c_nuser) is not sent.
if (_desti!=parent.mostCurrent._starter._c_nuser) { 
this.state = 30;
}break;

case 30:
this.state = 31;
_text = parent.mostCurrent._edittextp.getText();
break;

case 31:
this.state = 38;
if (_text.length()>0) { 
this.state = 33;
}break;

case 33:
this.state = 34;
_text = parent.mostCurrent._funcions._removesinglequotes(parent.mostCurrent.activityBA,_text);
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("respex"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(parent.mostCurrent._starter._c_nuser));
_valors.Put((Object)("p3"),(Object)(parent.mostCurrent._starter._llistat_activitat));
// p4 carries the tag itself, the id of the notice creator as text.
_valors.Put((Object)("p4"),(Object)(parent.mostCurrent._panelp.getTag()));
_valors.Put((Object)("p5"),(Object)(_text));
_valors.Put((Object)("pa"),(Object)(_tipusretornat));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"resp",llistats.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
// Suspends until jobdone for this job and resumes in state 42.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 42;
return;
case 42:
this.state = 34;
_job = (jgs.meduxaafa.httpjob) result[0];
break;

case 34:
this.state = 37;
if (_job._success) { 
this.state = 36;
}break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,llistats.getObject(),"Carrega");
break;

case 37:
this.state = 38;
_job._release();
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 40;
break;

case 40:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Starts a load. _activity_resume queues it with CallSubDelayed, and so does a successful send.
 */
public static void  _carrega() throws Exception{
ResumableSub_Carrega rsub = new ResumableSub_Carrega(null);
rsub.resume(processBA, null);
}
/**
 * Posts the request prepared in _activity_create to starter._c_dbf as multipart form fields and
 * waits for the reply. A failed job, or a reply that contains the fixed error marker, ends the
 * load with _carregant cleared. Otherwise the reply is parsed as a JSON array and passed to Omple
 * through CallSubDelayed2. Every path ends in state 10, which releases the job.
 */
public static class ResumableSub_Carrega extends BA.ResumableSub {
public ResumableSub_Carrega(jgs.meduxaafa.llistats parent) {
this.parent = parent;
}
jgs.meduxaafa.llistats parent;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _llista = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// This flag stays set while a load runs, and _activity_keypress consumes every key during that
// time. It is cleared here when the request fails or the reply holds the marker; otherwise it is
// cleared at the end of Omple.
_carregant = true;
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// ida names the server command. p1 is the school, p2 to p4 are the lists built in
// _activity_create, p5 is sent empty, and px and py come from the starter.
_valors.Put((Object)("ida"),(Object)(_ordre));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(_usuaris));
_valors.Put((Object)("p3"),(Object)(_grups));
_valors.Put((Object)("p4"),(Object)(_cursos));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
// p6 is derived from p0 by _computelengthcode, so p0 has to be generated first and both belong to the
// same request.
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"llistats",llistats.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 11;
return;
case 11:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
break;

case 1:
this.state = 10;
if (_job._success) { 
this.state = 3;
}else {
_carregant = false;
}break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
break;

case 4:
this.state = 9;
// A reply that contains this marker counts as a server error and shows a toast instead of being
// parsed.
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
_carregant = false;
break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_llista = new anywheresoftware.b4a.objects.collections.List();
_llista.Initialize();
// NextArray expects the reply to begin with a JSON array, and Omple reads each element of it as a
// map.
_llista = _parser.NextArray();
// Omple runs later from the message queue, after this sub has released the job.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,llistats.getObject(),"Omple",(Object)(_llista));
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
_job._release();
break;

default:
break;
            }
        }
    }
}
// Keeps the newest notification id per code in the starter list; returns true when this id was already seen
public static boolean  _checkandstore(String _codi,int _idavui) throws Exception{
int _u = 0;
String _entrada = "";
int _n = 0;
String _codientrada = "";
boolean _resultat = false;
boolean _trobat = false;
{
// Each entry of starter._vistes has the form code-id. Example: with ["Indi-40"], the call ("Indi",
// 42) finds the entry, stores "Indi-42" because 42 > 40, and returns false. Another call with
// ("Indi", 42) or ("Indi", 40) then returns true. ("Esco", 7) finds no entry, appends "Esco-7" and
// returns false.
final int step6 = 1;
final int limit6 = (int) (mostCurrent._starter._vistes.getSize()-1);
_u = (int) (0) ;
for (;_u <= limit6 ;_u = _u + step6 ) {
_entrada = BA.ObjectToString(mostCurrent._starter._vistes.Get(_u));
// The split is taken at the first '-'. A code that itself holds a dash therefore never equals _codientrada
// and gets a new entry on every call. Entries with no dash or a leading dash (_n <= 0) are
// skipped.
_n = _entrada.indexOf("-");
if (_n>0) { 
_codientrada = _entrada.substring((int) (0),_n);
_entrada = _entrada.substring((int) (_n+1));
// An entry whose id part is not numeric is passed over, and the first matching entry decides the
// result.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_entrada) && _codientrada.equals(_codi)) { 
_trobat = true;
if (_idavui>(double)(Double.parseDouble(_entrada))) { 
mostCurrent._starter._vistes.Set(_u,(Object)(_codi+"-"+BA.NumberToString(_idavui)));
break;
 }else {
_resultat = true;
break;
 }
 };
 };
 }
};
// A code seen for the first time is stored with this id and reported as unseen.
if (!_trobat) { 
mostCurrent._starter._vistes.Add((Object)(_codi+"-"+BA.NumberToString(_idavui)));
 };
return _resultat;
}
/**
 * The WaitFor calls on complete and jobdone receive those results; _complete and _jobdone have
 * empty bodies.
 */
public static void  _complete(boolean _alldone) throws Exception{
}
/**
 * Raised by the document image or label of a notice; the sender's tag holds the file name.
 */
public static void  _document_click() throws Exception{
ResumableSub_document_Click rsub = new ResumableSub_document_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_document_Click extends BA.ResumableSub {
public ResumableSub_document_Click(jgs.meduxaafa.llistats parent) {
this.parent = parent;
}
jgs.meduxaafa.llistats parent;
boolean _obrir = false;
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
String _fitxer = "";
boolean _descarregat = false;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_obrir = false;
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
_fitxer = BA.ObjectToString(_sender.getTag());
break;

case 1:
this.state = 12;
if (File.Exists(parent.mostCurrent._starter._fp._sharedfolder,_fitxer)) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 12;
_obrir = true;
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading"));
// Waits for the complete event of the resumable sub that _descarrega returns; result[0] is its
// boolean result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_descarrega(_fitxer)));
this.state = 26;
return;
case 26:
this.state = 6;
_descarregat = (Boolean) result[0];
break;

case 6:
this.state = 11;
if (_descarregat) { 
this.state = 8;
}else {
this.state = 10;
}break;

case 8:
this.state = 11;
_obrir = true;
break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
break;

case 11:
this.state = 12;
// The dialog is hidden whichever way the download ended.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 12:
this.state = 25;
if (_obrir) { 
this.state = 14;
}break;

case 14:
this.state = 15;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,"");
// The starter's helper sets the intent data to a URI for the file in the shared folder.
parent.mostCurrent._starter._fp._setfileuriasintentdata(_intent,_fitxer);
break;

case 15:
this.state = 24;
// catchState 19 sends any exception from StartActivity to the message box state instead of ending
// the sub.
this.catchState = 19;
this.state = 17;
break;

case 17:
this.state = 24;
this.catchState = 19;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
break;

case 19:
this.state = 20;
// From here on catchState is 0, so a failure of the second StartActivity propagates out of resume.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,(int) (127))),BA.ObjectToCharSequence("Error"),processBA);
break;

case 20:
this.state = 23;
if (!parent.mostCurrent._starter._mantenirtipus) { 
this.state = 22;
}break;

case 22:
this.state = 23;
_intent.SetType("*/*");
break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
break;

case 24:
this.state = 25;
this.catchState = 0;
break;

case 25:
this.state = -1;
break;

default:
break;
            }
        } catch (Exception e) {
            // With no handler state set, the exception is rethrown. Otherwise the sub jumps to the
            // handler state and the exception is recorded as the last exception.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
    }
}
/**
 * Starts a download and returns at once with a wrapper that the caller waits on with
 * WaitFor("complete"); ReturnFromResumableSub delivers the boolean result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _descarrega(String _nom) throws Exception{
ResumableSub_descarrega rsub = new ResumableSub_descarrega(null,_nom);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Downloads starter._c_docs1, followed by the school number, "/" and the name, into the shared
 * folder under the same name. It returns true only when the job succeeded, the name resolves
 * inside the shared folder and the copy finished. The job is released before the result is
 * returned.
 */
public static class ResumableSub_descarrega extends BA.ResumableSub {
public ResumableSub_descarrega(jgs.meduxaafa.llistats parent,String _nom) {
this.parent = parent;
this._nom = _nom;
}
jgs.meduxaafa.llistats parent;
boolean _resultat = false;
String _nom;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_resultat = true;
_job = new jgs.meduxaafa.httpjob();
_job._initialize(processBA,"resp",llistats.getObject());
// For school 7 and name "a.pdf", the URL is _c_docs1 followed by "7/a.pdf".
_job._download(parent.mostCurrent._starter._c_docs1+BA.NumberToString(parent.mostCurrent._starter._c_nescola)+"/"+_nom);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 7;
return;
case 7:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
break;

case 1:
this.state = 6;
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}break;

case 3:
this.state = 6;
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_input = _job._getinputstream();
// The name comes from a notice's n_doc field, so it is resolved against the shared folder before
// anything is written; a name that leaves the folder yields false and writes no file.
if (!isInsideFolder(parent.mostCurrent._starter._fp._sharedfolder,_nom)) { 
_resultat = false;
break;
 };
_output = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// false means an existing file is overwritten rather than appended to.
_output = File.OpenOutput(parent.mostCurrent._starter._fp._sharedfolder,_nom,false);
File.Copy2((java.io.InputStream)(_input.getObject()),(java.io.OutputStream)(_output.getObject()));
_output.Close();
_resultat = true;
break;

case 5:
this.state = 6;
_resultat = false;
break;

case 6:
this.state = -1;
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultat);
return;

default:
break;
            }
        }
    }
}
/**
 * Resolves both paths canonically, which removes . and .. segments and follows symbolic links,
 * then walks up the target's parents looking for the base. Example with base /s: "a/b.png" gives
 * /s/a/b.png, whose parents include /s, so true. "../x.png" gives /x.png, whose parents never
 * reach /s, so false. An empty name resolves to /s itself and gives false, since only parents are
 * compared.
 */
private static boolean isInsideFolder(String _dir, String _name) throws java.io.IOException {
java.io.File base = new java.io.File(_dir, "").getCanonicalFile();
java.io.File target = new java.io.File(_dir, _name).getCanonicalFile();
for (java.io.File f = target.getParentFile(); f != null; f = f.getParentFile()) {
if (f.equals(base))
return true;
}
return false;
}
/**
 * Runs on every create through the globals event. It hands out fresh view wrappers before
 * _activity_create loads the layout, and it resets the request statics and the loading flag.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edittextp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._buttonp = new anywheresoftware.b4a.objects.ButtonWrapper();
_ordre = "";
_usuaris = "";
_grups = "";
_cursos = "";
_usuariid = 0;
_activitatid = 0;
_grupid = 0;
_carregant = false;
return "";
}
/**
 * Opens the web link of the selected activity. It finds the first entry in
 * starter._llistaactivitats whose idactivitats equals the selected activity and opens its ac_link
 * unless that converts to text containing "null". The search stops at that entry whether or not it
 * has a link.
 */
public static String  _imageview1_click() throws Exception{
int _n = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._starter._llistaactivitats.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit2 ;_n = _n + step2 ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._starter._llistaactivitats.Get(_n)));
if ((int) (BA.ObjectToNumber(_m.Get((Object)("idactivitats"))))==mostCurrent._starter._llistat_activitat) { 
if (!BA.ObjectToString(_m.Get((Object)("ac_link"))).contains("null")) { 
_openurl(BA.ObjectToString(_m.Get((Object)("ac_link"))));
 };
break;
 };
 }
};
return "";
}
/**
 * Opens the compose panel for a new message; the tag "0" makes ButtonP_Click send it with command
 * comex.
 */
public static String  _imageview2_click() throws Exception{
mostCurrent._labelp.setText(BA.ObjectToCharSequence("  "+mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (31))));
mostCurrent._edittextp.setText(BA.ObjectToCharSequence(""));
mostCurrent._panelp.setVisible(true);
mostCurrent._panelp.setTag((Object)("0"));
return "";
}
public static String  _imageviewp_click() throws Exception{
return "";
}
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
/**
 * Opens an email draft addressed to starter._c_mail2 when _llistat_codi is "EE" and to _c_mail
 * otherwise.
 */
public static String  _menumail_click() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _em = null;
_em = new anywheresoftware.b4a.phone.Phone.Email();
if (mostCurrent._starter._llistat_codi.equals("EE")) { 
_em.To.Add((Object)(mostCurrent._starter._c_mail2));}
else {
_em.To.Add((Object)(mostCurrent._starter._c_mail));};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_em.GetIntent()));
return "";
}
/**
 * Records the selected activity in starter._openedfromlist and then starts the messages module.
 */
public static String  _menumiss_click() throws Exception{
mostCurrent._starter._openedfromlist = mostCurrent._starter._llistat_activitat;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._missatges.getObject()));
return "";
}
/**
 * Carrega queues this with the parsed list. It runs as a resumable sub because it can wait for
 * image downloads.
 */
public static void  _omple(anywheresoftware.b4a.objects.collections.List _llista) throws Exception{
ResumableSub_Omple rsub = new ResumableSub_Omple(null,_llista);
rsub.resume(processBA, null);
}
// Fills the scroll view with one panel per notification of the list
public static class ResumableSub_Omple extends BA.ResumableSub {
public ResumableSub_Omple(jgs.meduxaafa.llistats parent,anywheresoftware.b4a.objects.collections.List _llista) {
this.parent = parent;
this._llista = _llista;
}
jgs.meduxaafa.llistats parent;
anywheresoftware.b4a.objects.collections.List _llista;
/**
 * Loop bounds and steps are fields, so the loops survive the sub being suspended by WaitFor and
 * Sleep.
 */
int limit13;
int limit43;
int step13;
int step43;
anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
int _panelheight = 0;
int _panelwidth = 0;
int _paneltop = 0;
int _i = 0;
boolean _vista = false;
boolean _primeravista = false;
int _topvista = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
String _limatge = "";
int _tipus = 0;
int _creador = 0;
int _destinatari = 0;
int _idnotificacio = 0;
String _alink = "";
String _acurs = "";
String _alinia = "";
String _adoc = "";
boolean _pintam = false;
String _liniaoriginal = "";
int _cursnotificacio = 0;
int _f = 0;
anywheresoftware.b4a.objects.collections.Map _alumne = null;
int _cursalumne = 0;
anywheresoftware.b4a.objects.PanelWrapper _panelllegit = null;
anywheresoftware.b4a.objects.LabelWrapper _labelllegit = null;
anywheresoftware.b4a.objects.ImageViewWrapper _mascara = null;
int _locolor = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewa = null;
anywheresoftware.b4a.objects.LabelWrapper _labela = null;
anywheresoftware.b4a.objects.LabelWrapper _labelb = null;
anywheresoftware.b4a.objects.LabelWrapper _labelc = null;
int _toplabelb = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _extensio = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewd = null;
CanvasWrapper.BitmapWrapper _bg = null;
boolean _descarregat = false;
anywheresoftware.b4a.objects.LabelWrapper _labeldoc = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Starts from an empty inner panel of the scroll view. Each notice panel is placed at _paneltop,
// which grows as panels are added. The width is the scroll view's width minus 40dip, and the first
// panel starts 6dip down.
case 0:
this.state = 1;
_panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_panelheight = 0;
_panelwidth = 0;
_paneltop = 0;
_i = 0;
_panel0 = parent.mostCurrent._scrollview1.getPanel();
_panel0.setColor(Colors.LightGray);
_panelwidth = (int) (parent.mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_panel0.RemoveAllViews();
_paneltop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
// _vista starts true so that no unread banner is drawn until some notice is reported unseen.
// _primeravista limits the banner to one, and _topvista keeps its top for scrolling.
_vista = true;
_primeravista = false;
_topvista = (int) (0);
break;

// Loop over the notices: state 134 tests _i against the limit, 135 advances it, and 127 runs after
// the last one. An empty list goes straight to 127.
case 1:
this.state = 127;
this.step13 = 1;
this.limit13 = (int) (_llista.getSize()-1);
_i = (int) (0) ;
this.state = 134;
break;

case 3:
this.state = 4;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_llista.Get(_i)));
// Each notice panel starts 100dip high and raises pan_click and pan_longclick; its height is
// recomputed later from its content.
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(parent.mostCurrent.activityBA,"pan");
// Tag 1 survives only when _llistat_quin is none of 1, 2, 3 or 5.
_panel1.setTag((Object)(1));
_limatge = "info3.png";
_tipus = (int) (BA.ObjectToNumber(_m.Get((Object)("n_tipus"))));
_creador = (int) (BA.ObjectToNumber(_m.Get((Object)("n_creat"))));
_destinatari = (int) (BA.ObjectToNumber(_m.Get((Object)("n_destinatari"))));
_idnotificacio = (int) (BA.ObjectToNumber(_m.Get((Object)("idnotificacions"))));
_alink = BA.ObjectToString(_m.Get((Object)("n_link")));
_acurs = BA.ObjectToString(_m.Get((Object)("n_curs")));
_alinia = BA.ObjectToString(_m.Get((Object)("n_linia")));
_adoc = BA.ObjectToString(_m.Get((Object)("n_doc")));
break;

case 4:
this.state = 7;
// An empty or null line becomes "X", which only affects the Curs key passed to _checkandstore.
if (_alinia.length()==0 || _alinia.contains("null")) { 
this.state = 6;
}break;

case 6:
this.state = 7;
_alinia = "X";
break;

case 7:
this.state = 10;
if (_alink.contains("null")) { 
this.state = 9;
}break;

case 9:
this.state = 10;
_alink = "";
break;

case 10:
this.state = 11;
_pintam = true;
// A notice restricted to a line (n_linia not null and not empty) is shown only if some family
// member in starter._f_familia has an a_curs equal to n_curs and the same a_linia. Example: n_curs
// 3 with line "B" is shown for a child in 3 "B" and hidden when the only child is in 3 "A". A
// notice without a line is always shown.
_liniaoriginal = BA.ObjectToString(_m.Get((Object)("n_linia")));
break;

case 11:
this.state = 30;
if (!_liniaoriginal.contains("null")) { 
this.state = 13;
}break;

case 13:
this.state = 14;
break;

case 14:
this.state = 29;
if (_liniaoriginal.length()>0) { 
this.state = 16;
}break;

case 16:
this.state = 17;
_pintam = false;
_cursnotificacio = (int) (BA.ObjectToNumber(_m.Get((Object)("n_curs"))));
_pintam = false;
_f = 0;
break;

case 17:
this.state = 28;
this.step43 = 1;
this.limit43 = (int) (parent.mostCurrent._starter._f_familia.getSize()-1);
_f = (int) (0) ;
this.state = 136;
break;

case 19:
this.state = 20;
_alumne = new anywheresoftware.b4a.objects.collections.Map();
_alumne = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.mostCurrent._starter._f_familia.Get(_f)));
_cursalumne = (int) (BA.ObjectToNumber(_alumne.Get((Object)("a_curs"))));
break;

case 20:
this.state = 27;
if (_cursalumne==_cursnotificacio) { 
this.state = 22;
}break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
if (_liniaoriginal.equals(BA.ObjectToString(_alumne.Get((Object)("a_linia"))))) { 
this.state = 25;
}break;

case 25:
this.state = 26;
// The first match ends the family loop by jumping straight to state 28.
_pintam = true;
this.state = 28;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 137;
break;

case 137:
this.state = 136;
_f = _f + 0 + this.step43;
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 126;
if (_pintam) { 
this.state = 32;
}break;

case 32:
this.state = 33;
break;

// Each notice type maps to its own key in _checkandstore: types 1 and 2 use a key per activity,
// type 3 a key per course and line, and types 4 and 5 one key each. A type outside 1 to 5 leaves
// _vista as the previous shown notice left it.
case 33:
this.state = 44;
if (_tipus == 1) {
this.state = 35;
} else if (_tipus == 2) {
this.state = 37;
} else if (_tipus == 3) {
this.state = 39;
} else if (_tipus == 4) {
this.state = 41;
} else if (_tipus == 5) {
this.state = 43;
}
break;

case 35:
this.state = 44;
_vista = _checkandstore("A_EE"+BA.NumberToString(parent.mostCurrent._starter._llistat_activitat),_idnotificacio);
break;

case 37:
this.state = 44;
_vista = _checkandstore("A_AL"+BA.NumberToString(parent.mostCurrent._starter._llistat_activitat),_idnotificacio);
break;

case 39:
this.state = 44;
// If n_curs converts to "3" and the line is "B", the key is "Curs3B".
_vista = _checkandstore("Curs"+_acurs+_alinia,_idnotificacio);
break;

case 41:
this.state = 44;
_vista = _checkandstore("Indi",_idnotificacio);
break;

case 43:
this.state = 44;
_vista = _checkandstore("Esco",_idnotificacio);
break;

case 44:
this.state = 47;
if (!_vista && !_primeravista) { 
this.state = 46;
}break;

// For the first notice reported unseen, a gray banner with text 16 goes above it, 60dip in and
// 35dip high, and every later notice moves down 40dip.
case 46:
this.state = 47;
_primeravista = true;
_topvista = _paneltop;
_panelllegit = new anywheresoftware.b4a.objects.PanelWrapper();
_labelllegit = new anywheresoftware.b4a.objects.LabelWrapper();
_panelllegit.Initialize(parent.mostCurrent.activityBA,"llegit");
_panel0.AddView((android.view.View)(_panelllegit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),_paneltop,(int) (_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_panelllegit.setColor(Colors.Gray);
_mascara = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mascara = _makeroundedrect(_panelllegit,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),Colors.LightGray);
_labelllegit.Initialize(parent.mostCurrent.activityBA,"llegit");
_panelllegit.AddView((android.view.View)(_labelllegit.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_panelllegit.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_paneltop = (int) (_paneltop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_labelllegit.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,(int) (16))));
_labelllegit.setColor(Colors.Transparent);
_labelllegit.setTextColor(Colors.White);
// Fixed sizes are divided by the user font scale like the layout's sizes; for example, 19 at scale
// 1.2 becomes about 15.8.
_labelllegit.setTextSize((float) (19.0/(double)parent.mostCurrent._starter._userfontscale));
_labelllegit.setGravity(Gravity.CENTER_HORIZONTAL);
break;

// A notice with a recipient (n_destinatari > 0) is indented 60dip and is panelwidth minus 30dip
// wide; it is pink when the recipient is also the creator and light cyan otherwise. Any other
// notice starts 10dip in at full panelwidth and is near-white. Example: with panelwidth 360px at
// density 1, addressed panels sit at x 60 with width 330.
case 47:
this.state = 58;
if (_destinatari>0) { 
this.state = 49;
}else {
this.state = 57;
}break;

case 49:
this.state = 50;
_panel0.AddView((android.view.View)(_panel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),_paneltop,(int) (_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_panelheight);
break;

case 50:
this.state = 55;
if (_destinatari==_creador) { 
this.state = 52;
}else {
this.state = 54;
}break;

case 52:
this.state = 55;
_limatge = "ajuda.png";
_panel1.setColor(Colors.RGB((int) (239),(int) (185),(int) (185)));
break;

case 54:
this.state = 55;
_limatge = "jo.png";
_panel1.setColor(Colors.RGB((int) (224),(int) (255),(int) (255)));
break;

case 55:
this.state = 58;
break;

case 57:
this.state = 58;
_panel0.AddView((android.view.View)(_panel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_paneltop,_panelwidth,_panelheight);
_panel1.setColor(Colors.RGB((int) (245),(int) (245),(int) (245)));
break;

// The mode picks the icon and the tag that _pan_longclick reads. Modes 2 and 3 tag the panel with
// the creator id, so a long press can reply to that id; modes 1 and 5 use an empty tag. In mode 1
// the icon follows the notice type rather than the recipient.
case 58:
this.state = 79;
switch (BA.switchObjectToInt(parent.mostCurrent._starter._llistat_quin,(int) (1),(int) (2),(int) (3),(int) (5))) {
case 0:
this.state = 60;
break;
case 1:
this.state = 74;
break;
case 2:
this.state = 76;
break;
case 3:
this.state = 78;
break;
}
break;

case 60:
this.state = 61;
_limatge = "info3.png";
break;

case 61:
this.state = 72;
if (_tipus == 1) {
this.state = 63;
} else if (_tipus == 2) {
this.state = 65;
} else if (_tipus == 3) {
this.state = 67;
} else if (_tipus == 4) {
this.state = 69;
} else if (_tipus == 5) {
this.state = 71;
}
break;

case 63:
this.state = 72;
_limatge = "info3.png";
break;

case 65:
this.state = 72;
_limatge = "onebit_20.png";
break;

case 67:
this.state = 72;
_limatge = "grup2.png";
break;

case 69:
this.state = 72;
_limatge = "persona2.png";
break;

case 71:
this.state = 72;
_limatge = "info3.png";
break;

case 72:
this.state = 79;
_panel1.setTag((Object)(""));
break;

case 74:
this.state = 79;
_panel1.setTag((Object)(_creador));
break;

case 76:
this.state = 79;
_limatge = "onebit_20.png";
_panel1.setTag((Object)(_creador));
break;

case 78:
this.state = 79;
_limatge = "001.png";
_panel1.setTag((Object)(""));
break;

case 79:
this.state = 80;
_locolor = Colors.Black;
_imageviewa = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewa.Initialize(parent.mostCurrent.activityBA,"info");
break;

// A notice with a non-blank link shows the gps icon and blue body text, and the link is kept on
// the icon view's tag.
case 80:
this.state = 85;
if (_alink.trim().length()>0) { 
this.state = 82;
}else {
this.state = 84;
}break;

case 82:
this.state = 85;
_imageviewa.setTag((Object)(_alink));
_limatge = "gps.png";
_locolor = Colors.Blue;
break;

case 84:
this.state = 85;
_imageviewa.setTag((Object)(""));
break;

case 85:
this.state = 86;
// The icon view has to be the panel's first child, because _pan_click reads the link from
// GetView(0).
_panel1.AddView((android.view.View)(_imageviewa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_imageviewa.setGravity(Gravity.FILL);
_imageviewa.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),_limatge).getObject()));
_labela = new anywheresoftware.b4a.objects.LabelWrapper();
_labelb = new anywheresoftware.b4a.objects.LabelWrapper();
_labelc = new anywheresoftware.b4a.objects.LabelWrapper();
_labela.Initialize(parent.mostCurrent.activityBA,"etis");
_panel1.AddView((android.view.View)(_labela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (_panel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)));
_labela.setColor(Colors.Transparent);
_labela.setTextColor(Colors.Gray);
_labela.setTextSize((float) (14.0/(double)parent.mostCurrent._starter._userfontscale));
_labela.setTag(_m.Get((Object)("idnotificacions")));
// Only the first 16 characters of the formatted n_data are shown.
_labela.setText(BA.ObjectToCharSequence(parent.mostCurrent._funcions._formatdatetime(parent.mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("n_data"))),true).substring(0,16)));
// The body label sits 25dip down, or 50dip down when the recipient name label is added above it.
_toplabelb = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
break;

case 86:
this.state = 89;
if (_destinatari>0) { 
this.state = 88;
}break;

case 88:
this.state = 89;
_labelc.Initialize(parent.mostCurrent.activityBA,"etis");
_panel1.AddView((android.view.View)(_labelc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_panel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelc.setColor(Colors.Transparent);
_labelc.setTextColor(Colors.Blue);
_labelc.setTextSize((float) (16.0/(double)parent.mostCurrent._starter._userfontscale));
_labelc.setTag(_m.Get((Object)("idnotificacions")));
_labelc.setText(BA.ObjectToCharSequence(_m.Get((Object)("a_nom"))));
_toplabelb = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
break;

case 89:
this.state = 90;
_labelb.Initialize(parent.mostCurrent.activityBA,"etis");
_panel1.AddView((android.view.View)(_labelb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_toplabelb,(int) (_panel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelb.setColor(Colors.Transparent);
_labelb.setTextColor(_locolor);
_labelb.setTextSize((float) (18.0/(double)parent.mostCurrent._starter._userfontscale));
_labelb.setTag(_m.Get((Object)("idnotificacions")));
_labelb.setText(BA.ObjectToCharSequence(_m.Get((Object)("n_texte"))));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The body label gets the height its text needs, and the panel ends 5dip below it; for example, a
// top of 25dip and 60dip of text give a 90dip panel.
_labelb.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_labelb.getObject()),BA.ObjectToCharSequence(_labelb.getText())));
_panel1.setHeight((int) (_labelb.getTop()+_labelb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
break;

case 90:
this.state = 125;
if (!_adoc.contains("null")) { 
this.state = 92;
}break;

case 92:
this.state = 93;
break;

case 93:
this.state = 124;
if (_adoc.length()>0) { 
this.state = 95;
}break;

case 95:
this.state = 96;
// The last three characters, upper-cased, decide the kind: "photo.jpg" and "x.PNG" are shown
// inline, while "photo.jpeg" gives "PEG" and is shown as a document icon with its name.
_extensio = _adoc.substring((int) (_adoc.length()-3)).toUpperCase();
break;

case 96:
this.state = 123;
if (!_extensio.equals("JPG") && !_extensio.equals("PNG")) { 
this.state = 122;
}else {
this.state = 98;
}break;

case 98:
this.state = 99;
_imageviewd = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewd.Initialize(parent.mostCurrent.activityBA,"document");
_imageviewd.setTag((Object)(_adoc));
// An inline image takes the panel width minus 10dip; the height is set again once the bitmap is
// loaded.
_panel1.AddView((android.view.View)(_imageviewd.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_labelb.getTop()+_labelb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_panel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),-1);
break;

case 99:
this.state = 120;
if (File.Exists(parent.mostCurrent._starter._fp._sharedfolder,_adoc)) { 
this.state = 101;
}else {
this.state = 109;
}break;

case 101:
this.state = 102;
break;

case 102:
this.state = 107;
this.catchState = 106;
this.state = 104;
break;

case 104:
this.state = 107;
this.catchState = 106;
_bg = new CanvasWrapper.BitmapWrapper();
// The bitmap is loaded scaled to the view with its aspect ratio kept, and the view height is then
// set from that ratio; for example, width 300 and an 800x600 bitmap give 300 × 600/800 = 225.
_bg = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(parent.mostCurrent._starter._fp._sharedfolder,_adoc,_imageviewd.getWidth(),_imageviewd.getHeight(),true);
_imageviewd.SetBackgroundImageNew((android.graphics.Bitmap)(_bg.getObject())).setGravity(Gravity.CENTER);
_imageviewd.setHeight((int) (_imageviewd.getWidth()*(_bg.getHeight()/(double)_bg.getWidth())));
break;

// If the image fails to load or size, a short toast appears and the notice keeps its text.
case 106:
this.state = 107;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error.."),false);
break;

case 107:
this.state = 120;
this.catchState = 0;
break;

case 109:
this.state = 110;
// A missing image is downloaded first. Omple is suspended meanwhile, so the notices after it are
// added only once the download ends.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_descarrega(_adoc)));
this.state = 138;
return;
case 138:
this.state = 110;
_descarregat = (Boolean) result[0];
break;

case 110:
this.state = 119;
// When the download fails, the image view stays without a bitmap.
if (_descarregat) { 
this.state = 112;
}break;

case 112:
this.state = 113;
break;

case 113:
this.state = 118;
this.catchState = 117;
this.state = 115;
break;

case 115:
this.state = 118;
this.catchState = 117;
_bg = new CanvasWrapper.BitmapWrapper();
_bg = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(parent.mostCurrent._starter._fp._sharedfolder,_adoc,_imageviewd.getWidth(),_imageviewd.getHeight(),true);
_imageviewd.SetBackgroundImageNew((android.graphics.Bitmap)(_bg.getObject())).setGravity(Gravity.CENTER);
_imageviewd.setHeight((int) (_imageviewd.getWidth()*(_bg.getHeight()/(double)_bg.getWidth())));
break;

case 117:
this.state = 118;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error.."),false);
break;

case 118:
this.state = 119;
this.catchState = 0;
break;

case 119:
this.state = 120;
break;

case 120:
this.state = 123;
_imageviewd.setGravity(Gravity.FILL);
// The panel ends 10dip below the image.
_panel1.setHeight((int) (_imageviewd.getTop()+_imageviewd.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
break;

// Any other document gets a 40dip icon at 50dip and its file name beside it from 100dip. Both
// raise document_click with the name as tag, and the panel ends 55dip below the body text.
case 122:
this.state = 123;
_imageviewd = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewd.Initialize(parent.mostCurrent.activityBA,"document");
_imageviewd.setTag((Object)(_adoc));
_panel1.AddView((android.view.View)(_imageviewd.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_labelb.getTop()+_labelb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_imageviewd.setGravity(Gravity.FILL);
_imageviewd.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"onebit_39.png").getObject()));
_labeldoc = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldoc.Initialize(parent.mostCurrent.activityBA,"document");
_labeldoc.setTag((Object)(_adoc));
_panel1.AddView((android.view.View)(_labeldoc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (_imageviewd.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_panel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labeldoc.setColor(Colors.Transparent);
_labeldoc.setTextColor(Colors.Gray);
_labeldoc.setSingleLine(false);
_labeldoc.setTextSize((float) (14.0/(double)parent.mostCurrent._starter._userfontscale));
_labeldoc.setText(BA.ObjectToCharSequence(_adoc));
_panel1.setHeight((int) (_labelb.getTop()+_labelb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))));
break;

case 123:
this.state = 124;
break;

case 124:
this.state = 125;
break;

case 125:
this.state = 126;
// The rounded mask is added last so it draws over all of the panel's children; it has 15dip
// corners in LightGray, the list's background color.
_mascara = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mascara = _makeroundedrect(_panel1,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),Colors.LightGray);
_panel1.AddView((android.view.View)(_mascara.getObject()),(int) (0),(int) (0),_panel1.getWidth(),_panel1.getHeight());
// The next panel starts 6dip below this one.
_paneltop = (int) (_paneltop+_panel1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
break;

case 126:
this.state = 135;
break;

case 127:
this.state = 128;
// The inner panel gets the total content height so the scroll view can scroll through it, and
// Sleep(0) lets layout run before scrolling.
_panel0.setHeight(_paneltop);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 139;
return;
case 139:
this.state = 128;
break;

case 128:
this.state = 133;
// Scrolls to the unread banner when one was drawn, since its top is at least 6dip; otherwise it
// scrolls to the end of the list.
if (_topvista>0) { 
this.state = 130;
}else {
this.state = 132;
}break;

case 130:
this.state = 133;
parent.mostCurrent._scrollview1.ScrollToNow(_topvista);
break;

case 132:
this.state = 133;
parent.mostCurrent._scrollview1.ScrollToNow(_paneltop);
break;

case 133:
this.state = -1;
// Loading ends here, which lifts the key block that Carrega set.
_carregant = false;
break;

case 134:
this.state = 127;
if (this.step13 > 0 && _i <= this.limit13 || this.step13 < 0 && _i >= this.limit13) this.state = 3;
break;

case 135:
this.state = 134;
_i = _i + 0 + this.step13;
break;

case 136:
this.state = 28;
if (this.step43 > 0 && _f <= this.limit43 || this.step43 < 0 && _f >= this.limit43) this.state = 19;
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
    }
}
public static String  _openurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
BA.IterableList _reslist = null;
int _k = 0;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (_url.length()>0) { 
// substring(0,3) needs at least three characters, so a one- or two-character URL throws here.
if (_url.substring((int) (0),(int) (3)).toUpperCase().equals("WWW")) { 
_url = "http://"+_url;};
_intent1.Initialize(_intent1.ACTION_VIEW,_url);
_intent1.SetType("text/html");
_intent1.AddCategory("android.intent.category.BROWSABLE");
_reslist = new anywheresoftware.b4a.objects.collections.List();
_reslist = _pm.QueryIntentActivities((android.content.Intent)(_intent1.getObject()));
{
final int step5 = 1;
final int limit5 = (int) (_reslist.getSize()-1);
_k = (int) (0) ;
// The component is set to each matching activity in turn, and the loop stops at the named browser
// activity. Without that activity the last match is used, and with no match no component is set.
for (;_k <= limit5 ;_k = _k + step5 ) {
String _pkgname = "";
_pkgname = BA.ObjectToString(_reslist.Get(_k));
_intent1.SetComponent(_pkgname);
if ((_pkgname).equals("com.android.browser/.BrowserActivity")) { 
break;
 };
 }
};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
return "";
}
/**
 * A tap on a notice panel: its first child is the icon view, whose tag holds the link or is empty,
 * and a non-empty link is opened.
 */
public static String  _pan_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
anywheresoftware.b4a.objects.PanelWrapper _panelx = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewc = null;
String _link = "";
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_panelx = new anywheresoftware.b4a.objects.PanelWrapper();
_panelx = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sender.getObject()));
_imageviewc = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewc = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_panelx.GetView((int) (0)).getObject()));
_link = BA.ObjectToString(_imageviewc.getTag());
if (_link.length()>0) { 
_openurl(_link);};
return "";
}
/**
 * A long press opens the reply panel only for users with rights bit 128 and only in modes 2 and 3,
 * where the panel tag holds the creator id. That id becomes the panelp tag, so ButtonP_Click sends
 * a respex reply to it.
 */
public static String  _pan_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
String _desti = "";
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (Bit.And(mostCurrent._starter._c_drets ,128)>0) { 
_sender = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_desti = BA.ObjectToString(_sender.getTag());
switch (BA.switchObjectToInt(mostCurrent._starter._llistat_quin ,(int) (2),(int) (3))) {
case 0: {
mostCurrent._labelp.setText(BA.ObjectToCharSequence("  "+mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (32))));
mostCurrent._edittextp.setText(BA.ObjectToCharSequence(""));
mostCurrent._panelp.setVisible(true);
mostCurrent._panelp.setTag((Object)(_desti));
 break; }
case 1: {
mostCurrent._labelp.setText(BA.ObjectToCharSequence("  "+mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (32))));
mostCurrent._edittextp.setText(BA.ObjectToCharSequence(""));
mostCurrent._panelp.setVisible(true);
mostCurrent._panelp.setTag((Object)(_desti));
 break; }
}
;
 };
return "";
}
/**
 * A tap on the compose panel's own area closes it and hides the keyboard without sending.
 */
public static String  _panelp_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
mostCurrent._panelp.setVisible(false);
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.HideKeyboard(mostCurrent._activity);
return "";
}
}

/*
 * Runs the login screen of a B4A Android app and hands control on to the next screen once the user
 * is signed in. The lifecycle methods create one process-wide BA and wait for the first measured
 * layout. Then afterFirstLayout raises the globals and activity_create events, and the rest of the
 * lifecycle is forwarded as hooks and events. The login flow is a chain of resumable subs:
 * Activity_Create either shows the login panel or calls Conexio with stored credentials, and
 * acceptar_click queues Conexio with typed ones. A successful Conexio stores the reply in the
 * starter module and queues atributs. atributs fetches per-user data, manages topic subscriptions
 * and starts the refresh timer, whose tick opens tapete and finishes this activity. The static
 * mostCurrent and the starter fields are the state these steps share.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android may create and destroy instances of this activity many times within one process, so
 * everything that must survive that lives in static fields and in processBA. Each lifecycle
 * callback forwards to processBA as a named hook or event.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Holds the instance in the foreground. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set. Static subs and resumable subs reach the views only through
	 * it, so null here means no instance is visible.
	 */
	public static main mostCurrent;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed as
	 * the FirstTime argument and then cleared, so later recreations get false.
	 */
	static boolean isFirst = true;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * When true, onPause still raises activity_pause but leaves processBA active and mostCurrent
	 * set.
	 */
	public static boolean dontPause;
	/**
	 * Set to an instance that paused without finishing, so the next onCreate can finish it and
	 * leave one live instance. The reference is weak, so the paused activity can still be
	 * collected.
	 */
	public static WeakReference<Activity> previousOne;

     /**
      * Shared by every instance in the process. It is created once, from the application context,
      * so it outlives any single activity.
      */
     public static BA processBA;
/**
 * null means the event sub has not been looked up yet; the first key event queries subExists once
 * and caches the answer.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Guards initializeProcessGlobals so every module's process globals are set up once per
	 * process.
	 */
	private static boolean processGlobalsRun;

	/**
	 * Key rows for xorWithPackageKey. Rows 0 to 2 are built on the first call and reused; row 3 is
	 * rewritten on every call.
	 */
	private static byte[][] keyMaterial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads the table of event
        // subs by reflection on this class.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "", "");
            processBA.loadHtSubs(this.getClass());
            // The display density is stored once so layouts can convert dip values to pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
            // A later instance finishes a paused earlier one that is still alive; p != this keeps
            // a recreated instance from finishing itself.
            Activity p = previousOne.get();
            if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (main).");
               p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout completes, so events raised in
        // between treat it as not running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// The link to an activity BA is dropped until afterFirstLayout builds a new one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is static and shared by all instances, so it must be reset here or
		// WaitForLayout would return at once for this new instance.
		afterFirstLayout = false;
         WaitForLayout wl = new WaitForLayout();
         // Only when startFromActivity returns true does this method post the first layout poll
         // itself, 5 ms later.
         if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		     BA.handler.postDelayed(wl, 5);

	}
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the root layout has been measured, meaning its width is no longer 0.
	 * It then pins the layout params to the measured pixel size and calls afterFirstLayout once,
	 * guarded by the static flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A poll still queued after the layout was handled, or after every instance paused,
			// does nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width become fixed layout params, so later layout loading
			// works against a known size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and raises the startup events in order: process globals, activity
	 * globals, activity_create, then activity_resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current during the layout wait; in that case this one
        // skips startup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "");
        
        // Stored as a weak reference so the process BA does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the shell runtime gets its own SHELL and CREATE events before the normal
        // sequence, and the wrapper is then reinitialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the activity globals, and _globals must create the
        // view wrappers before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can start another activity, which then becomes
		// current; in that case no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so the menu is
        // rebuilt from items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
		
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily; onCreateOptionsMenu returns false while it is still null.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu replaces the default item building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go
				        // to the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so a click raises "<name>_click" in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A tap on the action bar home button is turned into the activity_actionbarhomeclick event and
    // consumed.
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
    // The hook runs for its side effects only; the method returns true in either case, so the menu
    // is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists, so nothing is dispatched otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives CallSubDelayed and HTTP jobs this module as the target whose subs they call.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the activity_keypress sub is looked up.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and the event is handled on a
            // later handler pass, after onKeyDown has returned. Other keys are handled
            // synchronously, and only an unhandled result falls through to the default.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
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
     * Raises activity_keypress and applies its answer. A result of null or true consumes the key.
     * false on the back key finishes the activity. false on any other key returns false so default
     * handling runs.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same contract as onKeyDown: the hook first, then activity_keyup. There the result null
        // or true consumes the key, and there is no special case for back.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent instead of the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when afterFirstLayout never ran, since _activity is null then, and also
        // when this instance is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(): true when the activity is finishing, for example after back
        // or finish(); false when it is only going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared so a destroyed instance is not later finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted to the handler rather than run inline, so activity_resume fires after
        	// onResume returns and only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume for one instance. It holds that instance weakly and stops if another
      * instance became current before the message ran.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Re-read after logging, in case mostCurrent changed in between.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA's own handling first; the hook gets only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. The second argument is true
        // when the grant code is 0, which is PackageManager.PERMISSION_GRANTED.
        // CheckAndRequestNotificationPermission waits for this event.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals, initialised in Activity_Create with a 500 ms interval and enabled
 * only at the end of atributs; its tick leaves this screen.
 */
public static anywheresoftware.b4a.objects.Timer _refreshtimer = null;
/**
 * Filled from the reply field c_k after a successful Conexio and sent with the atributs request.
 */
public static String _sessiontoken = "";
/**
 * View wrappers created by _globals; loading the "main" layout binds them to the views of the same
 * names.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpass = null;
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _acceptar = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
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
 * Does nothing but move the password panel below the logo when either field is empty. Otherwise
 * Conexio is queued with CallSubDelayed3, so it runs after this click handler has returned.
 */
public static String  _acceptar_click() throws Exception{
anywheresoftware.b4a.phone.Phone.HideKeyboard(mostCurrent._activity);
String _vuser = mostCurrent._edittext1.getText();
String _vpass = mostCurrent._edittext2.getText();
mostCurrent._panelpass.setTop((int)(0+mostCurrent._logo.getHeight()));
if (_vuser.length()>0 && _vpass.length()>0) { 
// the password is sent as its numeric checksum
int _passchecksum = (int) mostCurrent._funcions._computestringchecksum(mostCurrent.activityBA,_vpass);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,main.getObject(),"Conexio",(Object)(_vuser),(Object)(_passchecksum));
}
return "";
}
/**
 * Starts the resumable sub with a null parent. resume returns at the first wait, and the framework
 * calls resume again when the awaited event arrives.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for Activity_Create. Each case sets the next state; "if (true) break" loops back
 * into the switch, and a bare return suspends until resume is called with the awaited result.
 * parent is always null, but mostCurrent, _refreshtimer and _conexio are static, so Java resolves
 * them through the null reference without dereferencing it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(jgs.meduxaafa.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
jgs.meduxaafa.main parent;
boolean _firsttime;
boolean _haspermission = false;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList viewGroup;
int viewIndex;
int viewCount;
int cancelStep;
int cancelLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Loading the "main" layout binds the wrappers from _globals to their views; every later step
// relies on that. Dates are formatted day/month/year from here on.
parent.mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yyyy");
if (true) break;

case 1:
//if
this.state = 14;
// The first-run steps (font scaling, notification permission and clearing notifications) run only
// on the first create; later creates jump straight to state 14.
if (_firsttime) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Sizes are divided by the starter module's font scale. With a scale of 1.25, a size of 20 becomes
// 16.
parent.mostCurrent._edittext1.setTextSize((float) (parent.mostCurrent._edittext1.getTextSize()/(double)parent.mostCurrent._starter._userfontscale));
parent.mostCurrent._label1.setTextSize((float) (parent.mostCurrent._label1.getTextSize()/(double)parent.mostCurrent._starter._userfontscale));
// Suspends until the notification permission sub returns. Its Boolean arrives in result[0] when
// the sub resumes in state 31.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, main.checkNotificationPermission());
this.state = 31;
return;
case 31:
//C
this.state = 4;
_haspermission = (Boolean) result[0];
if (true) break;

case 4:
//if
this.state = 9;
if (_haspermission) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
if (true) break;

case 8:
//C
this.state = 9;
// A refused permission only shows a toast; the create goes on.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No permission for messages"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 9:
//C
this.state = 10;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
if (true) break;

case 10:
//for: cancel notifications 1 to 100
this.state = 13;
// States 32, 33 and 12 form a counting loop: _i starts at 1 and runs while it is at most 100, so
// Cancel is called for ids 1 to 100 inclusive.
cancelStep = 1;
cancelLimit = (int) (100);
_i = (int) (1) ;
this.state = 32;
if (true) break;

case 12:
//C
this.state = 33;
_n.Cancel(_i);
if (true) break;

case 13:
//C
this.state = 14;
if (true) break;

case 14:
//C
this.state = 15;
// The starter lists are reset, and _topics starts with the school number as text. atributs later
// compares the saved subscriptions against this list.
parent.mostCurrent._starter._userrecords.Initialize();
parent.mostCurrent._starter._listzero.Initialize();
parent.mostCurrent._starter._topics.Initialize();
parent.mostCurrent._starter._topics.Add((Object)(""+BA.NumberToString(parent.mostCurrent._starter._c_nescola)));
parent.mostCurrent._starter._vistes.Initialize();
parent.mostCurrent._funcions._loadviews(mostCurrent.activityBA);
// The timer is initialised but left disabled; atributs enables it once the data has loaded.
parent._refreshtimer.Initialize(processBA,"timer1",(long) (500));
// The fields, checkbox and label get their starting texts from _textes by index. Focusing an edit
// field clears this text.
parent.mostCurrent._edittext1.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (22))));
parent.mostCurrent._edittext2.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (23))));
parent.mostCurrent._checkbox1.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (24))));
parent.mostCurrent._label1.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (71))));
if (true) break;

case 15:
//if
this.state = 18;
// The checkbox reflects the stored remember flag, and Conexio reads it back when it saves the
// config.
if (parent.mostCurrent._starter._c_recorda==1) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
parent.mostCurrent._checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
//if: log in automatically when the credentials are remembered
this.state = 23;
if (parent.mostCurrent._starter._c_nuser!=0 && parent.mostCurrent._starter._c_recorda!=0 && parent.mostCurrent._starter._c_reg!=0) { 
this.state = 22;
}else {
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 23;
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 22:
//C
this.state = 23;
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Auto-login resends the stored user and the stored numeric password value, which Conexio saved as
// c_pass on a previous successful login. The call is direct, so Conexio runs until its HTTP wait
// before this sub continues.
parent._conexio(parent.mostCurrent._starter._c_user,parent.mostCurrent._starter._c_pass);
 if (true) break;

case 23:
//for
this.state = 30;
// States 34, 35, 25, 26 and 28 loop over every view of the activity, recursively, and tint each
// CheckBox red and blue.
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
viewGroup = parent.mostCurrent._activity.GetAllViewsRecursive();
viewIndex = 0;
viewCount = viewGroup.getSize();
this.state = 34;
if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//if
this.state = 29;
if (_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
parent.mostCurrent._funcions._tintcheckbox(mostCurrent.activityBA,_v,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.Colors.Blue);
 if (true) break;

case 29:
//C
this.state = 35;
if (true) break;

case 30:
//C
this.state = -1;
if (true) break;

case 32:
//C
this.state = 13;
// The general loop test supports negative steps too; with step 1 it is just _i <= cancelLimit.
if ((cancelStep > 0 && _i <= cancelLimit) || (cancelStep < 0 && _i >= cancelLimit)) this.state = 12;
if (true) break;

case 33:
//C
this.state = 32;
_i = _i + 0 + cancelStep ;
if (true) break;

case 34:
//C
this.state = 30;
if (viewIndex < viewCount) {
this.state = 25;
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(viewGroup.Get(viewIndex)));}
if (true) break;

case 35:
//C
this.state = 34;
viewIndex++;
if (true) break;
            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Queued by Conexio after a successful login; starts the resumable sub with a null parent.
 */
public static void  _atributs() throws Exception{
ResumableSub_atributs rsub = new ResumableSub_atributs(null);
rsub.resume(processBA, null);
}
/**
 * Loads the signed-in user's data after a 400 ms pause. The "atributs" request returns one record
 * per user entry; each record adds to the filter strings and family list and may add topic
 * subscriptions. Saved topics missing from _topics are then unsubscribed, and the "lextra" request
 * fills _llistaactivitats. Last, the wait panel is shown and the refresh timer is started.
 */
public static class ResumableSub_atributs extends BA.ResumableSub {
public ResumableSub_atributs(jgs.meduxaafa.main parent) {
this.parent = parent;
}
jgs.meduxaafa.main parent;
int _i = 0;
httpjob _job = null;
Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
JSONParser _parser = null;
Map _record = null;
int _userid = 0;
boolean _infamily = false;
int _k = 0;
Map _member = null;
int _memberid = 0;
int _courseid = 0;
String _linia = "";
String _activitytext = "";
int _actiu = 0;
String _activityid = "";
String _groupid = "";
List _oldsubs = null;
String _oldtopic = "";
boolean _trobada = false;
String _topic = "";
int userStep;
int userLimit;
int familyStep;
int familyLimit;
int oldSubsStep;
int oldSubsLimit;
int topicStep;
int topicLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_i = (int) (0);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (400));
this.state = 102;
return;
case 102:
//C
this.state = 1;
// Each filter string starts as "99999" and gets ",id" appended per match. Users 12 and 15 give
// "99999,12,15", and no records leave the string at "99999" instead of empty.
parent.mostCurrent._starter._f_users = "99999";
parent.mostCurrent._starter._f_curs = "99999";
parent.mostCurrent._starter._f_activitats = "99999";
parent.mostCurrent._starter._f_grups = "99999";
parent.mostCurrent._starter._f_familia.Initialize();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)(""),(Object)("atributs"));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_nuser));
if (true) break;

case 1:
//if
this.state = 6;
// A family value of "0" is sent as 99999; any other value is sent as stored.
if (parent.mostCurrent._starter._c_familia.equals(BA.NumberToString(0))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
_valors.Put((Object)(""),(Object)(99999));
 if (true) break;

case 5:
//C
this.state = 6;
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_familia));
 if (true) break;

case 6:
//C
this.state = 7;
_valors.Put((Object)(""),(Object)(_sessiontoken));
// Each request carries a random value from _randomalphanumeric and the code _computelengthcode
// derives from it.
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_ses));
_valors.Put((Object)(""),(Object)(_par0));
_valors.Put((Object)(""),(Object)(_par6));
// WaitFor("jobdone") suspends until this job completes; the completed job comes back in result[0].
// _jobdone itself is empty because the wait takes the event.
_job._initialize(processBA,"Entrar",jgs.meduxaafa.main.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 103;
return;
case 103:
//C
this.state = 7;
_job = (httpjob) result[0];
if (true) break;

case 7:
//if
this.state = 76;
// On a failed job the "Error.." toast is shown, and the flow still goes on to release the job and
// clean up subscriptions.
if (_job._success) { 
this.state = 9;
}else {
this.state = 75;
}if (true) break;

case 9:
//C
this.state = 10;
_res = "";
_res = _job._getstring();
 if (true) break;

case 10:
//if
this.state = 73;
if (_res.contains("")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 73;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
//C
this.state = 15;
// The reply is parsed as a top-level JSON array of record maps, which replaces the lists
// initialised just before.
_parser = new JSONParser();
_parser.Initialize(_res);
parent.mostCurrent._starter._userrecords.Initialize();
parent.mostCurrent._starter._listzero.Initialize();
parent.mostCurrent._starter._userrecords = _parser.NextArray();
 if (true) break;

case 15:
//if
this.state = 72;
// An empty array skips the whole per-record loop.
if (parent.mostCurrent._starter._userrecords.getSize()>0) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
if (true) break;

case 18:
//for
this.state = 71;
userStep = 1;
// The loop runs _i from 0 to size-1; with 3 records that is 0, 1 and 2, through states 104, 105
// and 20.
userLimit = (int) (parent.mostCurrent._starter._userrecords.getSize()-1);
_i = (int) (0) ;
this.state = 104;
if (true) break;

case 20:
//C
this.state = 21;
_record = new Map();
_record = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._starter._userrecords.Get(_i)));
_userid = (int) (BA.ObjectToNumber(_record.Get((Object)("idusuaris"))));
_infamily = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 21:
//for: look for the user in the family list
this.state = 28;
familyStep = 1;
familyLimit = (int) (parent.mostCurrent._starter._f_familia.getSize()-1);
_k = (int) (0) ;
this.state = 106;
if (true) break;

case 23:
//C
this.state = 24;
_member = new Map();
_member = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._starter._f_familia.Get(_k)));
_memberid = (int) (BA.ObjectToNumber(_member.Get((Object)("idusuaris"))));
if (true) break;

case 24:
//if
this.state = 27;
// A match sets the flag and jumps to state 28, which leaves the family loop early.
if (_memberid==_userid) { 
this.state = 26;
}if (true) break;

case 26:
//C
this.state = 27;
_infamily = anywheresoftware.b4a.keywords.Common.True;
this.state = 28;
if (true) break;

case 27:
//C
this.state = 107;
if (true) break;

case 28:
//if
this.state = 31;
// A user not yet in _f_familia is added. _f_familia was emptied at the start, so a user with
// several records is added once.
if (_infamily==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 31;
parent.mostCurrent._starter._f_familia.Add(_record.getObject());
 if (true) break;

case 31:
//C
this.state = 32;
// The id is appended for every record, so a user with two records appears twice in _f_users.
parent.mostCurrent._starter._f_users = parent.mostCurrent._starter._f_users+","+BA.NumberToString(_userid);
if (true) break;

case 32:
//if
this.state = 35;
// Each subscription is queued to firebasemessaging, and only when _isnewtopic accepts the topic
// and c_notifica is 1.
if (parent.mostCurrent._funcions._isnewtopic(mostCurrent.activityBA,""+BA.NumberToString(_userid)) && parent.mostCurrent._starter._c_notifica==1) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(""+BA.NumberToString(_userid)));
 if (true) break;

case 35:
//C
this.state = 36;
_courseid = (int) (BA.ObjectToNumber(_record.Get((Object)("a_curs"))));
if (true) break;

case 36:
//if
this.state = 46;
// Course topics are handled only for a course id above 0. Two topics are tried: the course id
// alone and the id followed by a_linia, so course 3 with line "B" gives "3" and "3B".
if (_courseid>0) { 
this.state = 38;
}if (true) break;

case 38:
//C
this.state = 39;
_linia = BA.ObjectToString(_record.Get((Object)("a_linia")));
parent.mostCurrent._starter._f_curs = parent.mostCurrent._starter._f_curs+","+BA.NumberToString(_courseid);
if (true) break;

case 39:
//if
this.state = 42;
if (parent.mostCurrent._funcions._isnewtopic(mostCurrent.activityBA,""+BA.NumberToString(_courseid)) && parent.mostCurrent._starter._c_notifica==1) { 
this.state = 41;
}if (true) break;

case 41:
//C
this.state = 42;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(""+BA.NumberToString(_courseid)));
 if (true) break;

case 42:
//if
this.state = 45;
if (parent.mostCurrent._funcions._isnewtopic(mostCurrent.activityBA,""+BA.NumberToString(_courseid)+_linia) && parent.mostCurrent._starter._c_notifica==1) { 
this.state = 44;
}if (true) break;

case 44:
//C
this.state = 45;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(""+BA.NumberToString(_courseid)+_linia));
 if (true) break;

case 45:
//C
this.state = 46;
if (true) break;

case 46:
//C
this.state = 47;
_activitytext = BA.ObjectToString(_record.Get((Object)("as_activitat")));
if (true) break;

case 47:
//if
this.state = 70;
// Records whose activity text contains "null" are skipped, and so is everything below, including
// adding to _listzero.
if (_activitytext.contains("null")==false) { 
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 50;
_actiu = (int) (BA.ObjectToNumber(_record.Get((Object)("as_actiu"))));
if (true) break;

case 50:
//if
this.state = 69;
// Only active entries (as_actiu 1) add activity and group ids and go into _listzero.
if (_actiu==1) { 
this.state = 52;
}if (true) break;

case 52:
//C
this.state = 53;
_activityid = BA.ObjectToString(_record.Get((Object)("as_activitat")));
if (true) break;

case 53:
//if
this.state = 60;
// Ids that are not numeric are neither added to the filter string nor subscribed.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_activityid)) { 
this.state = 55;
}if (true) break;

case 55:
//C
this.state = 56;
parent.mostCurrent._starter._f_activitats = parent.mostCurrent._starter._f_activitats+","+_activityid;
if (true) break;

case 56:
//if
this.state = 59;
if (parent.mostCurrent._funcions._isnewtopic(mostCurrent.activityBA,""+_activityid) && parent.mostCurrent._starter._c_notifica==1) { 
this.state = 58;
}if (true) break;

case 58:
//C
this.state = 59;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(""+_activityid));
 if (true) break;

case 59:
//C
this.state = 60;
if (true) break;

case 60:
//C
this.state = 61;
_groupid = BA.ObjectToString(_record.Get((Object)("as_grup")));
if (true) break;

case 61:
//if
this.state = 68;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_groupid)) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
parent.mostCurrent._starter._f_grups = parent.mostCurrent._starter._f_grups+","+_groupid;
if (true) break;

case 64:
//if
this.state = 67;
if (parent.mostCurrent._funcions._isnewtopic(mostCurrent.activityBA,""+_groupid) && parent.mostCurrent._starter._c_notifica==1) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(""+_groupid));
 if (true) break;

case 67:
//C
this.state = 68;
if (true) break;

case 68:
//C
this.state = 69;
// _listzero ends up holding only records that have a non-null activity and are active.
parent.mostCurrent._starter._listzero.Add(_record.getObject());
 if (true) break;

case 69:
//C
this.state = 70;
if (true) break;

case 70:
//C
this.state = 105;
if (true) break;

case 71:
//C
this.state = 72;
if (true) break;

case 72:
//C
this.state = 73;
if (true) break;

case 73:
//C
this.state = 76;
if (true) break;

case 75:
//C
this.state = 76;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error.."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 76:
//C
this.state = 77;
// The first job is released on the success and the failure path alike, before the second request
// reuses _job.
_job._release();
_oldsubs = new List();
_oldsubs.Initialize();
// States 77 to 90 compare each saved subscription with the current _topics. A saved topic with no
// equal entry in _topics is queued for unsubscription.
_oldsubs.AddAll(parent.mostCurrent._funcions._loadsubscriptions(mostCurrent.activityBA));
if (true) break;

case 77:
//for: unsubscribe from the saved topics that are no longer wanted
this.state = 91;
oldSubsStep = 1;
oldSubsLimit = (int) (_oldsubs.getSize()-1);
_i = (int) (0) ;
this.state = 108;
if (true) break;

case 79:
//C
this.state = 80;
_oldtopic = BA.ObjectToString(_oldsubs.Get(_i));
_trobada = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 80:
//for
this.state = 87;
topicStep = 1;
topicLimit = (int) (parent.mostCurrent._starter._topics.getSize()-1);
_k = (int) (0) ;
this.state = 110;
if (true) break;

case 82:
//C
this.state = 83;
_topic = BA.ObjectToString(parent.mostCurrent._starter._topics.Get(_k));
 if (true) break;

case 83:
//if
this.state = 86;
// A match sets _trobada and jumps to state 87, which ends the inner loop for this topic.
if ((_oldtopic).equals(_topic)) { 
this.state = 85;
}if (true) break;

case 85:
//C
this.state = 86;
_trobada = anywheresoftware.b4a.keywords.Common.True;
this.state = 87;
 if (true) break;

case 86:
//C
this.state = 111;
if (true) break;

case 87:
//if
this.state = 90;
if (_trobada==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"UnSubscribeFromTopics",(Object)(_oldtopic));
 if (true) break;

case 90:
//C
this.state = 109;
if (true) break;

case 91:
//C
this.state = 92;
// The current _topics list is saved as the new subscription set before the short 200 ms pause.
parent.mostCurrent._funcions._savesubscriptions(mostCurrent.activityBA,parent.mostCurrent._starter._topics);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 112;
return;
case 112:
//C
this.state = 92;
parent.mostCurrent._starter._llistaactivitats.Initialize();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)(""),(Object)("lextra"));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)(""),(Object)(""));
_valors.Put((Object)(""),(Object)(""));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)(""),(Object)(_par0));
_valors.Put((Object)(""),(Object)(_par6));
// The second request uses the job name "extra" but waits in the same way, resuming in state 113.
_job._initialize(processBA,"extra",jgs.meduxaafa.main.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 113;
return;
case 113:
//C
this.state = 92;
_job = (httpjob) result[0];
if (true) break;

case 92:
//if
this.state = 101;
// A failed second request has no branch of its own; it goes straight to state 101 and leaves
// _llistaactivitats empty.
if (_job._success) { 
this.state = 94;
}if (true) break;

case 94:
//C
this.state = 95;
_res = "";
_res = _job._getstring();
 if (true) break;

case 95:
//if
this.state = 100;
if (_res.contains("")) { 
this.state = 97;
}else {
this.state = 99;
}if (true) break;

case 97:
//C
this.state = 100;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 99:
//C
this.state = 100;
_parser = new JSONParser();
_parser.Initialize(_res);
parent.mostCurrent._starter._llistaactivitats = _parser.NextArray();
 if (true) break;

case 100:
//C
this.state = 101;
if (true) break;

case 101:
//C
this.state = -1;
// Whatever happened above, the wait panel is shown and the timer started, so the next screen opens
// on the first tick.
_job._release();
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 104:
//C
this.state = 71;
if ((userStep > 0 && _i <= userLimit) || (userStep < 0 && _i >= userLimit)) this.state = 20;
if (true) break;

case 105:
//C
this.state = 104;
_i = _i + 0 + userStep ;
if (true) break;

case 106:
//C
this.state = 28;
if ((familyStep > 0 && _k <= familyLimit) || (familyStep < 0 && _k >= familyLimit)) this.state = 23;
if (true) break;

case 107:
//C
this.state = 106;
_k = _k + 0 + familyStep ;
if (true) break;

case 108:
//C
this.state = 91;
if ((oldSubsStep > 0 && _i <= oldSubsLimit) || (oldSubsStep < 0 && _i >= oldSubsLimit)) this.state = 79;
if (true) break;

case 109:
//C
this.state = 108;
_i = _i + 0 + oldSubsStep ;
if (true) break;

case 110:
//C
this.state = 87;
if ((topicStep > 0 && _k <= topicLimit) || (topicStep < 0 && _k >= topicLimit)) this.state = 82;
if (true) break;

case 111:
//C
this.state = 110;
_k = _k + 0 + topicStep ;
if (true) break;
            }
        }
    }
}
public static void  _complete(boolean _success) throws Exception{
return;
}
/**
 * _pass is the numeric checksum from acceptar_click, or the stored c_pass during auto-login.
 */
public static void  _conexio(String _usuari,int _pass) throws Exception{
ResumableSub_Conexio rsub = new ResumableSub_Conexio(null,_usuari,_pass);
rsub.resume(processBA, null);
}
/**
 * Posts the "inici" login request and acts on the reply. A JSON array with exactly one record is a
 * valid login: its fields are copied into the starter module, the config is saved and atributs is
 * queued. Every other outcome shows the login panel again or a message, and clears saved state
 * where the reply requires it.
 */
public static class ResumableSub_Conexio extends BA.ResumableSub {
public ResumableSub_Conexio(jgs.meduxaafa.main parent,String _usuari,int _pass) {
this.parent = parent;
this._usuari = _usuari;
this._pass = _pass;
}
jgs.meduxaafa.main parent;
String _usuari;
int _pass;
httpjob _job = null;
Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
JSONParser _parser = null;
List _l = null;
Map _m = null;
int _adreti = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)(""),(Object)("inici"));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)(""),(Object)(_usuari));
_valors.Put((Object)(""),(Object)(_pass));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)(""),(Object)(1));
// The app's version code goes with the login request.
_valors.Put((Object)(""),(Object)(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_valors.Put((Object)(""),(Object)(parent.mostCurrent._starter._c_nuser));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)(""),(Object)(_par0));
_valors.Put((Object)(""),(Object)(_par6));
_job._initialize(processBA,"Entrar",jgs.meduxaafa.main.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 44;
return;
case 44:
//C
this.state = 1;
_job = (httpjob) result[0];
if (true) break;

case 1:
//if
this.state = 43;
if (_job._success) { 
this.state = 3;
}else {
this.state = 42;
}if (true) break;

case 3:
//C
this.state = 4;
_res = "";
_res = _job._getstring();
 if (true) break;

case 4:
//if
this.state = 40;
if (_res.contains("")) { 
this.state = 6;
}else if(_res.equals("noregambreg")) { 
// The "noregambreg" reply clears the stored registration and the remember flag, saves the config
// and shows message 120.
this.state = 8;
}else if(_res.equals("")) { 
this.state = 10;
}else if(_res.equals("")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 6:
//C
this.state = 40;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error.."),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 8:
//C
this.state = 40;
parent.mostCurrent._starter._c_reg = (int) (0);
parent.mostCurrent._starter._c_recorda = (int) (0);
parent.mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (120))),BA.ObjectToCharSequence("Error"),processBA);
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 10:
//C
this.state = 40;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (17))),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
//C
this.state = 40;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (54))),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
//C
this.state = 15;
_parser = new JSONParser();
_parser.Initialize(_res);
_l = new List();
_l.Initialize();
_l = _parser.NextArray();
 if (true) break;

case 15:
//if: exactly one record means the login is valid
this.state = 39;
if (_l.getSize()==1) { 
this.state = 17;
}else {
this.state = 38;
}if (true) break;

case 17:
//C
this.state = 18;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_l.Get((int) (0))));
// Block state, rights and membership are read first, because the different-user check below
// depends on them.
parent.mostCurrent._starter._c_bloca = (int) (BA.ObjectToNumber(_m.Get((Object)("e_bloca"))));
parent.mostCurrent._starter._c_drets = (int) (BA.ObjectToNumber(_m.Get((Object)("a_drets"))));
parent.mostCurrent._starter._c_soci = (int) (BA.ObjectToNumber(_m.Get((Object)("a_soci"))));
_adreti = parent.mostCurrent._starter._c_drets;
if (true) break;

case 18:
//if: a different user than the stored one
this.state = 27;
if (parent.mostCurrent._starter._c_user.equals(BA.ObjectToString(_m.Get((Object)("a_user"))))==false && parent.mostCurrent._starter._c_user.equals("")==false) { 
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 21;
 if (true) break;

case 21:
//if
this.state = 26;
// A different user may continue only if the school is not blocked or the user has rights above 0;
// then the stored views are cleared and saved. Otherwise a message is shown, the remember flag is
// cleared and saved, and the return ends the sub: no stored fields change and atributs is not
// queued.
if (parent.mostCurrent._starter._c_bloca==0 || _adreti>0) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
//C
this.state = 26;
parent.mostCurrent._starter._vistes.Clear();
parent.mostCurrent._funcions._saveviews(mostCurrent.activityBA);
 if (true) break;

case 25:
//C
this.state = 26;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (29))),BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (22))),processBA);
parent.mostCurrent._starter._c_recorda = (int) (0);
parent.mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
if (true) return ;
 if (true) break;

case 26:
//C
this.state = 27;
if (true) break;

case 27:
//if
this.state = 30;
// The registration id is taken from the reply only while none is stored; once set, later logins
// keep it.
if (parent.mostCurrent._starter._c_reg==0) { 
this.state = 29;
}if (true) break;

case 29:
//C
this.state = 30;
parent.mostCurrent._starter._c_reg = (int) (BA.ObjectToNumber(_m.Get((Object)("registrat"))));
 if (true) break;

case 30:
//C
this.state = 31;
// The remaining reply fields overwrite the starter values for this session, and the title becomes
// the school name followed by the app version name.
parent.mostCurrent._starter._c_ses = (int) (BA.ObjectToNumber(_m.Get((Object)(""))));
parent.mostCurrent._starter._c_k = BA.ObjectToString(_m.Get((Object)("")));
parent.mostCurrent._starter._c_user = BA.ObjectToString(_m.Get((Object)("a_user")));
parent.mostCurrent._starter._c_nom = BA.ObjectToString(_m.Get((Object)("")));
parent.mostCurrent._starter._c_nuser = (int) (BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
parent.mostCurrent._starter._c_familia = BA.ObjectToString(_m.Get((Object)("a_familia")));
parent.mostCurrent._starter._c_menu = BA.ObjectToString(_m.Get((Object)("e_menus")));
parent.mostCurrent._starter._c_galeria = BA.ObjectToString(_m.Get((Object)("e_galeria")));
parent.mostCurrent._starter._c_linies = (int) (BA.ObjectToNumber(_m.Get((Object)("e_linies"))));
parent.mostCurrent._starter._c_mail = BA.ObjectToString(_m.Get((Object)("")));
parent.mostCurrent._starter._c_mail2 = BA.ObjectToString(_m.Get((Object)("")));
parent.mostCurrent._starter._c_nomescola = BA.ObjectToString(_m.Get((Object)("e_escola")));
parent.mostCurrent._starter._c_mailescola = BA.ObjectToString(_m.Get((Object)("e_mail_escola")));
parent.mostCurrent._starter._c_docs1 = BA.ObjectToString(_m.Get((Object)("e_docs1")));
parent.mostCurrent._starter._c_docs2 = BA.ObjectToString(_m.Get((Object)("e_docs2")));
parent.mostCurrent._starter._c_key = BA.ObjectToString(_m.Get((Object)("e_key")));
parent.mostCurrent._starter._c_pagament = BA.ObjectToString(_m.Get((Object)("e_pagament")));
parent.mostCurrent._starter._c_sandbox = BA.ObjectToString(_m.Get((Object)("e_sandbox")));
parent.mostCurrent._starter._c_production = BA.ObjectToString(_m.Get((Object)("e_production")));
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(parent.mostCurrent._starter._c_nomescola+" "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" "));
// The numeric password value is kept, so the auto-login branch in Activity_Create can resend it.
parent.mostCurrent._starter._c_pass = _pass;
 if (true) break;

case 31:
//if
this.state = 36;
// The checkbox state becomes the remember flag, which is saved with the config on the next step.
if (parent.mostCurrent._checkbox1.getChecked()) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
//C
this.state = 36;
parent.mostCurrent._starter._c_recorda = (int) (1);
 if (true) break;

case 35:
//C
this.state = 36;
parent.mostCurrent._starter._c_recorda = (int) (0);
 if (true) break;

case 36:
//C
this.state = 39;
parent.mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
_sessiontoken = parent.mostCurrent._starter._c_k;
// atributs is queued rather than called, so it starts after this sub reaches its end and releases
// the job.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"atributs");
 if (true) break;

case 38:
//C
this.state = 39;
// Any count other than one record counts as a failed login: the remember flag is cleared and
// saved, and the login panel is shown again.
parent.mostCurrent._starter._c_recorda = (int) (0);
parent.mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (17))),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 39:
//C
this.state = 40;
if (true) break;

case 40:
//C
this.state = 43;
if (true) break;

case 42:
//C
this.state = 43;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error."),anywheresoftware.b4a.keywords.Common.True);
// A network-level failure logs the job's error message and shows the login panel again.
anywheresoftware.b4a.keywords.Common.LogImpl("",_job._errormessage,0);
parent.mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelpass.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 43:
//C
this.state = -1;
_job._release();
if (true) break;
            }
        }
    }
}
public static String  _edittext1_focuschanged(boolean _hasfocus) throws Exception{
// Gaining focus erases the field, including the starting text set from _textes.
if (_hasfocus== anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));};
return "";
}
public static String  _edittext2_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus== anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
// Password mode is switched on only on focus, so the starting text stays readable until then.
mostCurrent._edittext2.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates fresh view wrappers for each new instance; LoadLayout("main") then binds them, so this
 * must run before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelpass = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._espera = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._acceptar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Runs every module's _process_globals once per process, starting with this one. Any checked
 * exception is rethrown as a RuntimeException, which stops the startup.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
            llistapagos._process_globals();
            inscripcions._process_globals();
            textes._process_globals();
            comandes._process_globals();
            novacomanda._process_globals();
            funcions._process_globals();
            activitats._process_globals();
            afa._process_globals();
            ajuda._process_globals();
            assistencia._process_globals();
            calendari._process_globals();
            configurar._process_globals();
            documents._process_globals();
            extraescolars._process_globals();
            firebasemessaging._process_globals();
            fitxaautoritza._process_globals();
            gestionsafa._process_globals();
            llistaautoritza._process_globals();
            llistats._process_globals();
            missatges._process_globals();
            noualumne._process_globals();
            pagament._process_globals();
            preinscripcions._process_globals();
            projectes._process_globals();
            quisom1._process_globals();
            tapete._process_globals();
            veuautoritzacions._process_globals();
            veuautosignades._process_globals();
            veureassist._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_refreshtimer = new anywheresoftware.b4a.objects.Timer();
_sessiontoken = "";
return "";
}
// XOR-decodes the bytes with keys built from the package name, version name, version code and the seed.
public static String xorWithPackageKey(final byte[] dpart, final int curr) throws Exception {
 // The work is done in the instance initializer of an anonymous Runnable. The initializer runs
 // when the object is built; run() is empty and never called. dpart is changed in place, so the
 // caller's array holds the result afterwards.
 new Runnable() {
     {
     // Integer arithmetic: curr 10 gives 10 / 5 + 583021 = 583023, and curr 14 also gives 583023
     // because the division truncates.
     int seedKey = curr / 5 + 583021;
     // Rows 0 to 2 depend only on the installed package, so they are built on the first call and
     // cached for the rest of the process.
     if (keyMaterial == null) {
         keyMaterial = new byte[4][];
         keyMaterial[0] = BA.packageName.getBytes("UTF8");
         keyMaterial[1] = BA.applicationContext.getPackageManager().
                     getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
         if (keyMaterial[1].length == 0)
             keyMaterial[1] = "".getBytes("UTF8");
         // Only the low byte of the version code is kept; a version code of 300 becomes 44.
         keyMaterial[2] = new byte[] {(byte)BA.applicationContext
                     .getPackageManager().getPackageInfo(
                     BA.packageName, 0).versionCode};
     }
     // The seed is split into 4 bytes, most significant first; 583023 becomes 0x00, 0x08, 0xE5,
     // 0x6F.
     keyMaterial[3] = new byte[] {(byte)(seedKey>>>24), (byte)(seedKey>>>16),
                 (byte)(seedKey>>>8), (byte)seedKey};
     // Four passes run in turn, one per key row. Byte i is XORed with row byte i mod row length,
     // so a 3-byte row repeats every 3 bytes. XOR undoes itself, so the same keys applied twice
     // give back the input.
     for (int regCount = 0;regCount < 4;regCount++) {
         try {
             for (int i = 0;i < dpart.length;i++)
                 dpart[i] ^= keyMaterial[regCount][i % (keyMaterial[regCount].length)];
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
     }
     }
     public void run() {
     }
  };
        // The result bytes are read as UTF-8.
        return new String(dpart, "UTF8");
}
/**
 * Starts the permission sub and returns a wrapper around it. Activity_Create waits on the
 * wrapper's "complete" event, which carries the sub's Boolean result.
 */
public static Common.ResumableSubWrapper  checkNotificationPermission() throws Exception{
ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Returns true without asking when the device is below API 33, when the app targets below API 33,
 * or when notifications are already enabled. Otherwise it requests POST_NOTIFICATIONS and returns
 * the grant result. Every path ends through ReturnFromResumableSub, which is what raises
 * "complete" for the waiting caller.
 */
public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
public ResumableSub_CheckAndRequestNotificationPermission(jgs.meduxaafa.main parent) {
this.parent = parent;
}
jgs.meduxaafa.main parent;
anywheresoftware.b4a.phone.Phone _p = null;
JavaObject _ctxt = null;
int _targetsdkversion = 0;
JavaObject _notificationsmanager = null;
boolean _notificationsenabled = false;
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
//if
this.state = 6;
// Below API 33 there is no runtime POST_NOTIFICATIONS permission to request.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<33) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));return;

case 6:
//C
this.state = 7;
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
// The target SDK is read from ApplicationInfo by reflection through JavaObject.
_targetsdkversion = (int) (BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("targetSdkVersion")));
if (true) break;

case 7:
//if
this.state = 12;
if (_targetsdkversion<33) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));return;

case 12:
//C
this.state = 13;
_notificationsmanager = new JavaObject();
// "notification" is Context.NOTIFICATION_SERVICE, so this gets the NotificationManager and asks
// whether notifications are enabled.
_notificationsmanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ctxt.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (true) break;

case 13:
//if
this.state = 18;
if (_notificationsenabled) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));return;

case 18:
//C
this.state = -1;
_rp = new RuntimePermissions();
_rp.CheckAndRequest(processBA,"android.permission.POST_NOTIFICATIONS");
// Waits for the event raised by onRequestPermissionsResult. result[0] is the permission name and
// result[1] whether it was granted.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 19;
return;
case 19:
//C
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("",_permission+": "+BA.ObjectToString(_result),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_result));return;
            }
        }
    }
}
public static void  _jobdone(httpjob _job) throws Exception{
}
	/**
	 * Reports whether any of the listed activity modules has a current instance. The | operator
	 * evaluates every term, and one non-null mostCurrent makes the result true.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (llistapagos.mostCurrent != null);
vis = vis | (inscripcions.mostCurrent != null);
vis = vis | (comandes.mostCurrent != null);
vis = vis | (novacomanda.mostCurrent != null);
vis = vis | (activitats.mostCurrent != null);
vis = vis | (afa.mostCurrent != null);
vis = vis | (ajuda.mostCurrent != null);
vis = vis | (assistencia.mostCurrent != null);
vis = vis | (calendari.mostCurrent != null);
vis = vis | (configurar.mostCurrent != null);
vis = vis | (documents.mostCurrent != null);
vis = vis | (extraescolars.mostCurrent != null);
vis = vis | (fitxaautoritza.mostCurrent != null);
vis = vis | (gestionsafa.mostCurrent != null);
vis = vis | (llistaautoritza.mostCurrent != null);
vis = vis | (llistats.mostCurrent != null);
vis = vis | (missatges.mostCurrent != null);
vis = vis | (noualumne.mostCurrent != null);
vis = vis | (pagament.mostCurrent != null);
vis = vis | (preinscripcions.mostCurrent != null);
vis = vis | (projectes.mostCurrent != null);
vis = vis | (quisom1.mostCurrent != null);
vis = vis | (tapete.mostCurrent != null);
vis = vis | (veuautoritzacions.mostCurrent != null);
vis = vis | (veuautosignades.mostCurrent != null);
vis = vis | (veureassist.mostCurrent != null);
return vis;}
public static String  _timer1_tick() throws Exception{
// The timer is disabled first, so the tick acts once. It then opens tapete and finishes this login
// activity.
_refreshtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._tapete.getObject()));
mostCurrent._activity.Finish();
return "";
}
}

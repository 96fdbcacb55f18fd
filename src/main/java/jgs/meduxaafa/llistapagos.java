/*
 * Shows the signed-in user's payments on an Android screen, split into a pending list and a paid
 * list. The lifecycle methods drive a shared BA runtime. onCreate waits for the first real layout.
 * afterFirstLayout then builds the view wrappers through _globals and raises activity_create and
 * activity_resume. On each resume, ResumableSub_Activity_Resume sets the screen texts, shows a
 * progress dialog and waits for ResumableSub_cargapagos, which posts a multipart request and
 * parses the JSON reply into paymentsList. _carrega then turns each map in that list into a row
 * panel in one of two customlistview instances, and a pay button on a pending row opens a
 * confirmation panel that can start the pagament activity.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class llistapagos extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it neither marks the runtime paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * The instance that currently owns the screen. onCreate and onResume set it, and onPause
     * clears it unless dontPause is set. Posted runnables check it before touching views, so a
     * stale instance does nothing.
     */
    public static llistapagos mostCurrent;
	/**
	 * Process-wide runtime, created by the first onCreate and reused by later instances; all
	 * events and hooks go through it.
	 */
	public static BA processBA;
    /**
     * Set by WaitForLayout once the layout has a measured size, and reset to false in each
     * onCreate.
     */
    static boolean afterFirstLayout;
    BALayout layout;
	/**
	 * True until the first activity_create is raised, then false for the rest of the process;
	 * activity_create receives it as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached lookup of the key handler. It stays null until the first key press, and later presses
     * reuse the stored answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA and records the display density.
		// Later instances reuse processBA and finish any earlier instance still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.llistapagos");
			processBA.loadHtSubs(this.getClass());
			 float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (llistapagos).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout has created the activity-level BA and
        // raised resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the previous instance's activity BA so nothing reaches old views before the new BA
        // exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
	 * params to the measured width and height and calls afterFirstLayout; the static flag prevents
	 * a second run.
	 */
	static class WaitForLayout implements Runnable {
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// Builds the activity-level BA around the measured layout; the process BA keeps only a
		// weak reference to it.
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.llistapagos");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.llistapagos", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals first, then _globals. This way the view wrappers
        // exist before activity_create loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (llistapagos) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; only the
		// instance that is still current goes on to be unpaused and resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (llistapagos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the options menu is rebuilt from menuItems collected
				// during activity_create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items lazily; onCreateOptionsMenu later turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; if the reflective calls fail, the error is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, so menuItems are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 asks the action bar to show the item when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime culture, so a click raises that
			// lower-cased name with _click appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises its own event and is consumed here; every other item goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle used by StartActivity, CallSubDelayed and httpjob initialization to address
     * this activity.
     */
    public static Class<?> getObject() {
		return llistapagos.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled from a posted message instead of inside the key
			// dispatch. The key is reported as consumed at once.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true reply from activity_keypress consumes the key. A false reply on Back
		 * finishes the activity. A false reply on any other key returns false, so onKeyDown passes
		 * the key to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true reply consumes the key, and false falls
			// through to the default.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is paused if afterFirstLayout never ran, or if another instance has already
        // become current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (llistapagos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (llistapagos) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message; ResumeMessage drops it if a different
        	// instance became current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The weak reference lets the message check identity without keeping a destroyed
			// activity alive.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (llistapagos) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to the runtime first, which delivers them to whatever started the request,
		// and then to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 means granted. Each permission therefore yields one
            // activity_permissionresult event carrying its name and that boolean.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up the package's main class by reflection; any failure is rethrown as an
            // unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public Phone.PhoneWakeState phoneWakeState = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel2 = null;
public customlistview _customlistview1 = null;
public customlistview _customlistview2 = null;
public PanelWrapper _panelp1 = null;
public LabelWrapper _labelp1 = null;
public LabelWrapper _labelp2 = null;
public LabelWrapper _labelp3 = null;
public LabelWrapper _labelp4 = null;
public LabelWrapper _labelp5 = null;
public LabelWrapper _labelp6 = null;
public ButtonWrapper _buttonp1 = null;
/**
 * Holds the parsed reply: one map per payment, read by _carrega and the panel builders through
 * keys such as p_estat, p_tipus and idpagament.
 */
public List paymentsList = null;
/**
 * Confirmation panel; _buttonp1_click shows it and either of its two buttons hides it.
 */
public PanelWrapper _panelw = null;
public LabelWrapper _labelw = null;
public ButtonWrapper _buttonw2 = null;
public ButtonWrapper _buttonw1 = null;
public PanelWrapper _panebuit = null;
public LabelWrapper _lbuit = null;
public LabelWrapper _lbuit2 = null;
/**
 * Starts ResumableSub_cargapagos, which runs until its first wait. It returns a wrapper that the
 * caller waits on with the complete event.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _startloadpayments() throws Exception{
ResumableSub_cargapagos rsub = new ResumableSub_cargapagos(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine: each resume call runs states until a wait or the end. State 0 sends the request
 * and waits, 11 takes the finished job, 1 checks success, 3 reads the body, 4 checks for the error
 * marker, 6 or 8 handle the outcome, and 10 releases the job and returns.
 */
public static class ResumableSub_cargapagos extends BA.ResumableSub {
public ResumableSub_cargapagos(jgs.meduxaafa.llistapagos parent) {
this.parent = parent;
}
jgs.meduxaafa.llistapagos parent;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _sql = "";
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
boolean _done = false;

@Override
public void resume(final anywheresoftware.b4a.BA ba, final Object[] result) throws Exception{
        while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// _done is set here and no later state changes it, so the waiter receives true on every path;
// whether data arrived shows only in paymentsList.
_done = true;
// Re-initializing empties the list, so a failed request or an error reply leaves _carrega with no
// payment rows.
mostCurrent.paymentsList.Initialize();
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
// The starter's user list is inserted verbatim; for example, a list of 3,7 gives p_alumne IN
// (3,7).
_sql = "p_alumne IN ("+mostCurrent._starter._f_users+")";
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("pagaments"));
_valors.Put((Object)("p1"),(Object)(_sql));
_valors.Put((Object)("p2"),(Object)(mostCurrent._starter._c_nescola));
_valors.Put((Object)("p3"),(Object)("p_datacreacio,ampa_usuaris.a_nom"));
_valors.Put((Object)("p4"),(Object)(1));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
// p0 comes from the funcions helper, and p6 is derived from p0 by _computelengthcode; both travel
// with the other fields.
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is tied to this activity, so its completion arrives here as jobdone.
_job._initialize(processBA,"grups",jgs.meduxaafa.llistapagos.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
// Suspends until this job raises jobdone; execution resumes in state 11 with the job in result[0].
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 11;
return;
case 11:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 10;
// On failure the flow goes straight to state 10, leaving paymentsList empty.
if (_job._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
break;

case 4:
// the server answers with this marker when the request is rejected
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// Replaces the list with the parsed array; each element must be a map, because _carrega converts
// every entry to one.
mostCurrent.paymentsList = _parser.NextArray();
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
// The job is released on every path, success or not.
_job._release();
Common.ReturnFromResumableSub(this,_done);
return;

            }
        }
    }
}
/**
 * Loads the main layout and sets DateTime's date format to day/month/year. It divides each fixed
 * text size by the user's font scale; for example, 18 with a scale of 1.5 becomes 12.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("llistapagos",mostCurrent.activityBA);
DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._label1.setTextSize((float) (18/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._label2.setTextSize((float) (18/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelw.setTextSize((float) (25/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._buttonw1.setTextSize((float) (22/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._buttonw2.setTextSize((float) (22/(double)(mostCurrent._starter._userfontscale)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pairs with the KeepAlive call at the end of the resume flow.
mostCurrent.phoneWakeState.ReleaseKeepAlive();
return "";
}
public static void  _activity_resume() throws Exception{
// Runs on every resume, not only the first, so the payment list is fetched again each time the
// screen returns.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(jgs.meduxaafa.llistapagos parent) {
this.parent = parent;
}
jgs.meduxaafa.llistapagos parent;
boolean _loaded = false;

@Override
public void resume(final anywheresoftware.b4a.BA ba, final Object[] result) throws Exception{
        while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
// Screen texts are looked up by number in the textes module.
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (68))));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (69))));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (67))));
mostCurrent._buttonw1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (129))));
mostCurrent._buttonw2.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (26))));
mostCurrent._labelw.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (131))));
// The dialog stays up until the load finishes and state 1 hides it.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (20))));
// By the time _startloadpayments returns, it has already sent its request. This sub continues in
// state 1 with the returned flag in result[0].
Common.WaitFor("complete", processBA, this, _startloadpayments());
this.state = 1;
return;
case 1:
this.state = -1;
_loaded = (Boolean) result[0];
Common.ProgressDialogHide();
// _carrega runs through CallSubDelayed, so it starts after the current code and when the activity
// is ready.
Common.CallSubDelayed(processBA,jgs.meduxaafa.llistapagos.getObject(),"carrega");
mostCurrent.phoneWakeState.KeepAlive(processBA,true);
break;

            }
        }
    }
}
/**
 * Sender is the pressed pay button of one row. Its tag, built by _createpaymentpanel, is copied to
 * starter._paymentdata, and the confirmation panel then fades in over 200 ms.
 */
public static String  _buttonp1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._starter._paymentdata = BA.ObjectToString(_b.getTag());
mostCurrent._panelw.SetVisibleAnimated((int) (200),true);
return "";
}
public static String  _buttonw1_click() throws Exception{
mostCurrent._panelw.setVisible(false);
// panelw is hidden before pagament starts, so it is not shown when the user comes back.
Common.StartActivity(processBA,(Object)(mostCurrent._pagament.getObject()));
return "";
}
public static String  _buttonw2_click() throws Exception{
mostCurrent._panelw.setVisible(false);
return "";
}
/**
 * Rebuilds both lists from paymentsList. Rows with p_estat 0 go to the first list and rows with 1
 * to the second; any other value adds no row. Each item's value is its index in paymentsList.
 */
public static String  _carrega() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _payment = null;
mostCurrent._customlistview1._clear();
mostCurrent._customlistview2._clear();
// Ends as 1 when at least one pending payment was added, otherwise 0.
mostCurrent._starter._pagamentspendents = (int) (0);
{
final int step6 = 1;
// With 3 payments the limit is 2 and i runs 0, 1, 2; an empty list gives a limit of -1 and no
// iterations.
final int limit6 = (int) (mostCurrent.paymentsList.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_payment = new anywheresoftware.b4a.objects.collections.Map();
_payment = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent.paymentsList.Get(_i));
// p_estat: 0 = pending, 1 = paid
switch ((int) BA.ObjectToNumber(_payment.Get((Object)("p_estat")))) {
case 0:
// Rows are built at the list's current view width so they fill it horizontally.
mostCurrent._customlistview1._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createpaymentpanel(_payment,mostCurrent._customlistview1._asview().getWidth()).getObject()),_i);
mostCurrent._starter._pagamentspendents = (int) (1);
 break;
case 1:
mostCurrent._customlistview2._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createpaidpanel(_payment,mostCurrent._customlistview2._asview().getWidth()).getObject()),_i);
 break;
}
;
 }
};
// An empty list gets a single placeholder row with value 0, whose text comes from the textes
// module.
if (mostCurrent._customlistview1._getsize()==0) { 
mostCurrent._customlistview1._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createemptyrowpanel(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (28)),mostCurrent._customlistview1._asview().getWidth()).getObject()),(int) (0));
 };
if (mostCurrent._customlistview2._getsize()==0) { 
mostCurrent._customlistview2._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createemptyrowpanel(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (29)),mostCurrent._customlistview2._asview().getWidth()).getObject()),(int) (0));
 };
return "";
}
/**
 * Builds one pending row. A panel as wide as the list and 65 dip high loads the pago layout, which
 * points the shared _labelp and _buttonp1 fields at this row's views, so the setters below affect
 * only this row. p_tipus 0 to 3 picks the label text and colour; any other value leaves the
 * layout's own text. The panel is returned 75 dip high.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpaymentpanel(anywheresoftware.b4a.objects.collections.Map _payment,int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,Common.DipToCurrent((int) (65)));
_p.LoadLayout("pago",mostCurrent.activityBA);
mostCurrent._labelp1.setText(BA.ObjectToCharSequence(mostCurrent._funcions._nulltoblank(mostCurrent.activityBA,BA.ObjectToString(_payment.Get((Object)("a_nom"))))));
int _type = (int) BA.ObjectToNumber(_payment.Get((Object)("p_tipus")));
switch (_type) {
case 0:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (70))));
mostCurrent._labelp2.setTextColor(Colors.Black);
 break;
case 1:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (71))));
mostCurrent._labelp2.setTextColor(Colors.Blue);
 break;
case 2:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (72))));
mostCurrent._labelp2.setTextColor(Colors.Red);
 break;
case 3:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (15))));
mostCurrent._labelp2.setTextColor(Colors.Magenta);
 break;
}
;
mostCurrent._labelp3.setText(BA.ObjectToCharSequence(mostCurrent._funcions._nulltoblank(mostCurrent.activityBA,BA.ObjectToString(_payment.Get((Object)("p_descripcio"))))));
mostCurrent._labelp4.setText(BA.ObjectToCharSequence("Id: "+BA.ObjectToString(_payment.Get((Object)("idpagament")))));
// Shows the price with a euro sign; for example, p_preu 12.5 gives Pagar 12.5€.
mostCurrent._buttonp1.setText(BA.ObjectToCharSequence("Pagar "+BA.ObjectToString(_payment.Get((Object)("p_preu")))+"€"));
// pipe-separated payment details, copied to the starter when the button is clicked
mostCurrent._buttonp1.setTag((Object)(BA.NumberToString(_type)+"|"+BA.NumberToString(mostCurrent._starter._c_nuser)+"|"+mostCurrent._starter._c_user+"|"+BA.ObjectToString(_payment.Get((Object)("p_alumne")))+"|"+BA.ObjectToString(_payment.Get((Object)("a_nom")))+"|"+BA.ObjectToString(_payment.Get((Object)("idpagament")))+"|"+BA.ObjectToString(_payment.Get((Object)("p_descripcio")))+"|"+BA.ObjectToString(_payment.Get((Object)("p_preu")))+"|"));
// The button tag holds eight fields, each ended by a pipe: type, the starter's c_nuser and c_user,
// p_alumne, a_nom, idpagament, p_descripcio and p_preu. The panel tag holds only idpagament.
_p.setTag(_payment.Get((Object)("idpagament")));
// Sizes are divided by the starter's userfontscale, the same way the header labels are scaled.
mostCurrent._labelp1.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp2.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp3.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp4.setTextSize((float) (16/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._buttonp1.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
_p.setHeight(Common.DipToCurrent((int) (75)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((ViewGroup)(_p.getObject()));
return _pnl;
}
/**
 * Built the same way as _createpaymentpanel, but with the pago2 layout and no pay button. It shows
 * a fixed paid text, the formatted p_datapagament in _labelp5 and the price in _labelp6.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpaidpanel(anywheresoftware.b4a.objects.collections.Map _payment,int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,Common.DipToCurrent((int) (65)));
_p.LoadLayout("pago2",mostCurrent.activityBA);
mostCurrent._labelp1.setText(BA.ObjectToCharSequence(mostCurrent._funcions._nulltoblank(mostCurrent.activityBA,BA.ObjectToString(_payment.Get((Object)("a_nom"))))));
switch ((int) BA.ObjectToNumber(_payment.Get((Object)("p_tipus")))) {
case 0:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (70))));
mostCurrent._labelp2.setTextColor(Colors.Black);
 break;
case 1:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (71))));
mostCurrent._labelp2.setTextColor(Colors.Blue);
 break;
case 2:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (72))));
mostCurrent._labelp2.setTextColor(Colors.Red);
 break;
case 3:
mostCurrent._labelp2.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (15))));
mostCurrent._labelp2.setTextColor(Colors.Magenta);
 break;
}
;
mostCurrent._labelp3.setText(BA.ObjectToCharSequence(mostCurrent._funcions._nulltoblank(mostCurrent.activityBA,BA.ObjectToString(_payment.Get((Object)("p_descripcio"))))));
mostCurrent._labelp4.setText(BA.ObjectToCharSequence("Pagat"));
mostCurrent._labelp5.setText(BA.ObjectToCharSequence(mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,BA.ObjectToString(_payment.Get((Object)("p_datapagament"))),true)));
mostCurrent._labelp6.setText(BA.ObjectToCharSequence(BA.ObjectToString(_payment.Get((Object)("p_preu")))+"€"));
_p.setTag(_payment.Get((Object)("idpagament")));
mostCurrent._labelp1.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp2.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp3.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp4.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp5.setTextSize((float) (11/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._labelp6.setTextSize((float) (14/(double)(mostCurrent._starter._userfontscale)));
_p.setHeight(Common.DipToCurrent((int) (75)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((ViewGroup)(_p.getObject()));
return _pnl;
}
/**
 * Placeholder row for an empty list. It loads the liniabuida layout, which binds _lbuit and
 * _lbuit2, and shows the given text in _lbuit.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createemptyrowpanel(String _text,int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,Common.DipToCurrent((int) (65)));
_p.LoadLayout("liniabuida",mostCurrent.activityBA);
mostCurrent._lbuit.setTextSize((float) (18/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._lbuit2.setTextSize((float) (15/(double)(mostCurrent._starter._userfontscale)));
mostCurrent._lbuit.setText(BA.ObjectToCharSequence(_text));
_p.setHeight(Common.DipToCurrent((int) (75)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((ViewGroup)(_p.getObject()));
return _pnl;
}
/**
 * Runs from afterFirstLayout on every activity creation. It gives each view field a fresh wrapper
 * before activity_create loads the layout into them, and paymentsList also starts as a new list.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent.phoneWakeState = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._customlistview1 = new b4a.example3.customlistview();
mostCurrent._customlistview2 = new b4a.example3.customlistview();
mostCurrent._panelp1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelp1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelp6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonp1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent.paymentsList = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._panelw = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelw = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonw1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonw2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panebuit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbuit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbuit2 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Both bodies are empty; their names match the complete and jobdone events passed to
 * Common.WaitFor.
 */
public static void  _complete(boolean _loaded) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Module references; this code reads shared state through _starter, texts through _textes, helpers
 * through _funcions, and starts _pagament.
 */
public jgs.meduxaafa.main _main = null;
public jgs.meduxaafa.starter _starter = null;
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
}

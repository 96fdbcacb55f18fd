/*
 * Android screen that lists the activities whose ac_codi is PR in two sections and adds
 * option-menu entries for control, attendance and e-mail. Android lifecycle callbacks forward to
 * processBA as events such as activity_create, activity_resume and activity_pause, which the
 * static underscore methods near the end handle. Handlers that must wait are written as
 * ResumableSub state machines: resume loops over a state number, returns at a WaitFor and is
 * re-entered with the waited value in result. Shared state lives in the static mostCurrent and in
 * fields of the starter module such as _listzero, _llistaactivitats, _llistacontadors and _vistes.
 * Creation runs in a fixed order: onCreate installs the layout, WaitForLayout polls until it has a
 * width, then afterFirstLayout raises globals, activity_create and activity_resume.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class projectes extends Activity implements B4AActivity{
	/**
	 * The live instance. Set in onCreate and onResume and cleared in onPause unless dontPause is
	 * set; most callbacks and posted runnables compare against it so that a stale instance does
	 * nothing.
	 */
	public static projectes mostCurrent;
	/**
	 * Reset to false by each onCreate and set once WaitForLayout sees a non-zero width, so later
	 * polls stop and afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes; passed to activity_create as
	 * its first-time flag and decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Looked up lazily on the first key press and then cached for this instance; null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * The class object that CallSubDelayed and httpjob._initialize receive as the target for events.
 */
public static Class<?> getObject() {
		return projectes.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale; later
		// instances reuse it and finish the previous live instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.projectes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (projectes).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears the flag, so nothing is treated as resumed
        // while the layout has no size.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

		// Drops the reference to the old activity-level BA until afterFirstLayout stores the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polling for a laid-out size is posted 5 ms later only when startFromActivity returns
        // true; wl is also handed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then calls afterFirstLayout on
	 * the current instance. It gives up early when the layout was already handled or no instance
	 * is current, so a poll left over after a pause does nothing.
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
			// Copies the measured height and width into the layout params, so from here on the
			// root layout holds fixed pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and the activity wrapper, then raises globals, activity_create
	 * and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // If another instance became current while the layout was pending, this one stops here.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.projectes");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the activity first, SHELL only on the first
        // creation, and the wrapper is then set up again for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.projectes", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come before this activity's globals, and both before activity_create,
        // which needs _scrollview1 and _grups to exist.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (projectes) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; if it did, the
		// resume event is not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (projectes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is invalidated through reflection, so items added
        // during activity_create reach onCreateOptionsMenu.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }   
        } catch (Exception e) {
			e.printStackTrace();
		}
            // A hook that returns true takes over the whole menu and the collected items are
            // skipped.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// With no collected items the method returns false and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are put in the action bar, through reflection on
                    // API 11 and up.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so "MenuCtl" becomes "menuctl" and a click raises
			// menuctl_click, which _menuctl_click handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The item id that this code treats as the action bar home button; any other id goes to the
    // default handling.
    if (item.getItemId() == 16908332) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each instance holds the lowercased event name of one menu item and raises <name>_click with
	 * the item title as the sender.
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is consumed at once and its handler is run from a
			// posted message rather than inside this callback.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for the back key finishes the
		 * activity and still consumes it; for example, a handler returning false for KEYCODE_BACK
		 * closes the screen. Any other key with false is passed on.
		 */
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout, so a pause before the first layout only
        // runs super.onPause.
        if (_activity == null)
            return;
if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (projectes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (projectes) Pause event (activity is not paused). **");
        // userClosed is the activity's isFinishing value, so a back-key finish passes true and a
        // switch to another app passes false.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first, and the hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which _globals handles by creating _scrollview1 and _grups.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that activity is still current
     * when the message runs, so a resume posted by an instance that has paused since is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (projectes) Resume **");
			if (mostCurrent != null)
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    /**
     * Calls initializeProcessGlobals on the main class of the application package through
     * reflection; any failure, including a missing class, is rethrown as a RuntimeException and
     * stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Created in _globals; its inner panel holds the rows built by CarregarActivitats and is scanned
 * by _activity_resume.
 */
public ScrollViewWrapper _scrollview1 = null;
/**
 * List of group maps from the server reply; filled by MenuCtl_Click and read by monitors.
 */
public List _grups = null;
/**
 * These module fields stay null in the code here; it reads only static members through them, which
 * Java allows on a null reference.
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
public jgs.meduxaafa.llistats _llistats = null;
public jgs.meduxaafa.missatges _missatges = null;
public jgs.meduxaafa.noualumne _noualumne = null;
public jgs.meduxaafa.pagament _pagament = null;
public jgs.meduxaafa.preinscripcions _preinscripcions = null;
public jgs.meduxaafa.quisom1 _quisom1 = null;
public jgs.meduxaafa.tapete _tapete = null;
public jgs.meduxaafa.veuautoritzacions _veuautoritzacions = null;
public jgs.meduxaafa.veuautosignades _veuautosignades = null;
public jgs.meduxaafa.veureassist _veureassist = null;
public jgs.meduxaafa.httputils2service _httputils2service = null;
/**
 * Empty handler; activity_actionbarhomeclick is also what onCreateOptionsMenu checks with
 * subExists before enabling the home button.
 */
public static String _activity_actionbarhomeclick() throws Exception{
return "";
}
/**
 * parent is null; the state machine reaches only static members through it.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Loads the layout, adds a Control item if any _listzero entry is visible and coded PR, adds
 * Assistencia when the rights bit is set, adds EMail, then waits for _loadactivitats and stores
 * its result.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(jgs.meduxaafa.projectes parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
jgs.meduxaafa.projectes parent;
boolean _firsttime;
int _k = 0;
Map _group = null;
int _visible = 0;
boolean _loaded = false;
/**
 * Loop bounds and step are fields, so the loop survives the switch from one state to the next.
 */
int limit2;
int step2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The layout must load before _loadactivitats, which sizes its rows from the width of
// _scrollview1.
parent.mostCurrent._activity.LoadLayout("projectes",mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 8;
step2 = 1;
// An empty _listzero gives a limit of -1, so the loop body never runs and control goes straight to
// the rights check.
limit2 = (int) (parent.mostCurrent._starter._listzero.getSize()-1);
_k = (int) (0) ;
this.state = 12;
if (true) break;

case 3:
this.state = 4;
_group = new Map();
_group = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._starter._listzero.Get(_k)));
// Only a value of 1 in g_ctl_visible counts as visible.
_visible = parent.mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_group.Get((Object)("g_ctl_visible"))));
if (true) break;

case 4:
this.state = 7;
if (_visible==1 && (_group.Get((Object)("ac_codi"))).equals((Object)("PR"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Control"),"MenuCtlPares",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"legal.png").getObject()),Common.True);
// one visible entry is enough to add the menu item
this.state = 8;
if (true) break;

// State 7 goes to state 13, which advances _k and returns to the loop test in state 12.
case 7:
this.state = 13;
if (true) break;

case 8:
this.state = 11;
// bit 17 of the user's rights enables the attendance menu
if (Bit.And(parent.mostCurrent._starter._c_drets,131072)>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Assistencia"),"MenuCtl",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"grup2.png").getObject()),Common.True);
if (true) break;

case 11:
this.state = -1;
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("EMail"),"MenuMail",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"correu.png").getObject()),Common.True);
// WaitFor registers this machine for the complete event of the returned sub; the return leaves
// resume, and the next call starts at state 14 with the result.
Common.WaitFor("complete", processBA, this, parent._loadactivitats());
this.state = 14;
return;

case 12:
this.state = 8;
// With step 1 this is simply _k <= limit2; a false test leaves the loop for the rights check in
// state 8.
if ((step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2)) {
this.state = 3;
}if (true) break;

case 13:
this.state = 12;
_k = (int) ((_k + 0 + step2));
if (true) break;

case 14:
this.state = -1;
_loaded = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Sets the title, then for each counter in _llistacontadors of type activitat with code PR, finds
 * the row panel whose numeric tag equals idtipus and shows or hides its new-item badge. Only rows
 * tagged with an activity id can match; rows tagged "X" or with a link are skipped as non-numeric.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(textes._getlabel(mostCurrent.activityBA,(int) (3))));
if (mostCurrent._starter._llistacontadors.getSize()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._starter._llistacontadors.getSize()-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
final Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._starter._llistacontadors.Get(_i)));
final int _idtipus = (int) (BA.ObjectToNumber(_m.Get((Object)("idtipus"))));
final String _code = BA.ObjectToString(_m.Get((Object)("ac_codi")));
final int _ultim = (int) (BA.ObjectToNumber(_m.Get((Object)("ultim"))));
if ((_m.Get((Object)("tipus"))).equals((Object)("activitat")) && _code.equals("PR")) { 
final PanelWrapper _p0 = new PanelWrapper();
// The search runs over every view inside the scroll view's inner panel, labels and images
// included, and only ViewGroups are checked for a tag.
_p0.setObject((ViewGroup)(mostCurrent._scrollview1.getPanel().getObject()));
final BA.IterableList group13 = _p0.GetAllViewsRecursive();
final int groupLen13 = group13.getSize();
for (int index13 = 0;index13 < groupLen13 ;index13++){
final ConcreteViewWrapper _v = new ConcreteViewWrapper();
_v.setObject((View)(group13.Get(index13)));
if (_v.getObjectOrNull() instanceof ViewGroup) { 
final PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup)(_v.getObject()));
if (Common.IsNumber(BA.ObjectToString(_p.getTag()))==Common.True) { 
// Section headers carry tag 0, so an idtipus of 0 would match a header, which holds no badge and
// so is left as it is.
final int _rowid = (int) (BA.ObjectToNumber(_p.getTag()));
if (_rowid==_idtipus) { 
boolean _isnew = Common.True;
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._starter._vistes.getSize()-1);
// Each seen entry has the form A_AL<id>-<number>. For idtipus 12 and the entry "A_AL12-5", an
// ultim of 7 keeps the marker shown, and an ultim of 5 or less hides it. With no matching entry,
// _isnew stays true and the marker stays visible.
for (int _j = (int) (0) ; (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13); _j = ((int)(0 + _j + step13))  ) {
final String _seenentry = BA.ObjectToString(mostCurrent._starter._vistes.Get(_j));
final int _dash = _seenentry.indexOf("-");
if (_dash<=0) { 
continue;}
final String _key = _seenentry.substring((int) (0),_dash);
final String _seen = _seenentry.substring((int) (_dash+1));
if (Common.IsNumber(_seen)==Common.True) { 
if ((_key).equals(("A_AL"+BA.NumberToString(_idtipus)))) { 
// the first matching entry decides whether the item is new
if (_ultim<=Double.parseDouble(_seen)) { 
_isnew = Common.False;
 }
break;
 };
 };
 }
};
final BA.IterableList group35 = _p.GetAllViewsRecursive();
final int groupLen35 = group35.getSize();
for (int index35 = 0;index35 < groupLen35 ;index35++){
final ConcreteViewWrapper _v1 = new ConcreteViewWrapper();
_v1.setObject((View)(group35.Get(index35)));
if (_v1.getObjectOrNull() instanceof ImageView) { 
final ImageViewWrapper _badge = new ImageViewWrapper();
_badge.setObject((ImageView)(_v1.getObject()));
// The badge is the ImageView tagged "B" by CarregarActivitats; the left icon carries the row tag
// instead and is not touched.
if ((_badge.getTag()).equals((Object)("B"))) { 
_badge.setVisible(_isnew);
break;
 };
 };
 }
// Only the first row with a matching tag is updated for each counter.
break;
 };
 };
 };
 }
};
 }
};
 };
return "";
}
public static void  _complete(boolean _loaded) throws Exception{
}
public static void  _inputlist_result(int _result) throws Exception{
}
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
/**
 * Scheduled through CallSubDelayed by MenuCtl_Click once _grups holds the server reply.
 */
public static void  _monitors() throws Exception{
ResumableSub_monitors rsub = new ResumableSub_monitors(null);
rsub.resume(processBA, null);
}
/**
 * Collects the names of groups with g_ctl above zero and lets the user pick one. The chosen
 * group's name and ids are stored in starter and assistencia is opened; with no such group a
 * message box is shown instead.
 */
public static class ResumableSub_monitors extends BA.ResumableSub {
public ResumableSub_monitors(jgs.meduxaafa.projectes parent) {
this.parent = parent;
}
jgs.meduxaafa.projectes parent;
int _i = 0;
List _groupnames = null;
Map _m = null;
int _ctl = 0;
int _selected = 0;
int step4;
int limit4;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = (int) (0);
_groupnames = new List();
_groupnames.Initialize();
if (true) break;

case 1:
this.state = 8;
step4 = 1;
limit4 = (int) (parent.mostCurrent._grups.getSize()-1);
_i = (int) (0) ;
this.state = 26;
if (true) break;

case 3:
this.state = 4;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._grups.Get(_i)));
// A missing or non-numeric g_ctl goes through ObjectToNumber; only values above zero add the name.
_ctl = (int) (BA.ObjectToNumber(_m.Get((Object)("g_ctl"))));
if (true) break;

case 4:
this.state = 7;
if (_ctl>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_groupnames.Add(_m.Get((Object)("g_grup")));
if (true) break;

case 7:
this.state = 27;
if (true) break;

case 8:
this.state = 25;
// An empty name list, including an empty _grups, leads to the message box in state 24.
if (_groupnames.getSize()>0) { 
this.state = 10;
}else {
this.state = 24;
}if (true) break;

case 10:
this.state = 11;
Common.InputListAsync(_groupnames,BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,(int) (80))),(int) (-1),processBA,false);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 28;
return;

case 11:
this.state = 22;
// A cancelled dialog skips the search and ends the machine.
if (_selected!=Common.DialogResponse.CANCEL) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 21;
step16 = 1;
limit16 = (int) (parent.mostCurrent._grups.getSize()-1);
_i = (int) (0) ;
this.state = 29;
if (true) break;

case 16:
this.state = 17;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._grups.Get(_i)));
if (true) break;

case 17:
this.state = 20;
// The chosen index points into _groupnames, which holds only groups with g_ctl above zero, not into
// _grups. So the group is found again in _grups by name, and with duplicate names the first one
// wins.
if ((_m.Get((Object)("g_grup"))).equals(_groupnames.Get(_selected))) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// The name, activity id and group id are left in starter for assistencia to read; state 21 then
// ends the search after the first match.
parent.mostCurrent._starter._m_activitatt = BA.ObjectToString(_m.Get((Object)("g_grup")));
parent.mostCurrent._starter._m_activitatna = (int) (BA.ObjectToNumber(_m.Get((Object)("as_activitat"))));
parent.mostCurrent._starter._m_activitatng = (int) (BA.ObjectToNumber(_m.Get((Object)("as_grup"))));
Common.StartActivity(processBA,(Object)(parent.mostCurrent._assistencia.getObject()));
this.state = 21;
if (true) break;

case 20:
this.state = 30;
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (true) break;

case 24:
this.state = 25;
Common.MsgboxAsync(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,(int) (102))),BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,(int) (103))),processBA);
if (true) break;

case 25:
this.state = -1;
if (true) break;

case 26:
this.state = 8;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) {
this.state = 3;
}if (true) break;

case 27:
this.state = 26;
_i = (int) ((_i + 0 + step4));
if (true) break;

case 28:
this.state = 11;
// The index chosen in the list dialog, or the cancel value checked in state 11.
_selected = (Integer) result[0];
if (true) break;

case 29:
this.state = 21;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) {
this.state = 16;
}if (true) break;

case 30:
this.state = 29;
_i = (int) ((_i + 0 + step16));
if (true) break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Creates fresh wrappers for each creation; _grups is only initialized later, in MenuCtl_Click.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._grups = new List();
return "";
}
/**
 * The sub has no wait in it, so it runs to its end inside this call and reports its result before
 * the wrapper is returned.
 */
public static Common.ResumableSubWrapper  _loadactivitats() throws Exception{
ResumableSub_CarregarActivitats rsub = new ResumableSub_CarregarActivitats(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds the rows of the scroll view in two sections, each opened by a green header. Section 1
 * holds PR activities whose id appears as as_activitat in _listzero, drawn black with an icon and
 * tagged with their id; section 2 holds the PR activities not found there, drawn gray and tagged
 * with their link or "X".
 */
public static class ResumableSub_CarregarActivitats extends BA.ResumableSub {
public ResumableSub_CarregarActivitats(jgs.meduxaafa.projectes parent) {
this.parent = parent;
}
jgs.meduxaafa.projectes parent;
int _i = 0;
int _j = 0;
PanelWrapper _panel0 = null;
int _paneltop = 0;
int _panelheight = 0;
boolean _done = false;
PanelWrapper _panely = null;
LabelWrapper _labely = null;
Map _m = null;
String _labelatext = "";
int _labelatextcolor = 0;
String _panelxtag = "";
boolean _pinta = false;
boolean _imgvisible = false;
String _link = "";
int _idactiva = 0;
boolean _activada = false;
int _k = 0;
Map _group = null;
String _groupactivity = "";
int _groupactivityid = 0;
PanelWrapper _panelx = null;
ImageViewWrapper _image1 = null;
LabelWrapper _labela = null;
ImageViewWrapper _image2 = null;
int step12;
int limit12;
int step33;
int limit33;
int step50;
int limit50;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_i = (int) (0);
_j = (int) (0);
_panel0 = new PanelWrapper();
_paneltop = 0;
_panelheight = 0;
_done = Common.True;
// The scroll view is hidden while rows are rebuilt and shown again in state 58.
parent.mostCurrent._scrollview1.setVisible(Common.False);
_paneltop = Common.DipToCurrent((int) (3));
_panel0 = parent.mostCurrent._scrollview1.getPanel();
_panel0.setColor(Common.Colors.LightGray);
_panel0.RemoveAllViews();
// Rows are 65 dip high with 3 dip between them; headers take 40 dip plus a 5 dip gap. From a start
// of 3 dip the first header sits at 3, the first row at 48 and the next row at 48+65+3 = 116.
_panelheight = Common.DipToCurrent((int) (65));
if (true) break;

case 1:
this.state = 58;
// With no activities the machine goes straight to state 58, leaving an empty panel 3 dip high and
// no headers.
if (parent.mostCurrent._starter._llistaactivitats.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// two sections: j=1 and j=2
this.state = 57;
step12 = 1;
limit12 = (int) (2);
_j = (int) (1) ;
this.state = 59;
if (true) break;

case 6:
this.state = 7;
_panely = new PanelWrapper();
_panely.Initialize(mostCurrent.activityBA,"PY");
_panely.setTag((Object)(0));
// Headers span the scroll view width less 8 dip, leaving 4 dip on each side; the tag 0 makes them
// numeric for _activity_resume.
_panel0.AddView((View)(_panely.getObject()),Common.DipToCurrent((int) (4)),_paneltop,(int) (parent.mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (8))),Common.DipToCurrent((int) (40)));
_labely = new LabelWrapper();
_labely.Initialize(mostCurrent.activityBA,"PY");
_panely.AddView((View)(_labely.getObject()),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (2)),(int) (_panely.getWidth()-Common.DipToCurrent((int) (110))),Common.DipToCurrent((int) (37)));
// Text size is divided by the user's font scale, so a scale of 1.5 gives 14 instead of 21.
_labely.setTextSize((float) (21/(double)parent.mostCurrent._starter._userfontscale));
_labely.setGravity(Common.Gravity.CENTER);
if (true) break;

case 7:
this.state = 12;
switch (_j) {
case 1:
this.state = 9;
break;
case 2:
this.state = 11;
break;
}
if (true) break;

case 9:
this.state = 12;
_panely.setColor(Common.Colors.RGB((int) (0),(int) (100),(int) (0)));
_labely.setTextColor(Common.Colors.White);
_labely.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,(int) (79))));
if (true) break;

case 11:
this.state = 12;
_panely.setColor(Common.Colors.RGB((int) (0),(int) (100),(int) (0)));
_labely.setTextColor(Common.Colors.White);
_labely.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,(int) (53))));
if (true) break;

case 12:
this.state = 13;
_paneltop = (int) (_paneltop+Common.DipToCurrent((int) (45)));
if (true) break;

case 13:
this.state = 56;
step33 = 1;
limit33 = (int) (parent.mostCurrent._starter._llistaactivitats.getSize()-1);
_i = (int) (0) ;
this.state = 61;
if (true) break;

case 15:
this.state = 16;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._starter._llistaactivitats.Get(_i)));
if (true) break;

case 16:
this.state = 55;
if ((_m.Get((Object)("ac_codi"))).equals((Object)("PR"))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_labelatext = "";
// Defaults for a row: gray text, no icon, tag "X" and not drawn unless a later state sets _pinta.
_labelatextcolor = Common.Colors.LightGray;
_panelxtag = "X";
_pinta = false;
_imgvisible = false;
_labelatext = BA.ObjectToString(_m.Get((Object)("ac_descripcio")));
_link = BA.ObjectToString(_m.Get((Object)("ac_link")));
if (true) break;

case 19:
this.state = 22;
// A link is used as the tag only when it does not contain "null"; otherwise the tag stays "X", and
// _view_click ignores taps on it.
if ((_link).contains("null")==Common.False) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_panelxtag = BA.ObjectToString(_m.Get((Object)("ac_link")));
if (true) break;

case 22:
this.state = 23;
_idactiva = (int) (BA.ObjectToNumber(_m.Get((Object)("idactivitats"))));
_activada = false;
if (true) break;

case 23:
this.state = 38;
if (parent.mostCurrent._starter._listzero.getSize()>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 37;
step50 = 1;
limit50 = (int) (parent.mostCurrent._starter._listzero.getSize()-1);
_k = (int) (0) ;
this.state = 63;
if (true) break;

case 28:
this.state = 29;
_group = new Map();
_group = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent.mostCurrent._starter._listzero.Get(_k)));
_groupactivity = BA.ObjectToString(_group.Get((Object)("as_activitat")));
if (true) break;

case 29:
this.state = 36;
// Non-numeric as_activitat values are skipped; numbers are parsed as double and truncated, so
// "12.0" becomes 12.
if (Common.IsNumber(_groupactivity)==Common.True) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_groupactivityid = (int) (Double.parseDouble(_groupactivity));
if (true) break;

case 32:
this.state = 35;
if (_groupactivityid==_idactiva) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
// The first match marks the activity active and jumps to state 37, ending the scan of _listzero.
_activada = Common.True;
this.state = 37;
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 64;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 51;
if (_activada==Common.True) { 
this.state = 40;
}else {
this.state = 46;
}if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
if (_j==1) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_labelatextcolor = Common.Colors.Black;
// Active rows in section 1 take the numeric activity id as tag, replacing any link, so _view_click
// opens the listing and _activity_resume can find the row.
_panelxtag = BA.ObjectToString(_m.Get((Object)("idactivitats")));
_imgvisible = Common.True;
_pinta = Common.True;
if (true) break;

case 44:
this.state = 51;
if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 50;
// Inactive activities are drawn only in section 2; active ones reach state 51 with _pinta false
// when _j is 2, so no activity appears in both sections.
if (_j==2 && (_m.Get((Object)("ac_codi"))).equals((Object)("PR"))) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_pinta = Common.True;
if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 54;
if (_pinta==Common.True) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
_panelx = new PanelWrapper();
_panelx.Initialize(mostCurrent.activityBA,"View");
// Panel, left icon and label all use the View event prefix and share the same tag, so a tap on any
// of them gives _view_click that tag.
_panelx.setTag((Object)(_panelxtag));
_panel0.AddView((View)(_panelx.getObject()),Common.DipToCurrent((int) (4)),_paneltop,(int) (parent.mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (8))),_panelheight);
_panelx.setColor(Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
_image1 = new ImageViewWrapper();
_image1.Initialize(mostCurrent.activityBA,"View");
_image1.setTag((Object)(_panelxtag));
_panelx.AddView((View)(_image1.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_image1.setVisible(_imgvisible);
_image1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"legal.png").getObject()));
_image1.setGravity(Common.Gravity.FILL);
_labela = new LabelWrapper();
_labela.Initialize(mostCurrent.activityBA,"View");
// The label starts 45 dip in and is 148 dip narrower than the row, leaving room for the badge on
// the right.
_panelx.AddView((View)(_labela.getObject()),Common.DipToCurrent((int) (45)),Common.DipToCurrent((int) (15)),(int) (_panelx.getWidth()-Common.DipToCurrent((int) (148))),Common.DipToCurrent((int) (40)));
_labela.setTextColor(Common.Colors.Gray);
_labela.setTag((Object)(_panelxtag));
_labela.setText(BA.ObjectToCharSequence(_labelatext));
_labela.setTextColor(_labelatextcolor);
_labela.setTextSize((float) (24/(double)parent.mostCurrent._starter._userfontscale));
_image2 = new ImageViewWrapper();
_image2.Initialize(mostCurrent.activityBA,"View2");
// The badge is tagged "B" and starts hidden; _activity_resume decides its visibility.
_image2.setTag((Object)("B"));
_panelx.AddView((View)(_image2.getObject()),(int) (_panelx.getWidth()-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_image2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"nove.png").getObject()));
_image2.setVisible(Common.False);
_image2.setGravity(Common.Gravity.FILL);
// Each drawn row moves the next top down by its height plus 3 dip; skipped activities take no
// space.
_paneltop = (int) (_paneltop+_panelheight+Common.DipToCurrent((int) (3)));
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 62;
if (true) break;

case 56:
this.state = 60;
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = -1;
// The inner panel's height is set to the final top, so the scroll range covers every row drawn.
_panel0.setHeight(_paneltop);
parent.mostCurrent._scrollview1.setVisible(Common.True);
// The result is always true, and _activity_create reads it into _loaded at state 14.
Common.ReturnFromResumableSub(this, _done);
return;

case 59:
this.state = 57;
// Two passes, _j = 1 and _j = 2; each pass adds its header and scans the whole activity list
// again.
if ((step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12)) {
this.state = 6;
}if (true) break;

case 60:
this.state = 59;
_j = (int) ((_j + 0 + step12));
if (true) break;

case 61:
this.state = 56;
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) {
this.state = 15;
}if (true) break;

case 62:
this.state = 61;
_i = (int) ((_i + 0 + step33));
if (true) break;

case 63:
this.state = 37;
if ((step50 > 0 && _k <= limit50) || (step50 < 0 && _k >= limit50)) {
this.state = 28;
}if (true) break;

case 64:
this.state = 63;
_k = (int) ((_k + 0 + step50));
if (true) break;

            }
        }
    }
}
public static void  _menuctl_click() throws Exception{
ResumableSub_MenuCtl_Click rsub = new ResumableSub_MenuCtl_Click(null);
rsub.resume(processBA, null);
}
/**
 * Posts a request for the user's PR groups and waits for jobdone. On success without the error
 * marker, the JSON array becomes _grups and monitors is scheduled; an error reply only shows a
 * toast, and the job is released on every path.
 */
public static class ResumableSub_MenuCtl_Click extends BA.ResumableSub {
public ResumableSub_MenuCtl_Click(jgs.meduxaafa.projectes parent) {
this.parent = parent;
}
jgs.meduxaafa.projectes parent;
jgs.meduxaafa.httpjob _job = null;
Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
JSONParser _parser = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _grups is emptied before the request, so a failed request leaves it empty and monitors is not
// called.
parent.mostCurrent._grups.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("actxmoni"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nuser));
_valors.Put((Object)("p2"),(Object)("PR"));
_valors.Put((Object)("p3"),(Object)(0));
_valors.Put((Object)("p4"),(Object)(parent.mostCurrent._starter._f_grups));
_valors.Put((Object)("p5"),(Object)(parent.mostCurrent._starter._f_users));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
// p6 is derived from the random p0 by computelengthcode, and both go with the request.
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is named "cl" and its events go to this class.
_job._initialize(processBA,"cl",projectes.getObject());
// The request is sent to the address in _c_dbf with the form values and no file parts.
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null)));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 11;
return;

case 1:
this.state = 10;
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
if (true) break;

case 4:
this.state = 9;
// the server marks a failed request with this code
if ((_res).contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),Common.True);
if (true) break;

case 8:
this.state = 9;
_parser = new JSONParser();
_parser.Initialize(_res);
parent.mostCurrent._grups = _parser.NextArray();
// monitors is run later through processBA, not inside this state.
Common.CallSubDelayed(processBA,(Object)(projectes.getObject()),"monitors");
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
// Reached after success, error reply and failed job alike, so the job is released once per
// request.
_job._release();
if (true) break;

case 11:
this.state = 1;
// The finished job comes back as the first waited value and replaces the local reference before
// _success is checked.
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Opens the veureassist screen with no data passed through starter.
 */
public static String  _menuctlpares_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._veureassist.getObject()));
return "";
}
/**
 * Builds an e-mail intent addressed to the mail stored in starter and starts it.
 */
public static String  _menumail_click() throws Exception{
Phone.Email _email = null;
_email = new Phone.Email();
_email.To.Add((Object)(mostCurrent._starter._c_mail));
Common.StartActivity(processBA,(Object)(_email.GetIntent()));
return "";
}
public static String  _openurl(String _url) throws Exception{
IntentWrapper _browserintent = null;
PackageManagerWrapper _pm = null;
BA.IterableList _lst = null;
int _n = 0;
String _component = "";
_browserintent = new IntentWrapper();
_pm = new PackageManagerWrapper();
if (_url.length()>0 && (_url.contains("null"))==Common.False) { 
_browserintent.Initialize("android.intent.action.VIEW",(_url.substring((int) (0),(int) (3))).toUpperCase().equals("WWW")?"http://"+_url:_url);
_browserintent.SetType("text/html");
_browserintent.AddCategory("android.intent.category.BROWSABLE");
// Each listed component is set on the intent in turn and the loop stops at the stock browser; when
// it is absent the last listed component stays set, and an empty list leaves no component set.
_lst = _pm.QueryIntentActivities((Intent)(_browserintent.getObject()));
// prefer the stock browser when it is installed
{
final int step6 = 1;
final int limit6 = (int) (_lst.getSize()-1);
for (_n = (int) (0) ; (step6 > 0 && _n <= limit6) || (step6 < 0 && _n >= limit6); _n = ((int)(0 + _n + step6)) ) {
_component = "";
_component = BA.ObjectToString(_lst.Get(_n));
_browserintent.SetComponent(_component);
if ((_component).equals("com.android.browser/.BrowserActivity")) { 
break;
 };
 }
};
Common.StartActivity(processBA,(Object)(_browserintent.getObject()));
 };
return "";
}
/**
 * Handles taps on rows. The sender's tag "X" does nothing; a numeric tag is taken as an activity
 * id, and the listing screen opens for the matching activity; any other tag is treated as a web
 * address.
 */
public static String  _view_click() throws Exception{
ConcreteViewWrapper _view = null;
String _tag = "";
int _j = 0;
Map _m = null;
_view = new ConcreteViewWrapper();
_view.setObject((View)(Common.Sender(mostCurrent.activityBA)));
_tag = BA.ObjectToString(_view.getTag());
if (_tag.equals("X")) { 
if (true) return "";};
if (Common.IsNumber(_tag)) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._starter._llistaactivitats.getSize()-1);
for (_j = (int) (0) ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = ((int)(0 + _j + step3))  ) {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._starter._llistaactivitats.Get(_j)));
// Both sides are compared as ints, so a tag of "12" matches an activity whose idactivitats is 12.
if ((int)(BA.ObjectToNumber(_m.Get((Object)("idactivitats"))))==(int)(Double.parseDouble(_tag))) { 
// Listing mode 3 with the activity's name, id and code is stored in starter for llistats; only the
// first match is opened.
mostCurrent._starter._llistat_quin = (int) (3);
mostCurrent._starter._llistat_nomactivitat = BA.ObjectToString(_m.Get((Object)("ac_descripcio")));
mostCurrent._starter._llistat_activitat = (int) (BA.ObjectToNumber(_m.Get((Object)("idactivitats"))));
mostCurrent._starter._llistat_codi = BA.ObjectToString(_m.Get((Object)("ac_codi")));
Common.StartActivity(processBA,(Object)(mostCurrent._llistats.getObject()));
if (true) return "";
 };
 }
};
 }else {
_openurl(_tag);
 };
return "";
}
}

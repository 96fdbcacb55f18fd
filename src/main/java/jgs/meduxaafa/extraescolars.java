/*
 * An Android screen that lists the "EE" entries of starter._llistaactivitats in two headed
 * sections, marks rows with a "new" badge, and offers menu entries for attendance, control and
 * email. Each lifecycle callback forwards to the process-wide processBA, which raises named event
 * subs such as activity_create, activity_resume and view_click, handled by the static methods
 * lower down. Creation waits until the root layout has a real width, then builds activityBA and
 * runs globals, activity_create and activity_resume in that order. Activity_Create adds menu items
 * and awaits CarregarActivitats, which rebuilds the rows. The static mostCurrent, processBA and
 * starter's lists are shared by every sub here.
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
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
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class extraescolars extends Activity implements B4AActivity{
	/**
	 * Instance currently in front; set in onCreate and onResume, and cleared in onPause unless
	 * dontPause is set. The static subs reach views and activityBA through it, so it is null while
	 * the screen is paused.
	 */
	public static extraescolars mostCurrent;
	/**
	 * True once WaitForLayout has finished for the current layout; onCreate resets it so a
	 * recreated instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * sub as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and kept across later instances; every event
	 * raised by this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, and onResume
	 * treats null as meaning that creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem while activity_create runs and turned into real menu entries
     * in onCreateOptionsMenu; null means no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the activity marked as running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;

	public Common __c = null;
	/**
	 * Created in _globals; its inner panel holds the header and row panels that CarregarActivitats
	 * builds.
	 */
	public ScrollViewWrapper _scrollview1 = null;
	/**
	 * Reset and then filled with the parsed JSON array by MenuCtl_Click, and read by the monitors
	 * sub.
	 */
	public List _monitorslist = null;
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
 * Runs the main class's initializeProcessGlobals by reflection; any failure is rethrown as a
 * RuntimeException, so the screen cannot go on with process globals left unset.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The first instance of the process creates processBA and stores the display density; a
        // later instance instead finishes the instance recorded in previousOne, if that one is
        // still alive and is not this one.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.extraescolars");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else {
            WeakReference<Activity> previous = previousOne;
            if (previous != null) {
                Activity p = previous.get();
                if (p != null && p != this) {
                   BA.LogInfo("Killing previous instance (extraescolars).");
                   p.finish();
                }
            }
        }
        // The activity counts as paused until afterFirstLayout raises create and resume, so events
        // aimed at a paused activity are not delivered early.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

		// Drops the link to the old activityBA so nothing reaches the previous instance's views
		// before the new BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout is handed to startFromActivity, and it is posted here only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the layout params to
	 * the measured size and runs afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
            // A width of 0 means the first layout pass has not happened yet, so the check is
            // posted again instead of building views with zero size.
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
	 * Builds activityBA and the activity wrapper, runs the globals, raises activity_create and
	 * then activity_resume, and finally asks the platform to rebuild the options menu.
	 */
	private void afterFirstLayout() {
        // An older instance whose layout wait fires after a newer instance became current does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.extraescolars");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.extraescolars", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create: _globals creates the scroll view and the list
        // that Activity_Create and CarregarActivitats use.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (extraescolars) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Code run during activity_create can make another instance current; in that case this one
		// does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (extraescolars) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt so that items added during activity_create appear; the reflective
        // call fails without harm on platforms that lack it.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, and the queued items are
        // skipped.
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button is consumed here and raised as activity_actionbarhomeclick; every
    // other item goes to the superclass, because queued items use their own click listeners.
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
	 * Raises the stored lowercased event name plus "_click", with the item title as the sender,
	 * and always reports the click as handled.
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
     * The class object that StartActivity, CallSubDelayed and httpjob use to address this screen
     * and its subs.
     */
    public static Class<?> getObject() {
		return extraescolars.class;
	}
    /**
     * Cached results of the sub-existence checks; they stay null until the first key event and are
     * looked up once after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * An event result of null or true consumes the key. False lets the key through, except for
		 * the back key (code 4), which finishes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// the back key closes the activity when the event sub does not consume it
			if (keyCode == 4) {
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the screen pauses before afterFirstLayout has run, so there
        // is nothing to raise.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (extraescolars) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (extraescolars) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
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
    /**
     * Holds the instance weakly; if another instance has become current by the time it runs, the
     * message is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			extraescolars mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (extraescolars) Resume **");
		    // mostCurrent is checked again, because a pause can clear it between the two checks.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which is _globals in this class.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

public static String  _activity_actionbarhomeclick() throws Exception{
return "";
}
/**
 * Starts the create sequence; it runs until its first wait and continues when CarregarActivitats
 * completes.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Loads the layout, adds the "Control" item when a group in starter._listzero is visible and has
 * ac_codi "EE", adds "Assistencia" when the rights flag is set, always adds "EMail", then waits
 * for the rows to be built.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(jgs.meduxaafa.extraescolars parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
jgs.meduxaafa.extraescolars parent;
boolean _firsttime;
int _k = 0;
Map _menuentry = null;
int _visible = 0;
boolean _loaded = false;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("extraescolars",mostCurrent.activityBA);
break;

case 1:
//for k = 0 to the user's groups size - 1
this.state = 8;
step2 = 1;
// An empty starter._listzero gives a limit of -1, so the test in state 12 fails at once and
// control goes straight to the rights check in state 8.
limit2 = starter._listzero.getSize()-1;
_k = 0;
this.state = 12;
break;

case 3:
this.state = 4;
_menuentry = new Map();
_menuentry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(starter._listzero.Get(_k)));
// Only a converted value of exactly 1 counts as visible.
_visible = funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_menuentry.Get("g_ctl_visible")));
break;

case 4:
this.state = 7;
if (_visible==1 && _menuentry.Get("ac_codi").equals("EE")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Control"),"MenuCtlPares",Common.LoadBitmap(File.getDirAssets(),"legal.png").getObject(),true);
// Jumping to state 8 leaves the loop, so "Control" is added at most once even when several groups
// match.
this.state = 8;
break;

case 7:
this.state = 13;
break;

case 8:
this.state = 11;
// The bit test is true whenever the 131072 bit of starter._c_drets is set, whatever the other bits
// are; for example 131072 + 4 gives a non-zero result.
if (Bit.And(starter._c_drets,131072)>0) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Assistencia"),"MenuCtl",Common.LoadBitmap(File.getDirAssets(),"grup2.png").getObject(),true);
break;

case 11:
this.state = -1;
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("EMail"),"MenuMail",Common.LoadBitmap(File.getDirAssets(),"correu.png").getObject(),true);
// The sub suspends until the CarregarActivitats wrapper raises "complete" and resumes in state 14
// with that result in result[0].
Common.WaitFor("complete", processBA, this, _carregaractivitats());
this.state = 14;
return;

case 12:
this.state = 8;
// Loop test shared by the states: state 3 reads entry k, states 4 and 6 check it, and state 13
// adds step2 before testing again.
if ((step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2)) this.state = 3;
break;

case 13:
this.state = 12;
_k = _k + 0 + step2;
break;

case 14:
this.state = -1;
_loaded = (Boolean) result[0];
break;
}
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Sets the title, then for each counter entry of tipus "activitat" with ac_codi "EE" finds the row
 * panel whose numeric tag equals idtipus and shows its badge when the entry is new.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(textes._getlabel(mostCurrent.activityBA,2)));
if (starter._llistacontadors.getSize() > 0) {
final int limit3 = starter._llistacontadors.getSize()-1;
for (int _i = 0; _i <= limit3; _i++) {
Map _entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(starter._llistacontadors.Get(_i)));
int _idtipus = (int) (BA.ObjectToNumber(_entry.Get("idtipus")));
int _ultim = (int) (BA.ObjectToNumber(_entry.Get("ultim")));
if (_entry.Get("tipus").equals("activitat") && _entry.Get("ac_codi").equals("EE")) { 
// Rows of the first section are tagged with their idactivitats, so only they can match; the other
// rows carry "X" or a link text.
PanelWrapper _panel = mostCurrent._scrollview1.getPanel();
BA.IterableList group17 = _panel.GetAllViewsRecursive();
int groupLen17 = group17.getSize();
for (int index17 = 0; index17 < groupLen17; index17++) {
ConcreteViewWrapper _view1 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group17.Get(index17)));
if (_view1.getObjectOrNull() instanceof ViewGroup) { 
PanelWrapper _panel1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_view1.getObject()));
if (Common.IsNumber(BA.ObjectToString(_panel1.getTag())) && (int) (BA.ObjectToNumber(_panel1.getTag()))==_idtipus) { 
// new unless a stored "A_EE<id>-<last>" mark already covers the latest entry
boolean _isnew = true;
final int limit26 = starter._vistes.getSize()-1;
for (int _j = 0; _j <= limit26; _j++) {
String _magatzem = BA.ObjectToString(starter._vistes.Get(_j));
int _posicio = _magatzem.indexOf("-");
// Entries with no "-" or starting with "-" are skipped, as are those whose part after the dash is
// not a number.
if (_posicio <= 0) continue;
String _key = _magatzem.substring(0,_posicio);
String _seen = _magatzem.substring(_posicio+1);
if (!Common.IsNumber(_seen) || !_key.equals("A_EE"+BA.NumberToString(_idtipus))) continue;
// For example, with the entry "A_EE12-40" and idtipus 12, an ultim of 40 leaves the badge hidden
// and an ultim of 41 shows it. Scanning stops at the first entry with a matching key, whether or
// not it covers ultim.
if (_ultim <= Double.parseDouble(_seen)) {
_isnew = false;
}
break;
}
BA.IterableList group30 = _panel1.GetAllViewsRecursive();
int groupLen30 = group30.getSize();
for (int index30 = 0; index30 < groupLen30; index30++) {
ConcreteViewWrapper _view2 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group30.Get(index30)));
if (_view2.getObjectOrNull() instanceof ImageView) { 
ImageViewWrapper _badge = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_view2.getObject()));
// The badge ImageView is the one tagged "B"; the other image in the row carries the row tag.
if (_badge.getTag().equals("B")) {
_badge.setVisible(_isnew);
break;
}
}
}
// Only the first panel whose tag matches is updated for each counter entry.
break;
}
}
}
}
}
}
return "";
}
/**
 * Runs for each new instance before activity_create, so every instance gets its own scroll view
 * and list wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._monitorslist = new List();
return "";
}
public static void  _inputlist_result(int _result) throws Exception{
}
/**
 * Collects g_grup from every monitor with g_ctl above 0 and lets the user pick one. The first
 * monitor whose g_grup equals the choice supplies the activity, activity number and group number
 * written to starter, and the assistencia screen starts. With no groups, a message box with texts
 * 102 and 103 is shown.
 */
public static class ResumableSub_monitors extends BA.ResumableSub {
public ResumableSub_monitors(jgs.meduxaafa.extraescolars parent) {
this.parent = parent;
}
jgs.meduxaafa.extraescolars parent;
int _i = 0;
List _groups = null;
Map _monitor = null;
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
_i = 0;
_groups = new List();
_groups.Initialize();
break;

case 1:
//for i = 0 to monitorsList.Size - 1
this.state = 8;
step4 = 1;
limit4 = mostCurrent._monitorslist.getSize()-1;
_i = 0;
this.state = 26;
break;

case 3:
this.state = 4;
_monitor = new Map();
_monitor = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._monitorslist.Get(_i)));
_ctl = (int) (BA.ObjectToNumber(_monitor.Get("g_ctl")));
break;

case 4:
this.state = 7;
if (_ctl>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_groups.Add(_monitor.Get("g_grup"));
break;

case 7:
this.state = 27;
break;

case 8:
this.state = 25;
if (_groups.getSize()>0) { 
this.state = 10;
}else {
this.state = 24;
}
break;

case 10:
this.state = 11;
// -1 means no item is preselected; the chosen index or DialogResponse.CANCEL comes back through
// inputlist_result.
Common.InputListAsync(_groups,BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,80)),-1,processBA,false);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 28;
return;

case 28:
this.state = 11;
_selected = (Integer) result[0];
break;

case 11:
this.state = 22;
if (_selected!=DialogResponse.CANCEL) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
//for i = 0 to monitorsList.Size - 1
this.state = 21;
step16 = 1;
limit16 = mostCurrent._monitorslist.getSize()-1;
_i = 0;
this.state = 29;
break;

case 16:
this.state = 17;
_monitor = new Map();
_monitor = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._monitorslist.Get(_i)));
break;

case 17:
this.state = 20;
// The chosen index points into _groups, and the group text is then looked up again in the full
// monitors list.
if ((_monitor.Get("g_grup")).equals(_groups.Get(_selected))) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
starter._m_activitatt = BA.ObjectToString(_monitor.Get("g_grup"));
starter._m_activitatna = (int) (BA.ObjectToNumber(_monitor.Get("as_activitat")));
starter._m_activitatng = (int) (BA.ObjectToNumber(_monitor.Get("as_grup")));
Common.StartActivity(processBA,assistencia.getObject());
// State 21 leaves the loop after the first match, so later monitors with the same group are
// ignored.
this.state = 21;
break;

case 20:
this.state = 30;
break;

case 30:
this.state = 29;
_i = _i + 0 + step16;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
break;

case 24:
this.state = 25;
Common.MsgboxAsync(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,102)),BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,103)),processBA);
break;

case 25:
this.state = -1;
break;

case 26:
this.state = 8;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
break;

case 29:
this.state = 21;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 16;
break;

case 27:
this.state = 26;
_i = _i + 0 + step4;
break;
}
        }
    }
}
/**
 * Reached through CallSubDelayed from MenuCtl_Click once the monitors list has been parsed.
 */
public static void  _monitors() throws Exception{
ResumableSub_monitors rsub = new ResumableSub_monitors(null);
rsub.resume(processBA, null);
}
public static String  _openurl(String _url) throws Exception{
IntentWrapper _iw = new IntentWrapper();
PackageManagerWrapper _pw = new PackageManagerWrapper();
if (_url.length()>0 && !_url.contains("null")) { 
if (_url.toUpperCase().startsWith("WWW")) { 
_url = "http://"+_url;}
_iw.Initialize(_iw.ACTION_VIEW,_url);
_iw.SetType("text/html");
_iw.AddCategory("android.intent.category.BROWSABLE");
BA.IterableList _activities = _pw.QueryIntentActivities(_iw.getObject());
final int size7 = _activities.getSize();
for (int _i = 0; _i < size7; _i++) {
String _packageandclass = BA.ObjectToString(_activities.Get(_i));
_iw.SetComponent(_packageandclass);
if ((_packageandclass).equals("com.android.browser/.BrowserActivity")) { 
break;
}
}
Common.StartActivity(processBA,_iw.getObject());
return "";
}
return "";
}
/**
 * Name used for the "complete" wait in Activity_Create; the result is delivered to the waiting
 * sub, not here.
 */
public static void  _complete(boolean _complete) throws Exception{
}
/**
 * Name used for the "jobdone" wait; the finished job is delivered to MenuCtl_Click.
 */
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
/**
 * Handles the "Assistencia" menu item, whose event name MenuCtl becomes menuctl_click.
 */
public static void  _menuctl_click() throws Exception{
ResumableSub_MenuCtl_Click rsub = new ResumableSub_MenuCtl_Click(null);
rsub.resume(processBA, null);
}
/**
 * Clears the monitors list, posts a multipart form with the user, "EE" and the starter session
 * values to starter._c_dbf, and waits for the job. A response holding the marker text shows a
 * toast; any other response is parsed as a JSON array into the monitors list, and monitors is
 * scheduled.
 */
public static class ResumableSub_MenuCtl_Click extends BA.ResumableSub {
public ResumableSub_MenuCtl_Click(jgs.meduxaafa.extraescolars parent) {
this.parent = parent;
}
jgs.meduxaafa.extraescolars parent;
jgs.meduxaafa.httpjob _job = null;
Map _valors = null;
String _randomkey = "";
String _lengthcode = "";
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
mostCurrent._monitorslist.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put("ida","actxmoni");
_valors.Put("p1",starter._c_nuser);
_valors.Put("p2","EE");
_valors.Put("p3",0);
_valors.Put("p4",starter._f_grups);
_valors.Put("p5",starter._f_users);
_valors.Put("px",starter._c_reg);
_valors.Put("py",starter._c_ses);
// The random key goes out as p0 and the code that funcions derives from it as p6, so both travel
// together in the same request.
_randomkey = funcions._randomalphanumeric(mostCurrent.activityBA,0);
_lengthcode = funcions._computelengthcode(mostCurrent.activityBA,_randomkey);
_valors.Put("p0",_randomkey);
_valors.Put("p6",_lengthcode);
// The job is named "cl" and targets this class, so its jobdone event reaches the WaitFor below.
_job._initialize(processBA,"cl",extraescolars.getObject());
_job._postmultipart(starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 11;
return;

case 11:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
break;

case 1:
this.state = 10;
// A failed job skips parsing and goes straight to state 10; every path ends there, so the job is
// released once in every case.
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
this.state = 9;
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error."),true);
break;

case 8:
this.state = 9;
_parser = new JSONParser();
_parser.Initialize(_res);
mostCurrent._monitorslist = _parser.NextArray();
// Delayed so that monitors runs as a separate message after this sub has finished.
Common.CallSubDelayed(processBA,extraescolars.getObject(),"monitors");
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
_job._release();
break;
}
        }
    }
}
/**
 * Handles the "Control" menu item by opening the veureassist screen.
 */
public static String  _menuctlpares_click() throws Exception{
Common.StartActivity(processBA,veureassist.getObject());
return "";
}
/**
 * Opens an email composer addressed to starter._c_mail.
 */
public static String  _menumail_click() throws Exception{
Phone.Email _email = new Phone.Email();
_email.To.Add(starter._c_mail);
Common.StartActivity(processBA,_email.GetIntent());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Row panels, their first image and their label all use the "View" prefix and share the row tag,
 * so a tap on any of them arrives here. Tag "X" is ignored; a numeric tag picks the matching
 * activity, fills the starter._llistat_ values with quin 2 and opens llistats, and does nothing
 * when no activity matches. Any other tag is opened as a URL.
 */
public static String  _view_click() throws Exception{
// The badge uses the "View2" prefix and the headers use "PY", so taps on them are not routed to
// this sub.
ConcreteViewWrapper _view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
String _tag = BA.ObjectToString(_view.getTag());
if (!_tag.equals("X")) { 
if (Common.IsNumber(_tag)) { 
final int limit8 = starter._llistaactivitats.getSize()-1;
for (int _i = 0; _i <= limit8; _i++) {
Map _entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(starter._llistaactivitats.Get(_i)));
if ((int) (BA.ObjectToNumber(_entry.Get("idactivitats"))) == (int) Double.parseDouble(_tag)) { 
starter._llistat_quin = 2;
starter._llistat_nomactivitat = BA.ObjectToString(_entry.Get("ac_descripcio"));
starter._llistat_activitat = (int) (BA.ObjectToNumber(_entry.Get("idactivitats")));
starter._llistat_codi = BA.ObjectToString(_entry.Get("ac_codi"));
Common.StartActivity(processBA,llistats.getObject());
return "";
}
}
return "";
}
_openurl(_tag);
}
return "";
}
/**
 * Starts the row builder and returns its wrapper so the caller can wait for "complete". The
 * builder contains no wait of its own, so all rows are built within the first resume call.
 */
public static Common.ResumableSubWrapper  _carregaractivitats() throws Exception{
ResumableSub_CarregarActivitats rsub = new ResumableSub_CarregarActivitats(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Makes two passes over the activities, each with a green header. Pass 1 (text 78) shows "EE"
 * activities that one of the user's groups in starter._listzero refers to by as_activitat, in
 * black with an icon and tagged with their id. Pass 2 (text 52) shows the remaining "EE"
 * activities, in gray and tagged with their link or "X".
 */
public static class ResumableSub_CarregarActivitats extends BA.ResumableSub {
public ResumableSub_CarregarActivitats(jgs.meduxaafa.extraescolars parent) {
this.parent = parent;
}
jgs.meduxaafa.extraescolars parent;
int _i = 0;
int _j = 0;
PanelWrapper _panel0 = null;
int _paneltop = 0;
int _panelheight = 0;
boolean _done = false;
PanelWrapper _panely = null;
LabelWrapper _labely = null;
Map _entry = null;
String _labelatext = "";
int _labelatextcolor = 0;
String _panelxtag = "";
boolean _pinta = false;
boolean _imgvisible = false;
String _link = "";
int _idactiva = 0;
boolean _activada = false;
int _k = 0;
Map _actentry = null;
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
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_i = 0;
_j = 0;
_panel0 = new PanelWrapper();
_paneltop = 0;
_panelheight = 0;
_done = true;
// The scroll view stays hidden while rows are rebuilt, and state 58 shows it again.
mostCurrent._scrollview1.setVisible(false);
_paneltop = Common.DipToCurrent(3);
_panel0 = mostCurrent._scrollview1.getPanel();
_panel0.setColor(Colors.LightGray);
// Clearing first keeps repeated calls from stacking a second set of rows.
_panel0.RemoveAllViews();
_panelheight = Common.DipToCurrent(65);
break;

case 1:
this.state = 58;
// An empty list skips both passes, so no headers are added and the panel height stays at the
// starting 3 dip.
if (starter._llistaactivitats.getSize()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
//for j = 1 to 2
this.state = 57;
step12 = 1;
limit12 = 2;
_j = 1;
this.state = 59;
break;

case 6:
this.state = 7;
_panely = new PanelWrapper();
_panely.Initialize(mostCurrent.activityBA,"PY");
_panely.setTag(0);
// Headers and rows span the scroll view width less 4 dip on each side.
_panel0.AddView((View)(_panely.getObject()),Common.DipToCurrent(4),_paneltop,mostCurrent._scrollview1.getWidth()-Common.DipToCurrent(8),Common.DipToCurrent(40));
_labely = new LabelWrapper();
_labely.Initialize(mostCurrent.activityBA,"PY");
_panely.AddView((View)(_labely.getObject()),Common.DipToCurrent(55),Common.DipToCurrent(2),_panely.getWidth()-Common.DipToCurrent(110),Common.DipToCurrent(37));
// Text size is divided by the user font scale; for example 21 with a scale of 1.5 gives 14.
_labely.setTextSize((float) (21/(double)starter._userfontscale));
_labely.setGravity(Gravity.CENTER);
break;

case 7:
this.state = 12;
if (_j == 1) {
this.state = 9;
} else if (_j == 2) {
this.state = 11;
}
break;

case 9:
this.state = 12;
_panely.setColor(Colors.RGB(0,100,0));
_labely.setTextColor(Colors.White);
_labely.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,78)));
break;

case 11:
this.state = 12;
_panely.setColor(Colors.RGB(0,100,0));
_labely.setTextColor(Colors.White);
_labely.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,52)));
break;

case 12:
this.state = 13;
// Each header moves the top down by 45 dip, its 40 dip height plus a 5 dip gap. Starting at 3 dip,
// a header sits at 3 and the first row at 48.
_paneltop = _paneltop+Common.DipToCurrent(45);
break;

case 13:
//for i = 0 to the activities size - 1
this.state = 56;
step33 = 1;
limit33 = starter._llistaactivitats.getSize()-1;
_i = 0;
this.state = 61;
break;

case 15:
this.state = 16;
_entry = new Map();
_entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(starter._llistaactivitats.Get(_i)));
break;

case 16:
this.state = 55;
if ((_entry.Get("ac_codi")).equals("EE")) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_labelatext = "";
_labelatextcolor = Colors.LightGray;
_panelxtag = "X";
_pinta = false;
_imgvisible = false;
_labelatext = BA.ObjectToString(_entry.Get("ac_descripcio"));
_link = BA.ObjectToString(_entry.Get("ac_link"));
break;

case 19:
this.state = 22;
// A link containing "null" leaves the tag at "X", so a tap on the row does nothing.
if (!_link.contains("null")) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_panelxtag = BA.ObjectToString(_entry.Get("ac_link"));
break;

case 22:
this.state = 23;
_idactiva = (int) (BA.ObjectToNumber(_entry.Get("idactivitats")));
_activada = false;
break;

case 23:
this.state = 38;
// With no groups, no activity counts as activated, so every "EE" row appears in pass 2.
if (starter._listzero.getSize()>0) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
break;

case 26:
//for k = 0 to the user's groups size - 1
this.state = 37;
step50 = 1;
limit50 = starter._listzero.getSize()-1;
_k = 0;
this.state = 63;
break;

case 28:
this.state = 29;
_actentry = new Map();
_actentry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(starter._listzero.Get(_k)));
_groupactivity = BA.ObjectToString(_actentry.Get("as_activitat"));
break;

case 29:
this.state = 36;
// Entries whose as_activitat is not a number are skipped.
if (Common.IsNumber(_groupactivity)) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
_groupactivityid = (int) (Double.parseDouble(_groupactivity));
break;

case 32:
this.state = 35;
if (_groupactivityid==_idactiva) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
_activada = true;
// State 37 leaves the group loop at the first group that refers to this activity.
this.state = 37;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 64;
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 51;
if (_activada) { 
this.state = 40;
}else {
this.state = 46;
}
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 44;
// Activated rows are drawn only in pass 1, where the id tag replaces any link tag.
if (_j == 1) {
this.state = 43;
}
break;

case 43:
this.state = 44;
_labelatextcolor = Colors.Black;
_panelxtag = BA.ObjectToString(_entry.Get("idactivitats"));
_imgvisible = true;
_pinta = true;
break;

case 44:
this.state = 51;
break;

case 46:
this.state = 47;
break;

case 47:
this.state = 50;
// Rows that are not activated are drawn only in pass 2.
if (_j == 2 && (_entry.Get("ac_codi")).equals("EE")) {
this.state = 49;
}
break;

case 49:
this.state = 50;
_pinta = true;
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 54;
if (_pinta) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
_panelx = new PanelWrapper();
_panelx.Initialize(mostCurrent.activityBA,"View");
_panelx.setTag(_panelxtag);
_panel0.AddView((View)(_panelx.getObject()),Common.DipToCurrent(4),_paneltop,mostCurrent._scrollview1.getWidth()-Common.DipToCurrent(8),_panelheight);
_panelx.setColor(Colors.RGB(245,245,245));
_image1 = new ImageViewWrapper();
_image1.Initialize(mostCurrent.activityBA,"View");
_image1.setTag(_panelxtag);
_panelx.AddView((View)(_image1.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(15),Common.DipToCurrent(30),Common.DipToCurrent(30));
// The icon shows only on pass 1 rows.
_image1.setVisible(_imgvisible);
_image1.setBitmap(Common.LoadBitmap(File.getDirAssets(),"legal.png").getObject());
_image1.setGravity(Gravity.FILL);
_labela = new LabelWrapper();
_labela.Initialize(mostCurrent.activityBA,"View");
// The label width is the row width less 148 dip, which leaves room on the right for the 40 dip
// badge placed 45 dip from the edge.
_panelx.AddView((View)(_labela.getObject()),Common.DipToCurrent(45),Common.DipToCurrent(15),_panelx.getWidth()-Common.DipToCurrent(148),Common.DipToCurrent(40));
_labela.setTextColor(Colors.Gray);
_labela.setTag(_panelxtag);
_labela.setText(BA.ObjectToCharSequence(_labelatext));
_labela.setTextColor(_labelatextcolor);
_labela.setTextSize((float) (24/(double)starter._userfontscale));
_image2 = new ImageViewWrapper();
_image2.Initialize(mostCurrent.activityBA,"View2");
// Activity_Resume looks for the "B" tag; the badge starts hidden until that check decides.
_image2.setTag("B");
_panelx.AddView((View)(_image2.getObject()),_panelx.getWidth()-Common.DipToCurrent(45),Common.DipToCurrent(10),Common.DipToCurrent(40),Common.DipToCurrent(40));
_image2.setBitmap(Common.LoadBitmap(File.getDirAssets(),"nove.png").getObject());
_image2.setVisible(false);
_image2.setGravity(Gravity.FILL);
// Each row moves the top by 68 dip, its 65 dip height plus 3 dip; for example one header and two
// rows end at 3 + 45 + 68 + 68 = 184 dip.
_paneltop = _paneltop+_panelheight+Common.DipToCurrent(3);
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 62;
break;

case 56:
this.state = 60;
break;

case 57:
this.state = 58;
break;

case 58:
this.state = -1;
// The inner panel height becomes the final top so the scroll view can scroll over every row.
_panel0.setHeight(_paneltop);
mostCurrent._scrollview1.setVisible(true);
// The result is always true. The waiting caller in Activity_Create stores it in _loaded.
Common.ReturnFromResumableSub(this,_done);
return;

case 59:
this.state = 57;
// j runs from 1 to 2. State 6 builds the header, and state 60 adds step12 and comes back here.
if ((step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12)) this.state = 6;
break;

case 60:
this.state = 59;
_j = _j + 0 + step12;
break;

case 61:
this.state = 56;
if ((step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33)) this.state = 15;
break;

case 62:
this.state = 61;
_i = _i + 0 + step33;
break;

case 63:
this.state = 37;
if ((step50 > 0 && _k <= limit50) || (step50 < 0 && _k >= limit50)) this.state = 28;
break;

case 64:
this.state = 63;
_k = _k + 0 + step50;
break;
}
        }
    }
}
}

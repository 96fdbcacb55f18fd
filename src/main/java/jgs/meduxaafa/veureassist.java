/*
 * Shows a Monday-to-Friday grid for the current week, with one row per entry of the shared list in
 * the starter module whose a_tipus and g_ctl_visible are both 1, and marks each day from server
 * records. The activity lifecycle runs onCreate, then WaitForLayout, then afterFirstLayout, which
 * raises globals, activity_create and activity_resume. All of these share the static processBA and
 * mostCurrent. _activity_create computes the week's day timestamps and starts omple_llista, which
 * builds the rows and posts one multipart request. It then waits for the reply and puts a result
 * image on each matching day. Tapping a day image of today or later runs Piko_Click, which asks
 * for confirmation, posts an insert or delete request and, on success, queues omple_llista again
 * to rebuild the whole grid.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static fields outlive a single instance, so a recreated activity reuses the process-wide BA,
 * while instance fields such as activityBA and the view wrappers belong to one instance.
 */
public class veureassist extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume, and cleared by a real pause; every static handler below
	 * reaches its views and modules through it, so they only work while an instance is current.
	 */
	public static veureassist mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a laid-out root, which makes the
	 * first-layout work run once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as the
	 * firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once, in the first onCreate of the process, and kept for later instances; the
	 * resumable subs and job callbacks use it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs; onResume relies on this to tell a fresh creation from a
     * real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read only when the options menu is built.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so that the next onCreate can finish that
     * older instance if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Null means not yet looked up; the subExists result is cached on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Monday and Friday formatted by _funcions._formatdatecompact; omple_llista sends them as p2
     * and p3.
     */
    public static String _mondaytext = "";
    public static String _fridaytext = "";
    /**
     * After the conversion in _activity_create, this runs from Monday = 1 to Sunday = 7.
     */
    public static int _dayofweek = 0;
    /**
     * Start value for the week calculation; Piko_Click refuses days whose timestamp is below it.
     */
    public static long _today = 0L;
    /**
     * Monday of the current week; each later weekday is one more TicksPerDay, and Piko_Click maps
     * image tags 1 to 5 onto these five values.
     */
    public static long _mondaymillis = 0L;
    public static long _tuesdaymillis = 0L;
    public static long _wednesdaymillis = 0L;
    public static long _thursdaymillis = 0L;
    public static long _fridaymillis = 0L;
    /**
     * _globals replaces these three wrappers with new ones before activity_create loads the
     * "ctlassist" layout.
     */
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
    /**
     * Of these module references, only _starter, _funcions and _textes are read in this activity.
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
    public jgs.meduxaafa.quisom1 _quisom1 = null;
    public jgs.meduxaafa.llistaautoritza _llistaautoritza = null;
    public jgs.meduxaafa.llistats _llistats = null;
    public jgs.meduxaafa.missatges _missatges = null;
    public jgs.meduxaafa.noualumne _noualumne = null;
    public jgs.meduxaafa.pagament _pagament = null;
    public jgs.meduxaafa.preinscripcions _preinscripcions = null;
    public jgs.meduxaafa.projectes _projectes = null;
    public jgs.meduxaafa.tapete _tapete = null;
    public jgs.meduxaafa.veuautoritzacions _veuautoritzacions = null;
    public jgs.meduxaafa.veuautosignades _veuautosignades = null;
    public jgs.meduxaafa.httputils2service _httputils2service = null;

/**
 * Looks up the main class from the package name and invokes its static initializeProcessGlobals by
 * reflection; any failure becomes a RuntimeException that ends the activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Returns this class as the event target; the HTTP jobs and CallSubDelayed use it to route their
 * callbacks back to this module.
 */
public static Class<?> getObject() {
		return veureassist.class;
	}

/**
 * Makes this instance current, creates the process BA on first use or finishes a stale previous
 * instance, and installs an empty BALayout. The rest of the creation waits for the first layout
 * pass.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First creation in the process: build processBA, load its hook subs and record the
        // display density that dip conversions use.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.veureassist");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (veureassist).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout clears the flag, so events raised
        // in between are handled as paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared BA drops its link to any previous activity BA until afterFirstLayout
        // registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted below does its work again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then runs afterFirstLayout once;
	 * it stops quietly if that has already happened or no instance is current.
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
			// Copies the measured pixel size into the layout params, so the root keeps that fixed
			// size from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: the activity BA must exist and be registered before globals and
	 * activity_create run, because the handlers load layouts and create views through it. Only
	 * after that is resume raised.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.veureassist");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, a SHELL event is raised on the first creation and a CREATE event hands
        // over the runtime objects before the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.veureassist", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (veureassist) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a pause or a newer instance replaced mostCurrent during activity_create, resume is
		// skipped here; onResume posts it later through ResumeMessage.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (veureassist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt with items added during activity_create; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Menu items are collected lazily; the list stays null when no item is added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when a home-click handler exists, and lets a hook take
	 * over menu building. Otherwise it adds each stored item with its icon and a click listener;
	 * returning false when there are no items means Android shows no menu.
	 */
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the BA locale, so a click raises, for example,
			// "save_click" for an item named "Save".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick, which in this module finishes the
        // activity.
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
    // Only the hook can change the prepared menu; the method always returns true so the menu stays
    // shown.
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
    /**
     * Focus changes are forwarded only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises "<eventName>_click" with the item title as the sender.
	 */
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
     * The hook gets the first chance. Then, when activity_keypress exists, Back on API 18 and
     * later is consumed at once and handled on a later handler turn, while other keys are handled
     * directly; an unhandled key falls through to the platform.
     */
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	 * Runs activity_keypress and turns its result into the consumed flag for onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as consumed. A false result for Back finishes the activity, and
			// a false result for any other key lets the platform handle it.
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
     * Same scheme as onKeyDown without the Back special case: a null or true result from
     * activity_keyup consumes the key.
     */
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
		// Storing the new intent makes getIntent return the latest one rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout or for a non-current instance. Otherwise it dismisses
     * any message box, raises activity_pause with the finishing flag and, unless dontPause is set,
     * marks the process paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (veureassist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (veureassist) Pause event (activity is not paused). **");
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
		// Drops the reference so a later onCreate has no older instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The resume event is posted rather than raised directly, so it runs after the platform has
     * finished resuming this instance.
     */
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
     * Holds the activity weakly and raises activity_resume only if that activity is still current
     * when the posted message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            veureassist mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (veureassist) Resume **");
            // mostCurrent is checked again after the log call, just before the event is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		      Intent data) {
		 // The result goes to processBA first; the hook then receives only the request and result
		 // codes, not the intent.
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		// Raises the globals sub, which resets this activity's view wrappers and week fields
		// before activity_create runs.
		processBA.raiseEvent2(null, true, "globals", false, null);
	}
    /**
     * Raises one activity_permissionresult event per permission; a result of 0 is
     * PackageManager.PERMISSION_GRANTED, so the second value is true only for a granted
     * permission.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on every creation whatever _firsttime is: it loads the layout, scales the labels, computes
 * this week's Monday to Friday, shows a progress dialog and starts the list load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ctlassist",mostCurrent.activityBA);
// Text size is divided by the user font scale on every creation. With a scale of 1.25, a size of
// 20 becomes 16.
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)mostCurrent._starter._userfontscale));
mostCurrent._label2.setTextSize((float) (mostCurrent._label2.getTextSize()/(double)mostCurrent._starter._userfontscale));
_today = mostCurrent._funcions._truncatetoday(mostCurrent.activityBA,mostCurrent.__c.DateTime.getNow());
// GetDayOfWeek numbers days from Sunday = 1 to Saturday = 7.
_dayofweek = mostCurrent.__c.DateTime.GetDayOfWeek(_today);
// convert Sunday-first numbering to Monday = 1 ... Sunday = 7
if (_dayofweek==1) { 
_dayofweek = (int) (7);
 }else {
_dayofweek = (int) (_dayofweek-1);
 };
// Monday is today minus (dayofweek - 1) days. On a Wednesday (3) that is two days back; on a
// Sunday (7) it is six days back, so Sunday still shows the week that ends that day.
_mondaymillis = (long) (_today-(_dayofweek-1)*mostCurrent.__c.DateTime.TicksPerDay);
_tuesdaymillis = (long) (_mondaymillis+mostCurrent.__c.DateTime.TicksPerDay);
_wednesdaymillis = (long) (_mondaymillis+2*mostCurrent.__c.DateTime.TicksPerDay);
_thursdaymillis = (long) (_mondaymillis+3*mostCurrent.__c.DateTime.TicksPerDay);
_fridaymillis = (long) (_mondaymillis+4*mostCurrent.__c.DateTime.TicksPerDay);
// These compact strings go to the server, while the label below shows DateTime.Date formatting of
// the same two timestamps.
_mondaytext = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,_mondaymillis);
_fridaytext = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,_fridaymillis);
// The header reads text 107, the Monday date, text 108 and the Friday date.
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,107)+" "+mostCurrent.__c.DateTime.Date(_mondaymillis)+" "+mostCurrent._textes._gettext(mostCurrent.activityBA,108)+" "+mostCurrent.__c.DateTime.Date(_fridaymillis)));
// The cancelable progress dialog stays up until the final state of omple_llista hides it.
mostCurrent.__c.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,20)),mostCurrent.__c.True);
// The resumable sub returns at its first WaitFor, so activity_create finishes before the server
// reply arrives.
_omple_llista();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Title and second label are set again on every resume from texts 106 and 112.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,106)));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,112)));
return "";
}
/**
 * Creates new wrappers for the three layout views and zeroes the week fields; it runs through
 * initializeGlobals before each activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_mondaytext = "";
_fridaytext = "";
_dayofweek = 0;
_today = 0L;
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_mondaymillis = 0L;
_tuesdaymillis = 0L;
_wednesdaymillis = 0L;
_thursdaymillis = 0L;
_fridaymillis = 0L;
return "";
}
/**
 * The jobdone and msgbox_result events are awaited by WaitFor inside the resumable subs; these two
 * bodies do nothing.
 */
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The resumable sub is built with a null parent; it reaches only static members through parent,
 * which Java resolves without dereferencing the reference. Piko_Click also queues this sub to
 * rebuild the grid after a change.
 */
public static void  _omple_llista() throws Exception{
ResumableSub_omple_llista rsub = new ResumableSub_omple_llista(null);
rsub.resume(processBA, null);
}
/**
 * A state machine that resume steps through until it returns. States 0 to 37 build one row panel
 * per qualifying entry, and states 38 and 97 post the request and wait. States 39 to 48 read the
 * reply, states 49 to 101 apply each record to matching rows, and state 94 hides the dialog and
 * shows the scroll view.
 */
public static class ResumableSub_omple_llista extends BA.ResumableSub {
public ResumableSub_omple_llista(jgs.meduxaafa.veureassist parent) {
this.parent = parent;
}
jgs.meduxaafa.veureassist parent;
anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
int _paneltop = 0;
int _panelheight = 0;
/**
 * Group and user id lists collected while building rows; only the group list is sent to the
 * server.
 */
String _elsgrups = "";
String _elsalumnes = "";
int _width = 0;
int _k = 0;
anywheresoftware.b4a.objects.collections.Map _n = null;
int _tipus = 0;
int _visible = 0;
anywheresoftware.b4a.objects.PanelWrapper _panelx = null;
anywheresoftware.b4a.objects.LabelWrapper _labela = null;
anywheresoftware.b4a.objects.LabelWrapper _labelb = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
anywheresoftware.b4a.objects.LabelWrapper _labeld1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labeld2 = null;
anywheresoftware.b4a.objects.LabelWrapper _labeld3 = null;
anywheresoftware.b4a.objects.LabelWrapper _labeld4 = null;
anywheresoftware.b4a.objects.LabelWrapper _labeld5 = null;
int _diaactiu = 0;
anywheresoftware.b4a.objects.collections.List _llista = null;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
/**
 * Iteration state for walking every view under the scroll panel in the second phase.
 */
BA.IterableList groupViews;
int indexViews;
int lengthViews;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int _z = 0;
String _grup = "";
anywheresoftware.b4a.objects.LabelWrapper _namelabel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ima1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ima2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ima3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ima4 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ima5 = null;
anywheresoftware.b4a.objects.LabelWrapper _labo1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labo2 = null;
anywheresoftware.b4a.objects.LabelWrapper _labo3 = null;
anywheresoftware.b4a.objects.LabelWrapper _labo4 = null;
anywheresoftware.b4a.objects.LabelWrapper _labo5 = null;
int _resultat = 0;
int _luser = 0;
int _lalumne = 0;
long _ladata = 0L;
int _dia = 0;
String _bitmap = "";
/**
 * Loop bounds for the outer entry loop (K) and the inner record loop (Z), kept as fields so they
 * survive between resume calls.
 */
int stepK;
int limitK;
int stepZ;
int limitZ;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; a case that calls WaitFor
    // returns instead, and the next resume call continues from the saved state with the awaited
    // value in result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltop = (int) (0);
_panelheight = (int) (0);
// Both lists start with 9999 so they are never empty when closed: with no rows they become
// "(9999)", and with groups 4 and 7 the group list becomes "(9999,4,7)".
_elsgrups = "(9999";
_elsalumnes = "(9999";
// The first row starts 3 dip below the top of the panel.
_paneltop = parent.mostCurrent.__c.DipToCurrent((int) (3));
_panel0 = parent.mostCurrent._scrollview1.getPanel();
_width = parent.mostCurrent._scrollview1.getWidth();
_panel0.setColor(parent.mostCurrent.__c.Colors.LightGray);
// The inner panel is cleared so that each run, including the rebuild after a tap, builds the rows
// from scratch.
_panel0.RemoveAllViews();
if (true) break;

case 1:
this.state = 38;
stepK = 1;
// The loop runs over indexes 0 to size - 1; an empty list gives a limit of -1, so the loop is
// skipped and the request still goes out with the 9999-only lists.
limitK = (int) (parent.mostCurrent._starter._listzero.getSize()-1);
_k = (int) (0) ;
this.state = 95;
if (true) break;

case 3:
this.state = 4;
_n = new anywheresoftware.b4a.objects.collections.Map();
_n = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.mostCurrent._starter._listzero.Get(_k)));
_tipus = (int)(BA.ObjectToNumber(_n.Get((Object)("a_tipus"))));
_visible = (int)(BA.ObjectToNumber(_n.Get((Object)("g_ctl_visible"))));
if (true) break;

case 4:
this.state = 37;
// Only entries whose type and visible flag both equal 1 get a row; all others go straight to the
// next index.
if (_tipus==1 && _visible==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Ids are appended as they come, so the same group can appear more than once.
_elsgrups = _elsgrups+","+BA.ObjectToString(_n.Get((Object)("as_grup")));
_elsalumnes = _elsalumnes+","+BA.ObjectToString(_n.Get((Object)("idusuaris")));
_panelheight = parent.mostCurrent.__c.DipToCurrent((int) (130));
_panelx = new anywheresoftware.b4a.objects.PanelWrapper();
// Each row has exactly 12 children in this order: name label (0), group label (1), day images (2
// to 6) and day labels (7 to 11). The later index lookups depend on this order.
_panelx.Initialize(parent.mostCurrent.activityBA,"View");
// The row tag holds the group id; the second phase compares it as a string with as_grup, and
// Piko_Click reads it as a number for p1.
_panelx.setTag(_n.Get((Object)("as_grup")));
_panel0.AddView((View)(_panelx.getObject()),parent.mostCurrent.__c.DipToCurrent((int) (4)),_paneltop,(int) (parent.mostCurrent._scrollview1.getWidth()-parent.mostCurrent.__c.DipToCurrent((int) (8))),_panelheight);
_panelx.setColor(parent.mostCurrent.__c.Colors.RGB((int) (245),(int) (245),(int) (245)));
_labela = new anywheresoftware.b4a.objects.LabelWrapper();
_labelb = new anywheresoftware.b4a.objects.LabelWrapper();
_labela.Initialize(parent.mostCurrent.activityBA,"View");
_panelx.AddView((View)(_labela.getObject()),parent.mostCurrent.__c.DipToCurrent((int) (10)),parent.mostCurrent.__c.DipToCurrent((int) (2)),(int) (_panelx.getWidth()-parent.mostCurrent.__c.DipToCurrent((int) (70))),parent.mostCurrent.__c.DipToCurrent((int) (45)));
_labela.setTextColor(parent.mostCurrent.__c.Colors.Black);
// The user id in the name label's tag is what the second phase matches against as_alumne and what
// Piko_Click sends as p2.
_labela.setTag(_n.Get((Object)("idusuaris")));
_labela.setTextSize((float) (18/(double)parent.mostCurrent._starter._userfontscale));
_labela.setText(BA.ObjectToCharSequence(_n.Get((Object)("a_nom"))));
_labelb.Initialize(parent.mostCurrent.activityBA,"View");
_panelx.AddView((View)(_labelb.getObject()),parent.mostCurrent.__c.DipToCurrent((int) (10)),parent.mostCurrent.__c.DipToCurrent((int) (46)),(int) (_panelx.getWidth()-parent.mostCurrent.__c.DipToCurrent((int) (70))),parent.mostCurrent.__c.DipToCurrent((int) (35)));
_labelb.setTextColor(parent.mostCurrent.__c.Colors.Blue);
_labelb.setTag(_n.Get((Object)("idusuaris")));
_labelb.setTextSize((float) (18/(double)parent.mostCurrent._starter._userfontscale));
_labelb.setText(BA.ObjectToCharSequence(_n.Get((Object)("g_grup"))));
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// All five images share the Piko event prefix, so a tap on any of them runs _piko_click, which
// tells the day apart by the tag.
_imageview1.Initialize(parent.mostCurrent.activityBA,"Piko");
_imageview2.Initialize(parent.mostCurrent.activityBA,"Piko");
_imageview3.Initialize(parent.mostCurrent.activityBA,"Piko");
_imageview4.Initialize(parent.mostCurrent.activityBA,"Piko");
_imageview5.Initialize(parent.mostCurrent.activityBA,"Piko");
// the tag is the weekday (1 = Monday ... 5 = Friday) read back by Piko_Click
_imageview1.setTag((Object)(1));
_imageview2.setTag((Object)(2));
_imageview3.setTag((Object)(3));
_imageview4.setTag((Object)(4));
_imageview5.setTag((Object)(5));
// The five 30dip images sit 45dip apart, with the third centred on half the scroll view width.
// With _width 400 at density 1, the left edges are 95, 140, 185, 230 and 275.
_panelx.AddView((View)(_imageview1.getObject()),(int) (_width/(double)2-parent.mostCurrent.__c.DipToCurrent((int) (15))-parent.mostCurrent.__c.DipToCurrent((int) (60))-parent.mostCurrent.__c.DipToCurrent((int) (30))),parent.mostCurrent.__c.DipToCurrent((int) (80)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (30)));
_panelx.AddView((View)(_imageview2.getObject()),(int) (_width/(double)2-parent.mostCurrent.__c.DipToCurrent((int) (15))-parent.mostCurrent.__c.DipToCurrent((int) (30))-parent.mostCurrent.__c.DipToCurrent((int) (15))),parent.mostCurrent.__c.DipToCurrent((int) (80)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (30)));
_panelx.AddView((View)(_imageview3.getObject()),(int) (_width/(double)2-parent.mostCurrent.__c.DipToCurrent((int) (15))),parent.mostCurrent.__c.DipToCurrent((int) (80)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (30)));
// The fourth and fifth images are placed from the left edge of the previous image plus 45 dip,
// continuing the same spacing.
_panelx.AddView((View)(_imageview4.getObject()),(int) (_imageview3.getLeft()+parent.mostCurrent.__c.DipToCurrent((int) (30))+parent.mostCurrent.__c.DipToCurrent((int) (15))),parent.mostCurrent.__c.DipToCurrent((int) (80)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (30)));
_panelx.AddView((View)(_imageview5.getObject()),(int) (_imageview4.getLeft()+parent.mostCurrent.__c.DipToCurrent((int) (30))+parent.mostCurrent.__c.DipToCurrent((int) (15))),parent.mostCurrent.__c.DipToCurrent((int) (80)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (30)));
_imageview1.setGravity(parent.mostCurrent.__c.Gravity.FILL);
_imageview2.setGravity(parent.mostCurrent.__c.Gravity.FILL);
_imageview3.setGravity(parent.mostCurrent.__c.Gravity.FILL);
_imageview4.setGravity(parent.mostCurrent.__c.Gravity.FILL);
_imageview5.setGravity(parent.mostCurrent.__c.Gravity.FILL);
_labeld1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labeld2 = new anywheresoftware.b4a.objects.LabelWrapper();
_labeld3 = new anywheresoftware.b4a.objects.LabelWrapper();
_labeld4 = new anywheresoftware.b4a.objects.LabelWrapper();
_labeld5 = new anywheresoftware.b4a.objects.LabelWrapper();
_labeld1.Initialize(parent.mostCurrent.activityBA,"View");
_labeld2.Initialize(parent.mostCurrent.activityBA,"View");
_labeld3.Initialize(parent.mostCurrent.activityBA,"View");
_labeld4.Initialize(parent.mostCurrent.activityBA,"View");
_labeld5.Initialize(parent.mostCurrent.activityBA,"View");
// Each day label sits under its image, 100 dip from the row top and aligned to the image's left
// edge.
_panelx.AddView((View)(_labeld1.getObject()),_imageview1.getLeft(),parent.mostCurrent.__c.DipToCurrent((int) (100)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (35)));
_panelx.AddView((View)(_labeld2.getObject()),_imageview2.getLeft(),parent.mostCurrent.__c.DipToCurrent((int) (100)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (35)));
_panelx.AddView((View)(_labeld3.getObject()),_imageview3.getLeft(),parent.mostCurrent.__c.DipToCurrent((int) (100)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (35)));
_panelx.AddView((View)(_labeld4.getObject()),_imageview4.getLeft(),parent.mostCurrent.__c.DipToCurrent((int) (100)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (35)));
_panelx.AddView((View)(_labeld5.getObject()),_imageview5.getLeft(),parent.mostCurrent.__c.DipToCurrent((int) (100)),parent.mostCurrent.__c.DipToCurrent((int) (30)),parent.mostCurrent.__c.DipToCurrent((int) (35)));
_labeld1.setTextColor(parent.mostCurrent.__c.Colors.Black);
_labeld2.setTextColor(parent.mostCurrent.__c.Colors.Black);
_labeld3.setTextColor(parent.mostCurrent.__c.Colors.Black);
_labeld4.setTextColor(parent.mostCurrent.__c.Colors.Black);
_labeld5.setTextColor(parent.mostCurrent.__c.Colors.Black);
_labeld1.setTextSize((float) (13/(double)parent.mostCurrent._starter._userfontscale));
_labeld2.setTextSize((float) (13/(double)parent.mostCurrent._starter._userfontscale));
_labeld3.setTextSize((float) (13/(double)parent.mostCurrent._starter._userfontscale));
_labeld4.setTextSize((float) (13/(double)parent.mostCurrent._starter._userfontscale));
_labeld5.setTextSize((float) (13/(double)parent.mostCurrent._starter._userfontscale));
_labeld1.setGravity(parent.mostCurrent.__c.Gravity.CENTER);
_labeld2.setGravity(parent.mostCurrent.__c.Gravity.CENTER);
_labeld3.setGravity(parent.mostCurrent.__c.Gravity.CENTER);
_labeld4.setGravity(parent.mostCurrent.__c.Gravity.CENTER);
_labeld5.setGravity(parent.mostCurrent.__c.Gravity.CENTER);
// The five day captions come from text labels 12 to 16.
_labeld1.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._label(parent.mostCurrent.activityBA,12)));
_labeld2.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._label(parent.mostCurrent.activityBA,13)));
_labeld3.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._label(parent.mostCurrent.activityBA,14)));
_labeld4.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._label(parent.mostCurrent.activityBA,15)));
_labeld5.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._label(parent.mostCurrent.activityBA,16)));
// A positive g_dia1 makes Monday active; the next branches repeat this for g_dia2 to g_dia5 and
// the other four days.
_diaactiu = (int)(BA.ObjectToNumber(_n.Get((Object)("g_dia1"))));
if (true) break;

case 7:
this.state = 12;
if (_diaactiu>0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_imageview1.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),"noveg.png").getObject()));
// tag 0: active day without a record; -1: inactive day
_labeld1.setTag((Object)(0));
if (true) break;

case 11:
this.state = 12;
_labeld1.setTag((Object)(-1));
if (true) break;

case 12:
this.state = 13;
_diaactiu = (int)(BA.ObjectToNumber(_n.Get((Object)("g_dia2"))));
if (true) break;

case 13:
this.state = 18;
if (_diaactiu>0) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_imageview2.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),"noveg.png").getObject()));
_labeld2.setTag((Object)(0));
if (true) break;

case 17:
this.state = 18;
_labeld2.setTag((Object)(-1));
if (true) break;

case 18:
this.state = 19;
_diaactiu = (int)(BA.ObjectToNumber(_n.Get((Object)("g_dia3"))));
if (true) break;

case 19:
this.state = 24;
if (_diaactiu>0) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
_imageview3.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),"noveg.png").getObject()));
_labeld3.setTag((Object)(0));
if (true) break;

case 23:
this.state = 24;
_labeld3.setTag((Object)(-1));
if (true) break;

case 24:
this.state = 25;
_diaactiu = (int)(BA.ObjectToNumber(_n.Get((Object)("g_dia4"))));
if (true) break;

case 25:
this.state = 30;
if (_diaactiu>0) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
_imageview4.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),"noveg.png").getObject()));
_labeld4.setTag((Object)(0));
if (true) break;

case 29:
this.state = 30;
_labeld4.setTag((Object)(-1));
if (true) break;

case 30:
this.state = 31;
_diaactiu = (int)(BA.ObjectToNumber(_n.Get((Object)("g_dia5"))));
if (true) break;

case 31:
this.state = 36;
if (_diaactiu>0) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
_imageview5.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),"noveg.png").getObject()));
_labeld5.setTag((Object)(0));
if (true) break;

case 35:
this.state = 36;
_labeld5.setTag((Object)(-1));
if (true) break;

case 36:
this.state = 37;
// Advances by the row height plus a 3 dip gap; at density 1 the rows start at 3, 136, 269 and so
// on.
_paneltop = (int) (_paneltop+_panelheight+parent.mostCurrent.__c.DipToCurrent((int) (3)));
if (true) break;

case 37:
this.state = 96;
if (true) break;

case 38:
this.state = 39;
// Sizes the inner panel to the rows built, so the scroll view can scroll over all of them.
_panel0.setHeight(_paneltop);
_elsgrups = _elsgrups+")";
_elsalumnes = _elsalumnes+")";
_llista = new anywheresoftware.b4a.objects.collections.List();
_llista.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// The request carries ida "ctlassist", the group list as p1, Monday and Friday as p2 and p3, and
// the starter's f_users in brackets as p4. px and py come from the starter, and p0 is a random
// string with p6 derived from it by _funcions.
_valors.Put((Object)("ida"),(Object)("ctlassist"));
_valors.Put((Object)("p1"),(Object)(_elsgrups));
_valors.Put((Object)("p2"),(Object)(parent._mondaytext));
_valors.Put((Object)("p3"),(Object)(parent._fridaytext));
_valors.Put((Object)("p4"),(Object)("("+parent.mostCurrent._starter._f_users+")"));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is named "actf" and targets this module; WaitFor resumes this sub at state 97 with the
// finished job in result[0].
_job._initialize(processBA,"actf",veureassist.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent.mostCurrent.__c.Null))));
parent.mostCurrent.__c.WaitFor("jobdone", processBA, this, _job);
this.state = 97;
return;

case 39:
this.state = 48;
// When the job failed, _llista stays the empty list made above, so no record is applied, but the
// dialog is still hidden at the end.
if (_job._success) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_res = "";
_res = _job._getstring();
if (true) break;

case 42:
this.state = 47;
// A reply containing this marker shows an "Error" toast and leaves the list empty; any other reply
// is parsed as JSON.
if (_res.contains("XFrE4445")) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
parent.mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Error"),parent.mostCurrent.__c.True);
if (true) break;

case 46:
this.state = 47;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// The reply must be a top-level JSON array; each element is read later as a map.
_llista = _parser.NextArray();
if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 49;
// The job is released whether or not it succeeded.
_job._release();
if (true) break;

case 49:
this.state = 94;
// With no records, the walk is skipped and control goes straight to the final state.
if (_llista.getSize()>0) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
_panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel0 = parent.mostCurrent._scrollview1.getPanel();
if (true) break;

case 52:
this.state = 93;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The recursive walk also returns labels and images, but only ViewGroup entries, which are the row
// panels, are processed.
groupViews = _panel0.GetAllViewsRecursive();
indexViews = 0;
lengthViews = groupViews.getSize();
this.state = 98;
if (true) break;

case 54:
this.state = 55;
if (true) break;

case 55:
this.state = 92;
if (_v.getObjectOrNull() instanceof ViewGroup) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_v.getObject()));
if (true) break;

case 58:
this.state = 91;
stepZ = 1;
// Every record is checked against every row, so 10 rows and 50 records give 500 comparisons.
limitZ = (int) (_llista.getSize()-1);
_z = (int) (0) ;
this.state = 100;
if (true) break;

case 60:
this.state = 61;
_n = new anywheresoftware.b4a.objects.collections.Map();
_n = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_llista.Get(_z)));
_grup = BA.ObjectToString(_n.Get((Object)("as_grup")));
if (true) break;

case 61:
this.state = 90;
// Records only apply to rows whose group tag equals the record's as_grup as a string.
if ((_grup).equals(BA.ObjectToString(_row.getTag()))) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_namelabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The children are fetched by fixed index, which holds only because every row was built in the
// same order.
_namelabel = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (0)).getObject()));
_ima1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ima1 = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_row.GetView((int) (2)).getObject()));
_ima2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ima2 = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_row.GetView((int) (3)).getObject()));
_ima3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ima3 = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_row.GetView((int) (4)).getObject()));
_ima4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ima4 = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_row.GetView((int) (5)).getObject()));
_ima5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ima5 = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_row.GetView((int) (6)).getObject()));
_labo1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labo1 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (7)).getObject()));
_labo2 = new anywheresoftware.b4a.objects.LabelWrapper();
_labo2 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (8)).getObject()));
_labo3 = new anywheresoftware.b4a.objects.LabelWrapper();
_labo3 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (9)).getObject()));
_labo4 = new anywheresoftware.b4a.objects.LabelWrapper();
_labo4 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (10)).getObject()));
_labo5 = new anywheresoftware.b4a.objects.LabelWrapper();
_labo5 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (11)).getObject()));
_resultat = (int) (0);
_luser = (int)(BA.ObjectToNumber(_namelabel.getTag()));
_lalumne = (int)(BA.ObjectToNumber(_n.Get((Object)("as_alumne"))));
if (true) break;

case 64:
this.state = 67;
// If the row's user differs from the record's as_alumne, _resultat stays 0 and the record changes
// nothing in this row.
if (_luser==_lalumne) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
// The as_data string is reformatted by _funcions before DateParse, and its weekday is numbered
// with Sunday = 1.
_ladata = parent.mostCurrent.__c.DateTime.DateParse(parent.mostCurrent._funcions._formatdatetime(parent.mostCurrent.activityBA,BA.ObjectToString(_n.Get((Object)("as_data"))),false));
_dia = parent.mostCurrent.__c.DateTime.GetDayOfWeek(_ladata);
_resultat = (int)(BA.ObjectToNumber(_n.Get((Object)("as_resultat"))));
if (true) break;

case 67:
this.state = 89;
// Only positive results mark a day; results 1, 2 and 3 choose ok.png, nok.png and nove.png.
if (_resultat>0) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_bitmap = "";
if (true) break;

case 70:
this.state = 77;
switch (_resultat) {
case 1: {
this.state = 72;
 break; }
case 2: {
this.state = 74;
 break; }
case 3: {
this.state = 76;
 break; }
}
if (true) break;

case 72:
this.state = 77;
_bitmap = "ok.png";
if (true) break;

case 74:
this.state = 77;
_bitmap = "nok.png";
if (true) break;

case 76:
this.state = 77;
_bitmap = "nove.png";
if (true) break;

case 77:
// day of week: 2 = Monday ... 6 = Friday
this.state = 88;
// Weekend dates match no case and leave the row unchanged.
switch (_dia) {
case 2: {
this.state = 79;
 break; }
case 3: {
this.state = 81;
 break; }
case 4: {
this.state = 83;
 break; }
case 5: {
this.state = 85;
 break; }
case 6: {
this.state = 87;
 break; }
}
if (true) break;

case 79:
this.state = 88;
_ima1.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),_bitmap).getObject()));
// The day label tag takes the server result, replacing the 0 or -1 set while building; Piko_Click
// reads this tag as the day's state.
_labo1.setTag((Object)(_resultat));
if (true) break;

case 81:
this.state = 88;
_ima2.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),_bitmap).getObject()));
_labo2.setTag((Object)(_resultat));
if (true) break;

case 83:
this.state = 88;
_ima3.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),_bitmap).getObject()));
_labo3.setTag((Object)(_resultat));
if (true) break;

case 85:
this.state = 88;
_ima4.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),_bitmap).getObject()));
_labo4.setTag((Object)(_resultat));
if (true) break;

case 87:
this.state = 88;
_ima5.setBitmap((Bitmap)(parent.mostCurrent.__c.LoadBitmap(parent.mostCurrent.__c.File.getDirAssets(),_bitmap).getObject()));
_labo5.setTag((Object)(_resultat));
if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 101;
if (true) break;

case 91:
this.state = 92;
if (true) break;

case 92:
this.state = 99;
if (true) break;

case 93:
this.state = 94;
if (true) break;

case 94:
this.state = -1;
parent.mostCurrent.__c.ProgressDialogHide();
// The panel height is set again from the value reached in the building phase.
_panel0.setHeight(_paneltop);
// The scroll view is made visible only after all records have been applied.
parent.mostCurrent._scrollview1.setVisible(parent.mostCurrent.__c.True);
if (true) break;

case 95:
this.state = 38;
// Outer loop test: while _k has not passed limitK, go to state 3 to handle the next entry,
// otherwise go on to the request.
if ((stepK > 0 && _k <= limitK) || (stepK < 0 && _k >= limitK)) this.state = 3;
if (true) break;

case 96:
this.state = 95;
_k = ((int)(0 + _k + stepK)) ;
if (true) break;

case 97:
this.state = 39;
// The awaited job arrives here as result[0] before its status is checked.
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 98:
this.state = 93;
if (indexViews < lengthViews) {
this.state = 54;
// Takes the next view of the recursive walk; when the walk is done, control moves to state 93.
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(groupViews.Get(indexViews)));
}
if (true) break;

case 99:
this.state = 98;
indexViews++;
if (true) break;

case 100:
this.state = 91;
// Inner loop test over the records for the current row; at the end, control returns to the view
// walk.
if ((stepZ > 0 && _z <= limitZ) || (stepZ < 0 && _z >= limitZ)) this.state = 60;
if (true) break;

case 101:
this.state = 100;
_z = ((int)(0 + _z + stepZ)) ;
if (true) break;

            }
        }
    }
}
/**
 * Runs on a tap of any day image; Sender gives the tapped view, and the null parent works as in
 * omple_llista.
 */
public static void  _piko_click() throws Exception{
ResumableSub_Piko_Click rsub = new ResumableSub_Piko_Click(null);
rsub.resume(processBA, null);
}
/**
 * Turns the tapped image's tag (1 to 5) into that day's timestamp and acts only for today or
 * later. A day in state 0 asks text 110 and, on a positive answer, posts "insassist"; a day in
 * state 3 asks text 111 and posts "delassist". After a successful reply the grid is rebuilt.
 */
public static class ResumableSub_Piko_Click extends BA.ResumableSub {
public ResumableSub_Piko_Click(jgs.meduxaafa.veureassist parent) {
this.parent = parent;
}
jgs.meduxaafa.veureassist parent;
long _diaclikat = 0L;
anywheresoftware.b4a.objects.ConcreteViewWrapper _send = null;
int _diaset = 0;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
anywheresoftware.b4a.objects.LabelWrapper _daylabel = null;
int _lestat = 0;
int _quefaig = 0;
int _result = 0;
int _elgrup = 0;
anywheresoftware.b4a.objects.LabelWrapper _namelabel = null;
int _lusu = 0;
String _ladata = "";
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
_diaclikat = 0;
_send = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_send = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(parent.mostCurrent.__c.Sender(parent.mostCurrent.activityBA)));
if (true) break;

case 1:
this.state = 52;
// A tag that is not numeric ends the sub with no effect.
if (parent.mostCurrent.__c.IsNumber(BA.ObjectToString(_send.getTag()))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_diaset = (int)(BA.ObjectToNumber(_send.getTag()));
if (true) break;

case 4:
this.state = 15;
// A number outside 1 to 5 leaves _diaclikat at 0, which is below _today, so nothing happens.
switch (_diaset) {
case 1: {
this.state = 6;
 break; }
case 2: {
this.state = 8;
 break; }
case 3: {
this.state = 10;
 break; }
case 4: {
this.state = 12;
 break; }
case 5: {
this.state = 14;
 break; }
}
if (true) break;

case 6:
this.state = 15;
_diaclikat = parent._mondaymillis;
if (true) break;

case 8:
this.state = 15;
_diaclikat = parent._tuesdaymillis;
if (true) break;

case 10:
this.state = 15;
_diaclikat = parent._wednesdaymillis;
if (true) break;

case 12:
this.state = 15;
_diaclikat = parent._thursdaymillis;
if (true) break;

case 14:
this.state = 15;
_diaclikat = parent._fridaymillis;
if (true) break;

case 15:
// past days cannot be changed
this.state = 51;
if (_diaclikat>=parent._today) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
// The image's parent is its row panel, which holds the group tag and the other children.
_row = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_send.getParent()));
// the day label sits six views after the day's image
_daylabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Tag 1 gives child 7 (Monday's label) and tag 3 gives child 9 (Wednesday's label).
_daylabel = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (_diaset+6)).getObject()));
// The label tag is -1 for an inactive day, 0 for an active day without a record, or the 1 to 3
// result from the last load.
_lestat = (int)(BA.ObjectToNumber(_daylabel.getTag()));
_quefaig = (int) (0);
if (true) break;

case 18:
this.state = 31;
// Only states 0 and 3 offer an action; -1, 1 and 2 leave _quefaig at 0, so no request is sent.
switch (_lestat) {
case 0: {
this.state = 20;
 break; }
case 3: {
this.state = 26;
 break; }
}
if (true) break;

case 20:
this.state = 21;
// The dialog shows text 110 as message and 109 as title, with texts 6 and 7 as the positive and
// negative buttons and no cancel button. It cannot be cancelled, and WaitFor resumes at state 53
// with the answer.
parent.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,110)),BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,109)),parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,6),"",parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,7),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.mostCurrent.__c.Null))),processBA,false);
parent.mostCurrent.__c.WaitFor("msgbox_result", processBA, this, null);
this.state = 53;
return;

case 21:
this.state = 24;
// Any answer other than POSITIVE leaves _quefaig at 0, so no request is made.
if (_result==parent.mostCurrent.__c.DialogResponse.POSITIVE) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_quefaig = (int) (1);
if (true) break;

case 24:
this.state = 31;
if (true) break;

case 26:
this.state = 27;
// Same dialog as above with text 111 as the message; the answer arrives at state 54.
parent.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,111)),BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,109)),parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,6),"",parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,7),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.mostCurrent.__c.Null))),processBA,false);
parent.mostCurrent.__c.WaitFor("msgbox_result", processBA, this, null);
this.state = 54;
return;

case 27:
this.state = 30;
if (_result==parent.mostCurrent.__c.DialogResponse.POSITIVE) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_quefaig = (int) (2);
if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 50;
// 1 means insert and 2 means delete; 0 skips straight to the end.
if (_quefaig>0) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
// Group, user and date come from the row tag, the name label tag and the clicked day, formatted
// the same way as the week bounds sent by omple_llista.
_elgrup = (int)(BA.ObjectToNumber(_row.getTag()));
_namelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_namelabel = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_row.GetView((int) (0)).getObject()));
_lusu = (int)(BA.ObjectToNumber(_namelabel.getTag()));
_ladata = parent.mostCurrent._funcions._formatdatecompact(parent.mostCurrent.activityBA,_diaclikat);
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
if (true) break;

case 34:
this.state = 39;
if (_quefaig==1) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
_valors.Put((Object)("ida"),(Object)("insassist"));
if (true) break;

case 38:
this.state = 39;
_valors.Put((Object)("ida"),(Object)("delassist"));
if (true) break;

case 39:
this.state = 40;
// p1 to p3 identify group, user and day; p4 is the starter's c_nuser and p5 is the constant 3. px,
// py, p0 and p6 follow the same scheme as the list request.
_valors.Put((Object)("p1"),(Object)(_elgrup));
_valors.Put((Object)("p2"),(Object)(_lusu));
_valors.Put((Object)("p3"),(Object)(_ladata));
_valors.Put((Object)("p4"),(Object)(parent.mostCurrent._starter._c_nuser));
_valors.Put((Object)("p5"),(Object)(3));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"actf",veureassist.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent.mostCurrent.__c.Null))));
// WaitFor resumes this sub at state 55 with the finished job.
parent.mostCurrent.__c.WaitFor("jobdone", processBA, this, _job);
this.state = 55;
return;

case 40:
this.state = 49;
if (_job._success) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_res = "";
_res = _job._getstring();
if (true) break;

case 43:
this.state = 48;
// The same error marker as in the list load shows an "Error" toast and skips the rebuild.
if (_res.contains("XFrE4445")) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
parent.mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence("Error"),parent.mostCurrent.__c.True);
if (true) break;

case 47:
this.state = 48;
// The rebuild is queued rather than called, so it runs after this sub ends and reloads every row
// from the server. That path does not show the progress dialog, since only activity_create does.
parent.mostCurrent.__c.CallSubDelayed(processBA,(Object)(veureassist.getObject()),"omple_llista");
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 50;
// Released on both success and failure, after the reply has been read.
_job._release();
if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 52;
if (true) break;

case 52:
this.state = -1;
if (true) break;

case 53:
this.state = 21;
// The dialog answer arrives as an Integer DialogResponse value in result[0].
_result = (Integer) result[0];
if (true) break;

case 54:
this.state = 27;
_result = (Integer) result[0];
if (true) break;

case 55:
this.state = 40;
// The finished job is taken from result[0] before its success flag is checked.
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

            }
        }
    }
}
}

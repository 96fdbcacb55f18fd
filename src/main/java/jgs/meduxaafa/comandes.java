/*
 * Shows an Android screen that lists orders fetched from a web endpoint, loads and shows the
 * detail lines of a tapped order, and on a long press can send two requests for an order whose
 * mc_estat is 1 and p_estat is 0, then reload the list. The Activity methods connect Android
 * lifecycle callbacks to the BA runtime: onCreate sets up the layout, WaitForLayout polls until it
 * is measured, and afterFirstLayout raises globals, activity_create and activity_resume, which the
 * static underscore methods handle through mostCurrent. Each request runs inside a BA.ResumableSub
 * state machine that posts a multipart form to the endpoint held in starter and suspends at
 * WaitFor until jobdone hands back the finished httpjob. Parsed JSON arrays are kept in _orderlist
 * and _detaillist, and _fillorderpanel adds rows in list order, so child i of scrollview1 belongs
 * to order i, which the tap handler relies on when it recolours rows.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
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
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts both as the Android Activity and as the B4AActivity the runtime talks to; the static
 * underscore methods are event subs that reach the live instance through mostCurrent.
 */
public class comandes extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set. The static subs read views through it, so they depend on it being
	 * non-null while they run.
	 */
	public static comandes mostCurrent;
	/**
	 * Set true once WaitForLayout has seen a measured layout; reset in each onCreate so the poll
	 * starts over for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to that
	 * event as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by every later instance, because
	 * it is static.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to the layout; null until afterFirstLayout runs, which onResume
	 * uses to tell a fresh create from a plain resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Cached answers to subExists for the key events, filled on the first key press so each lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
	/**
	 * Wake state taken after the order list loads in the resume sub and released in
	 * _activity_pause.
	 */
	public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
	/**
	 * Status icons loaded from assets in _activity_create and assigned to each order row by
	 * _createorderrow according to mc_estat.
	 */
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _waitbitmap = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _okbitmap = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nokbitmap = null;
	/**
	 * Orders parsed from the last successful list request; starts as the empty initialized list
	 * from _globals, and its index order matches the row order in scrollview1.
	 */
	public anywheresoftware.b4a.objects.collections.List _orderlist = null;
	/**
	 * Detail lines of the tapped order; initialized empty at each tap before the request, so a
	 * failed request leaves it empty.
	 */
	public anywheresoftware.b4a.objects.collections.List _detaillist = null;
	/**
	 * Holds the idcomanda of the last tapped row, read from that row's tag; reset to 0 by
	 * _globals.
	 */
	public static int _selectedorderid = 0;
	/**
	 * _imageviewt, _panet and _t1 to _t5 are rebound by each LoadLayout of a row layout, so they
	 * point at the views of the row loaded most recently.
	 */
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewt = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panet = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panetd = null;
	public anywheresoftware.b4a.objects.LabelWrapper _t1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _t2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _t3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _t4 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _t5 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panebuit = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbuit = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbuit2 = null;
	/**
	 * The code below reaches members of starter, textes, funcions and novacomanda through these
	 * module fields.
	 */
	public jgs.meduxaafa.main _main = null;
	public jgs.meduxaafa.starter _starter = null;
	public jgs.meduxaafa.llistapagos _llistapagos = null;
	public jgs.meduxaafa.inscripcions _inscripcions = null;
	public jgs.meduxaafa.textes _textes = null;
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
	public jgs.meduxaafa.httputils2service _httputilsservice = null;

/**
 * When true, onPause still raises activity_pause but keeps the activity counted as running and
 * keeps mostCurrent.
 */
public static boolean dontPause;
public static final boolean fullScreen = false;
public static final boolean includeTitle = true;
/**
 * Weak reference to an instance that paused without finishing; the next onCreate finishes it if it
 * is still alive and is not the new instance.
 */
public static WeakReference<Activity> previousOne;
    /**
     * Menu items registered by AddMenuItem3 during activity_create, turned into real menu entries
     * in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily, so a screen that adds no items leaves it null and onCreateOptionsMenu
		// returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Enables the action-bar home button by reflection only when an
        // activity_actionbarhomeclick sub exists; any reflection failure is printed and ignored.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu building entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            	// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set by reflection only for items
            	// flagged addToBar on API 11 and later.
            	if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            	}
            // The event name is lowercased with the runtime culture, so the item added as MenuMail
            // raises menumail_click, handled by _menumail_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        	}
        	
		return true;
	}
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Home button presses raise activity_actionbarhomeclick; other items go to the default
        // handling.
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
		// Returns true whatever the hook does, so the hook can adjust the menu but not suppress
		// it.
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
       // Raised only when a handler exists, with hasFocus as its one argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set first so WaitForLayout and afterFirstLayout can find this instance.
		mostCurrent = this;
        
		// The runtime is built once per process and loads this class's event subs; the device
		// density is recorded for dip conversions such as DipToCurrent.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.comandes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On a re-create, an earlier instance that is still alive is finished so only one copy
			// of this screen stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (comandes).");
				p.finish();
			}
		}
        // The activity counts as paused, and the shared activity runtime is cleared, until
        // afterFirstLayout sets them again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is scheduled here only when the starter helper returns true; it then
        // reruns every 5 ms until the layout has a width.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
			// A width of 0 means the view is not measured yet; the runnable reposts itself after 5
			// ms instead of blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the first create event runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited; nothing is created
        // for a stale instance.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.comandes");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity runtime.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about this activity through SHELL (first time only)
        // and CREATE events, and the activity wrapper is rebuilt.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.comandes", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, and both before activity_create, so
        // _globals has created the wrapper fields that _activity_create and the layout load use.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (comandes) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity and made this one stale; resume is
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (comandes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt, because the EMail item is only added during
        // activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
    public static Class<?> getObject() {
		return comandes.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// subExists is asked once; later key presses reuse the cached answer.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted runnable and consumed at
			// once, so the handler's answer arrives after onKeyDown has returned.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key; a false result for back finishes the
            // activity here, and for other keys falls back to default handling.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent in) {
        super.onNewIntent(in);
        this.setIntent(in);
        processBA.runHook("onnewintent", this, new Object[] {in});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when create has not finished (no wrapper yet) or when another instance is
        // current.
        if (_activity == null)
			return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (comandes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (comandes) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked paused and mostCurrent cleared, so the
        // static subs have no target until the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference stops a later onCreate from finishing an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly; ResumeMessage checks again that this
        	// instance is still current when it runs.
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
		@Override
		public void run() {
            comandes current = mostCurrent;
            // Skips stale messages: the activity must still be alive and still be mostCurrent when
            // the post runs.
            if (current == null || current != activity.get()) 
    			return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (comandes) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime gets the full result; the hook is passed only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, carrying its name and whether its
        // grant result is 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] param = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
            
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Delegates by reflection to the main module of this package; any failure is
                // rethrown unchecked and stops activity creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loading the comandes layout binds the scroll views, labels and button used below; the menu item
// added here raises menumail_click and, flagged for the bar, shows on the action bar when room
// allows.
mostCurrent._activity.LoadLayout("comandes",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("EMail"),"MenuMail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"correu.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
// The date format is set on DateTime, so it applies to later DateTime parsing and formatting.
DateTime.setDateFormat("dd/MM/yyyy");
// Text sizes are scaled by the factor kept in starter
mostCurrent._label1.setTextSize((float)(18/(double)mostCurrent._starter._userfontscale));
mostCurrent._label2.setTextSize((float)(18/(double)mostCurrent._starter._userfontscale));
mostCurrent._button2.setTextSize((float)(14/(double)mostCurrent._starter._userfontscale));
// The three status bitmaps are loaded once per create and shared by all order rows.
mostCurrent._waitbitmap.Initialize(File.getDirAssets(),"espera.png");
mostCurrent._okbitmap.Initialize(File.getDirAssets(),"ok.png");
mostCurrent._nokbitmap.Initialize(File.getDirAssets(),"nok.png");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the keep-alive taken after the order list loaded, so the screen may turn off while this
// activity is not in front.
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
public static void  _activity_resume() throws Exception{
// activity_resume runs as a resumable sub so it can wait for the order load without blocking the
// UI thread.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(jgs.meduxaafa.comandes parent) {
this.parent = parent;
}
jgs.meduxaafa.comandes parent;
boolean _loaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State 0 runs on entry, state 1 runs when the complete event from _loadorders resumes the
        // sub, and -1 ends it.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Labels, button and title are set from textes on every resume, not once at create.
parent.mostCurrent._label1.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(1))));
parent.mostCurrent._label2.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(2))));
parent.mostCurrent._button2.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(5))));
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int)(132))));
// The progress dialog stays up while the list request is outstanding and is hidden in state 1.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int)(20))));
// Wait until the order list has been loaded
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadorders());
this.state = 1;
return;
case 1:
this.state = -1;
// The returned flag is read into _loaded; the dialog is hidden and the screen kept bright whatever
// its value.
_loaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (true) break;
}}
}
}
public static String  _button2_click() throws Exception{
// Opens novacomanda; when this screen comes back to the front, activity_resume reloads the orders.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._novacomanda.getObject()));
return "";
}
public static Common.ResumableSubWrapper  _loadorders() throws Exception{
// The sub runs synchronously up to its first WaitFor; the wrapper returned lets the caller wait
// for its complete event.
ResumableSub_CarregaComandes rsub = new ResumableSub_CarregaComandes(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaComandes extends BA.ResumableSub {
public ResumableSub_CarregaComandes(jgs.meduxaafa.comandes parent) {
this.parent = parent;
}
jgs.meduxaafa.comandes parent;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
// State 0 builds and posts the request, 5 takes the finished job, 1 and 3 parse it on success, and
// 4 releases it and redraws.
this.state = 1;
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// Form fields: p1 and p2 come from starter, p3 to p5 are sent empty, and px and py carry further
// values kept in starter.
_valors.Put((Object)("ida"),(Object)("comandesapp"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(parent.mostCurrent._starter._f_users));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
// p0 is a fresh string from funcions._randomalphanumeric and p6 is computed from it, so each
// request carries its own pair.
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int)(0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is named grups and reports to this class; its jobdone event resumes this sub at state 5.
_job._initialize(processBA,"grups",comandes.getObject());
// Posted to the endpoint in starter._c_dbf with no files attached (a Null list).
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 5;
return;
case 5:
this.state = 1;
_job = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
// A failed job skips parsing, so _orderlist keeps its previous contents; on the first load that is
// the empty list from _globals, which draws the placeholder row.
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// The response is read as a JSON array; each element is used as a Map by _createorderrow.
parent.mostCurrent._orderlist = _parser.NextArray();
if (true) break;

case 4:
this.state = -1;
// Release and redraw run on both success and failure, and the sub reports True in both cases.
_job._release();
_fillorderpanel();
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
            }
        }
    }
}

public static String  _fillorderpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int _top = 0;
int _height = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _order = null;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
// The scroll view is hidden while rows are rebuilt and shown again once the inner panel height is
// set.
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3));
mostCurrent._scrollview1.getPanel().setColor(Colors.LightGray);
mostCurrent._scrollview1.getPanel().RemoveAllViews();
// The detail panel is cleared too, so details of a previously tapped order do not stay beside a
// redrawn list.
mostCurrent._scrollview2.getPanel().RemoveAllViews();
// Rows sit 4 dip from the left, are the scroll view width minus 8 dip wide, and start 3 dip below
// the top.
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(85));
if (mostCurrent._orderlist.getSize()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._orderlist.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_order = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._orderlist.Get(_i)));
_row = _createorderrow(_order,(int) ((mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)))),_height);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_row.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4)),_top,(int) ((mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)))),_height);
_row.setColor(Colors.RGB((int)(245),(int)(245),(int)(245)));
// Worked example: each row ends 90 dip tall (85 + 5) and the next top moves on by 93 dip, so rows
// sit at 3, 96 and 189 dip and three orders give an inner height of 282 dip.
_row.setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5))+_height));
_top = (int) (_top+_row.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)));
}
}
;
 }else {
// No orders: show a single placeholder row
_row = _createemptyrow(mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(30)),(int) ((mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)))));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_row.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4)),_top,(int) ((mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)))),_height);
_row.setColor(Colors.RGB((int)(245),(int)(245),(int)(245)));
_row.setHeight((int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5))));
_top = (int) (_top+_row.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)));
 };
// The inner panel height is set to the final top so the scroll range covers all rows.
mostCurrent._scrollview1.getPanel().setHeight(_top);
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createorderrow(anywheresoftware.b4a.objects.collections.Map _order,int _width,int _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _box = null;
String _estat = "";
int _est = 0;
_box = new anywheresoftware.b4a.objects.B4XViewWrapper();
// The row panel uses the event prefix itemo; loading liniacomanda into it rebinds _t1 to _t5,
// _imageviewt and _panet to this row's views, so they are filled before the next row is built.
_box = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(processBA,"itemo");
_box.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_h);
_box.LoadLayout("liniacomanda",mostCurrent.activityBA);
// Date label at 16 and the other labels at 13, each divided by the user font scale as in
// _activity_create.
mostCurrent._t1.setTextSize((float)(16/(double)mostCurrent._starter._userfontscale));
mostCurrent._t2.setTextSize((float)(13/(double)mostCurrent._starter._userfontscale));
mostCurrent._t3.setTextSize((float)(13/(double)mostCurrent._starter._userfontscale));
mostCurrent._t4.setTextSize((float)(13/(double)mostCurrent._starter._userfontscale));
mostCurrent._t5.setTextSize((float)(13/(double)mostCurrent._starter._userfontscale));
// mc_data is converted to a string and formatted by funcions._formatdatetime with True.
mostCurrent._t1.setText(BA.ObjectToCharSequence(mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,BA.ObjectToString(_order.Get((Object)("mc_data"))),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._t2.setText(BA.ObjectToCharSequence(_order.Get((Object)("a_nom"))));
// Payment state: "null" when there is no payment record
_estat = BA.ObjectToString(_order.Get((Object)("p_estat")));
// A p_estat whose text contains null shows text 21 in red and the price as ????.
if (_estat.contains("null")) { 
mostCurrent._t3.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(21))));
mostCurrent._t3.setTextColor(Colors.Red);
mostCurrent._t4.setText(BA.ObjectToCharSequence("????"));
mostCurrent._t4.setTextColor(Colors.Red);
 }else {
// Otherwise the value is parsed as a double and truncated: "0" or "0.0" give 0 and text 22 in red,
// "1" gives text 23 in black; text that is not a number makes parseDouble throw.
if ((int) Double.parseDouble(_estat)==0) { 
mostCurrent._t3.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(22))));
mostCurrent._t3.setTextColor(Colors.Red);
 }else {
mostCurrent._t3.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(23))));
mostCurrent._t3.setTextColor(Colors.Black);
 };
// p_preu is passed through funcions._parseintorzero and the euro sign is appended.
mostCurrent._t4.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_order.Get((Object)("p_preu")))))+"\u20ac"));
 };
// Order state: 0, 1 or 2
_est = (int) (BA.ObjectToNumber(_order.Get((Object)("mc_estat"))));
// mc_estat 0, 1 and 2 pick text 24, 26 or 25, a colour and the nok, wait or ok bitmap; state 2
// also greys _panet, and any other value leaves these views as the layout loaded them.
if (_est == 0) {
mostCurrent._t5.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(24))));
mostCurrent._t5.setTextColor(Colors.Gray);
mostCurrent._imageviewt.setBitmap((android.graphics.Bitmap)(mostCurrent._nokbitmap.getObject()));
} else if (_est == 1) {
mostCurrent._t5.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(26))));
mostCurrent._t5.setTextColor(Colors.Red);
mostCurrent._imageviewt.setBitmap((android.graphics.Bitmap)(mostCurrent._waitbitmap.getObject()));
} else if (_est == 2) {
mostCurrent._t5.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(25))));
mostCurrent._t5.setTextColor(Colors.Blue);
mostCurrent._imageviewt.setBitmap((android.graphics.Bitmap)(mostCurrent._okbitmap.getObject()));
mostCurrent._panet.setColor(Colors.LightGray);
}
;
// Both the inner _panet and the row box carry idcomanda; the tap and long-press subs read it back
// from the sender's tag.
mostCurrent._panet.setTag(_order.Get((Object)("idcomanda")));
_box.setTag(_order.Get((Object)("idcomanda")));
_box.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The panel is rewrapped as a PanelWrapper so the caller can use AddView, setColor and setHeight.
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_box.getObject()));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createemptyrow(String _missatge,int _width) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _box = null;
_box = new anywheresoftware.b4a.objects.B4XViewWrapper();
// An empty event name means the placeholder row raises no events; it is created 65 dip tall,
// raised to 75 dip after liniabuida loads, and sized again by _fillorderpanel.
_box = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(processBA,"");
_box.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(65)));
_box.LoadLayout("liniabuida",mostCurrent.activityBA);
mostCurrent._lbuit.setTextSize((float)(18/(double)mostCurrent._starter._userfontscale));
mostCurrent._lbuit2.setTextSize((float)(15/(double)mostCurrent._starter._userfontscale));
mostCurrent._lbuit.setText(BA.ObjectToCharSequence(_missatge));
_box.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(75)));
_box.setVisible(anywheresoftware.b4a.keywords.Common.True);
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_box.getObject()));
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _menumail_click() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
_email = new anywheresoftware.b4a.phone.Phone.Email();
// Builds a mail intent addressed to starter._c_mail and hands it to the system; no subject or body
// is set.
_email.To.Add((Object)(mostCurrent._starter._c_mail));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_email.GetIntent()));
return "";
}
public static void  _panet_click() throws Exception{
// Runs as a resumable sub because it waits for the detail request before recolouring rows.
ResumableSub_PaneT_Click rsub = new ResumableSub_PaneT_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PaneT_Click extends BA.ResumableSub {
public ResumableSub_PaneT_Click(jgs.meduxaafa.comandes parent) {
this.parent = parent;
}
jgs.meduxaafa.comandes parent;
anywheresoftware.b4a.objects.PanelWrapper _clicked = null;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _orderid = 0;
anywheresoftware.b4a.objects.PanelWrapper _container = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int limit31;
int step31;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// State 0 posts the detail request, 15 takes the job, 1 and 3 parse on success, 4 redraws details,
// 5 to 17 loop over the rows, and 14 marks the tapped row's parent.
this.state = 1;
_clicked = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the tapped _panet of a row; its tag holds the order's idcomanda, set in
// _createorderrow.
_clicked = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Emptied before the request, so if the request fails _filldetailpanel draws no rows.
parent.mostCurrent._detaillist.Initialize();
_selectedorderid = (int) (BA.ObjectToNumber(_clicked.getTag()));
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// Request detallcomanda with p1 the selected order id and p2 "0"; the other fields follow the same
// pattern as the list request.
_valors.Put((Object)("ida"),(Object)("detallcomanda"));
_valors.Put((Object)("p1"),(Object)(_selectedorderid));
_valors.Put((Object)("p2"),(Object)("0"));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int)(0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",comandes.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 15;
return;
case 15:
this.state = 1;
_job = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// On success the JSON array replaces the list object initialized above.
parent.mostCurrent._detaillist = _parser.NextArray();
if (true) break;

case 4:
this.state = 5;
_job._release();
// Details are redrawn whether or not the request succeeded.
_filldetailpanel();
if (true) break;

case 5:
// Colour every order row, highlighting the selected one
this.state = 14;
this.step31 = 1;
// The limit is size - 1, so an empty order list skips the body and goes straight to state 14.
this.limit31 = (int) (parent.mostCurrent._orderlist.getSize()-1);
_i = (int) (0) ;
this.state = 16;
if (true) break;

case 16:
this.state = 14;
// Loop test: state 7 runs the body for index _i, otherwise state 14 ends the loop.
if ((this.step31 > 0 && _i <= this.limit31) || (this.step31 < 0 && _i >= this.limit31)) this.state = 7;
if (true) break;

case 17:
this.state = 16;
_i = ((int)(0 + _i + this.step31)) ;
if (true) break;

case 7:
this.state = 8;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.mostCurrent._orderlist.Get(_i)));
// The id comes from the list map, while row _i is fetched by position from scrollview1, relying on
// rows having been added in list order.
_orderid = parent.mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("idcomanda"))));
_container = new anywheresoftware.b4a.objects.PanelWrapper();
_container = parent.mostCurrent._scrollview1.getPanel();
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_container.GetView(_i).getObject()));
if (true) break;

case 8:
this.state = 13;
// Worked example: with ids 7, 9 and 12 and a tap on 9, row 1 turns red and rows 0 and 2 light
// grey.
if (_orderid==_selectedorderid) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_row.setColor(Colors.Red);
 if (true) break;

case 12:
this.state = 13;
_row.setColor(Colors.LightGray);
 if (true) break;

case 13:
this.state = 17;
 if (true) break;

case 14:
this.state = -1;
_container = new anywheresoftware.b4a.objects.PanelWrapper();
// The tapped panel's parent, the row box added to scrollview1, is also set red.
_container = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_clicked.getParent()));
_container.setColor(Colors.Red);
if (true) break;
}}
}
}
public static String  _filldetailpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int _top = 0;
int _height = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _detail = null;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
// Same layout scheme as _fillorderpanel with 40 dip rows: each row ends 45 dip tall and tops step
// by 48 dip, so two lines give an inner height of 99 dip.
mostCurrent._scrollview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3));
mostCurrent._scrollview2.getPanel().setColor(Colors.LightGray);
mostCurrent._scrollview2.getPanel().RemoveAllViews();
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40));
// An empty detail list adds nothing and leaves the inner panel 3 dip tall, with no placeholder
// row.
if (mostCurrent._detaillist.getSize()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._detaillist.getSize()-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_detail = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._detaillist.Get(_i)));
_row = _createdetailrow(_detail,(int) ((mostCurrent._scrollview2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)))),_height);
mostCurrent._scrollview2.getPanel().AddView((android.view.View)(_row.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4)),_top,(int) ((mostCurrent._scrollview2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)))),_height);
_row.setColor(Colors.RGB((int)(245),(int)(245),(int)(245)));
_row.setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5))+_height));
_top = (int) (_top+_row.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)));
}
}
;
};
mostCurrent._scrollview2.getPanel().setHeight(_top);
mostCurrent._scrollview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createdetailrow(anywheresoftware.b4a.objects.collections.Map _detail,int _width,int _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _box = null;
_box = new anywheresoftware.b4a.objects.B4XViewWrapper();
_box = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(processBA,"itemo");
_box.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_h);
// liniacomandadetall rebinds _t1, _t2 and _panet to this row, the same fields the order rows use.
_box.LoadLayout("liniacomandadetall",mostCurrent.activityBA);
mostCurrent._t1.setText(BA.ObjectToCharSequence(_detail.Get((Object)("m_material"))));
mostCurrent._t2.setText(BA.ObjectToCharSequence(_detail.Get((Object)("m_talla"))));
mostCurrent._t1.setTextSize((float)(15/(double)mostCurrent._starter._userfontscale));
mostCurrent._t2.setTextSize((float)(15/(double)mostCurrent._starter._userfontscale));
// Tags on detail rows hold iddetall, not idcomanda.
mostCurrent._panet.setTag(_detail.Get((Object)("iddetall")));
_box.setTag(_detail.Get((Object)("iddetall")));
_box.setVisible(anywheresoftware.b4a.keywords.Common.True);
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_box.getObject()));
}
/**
 * Body is empty; the resumable subs receive jobdone through their WaitFor calls.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _panet_longclick() throws Exception{
// The long press runs as a resumable sub since it may wait for a dialog and for two requests.
ResumableSub_PaneT_LongClick rsub = new ResumableSub_PaneT_LongClick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PaneT_LongClick extends BA.ResumableSub {
public ResumableSub_PaneT_LongClick(jgs.meduxaafa.comandes parent) {
this.parent = parent;
}
jgs.meduxaafa.comandes parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _send = null;
int _lidcomanda = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _orderid = 0;
int _orderstate = 0;
String _estp = "";
int _pagado = 0;
int _result = 0;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
boolean _loaded = false;
int limit6;
int step6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender is the long-pressed view; only a numeric tag is acted on, otherwise the sub ends
// through state 52.
_send = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (true) break;

case 1:
this.state = 52;
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_send.getTag()))) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_lidcomanda = (int) (BA.ObjectToNumber(_send.getTag()));
if (true) break;

case 4:
this.state = 51;
// With an empty order list nothing is searched and the sub ends.
if (parent.mostCurrent._orderlist.getSize()>0) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// Look up the long-clicked order in the list
this.state = 50;
this.step6 = 1;
this.limit6 = (int) (parent.mostCurrent._orderlist.getSize()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 9:
this.state = 10;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(parent.mostCurrent._orderlist.Get(_i)));
// Orders are matched on idcomanda as a number; the first match ends the search through state 48.
_orderid = (int) (BA.ObjectToNumber(_m.Get((Object)("idcomanda"))));
if (true) break;

case 10:
this.state = 49;
if (_orderid==_lidcomanda) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// mc_estat decides the action: 0 and 2 only show a message (texts 16 and 20), 1 goes on to check
// payment, and any other value does nothing.
_orderstate = (int) (BA.ObjectToNumber(_m.Get((Object)("mc_estat"))));
if (true) break;

case 13:
this.state = 48;
if (_orderstate == 0) {
this.state = 15;
} else if (_orderstate == 1) {
this.state = 17;
} else if (_orderstate == 2) {
this.state = 47;
}
if (true) break;

case 15:
this.state = 48;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(16))),BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(1))),processBA);
 if (true) break;

case 17:
this.state = 18;
_estp = BA.ObjectToString(_m.Get((Object)("p_estat")));
if (true) break;

case 18:
this.state = 45;
// For an mc_estat 1 order, a p_estat containing null shows text 21; otherwise it is parsed as a
// number.
if (_estp.contains("null")) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 45;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(21))),BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(1))),processBA);
 if (true) break;

case 22:
this.state = 23;
_pagado = (int) (Double.parseDouble(_estp));
if (true) break;

case 23:
this.state = 44;
// Only a payment state of 0 offers the two requests; any other value shows text 19.
if (_pagado==0) { 
this.state = 25;
}else {
this.state = 43;
}if (true) break;

case 25:
this.state = 26;
// Confirmation dialog with positive button text 6, no cancel button and negative button text 7,
// not cancelable by touching outside.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(17))),BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(18))),parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int)(6)),"",parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int)(7)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
// The sub suspends until msgbox_result resumes it at state 55 with the pressed button.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 55;
return;
case 55:
this.state = 26;
_result = (Integer) result[0];
if (true) break;

case 26:
this.state = 41;
// Any answer other than POSITIVE skips both requests and ends the search.
if (_result==DialogResponse.POSITIVE) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_job = new httpjob();
_job._initialize(processBA,"grups",comandes.getObject());
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// First request: comandaM with p1 the order id and p2 0.
_valors.Put((Object)("ida"),(Object)("comandaM"));
_valors.Put((Object)("p1"),(Object)(_lidcomanda));
_valors.Put((Object)("p2"),(Object)(0));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int)(0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 56;
return;
case 56:
this.state = 29;
_job = (httpjob) result[0];
if (true) break;

case 29:
this.state = 34;
if (_job._success) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
this.state = 34;
// If the first request fails, the job is released, an Error toast is shown and the sub returns
// without the second request or a reload.
_job._release();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 34:
this.state = 35;
// Releases the first job before a new one is made for the second request.
_job._release();
// Second request cancels the payment of the order
_job = new httpjob();
_job._initialize(processBA,"grups",comandes.getObject());
// The same _valors map is reused, so keys set for the first request and not overwritten here, such
// as p2 = 0, are sent again.
_valors.Put((Object)("ida"),(Object)("anulaPagoComanda"));
_valors.Put((Object)("p1"),(Object)(_lidcomanda));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int)(0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 57;
return;
case 57:
this.state = 35;
_job = (httpjob) result[0];
if (true) break;

case 35:
this.state = 40;
if (_job._success) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
;
 if (true) break;

case 39:
this.state = 40;
// A failed second request only shows a toast; the list is still reloaded below.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 40:
this.state = 41;
_job._release();
// Reloads and redraws the order list and waits for its complete event before the sub ends.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadorders());
this.state = 58;
return;
case 58:
this.state = 41;
_loaded = (Boolean) result[0];
 if (true) break;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(19))),BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(1))),processBA);
 if (true) break;

case 44:
this.state = 45;
 if (true) break;

case 45:
this.state = 48;
 if (true) break;

case 47:
this.state = 48;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(20))),BA.ObjectToCharSequence(parent.mostCurrent._textes._comandes(mostCurrent.activityBA,(int)(1))),processBA);
 if (true) break;

case 48:
// Order found: leave the loop
this.state = 49;
this.state = 50;
if (true) break;

case 49:
this.state = 54;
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
this.state = 50;
if ((this.step6 > 0 && _i <= this.limit6) || (this.step6 < 0 && _i >= this.limit6)) this.state = 9;
if (true) break;

case 54:
this.state = 53;
_i = ((int)(0 + _i + this.step6)) ;
if (true) break;
}}
}
}
/**
 * _complete and _msgbox_result have empty bodies; their events are taken by the WaitFor calls in
 * the resumable subs.
 */
public static void  _complete(boolean _loaded) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Runs on each create, before activity_create, replacing each view and collection field with a
 * fresh wrapper for the layouts to fill.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._waitbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._okbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._nokbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._orderlist = new anywheresoftware.b4a.objects.collections.List();
// Only _orderlist is initialized here, so _fillorderpanel can read its size even when no load has
// succeeded; _detaillist is initialized in the tap sub.
mostCurrent._orderlist.Initialize();
mostCurrent._detaillist = new anywheresoftware.b4a.objects.collections.List();
_selectedorderid = (int) (0);
mostCurrent._imageviewt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panet = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panetd = new anywheresoftware.b4a.objects.PanelWrapper();
// Row labels, one per column
mostCurrent._t1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panebuit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbuit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbuit2 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
}

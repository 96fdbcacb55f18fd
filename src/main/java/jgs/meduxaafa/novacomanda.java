/*
 * Runs a screen where the user picks materials from a server-supplied list into a cart, sees the
 * running total and submits the cart as an order. Android lifecycle callbacks drive the static
 * subs through the process-wide `processBA` and the static `mostCurrent` instance. The subs reach
 * the views and lists only through `mostCurrent`. `onCreate` polls with `WaitForLayout` until the
 * layout has a width. `afterFirstLayout` then builds `activityBA`, runs the globals and raises
 * `activity_create` and `activity_resume`. On resume, materials are fetched and drawn. Row clicks
 * fill `_cartlist`, and `Button2` sends three chained HTTP posts: order header, detail rows,
 * payment row.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class novacomanda extends Activity implements B4AActivity{
	/**
	 * Set in `onCreate` and `onResume`, and cleared in `onPause` unless `dontPause` is true. Every
	 * static sub below dereferences it, so those subs assume an instance is current when they run.
	 */
	public static novacomanda mostCurrent;
	/**
	 * Reset to false by each `onCreate`. `WaitForLayout` sets it to true just before calling
	 * `afterFirstLayout`, so any retry still queued returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `activity_create` raised in this process. It is passed as the firsttime
	 * argument and adds "(first time)" to the log line.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and created only when null, so it outlives recreated instances of this activity
	 * and keeps the loaded subs.
	 */
	public static BA processBA;
	/**
	 * Per instance and null until `afterFirstLayout` runs. `onResume` uses that null to tell that
	 * creation has not finished yet.
	 */
	BA activityBA;
    /**
     * Created lazily by `addMenuItem`. While it is null, `onCreateOptionsMenu` shows no items of
     * its own.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next `onCreate` finishes it
     * if it is still alive and is not the new instance. `onDestroy` clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, `onPause` still raises `activity_pause` but leaves `processBA` unpaused and
     * `mostCurrent` set.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that `WaitForLayout` and the `afterFirstLayout` guard treat
        // this instance as the live one.
        mostCurrent = this;
		// Only the first instance in the process builds `processBA`, loads its subs and stores the
		// display density for `BALayout` scaling. Later instances reuse it and instead finish a
		// remembered earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.novacomanda");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The `p != this` test keeps an instance from finishing itself when the weak reference
			// points back to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (novacomanda).");
				p.finish();
			}
		}
        // Stays marked paused until `afterFirstLayout` or `ResumeMessage` calls
        // `setActivityPaused(false)`.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Cleared so the shared BA holds no reference to a previous instance's `activityBA` until
        // `afterFirstLayout` installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same `wl` is passed to `StarterHelper.startFromActivity`. It is posted here with a 5
        // ms delay only when that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait. The stale one then does
        // nothing, so no second `activityBA` is built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.novacomanda");
        
        // Held weakly, so the process-wide BA does not keep this activity alive after it is
        // destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Reset before the layout is loaded in the create event, so view ids start again from 0
        // for each instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the SHELL event is raised once (first time only) and CREATE is raised
        // each time, before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.novacomanda", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then `_globals` creates fresh view and list wrappers. Both
        // must come before `activity_create`, because `_activity_create` calls `Initialize` on the
        // lists that `_globals` creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (novacomanda) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// `mostCurrent` is checked again after the create event because it can change while that
		// event runs. Only the instance that is still current marks itself unpaused and raises
		// `activity_resume`.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (novacomanda) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later, `invalidateOptionsMenu` is called by reflection so the menu is
        // rebuilt with the items added during create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are appended in call order, and `onCreateOptionsMenu` adds them to the menu in that
	 * same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection only when an
            // `activity_actionbarhomeclick` sub exists. Any reflection failure is printed and menu
            // building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            }
        catch (Exception e) {
			e.printStackTrace();
			}
        // A hook that returns true takes over menu creation entirely, and the items in `menuItems`
        // are then not added.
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item gets its own listener. Its click raises the lower-cased event name plus
            // "_click", with the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this fixed item id raises `activity_actionbarhomeclick` and consumes the click. Any
    // other item goes to the framework.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the method always reports the menu as shown.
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
       // The event is raised only when a `activity_windowfocuschanged` sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to each `httpjob` as its target class, so the job's `jobdone` event is delivered back
     * to this module, where the `WaitFor` calls receive it.
     */
    public static Class<?> getObject() {
		return novacomanda.class;
	}
    /**
     * Three-state caches: null means "not yet checked". `subExists` is called on the first key
     * event and its answer is reused afterward.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
	
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// When `activity_keypress` exists, the back key on SDK 18 and later is posted to the
		// handler and consumed at once. The posted `runDirectly` may then finish the activity.
		// Other keys are handled inline and consumed only if `runDirectly` returns true.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or true counts as handled. For example, if the sub returns False for
			// the back key, the activity finishes and true is returned; for any other key, false
			// lets the framework handle it.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// an unhandled back key closes the activity
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a null or true result consumes the key-up. False falls
			// through to the framework.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later `getIntent` calls see the newest one before the
		// hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null `_activity` means creation never reached `afterFirstLayout`. Then no pause event
        // is raised and no state changes.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (novacomanda) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (novacomanda) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks `processBA` paused and clears `mostCurrent`. With `dontPause`,
        // the static subs can still reach this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next `onCreate` can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears whichever instance is remembered, not only this one.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting the message defers the `activity_resume` event until after `onResume` returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
            novacomanda mc = mostCurrent;
			// The message is dropped if no instance is current, or if the current one is not the
			// instance that posted it (for example, it was collected or replaced).
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (novacomanda) Resume **");
            // Rechecked after the log call, and the event is raised only on an instance that is
            // still current.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	static class WaitForLayout implements Runnable {
		public void run() {
			// Layout already handled: stop without rescheduling.
			if (afterFirstLayout)
				return;
			// No instance is current (for example, it was paused), so polling stops.
			if (mostCurrent == null)
				return;
			// retry until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				// The layout has no width yet, so this runnable reposts itself every 5 ms until
				// the first measure.
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before the create event builds the
			// views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so any other queued `WaitForLayout` returns at once instead of
			// creating a second `activityBA`.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result is forwarded to `processBA` with its data. The hook receives only the
         // request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	private static void initializeGlobals() {
		// Raises the `globals` event, which runs `_globals` and creates a fresh set of wrappers
		// for the new instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One `activity_permissionresult` event is raised per permission, with a boolean that is
        // true when its grant code is 0. The loop is bounded by the permissions array and indexes
        // `grantResults` with the same `i`.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

anywheresoftware.b4a.objects.ActivityWrapper _activity;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so it survives instance changes. `_panet_click` sets it from the clicked row's tag, and
 * `_globals` resets it to 0.
 */
public static int _selectedmaterialid = 0;
/**
 * Set in `_activity_create` from `starter._c_soci == 1`. It chooses the `m_preusoci` price column
 * when true and `m_preunosoci` when false, both for display and for the total.
 */
public static boolean _issocio = false;
/**
 * Recomputed from scratch by `_llistaitemscart` on every cart rebuild. It is sent as p5 in the
 * order header and inside the payment row.
 */
public static int _totalprice = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panet = null;
public anywheresoftware.b4a.objects.PanelWrapper _panetn = null;
public anywheresoftware.b4a.objects.LabelWrapper _t1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _t2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _t3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _t4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _tl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _tl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _tl3 = null;
/**
 * Replaced by the parsed JSON array in `ResumableSub_llistamaterials`. Each element is read as a
 * map with the keys idmaterials, m_material, m_talla, m_stock, PENDENTS, m_preusoci and
 * m_preunosoci.
 */
public anywheresoftware.b4a.objects.collections.List _materialslist = null;
/**
 * Holds the same map objects taken from `_materialslist`. Each row click adds one entry, so one
 * material can appear several times.
 */
public anywheresoftware.b4a.objects.collections.List _cartlist = null;
/**
 * Kept awake after the materials load in the resume sub and released in `_activity_pause`.
 */
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttont = null;
public jgs.meduxaafa.main _main = null;
public jgs.meduxaafa.starter _starter = null;
public jgs.meduxaafa.llistapagos _llistapagos = null;
public jgs.meduxaafa.inscripcions _inscripcions = null;
public jgs.meduxaafa.textes _textes = null;
public jgs.meduxaafa.comandes _comandes = null;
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
 * Loads the "novacomanda" layout and sets the global date format used later for the payment
 * description. Font sizes are divided by the user font scale: 18 with a scale of 1.5 gives 12. The
 * lists created in `_globals` are then initialized, and `_issocio` is set.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("novacomanda",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._label1.setTextSize((float) (18/(double)mostCurrent._starter._userfontscale));
mostCurrent._label2.setTextSize((float) (18/(double)mostCurrent._starter._userfontscale));
mostCurrent._button1.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
mostCurrent._button2.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
mostCurrent._cartlist.Initialize();
mostCurrent._materialslist.Initialize();
if (mostCurrent._starter._c_soci==1) { 
_issocio = anywheresoftware.b4a.keywords.Common.True;}
else {
_issocio = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the wake lock taken in the resume sub's final state.
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
public static void  _activity_resume() throws Exception{
// Started on every resume, so the material list is fetched and redrawn each time. The cart list is
// not cleared here.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State 0 fills texts, shows a progress dialog, starts `_llistamaterials` and waits for its
 * `complete` event. When that event arrives, state 1 receives the returned value in `result[0]`,
 * hides the dialog and turns on the keep-alive wake state.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(jgs.meduxaafa.novacomanda parent) {
this.parent = parent;
}
jgs.meduxaafa.novacomanda parent;
boolean _loaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (4))));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (2))));
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (26))));
mostCurrent._button2.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (42))));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (3))));
// The progress dialog stays up until state 1. The `WaitFor` resumes this sub only when
// `_llistamaterials` calls `ReturnFromResumableSub`.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (20))));
// wait until the materials list has been loaded
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _llistamaterials());
this.state = 1;
return;
case 1:
this.state = -1;
_loaded = (Boolean) result[0];
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
public static String  _button1_click() throws Exception{
// Closes the screen without sending anything; the cart is discarded with the instance.
mostCurrent._activity.Finish();
return "";
}
public static void  _button2_click() throws Exception{
ResumableSub_Button2_Click rsub = new ResumableSub_Button2_Click(null);
rsub.resume(processBA, null);
}
/**
 * Order flow as a state machine: confirm dialog, post the "novacomanda" header, and take a numeric
 * reply as the order id. Then post "novacomandadetall" rows, and on a numeric reply post a
 * "newPagoComanda" payment row. A success message closes the screen; any failure shows "Error" and
 * keeps it open.
 */
public static class ResumableSub_Button2_Click extends BA.ResumableSub {
public ResumableSub_Button2_Click(jgs.meduxaafa.novacomanda parent) {
this.parent = parent;
}
jgs.meduxaafa.novacomanda parent;
/**
 * Loop bounds are fields because the loop over the cart is spread across states 18, 43, 20 and 44.
 */
int limit4;
int step4;
int _idcomanda = 0;
int _result = 0;
String _timestamp = "";
int _userid = 0;
jgs.meduxaafa.httpjob _job = null;
jgs.meduxaafa.httpjob _jobdetall = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
String _detailrows = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _materialid = 0;
String _description = "";
String _paymentrow = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The id stays 0 unless the header reply is numeric. State 15 uses 0 to route to the error dialog
// in state 37.
_idcomanda = (int) (0);
if (true) break;

case 1:
//if
this.state = 40;
// With an empty cart, the flow jumps straight to state 40 and ends silently, with no dialog or
// request.
if (mostCurrent._cartlist.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Two-button confirm dialog. The `msgbox_result` event resumes the sub in state 41, with the
// `DialogResponse` in `result[0]`.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))+mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (11))),BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (3))),mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (6)),"",mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (7)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),novacomanda.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 41;
return;
case 41:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 39;
// Any answer other than POSITIVE ends the sub without a request.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Timestamp is the compact date, a space, then the current time. It is sent as p3.
_timestamp = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_userid = mostCurrent._starter._c_nuser;
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// Header request: ida names the server action, and p1 to p5 carry school, 1, timestamp, user and
// cart total. px and py come from `starter`. p0 is a fresh `randomalphanumeric` value and p6 is
// computed from it, as in every request in this module.
_valors.Put((Object)("ida"),(Object)("novacomanda"));
_valors.Put((Object)("p1"),(Object)(mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(1));
_valors.Put((Object)("p3"),(Object)(_timestamp));
_valors.Put((Object)("p4"),(Object)(_userid));
_valors.Put((Object)("p5"),(Object)(_totalprice));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// Job name "grups" with this class as target. The `WaitFor` below resumes in state 42 with the
// finished job in `result[0]`.
_job._initialize(processBA,"grups",novacomanda.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 42;
return;
case 42:
this.state = 7;
_job = (jgs.meduxaafa.httpjob) result[0];
;
if (true) break;

case 7:
//if
this.state = 14;
// A failed job skips the reply parsing, so `_idcomanda` stays 0.
if (_job._success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_res = "";
_res = _job._getstring();
if (true) break;

case 10:
//if
this.state = 13;
// A non-numeric reply is ignored in the same way as a failed job.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_res)) { 
this.state = 12;
}if (true) break;

// The reply is parsed as a double and truncated to int, so "17" and "17.0" both give order id 17.
case 12:
this.state = 13;
// a numeric reply is the id of the new order
_idcomanda = (int) (Double.parseDouble(_res));
 if (true) break;

case 13:
this.state = 14;
;
 if (true) break;

case 14:
this.state = 15;
// The header job is released on success and on failure before the id is checked.
_job._release();
if (true) break;

case 15:
//if
this.state = 38;
if (_idcomanda>0) { 
this.state = 17;
}else {
this.state = 37;
}if (true) break;

case 17:
this.state = 18;
_detailrows = "";
 if (true) break;

case 18:
//for
this.state = 21;
step4 = 1;
// Loop from 0 to size-1: state 43 tests the bound, state 20 runs the body and state 44 steps. With
// order 17 and cart ids 5 and 9, `_detailrows` becomes "(17,5),(17,9),".
limit4 = (int) (mostCurrent._cartlist.getSize()-1);
_i = (int) (0) ;
this.state = 43;
if (true) break;

case 43:
this.state = 21;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 20;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 20:
this.state = 44;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._cartlist.Get(_i))));
_materialid = (int) (BA.ObjectToNumber(_m.Get((Object)("idmaterials"))));
// Each cart entry adds one "(orderId,materialId)," pair, so duplicate cart entries give duplicate
// pairs.
_detailrows = _detailrows+"("+BA.NumberToString(_idcomanda)+","+BA.NumberToString(_materialid)+"),";
 if (true) break;

case 21:
// State 1 guarantees at least one cart entry, so `_detailrows` is not empty and removing its last
// character is in range.
this.state = 22;
;
// drop the trailing comma
_detailrows = _detailrows.substring((int) (0),(int) (_detailrows.length()-1));
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("novacomandadetall"));
_valors.Put((Object)("p1"),(Object)(_detailrows));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",novacomanda.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 45;
return;
case 45:
this.state = 22;
_job = (jgs.meduxaafa.httpjob) result[0];
;
if (true) break;

case 22:
//if
this.state = 35;
// If the detail post fails, no payment is sent and the flow goes to state 35, which releases the
// detail job without any dialog.
if (_job._success) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
_res = "";
_res = _job._getstring();
if (true) break;

case 25:
//if
this.state = 34;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_res)) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// The description is a text entry, a space and today's date, formatted with the dd/MM/yyyy pattern
// set in `_activity_create`.
_description = mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (13))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The payment row is a single tuple string. With school 4, order 17, user 8 and total 30 it reads
// (4,3,0,'desc',17,0,0,8,8,30,'stamp',8), where the description and timestamp are the quoted
// values.
_paymentrow = "("+BA.NumberToString(mostCurrent._starter._c_nescola)+",3,0,'"+_description+"',"+BA.NumberToString(_idcomanda)+",0,0,"+BA.NumberToString(mostCurrent._starter._c_nuser)+","+BA.NumberToString(mostCurrent._starter._c_nuser)+","+BA.NumberToString(_totalprice)+",'"+mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',"+BA.NumberToString(mostCurrent._starter._c_nuser)+")";
// The detail job is kept aside so both jobs can be released. State 33 releases the payment job and
// then puts the detail job back in `_job`, and state 35 releases it.
_jobdetall = _job;
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("newPagoComanda"));
_valors.Put((Object)("p1"),(Object)(_paymentrow));
_valors.Put((Object)("p2"),(Object)(""));
_valors.Put((Object)("p3"),(Object)("0"));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// Job name "pago". The reply body is not inspected; only `_success` decides the outcome.
_job._initialize(processBA,"pago",novacomanda.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 46;
return;
case 46:
this.state = 28;
_job = (jgs.meduxaafa.httpjob) result[0];
;
if (true) break;

case 28:
//if
this.state = 33;
// On success the user sees a confirmation and the screen closes. On failure an "Error" dialog is
// shown and the cart stays as it was.
if (_job._success) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (12))),BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (3))),mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (25)),"","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),novacomanda.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 47;
return;
case 47:
this.state = 33;
_result = (Integer) result[0];
;
// The screen finishes only after the confirmation dialog is dismissed.
mostCurrent._activity.Finish();
 if (true) break;

case 32:
this.state = 33;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Error"),BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (3))),mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (25)),"","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),novacomanda.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 48;
return;
case 48:
this.state = 33;
_result = (Integer) result[0];
;
 if (true) break;

case 33:
this.state = 34;
_job._release();
_job = _jobdetall;
 if (true) break;

case 34:
this.state = 35;
;
 if (true) break;

case 35:
this.state = 38;
_job._release();
 if (true) break;

case 37:
this.state = 38;
// Reached when no positive order id was obtained (failed job or non-numeric reply). No detail or
// payment request was made.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Error"),BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (3))),mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (25)),"","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),novacomanda.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 49;
return;
case 49:
this.state = 38;
_result = (Integer) result[0];
;
 if (true) break;

case 38:
this.state = 39;
;
 if (true) break;

case 39:
this.state = 40;
;
 if (true) break;

case 40:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Removes one cart entry and redraws the cart.
 */
public static String  _buttont_click() throws Exception{
int _cartindex = 0;
// the button tag holds the index of the item in the cart
_cartindex = (int) (BA.ObjectToNumber(((anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))).getTag()));
mostCurrent._cartlist.RemoveAt(_cartindex);
_llistaitemscart();
return "";
}
/**
 * Builds one material row panel. `LoadLayout` binds the shared fields `t1` to `t4`, `tl1` to `tl3`
 * and `panet` to the row just loaded, so all sizes, texts and tags must be set before the next row
 * is built.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _materialitem(anywheresoftware.b4a.objects.collections.Map _m,int _iwidth,int _ialt) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _ibody = null;
_ibody = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ibody = mostCurrent._xui.CreatePanel(processBA,"itemo");
_ibody.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_iwidth,_ialt);
_ibody.LoadLayout("liniamaterials",mostCurrent.activityBA);
mostCurrent._t1.setTextSize((float) (16/(double)mostCurrent._starter._userfontscale));
mostCurrent._t2.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
mostCurrent._t3.setTextSize((float) (13/(double)mostCurrent._starter._userfontscale));
mostCurrent._t4.setTextSize((float) (13/(double)mostCurrent._starter._userfontscale));
mostCurrent._tl1.setTextSize((float) (13/(double)mostCurrent._starter._userfontscale));
mostCurrent._tl2.setTextSize((float) (13/(double)mostCurrent._starter._userfontscale));
mostCurrent._tl3.setTextSize((float) (13/(double)mostCurrent._starter._userfontscale));
mostCurrent._tl1.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (6))));
// `_issocio` chooses both the label text and the price field. The price is shown as the raw stored
// value followed by a euro sign.
if (_issocio==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tl2.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (7))));
mostCurrent._t3.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("m_preusoci")))+"€"));
 }else {
mostCurrent._tl2.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (8))));
mostCurrent._t3.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("m_preunosoci")))+"€"));
 };
mostCurrent._tl3.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (9))));
mostCurrent._t1.setText(BA.ObjectToCharSequence(_m.Get((Object)("m_material"))));
// The stock label below subtracts PENDENTS, which goes through `parseintorzero`, from m_stock. For
// example, m_stock 10 with PENDENTS "3" shows 7.
mostCurrent._t2.setText(BA.ObjectToCharSequence(_m.Get((Object)("m_talla"))));
// available stock = stock minus pending orders
mostCurrent._t4.setText(BA.ObjectToCharSequence((int) (BA.ObjectToNumber(_m.Get((Object)("m_stock")))-mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("PENDENTS")))))));
// The row's material id is stored as the tag of `panet`, where `_panet_click` reads it back from
// the sender.
mostCurrent._panet.setTag(_m.Get((Object)("idmaterials")));
_ibody.setTag(_m.Get((Object)("idmaterials")));
_ibody.setVisible(anywheresoftware.b4a.keywords.Common.True);
return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_ibody.getObject())));
}
/**
 * Builds one cart row from the "liniacomandanova" layout in the same way as `_materialitem`. The
 * remove button's tag is the row's position `_i` in `_cartlist`.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _cartitem(anywheresoftware.b4a.objects.collections.Map _m,int _i,int _iwidth,int _ialt) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _ibody = null;
_ibody = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ibody = mostCurrent._xui.CreatePanel(processBA,"itemo");
_ibody.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_iwidth,_ialt);
_ibody.LoadLayout("liniacomandanova",mostCurrent.activityBA);
mostCurrent._t1.setTextSize((float) (16/(double)mostCurrent._starter._userfontscale));
mostCurrent._t2.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
mostCurrent._buttont.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (74))));
mostCurrent._buttont.setTextSize((float) (11/(double)mostCurrent._starter._userfontscale));
mostCurrent._buttont.setTag((Object)(_i));
mostCurrent._t1.setText(BA.ObjectToCharSequence(_m.Get((Object)("m_material"))));
mostCurrent._t2.setText(BA.ObjectToCharSequence(_m.Get((Object)("m_talla"))));
mostCurrent._panet.setTag(_m.Get((Object)("idmaterials")));
_ibody.setTag(_m.Get((Object)("idmaterials")));
_ibody.setVisible(anywheresoftware.b4a.keywords.Common.True);
return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_ibody.getObject())));
}
/**
 * Runs once per instance through the `globals` event, creating new wrappers. It also resets the
 * static total, member flag and selected id, so nothing from an earlier instance carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panet = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panetn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._t1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._materialslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cartlist = new anywheresoftware.b4a.objects.collections.List();
_totalprice = (int) (0);
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_issocio = anywheresoftware.b4a.keywords.Common.False;
_selectedmaterialid = (int) (0);
mostCurrent._buttont = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Starts the fetch and returns a wrapper around the running sub. The caller's
 * `WaitFor("complete")` resumes when the sub calls `ReturnFromResumableSub`.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _llistamaterials() throws Exception{
ResumableSub_llistamaterials rsub = new ResumableSub_llistamaterials(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts the "materials" request and waits for `jobdone`. On success the reply is parsed into
 * `_materialslist`; then the job is released, the list is redrawn and True is returned. On failure
 * the previous list is kept and True is still returned.
 */
public static class ResumableSub_llistamaterials extends BA.ResumableSub {
public ResumableSub_llistamaterials(jgs.meduxaafa.novacomanda parent) {
this.parent = parent;
}
jgs.meduxaafa.novacomanda parent;
jgs.meduxaafa.httpjob _job = null;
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
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("materials"));
_valors.Put((Object)("p1"),(Object)(mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(1));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",novacomanda.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 5;
return;
case 5:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
;
if (true) break;

case 1:
//if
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
// The reply is expected to be a top-level JSON array of objects, and it replaces the list
// wholesale.
mostCurrent._materialslist = _parser.NextArray();
 if (true) break;

case 4:
this.state = -1;
;
_job._release();
// Redrawn on both paths. After a failed first load, the list is the empty one initialized in
// `_activity_create`, so no rows appear.
_llistaitems();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));return;};

            }
        }
    }
}
/**
 * Finds the first material whose id matches the clicked row's tag. It adds that map to the cart if
 * stock minus pending orders is above 0; otherwise it shows a toast. The cart is redrawn in either
 * case.
 */
public static String  _panet_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppanet = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _pendents = 0;
_ppanet = new anywheresoftware.b4a.objects.PanelWrapper();
_ppanet = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_selectedmaterialid = (int) (BA.ObjectToNumber(_ppanet.getTag()));
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._materialslist.getSize()-1);
for (int _i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._materialslist.Get(_i))));
if ((int) (BA.ObjectToNumber(_m.Get((Object)("idmaterials"))))==_selectedmaterialid) { 
// With m_stock 2 and PENDENTS "2", the available count is 0, so the item is refused. Entries
// already in the cart are not subtracted.
_pendents = (int) (mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("PENDENTS")))));
// add to the cart only while stock remains after pending orders
if ((int) (BA.ObjectToNumber(_m.Get((Object)("m_stock")))-_pendents)>0) { 
mostCurrent._cartlist.Add(_m.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (27))),anywheresoftware.b4a.keywords.Common.True);
 };
// Stops at the first matching id. If no material matches, the cart is unchanged but is still
// redrawn.
if (true) break;
 };
 }
};
_llistaitemscart();
return "";
}
/**
 * Hides the scroll view while the cart rows are rebuilt from scratch, recomputing `_totalprice`
 * from the chosen price column. The panel height is then set so the content scrolls.
 */
public static String  _llistaitemscart() throws Exception{
int _itop = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int _altura = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._scrollview2.setVisible(false);
_itop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_p = mostCurrent._scrollview2.getPanel();
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_p.RemoveAllViews();
_altura = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55));
// Reset before the loop, so an empty cart shows a total of 0.
_totalprice = (int) (0);
if (mostCurrent._cartlist.getSize()>0) { 
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._cartlist.getSize()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._cartlist.Get(_i))));
if (_issocio==anywheresoftware.b4a.keywords.Common.True) { 
// Prices go through `parseintorzero` before being added. With member prices "12" and "8", the
// total is 20 and the label shows the text followed by (20€).
_totalprice = (int) (_totalprice+mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("m_preusoci")))));}
else {
_totalprice = (int) (_totalprice+mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("m_preunosoci")))));};
_row = new anywheresoftware.b4a.objects.PanelWrapper();
// The row is 8 dip narrower than the scroll view and is placed 4 dip from the left edge.
_row = _cartitem(_m,_i,(int) (mostCurrent._scrollview2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_altura);
_p.AddView((android.view.View)(_row.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_itop,(int) (mostCurrent._scrollview2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_altura);
_row.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
// Rows are added at 55 dip and then grown to 60 dip. Each row moves `_itop` down by 63 dip:
// starting at 3, two rows give 129 dip.
_row.setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_altura));
_itop = (int) (_itop+_row.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }
};
 };
// The header label is rewritten on every rebuild, so it always shows the current total.
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._textes._comandes(mostCurrent.activityBA,(int) (2))+" ("+BA.NumberToString(_totalprice)+"€)"));
_p.setHeight(_itop);
mostCurrent._scrollview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the material list into `_scrollview1` with the same row geometry as the cart (55 dip
 * rows grown to 60, 3 dip gaps) but with no total. Each row comes from `_materialitem`.
 */
public static String  _llistaitems() throws Exception{
int _itop = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
int _altura = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_itop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_p = mostCurrent._scrollview1.getPanel();
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_p.RemoveAllViews();
_altura = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55));
// An empty or failed list leaves only the 3 dip top margin as panel height.
if (mostCurrent._materialslist.getSize()>0) { 
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._materialslist.getSize()-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._materialslist.Get(_i))));
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row = _materialitem(_m,(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_altura);
_p.AddView((android.view.View)(_row.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_itop,(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_altura);
_row.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
_row.setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_altura));
_itop = (int) (_itop+_row.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 }
};
 };
_p.setHeight(_itop);
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
// Event subs that are only consumed through Wait For.
public static void  _complete(boolean _loaded) throws Exception{
}
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Nothing is declared at process level for this module.
 */
public static String  _process_globals() throws Exception{
return "";
}

/**
 * Runs the main class's process-globals initializer by reflection. Any failure, including a
 * missing method, is rethrown as a `RuntimeException`, which stops `afterFirstLayout`.
 */
public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
}

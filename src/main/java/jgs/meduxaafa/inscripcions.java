/*
 * Shows a screen with two scrolling lists: activities the user can enrol in and the enrolments
 * already made. Both lists are fetched from a server as JSON arrays through multipart POST
 * requests. The Android lifecycle methods pass every callback to one process-wide BA object, which
 * raises named events such as activity_create, activity_resume and the click handlers; the static
 * underscore methods handle those events. On each resume the activities are loaded, then the
 * enrolments, under a progress dialog, and each loader stores its parsed array in a shared List
 * and rebuilds its scroll panel from it. Tapping an activity row confirms, picks a student and
 * posts an enrolment, then a payment record when the activity is priced; a long press on an
 * enrolment row can post a cancellation. Handlers reach views and lists through the static
 * mostCurrent, so they rely on it pointing at the live instance.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class inscripcions extends android.app.Activity implements B4AActivity{
	/**
	 * Instance that every event handler reads its views and lists from. onCreate and onResume set
	 * it, and onPause clears it unless dontPause is set, so code that runs after a pause can find
	 * it null.
	 */
	public static inscripcions mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured width. onCreate resets it to false so
	 * that each new instance waits for its own first layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed to
	 * that handler as the first-time flag and also limits the SHELL event to that first run.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Event dispatcher shared by the whole process. The first onCreate builds it, and later
	 * instances reuse it. Nearly every method here dereferences it without a null check, so
	 * onCreate must run before the other callbacks.
	 */
	public static BA processBA;
	/**
	 * Context for this instance, built over the layout in afterFirstLayout. It is null until the
	 * first layout pass, and onResume relies on that to tell a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem. While it is null, onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it
     * unless it is the new instance itself, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the process BA paused and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    
	/**
	 * Class token passed to httpjob and CallSubDelayed, so that job results and delayed calls are
	 * raised on this activity's subs.
	 */
	public static Class<?> getObject() {
		return inscripcions.class;
	}
    /**
     * Tri-state cache: null means subExists has not been asked yet. The first key event fills it,
     * and later events skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered first, so that WaitForLayout and any event raised during creation resolve to
		// this instance.
		mostCurrent = this;
        // First creation in the process. It builds the shared BA, loads the table of subs from
        // this class by reflection, and records the display density that layout scaling uses.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.inscripcions");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// An older instance left alive after a pause is finished here, so that only one copy
			// of the screen keeps running.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (inscripcions).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises resume, because no activity context exists
        // yet for events to run against.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// Drops the previous instance's context, so nothing uses it before afterFirstLayout
		// installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs fully for this new layout, even if an earlier instance
		// had already finished its wait.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; wl is also
        // handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A second copy of this runnable that arrives after the first layout does nothing.
			if (afterFirstLayout)
				return;
            // The activity was paused, so mostCurrent was cleared, before the layout was measured.
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the view has not been measured yet, so the check is posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixels into the layout params, so views added later see the size
			// fixed at the first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and publishes it to the process BA, then raises the events in order:
	 * process globals, globals, activity_create, activity_resume. Globals must come before create
	 * because activity_create works on the view wrappers that _globals allocates.
	 */
	private void afterFirstLayout() {
        // A newer instance has taken over since the wait started, so this one does no setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.inscripcions");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance's layout will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode branch. It raises SHELL on the first run only, passes all the contexts in a
        // CREATE event, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.inscripcions", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs the process globals of the main module by reflection; a failure there is thrown as
        // a RuntimeException.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (inscripcions) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Every later create of this activity in the process reports that it is not the first
		// time.
		isFirst = false;
		// The create handler may have led to another instance becoming current; if so, this one
		// must not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (inscripcions) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection, so menu items
        // added during create, such as the mail item, appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are only collected here; they become real Menu entries when the framework calls
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler for its click exists.
            // Reflection is used, so an exception is printed instead of stopping the menu build.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the default items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// When no item was added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar go on the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul to match the sub table. The item added as
			// MenuMail therefore raises menumail_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to the framework's
    // default handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // Raised only when a handler exists; the focus flag is passed through unchanged.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event name plus _click, with the item title as the sender.
	 */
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
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get the first chance at the key. After them, activity_keypress is used only when
        // that sub exists.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and later is reported as consumed at once and handled in a later
			// message, so the framework does not act on Back while the handler runs.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler now; a false result lets the default key handling go
				// ahead.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either posted for Back or called directly. kc holds
	 * the code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False on Back finishes the activity, so a
			// handler that returns False for KEYCODE_BACK closes the screen. False on any other
			// key returns false to the caller.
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
        // Same order as onKeyDown: hooks first, then activity_keyup if it exists, where a null or
        // true result consumes the key.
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
		// Stores the new intent, so later getIntent calls return it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout no create event was raised, so no pause event is raised either.
        if (_activity == null)
            return;
        // An instance that was already replaced does not raise pause for the current one.
        if (this != mostCurrent)
			return;
		// Dismisses any open message box, so it does not outlive the paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (inscripcions) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (inscripcions) Pause event (activity is not paused). **");
        // The pause event carries isFinishing as the user-closed flag; _activity_pause releases
        // the wake lock.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Without dontPause the process stops delivering events to this instance, and handlers see
        // mostCurrent as null until the next resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only paused, not finishing, is remembered so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the posted resume message checks it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted so that activity_resume runs after onResume returns and not inside the
        	// framework callback.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a destroyed activity in
     * memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            inscripcions current = mostCurrent;
			// Skipped when another instance became current, or this one was paused, between
			// posting and running.
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (inscripcions) Resume **");
		    // Checked again because logging and unpausing come between the two checks.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The process BA receives the full result first; the hook receives only the two codes,
		// without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates new view and list wrappers for
		// this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// Raises one event per permission. A grant result of 0 is
			// PackageManager.PERMISSION_GRANTED, so the boolean is true exactly when that
			// permission was granted.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    public static void initializeProcessGlobals() {
        try {
            // Looks up the class named main in the app's package and invokes its static
            // initializeProcessGlobals. Any reflection failure becomes an unchecked
            // RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Scroll view that lists the activities; _omple_l1 rebuilds its inner panel.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * Scroll view that lists the enrolments; _omple_l2 rebuilds its inner panel.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
/**
 * Maps parsed from the inscactives2 reply, one per activity. Rows and the tap handler look entries
 * up by idinscripcionstipus.
 */
public anywheresoftware.b4a.objects.collections.List _activitylist = null;
/**
 * Maps parsed from the inscfetes reply, one per enrolment. Rows and the long-press handler look
 * entries up by idinscripcio.
 */
public anywheresoftware.b4a.objects.collections.List _enrolmentlist = null;
/**
 * Acquired after both lists load in resume and released in _activity_pause.
 */
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public jgs.meduxaafa.main _main = null;
public jgs.meduxaafa.starter _starter = null;
public jgs.meduxaafa.llistapagos _llistapagos = null;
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
 * Loads the layout that binds the view fields and adds the mail menu item with an icon on the bar.
 * It also sets the date format for the whole process.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("inscripcions",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("EMail"),"MenuMail",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"correu.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Fixed sizes are divided by the user font scale, so that scaled system fonts do not grow the text
// further; with a scale of 1.2, 18 becomes 15.
mostCurrent._label1.setTextSize((float) (18/(double)mostCurrent._starter._userfontscale));
mostCurrent._label2.setTextSize((float) (18/(double)mostCurrent._starter._userfontscale));
// The button keeps its layout size divided by the same scale.
mostCurrent._button1.setTextSize((float) (mostCurrent._button1.getTextSize()/(double)mostCurrent._starter._userfontscale));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the keep-alive that the resume load acquired, so the device may sleep while the screen
// is away.
mostCurrent._wakestate.ReleaseKeepAlive();
return "";
}
public static void  _activity_resume() throws Exception{
// Built with a null parent. parent.mostCurrent and parent.processBA are static fields, so Java
// reads them from the class without dereferencing parent.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the resume flow. Each WaitFor stores the next state and returns, and the
 * runtime calls resume again with the awaited result; case -1 ends the flow.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(jgs.meduxaafa.inscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.inscripcions parent;
boolean _loaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Labels, button text and title are set on every resume from text entries looked up by number in
// textes.
parent.mostCurrent._label1.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,81)));
parent.mostCurrent._label2.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,82)));
parent.mostCurrent._button1.setText(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,28)));
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(parent.mostCurrent._textes._getlabel(parent.mostCurrent.activityBA,41)));
// The progress dialog stays up across both loads and is hidden only in the final state.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,(int) (20))));
// the lists are loaded one after the other: first the activities, then the enrolments
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.inscripcions._carregaactivitats());
// The next call to resume, made when the activities loader completes, continues at case 1.
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the Boolean that the loader returned through ReturnFromResumableSub.
_loaded = (Boolean) result[0];
// Enrolments are loaded only after the activities loader has completed, so the two requests never
// overlap.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.inscripcions._carregainscripcions());
this.state = 2;
return;
case 2:
this.state = -1;
_loaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Keeps the device awake with the screen on while the screen is shown, until _activity_pause
// releases it.
parent.mostCurrent._wakestate.KeepAlive(parent.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

            }
        }
    }
}
public static String  _button1_click() throws Exception{
// Finishing raises activity_pause with the user-closed flag set to true.
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs the loader until its first WaitFor, then returns a wrapper that the caller's
 * WaitFor("complete") follows until ReturnFromResumableSub.
 */
public static Common.ResumableSubWrapper  _carregaactivitats() throws Exception{
ResumableSub_carregaactivitats rsub = new ResumableSub_carregaactivitats(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches the activity list. States: 0 sends the request, 11 receives the job, 1 tests success, 3
 * reads the body, 4 checks for the error marker, 6 shows the error, 8 parses the body, and 10
 * cleans up and returns.
 */
public static class ResumableSub_carregaactivitats extends BA.ResumableSub {
public ResumableSub_carregaactivitats(jgs.meduxaafa.inscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.inscripcions parent;
boolean _completed = false;
anywheresoftware.b4a.objects.collections.Map _valors = null;
httpjob  _job = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _res = "";
String _par0 = "";
String _par6 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_completed = true;
// Emptied before the request, so a failed or rejected request leaves no stale entries and
// _omple_l1 draws an empty panel.
parent.mostCurrent._activitylist.Initialize();
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// Request fields: ida selects the server action, p1 carries starter's _c_nescola, p2 to p5 stay
// empty, and px and py carry starter's _c_reg and _c_ses.
_valors.Put((Object)("ida"),(Object)("inscactives2"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(""));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
// A random string from funcions is sent as p0, together with the code p6 that funcions computes
// from that string.
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is named "grups" and targets this class, so its jobdone is raised here.
_job._initialize(processBA,"grups",inscripcions.getObject());
// Posted to starter's _c_dbf as a multipart form with no files attached.
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
// Waits for the jobdone event whose sender is this job, so other jobs finishing at the same time
// do not resume this sub.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 11;
return;
case 11:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 10;
// A failed transport goes straight to state 10, which skips parsing but still releases the job and
// redraws the list.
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
// the server marks a failed request with this code in the response
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// The reply must be a top-level JSON array; each element is later read as a Map of row fields.
parent.mostCurrent._activitylist = _parser.NextArray();
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
// Reached on every path after the request: the job is released, the panel is rebuilt from whatever
// the list holds, and _completed is returned. _completed is set to true at the start and not
// changed.
_job._release();
jgs.meduxaafa.inscripcions._omple_l1();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_completed);
return;
default:
break;
            }
        }
    }
}
/**
 * Runs the enrolment loader until its first WaitFor and returns a wrapper the caller can wait on.
 * CallSubDelayed also calls it by name to refresh the list.
 */
public static Common.ResumableSubWrapper  _carregainscripcions() throws Exception{
ResumableSub_carregainscripcions rsub = new ResumableSub_carregainscripcions(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same flow as the activities loader, but it sends inscfetes with starter's _f_users as p1 and
 * redraws through a delayed call. That call is made only after a successful parse, so on a failed
 * or rejected request the panel keeps its old rows.
 */
public static class ResumableSub_carregainscripcions extends BA.ResumableSub {
public ResumableSub_carregainscripcions(jgs.meduxaafa.inscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.inscripcions parent;
boolean _completed = false;
httpjob  _job = null;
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
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_completed = true;
// Emptied before the request, so a failed request leaves the list without entries.
parent.mostCurrent._enrolmentlist.Initialize();
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("inscfetes"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._f_users));
_valors.Put((Object)("p2"),(Object)(""));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",inscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 11;
return;
case 11:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 10;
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
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
parent.mostCurrent._enrolmentlist = _parser.NextArray();
// Delayed call: omple_L2 runs later from the message queue, after this sub has released the job
// and returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,inscripcions.getObject(),"omple_L2");
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_completed);
return;
default:
break;
            }
        }
    }
}
public static String  _globals() throws Exception{
// Fresh wrappers for this instance. LoadLayout in activity_create binds the layout's views to the
// view fields, and the lists start empty until a loader fills them.
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._activitylist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._enrolmentlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _menumail_click() throws Exception{
// Builds a mail intent addressed to starter's _c_mail and starts whatever app handles it.
anywheresoftware.b4a.phone.Phone.Email _email = null;
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add((Object)(mostCurrent._starter._c_mail));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_email.GetIntent()));
return "";
}
/**
 * Rebuilds the activities panel from _activitylist. For each map it adds a row panel with an icon,
 * the description, a status text, an optional price and the date range, then stacks the next row
 * below it. The scroll view is hidden while the rows are built.
 */
public static String  _omple_l1() throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _rowheight = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _estat = 0;
String _descripcio = "";
String _icona = "";
int _forta = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imatge = null;
anywheresoftware.b4a.objects.LabelWrapper _descriptionlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _info = null;
anywheresoftware.b4a.objects.LabelWrapper _preu = null;
anywheresoftware.b4a.objects.LabelWrapper _dt = null;
int _i = 0;
String _dates = "";
anywheresoftware.b4a.objects.PanelWrapper _scrpanel1 = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Running y position of the next row, starting 3 dip from the top; each row adds its height plus a
// 3 dip gap.
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent(3);
_panel = mostCurrent._scrollview1.getPanel();
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// All old rows are removed, so the panel shows exactly the current list.
_panel.RemoveAllViews();
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(60);
// An empty list skips the loop and leaves the panel 3 dip high.
if (mostCurrent._activitylist.getSize()>0) { 
{
final int step23 = 1;
final int limit23 = (int) (mostCurrent._activitylist.getSize()-1);
_i = (int) (0) ;
// Visits the indexes 0 to size-1 in order.
for (;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ;_i = ((int)(0 + _i + step23))  ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (mostCurrent._activitylist.Get(_i)));
_scrpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_scrpanel1.Initialize(mostCurrent.activityBA,"View");
// Every view in the row carries the idinscripcionstipus tag and the event prefix "View", so a tap
// on any part of the row reaches _view_click with that id.
_scrpanel1.setTag(_m.Get((Object)("idinscripcionstipus")));
// The row is 8 dip narrower than the scroll view, with a 4 dip margin on each side. Its 60 dip
// height is replaced once the labels are measured.
_panel.AddView((android.view.View)(_scrpanel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),_top,(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(8)),_rowheight);
_scrpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
// it_estat selects the status text, color and icon. 0 gives green, 1 blue with legal.png, 2 black
// with tancat.png, 3 gray with nokg.png, and 4 light gray. States 0 and 4 keep alert.png. Any
// other value gives color 0, which is fully transparent, an empty text and an empty icon name.
// _view_click accepts a tap only on rows in state 1.
_estat = (int) (BA.ObjectToNumber(_m.Get((Object)("it_estat"))));
_icona = "alert.png";
switch (_estat) {
case 0: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,88);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Green);
 break; }
case 1: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,89);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Blue);
_icona = "legal.png";
 break; }
case 2: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,90);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Black);
_icona = "tancat.png";
 break; }
case 3: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,91);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Gray);
_icona = "nokg.png";
 break; }
case 4: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,92);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break; }
default: {
_forta = 0;
_descripcio = "";
_icona = "";
 break; }
}
;
_imatge = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imatge.Initialize(mostCurrent.activityBA,"View");
_imatge.setTag(_m.Get((Object)("idinscripcionstipus")));
// Icon at 15 dip from the left and 6 dip from the top, 30 by 30 dip, scaled to fill.
_scrpanel1.AddView((android.view.View)(_imatge.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),anywheresoftware.b4a.keywords.Common.DipToCurrent(6),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_imatge.setVisible(anywheresoftware.b4a.keywords.Common.True);
_imatge.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icona).getObject()));
_imatge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_descriptionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_descriptionlabel.Initialize(mostCurrent.activityBA,"View");
// Description label starting 55 dip from the left; its width is the row width minus 45 dip.
_scrpanel1.AddView((android.view.View)(_descriptionlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(55),anywheresoftware.b4a.keywords.Common.DipToCurrent(6),(int) (_scrpanel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_descriptionlabel.setTag(_m.Get((Object)("idinscripcionstipus")));
_descriptionlabel.setText(BA.ObjectToCharSequence(_m.Get((Object)("it_descripcio"))));
_descriptionlabel.setTextColor(_forta);
_descriptionlabel.setTextSize((float) (18/(double)mostCurrent._starter._userfontscale));
// The height is set to the measured height of the wrapped text, so long descriptions push the
// labels below them down.
_descriptionlabel.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_descriptionlabel.getObject()),BA.ObjectToCharSequence(_descriptionlabel.getText())));
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(mostCurrent.activityBA,"View");
// The status text sits 6 dip below the description and takes a third of the row width.
_scrpanel1.AddView((android.view.View)(_info.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),(int) (_descriptionlabel.getTop()+_descriptionlabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),(int) (_scrpanel1.getWidth()/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_info.setTextColor(_forta);
_info.setTag(_m.Get((Object)("idinscripcionstipus")));
_info.setText(BA.ObjectToCharSequence(_descripcio));
_info.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
// A price label is added only when it_preu is above 0; a price of 12 is shown as "(12€)".
if (BA.ObjectToNumber(_m.Get((Object)("it_preu")))>0) { 
_preu = new anywheresoftware.b4a.objects.LabelWrapper();
_preu.Initialize(mostCurrent.activityBA,"View");
_scrpanel1.AddView((android.view.View)(_preu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(55),(int) (_descriptionlabel.getTop()+_descriptionlabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),(int) (_scrpanel1.getWidth()/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_preu.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_preu.setTag(_m.Get((Object)("idinscripcionstipus")));
_preu.setText(BA.ObjectToCharSequence("("+BA.ObjectToString(_m.Get((Object)("it_preu")))+"\u20ac)"));
_preu.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
 };
// The date range is shown as start and end, each formatted by funcions and joined with " - ".
_dates = mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("it_datainici"))),anywheresoftware.b4a.keywords.Common.False)+" - "+mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("it_datafinal"))),anywheresoftware.b4a.keywords.Common.False);
_dt = new anywheresoftware.b4a.objects.LabelWrapper();
_dt.Initialize(mostCurrent.activityBA,"View");
// The right-aligned date label is 240 dip wide and ends 20 dip before the row's right edge, on the
// same line as the status text.
_scrpanel1.AddView((android.view.View)(_dt.getObject()),(int) (_scrpanel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(260)),_info.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent(240),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
_dt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_dt.setTag(_m.Get((Object)("idinscripcionstipus")));
_dt.setText(BA.ObjectToCharSequence(_dates));
_dt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_dt.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
// The row ends at the bottom of the date label. With a 40 dip description the date label starts at
// 6 + 40 + 6 = 52 dip, so the row is 72 dip high.
_scrpanel1.setHeight((int) (_dt.getTop()+_dt.getHeight()));
_top = (int) (_top+_scrpanel1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
 }
};
 };
// The panel height is set to the final running position, so the scroll view can reach the last
// row.
_panel.setHeight(_top);
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the enrolments panel from _enrolmentlist. Rows have a fixed 65 dip height and use the
 * event prefix "View2", so a long press goes to _view2_longclick. Each row shows an icon, the
 * a_nom name, the activity description, the status text, the date and a counter.
 */
public static String  _omple_l2() throws Exception{
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _rowheight = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _estat = 0;
String _descripcio = "";
String _icona = "";
int _forta = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imatge = null;
anywheresoftware.b4a.objects.LabelWrapper _namelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _info = null;
anywheresoftware.b4a.objects.LabelWrapper _preu = null;
anywheresoftware.b4a.objects.LabelWrapper _dt = null;
int _preu1 = 0;
int _pagat = 0;
anywheresoftware.b4a.objects.LabelWrapper _paga = null;
int _i = 0;
String _dates = "";
anywheresoftware.b4a.objects.PanelWrapper _scrpanel1 = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// Hidden while rows are built and shown again at the end, as in the activities panel.
mostCurrent._scrollview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent(3);
_panel = mostCurrent._scrollview2.getPanel();
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_panel.RemoveAllViews();
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(65);
if (mostCurrent._enrolmentlist.getSize()>0) { 
{
final int step23 = 1;
final int limit23 = (int) (mostCurrent._enrolmentlist.getSize()-1);
_i = (int) (0) ;
for (;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23) ;_i = ((int)(0 + _i + step23))  ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (mostCurrent._enrolmentlist.Get(_i)));
_scrpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_scrpanel1.Initialize(mostCurrent.activityBA,"View2");
// The idinscripcio tag on the row and on each child is the id that _view2_longclick looks up in
// _enrolmentlist.
_scrpanel1.setTag(_m.Get((Object)("idinscripcio")));
_panel.AddView((android.view.View)(_scrpanel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(4),_top,(int) (mostCurrent._scrollview2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(8)),_rowheight);
_scrpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
// i_estat selects the status. 0 gives black with espera.png, 1 blue with ok.png, 2 red with
// nok.png, 3 gray with renuncia.png, and 4 light gray with anulat.png. Any other value gives
// transparent color 0, an empty text and an empty icon name.
_estat = (int) (BA.ObjectToNumber(_m.Get((Object)("i_estat"))));
switch (_estat) {
case 0: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,83);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Black);
_icona = "espera.png";
 break; }
case 1: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,84);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Blue);
_icona = "ok.png";
 break; }
case 2: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,85);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Red);
_icona = "nok.png";
 break; }
case 3: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,86);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.Gray);
_icona = "renuncia.png";
 break; }
case 4: {
_descripcio = mostCurrent._textes._gettext(mostCurrent.activityBA,87);
_forta = (int) (anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_icona = "anulat.png";
 break; }
default: {
_forta = 0;
_descripcio = "";
_icona = "";
 break; }
}
;
_imatge = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imatge.Initialize(mostCurrent.activityBA,"View2");
_imatge.setTag(_m.Get((Object)("idinscripcio")));
_scrpanel1.AddView((android.view.View)(_imatge.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_imatge.setVisible(anywheresoftware.b4a.keywords.Common.True);
_imatge.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icona).getObject()));
_imatge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_namelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_namelabel.Initialize(mostCurrent.activityBA,"View2");
// The name line sits at the top, 60 dip from the left. The description, in a 50 dip high label,
// starts below it at 26 dip.
_scrpanel1.AddView((android.view.View)(_namelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(60),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),(int) (_scrpanel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(60)),anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_namelabel.setTag(_m.Get((Object)("idinscripcio")));
_namelabel.setText(BA.ObjectToCharSequence(_m.Get((Object)("a_nom"))));
_namelabel.setTextColor(_forta);
_namelabel.setTextSize((float) (15/(double)mostCurrent._starter._userfontscale));
_info = new anywheresoftware.b4a.objects.LabelWrapper();
_info.Initialize(mostCurrent.activityBA,"View2");
_scrpanel1.AddView((android.view.View)(_info.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(60),anywheresoftware.b4a.keywords.Common.DipToCurrent(26),(int) (_scrpanel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(60)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
_info.setTag(_m.Get((Object)("idinscripcio")));
_info.setText(BA.ObjectToCharSequence(_m.Get((Object)("it_descripcio"))));
_info.setTextColor(_forta);
_info.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
_preu = new anywheresoftware.b4a.objects.LabelWrapper();
_preu.Initialize(mostCurrent.activityBA,"View2");
// The status text sits at 45 dip from the top on the left, and the date is right-aligned on the
// same line.
_scrpanel1.AddView((android.view.View)(_preu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),(int) (_scrpanel1.getWidth()/(double)3),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_preu.setTextColor(_forta);
_preu.setTag(_m.Get((Object)("idinscripcio")));
_preu.setText(BA.ObjectToCharSequence(_descripcio));
_preu.setTextSize((float) (14/(double)mostCurrent._starter._userfontscale));
_dates = mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("i_data"))),anywheresoftware.b4a.keywords.Common.False);
_dt = new anywheresoftware.b4a.objects.LabelWrapper();
_dt.Initialize(mostCurrent.activityBA,"View2");
_scrpanel1.AddView((android.view.View)(_dt.getObject()),(int) (_scrpanel1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(260)),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(240),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_dt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_dt.setTag(_m.Get((Object)("idinscripcio")));
_dt.setText(BA.ObjectToCharSequence(_dates));
_dt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_dt.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
_paga = new anywheresoftware.b4a.objects.LabelWrapper();
_paga.Initialize(mostCurrent.activityBA,"View2");
// The i_contador value is shown in brackets above the icon, centred in a 30 dip wide label.
_scrpanel1.AddView((android.view.View)(_paga.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(15),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
_paga.setTag(_m.Get((Object)("idinscripcio")));
_paga.setText(BA.ObjectToCharSequence("("+BA.ObjectToString(_m.Get((Object)("i_contador")))+")"));
_paga.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_paga.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_paga.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
// it_preu is converted to a whole number. p_estat is converted by funcions._parseintorzero before
// the paid test.
_preu1 = (int) (BA.ObjectToNumber(_m.Get((Object)("it_preu"))));
_pagat = mostCurrent._funcions._parseintorzero(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("p_estat"))));
// enrolled in a paid activity: show whether it has been paid
if (_estat==1 && _preu1>0) { 
_paga = new anywheresoftware.b4a.objects.LabelWrapper();
_paga.Initialize(mostCurrent.activityBA,"View2");
_scrpanel1.AddView((android.view.View)(_paga.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(70),anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.DipToCurrent(160),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_paga.setTag(_m.Get((Object)("idinscripcio")));
_paga.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// A positive p_estat shows text 128 in black; otherwise label 73 is shown in red.
if (_pagat>0) { 
_paga.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,128)));
_paga.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_paga.setTextSize((float) (15/(double)mostCurrent._starter._userfontscale));
 }else {
_paga.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,73)));
_paga.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_paga.setTextSize((float) (15/(double)mostCurrent._starter._userfontscale));
 };
 };
// The height of each row is fixed, so with 4 rows the final position is 3 + 4 × (65 + 3) = 275
// dip.
_top = (int) (_top+_rowheight+anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
 }
};
 };
_panel.setHeight(_top);
mostCurrent._scrollview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Scrolls to the end, so the last rows of the list are in view after each reload.
mostCurrent._scrollview2.ScrollToNow(_top);
return "";
}
/**
 * Runs the tap handler for activity rows as a resumable sub, with a null parent that is reached
 * only through static fields.
 */
public static void  _view_click() throws Exception{
ResumableSub_View_Click rsub = new ResumableSub_View_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for enrolling in a tapped activity. It finds the activity by the view tag,
 * requires state 1, and asks for confirmation. It then picks a student from starter's _f_familia
 * and posts inscriualumne. For a priced activity it posts a payment for the returned enrolment id,
 * and it finally reloads the enrolments.
 */
public static class ResumableSub_View_Click extends BA.ResumableSub {
public ResumableSub_View_Click(jgs.meduxaafa.inscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.inscripcions parent;
int limit10;
int limit44;
int limit57;
int step10;
int step44;
int step57;
anywheresoftware.b4a.objects.ConcreteViewWrapper _send = null;
String _lacti = "";
int _campi = 0;
int _estu = 0;
int _autoins = 0;
int _elpreu = 0;
int _lanovaid = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _itemid = 0;
int _senderid = 0;
int _result = 0;
int _alumne = 0;
int _tipus = 0;
anywheresoftware.b4a.objects.collections.List _names = null;
int _sele = 0;
String _triat = "";
httpjob  _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _res = "";
String _par0 = "";
String _par6 = "";
String _payment = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lacti = "";
_campi = 0;
_estu = 0;
_autoins = 0;
_elpreu = 0;
_lanovaid = 0;
// Sender is the view that raised the click: the row panel or any of its children, all of which
// carry the same tag.
_send.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
break;

case 1:
this.state = 84;
// A tag that is not numeric ends the sub at state 84 without doing anything.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_send.getTag()))==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 17;
this.step10 = 1;
// Loop over _activitylist through states 85, the test, and 86, the increment. State 17 follows the
// loop, whether it ends or exits early.
this.limit10 = (int) (parent.mostCurrent._activitylist.getSize()-1);
_i = (int) (0) ;
this.state = 85;
break;

case 85:
this.state = 17;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 6;
break;

case 86:
this.state = 85;
_i = ((int)(0 + _i + step10)) ;
break;

case 6:
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (parent.mostCurrent._activitylist.Get(_i)));
_itemid = (int) (BA.ObjectToNumber(_m.Get((Object)("idinscripcionstipus"))));
_senderid = (int) (BA.ObjectToNumber(_send.getTag()));
break;

case 7:
this.state = 16;
// Tag and map id are both converted to integers before they are compared.
if (_itemid==_senderid) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_estu = (int) (BA.ObjectToNumber(_m.Get((Object)("it_estat"))));
// Campaign, auto-enrolment flag and price are kept for the enrolment request and the payment that
// follow.
_campi = (int) (BA.ObjectToNumber(_m.Get((Object)("it_campanya"))));
_autoins = (int) (BA.ObjectToNumber(_m.Get((Object)("it_autoinscripcio"))));
_elpreu = (int) (BA.ObjectToNumber(_m.Get((Object)("it_preu"))));
break;

case 10:
this.state = 15;
// Only an activity in state 1 goes on to confirmation.
if (_estu!=1) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
// the activity is not open
return;

case 14:
this.state = 15;
_lacti = BA.ObjectToString(_m.Get((Object)("it_descripcio")));
// Jumps straight to state 17, leaving the loop at the first matching activity.
this.state = 17;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 86;
break;

case 17:
this.state = 18;
// The confirmation dialog uses text 95 as its message and the activity description as its title.
// It shows texts 6 and 7 on the positive and negative buttons, with no third button and no icon.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,95)),BA.ObjectToCharSequence(_lacti),parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,6),"",parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,7),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 87;
return;
case 87:
this.state = 18;
// The dialog result is delivered through msgbox_result; any answer other than positive ends the
// sub.
_result = (Integer) result[0];
break;

case 18:
this.state = 83;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
this.state = 20;
}
break;

case 20:
this.state = 21;
// A student id of 0 means none has been chosen, and it blocks the request later at state 55.
_alumne = (int) (0);
break;

case 21:
this.state = 55;
// A family with exactly one member uses that member, but only when its a_tipus is 1; otherwise
// text 64 is toasted and the sub ends. Any other size, including 0, builds a choice list.
if (parent.mostCurrent._starter._f_familia.getSize()==1) { 
this.state = 23;
}else {
this.state = 29;
}
break;

case 23:
this.state = 24;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (parent.mostCurrent._starter._f_familia.Get((int) (0))));
_tipus = (int) (BA.ObjectToNumber(_m.Get((Object)("a_tipus"))));
break;

case 24:
this.state = 27;
if (_tipus!=1) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,64)),anywheresoftware.b4a.keywords.Common.True);
return;

case 27:
this.state = 55;
// idusuaris of the single member becomes the student sent in the request.
_alumne = (int) (BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
break;

case 29:
this.state = 30;
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
break;

case 30:
this.state = 37;
this.step44 = 1;
this.limit44 = (int) (parent.mostCurrent._starter._f_familia.getSize()-1);
_i = (int) (0) ;
this.state = 88;
break;

case 88:
this.state = 37;
// Collects the names of the members whose a_tipus is 1; the others are not offered.
if ((step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44)) this.state = 32;
break;

case 89:
this.state = 88;
_i = ((int)(0 + _i + step44)) ;
break;

case 32:
this.state = 33;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (parent.mostCurrent._starter._f_familia.Get(_i)));
_tipus = (int) (BA.ObjectToNumber(_m.Get((Object)("a_tipus"))));
break;

case 33:
this.state = 36;
if (_tipus==1) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
_names.Add(_m.Get((Object)("a_nom")));
break;

case 36:
this.state = 89;
break;

case 37:
this.state = 54;
// When no eligible member exists, text 64 is toasted and the sub ends.
if (_names.getSize()>0) { 
this.state = 39;
}else {
this.state = 53;
}
break;

case 39:
this.state = 40;
// Shows the eligible names with text 62 as the title and no item preselected, then waits for
// inputlist_result.
anywheresoftware.b4a.keywords.Common.InputListAsync(_names,BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,62)),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 90;
return;
case 90:
this.state = 40;
_sele = (Integer) result[0];
break;

case 40:
this.state = 51;
// Cancelling leaves _alumne at 0, so no request is sent and the enrolments are not reloaded.
if (_sele!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
// The chosen index is turned back into a name, and members are matched by name. If two eligible
// members share a name, the first one in _f_familia is used.
_triat = BA.ObjectToString(_names.Get(_sele));
break;

case 43:
this.state = 50;
this.step57 = 1;
this.limit57 = (int) (parent.mostCurrent._starter._f_familia.getSize()-1);
_i = (int) (0) ;
this.state = 91;
break;

case 91:
this.state = 50;
if ((step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57)) this.state = 45;
break;

case 92:
this.state = 91;
_i = ((int)(0 + _i + step57)) ;
break;

case 45:
this.state = 46;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (parent.mostCurrent._starter._f_familia.Get(_i)));
break;

case 46:
this.state = 49;
if (_triat.equals(BA.ObjectToString(_m.Get((Object)("a_nom"))))) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
_alumne = (int) (BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
this.state = 50;
break;

case 49:
this.state = 92;
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 54;
break;

case 53:
this.state = 54;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,64)),anywheresoftware.b4a.keywords.Common.True);
return;

case 54:
this.state = 55;
break;

case 55:
this.state = 82;
// An enrolment request is sent only when a student id above 0 was found.
if (_alumne>0) { 
this.state = 57;
}
break;

case 57:
this.state = 58;
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// The inscriualumne request sends: p1 the student, p2 the tapped activity's tag, p3 starter's
// _c_nuser, p4 starter's _c_reg, p5 the campaign, and pa the auto-enrolment flag. It also carries
// the same px, py, p0 and p6 fields as the list loaders.
_valors.Put((Object)("ida"),(Object)("inscriualumne"));
_valors.Put((Object)("p1"),(Object)(_alumne));
_valors.Put((Object)("p2"),(Object)(_send.getTag()));
_valors.Put((Object)("p3"),(Object)(parent.mostCurrent._starter._c_nuser));
_valors.Put((Object)("p4"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("p5"),(Object)(_campi));
_valors.Put((Object)("pa"),(Object)(_autoins));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",inscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
// Waits only for this job's jobdone, then continues at state 58 with the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 93;
return;
case 93:
this.state = 58;
_job = (httpjob) result[0];
break;

case 58:
this.state = 71;
if (_job._success) { 
this.state = 60;
}
break;

case 60:
this.state = 61;
_res = "";
_res = _job._getstring();
break;

case 61:
this.state = 70;
if (_res.contains("XFrE4445")) { 
this.state = 63;
}else {
this.state = 65;
}
break;

case 63:
this.state = 70;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
break;

case 65:
this.state = 66;
break;

case 66:
this.state = 69;
// A numeric reply becomes the new enrolment id. Any other reply leaves _lanovaid at 0, which skips
// the payment.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_res)) { 
this.state = 68;
}
break;

case 68:
this.state = 69;
// the server answers with the id of the new enrolment
_lanovaid = (int) ((double)(Double.parseDouble(_res)));
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 71;
break;

case 71:
this.state = 72;
// Released before the optional payment request reuses _job for a new request.
_job._release();
break;

case 72:
this.state = 81;
// A payment is posted only for a priced activity whose enrolment returned an id above 0.
if (_elpreu>0 && _lanovaid>0) { 
this.state = 74;
}
break;

case 74:
this.state = 75;
// values of the new payment record, in the order the server expects them
_payment = "("+BA.NumberToString(parent.mostCurrent._starter._c_nescola)+",2,0,'"+_lacti.replace("'", "''")+"',"+BA.NumberToString(_lanovaid)+",0,"+BA.NumberToString(_alumne)+",0,"+BA.NumberToString(_elpreu)+",'"+parent.mostCurrent._funcions._formatdatecompact(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',"+BA.NumberToString(parent.mostCurrent._starter._c_nuser)+")";
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// The newPago request carries the record in p1 and "0" in p3; the other fields follow the same
// pattern as the earlier requests.
_valors.Put((Object)("ida"),(Object)("newPago"));
_valors.Put((Object)("p1"),(Object)(_payment));
_valors.Put((Object)("p2"),(Object)(""));
_valors.Put((Object)("p3"),(Object)("0"));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// Named "pago" and targeted at this class, so its jobdone resumes this sub.
_job._initialize(processBA,"pago",inscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 94;
return;
case 94:
this.state = 75;
_job = (httpjob) result[0];
break;

case 75:
this.state = 80;
if (_job._success) { 
this.state = 77;
}else {
this.state = 79;
}
break;

case 77:
this.state = 80;
// A successful job toasts text 133, and a failed one is only logged. Neither outcome changes the
// reload that follows.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,133)),anywheresoftware.b4a.keywords.Common.True);
break;

case 79:
this.state = 80;
anywheresoftware.b4a.keywords.Common.LogImpl("52293903","no succes",0);
break;

case 80:
this.state = 81;
_job._release();
break;

case 81:
this.state = 82;
// Every path that tried an enrolment reaches this point, so the enrolments are reloaded, through a
// delayed call, after each attempt.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,inscripcions.getObject(),"carregainscripcions");
break;

case 82:
this.state = 83;
break;

case 83:
this.state = 84;
break;

case 84:
this.state = -1;
break;
default:
break;
            }
        }
    }
}
/**
 * Runs the long-press handler for enrolment rows as a resumable sub, with a null parent that is
 * reached only through static fields.
 */
public static void  _view2_longclick() throws Exception{
ResumableSub_View2_LongClick rsub = new ResumableSub_View2_LongClick(null);
rsub.resume(processBA, null);
}
/**
 * State machine for cancelling an enrolment. It finds the enrolment by the view tag and requires
 * it_estat 1. It then picks a question and an action code from i_estat and asks for confirmation.
 * On a positive answer it posts cancelainsc and reloads the enrolments.
 */
public static class ResumableSub_View2_LongClick extends BA.ResumableSub {
public ResumableSub_View2_LongClick(jgs.meduxaafa.inscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.inscripcions parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _send = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _descripcio = "";
String _pregunta = "";
int _laccio = 0;
int _itemid = 0;
int _senderid = 0;
int _estu = 0;
int _esta = 0;
int _result = 0;
httpjob  _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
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
_send = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_send.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
break;

case 1:
this.state = 38;
// A tag that is not numeric ends the sub at state 38.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_send.getTag()))==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 23;
this.step4 = 1;
// Loop over _enrolmentlist through states 39, the test, and 40, the increment; state 23 follows
// the loop.
this.limit4 = (int) (mostCurrent._enrolmentlist.getSize()-1);
_i = (int) (0) ;
this.state = 39;
break;

case 39:
this.state = 23;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 6;
break;

case 40:
this.state = 39;
_i = ((int)(0 + _i + step4)) ;
break;

case 6:
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (mostCurrent._enrolmentlist.Get(_i)));
_descripcio = BA.ObjectToString(_m.Get((Object)("it_descripcio")));
_pregunta = "";
_laccio = (int) (0);
// Description, question and action code are set again for each entry, so only the matching entry's
// values remain when the loop exits.
_itemid = (int) (BA.ObjectToNumber(_m.Get((Object)("idinscripcio"))));
_senderid = (int) (BA.ObjectToNumber(_send.getTag()));
break;

case 7:
this.state = 22;
if (_itemid==_senderid) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_estu = (int) (BA.ObjectToNumber(_m.Get((Object)("it_estat"))));
break;

case 10:
this.state = 13;
// When it_estat is not 1, text 94 is shown with label 41 as the title and the sub ends without
// waiting for the box.
if (_estu!=1) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,94)),BA.ObjectToCharSequence(parent.mostCurrent._textes._getlabel(parent.mostCurrent.activityBA,41)),processBA);
return;

case 13:
this.state = 14;
_esta = (int) (BA.ObjectToNumber(_m.Get((Object)("i_estat"))));
break;

case 14:
this.state = 21;
// i_estat 0 asks question 93 with action 3, and i_estat 3 asks question 97 with action 0. Any
// other state ends the sub silently.
switch (_esta) {
case 0: {
this.state = 16;
 break; }
case 3: {
this.state = 18;
 break; }
default: {
this.state = 20;
 break; }
}
break;

case 16:
this.state = 21;
_pregunta = parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,93);
_laccio = (int) (3);
break;

case 18:
this.state = 21;
_pregunta = parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,97);
_laccio = (int) (0);
break;

case 20:
this.state = 21;
return;

case 21:
this.state = 22;
// the matching enrolment was found: leave the loop
this.state = 23;
break;

case 22:
this.state = 40;
break;

case 23:
this.state = 24;
// Two Chr(10) characters leave a blank line between the question and the description. Label 41 is
// the title, and texts 6 and 7 are the buttons.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_pregunta+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_descripcio),BA.ObjectToCharSequence(parent.mostCurrent._textes._getlabel(parent.mostCurrent.activityBA,41)),parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,6),"",parent.mostCurrent._textes._gettext(parent.mostCurrent.activityBA,7),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 41;
return;
case 41:
this.state = 24;
_result = (Integer) result[0];
break;

case 24:
this.state = 37;
// Only a positive answer sends the request; any other answer ends the sub.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
this.state = 26;
}
break;

case 26:
this.state = 27;
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// The cancelainsc request sends: p1 the enrolment tag, p2 starter's _c_nuser, p3 starter's _c_reg,
// and p4 the action code chosen from i_estat.
_valors.Put((Object)("ida"),(Object)("cancelainsc"));
_valors.Put((Object)("p1"),(Object)(_send.getTag()));
_valors.Put((Object)("p2"),(Object)(parent.mostCurrent._starter._c_nuser));
_valors.Put((Object)("p3"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("p4"),(Object)(_laccio));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",inscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 42;
return;
case 42:
this.state = 27;
_job = (httpjob) result[0];
break;

case 27:
this.state = 36;
if (_job._success) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
_res = "";
_res = _job._getstring();
break;

case 30:
this.state = 35;
// A reply carrying the error marker toasts "Error"; any other reply reloads the enrolments through
// a delayed call.
if (_res.contains("XFrE4445")) { 
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,inscripcions.getObject(),"carregainscripcions");
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 37;
// The job is released on every path after the reply, whether or not the request succeeded.
_job._release();
break;

case 37:
this.state = 38;
break;

case 38:
this.state = -1;
break;
default:
break;
            }
        }
    }
}
/**
 * Empty handlers named after the events awaited with WaitFor in this class. The waiting subs
 * receive each event's value in their result array instead.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static void  _inputlist_result(int _sele) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
}

/*
 * Lets the user write a message, choose who receives it through up to three selector labels (c1,
 * c2, c3), save it on the school server and, if the checkbox is ticked, push it as a notification.
 * Creation loads the layout and then fetches students, activities and courses, one after another.
 * Each selector fills the list the next one offers. The choices pass to the send button through
 * the static _enviar_* fields and _selectedlevel. Each asynchronous step is a resumable state
 * machine: a return in resume waits for an event, and continue moves on to the next state.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class missatges extends Activity implements B4AActivity{
	/**
	 * The instance that owns the screen. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every static sub and resumable below reads views and lists through
	 * it, so they need a current instance.
	 */
	public static missatges mostCurrent;
	/**
	 * Becomes true once the layout has a nonzero width. It stops WaitForLayout from running setup
	 * twice, and each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised, which passes it as FirstTime. It stays false
	 * for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA. The first onCreate creates it and later instances reuse it, unlike
	 * activityBA, which is rebuilt for each instance after its first layout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it keeps the activity marked as running
     * and leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. Null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Static so the message texts outlive the instance. _activity_pause stores the two edit fields
     * here, _activity_resume writes them back, and a first-time create clears them.
     */
    public static String _savedmessage = "";
    public static String _savedshortmessage = "";
    /**
     * Creates or reuses processBA, shows an empty BALayout and waits for its first measurement
     * before the B4A create and resume events run.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the event subs of this
		// class and records the screen density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.missatges");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A new instance finishes the previous paused one if it is still alive and is not this
			// same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (missatges).");
				p.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout clears the flag, once views can
        // exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the shared activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted here, 5 ms later, only when startFromActivity returns true.
        // Otherwise the runnable is not posted here and is only handed to the helper.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a nonzero width. It then fixes the layout params
	 * to the measured size and runs afterFirstLayout exactly once.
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
			// Copies the measured height and width into the layout params as fixed values before
			// any content is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper and runs the process and activity globals. It then raises
	 * activity_create and, if this is still the current instance, activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.missatges");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE passes the context
        // objects to the shell before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.missatges", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through the main class before _globals creates this
        // instance's fresh view wrappers and lists.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (missatges) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Running activity_create can leave another instance as current; resume is skipped in that
		// case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (missatges) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that menu items
        // added during create are rebuilt. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Adds items in call order, creating the list on first use. onCreateOptionsMenu later turns
     * each item into a menu entry.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook returning true takes over the menu entirely. With no items the method returns false, so
	 * no menu is shown.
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
			// Each item gets its icon if it has one. On API 11 and later, items flagged addToBar
			// get show-as-action value 1, which is Android's "if room" mode.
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
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Only the home button is handled here, and it raises activity_actionbarhomeclick. Every other id
  * goes to the base class.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when the matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name of one menu item, so each entry raises its own click event.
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
    /**
     * Passed to httpjob._initialize as the module that receives the job's completion.
     */
    public static Class<?> getObject() {
		return missatges.class;
	}
    /**
     * Hooks get the first chance at the key. If activity_keypress exists, Back on API 18 and later
     * is posted to the handler and consumed at once, with the sub's answer applied later. Other
     * keys are handled synchronously, and their answer decides whether the base class sees them.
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
				HandleKeyDelayed hde = new HandleKeyDelayed();
				hde.kc = keyCode;
				BA.handler.post(hde);
				return true;
			}
			else {
				if (HandleKeyDelayed(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			HandleKeyDelayed(kc);
		}
	}
	/**
	 * A result of null or true consumes the key. False with Back finishes the activity and still
	 * consumes the key. For example, returning False for KEYCODE_BACK calls finish() and returns
	 * true. False for any other key returns false, so the system handles it.
	 */
	private boolean HandleKeyDelayed(int kc) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
		if (res == null || res == true) {
            return true;
        }
		else if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, without the special Back case. A null or true
     * result consumes the key.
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
	 * setIntent makes later getIntent calls return the newest intent rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing if the instance was never laid out or is no longer current. Otherwise it closes
     * any open message box and raises activity_pause with isFinishing as UserClosed. Unless
     * dontPause is set, it also marks the process paused and clears mostCurrent.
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
            BA.LogInfo("** Activity (missatges) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (missatges) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Forgets the remembered instance, so a later onCreate has nothing to finish.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During first creation activityBA is still null, and afterFirstLayout raises resume itself.
     * Later resumes post a ResumeMessage, so activity_resume runs after the current lifecycle call
     * returns.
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
     * Holds the instance weakly and raises activity_resume only if that instance is still current,
     * checking again after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            missatges current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (missatges) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results are passed to processBA first. The hook then receives only the request and result
	 * codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which replaces the view wrappers and lists and resets the
	 * static _enviar_* choices.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Raises one activity_permissionresult per permission with its name and whether the grant value is
 * 0, Android's granted code. For example, two permissions with results 0 and -1 raise (first,
 * true) and then (second, false). The loop expects grantResults to have as many entries as
 * permissions.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
     for (int i = 0;i < permissions.length;i++) {
		 Object[] o;
		 if (grantResults[i] == 0)
			 o = new Object[] {permissions[i], true};
		 else
			 o = new Object[] {permissions[i], false};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
     }
        
}
/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Recipient kind sent as p4. It is 0 until valorsC1 maps option index 0 to 4 onto kinds 1 to 5,
 * and the send button picks the push topic from it.
 */
public static int _enviar_tipus = 0;
/**
 * Activity id set by CargaGrups when the c2 description matches an activity. It is 0 when nothing
 * is chosen.
 */
public static int _enviar_activitat = 0;
/**
 * Group id chosen in c3 for kinds 1 and 2. It is 0 when no group is chosen.
 */
public static int _enviar_grups = 0;
public static int _enviar_curs = 0;
/**
 * User id of the student picked in c2 for kind 4. It is read from _studentnames at the chosen
 * index.
 */
public static int _enviar_destinatari = 0;
/**
 * Line letter chosen in c3 when _selectedlevel is 2. It is appended to the course topic.
 */
public static String _enviar_linia = "";
/**
 * Index picked in the first selector, from 0 to 4. It decides what valorsC2 and the c3 click do
 * with later picks.
 */
public static int _selectedlevel = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _c1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _c2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _c3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextp = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextp2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonp = null;
/**
 * List of maps parsed from the alumnes request, read by the keys a_nom and idusuaris. Its order
 * must match _choices at level 3, because valorsC2 indexes it with the c2 index.
 */
public anywheresoftware.b4a.objects.collections.List _studentnames = null;
/**
 * Group maps from the grups request, read by g_grup and idgrups. Positions match _groupnames, so a
 * c3 index selects the right idgrups.
 */
public anywheresoftware.b4a.objects.collections.List _groupslist = null;
/**
 * Activity maps, read by ac_codi, ac_descripcio and idactivitats. They are filtered by code into
 * _choices and matched by description in CargaGrups.
 */
public anywheresoftware.b4a.objects.collections.List _l_activitats = null;
/**
 * Course maps, read by c_curs and idcursos. Every course is copied into _choices in order, so at
 * level 2 the c2 index is also an index here.
 */
public anywheresoftware.b4a.objects.collections.List _l_cursos = null;
/**
 * The five labels for the first selector. Their order defines the index cases in valorsC1.
 */
public anywheresoftware.b4a.objects.collections.List _optionlabels = null;
/**
 * Values offered by c2. valorsC1 rebuilds the list each time a kind is chosen.
 */
public anywheresoftware.b4a.objects.collections.List _choices = null;
/**
 * Group names offered by c3, built in the same order as _groupslist.
 */
public anywheresoftware.b4a.objects.collections.List _groupnames = null;
/**
 * Line letters offered by c3 at level 2, filled once during create.
 */
public anywheresoftware.b4a.objects.collections.List _lineslist = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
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
 * Starts the create state machine, which returns to the caller at its first wait.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
}
/**
 * Keeps both message texts for the next resume. _openedfromlist is reset to 0, so a later create
 * does not take the opened-from-list path unless it is set again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_savedmessage = mostCurrent._edittextp.getText();
_savedshortmessage = mostCurrent._edittextp2.getText();
mostCurrent._starter._openedfromlist = 0;
return "";
}
/**
 * Fills the title and labels from the text tables, shows the user name from starter and restores
 * the saved message texts.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (51))));
mostCurrent._labelp.setText(BA.ObjectToCharSequence(mostCurrent._starter._c_nom));
mostCurrent._checkbox1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (121))));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (66))));
mostCurrent._edittextp.setText(BA.ObjectToCharSequence(_savedmessage));
mostCurrent._edittextp2.setText(BA.ObjectToCharSequence(_savedshortmessage));
return "";
}
public static void _buttonp_click() throws Exception{
new ResumableSub_ButtonP_Click(null).resume(processBA, null);
}
public static void _c1_click() throws Exception{
new ResumableSub_c1_Click(null).resume(processBA, null);
}
public static void _c2_click() throws Exception{
new ResumableSub_c2_Click(null).resume(processBA, null);
}
public static void _c3_click() throws Exception{
new ResumableSub_c3_Click(null).resume(processBA, null);
}
/**
 * Runs the sub up to its first wait and returns it wrapped, so a caller can Wait For its complete
 * event. The same pattern is used by the next three loaders and the two option loaders.
 */
public static Common.ResumableSubWrapper _cargaactivitats() throws Exception{
ResumableSub_CargaActivitats rsub = new ResumableSub_CargaActivitats(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper _cargaalumnes() throws Exception{
ResumableSub_CargaAlumnes rsub = new ResumableSub_CargaAlumnes(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper _cargacursos() throws Exception{
ResumableSub_CargaCursos rsub = new ResumableSub_CargaCursos(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper _cargagrups(String _extra,int _tipus) throws Exception{
ResumableSub_CargaGrups rsub = new ResumableSub_CargaGrups(null,_extra,_tipus);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs once per instance through the globals event. It replaces every view wrapper and list with a
 * new one and sets the static send choices back to 0 and "".
 */
public static String  _globals() throws Exception{
mostCurrent._labelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._c1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._c2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._c3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextp2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._buttonp = new anywheresoftware.b4a.objects.ButtonWrapper();
_enviar_tipus = 0;
_enviar_activitat = 0;
_enviar_grups = 0;
_enviar_curs = 0;
_enviar_destinatari = 0;
_enviar_linia = "";
_selectedlevel = 0;
mostCurrent._studentnames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._groupslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l_activitats = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._l_cursos = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._optionlabels = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._choices = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._groupnames = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lineslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Clears the saved texts when process globals are initialised.
 */
public static String  _process_globals() throws Exception{
_savedmessage = "";
_savedshortmessage = "";
return "";
}
/**
 * Runs the push without being awaited. The caller continues while the requests are sent.
 */
public static void _pusha(String _topic,String _body) throws Exception{
new ResumableSub_Pusha(null,_topic,_body).resume(processBA, null);
}
/**
 * Wraps valorsC1 so callers can wait for it to finish preparing the second selector.
 */
public static Common.ResumableSubWrapper _loadoptionvalues(int _index) throws Exception{
ResumableSub_valorsC1 rsub = new ResumableSub_valorsC1(null,_index);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Wraps valorsC2 with the chosen index and its text.
 */
public static Common.ResumableSubWrapper _loadsubvalues(int _index,String _texte) throws Exception{
ResumableSub_valorsC2 rsub = new ResumableSub_valorsC2(null,_index,_texte);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * These three empty subs carry the names of the events the resumable subs wait for: complete,
 * inputlist_result and jobdone.
 */
public static void _complete(boolean _success) throws Exception{
}
public static void _inputlist_result(int _index) throws Exception{
}
public static void _jobdone(httpjob _job) throws Exception{
}
// Values for the second selector, depending on the level chosen in the first one
public static class ResumableSub_valorsC2 extends BA.ResumableSub {
/**
 * The result is always True, because _result is set only once. Levels 0 and 1 wait for the group
 * request, while levels 2 and 3 only read an id from the already loaded lists.
 */
public ResumableSub_valorsC2(jgs.meduxaafa.missatges parent,int _index,String _texte) {
this.parent = parent;
this._index = _index;
this._texte = _texte;
}
int limit7;
int step7;
boolean _result = false;
String _lextra = "";
boolean _loaded = false;
int _i = 0;
Map _m = null;
jgs.meduxaafa.missatges parent;
int _index;
String _texte;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_result = true;
// The selector labels show their text after one leading space. The send button and the c3 handler
// trim it off again.
missatges.mostCurrent._c2.setText(BA.ObjectToCharSequence(" " + _texte));
missatges.mostCurrent._groupnames.Initialize();
continue;
case 1:
state = 12;
// Levels 0 and 1 fetch groups, level 2 stores a course id and level 3 stores a student id. Level 4
// and above do nothing here.
if (missatges._selectedlevel < 2) {
state = 3;
continue;
}
if (missatges._selectedlevel == 2) {
state = 9;
continue;
}
if (missatges._selectedlevel == 3) {
state = 11;
}
continue;
case 3:
state = 4;
_lextra = _texte;
// Passes the level plus one as the group kind. Level 0 becomes 1, which CargaGrups sends as "EE".
// Level 1 becomes 2, which it sends as "PR".
Common.WaitFor("complete", missatges.processBA, this, missatges._cargagrups(_lextra, missatges._selectedlevel + 1));
state = 13;
return;
case 4:
state = 7;
step7 = 1;
// The loop runs from 0 to size minus 1. With an empty list the limit is -1, so it goes straight to
// the end.
limit7 = missatges.mostCurrent._groupslist.getSize() - 1;
_i = 0;
state = 14;
continue;
case 6:
state = 15;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._groupslist.Get(_i));
// Names are added in _groupslist order, so an index picked in c3 maps back to the same group.
missatges.mostCurrent._groupnames.Add(_m.Get("g_grup"));
continue;
case 7:
state = 12;
continue;
case 9:
state = 12;
_m = new Map();
// The c2 index is used directly, because at level 2 _choices holds every course in _l_cursos
// order.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._l_cursos.Get(_index));
missatges._enviar_curs = (int) BA.ObjectToNumber(_m.Get("idcursos"));
continue;
case 11:
state = 12;
_m = new Map();
// At level 3, _choices lists every student in _studentnames order, so the same index finds the
// idusuaris.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._studentnames.Get(_index));
missatges._enviar_destinatari = (int) BA.ObjectToNumber(_m.Get("idusuaris"));
continue;
case 12:
state = -1;
Common.ReturnFromResumableSub(this, _result);
return;
case 13:
state = 4;
_loaded = (Boolean) result[0];
continue;
case 14:
state = 7;
// The step is always 1, so this test reduces to _i <= limit7.
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) state = 6;
continue;
case 15:
state = 14;
_i = _i + 0 + step7;
continue;
default:
continue;
}
}
}
}
// Values for the first selector: prepares the second one for the chosen kind of recipient
public static class ResumableSub_valorsC1 extends BA.ResumableSub {
/**
 * A negative index skips all work and returns True. Otherwise the sub resets the dependent
 * selectors and fills _choices for the chosen kind.
 */
public ResumableSub_valorsC1(jgs.meduxaafa.missatges parent,int _index) {
this.parent = parent;
this._index = _index;
}
int limit20;
int limit35;
int limit56;
int limit66;
int step20;
int step35;
int step56;
int step66;
int _i = 0;
boolean _retorno = false;
Map _m = null;
jgs.meduxaafa.missatges parent;
int _index;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_i = 0;
_retorno = true;
continue;
case 1:
state = 40;
if (_index >= 0) state = 3;
continue;
case 3:
state = 4;
// Stores the chosen label and level, hides the second and third selectors and clears all earlier
// send choices, so nothing from a previous kind is carried over.
missatges.mostCurrent._c1.setText(BA.ObjectToCharSequence(" " + BA.ObjectToString(missatges.mostCurrent._optionlabels.Get(_index))));
missatges._selectedlevel = _index;
missatges.mostCurrent._label2.setVisible(false);
missatges.mostCurrent._label3.setVisible(false);
missatges.mostCurrent._c2.setVisible(false);
missatges.mostCurrent._c3.setVisible(false);
missatges.mostCurrent._choices.Initialize();
missatges.mostCurrent._groupnames.Initialize();
missatges._enviar_tipus = 0;
missatges._enviar_activitat = 0;
missatges._enviar_grups = 0;
missatges._enviar_curs = 0;
missatges._enviar_destinatari = 0;
missatges._enviar_linia = "";
continue;
case 4:
state = 39;
// Index 0 offers "EE" activities, 1 offers "PR" activities, 2 offers courses, 3 offers students
// and 4 offers nothing. An index above 4 leaves the kind at 0 with both selectors hidden.
switch (_index) {
case 0:
state = 6;
break;
case 1:
state = 16;
break;
case 2:
state = 26;
break;
case 3:
state = 32;
break;
case 4:
state = 38;
break;
}
continue;
case 6:
state = 7;
continue;
case 7:
state = 14;
step20 = 1;
limit20 = missatges.mostCurrent._l_activitats.getSize() - 1;
_i = 0;
state = 41;
continue;
case 9:
state = 10;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._l_activitats.Get(_i));
continue;
case 10:
state = 13;
// Only activities whose ac_codi is exactly "EE" are offered. For example, of the codes EE, PR and
// EE, two descriptions are added.
if (_m.Get("ac_codi").equals("EE")) state = 12;
continue;
case 12:
state = 13;
missatges.mostCurrent._choices.Add(_m.Get("ac_descripcio"));
continue;
case 13:
state = 42;
continue;
case 14:
state = 39;
missatges.mostCurrent._label2.setVisible(true);
// Kinds 1 and 2 show both the activity selector and the group selector, with labels from the text
// table.
missatges.mostCurrent._label2.setText(BA.ObjectToCharSequence(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 60)));
missatges.mostCurrent._c2.setVisible(true);
missatges.mostCurrent._label3.setVisible(true);
missatges.mostCurrent._label3.setText(BA.ObjectToCharSequence(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 62)));
missatges.mostCurrent._c3.setVisible(true);
missatges._enviar_tipus = 1;
continue;
case 16:
state = 17;
continue;
case 17:
state = 24;
step35 = 1;
limit35 = missatges.mostCurrent._l_activitats.getSize() - 1;
_i = 0;
state = 43;
continue;
case 19:
state = 20;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._l_activitats.Get(_i));
continue;
case 20:
state = 23;
// The same filter as index 0, keeping only code "PR".
if (_m.Get("ac_codi").equals("PR")) state = 22;
continue;
case 22:
state = 23;
missatges.mostCurrent._choices.Add(_m.Get("ac_descripcio"));
continue;
case 23:
state = 44;
continue;
case 24:
state = 39;
missatges.mostCurrent._label2.setVisible(true);
missatges.mostCurrent._label2.setText(BA.ObjectToCharSequence(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 61)));
missatges.mostCurrent._c2.setVisible(true);
missatges.mostCurrent._label3.setVisible(true);
missatges.mostCurrent._label3.setText(BA.ObjectToCharSequence(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 62)));
missatges.mostCurrent._c3.setVisible(true);
missatges._enviar_tipus = 2;
continue;
// Courses show c2 and c3. c3 will offer the line letters, because valorsC2 and the c3 handler
// treat level 2 as course plus line.
case 26:
state = 27;
missatges.mostCurrent._label2.setVisible(true);
missatges.mostCurrent._label2.setText(BA.ObjectToCharSequence(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 63)));
missatges.mostCurrent._c2.setVisible(true);
missatges.mostCurrent._label3.setVisible(true);
missatges.mostCurrent._label3.setText(BA.ObjectToCharSequence(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 65)));
missatges.mostCurrent._c3.setVisible(true);
continue;
case 27:
state = 30;
step56 = 1;
limit56 = missatges.mostCurrent._l_cursos.getSize() - 1;
_i = 0;
state = 45;
continue;
case 29:
state = 46;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._l_cursos.Get(_i));
// Every course name is added in list order, so the c2 index matches _l_cursos.
missatges.mostCurrent._choices.Add(_m.Get("c_curs"));
continue;
case 30:
state = 39;
missatges._enviar_tipus = 3;
continue;
// Students show only c2. c3 stays hidden, because recipients of this kind need no group or line.
case 32:
state = 33;
missatges.mostCurrent._label2.setVisible(true);
missatges.mostCurrent._label2.setText(BA.ObjectToCharSequence(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 64)));
missatges.mostCurrent._c2.setVisible(true);
continue;
case 33:
state = 36;
step66 = 1;
limit66 = missatges.mostCurrent._studentnames.getSize() - 1;
_i = 0;
state = 47;
continue;
case 35:
state = 48;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._studentnames.Get(_i));
missatges.mostCurrent._choices.Add(_m.Get("a_nom"));
continue;
case 36:
state = 39;
missatges._enviar_tipus = 4;
continue;
case 38:
state = 39;
// The last option shows no second selector. Kind 5 makes the send button use the school-wide "E"
// topic.
missatges._enviar_tipus = 5;
continue;
case 39:
state = 40;
continue;
case 40:
state = -1;
Common.ReturnFromResumableSub(this, _retorno);
return;
case 41:
state = 14;
// Each of these loop tests reduces to _i <= limit with a step of 1.
if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) state = 9;
continue;
case 42:
state = 41;
_i = _i + 0 + step20;
continue;
case 43:
state = 24;
if ((step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35)) state = 19;
continue;
case 44:
state = 43;
_i = _i + 0 + step35;
continue;
case 45:
state = 30;
if ((step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56)) state = 29;
continue;
case 46:
state = 45;
_i = _i + 0 + step56;
continue;
case 47:
state = 36;
if ((step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66)) state = 35;
continue;
case 48:
state = 47;
_i = _i + 0 + step66;
continue;
default:
continue;
}
}
}
}
// Sends the notification twice, to the Android topic and then to the iOS topic
public static class ResumableSub_Pusha extends BA.ResumableSub {
/**
 * The Android and iOS requests share the title and body but build separate JSON payloads, and the
 * requests run one after another.
 */
public ResumableSub_Pusha(jgs.meduxaafa.missatges parent,String _topic,String _body) {
this.parent = parent;
this._topic = _topic;
this._body = _body;
}
jgs.meduxaafa.missatges parent;
String _topic;
String _body;
String _title = "";
httpjob _job = null;
String _topicandroid = "";
Map _m = null;
Map _data = null;
JSONParser.JSONGenerator _jg = null;
String _topicios = "";
Map _iosalert = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
{
state = 1;
// The notification title comes from text entry 20 of _quisom, and both payloads reuse it.
_title = missatges.mostCurrent._textes._quisom(missatges.mostCurrent.activityBA, 20);
_job = new httpjob();
_job._initialize(missatges.processBA, "fcm", missatges.getObject());
// The Android topic is "and_" plus the given topic. For example, "G12" is sent to
// "/topics/and_G12".
_topicandroid = "and_" + _topic;
_m = new Map();
_m = Common.createMap(new Object[]{"to", "/topics/" + Common.SmartStringFormatter("", _topicandroid)});
_data = new Map();
// The Android message carries only a data block with the title and body.
_data = Common.createMap(new Object[]{"title", _title, "body", _body});
_m.Put("data", _data.getObject());
_jg = new JSONParser.JSONGenerator();
_jg.Initialize(_m);
// Posts the JSON to the FCM send endpoint. The content type and the Authorization header are then
// set on the request that _poststring prepared.
_job._poststring("https://fcm.googleapis.com/fcm/send", _jg.ToString());
_job._getrequest().SetContentType("application/json;charset=UTF-8");
OkHttpClientWrapper.OkHttpRequest request = _job._getrequest();
// The Authorization header takes the server key stored in starter._c_key.
request.SetHeader("Authorization", "key=" + missatges.mostCurrent._starter._c_key);
Common.WaitFor("jobdone", missatges.processBA, this, _job);
state = 13;
return;
}
case 1:
state = 6;
// Shows text 69 on success or "Error" on failure for the first request.
if (_job._success) {
state = 3;
} else {
state = 5;
}
continue;
case 3:
state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence(missatges.mostCurrent._textes._gettext(missatges.mostCurrent.activityBA, 69)), true);
continue;
case 5:
state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"), true);
continue;
case 6:
state = 7;
_job._release();
// Releases the first job and waits 200 ms before the iOS request is built.
Common.Sleep(missatges.mostCurrent.activityBA, this, 200);
state = 14;
return;
case 7:
state = 12;
// Reports the outcome of the second request the same way as the first.
if (_job._success) {
state = 9;
} else {
state = 11;
}
continue;
case 9:
state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence(missatges.mostCurrent._textes._gettext(missatges.mostCurrent.activityBA, 69)), true);
continue;
case 11:
state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"), true);
continue;
case 12:
state = -1;
// Releases the second job, and state -1 then ends the loop without returning a value.
_job._release();
continue;
case 13:
state = 1;
_job = (httpjob) result[0];
continue;
case 14:
{
state = 7;
_job = new httpjob();
_job._initialize(missatges.processBA, "fcm", missatges.getObject());
// The iOS topic uses the "ios_" prefix on the same base topic.
_topicios = "ios_" + _topic;
_m = new Map();
_m = Common.createMap(new Object[]{"to", "/topics/" + Common.SmartStringFormatter("", _topicios)});
_data = new Map();
_data = Common.createMap(new Object[]{"title", _title, "body", _body});
_iosalert = new Map();
// iOS gets a notification block with the default sound and priority 10, plus the same data block
// as Android.
_iosalert = Common.createMap(new Object[]{"title", _title, "body", _body, "sound", "default"});
_m.Put("notification", _iosalert.getObject());
_m.Put("priority", 10);
_m.Put("data", _data.getObject());
_jg = new JSONParser.JSONGenerator();
_jg.Initialize(_m);
_job._poststring("https://fcm.googleapis.com/fcm/send", _jg.ToString());
_job._getrequest().SetContentType("application/json;charset=UTF-8");
OkHttpClientWrapper.OkHttpRequest request = _job._getrequest();
request.SetHeader("Authorization", "key=" + missatges.mostCurrent._starter._c_key);
Common.WaitFor("jobdone", missatges.processBA, this, _job);
state = 15;
return;
}
case 15:
state = 7;
_job = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Fetches the groups of one activity. It also sets _enviar_activitat when an activity description
 * equals _extra. The result is always True, and a failed request leaves _groupslist empty.
 */
public static class ResumableSub_CargaGrups extends BA.ResumableSub {
public ResumableSub_CargaGrups(jgs.meduxaafa.missatges parent,String _extra,int _tipus) {
this.parent = parent;
this._extra = _extra;
this._tipus = _tipus;
}
int limit13;
int step13;
boolean _result = false;
httpjob _job = null;
Map _valors = null;
int _i = 0;
Map _m = null;
String _par0 = "";
String _par6 = "";
String _res = "";
JSONParser _parser = null;
jgs.meduxaafa.missatges parent;
String _extra;
int _tipus;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_result = true;
// Emptied first, so a failed request leaves no stale groups behind.
missatges.mostCurrent._groupslist.Initialize();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
// Form fields sent to the server: ida names the request, and p1 is the school number from starter.
_valors.Put("ida", "grups");
_valors.Put("p1", missatges.mostCurrent._starter._c_nescola);
continue;
case 1:
state = 6;
// Kind 1 sends code "EE", and any other kind sends "PR". For example, kind 2 sends "PR".
if (_tipus == 1) {
state = 3;
} else {
state = 5;
}
continue;
case 3:
state = 6;
_valors.Put("p2", "EE");
continue;
case 5:
state = 6;
_valors.Put("p2", "PR");
continue;
case 6:
state = 13;
step13 = 1;
limit13 = missatges.mostCurrent._l_activitats.getSize() - 1;
_i = 0;
state = 18;
continue;
case 8:
state = 9;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._l_activitats.Get(_i));
continue;
case 9:
state = 12;
// Matches by description text, so the first activity whose ac_descripcio equals _extra wins. With
// no match, p3 is not sent and _enviar_activitat keeps its earlier value.
if (_m.Get("ac_descripcio").equals(_extra)) state = 11;
continue;
case 11:
state = 12;
_valors.Put("p3", _m.Get("idactivitats"));
missatges._enviar_activitat = (int) BA.ObjectToNumber(_m.Get("idactivitats"));
// leave the loop once the activity is found
state = 13;
continue;
case 12:
state = 19;
continue;
case 13:
state = 14;
// Every request adds px and py from starter, a random string from funcions as p0 and, as p6, a
// code computed from it.
_valors.Put("p4", "");
_valors.Put("p5", "");
_valors.Put("px", missatges.mostCurrent._starter._c_reg);
_valors.Put("py", missatges.mostCurrent._starter._c_ses);
_par0 = missatges.mostCurrent._funcions._randomalphanumeric(missatges.mostCurrent.activityBA, 0);
_par6 = missatges.mostCurrent._funcions._computelengthcode(missatges.mostCurrent.activityBA, _par0);
_valors.Put("p0", _par0);
_valors.Put("p6", _par6);
_job._initialize(missatges.processBA, "grups", missatges.getObject());
// Multipart post to the URL held in starter._c_dbf, with no files attached.
_job._postmultipart(missatges.mostCurrent._starter._c_dbf, _valors, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", missatges.processBA, this, _job);
state = 20;
return;
case 14:
state = 17;
if (_job._success) state = 16;
continue;
case 16:
state = 17;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
// On success the parsed JSON array replaces the list object. On failure the emptied list stays.
missatges.mostCurrent._groupslist = _parser.NextArray();
continue;
case 17:
state = -1;
// The job is released on both paths before the result is returned.
_job._release();
Common.ReturnFromResumableSub(this, _result);
return;
case 18:
state = 13;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) state = 8;
continue;
case 19:
state = 18;
_i = _i + 0 + step13;
continue;
case 20:
state = 14;
_job = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Loads all courses of the school into _l_cursos. It returns True whether or not the request
 * succeeds, and on failure the list stays empty.
 */
public static class ResumableSub_CargaCursos extends BA.ResumableSub {
public ResumableSub_CargaCursos(jgs.meduxaafa.missatges parent) {
this.parent = parent;
}
jgs.meduxaafa.missatges parent;
boolean _result = false;
httpjob _job = null;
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
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_result = true;
missatges.mostCurrent._l_cursos.Initialize();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put("ida", "cursos");
_valors.Put("p1", missatges.mostCurrent._starter._c_nescola);
// Fields p2 to p5 are sent empty for this request.
_valors.Put("p2", "");
_valors.Put("p3", "");
_valors.Put("p4", "");
_valors.Put("p5", "");
_valors.Put("px", missatges.mostCurrent._starter._c_reg);
_valors.Put("py", missatges.mostCurrent._starter._c_ses);
_par0 = missatges.mostCurrent._funcions._randomalphanumeric(missatges.mostCurrent.activityBA, 0);
_par6 = missatges.mostCurrent._funcions._computelengthcode(missatges.mostCurrent.activityBA, _par0);
_valors.Put("p0", _par0);
_valors.Put("p6", _par6);
_job._initialize(missatges.processBA, "cursos", missatges.getObject());
_job._postmultipart(missatges.mostCurrent._starter._c_dbf, _valors, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", missatges.processBA, this, _job);
state = 5;
return;
case 1:
state = 4;
if (_job._success) state = 3;
continue;
case 3:
state = 4;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
// Replaces the course list with the parsed array only when the job succeeded.
missatges.mostCurrent._l_cursos = _parser.NextArray();
continue;
case 4:
state = -1;
_job._release();
Common.ReturnFromResumableSub(this, _result);
return;
case 5:
state = 1;
_job = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Loads students into _studentnames with the same request pattern. The result is always True, and
 * the list is empty on failure.
 */
public static class ResumableSub_CargaAlumnes extends BA.ResumableSub {
public ResumableSub_CargaAlumnes(jgs.meduxaafa.missatges parent) {
this.parent = parent;
}
jgs.meduxaafa.missatges parent;
boolean _result = false;
httpjob _job = null;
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
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_result = true;
missatges.mostCurrent._studentnames.Initialize();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put("ida", "alumnes");
// Unlike the other loaders, this request puts the school number in p2, with p1 set to "1", p3 set
// to "0" and the sort text "a_nom asc" in p5.
_valors.Put("p1", "1");
_valors.Put("p2", missatges.mostCurrent._starter._c_nescola);
_valors.Put("p3", "0");
_valors.Put("p4", "");
_valors.Put("p5", "a_nom asc");
_valors.Put("px", missatges.mostCurrent._starter._c_reg);
_valors.Put("py", missatges.mostCurrent._starter._c_ses);
_par0 = missatges.mostCurrent._funcions._randomalphanumeric(missatges.mostCurrent.activityBA, 0);
_par6 = missatges.mostCurrent._funcions._computelengthcode(missatges.mostCurrent.activityBA, _par0);
_valors.Put("p0", _par0);
_valors.Put("p6", _par6);
_job._initialize(missatges.processBA, "alumnes", missatges.getObject());
_job._postmultipart(missatges.mostCurrent._starter._c_dbf, _valors, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", missatges.processBA, this, _job);
state = 5;
return;
case 1:
state = 4;
if (_job._success) state = 3;
continue;
case 3:
state = 4;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
missatges.mostCurrent._studentnames = _parser.NextArray();
continue;
case 4:
state = -1;
_job._release();
Common.ReturnFromResumableSub(this, _result);
return;
case 5:
state = 1;
_job = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Loads the activity list that valorsC1 filters by code and CargaGrups searches by description.
 * The result is always True.
 */
public static class ResumableSub_CargaActivitats extends BA.ResumableSub {
public ResumableSub_CargaActivitats(jgs.meduxaafa.missatges parent) {
this.parent = parent;
}
jgs.meduxaafa.missatges parent;
boolean _result = false;
httpjob _job = null;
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
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_result = true;
missatges.mostCurrent._l_activitats.Initialize();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put("ida", "activitats");
_valors.Put("p1", missatges.mostCurrent._starter._c_nescola);
// This request sends no p2 field.
_valors.Put("p3", "");
_valors.Put("p4", "");
_valors.Put("p5", "");
_valors.Put("px", missatges.mostCurrent._starter._c_reg);
_valors.Put("py", missatges.mostCurrent._starter._c_ses);
_par0 = missatges.mostCurrent._funcions._randomalphanumeric(missatges.mostCurrent.activityBA, 0);
_par6 = missatges.mostCurrent._funcions._computelengthcode(missatges.mostCurrent.activityBA, _par0);
_valors.Put("p0", _par0);
_valors.Put("p6", _par6);
_job._initialize(missatges.processBA, "act", missatges.getObject());
_job._postmultipart(missatges.mostCurrent._starter._c_dbf, _valors, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", missatges.processBA, this, _job);
state = 5;
return;
case 1:
state = 4;
if (_job._success) state = 3;
continue;
case 3:
state = 4;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
missatges.mostCurrent._l_activitats = _parser.NextArray();
continue;
case 4:
state = -1;
_job._release();
Common.ReturnFromResumableSub(this, _result);
return;
case 5:
state = 1;
_job = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
public static class ResumableSub_c3_Click extends BA.ResumableSub {
/**
 * Clears the group and line choice, then offers group names for levels 0 and 1 or line letters for
 * level 2. A cancel stops the sub without changing anything else.
 */
public ResumableSub_c3_Click(jgs.meduxaafa.missatges parent) {
this.parent = parent;
}
int _index = 0;
Map _m = null;
jgs.meduxaafa.missatges parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
missatges.mostCurrent._c3.setText(BA.ObjectToCharSequence(""));
missatges._enviar_linia = "";
missatges._enviar_grups = 0;
continue;
case 1:
state = 10;
// Levels below 2 use group names. Every other level uses the line letters, although c3 is only
// visible for levels 0 to 2.
if (missatges._selectedlevel < 2) {
state = 3;
} else {
state = 9;
}
continue;
case 3:
state = 4;
continue;
case 4:
state = 7;
// With no groups loaded, the handler returns before any dialog is shown.
if (missatges.mostCurrent._groupnames.getSize() == 0) state = 6;
continue;
case 6:
state = 7;
return;
case 7:
state = 10;
// The list dialog has no preselected item (-1) and can be cancelled. Its answer arrives as the
// inputlist_result event.
Common.InputListAsync(missatges.mostCurrent._groupnames, BA.ObjectToCharSequence(""), -1, missatges.processBA, true);
continue;
case 9:
state = 10;
Common.InputListAsync(missatges.mostCurrent._lineslist, BA.ObjectToCharSequence(""), -1, missatges.processBA, true);
continue;
case 10:
state = 11;
Common.WaitFor("inputlist_result", missatges.processBA, this, null);
state = 28;
return;
case 11:
state = 14;
// Cancel ends the handler with c3 and its values already cleared.
if (_index == DialogResponse.CANCEL) state = 13;
continue;
case 13:
state = 14;
return;
case 14:
state = 27;
if (_index >= 0) state = 16;
continue;
case 16:
state = 17;
continue;
case 17:
state = 26;
// A group index sets the group id, and a line index sets the line letter. Levels 3 and 4 store
// nothing.
if (missatges._selectedlevel < 2) {
state = 19;
continue;
}
if (missatges._selectedlevel == 2) state = 25;
continue;
case 19:
state = 20;
missatges.mostCurrent._c3.setText(BA.ObjectToCharSequence(" " + BA.ObjectToString(missatges.mostCurrent._groupnames.Get(_index))));
continue;
case 20:
state = 23;
if (_index >= 0) state = 22;
continue;
case 22:
state = 23;
_m = new Map();
// The same index points into _groupslist, because _groupnames was built from it in order.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) missatges.mostCurrent._groupslist.Get(_index));
missatges._enviar_grups = (int) BA.ObjectToNumber(_m.Get("idgrups"));
continue;
case 23:
state = 26;
continue;
case 25:
state = 26;
missatges.mostCurrent._c3.setText(BA.ObjectToCharSequence(" " + BA.ObjectToString(missatges.mostCurrent._lineslist.Get(_index))));
// Trims the leading space added to the label. For example, " B" gives "B".
missatges._enviar_linia = missatges.mostCurrent._c3.getText().trim();
continue;
case 26:
state = 27;
continue;
case 27:
state = -1;
continue;
case 28:
state = 11;
_index = (Integer) result[0];
continue;
default:
continue;
}
}
}
}
public static class ResumableSub_c2_Click extends BA.ResumableSub {
/**
 * Offers _choices and passes the picked index and text to valorsC2. With no choices it returns at
 * once and leaves every value as it was.
 */
public ResumableSub_c2_Click(jgs.meduxaafa.missatges parent) {
this.parent = parent;
}
int _index = 0;
String _text = "";
boolean _loaded = false;
jgs.meduxaafa.missatges parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
continue;
case 1:
state = 4;
if (missatges.mostCurrent._choices.getSize() == 0) state = 3;
continue;
case 3:
state = 4;
return;
case 4:
state = 5;
// Clears everything that depends on the second choice before the dialog opens, so a cancel leaves
// these values empty.
missatges.mostCurrent._c2.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._c3.setText(BA.ObjectToCharSequence(""));
missatges._enviar_grups = 0;
missatges._enviar_linia = "";
missatges._enviar_curs = 0;
missatges._enviar_destinatari = 0;
Common.InputListAsync(missatges.mostCurrent._choices, BA.ObjectToCharSequence(""), -1, missatges.processBA, true);
Common.WaitFor("inputlist_result", missatges.processBA, this, null);
state = 12;
return;
case 5:
state = 8;
if (_index == DialogResponse.CANCEL) state = 7;
continue;
case 7:
state = 8;
return;
case 8:
state = 11;
if (_index >= 0) state = 10;
continue;
case 10:
state = 11;
_text = BA.ObjectToString(missatges.mostCurrent._choices.Get(_index));
Common.WaitFor("complete", missatges.processBA, this, missatges._loadsubvalues(_index, _text));
state = 13;
return;
case 11:
state = -1;
continue;
case 12:
state = 5;
_index = (Integer) result[0];
continue;
case 13:
state = 11;
_loaded = (Boolean) result[0];
continue;
default:
continue;
}
}
}
}
public static class ResumableSub_c1_Click extends BA.ResumableSub {
/**
 * Offers the five kinds with a title from text 105. A pick runs valorsC1, and a cancel stops the
 * sub after all three labels have been cleared.
 */
public ResumableSub_c1_Click(jgs.meduxaafa.missatges parent) {
this.parent = parent;
}
int _index = 0;
boolean _loaded = false;
jgs.meduxaafa.missatges parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
missatges.mostCurrent._c1.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._c2.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._c3.setText(BA.ObjectToCharSequence(""));
Common.InputListAsync(missatges.mostCurrent._optionlabels, BA.ObjectToCharSequence(missatges.mostCurrent._textes._gettext(missatges.mostCurrent.activityBA, 105)), -1, missatges.processBA, true);
Common.WaitFor("inputlist_result", missatges.processBA, this, null);
state = 8;
return;
case 1:
state = 4;
if (_index == DialogResponse.CANCEL) state = 3;
continue;
case 3:
state = 4;
return;
case 4:
state = 7;
if (_index >= 0) state = 6;
continue;
case 6:
state = 7;
Common.WaitFor("complete", missatges.processBA, this, missatges._loadoptionvalues(_index));
state = 9;
return;
case 7:
state = -1;
continue;
case 8:
state = 1;
_index = (Integer) result[0];
continue;
case 9:
state = 7;
_loaded = (Boolean) result[0];
continue;
default:
continue;
}
}
}
}
// Saves the notification on the server and, if the checkbox is ticked, also pushes it
public static class ResumableSub_ButtonP_Click extends BA.ResumableSub {
/**
 * Validates the inputs, optionally fires the push, then posts the notification to the server. The
 * form is cleared only when that request succeeds.
 */
public ResumableSub_ButtonP_Click(jgs.meduxaafa.missatges parent) {
this.parent = parent;
}
String _missatge = "";
String _missatgecurt = "";
String _link = "";
String _textc1 = "";
String _textc2 = "";
httpjob _job = null;
Map _valors = null;
int _push = 0;
String _topic = "";
String _par0 = "";
String _par6 = "";
jgs.meduxaafa.missatges parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
// Single quotes are removed from both texts by funcions before they are checked or sent.
_missatge = missatges.mostCurrent._funcions._removesinglequotes(missatges.mostCurrent.activityBA, missatges.mostCurrent._edittextp.getText());
_missatgecurt = missatges.mostCurrent._funcions._removesinglequotes(missatges.mostCurrent.activityBA, missatges.mostCurrent._edittextp2.getText());
continue;
case 1:
state = 4;
// An empty main message ends the handler without saving or pushing anything.
if (_missatge.length() == 0) state = 3;
continue;
case 3:
state = 4;
return;
case 4:
state = 5;
_link = missatges.mostCurrent._edittext1.getText();
_textc1 = missatges.mostCurrent._c1.getText().trim();
_textc2 = missatges.mostCurrent._c2.getText().trim();
continue;
case 5:
state = 8;
// A visible but empty first or second selector also stops the send. The third selector is not
// checked.
if (_textc1.length() == 0 && missatges.mostCurrent._c1.getVisible()) state = 7;
continue;
case 7:
state = 8;
return;
case 8:
state = 11;
if (_textc2.length() == 0 && missatges.mostCurrent._c2.getVisible()) state = 10;
continue;
case 10:
state = 11;
return;
case 11:
state = 53;
if (_missatge.length() > 0) state = 13;
continue;
case 13:
state = 14;
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
// p2 carries the full message, p3 the user number from starter, p4 the kind, pa the link text and
// pb the line letter.
_valors.Put("ida", "novanotif");
_valors.Put("p1", missatges.mostCurrent._starter._c_nescola);
_valors.Put("p2", _missatge);
_valors.Put("p3", missatges.mostCurrent._starter._c_nuser);
_valors.Put("p4", missatges._enviar_tipus);
_valors.Put("pa", _link);
_valors.Put("pb", missatges._enviar_linia);
_push = 0;
continue;
case 14:
state = 48;
if (missatges.mostCurrent._checkbox1.getChecked()) {
state = 16;
} else {
state = 47;
}
continue;
case 16:
state = 17;
_push = 1;
_topic = "";
continue;
case 17:
state = 40;
// The push topic depends on the kind. Kind 0 or an unknown kind keeps the empty topic.
switch (missatges._enviar_tipus) {
case 1:
state = 19;
break;
case 2:
state = 27;
break;
case 3:
state = 35;
break;
case 4:
state = 37;
break;
case 5:
state = 39;
break;
}
continue;
case 19:
state = 20;
continue;
case 20:
state = 25;
// Kinds 1 and 2 prefer the group. For example, group 12 gives "G12", and with no group, activity 4
// gives "A4". With neither, the topic stays empty.
if (missatges._enviar_grups > 0) {
state = 22;
continue;
}
if (missatges._enviar_activitat > 0) state = 24;
continue;
case 22:
state = 25;
_topic = "G" + BA.NumberToString(missatges._enviar_grups);
continue;
case 24:
state = 25;
_topic = "A" + BA.NumberToString(missatges._enviar_activitat);
continue;
case 25:
state = 40;
continue;
case 27:
state = 28;
continue;
case 28:
state = 33;
if (missatges._enviar_grups > 0) {
state = 30;
continue;
}
if (missatges._enviar_activitat > 0) state = 32;
continue;
case 30:
state = 33;
_topic = "G" + BA.NumberToString(missatges._enviar_grups);
continue;
case 32:
state = 33;
_topic = "A" + BA.NumberToString(missatges._enviar_activitat);
continue;
case 33:
state = 40;
continue;
case 35:
state = 40;
// Course topics append the line letter. For example, course 7 with line "B" gives "C7B", and with
// no line they give "C7".
_topic = "C" + BA.NumberToString(missatges._enviar_curs) + missatges._enviar_linia;
continue;
case 37:
state = 40;
_topic = "I" + BA.NumberToString(missatges._enviar_destinatari);
continue;
case 39:
state = 40;
_topic = "E" + BA.NumberToString(missatges.mostCurrent._starter._c_nescola);
continue;
case 40:
state = 45;
// The push uses the short message when one was written and the full message otherwise.
if (_missatgecurt.length() > 0) {
state = 42;
} else {
state = 44;
}
continue;
case 42:
state = 45;
// The push starts without waiting, so it runs while the save request below is built and sent.
missatges._pusha(_topic, _missatgecurt);
continue;
case 44:
state = 45;
missatges._pusha(_topic, _missatge);
continue;
case 45:
state = 48;
continue;
case 47:
state = 48;
_push = 0;
continue;
case 48:
state = 49;
// p5 joins activity, group, course, recipient and push flag with commas. For example, activity 4,
// group 12 with push ticked gives "4,12,0,0,1".
_valors.Put("p5", BA.NumberToString(missatges._enviar_activitat) + "," + BA.NumberToString(missatges._enviar_grups) + "," + BA.NumberToString(missatges._enviar_curs) + "," + BA.NumberToString(missatges._enviar_destinatari) + "," + BA.NumberToString(_push));
_valors.Put("px", missatges.mostCurrent._starter._c_reg);
_valors.Put("py", missatges.mostCurrent._starter._c_ses);
_par0 = missatges.mostCurrent._funcions._randomalphanumeric(missatges.mostCurrent.activityBA, 0);
_par6 = missatges.mostCurrent._funcions._computelengthcode(missatges.mostCurrent.activityBA, _par0);
_valors.Put("p0", _par0);
_valors.Put("p6", _par6);
_job._initialize(missatges.processBA, "grups", missatges.getObject());
_job._postmultipart(missatges.mostCurrent._starter._c_dbf, _valors, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", missatges.processBA, this, _job);
state = 57;
return;
case 49:
state = 52;
if (_job._success) state = 51;
continue;
case 51:
state = 52;
// On success every input and selector label is emptied. On failure everything stays as it was.
missatges.mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._edittextp.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._edittextp2.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._c1.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._c2.setText(BA.ObjectToCharSequence(""));
missatges.mostCurrent._c3.setText(BA.ObjectToCharSequence(""));
continue;
case 52:
state = 53;
_job._release();
continue;
case 53:
state = 56;
if (missatges.mostCurrent._starter._openedfromlist > 0) state = 55;
continue;
case 55:
state = 56;
continue;
case 56:
state = -1;
continue;
case 57:
state = 49;
_job = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
/**
 * Builds the options and line letters, rescales the text sizes, loads students, activities and
 * courses in that order, and preselects values when the screen was opened from a list.
 */
public ResumableSub_Activity_Create(jgs.meduxaafa.missatges parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
int limit12;
int step12;
int _i = 0;
boolean _loaded = false;
jgs.meduxaafa.missatges parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
_i = 0;
// Loads the "missatges" layout, which binds the views to the fields of the current instance.
missatges.mostCurrent._activity.LoadLayout("missatges", missatges.mostCurrent.activityBA);
missatges.mostCurrent._optionlabels.Initialize();
missatges.mostCurrent._choices.Initialize();
missatges.mostCurrent._groupnames.Initialize();
missatges.mostCurrent._lineslist.Initialize();
// The five option labels are added in order, because that order defines indexes 0 to 4 in
// valorsC1.
missatges.mostCurrent._optionlabels.Add(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 50));
missatges.mostCurrent._optionlabels.Add(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 51));
missatges.mostCurrent._optionlabels.Add(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 52));
missatges.mostCurrent._optionlabels.Add(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 53));
missatges.mostCurrent._optionlabels.Add(missatges.mostCurrent._textes._getlabel(missatges.mostCurrent.activityBA, 54));
continue;
case 1:
state = 4;
step12 = 1;
// Runs from 1 to starter._c_linies inclusive. For example, a value of 3 adds "A", "B" and "C", and
// a value of 0 adds no letters.
limit12 = missatges.mostCurrent._starter._c_linies;
_i = 1;
state = 22;
continue;
case 3:
state = 23;
// one letter per line: A, B, C...
missatges.mostCurrent._lineslist.Add(Common.Chr(_i + 64));
continue;
case 4:
state = 5;
missatges._enviar_tipus = 0;
missatges._enviar_activitat = 0;
missatges._enviar_grups = 0;
missatges._enviar_curs = 0;
missatges._enviar_destinatari = 0;
missatges._enviar_linia = "";
// Divides each text size by starter._userfontscale. For example, 18 with a scale of 1.5 becomes
// 12. The two message fields and the checkbox are not rescaled.
missatges.mostCurrent._label1.setTextSize((float) (missatges.mostCurrent._label1.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._label2.setTextSize((float) (missatges.mostCurrent._label2.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._label3.setTextSize((float) (missatges.mostCurrent._label3.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._labelp.setTextSize((float) (missatges.mostCurrent._labelp.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._c1.setTextSize((float) (missatges.mostCurrent._c1.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._c2.setTextSize((float) (missatges.mostCurrent._c2.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._c3.setTextSize((float) (missatges.mostCurrent._c3.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._edittext1.setTextSize((float) (missatges.mostCurrent._edittext1.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
missatges.mostCurrent._buttonp.setTextSize((float) (missatges.mostCurrent._buttonp.getTextSize()/(double)missatges.mostCurrent._starter._userfontscale));
continue;
case 5:
state = 8;
// When opened from a list, the first two selectors are disabled so the preselected recipient
// cannot be changed.
if (missatges.mostCurrent._starter._openedfromlist > 0) state = 7;
continue;
case 7:
state = 8;
missatges.mostCurrent._c1.setEnabled(false);
missatges.mostCurrent._c2.setEnabled(false);
continue;
case 8:
state = 11;
if (_firsttime) state = 10;
continue;
case 10:
state = 11;
missatges._savedmessage = "";
missatges._savedshortmessage = "";
continue;
case 11:
state = 12;
// The three loads run one after another. Students finish before activities start, and activities
// before courses, because the later steps read all three lists.
Common.WaitFor("complete", missatges.processBA, this, missatges._cargaalumnes());
state = 24;
return;
case 12:
state = 21;
if (missatges.mostCurrent._starter._openedfromlist > 0) state = 14;
continue;
case 14:
state = 15;
continue;
case 15:
state = 20;
// switchObjectToInt maps _llistat_quin 2 to case 0 and 3 to case 1, which preselect option 0 or
// option 1. Any other value skips the preselection but still reaches the sub-value step.
switch (BA.switchObjectToInt(missatges.mostCurrent._starter._llistat_quin, 2, 3)) {
case 0:
state = 17;
break;
case 1:
state = 19;
break;
}
continue;
case 17:
state = 20;
Common.WaitFor("complete", missatges.processBA, this, missatges._loadoptionvalues(0));
state = 27;
return;
case 19:
state = 20;
Common.WaitFor("complete", missatges.processBA, this, missatges._loadoptionvalues(1));
state = 28;
return;
case 20:
state = 21;
// Passes index 0 with the activity name from starter. At level 0 or 1, valorsC2 uses this name to
// fetch that activity's groups and set _enviar_activitat.
Common.WaitFor("complete", missatges.processBA, this, missatges._loadsubvalues(0, missatges.mostCurrent._starter._llistat_nomactivitat));
state = 29;
return;
case 21:
state = -1;
continue;
case 22:
state = 4;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) state = 3;
continue;
case 23:
state = 22;
_i = _i + 0 + step12;
continue;
case 24:
state = 12;
_loaded = (Boolean) result[0];
Common.WaitFor("complete", missatges.processBA, this, missatges._cargaactivitats());
state = 25;
return;
case 25:
state = 12;
_loaded = (Boolean) result[0];
Common.WaitFor("complete", missatges.processBA, this, missatges._cargacursos());
state = 26;
return;
case 26:
state = 12;
_loaded = (Boolean) result[0];
continue;
case 27:
state = 20;
_loaded = (Boolean) result[0];
continue;
case 28:
state = 20;
_loaded = (Boolean) result[0];
continue;
case 29:
state = 21;
_loaded = (Boolean) result[0];
continue;
default:
continue;
}
}
}
}
}

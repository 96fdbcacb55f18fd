/*
 * Lets the user pick a campaign and a student, enrol the student in the campaign's activity types
 * and cancel existing enrolments. Each server call posts a multipart form with an "ida" action to
 * starter._c_dbf through an httpjob, then parses the JSON array it gets back into one of the
 * static Lists that all handlers share. _campanya_selected and _alumne_selected hold the current
 * choice, and the _t_ fields carry a pending enrolment from the list click to the code that posts
 * it. Asynchronous handlers are resumable state machines: WaitFor registers the sub and returns,
 * and later the framework calls resume with the event's arguments. The lifecycle overrides forward
 * to the BA runtime, which raises activity_create and activity_resume only after the first layout
 * pass.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class preinscripcions extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and checked by the delayed runnables so they do nothing for a
	 * replaced instance.
	 */
	public static preinscripcions mostCurrent;
	/**
	 * Shared by all instances: false from onCreate until WaitForLayout has seen a non-zero width,
	 * so the create sequence runs once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed as the
	 * first-time flag, so the campaign and student loads run only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances; its subs,
	 * hooks and events outlive any single activity object.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance paused without finishing, so the next onCreate can finish it
     * and leave only one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause raises activity_pause but keeps mostCurrent and the paused flag unchanged.
     */
    public static boolean dontPause;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Activity types of the selected campaign, maps with idinscripcionstipus, it_descripcio, it_maxim,
 * it_preu and it_selectordies; filled by _carregadadescampanya and read by _refreshactivitylist
 * and the listview3 click.
 */
public static List _activitytypes = null;
/**
 * Student maps with idusuaris, a_nom, c_curs and a_linia, in server order; _studentnames is built
 * in the same order, so an index picked from the names selects the matching map here.
 */
public static List _students = null;
/**
 * Campaign maps with idcampanya and ca_descripcio, in the order shown by the campaign picker.
 */
public static List _campaigns = null;
/**
 * Enrolments of the selected student in the selected campaign, maps with idinscripcio, i_estat and
 * it_descripcio; the long-click handler searches it, so it must match what listview2 shows.
 */
public static List _enrolments = null;
/**
 * Per-type enrolment counts, maps with i_tipus and Numero; a type missing here counts as 0
 * enrolled.
 */
public static List _typecounts = null;
public static List _studentnames = null;
/**
 * Ids of the current campaign and student; 0 means none chosen, and several handlers do nothing
 * until the value is greater than 0.
 */
public static int _campanya_selected = 0;
public static int _alumne_selected = 0;
/**
 * Pending enrolment: activity type id, state (0, or 5 for the waiting list), day flags and
 * description; set by the listview3 click and read by _afegirinscripcio, possibly after the day
 * panel's Button1.
 */
public static int _t_value = 0;
public static int _t_estat = 0;
public static String _t_dies = "";
public static String _t_descripcio = "";
/**
 * View wrappers replaced in _globals; LoadLayout("preinscripcions") connects them to the views of
 * that layout.
 */
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldies = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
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
public jgs.meduxaafa.projectes _projectes = null;
public jgs.meduxaafa.quisom1 _quisom1 = null;
public jgs.meduxaafa.tapete _tapete = null;
public jgs.meduxaafa.veuautoritzacions _veuautoritzacions = null;
public jgs.meduxaafa.veuautosignades _veuautosignades = null;
public jgs.meduxaafa.veureassist _veureassist = null;
public jgs.meduxaafa.httputils2service _httputils2service = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.preinscripcions");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (preinscripcions).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the previous activity BA link; afterFirstLayout sets it to the new instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The view has no size yet, so creation continues in WaitForLayout once the layout has
		// been measured.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper also receives wl; the 5 ms poll is posted here only when the helper
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes its size and starts the create
	 * sequence once; a null mostCurrent, for example after a pause, stops the polling.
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
			// Pins the layout params to the measured pixel size, so later layout loading uses
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence on the UI thread: creates the activity BA, initialises globals,
	 * raises activity_create and then activity_resume. It returns early if another instance has
	 * become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.preinscripcions");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the runtime is first told about the activity and the wrapper is then
        // re-initialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.preinscripcions", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, reached through the main class, come first, and _globals after them, so
        // the view wrappers exist before activity_create loads the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (preinscripcions) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance become current; in that case this one does
		// not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (preinscripcions) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create arrive after the first onCreateOptionsMenu call,
        // so the menu is invalidated through reflection to rebuild it with them.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
		    try {
		        android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		    } catch (Exception e) {
		        e.printStackTrace();
		    } 
        }
    }
	/**
	 * Collects the items that AddMenuItem3 adds in activity_create; onCreateOptionsMenu turns them
	 * into real menu entries.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, called by reflection.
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the "<eventname>_click" event, with the item title as sender; it
	 * always reports the click as handled.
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
     * Class object passed to each httpjob as its event target, so jobdone arrives in this class.
     */
    public static Class<?> getObject() {
		return preinscripcions.class;
	}
    /**
     * Caches whether the key subs exist; each is looked up on the first key event and reused
     * afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {  
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key, while false finishes the
	 * activity on Back and lets any other key fall through to the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (preinscripcions) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (preinscripcions) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance paused without finishing is kept for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted to the handler, not raised here, so it runs after
        	// onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delayed activity_resume. It is dropped when the instance it was built for is no longer
     * current, and it checks again after clearing the paused flag.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			preinscripcions current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (preinscripcions) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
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

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Gives every shared list and selection a fresh empty value; each list is initialised by its
 * loader before it is filled.
 */
public static String _process_globals() throws Exception{
_activitytypes = new anywheresoftware.b4a.objects.collections.List();
_students = new anywheresoftware.b4a.objects.collections.List();
_campaigns = new anywheresoftware.b4a.objects.collections.List();
_enrolments = new anywheresoftware.b4a.objects.collections.List();
_typecounts = new anywheresoftware.b4a.objects.collections.List();
_studentnames = new anywheresoftware.b4a.objects.collections.List();
_campanya_selected = 0;
_alumne_selected = 0;
_t_value = 0;
_t_estat = 0;
_t_dies = "";
_t_descripcio = "";
return "";
}
/**
 * Fresh wrappers for the views of this instance; they stay unbound until LoadLayout runs in
 * activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview3 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._paneldies = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * parent is null, but mostCurrent is a static field, so parent.mostCurrent reaches the class
 * field.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Loads the layout and menu, runs the first-time loads and applies the label and list styling. The
 * first-time loads suspend this sub, so activity_resume can run before the styling has been
 * applied.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(jgs.meduxaafa.preinscripcions parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
jgs.meduxaafa.preinscripcions parent;
boolean _firsttime;
boolean _loaded = false;
anywheresoftware.b4a.objects.LabelWrapper _list3label = null;
anywheresoftware.b4a.objects.LabelWrapper _list3secondlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _list1label = null;
anywheresoftware.b4a.objects.LabelWrapper _list2label = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._activity.LoadLayout("preinscripcions",mostCurrent.activityBA);
// DateTime's format is process-wide, so every later date conversion in the app uses dd/MM/yyyy.
DateTime.setDateFormat("dd/MM/yyyy");
// Leaves the switch, and the while loop dispatches the new state; a return after WaitFor suspends
// the sub until the framework calls resume again.
if (true) break;

case 1:
this.state = 4;
// the "Nou" menu item is only offered with permission bit 16
if (anywheresoftware.b4a.keywords.Common.Bit.And(parent.mostCurrent._starter._c_drets,16)>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Nou"),"nou",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"persona2.png").getObject()),true);
 if (true) break;

case 4:
this.state = 5;
// Campanya is added for every user, and its icon is drawn in the action bar.
parent.mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Campanya"),"campanya",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"legal.png").getObject()),true);
if (true) break;

case 5:
this.state = 8;
// the loads run only on the first creation of the process; label resizing and list styling below
// run every time
if (_firsttime) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// Stays disabled until _carregadadescampanya enables it, so no student can be picked before
// campaign data is loaded.
parent.mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// campaigns are loaded before students and each load is awaited, so both lists are complete before
// the label sizes are adjusted; the returned flags are not checked
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregacampanyes());
this.state = 9;
return;
case 9:
this.state = 8;
// result[0] holds the value that the awaited sub passed to ReturnFromResumableSub.
_loaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregaalumnes());
this.state = 10;
return;
case 10:
this.state = 8;
_loaded = (Boolean) result[0];
 if (true) break;

case 8:
this.state = -1;
// Divides by the user font scale to cancel it; a size of 20 with a scale of 1.25 becomes 16.
parent.mostCurrent._label1.setTextSize((float) (parent.mostCurrent._label1.getTextSize()/(double)parent.mostCurrent._starter._userfontscale));
parent.mostCurrent._label2.setTextSize((float) (parent.mostCurrent._label2.getTextSize()/(double)parent.mostCurrent._starter._userfontscale));
parent.mostCurrent._label3.setTextSize((float) (parent.mostCurrent._label3.getTextSize()/(double)parent.mostCurrent._starter._userfontscale));
parent.mostCurrent._label4.setTextSize((float) (parent.mostCurrent._label4.getTextSize()/(double)parent.mostCurrent._starter._userfontscale));
_list3label = new anywheresoftware.b4a.objects.LabelWrapper();
_list3secondlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_list3label = parent.mostCurrent._listview3.getTwoLinesLayout().Label;
_list3secondlabel = parent.mostCurrent._listview3.getTwoLinesLayout().SecondLabel;
// The list rows get fixed sizes adjusted the same way, 18 / 1.25 = 14.4, with row heights in dip
// converted to pixels.
_list3label.setTextSize((float) (18/(double)parent.mostCurrent._starter._userfontscale));
_list3secondlabel.setTextSize((float) (18/(double)parent.mostCurrent._starter._userfontscale));
_list3label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_list3secondlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
parent.mostCurrent._listview3.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_list1label = new anywheresoftware.b4a.objects.LabelWrapper();
_list1label = parent.mostCurrent._listview1.getSingleLineLayout().Label;
_list1label.setTextSize((float) (16/(double)parent.mostCurrent._starter._userfontscale));
_list1label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
parent.mostCurrent._listview1.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_list2label = new anywheresoftware.b4a.objects.LabelWrapper();
_list2label = parent.mostCurrent._listview2.getSingleLineLayout().Label;
_list2label.setTextSize((float) (16/(double)parent.mostCurrent._starter._userfontscale));
_list2label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._listview2.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
if (true) break;
}
}
}
}
/**
 * Starts the resume sub with no parent instance.
 */
public static void _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * On every resume it checks whether starter._n_noualumne holds the name of a newly created
 * student. If so it reloads the students, selects the first one whose a_nom equals that name and
 * loads its data, then clears the name and hides the day panel.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
boolean _studentsloaded = false;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _studentid = 0;
boolean _campaignloaded = false;
boolean _activitiesloaded = false;
boolean _enrolmentsloaded = false;
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
// a student has just been created in the noualumne activity: select it
if (parent.mostCurrent._starter._n_noualumne.length()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregaalumnes());
this.state = 13;
return;
case 13:
this.state = 4;
_studentsloaded = (Boolean) result[0];
if (true) break;

case 4:
this.state = 11;
this.step3 = 1;
// For an empty list the limit is -1, so the loop body never runs.
this.limit3 = (int) (_students.getSize()-1);
_i = (int) (0) ;
this.state = 14;
if (true) break;

case 6:
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Wraps the raw java.util.Map from the parsed JSON so that its values can be read by key.
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _students.Get(_i));
if (true) break;

case 7:
this.state = 10;
// Exact, case-sensitive match; a student with a different spelling is not selected.
if ((_m.Get((Object)("a_nom"))).equals((Object)(parent.mostCurrent._starter._n_noualumne))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_studentid = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
// Loads in the order campaign counts, current activities, enrolments; the label and
// _alumne_selected change only after all three have finished.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregadadescampanya());
this.state = 16;
return;
case 16:
this.state = 10;
_campaignloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregaactuals(_studentid));
this.state = 17;
return;
case 17:
this.state = 10;
_activitiesloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregajainscrites(_studentid));
this.state = 18;
return;
case 18:
this.state = 10;
_enrolmentsloaded = (Boolean) result[0];
parent.mostCurrent._label2.setText(BA.ObjectToCharSequence(_m.Get((Object)("a_nom"))));
_alumne_selected = _studentid;
// Moving to state 11 leaves the loop at the first match.
this.state = 11;
 if (true) break;

case 10:
this.state = 15;
 if (true) break;

case 11:
this.state = 12;
// Cleared whether a match was found or not, so a later resume does not repeat the search.
parent.mostCurrent._starter._n_noualumne = "";
 if (true) break;

case 12:
this.state = -1;
// Each resume hides the day panel, dropping any day choice that was not confirmed.
parent.mostCurrent._paneldies.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 14:
this.state = 11;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) {
this.state = 6;
}if (true) break;

case 15:
this.state = 14;
_i = ((int)(0 + _i + step3));
if (true) break;
}
}
}
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Builds six comma-separated flags: a fixed 1, then one flag per checkbox. With all boxes checked
 * the result is "1,1,1,1,1,1", and with only checkbox2 unchecked it is "1,1,0,1,1,1". It then
 * hides the panel and posts the enrolment.
 */
public static String  _button1_click() throws Exception{
// the first position is always 1, then one flag per selected day
_t_dies = "1,";
if (mostCurrent._checkbox1.getChecked()) { 
_t_dies = _t_dies+"1,";}
else {
_t_dies = _t_dies+"0,";};
if (mostCurrent._checkbox2.getChecked()) { 
_t_dies = _t_dies+"1,";}
else {
_t_dies = _t_dies+"0,";};
if (mostCurrent._checkbox3.getChecked()) { 
_t_dies = _t_dies+"1,";}
else {
_t_dies = _t_dies+"0,";};
if (mostCurrent._checkbox4.getChecked()) { 
_t_dies = _t_dies+"1,";}
else {
_t_dies = _t_dies+"0,";};
if (mostCurrent._checkbox5.getChecked()) { 
_t_dies = _t_dies+"1";}
else {
_t_dies = _t_dies+"0";};
mostCurrent._paneldies.setVisible(anywheresoftware.b4a.keywords.Common.False);
_afegirinscripcio();
return "";
}
/**
 * Closes the day panel without posting anything; the _t_ values stay until the next activity click
 * overwrites them.
 */
public static String  _button2_click() throws Exception{
mostCurrent._paneldies.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _afegirinscripcio() throws Exception{
ResumableSub_afegirinscripcio rsub = new ResumableSub_afegirinscripcio(null);
rsub.resume(processBA, null);
}
/**
 * Asks for confirmation and then posts the pending enrolment held in the _t_ fields for
 * _alumne_selected and _campanya_selected. On success it reloads campaign counts, current
 * activities and enrolments.
 */
public static class ResumableSub_afegirinscripcio extends BA.ResumableSub {
public ResumableSub_afegirinscripcio(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
int _result = 0;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
boolean _campaignloaded = false;
boolean _activitiesloaded = false;
boolean _enrolmentsloaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The message is the question, two line feeds and the student name from label2; the title is the
// activity description, and the final false makes the dialog non-cancelable.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Vols afegir-ho a l'alumne?"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+parent.mostCurrent._label2.getText()),BA.ObjectToCharSequence(_t_descripcio),"Si","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 8;
// Only the "Si" button posts anything; "No" ends the sub without creating a job.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// Form fields: p1 is the student, p2 the activity type, p3 starter._c_nuser, p4 "0", p5 the
// campaign, pa the state and pb the day flags; px and py come from the starter, as in every
// request in this class.
_valors.Put((Object)("ida"),(Object)("inscriualumne"));
_valors.Put((Object)("p1"),(Object)(_alumne_selected));
_valors.Put((Object)("p2"),(Object)(_t_value));
_valors.Put((Object)("p3"),(Object)(parent.mostCurrent._starter._c_nuser));
_valors.Put((Object)("p4"),(Object)("0"));
_valors.Put((Object)("p5"),(Object)(_campanya_selected));
_valors.Put((Object)("pa"),(Object)(_t_estat));
_valors.Put((Object)("pb"),(Object)(_t_dies));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
// Every request carries a fresh p0 from _randomalphanumeric and a p6 computed from that p0 by
// _computelengthcode.
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"ia",preinscripcions.getObject());
// A null file list means the multipart body holds only the form fields.
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
// The sub resumes when jobdone fires for this job, and result[0] is the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 10;
return;
case 10:
this.state = 4;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 4:
this.state = 7;
if (_job._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregadadescampanya());
this.state = 11;
return;
case 11:
this.state = 7;
_campaignloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregaactuals(_alumne_selected));
this.state = 12;
return;
case 12:
this.state = 7;
_activitiesloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregajainscrites(_alumne_selected));
this.state = 13;
return;
case 13:
this.state = 7;
_enrolmentsloaded = (Boolean) result[0];
 if (true) break;

case 7:
this.state = 8;
// Reached on success and on failure alike, so the job created above is always released.
_job._release();
 if (true) break;

case 8:
this.state = -1;
if (true) break;
}
}
}
}
public static void  _campanya_click() throws Exception{
ResumableSub_campanya_Click rsub = new ResumableSub_campanya_Click(null);
rsub.resume(processBA, null);
}
/**
 * Shows the campaign descriptions in a picker. On a choice it stores the campaign id, sets the
 * title, clears the three lists and the student, and reloads the campaign data. Nothing happens
 * when no campaigns are loaded.
 */
public static class ResumableSub_campanya_Click extends BA.ResumableSub {
public ResumableSub_campanya_Click(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
anywheresoftware.b4a.objects.collections.List _lacampanya = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _campaignid = 0;
int _picked = 0;
boolean _campaignloaded = false;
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
if (true) break;

case 1:
this.state = 12;
if (_campaigns.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_lacampanya = new anywheresoftware.b4a.objects.collections.List();
_lacampanya.Initialize();
if (true) break;

case 4:
this.state = 7;
this.step4 = 1;
this.limit4 = (int) (_campaigns.getSize()-1);
_i = (int) (0) ;
this.state = 13;
if (true) break;

case 6:
this.state = 14;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _campaigns.Get(_i));
// _lacampanya is built in the same order as _campaigns, so the index returned by the picker
// selects the matching campaign map.
_lacampanya.Add(_m.Get((Object)("ca_descripcio")));
 if (true) break;

case 7:
this.state = 8;
_campaignid = (int) (0);
// -1 means that no item is preselected in the picker.
anywheresoftware.b4a.keywords.Common.InputListAsync(_lacampanya,BA.ObjectToCharSequence("Selecciona la campanya"),-1,processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 8;
_picked = (Integer) result[0];
if (true) break;

case 8:
this.state = 11;
// Any other value is the picked index.
if (_picked!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _campaigns.Get(_picked));
_campaignid = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_m.Get((Object)("idcampanya"))));
_campanya_selected = _campaignid;
parent.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_m.Get((Object)("ca_descripcio"))));
parent.mostCurrent._listview1.Clear();
parent.mostCurrent._listview2.Clear();
parent.mostCurrent._listview3.Clear();
parent.mostCurrent._label2.setText(BA.ObjectToCharSequence(""));
// The student is reset because the lists of the previous campaign no longer apply; the user must
// pick a student again.
_alumne_selected = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregadadescampanya());
this.state = 16;
return;
case 16:
this.state = 11;
_campaignloaded = (Boolean) result[0];
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
if (true) break;

case 13:
this.state = 7;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) {
this.state = 6;
}if (true) break;

case 14:
this.state = 13;
_i = ((int)(0 + _i + step4));
if (true) break;
}
}
}
}
/**
 * Starts the load and hands back a wrapper that callers wait on with WaitFor("complete").
 */
public static Common.ResumableSubWrapper  _carregaalumnes() throws Exception{
ResumableSub_carregaalumnes rsub = new ResumableSub_carregaalumnes(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Loads the students (action "cataleg2", with p1 from starter._c_nescola) and rebuilds
 * _studentnames. It returns true only when the request succeeded.
 */
public static class ResumableSub_carregaalumnes extends BA.ResumableSub {
public ResumableSub_carregaalumnes(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
boolean _loaded = false;
int _i = 0;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int step34;
int limit34;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_loaded = anywheresoftware.b4a.keywords.Common.False;
_i = (int) (0);
// The lists are emptied first, so a failed request leaves them empty and not stale.
_students.Initialize();
_studentnames.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("cataleg2"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"users",preinscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 15;
return;
case 15:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// The parsed array replaces the list object; _studentnames below follows its order.
_students = _parser.NextArray();
_loaded = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 6;
// On failure _loaded stays false and _students stays empty, so no names are built.
anywheresoftware.b4a.keywords.Common.LogImpl("527197470","no succes",0);
 if (true) break;

case 6:
this.state = 7;
_job._release();
if (true) break;

case 7:
this.state = 14;
if (_students.getSize()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
this.step34 = 1;
this.limit34 = (int) (_students.getSize()-1);
_i = (int) (0) ;
this.state = 16;
if (true) break;

case 12:
this.state = 17;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _students.Get(_i));
// Each entry reads "a_nom - c_cursa_linia"; a course 3 with line B gives "<name> - 3B".
_studentnames.Add((Object)(BA.ObjectToString(_m.Get((Object)("a_nom")))+" - "+BA.ObjectToString(_m.Get((Object)("c_curs")))+BA.ObjectToString(_m.Get((Object)("a_linia")))));
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _loaded);
return;

case 16:
this.state = 13;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) {
this.state = 12;
}if (true) break;

case 17:
this.state = 16;
_i = ((int)(0 + _i + step34));
if (true) break;
}
}
}
}
public static Common.ResumableSubWrapper  _carregacampanyes() throws Exception{
ResumableSub_carregacampanyes rsub = new ResumableSub_carregacampanyes(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Loads the campaign list (action "campanyes") into _campaigns; it returns true on success, and on
 * failure _campaigns stays empty and only a log line is written.
 */
public static class ResumableSub_carregacampanyes extends BA.ResumableSub {
public ResumableSub_carregacampanyes(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
boolean _loaded = false;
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
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_loaded = anywheresoftware.b4a.keywords.Common.False;
_campaigns.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("campanyes"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"users",preinscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 7;
return;
case 7:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_campaigns = _parser.NextArray();
_loaded = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("527131929","no succes",0);
 if (true) break;

case 6:
this.state = -1;
// The job is released before returning on both the success and the failure path.
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _loaded);
return;
}
}
}
}
public static Common.ResumableSubWrapper  _carregadadescampanya() throws Exception{
ResumableSub_CarregaDadesCampanya rsub = new ResumableSub_CarregaDadesCampanya(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Loads the per-type counts ("contashop") and then the activity types ("insctipus") for
 * _campanya_selected, in sequence, while a progress dialog is shown. It then rebuilds listview3.
 * It returns true whatever the jobs report.
 */
public static class ResumableSub_CarregaDadesCampanya extends BA.ResumableSub {
public ResumableSub_CarregaDadesCampanya(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
boolean _completed = false;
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
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_completed = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregant"));
// Enables the student label that activity_create disabled.
parent.mostCurrent._label2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Emptied before the request, so a failed count request leaves every type counted as 0.
_typecounts.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("contashop"));
_valors.Put((Object)("p1"),(Object)(_campanya_selected));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"contashop",preinscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 11;
return;
case 11:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
// A failed count request is not logged and does not stop the activity-type request.
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_typecounts = _parser.NextArray();
 if (true) break;

case 4:
this.state = 5;
_job._release();
// Emptied before the second request, so on failure listview3 ends up empty.
_activitytypes.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("insctipus"));
_valors.Put((Object)("p1"),(Object)(parent.mostCurrent._starter._c_nescola));
// p2 is sent as the fixed value 5, and p3 is the selected campaign.
_valors.Put((Object)("p2"),(Object)(5));
_valors.Put((Object)("p3"),(Object)(_campanya_selected));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"users",preinscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 12;
return;
case 12:
this.state = 5;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 5:
this.state = 10;
if (_job._success) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_activitytypes = _parser.NextArray();
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("527066427","no succes",0);
 if (true) break;

case 10:
this.state = -1;
_job._release();
// Runs only after both requests, so each row shows counts from the same load.
_refreshactivitylist();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _completed);
return;
}
}
}
}
public static Common.ResumableSubWrapper  _carregajainscrites(int _studentid) throws Exception{
ResumableSub_carregajainscrites rsub = new ResumableSub_carregajainscrites(null,_studentid);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Lists the student's enrolments in the selected campaign in listview2 (action "inscfetesshoping")
 * and keeps the parsed maps in _enrolments for the long-click handler. It returns true whatever
 * the job reports.
 */
public static class ResumableSub_carregajainscrites extends BA.ResumableSub {
public ResumableSub_carregajainscrites(jgs.meduxaafa.preinscripcions parent,int _studentid) {
this.parent = parent;
this._studentid = _studentid;
}
jgs.meduxaafa.preinscripcions parent;
int _studentid;
boolean _completed = false;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _estat = 0;
String _text = "";
int step31;
int limit31;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_completed = anywheresoftware.b4a.keywords.Common.True;
// The list and _enrolments are cleared before the request, so after a failure or the marker reply
// both stay empty.
parent.mostCurrent._listview2.Clear();
_enrolments.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("inscfetesshoping"));
_valors.Put((Object)("p1"),(Object)(_studentid));
_valors.Put((Object)("p2"),(Object)(_campanya_selected));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",preinscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 29;
return;
case 29:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 1:
this.state = 28;
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
if (true) break;

case 4:
this.state = 27;
// the server answers with this marker when there is nothing to list
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 27;
 if (true) break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_enrolments = _parser.NextArray();
if (true) break;

case 9:
this.state = 26;
if (_enrolments.getSize()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 25;
this.step31 = 1;
this.limit31 = (int) (_enrolments.getSize()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 14:
this.state = 15;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _enrolments.Get(_i));
// i_estat decides the suffix: 0 adds "(Pendent)", 4 "(Anulat)" and 5 "(Llista espera)". State 1
// and any other value show the bare description.
_estat = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_m.Get((Object)("i_estat"))));
_text = BA.ObjectToString(_m.Get((Object)("it_descripcio")));
if (true) break;

case 15:
this.state = 24;
switch (_estat) {
case 0: {
this.state = 17;
 break; }
case 1: {
this.state = 19;
 break; }
case 4: {
this.state = 21;
 break; }
case 5: {
this.state = 23;
 break; }
}
if (true) break;

case 17:
this.state = 24;
_text = _text+"  - (Pendent)";
 if (true) break;

case 19:
this.state = 24;
 if (true) break;

case 21:
this.state = 24;
_text = _text+"  - (Anulat)";
 if (true) break;

case 23:
this.state = 24;
_text = _text+"  - (Llista espera)";
 if (true) break;

case 24:
this.state = 31;
// The row value is idinscripcio, which the long-click handler matches against _enrolments.
parent.mostCurrent._listview2.AddSingleLine2(BA.ObjectToCharSequence(_text),_m.Get((Object)("idinscripcio")));
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = -1;
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _completed);
return;

case 30:
this.state = 25;
if ((step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31)) {
this.state = 14;
}if (true) break;

case 31:
this.state = 30;
_i = ((int)(0 + _i + step31));
if (true) break;
}
}
}
}
public static Common.ResumableSubWrapper  _carregaactuals(int _studentid) throws Exception{
ResumableSub_carregaactuals rsub = new ResumableSub_carregaactuals(null,_studentid);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Lists the activities the student already has (action "actxuser" with p1 = student id) in
 * listview1 as "ac_descripcio - g_grup". It returns true whatever the job reports.
 */
public static class ResumableSub_carregaactuals extends BA.ResumableSub {
public ResumableSub_carregaactuals(jgs.meduxaafa.preinscripcions parent,int _studentid) {
this.parent = parent;
this._studentid = _studentid;
}
jgs.meduxaafa.preinscripcions parent;
int _studentid;
boolean _completed = false;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _liniesactiv = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _grup = "";
int step29;
int limit29;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_completed = anywheresoftware.b4a.keywords.Common.True;
// Cleared first, so on failure the list stays empty.
parent.mostCurrent._listview1.Clear();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("actxuser"));
_valors.Put((Object)("p1"),(Object)(_studentid));
_valors.Put((Object)("p2"),(Object)(""));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"alumne",preinscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 15;
return;
case 15:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 1:
this.state = 14;
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_liniesactiv = new anywheresoftware.b4a.objects.collections.List();
_liniesactiv.Initialize();
_liniesactiv = _parser.NextArray();
if (true) break;

case 4:
this.state = 13;
this.step29 = 1;
this.limit29 = (int) (_liniesactiv.getSize()-1);
_i = (int) (0) ;
this.state = 16;
if (true) break;

case 6:
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _liniesactiv.Get(_i));
_grup = BA.ObjectToString(_m.Get((Object)("g_grup")));
if (true) break;

case 7:
this.state = 12;
// Any group text that contains "null" is replaced by a blank: an activity with group A shows
// "<activity> - A", and one without a group shows "<activity> " with a trailing space.
if (_grup.contains("null")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_grup = " ";
 if (true) break;

case 11:
this.state = 12;
_grup = " - "+_grup;
 if (true) break;

case 12:
this.state = 17;
parent.mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(BA.ObjectToString(_m.Get((Object)("ac_descripcio")))+_grup));
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _completed);
return;

case 16:
this.state = 13;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) {
this.state = 6;
}if (true) break;

case 17:
this.state = 16;
_i = ((int)(0 + _i + step29));
if (true) break;
}
}
}
}
/**
 * Rebuilds listview3 from the loaded types and counts without waiting for anything. Each row shows
 * the description, the enrolled count, the maximum and the price, and carries idinscripcionstipus
 * as its value.
 */
public static String  _refreshactivitylist() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _maxim = 0;
int _i = 0;
int _numero = 0;
anywheresoftware.b4a.objects.collections.Map _n = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
mostCurrent._listview3.Clear();
if (_activitytypes.getSize()>0) { 
{
final int step1 = 1;
final int limit1 = (int) (_activitytypes.getSize()-1);
int _j = (int) (0) ;
for (;(step1 > 0 && _j <= limit1) || (step1 < 0 && _j >= limit1) ;_j = ((int)(0 + _j + step1))  ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _activitytypes.Get(_j));
_maxim = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_m.Get((Object)("it_maxim"))));
_i = 0;
_numero = (int) (0);
// number of enrolments already made for this activity type
{
final int step3 = 1;
final int limit3 = (int) (_typecounts.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_n = new anywheresoftware.b4a.objects.collections.Map();
_n = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _typecounts.Get(_i));
// Compares the parsed id values with equals, so both must come out of the JSON as the same type
// and value; the first matching entry wins.
if ((_n.Get((Object)("i_tipus"))).equals(_m.Get((Object)("idinscripcionstipus")))) { 
_numero = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_n.Get((Object)("Numero"))));
if (true) break;
 };
 }
};
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// ok.png while places remain, nok.png when the activity is full
if (_numero<_maxim) { 
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ok.png");
 }else {
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nok.png");
 };
mostCurrent._listview3.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_m.Get((Object)("it_descripcio"))),BA.ObjectToCharSequence("("+BA.NumberToString(_numero)+" inscrits)"+"   "+"Max:"+BA.ObjectToString(_m.Get((Object)("it_maxim")))+"     "+"Preu:"+BA.ObjectToString(_m.Get((Object)("it_preu")))),(android.graphics.Bitmap)(_bmp.getObject()),_m.Get((Object)("idinscripcionstipus")));
 }
};
 };
return "";
}
public static void _label1_click() throws Exception{
ResumableSub_Label1_Click rsub = new ResumableSub_Label1_Click(null);
rsub.resume(processBA, null);
}
/**
 * With a campaign selected, clears the lists and the student and reloads the campaign data; with
 * none selected it does nothing.
 */
public static class ResumableSub_Label1_Click extends BA.ResumableSub {
public ResumableSub_Label1_Click(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
boolean _campaignloaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (_campanya_selected>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._listview1.Clear();
parent.mostCurrent._listview2.Clear();
parent.mostCurrent._listview3.Clear();
parent.mostCurrent._label2.setText(BA.ObjectToCharSequence(""));
_alumne_selected = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregadadescampanya());
this.state = 5;
return;
case 5:
this.state = 4;
_campaignloaded = (Boolean) result[0];
 if (true) break;

case 4:
this.state = -1;
if (true) break;
}
}
}
}
public static void _label2_click() throws Exception{
ResumableSub_Label2_Click rsub = new ResumableSub_Label2_Click(null);
rsub.resume(processBA, null);
}
/**
 * Shows the student names in a picker. On a choice it loads campaign counts, the student's current
 * activities and the student's enrolments, then shows the name and stores the id.
 */
public static class ResumableSub_Label2_Click extends BA.ResumableSub {
public ResumableSub_Label2_Click(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
int _picked = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _studentid = 0;
boolean _campaignloaded = false;
boolean _activitiesloaded = false;
boolean _enrolmentsloaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.InputListAsync(_studentnames,BA.ObjectToCharSequence("Selecciona un alumne"),-1,processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_picked = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_picked!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_m = new anywheresoftware.b4a.objects.collections.Map();
// The picked index is used directly on _students, which relies on _studentnames having been built
// from _students in the same order.
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _students.Get(_picked));
_studentid = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregadadescampanya());
this.state = 6;
return;
case 6:
this.state = 4;
_campaignloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregaactuals(_studentid));
this.state = 7;
return;
case 7:
this.state = 4;
_activitiesloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregajainscrites(_studentid));
this.state = 8;
return;
case 8:
this.state = 4;
_enrolmentsloaded = (Boolean) result[0];
parent.mostCurrent._label2.setText(BA.ObjectToCharSequence(_m.Get((Object)("a_nom"))));
// Set only after all three loads, so during loading the previous student is still selected.
_alumne_selected = _studentid;
 if (true) break;

case 4:
this.state = -1;
if (true) break;
}
}
}
}
public static void _label4_click() throws Exception{
ResumableSub_Label4_Click rsub = new ResumableSub_Label4_Click(null);
rsub.resume(processBA, null);
}
/**
 * Reloads counts and activity types for _campanya_selected without checking it, so with no
 * campaign chosen the request is sent with 0.
 */
public static class ResumableSub_Label4_Click extends BA.ResumableSub {
public ResumableSub_Label4_Click(jgs.meduxaafa.preinscripcions parent) {
this.parent = parent;
}
jgs.meduxaafa.preinscripcions parent;
boolean _campaignloaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregadadescampanya());
this.state = 1;
return;
case 1:
this.state = -1;
_campaignloaded = (Boolean) result[0];
if (true) break;
}
}
}
}
/**
 * Opens the new-student screen only when a campaign is chosen; on return, activity_resume selects
 * the new student by name.
 */
public static String  _nou_click() throws Exception{
if (_campanya_selected>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._noualumne.getObject()));};
return "";
}
public static void _listview2_itemlongclick(int _position,Object _value) throws Exception{
ResumableSub_ListView2_ItemLongClick rsub = new ResumableSub_ListView2_ItemLongClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Finds the enrolment whose idinscripcio equals the row value and, after confirmation, posts state
 * 4 for it ("estatinscrits"). On success it reloads counts, current activities and enrolments for
 * _alumne_selected.
 */
public static class ResumableSub_ListView2_ItemLongClick extends BA.ResumableSub {
public ResumableSub_ListView2_ItemLongClick(jgs.meduxaafa.preinscripcions parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
jgs.meduxaafa.preinscripcions parent;
int _position;
Object _value;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _text = "";
int _result = 0;
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
boolean _campaignloaded = false;
boolean _activitiesloaded = false;
boolean _enrolmentsloaded = false;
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
if (true) break;

case 1:
this.state = 20;
// Works only while _enrolments matches the rows of listview2; a row with no matching map does
// nothing.
if (_enrolments.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
this.step2 = 1;
this.limit2 = (int) (_enrolments.getSize()-1);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 6:
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _enrolments.Get(_i));
if (true) break;

case 7:
this.state = 18;
if ((_value).equals(_m.Get((Object)("idinscripcio")))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_text = BA.ObjectToString(_m.Get((Object)("it_descripcio")));
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Vols eliminar-ho a l'alumne?"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) (10))))+parent.mostCurrent._label2.getText()),BA.ObjectToCharSequence(_text),"Si","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 10;
_result = (Integer) result[0];
if (true) break;

case 10:
this.state = 17;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// state 4 marks the enrolment as cancelled
_valors.Put((Object)("ida"),(Object)("estatinscrits"));
_valors.Put((Object)("p1"),_value);
_valors.Put((Object)("p2"),(Object)(4));
_valors.Put((Object)("px"),(Object)(parent.mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(parent.mostCurrent._starter._c_ses));
_par0 = parent.mostCurrent._funcions._randomalphanumeric(parent.mostCurrent.activityBA,0);
_par6 = parent.mostCurrent._funcions._computelengthcode(parent.mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"ia",preinscripcions.getObject());
_job._postmultipart(parent.mostCurrent._starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 24;
return;
case 24:
this.state = 13;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 13:
this.state = 16;
if (_job._success) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregadadescampanya());
this.state = 25;
return;
case 25:
this.state = 16;
_campaignloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregaactuals(_alumne_selected));
this.state = 26;
return;
case 26:
this.state = 16;
_activitiesloaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.preinscripcions._carregajainscrites(_alumne_selected));
this.state = 27;
return;
case 27:
this.state = 16;
_enrolmentsloaded = (Boolean) result[0];
 if (true) break;

case 16:
this.state = 17;
_job._release();
 if (true) break;

case 17:
// Moving to state 19 ends the search after the first matching enrolment, whether or not it was
// cancelled.
this.state = 19;
 if (true) break;

case 18:
this.state = 22;
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
if (true) break;

case 21:
this.state = 19;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) {
this.state = 6;
}if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step2));
if (true) break;
}
}
}
}
public static void _listview3_itemclick(int _position,Object _value) throws Exception{
ResumableSub_ListView3_ItemClick rsub = new ResumableSub_ListView3_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Enrols the selected student in the tapped activity type. A full type first asks about the
 * waiting list. The pending values are then stored in the _t_ fields, and the request is either
 * posted at once or delayed until the day panel is confirmed.
 */
public static class ResumableSub_ListView3_ItemClick extends BA.ResumableSub {
public ResumableSub_ListView3_ItemClick(jgs.meduxaafa.preinscripcions parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
jgs.meduxaafa.preinscripcions parent;
int _position;
Object _value;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _lestat = 0;
int _quants = 0;
int _maxim = 0;
int _selectdia = 0;
int _j = 0;
anywheresoftware.b4a.objects.collections.Map _n = null;
int _result = 0;
int step2;
int limit2;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 35;
// Nothing happens until a student is selected and activity types are loaded.
if (_activitytypes.getSize()>0 && _alumne_selected>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 34;
this.step2 = 1;
this.limit2 = (int) (_activitytypes.getSize()-1);
_i = (int) (0) ;
this.state = 36;
if (true) break;

case 6:
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _activitytypes.Get(_i));
if (true) break;

case 7:
this.state = 33;
if ((_value).equals(_m.Get((Object)("idinscripcionstipus")))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_lestat = (int) (0);
_quants = (int) (0);
_maxim = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_m.Get((Object)("it_maxim"))));
_selectdia = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_m.Get((Object)("it_selectordies"))));
if (true) break;

case 10:
this.state = 17;
this.step10 = 1;
// Looks up the enrolled count for this type; _quants stays 0 when the type is missing from
// _typecounts.
this.limit10 = (int) (_typecounts.getSize()-1);
_j = (int) (0) ;
this.state = 38;
if (true) break;

case 12:
this.state = 13;
_n = new anywheresoftware.b4a.objects.collections.Map();
_n = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _typecounts.Get(_j));
if (true) break;

case 13:
this.state = 16;
if ((_n.Get((Object)("i_tipus"))).equals(_m.Get((Object)("idinscripcionstipus")))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_quants = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_n.Get((Object)("Numero"))));
// Jumping to state 17 leaves the count loop at the first match.
this.state = 17;
if (true) break;

case 16:
this.state = 39;
 if (true) break;

case 17:
this.state = 26;
// With a maximum of 10 and 10 already enrolled, the user is offered the waiting list; with 9 the
// enrolment proceeds with state 0.
if (_quants>=_maxim) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("La activitat est\u00e0 plena"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Vols posar-te en llista d'espera?"),BA.ObjectToCharSequence(_m.Get((Object)("it_descripcio"))),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 40;
return;
case 40:
this.state = 20;
_result = (Integer) result[0];
if (true) break;

case 20:
this.state = 25;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
// state 5: waiting list
_lestat = (int) (5);
 if (true) break;

case 24:
// Answering NO ends the sub here, before any _t_ value has been changed.
this.state = 25;
return;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 27;
_t_value = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_value));
_t_estat = _lestat;
// Default day flags when no days are chosen; they start with 0, while Button1 always writes 1 in
// the first position.
_t_dies = "0,1,1,1,1,1";
_t_descripcio = BA.ObjectToString(_m.Get((Object)("it_descripcio")));
if (true) break;

case 27:
this.state = 32;
// activities with a day selector first ask for the days
if (_selectdia>0) { 
this.state = 29;
}else {
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
// Every day starts checked; the enrolment is posted only when Button1 is tapped, and Button2 or a
// later resume drops it.
parent.mostCurrent._checkbox1.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._checkbox2.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._checkbox3.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._checkbox4.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._checkbox5.setChecked(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._paneldies.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 31:
this.state = 32;
_afegirinscripcio();
 if (true) break;

case 32:
this.state = 34;
 if (true) break;

case 33:
this.state = 37;
 if (true) break;

case 34:
this.state = 35;
 if (true) break;

case 35:
this.state = -1;
if (true) break;

case 36:
this.state = 34;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) {
this.state = 6;
}if (true) break;

case 37:
this.state = 36;
_i = ((int)(0 + _i + step2));
if (true) break;

case 38:
this.state = 17;
if ((step10 > 0 && _j <= limit10) || (step10 < 0 && _j >= limit10)) {
this.state = 12;
}if (true) break;

case 39:
this.state = 38;
_j = ((int)(0 + _j + step10));
if (true) break;
}
}
}
}
/**
 * Empty subs with the names of the events that the resumable subs above wait for; the awaited
 * values reach those subs through WaitFor, not through these bodies.
 */
public static void _complete(boolean _success) throws Exception{
}
public static void _inputlist_result(int _result) throws Exception{
}
public static void _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
public static void _msgbox_result(int _result) throws Exception{
}
}

/*
 * Records one day's attendance for the students of a single activity group. On each resume, the
 * code asks the server for the enrolled students and for any attendance saved for _currentDate,
 * merges the two into _students, and builds one row per student in a scroll view, each with three
 * state images. Taps on an image, its label or the area near it go to _marcaasistencia, which sets
 * the student's estat and _hasChanges. The save button (botox) deletes the loaded records, posts
 * the new marks and closes the activity. The arrow images move _currentDate by one day, and they
 * and the back key ask before dropping unsaved marks. The lifecycle code keeps one current
 * instance in mostCurrent and turns Android callbacks into named events on processBA.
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
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * An Activity that also implements B4AActivity, so the BA runtime can call addMenuItem before the
 * options menu is built.
 */
public class assistencia extends Activity implements B4AActivity {
	/**
	 * The instance last created or resumed. onPause sets it to null unless dontPause is set. Every
	 * static sub below reaches its views through it, so those subs assume it is non-null while
	 * they run.
	 */
	public static assistencia mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a width. This
	 * makes the create sequence in afterFirstLayout run once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. Its value is passed as
	 * the FirstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Never read in the shown code; initializeProcessGlobals runs the process globals through main
     * instead.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and created only in the first onCreate. Events,
	 * hooks and the paused flag all go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it still exists, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * unchanged.
     */
    public static boolean dontPause;
    public Common __c = null;
/**
 * View wrappers bound by name when activity_create loads the "assistencia" layout. _globals
 * replaces them with fresh, unbound wrappers before that load.
 */
public ScrollViewWrapper _scrollview1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _labelwait = null;
public PanelWrapper _panelnom = null;
public LabelWrapper _nom = null;
public LabelWrapper _tel1 = null;
public LabelWrapper _tel2 = null;
public ImageViewWrapper _endevant = null;
public ImageViewWrapper _enrera = null;
/**
 * One _alumnat per enrolled student whose course value does not contain "null", kept in server
 * order. A row's tag in the UI is its index in this list, not the student Id.
 */
public static List _students = null;
/**
 * Raw maps returned for _currentDate. This list is re-initialized before each fetch, so a failed
 * fetch leaves it empty and every student shows estat 0.
 */
public static List _attendanceRecords = null;
/**
 * A tick value first set from _truncatetoday of the current time and then moved by whole days with
 * DateTime.Add. Saving, loading and the forward-arrow check all use it.
 */
public static long _currentDate = 0L;
/**
 * Set by any mark. It is cleared after a successful save, on a confirmed discard and in _adeu. It
 * decides whether the prompts appear and whether botox does any network work.
 */
public static boolean _hasChanges = false;
/**
 * Of these module references, the code in this activity reads only _starter, _funcions and
 * _textes.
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
 * One student row. estat 0 means no mark, and 1 to 3 match images b1 to b3. IdAssistencia is the
 * server record for _currentDate, or 0 when there is none.
 */
public static class _alumnat {
public boolean IsInitialized;
public int Id;
public String Nom;
public String Curs;
public String Linia;
public String Tel1;
public String Tel2;
public int estat;
public int IdAssistencia;
/**
 * Sets every field to its empty value. The loader in CargaAlumnes does not call it, so any field
 * it leaves unassigned keeps its Java default.
 */
public void Initialize() {
IsInitialized = true;
Id = 0;
Nom = "";
Curs = "";
Linia = "";
Tel1 = "";
Tel2 = "";
estat = 0;
IdAssistencia = 0;
}
@Override
 public String toString() {
			  // Renders the fields through BA.TypeToString, which the runtime uses when it logs
			  // this type.
			  return BA.TypeToString(this, false);
			}}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Runs the platform's own creation first. The BA setup below needs a live Context.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the event subs of this
		// class and records the display density for BALayout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.assistencia");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (assistencia).");
				p.finish();
			}
		}
		// Marks the activity as paused until afterFirstLayout has raised create and resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the old activity BA reference. afterFirstLayout sets a new one once the layout
		// exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true, wl is posted here after 5 ms. When it returns
        // false, this method does not post wl itself.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a non-zero width. It then pins the
	 * layout params to the measured size and calls afterFirstLayout once. It returns early if
	 * create already ran or no instance is current.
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
			// Fixes the measured size in the layout params, so views later placed with absolute
			// positions keep this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the ActivityWrapper, runs the process and module globals, then
	 * raises activity_create and activity_resume. _globals must run before activity_create,
	 * because LoadLayout binds the wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.assistencia");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: raises extra SHELL and CREATE events and re-initializes the wrapper
        // for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.assistencia", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (assistencia) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another instance, so the check is repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (assistencia) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, asks the platform to rebuild the options menu through reflection,
        // so items added during create are shown. A failure is only printed.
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
				        // Value 1 is the platform's SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar appear in the action bar when space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The listener raises "<eventName>_click" with the name lower-cased, and passes the
            // item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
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
     * The class used as the target for CallSubDelayed and for the http jobs, so their events come
     * back to this activity.
     */
    public static Class<?> getObject() {
		return assistencia.class;
	}
	/**
	 * Cached results of subExists. They stay null until the first key event and are looked up
	 * once.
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
			if (keyCode == KeyCodes.KEYCODE_BACK &&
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
	/**
	 * Raises activity_keypress and reads its result. A null or true result consumes the key. A
	 * false result on Back finishes the activity. For example, Back with _hasChanges false makes
	 * _activity_keypress return false, so finish() runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
		// Stores the new intent, so later reads of getIntent see it.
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
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (assistencia) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (assistencia) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not finishing keeps a weak reference, so a later onCreate can finish
        // this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

	@Override
	public void onDestroy() {
        // Clears previousOne, so a destroyed activity is not finished again.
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
     * Raises activity_resume on the next loop pass, but only if the same instance is still current
     * at that time. It holds the activity weakly, so a pending message does not keep a closed
     * activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            assistencia mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (assistencia) Resume **");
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
	 * Raises the "globals" event, which runs _globals and creates the view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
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
     * Looks up the main module by package name and runs its process globals through reflection.
     * Any failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Loads the layout and sets the date format that DateTime.Date uses for label1. It sets
 * _currentDate to today at every create, so a recreated screen starts again on today. The title
 * label's size is divided by the user font scale: size 20 with a scale of 1.25 gives 16.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._activity.LoadLayout("assistencia",mostCurrent.activityBA);
DateTime.setDateFormat("dd/MM/yyyy");
_currentDate = mostCurrent._funcions._truncatetoday(mostCurrent.activityBA,DateTime.getNow());
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)mostCurrent._starter._userfontscale));
return "";
}
/**
 * Consumes Back only while marks are unsaved, and queues the quefaig prompt to run after this
 * event returns. In every other case it returns false, which makes HandleKeyDelayed finish the
 * activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_hasChanges) { 
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// ask before leaving with unsaved changes
Common.CallSubDelayed(processBA,getObject(),"quefaig");
return true;
 };
 };
return false;
}
/**
 * Finishes the activity when the user closed it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * Sets the title from the starter's activity name and reloads the list for the starter's activity
 * id. Each resume rebuilds _students from the server, so marks held only in memory are replaced;
 * this sub does not touch _hasChanges.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._starter._m_activitatt));
_cargaalumnes(mostCurrent._starter._m_activitatng);
return "";
}
/**
 * Empty handler for clicks on the activity itself.
 */
public static String  _activity_click() throws Exception{
return "";
}
/**
 * Called at the end of a save and from a confirmed back prompt.
 */
public static String  _adeu() throws Exception{
// Leaving drops the unsaved marks, so the next open does not ask about them.
_hasChanges = false;
mostCurrent._activity.Finish();
return "";
}
/**
 * The sender is image b1 or label l1 of a row. Both carry the row index as their tag and have the
 * row panel as parent. A non-numeric tag makes the click do nothing. State 1 is passed on.
 */
public static String  _b1_click() throws Exception{
ConcreteViewWrapper _sender = null;
int _rowindex = 0;
PanelWrapper _rowpanel = null;
_sender = new ConcreteViewWrapper();
_sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
if (Common.IsNumber(BA.ObjectToString(_sender.getTag()))) { 
_rowindex = (int) (BA.ObjectToNumber(_sender.getTag()));
_rowpanel = new PanelWrapper();
_rowpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_sender.getParent()));
_marcaasistencia(_rowpanel,(int) (1),_rowindex);
 };
return "";
}
/**
 * The same as _b1_click for image b2 or label l2, with state 2.
 */
public static String  _b2_click() throws Exception{
ConcreteViewWrapper _sender = null;
int _rowindex = 0;
PanelWrapper _rowpanel = null;
_sender = new ConcreteViewWrapper();
_sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
if (Common.IsNumber(BA.ObjectToString(_sender.getTag()))) { 
_rowindex = (int) (BA.ObjectToNumber(_sender.getTag()));
_rowpanel = new PanelWrapper();
_rowpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_sender.getParent()));
_marcaasistencia(_rowpanel,(int) (2),_rowindex);
 };
return "";
}
/**
 * The same as _b1_click for image b3 or label l3, with state 3.
 */
public static String  _b3_click() throws Exception{
ConcreteViewWrapper _sender = null;
int _rowindex = 0;
PanelWrapper _rowpanel = null;
_sender = new ConcreteViewWrapper();
_sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
if (Common.IsNumber(BA.ObjectToString(_sender.getTag()))) { 
_rowindex = (int) (BA.ObjectToNumber(_sender.getTag()));
_rowpanel = new PanelWrapper();
_rowpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_sender.getParent()));
_marcaasistencia(_rowpanel,(int) (3),_rowindex);
 };
return "";
}
/**
 * Saves the day's marks. The work runs only when _hasChanges is set; the sub ends by calling Adeu,
 * which closes the activity, unless a request fails: then it shows Error and keeps the marks.
 */
public static void  _botox_click() throws Exception{
// Starts the state machine with no parent. It runs until the first WaitFor, and each jobdone
// resumes it from the saved state.
ResumableSub_botox_Click rsub = new ResumableSub_botox_Click(null);
rsub.resume(processBA, null);
}
/**
 * Its fields are the sub's locals, kept across the two network waits. Example for three students:
 * A (Id 10, estat 1, no record), B (estat 0, record 55) and C (Id 12, estat 3, record 56). These
 * give _cadena "(10,1,…,'date'),(12,3,…,'date')" with _posats 2, and _aborrar "0,55,56" with
 * _borrats 2.
 */
public static class ResumableSub_botox_Click extends BA.ResumableSub {
public ResumableSub_botox_Click(jgs.meduxaafa.assistencia parent) {
this.parent = parent;
}
jgs.meduxaafa.assistencia parent;
int limitStudents;
int stepStudents;
String _ladata = "";
int _posats = 0;
int _borrats = 0;
String _cadena = "";
String _aborrar = "";
int _i = 0;
_alumnat _student = null;
httpjob _job = null;
Map _valors = null;
String _par0 = "";
String _par6 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The compact date is computed before the change check, so it is ready for every tuple.
_ladata = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,_currentDate);
break;

case 1:
// With no changes, the sub jumps to state 33 and only closes the activity.
this.state = 33;
if (_hasChanges) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_posats = 0;
_borrats = 0;
_cadena = "";
// _aborrar starts as "0", so every record id can be appended after a comma without a first-item
// check.
_aborrar = BA.NumberToString(0);
break;

case 4:
this.state = 34;
stepStudents = 1;
// An empty _students gives a limit of -1. The loop body is then skipped and both counts stay 0, so
// neither request is sent.
limitStudents = _students.getSize()-1;
_i = 0;
break;

case 34:
this.state = 18;
if ((stepStudents > 0 && _i <= limitStudents) || (stepStudents < 0 && _i >= limitStudents)) this.state = 6;
break;

case 6:
this.state = 7;
_student = new _alumnat();
_student = (_alumnat)(_students.Get(_i));
break;

case 7:
this.state = 14;
// Only students with a mark (estat above 0) become insert tuples.
if (_student.estat>0) { 
this.state = 10;
}
break;

case 10:
this.state = 13;
// A comma goes before every tuple except the first.
if (_posats>0) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_cadena = _cadena+",";
break;

case 13:
// one "(student,state,activity,user,'date')" tuple per marked student
this.state = 14;
_cadena = _cadena+"("+BA.NumberToString(_student.Id)+","+BA.NumberToString(_student.estat)+","+BA.NumberToString(mostCurrent._starter._m_activitatng)+","+BA.NumberToString(mostCurrent._starter._c_nuser)+",'"+_ladata+"'";
_cadena = _cadena+")";
_posats++;
break;

case 14:
this.state = 17;
// Every student who had a loaded record is queued for deletion, changed or not. The later insert
// then rewrites the whole day for the marked students.
if (_student.IdAssistencia>0) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_aborrar = _aborrar+","+BA.NumberToString(_student.IdAssistencia);
_borrats++;
break;

case 17:
this.state = 35;
break;

case 35:
this.state = 34;
_i = _i + 0 + stepStudents;
break;

case 18:
this.state = 25;
// The delete request is sent only when at least one record id was collected.
if (_borrats>0) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
// Each request in this activity carries an action name in "ida", its own parameters, the starter's
// _c_reg and _c_ses as px and py, and p0 with p6, where p6 is computed from p0 by
// _computelengthcode.
_valors.Put((Object)("ida"),(Object)("delassistid"));
_valors.Put((Object)("p1"),(Object)(_aborrar));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is tied to this activity. WaitFor then resumes this sub in state 36 with the finished
// job as result[0].
_job._initialize(processBA,"as1",assistencia.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 36;
return;

case 36:
this.state = 21;
_job = (httpjob) result[0];
break;

case 21:
this.state = 24;
// A failed job, or a reply containing the marker, releases the job, shows a toast and ends the
// sub. The insert is not sent, _hasChanges stays set and the activity stays open.
if (!_job._success || _job._getstring().contains("XFrE4445")) { 
_job._release();
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
this.state = -1;
}
break;

case 24:
this.state = 25;
_job._release();
break;

case 25:
this.state = 32;
// The insert request is sent only when at least one student is marked.
if (_posats>0) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("creaassist"));
// pn carries the full tuple list built in the loop.
_valors.Put((Object)("pn"),(Object)(_cadena));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"as2",assistencia.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 37;
return;

case 37:
this.state = 28;
_job = (httpjob) result[0];
break;

case 28:
this.state = 31;
// Same failure rule as for the delete request.
if (!_job._success || _job._getstring().contains("XFrE4445")) { 
_job._release();
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
this.state = -1;
}
break;

case 31:
this.state = 32;
_job._release();
break;

case 32:
this.state = 33;
// Cleared only after both requests have succeeded or were not needed.
_hasChanges = false;
break;

case 33:
this.state = -1;
// Queued rather than called directly, so the activity closes after this sub has returned.
Common.CallSubDelayed(processBA,assistencia.getObject(),"Adeu");
break;

default:
break;
            }
        }
    }
}
/**
 * The list id comes from the starter's current activity. It runs as a resumable sub because it
 * waits for two server replies.
 */
public static void  _cargaalumnes(int _listid) throws Exception{
ResumableSub_CargaAlumnes rsub = new ResumableSub_CargaAlumnes(null,_listid);
rsub.resume(processBA, null);
}
/**
 * First fetches the enrolled students ("usersextra") when _listid is positive, then the records
 * for _currentDate ("ctlassist"). It matches each student to its record by Id, then rebuilds the
 * rows. The fields keep the locals across the waits.
 */
public static class ResumableSub_CargaAlumnes extends BA.ResumableSub {
public ResumableSub_CargaAlumnes(jgs.meduxaafa.assistencia parent,int _listid) {
this.parent = parent;
this._listid = _listid;
}
jgs.meduxaafa.assistencia parent;
int _listid;
int limitInscrits;
int stepInscrits;
int limitRecords;
int stepRecords;
List _inscrits = null;
httpjob _job = null;
Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
JSONParser _parser = null;
String _inicis = "";
String _finals = "";
int _i = 0;
Map _m = null;
String _curs = "";
_alumnat _student = null;
String _phone = "";
int _j = 0;
Map _n = null;
int _recordstudentid = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_inscrits = new List();
_inscrits.Initialize();
break;

case 1:
this.state = 14;
// A _listid of 0 or less skips the enrolment request. _inscrits then stays empty, the attendance
// request still runs and no student rows are built.
if (_listid>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("usersextra"));
_valors.Put((Object)("p1"),(Object)(_listid));
_valors.Put((Object)("p2"),(Object)(""));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"grups",assistencia.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 55;
return;

case 55:
this.state = 4;
_job = (httpjob) result[0];
break;

case 4:
this.state = 13;
// A failed job shows no message here. _inscrits stays empty and the job is still released in state
// 13.
if (_job._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_res = "";
_res = _job._getstring();
break;

case 7:
// the response carries this marker when the server reports an error
if (_res.contains("XFrE4445")) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
break;

case 11:
this.state = 12;
_parser = new JSONParser();
_parser.Initialize(_res);
// The reply is read as a JSON array, each item a map of student fields.
_inscrits = _parser.NextArray();
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 14;
_job._release();
break;

case 14:
this.state = 15;
// Shows the wait label. Sleep(0) returns control to the message loop so the label can draw before
// the next request, and the sub resumes in state 56.
mostCurrent._labelwait.setVisible(true);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 56;
return;

case 56:
this.state = 15;
// Shows the date in dd/MM/yyyy form followed by the weekday name.
mostCurrent._label1.setText(BA.ObjectToCharSequence(DateTime.Date(_currentDate)+"   "+mostCurrent._funcions._getweekdayname(mostCurrent.activityBA,_currentDate)));
// Start and end dates are the same, so the query covers the single day.
_inicis = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,_currentDate);
_finals = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,_currentDate);
// Emptied before the request, so any failure below leaves no records and every student starts at
// estat 0.
_attendanceRecords.Initialize();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("ctlassist"));
// The activity id goes in parentheses, e.g. 7 becomes "(7)". p4 is always "X".
_valors.Put((Object)("p1"),(Object)("("+BA.NumberToString(mostCurrent._starter._m_activitatng)+")"));
_valors.Put((Object)("p2"),(Object)(_inicis));
_valors.Put((Object)("p3"),(Object)(_finals));
_valors.Put((Object)("p4"),(Object)("X"));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"ue",assistencia.getObject());
_job._postmultipart(mostCurrent._starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 57;
return;

case 57:
this.state = 15;
_job = (httpjob) result[0];
break;

case 15:
this.state = 24;
if (_job._success) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_res = "";
_res = _job._getstring();
break;

case 18:
// With the marker, state 20 does nothing: no toast is shown and the records list stays empty.
if (_res.contains("XFrE4445")) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
break;

case 22:
this.state = 23;
_parser = new JSONParser();
_parser.Initialize(_res);
_attendanceRecords = _parser.NextArray();
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 25;
_job._release();
// _students is cleared only here, after both waits. The previous list stays in place while the
// requests are pending.
_students.Initialize();
break;

case 25:
this.state = 58;
stepInscrits = 1;
limitInscrits = _inscrits.getSize()-1;
_i = 0;
break;

case 58:
this.state = 54;
// Walks _inscrits by index. An empty list goes straight to state 54, which builds a panel with
// only the save row.
if ((stepInscrits > 0 && _i <= limitInscrits) || (stepInscrits < 0 && _i >= limitInscrits)) this.state = 27;
break;

case 27:
this.state = 28;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_inscrits.Get(_i)));
_curs = BA.ObjectToString(_m.Get((Object)("c_curs")));
break;

case 28:
// A row whose course value contains "null" is skipped and never added to _students.
if (_curs.contains("null")) { 
this.state = 30;
}else {
this.state = 32;
}
break;

case 30:
this.state = 53;
break;

case 32:
this.state = 33;
_student = new _alumnat();
_student.Id = (int) (BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
_student.Nom = BA.ObjectToString(_m.Get((Object)("a_nom")));
_student.Linia = BA.ObjectToString(_m.Get((Object)("a_linia")));
_student.Curs = BA.ObjectToString(_m.Get((Object)("c_curs")));
_phone = BA.ObjectToString(_m.Get((Object)("a_telefon1")));
break;

case 33:
this.state = 36;
// A phone is copied only when its text does not contain "null". Otherwise Tel1 or Tel2 keeps its
// default.
if (!_phone.contains("null")) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
_student.Tel1 = BA.ObjectToString(_m.Get((Object)("a_telefon1")));
break;

case 36:
this.state = 37;
_phone = BA.ObjectToString(_m.Get((Object)("a_telefon2")));
break;

case 37:
this.state = 40;
if (!_phone.contains("null")) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
_student.Tel2 = BA.ObjectToString(_m.Get((Object)("a_telefon2")));
break;

case 40:
this.state = 41;
// Starts unmarked. It changes only if a record with this student's Id is found below.
_student.estat = 0;
break;

case 41:
this.state = 52;
// A linear search over the records for each student. For example, 30 students and 20 records take
// up to 600 comparisons.
if (_attendanceRecords.getSize()>0) { 
this.state = 44;
}
break;

case 44:
this.state = 60;
stepRecords = 1;
limitRecords = _attendanceRecords.getSize()-1;
_j = 0;
break;

case 60:
this.state = 51;
if ((stepRecords > 0 && _j <= limitRecords) || (stepRecords < 0 && _j >= limitRecords)) this.state = 46;
break;

case 46:
this.state = 47;
_n = new Map();
_n = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_attendanceRecords.Get(_j)));
_recordstudentid = (int) (BA.ObjectToNumber(_n.Get((Object)("as_alumne"))));
break;

case 47:
this.state = 50;
if (_recordstudentid==_student.Id) { 
this.state = 49;
}
break;

case 49:
// found this student's saved attendance: take it and leave the inner loop
_student.estat = (int) (BA.ObjectToNumber(_n.Get((Object)("as_resultat"))));
_student.IdAssistencia = (int) (BA.ObjectToNumber(_n.Get((Object)("idassistencia"))));
// Jumping to state 51 skips the remaining records, so when a student has duplicate records the
// first one found wins.
this.state = 51;
break;

case 50:
this.state = 61;
break;

case 61:
this.state = 60;
_j = _j + 0 + stepRecords;
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 53;
// Every student that was not skipped is added, marked or not, in the order the server returned.
_students.Add((Object)(_student));
break;

case 53:
this.state = 59;
break;

case 59:
this.state = 58;
_i = _i + 0 + stepInscrits;
break;

case 54:
this.state = -1;
// Builds the rows from the new list, then hides the wait label.
_creapanelvstest();
mostCurrent._labelwait.setVisible(false);
break;

default:
break;
            }
        }
    }
}
/**
 * Moves one day forward. With unsaved marks, it first asks in a dialog whose texts come from
 * _textes ids 122, 123, 6 and 7.
 */
public static void  _endevant_click() throws Exception{
ResumableSub_endevant_Click rsub = new ResumableSub_endevant_Click(null);
rsub.resume(processBA, null);
}
/**
 * A positive answer drops the unsaved state and continues. Any other answer returns in state 8,
 * which ends the sub with the date unchanged and _hasChanges still set.
 */
public static class ResumableSub_endevant_Click extends BA.ResumableSub {
public ResumableSub_endevant_Click(jgs.meduxaafa.assistencia parent) {
this.parent = parent;
}
jgs.meduxaafa.assistencia parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (_hasChanges) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (122))),BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (123))),mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (6)),"",mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (7)),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;

case 15:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_hasChanges = false;
break;

case 8:
this.state = 9;
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 11;
// DateTime.Add takes years, months and days; here it adds one day.
_currentDate = DateTime.Add(_currentDate,(int) (0),(int) (0),(int) (1));
break;

case 11:
this.state = 14;
// When the new date equals today, the forward arrow is hidden. Example: on the 10th, moving from
// the 9th reaches the 10th and hides it. The check needs _currentDate truncated the same way as
// _truncatetoday.
if (_currentDate==mostCurrent._funcions._truncatetoday(mostCurrent.activityBA,DateTime.getNow())) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
mostCurrent._endevant.setVisible(false);
break;

case 14:
this.state = -1;
// Reloads students and records for the new date.
_cargaalumnes(mostCurrent._starter._m_activitatng);
break;

default:
break;
            }
        }
    }
}
/**
 * Moves one day back, asking first through a fixed-text Yes/No dialog when marks are unsaved. A
 * negative answer leaves the date and marks as they are.
 */
public static void  _enrera_click() throws Exception{
ResumableSub_enrera_Click rsub = new ResumableSub_enrera_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_enrera_Click extends BA.ResumableSub {
public ResumableSub_enrera_Click(jgs.meduxaafa.assistencia parent) {
this.parent = parent;
}
jgs.meduxaafa.assistencia parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (_hasChanges) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("Segur que vols sortir?"),BA.ObjectToCharSequence("No has guardat"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 11:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_hasChanges = false;
break;

case 8:
this.state = 9;
return;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
// One day back. Any earlier day can have a later one, so the forward arrow is shown again.
_currentDate = DateTime.Add(_currentDate,(int) (0),(int) (0),(int) (-1));
mostCurrent._endevant.setVisible(true);
_cargaalumnes(mostCurrent._starter._m_activitatng);
break;

default:
break;
            }
        }
    }
}
/**
 * Creates empty wrappers. LoadLayout in activity_create then binds them to the layout views of the
 * same names.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._labelwait = new LabelWrapper();
mostCurrent._panelnom = new PanelWrapper();
mostCurrent._nom = new LabelWrapper();
mostCurrent._tel1 = new LabelWrapper();
mostCurrent._tel2 = new LabelWrapper();
mostCurrent._endevant = new ImageViewWrapper();
mostCurrent._enrera = new ImageViewWrapper();
return "";
}
/**
 * Rebuilds the scroll panel: one row per student, then a row with the save button. Example at
 * density 1 with a scroll view 400 wide: a row is 396 wide, the name label is 396-185 = 211 wide,
 * and the images sit at x 221, 281 and 341, each 40 square.
 */
public static String  _creapanelvstest() throws Exception{
PanelWrapper _panel1 = null;
int _panelheight = 0;
int _i = 0;
_alumnat _student = null;
PanelWrapper _itemx = null;
int _rowheight = 0;
int _heightbuto = 0;
int _topbuto = 0;
int _widthlabel = 0;
LabelWrapper _namelabel = null;
int _namebottom = 0;
ImageViewWrapper _b1 = null;
ImageViewWrapper _b2 = null;
ImageViewWrapper _b3 = null;
ImageViewWrapper _b4 = null;
ImageViewWrapper _b5 = null;
ImageViewWrapper _b6 = null;
LabelWrapper _l1 = null;
LabelWrapper _l2 = null;
LabelWrapper _l3 = null;
LabelWrapper _l4 = null;
LabelWrapper _l5 = null;
LabelWrapper _l6 = null;
int _imageleft = 0;
PanelWrapper _item = null;
ButtonWrapper _boto = null;
_panel1 = new PanelWrapper();
// Hidden while its content is rebuilt and shown again at the end.
mostCurrent._scrollview1.setVisible(false);
_panel1 = mostCurrent._scrollview1.getPanel();
_panel1.setColor(Colors.RGB((int) (0),(int) (108),(int) (91)));
// Removes the previous rows, so each reload starts empty.
_panel1.RemoveAllViews();
_panelheight = 0;
{
final int step3 = 1;
final int limit3 = (int) (_students.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_student = new _alumnat();
_student = (_alumnat)(_students.Get(_i));
_itemx = new PanelWrapper();
_itemx.Initialize(mostCurrent.activityBA,"itemx");
// The index tag links the row, its name label, images and labels back to _students.
_itemx.setTag((Object)(_i));
_rowheight = Common.DipToCurrent((int) (65));
_heightbuto = Common.DipToCurrent((int) (40));
// The row is placed at the running height _panelheight. The width read on the next lines comes
// from this AddView.
_panel1.AddView((View)(_itemx.getObject()),Common.DipToCurrent((int) (2)),_panelheight,mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (4)),_rowheight);
_itemx.setColor(Colors.RGB((int) (245),(int) (245),(int) (245)));
_widthlabel = (int) (_itemx.getWidth()-(3*_heightbuto)-Common.DipToCurrent((int) (20))-Common.DipToCurrent((int) (40))-Common.DipToCurrent((int) (5)));
_namelabel = new LabelWrapper();
_namelabel.Initialize(mostCurrent.activityBA,"item");
_itemx.AddView((View)(_namelabel.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),_widthlabel,Common.DipToCurrent((int) (50)));
_namelabel.setTypeface(TypefaceWrapper.DEFAULT);
_namelabel.setTextColor(Colors.Black);
_namelabel.setTag((Object)(_i));
// The name is drawn at size 21 divided by the user font scale.
_namelabel.setTextSize((float) (21/(double)mostCurrent._starter._userfontscale));
_namelabel.setText(BA.ObjectToCharSequence(_student.Curs+_student.Linia+" > "+_student.Nom));
_namelabel.setTypeface(TypefaceWrapper.DEFAULT);
// Sets the label height to what the wrapped text needs, so long names push the row taller.
_namelabel.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_namelabel.getObject()),BA.ObjectToCharSequence(_namelabel.getText())));
_namebottom = (int) (_namelabel.getTop()+_namelabel.getHeight());
// a long name makes the row taller and centres the buttons vertically
if (_namebottom>Common.DipToCurrent((int) (65))) { 
// Example at density 1: a label height of 80 gives a bottom of 85, above 65. The row becomes 89
// tall and the images start at (int)(44.5-25) = 19.
_rowheight = (int) (_namebottom+Common.DipToCurrent((int) (4)));
_topbuto = (int) ((_rowheight/(double)2)-Common.DipToCurrent((int) (25)));
 }else {
_rowheight = Common.DipToCurrent((int) (65));
_topbuto = Common.DipToCurrent((int) (5));
 };
_itemx.setHeight(_rowheight);
// Six images and six labels are created, but only the first three of each are shown. Their add
// order fixes the child indexes: the name label is 0, and b1 to b3 are 1 to 3. _marcaasistencia
// and _itemx_touch depend on this order.
_b1 = new ImageViewWrapper();
_b2 = new ImageViewWrapper();
_b3 = new ImageViewWrapper();
_b4 = new ImageViewWrapper();
_b5 = new ImageViewWrapper();
_b6 = new ImageViewWrapper();
_l1 = new LabelWrapper();
_l2 = new LabelWrapper();
_l3 = new LabelWrapper();
_l4 = new LabelWrapper();
_l5 = new LabelWrapper();
_l6 = new LabelWrapper();
_b1.Initialize(mostCurrent.activityBA,"b1");
_b1.setTag((Object)(_i));
_b1.setGravity(Gravity.FILL);
_b2.Initialize(mostCurrent.activityBA,"b2");
_b2.setTag((Object)(_i));
_b2.setGravity(Gravity.FILL);
_b3.Initialize(mostCurrent.activityBA,"b3");
_b3.setTag((Object)(_i));
_b3.setGravity(Gravity.FILL);
_b4.Initialize(mostCurrent.activityBA,"b4");
_b4.setTag((Object)(_i));
_b4.setGravity(Gravity.FILL);
_b5.Initialize(mostCurrent.activityBA,"b5");
_b5.setTag((Object)(_i));
_b5.setGravity(Gravity.FILL);
_b6.Initialize(mostCurrent.activityBA,"b6");
_b6.setTag((Object)(_i));
_b6.setGravity(Gravity.FILL);
// l1 to l3 use event names b1 to b3, so tapping the text under an image runs the same click sub as
// the image.
_l1.Initialize(mostCurrent.activityBA,"b1");
_l1.setGravity(Gravity.CENTER_HORIZONTAL);
_l1.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
_l1.setTextColor(Colors.Black);
_l2.Initialize(mostCurrent.activityBA,"b2");
_l2.setGravity(Gravity.CENTER_HORIZONTAL);
_l2.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
_l2.setTextColor(Colors.Black);
_l3.Initialize(mostCurrent.activityBA,"b3");
_l3.setGravity(Gravity.CENTER_HORIZONTAL);
_l3.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
_l3.setTextColor(Colors.Black);
_l4.Initialize(mostCurrent.activityBA,"b4");
_l4.setGravity(Gravity.CENTER_HORIZONTAL);
_l4.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
_l4.setTextColor(Colors.Black);
_l5.Initialize(mostCurrent.activityBA,"b5");
_l5.setGravity(Gravity.CENTER_HORIZONTAL);
_l5.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
_l5.setTextColor(Colors.Black);
_l6.Initialize(mostCurrent.activityBA,"b6");
_l6.setGravity(Gravity.CENTER_HORIZONTAL);
_l6.setTextSize((float) (12/(double)mostCurrent._starter._userfontscale));
_l6.setTextColor(Colors.Black);
_l1.setTag((Object)(_i));
_l2.setTag((Object)(_i));
_l3.setTag((Object)(_i));
_l4.setTag((Object)(_i));
_l5.setTag((Object)(_i));
_l6.setTag((Object)(_i));
_imageleft = (int) (_widthlabel+Common.DipToCurrent((int) (10)));
// Each image starts 60 dip after the previous one: 40 for the image plus a 20 dip gap.
_itemx.AddView((View)(_b1.getObject()),_imageleft,_topbuto,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_imageleft = (int) (_imageleft+Common.DipToCurrent((int) (40))+Common.DipToCurrent((int) (20)));
_itemx.AddView((View)(_b2.getObject()),_imageleft,_topbuto,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_imageleft = (int) (_imageleft+Common.DipToCurrent((int) (40))+Common.DipToCurrent((int) (20)));
_itemx.AddView((View)(_b3.getObject()),_imageleft,_topbuto,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
// b4 to b6 are placed at 0,0 and hidden further down, but they still take child indexes 4 to 6.
_itemx.AddView((View)(_b4.getObject()),0,0,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_itemx.AddView((View)(_b5.getObject()),0,0,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_itemx.AddView((View)(_b6.getObject()),0,0,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
// Each label sits directly under its image, 20 dip tall and as wide as the image.
_itemx.AddView((View)(_l1.getObject()),_b1.getLeft(),(int) (_b1.getTop()+_b1.getHeight()),_b1.getWidth(),Common.DipToCurrent((int) (20)));
_itemx.AddView((View)(_l2.getObject()),_b2.getLeft(),(int) (_b2.getTop()+_b2.getHeight()),_b2.getWidth(),Common.DipToCurrent((int) (20)));
_itemx.AddView((View)(_l3.getObject()),_b3.getLeft(),(int) (_b3.getTop()+_b3.getHeight()),_b3.getWidth(),Common.DipToCurrent((int) (20)));
_itemx.AddView((View)(_l4.getObject()),_b4.getLeft(),(int) (_b4.getTop()+_b4.getHeight()),_b4.getWidth(),Common.DipToCurrent((int) (20)));
_itemx.AddView((View)(_l5.getObject()),_b5.getLeft(),(int) (_b5.getTop()+_b5.getHeight()),_b5.getWidth(),Common.DipToCurrent((int) (20)));
_itemx.AddView((View)(_l6.getObject()),_b6.getLeft(),(int) (_b6.getTop()+_b6.getHeight()),_b6.getWidth(),Common.DipToCurrent((int) (20)));
_l1.setText(BA.ObjectToCharSequence("    "));
_l2.setText(BA.ObjectToCharSequence("    "));
_l3.setText(BA.ObjectToCharSequence("    "));
_l4.setText(BA.ObjectToCharSequence("    "));
_l5.setText(BA.ObjectToCharSequence("    "));
_l6.setText(BA.ObjectToCharSequence("    "));
// Only l3 gets text; the other labels keep their blank padding.
_l3.setText(BA.ObjectToCharSequence("No ve"));
// the highlighted image shows the student's current attendance state
switch (BA.switchObjectToInt(_student.estat,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
// Example: estat 2 shows the grey images for b1 and b3 and the coloured one for b2. An estat
// outside 0 to 3 matches no case, and the three images get no bitmap.
_b1.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"okg.png").getObject()));
_b2.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nokg.png").getObject()));
_b3.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"noveg.png").getObject()));
 break; }
case 1: {
_b1.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"ok.png").getObject()));
_b2.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nokg.png").getObject()));
_b3.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"noveg.png").getObject()));
 break; }
case 2: {
_b1.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"okg.png").getObject()));
_b2.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nok.png").getObject()));
_b3.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"noveg.png").getObject()));
 break; }
case 3: {
_b1.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"okg.png").getObject()));
_b2.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nokg.png").getObject()));
_b3.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nove.png").getObject()));
 break; }
}
;
_b4.setVisible(false);
_b5.setVisible(false);
_b6.setVisible(false);
_l4.setVisible(false);
_l5.setVisible(false);
_l6.setVisible(false);
// Each row adds its own height plus a 3 dip gap.
_panelheight = (int) (_panelheight+_itemx.getHeight()+Common.DipToCurrent((int) (3)));
 }
};
// A 10 dip gap separates the last student row from the save row.
_panelheight = (int) (_panelheight+Common.DipToCurrent((int) (10)));
_item = new PanelWrapper();
// No event name: the "item" subs are the students' name labels, indexed by their tag.
_item.Initialize(mostCurrent.activityBA,"");
_rowheight = Common.DipToCurrent((int) (80));
_panel1.AddView((View)(_item.getObject()),Common.DipToCurrent((int) (2)),_panelheight,mostCurrent._scrollview1.getWidth()-Common.DipToCurrent((int) (4)),_rowheight);
_item.setColor(Colors.RGB((int) (245),(int) (245),(int) (245)));
_boto = new ButtonWrapper();
// The event name "botox" routes taps to _botox_click. The button is inset 60 dip on each side, and
// its text comes from _textes id 96.
_boto.Initialize(mostCurrent.activityBA,"botox");
_item.AddView((View)(_boto.getObject()),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (15)),(int) (_item.getWidth()-Common.DipToCurrent((int) (120))),Common.DipToCurrent((int) (50)));
_boto.setColor(Colors.DarkGray);
_boto.setTextColor(Colors.Yellow);
_boto.setTag((Object)(1));
_boto.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (96))));
// The panel height covers every row plus the save row, so the scroll view can reach the button.
_panel1.setHeight((int) (_panelheight+_rowheight+Common.DipToCurrent((int) (3))));
mostCurrent._scrollview1.setVisible(true);
return "";
}
/**
 * A tap on a name label closes the contact panel.
 */
public static String  _item_click() throws Exception{
mostCurrent._panelnom.setVisible(false);
return "";
}
/**
 * Shows the name and both phones of the student at the label's tag index. The tag goes through
 * Double.parseDouble, so a non-numeric tag throws, unlike the b click subs, which check it first.
 */
public static String  _item_longclick() throws Exception{
ConcreteViewWrapper _sender = null;
String _posstring = "";
int _pos = 0;
_alumnat _student = null;
_sender = new ConcreteViewWrapper();
_sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
_posstring = BA.ObjectToString(_sender.getTag());
_pos = (int)(Double.parseDouble(_posstring));
_student = new _alumnat();
_student = (_alumnat)(_students.Get(_pos));
mostCurrent._nom.setText(BA.ObjectToCharSequence(_student.Nom));
mostCurrent._tel1.setText(BA.ObjectToCharSequence(_student.Tel1));
mostCurrent._tel2.setText(BA.ObjectToCharSequence(_student.Tel2));
mostCurrent._panelnom.setVisible(true);
return "";
}
/**
 * A tap on a row panel closes the contact panel.
 */
public static String  _itemx_click() throws Exception{
mostCurrent._panelnom.setVisible(false);
return "";
}
/**
 * The same as _item_longclick, started from the row panel itself.
 */
public static String  _itemx_longclick() throws Exception{
ConcreteViewWrapper _sender = null;
String _posstring = "";
int _pos = 0;
_alumnat _student = null;
_sender = new ConcreteViewWrapper();
_sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
_posstring = BA.ObjectToString(_sender.getTag());
_pos = (int)(Double.parseDouble(_posstring));
_student = new _alumnat();
_student = (_alumnat)(_students.Get(_pos));
mostCurrent._nom.setText(BA.ObjectToCharSequence(_student.Nom));
mostCurrent._tel1.setText(BA.ObjectToCharSequence(_student.Tel1));
mostCurrent._tel2.setText(BA.ObjectToCharSequence(_student.Tel2));
mostCurrent._panelnom.setVisible(true);
return "";
}
/**
 * Turns a finger release on a row into a press on the nearest image. Example at density 1, with
 * images at x 221, 281 and 341, top 5 and width 396: y between -15 and 85 counts. x in (201, 261)
 * marks 1, (271, 331) marks 2 and (331, 396) marks 3. x from 261 to 271, or exactly 331, marks
 * nothing.
 */
public static String  _itemx_touch(int _action,float _x,float _y) throws Exception{
ConcreteViewWrapper _sender = null;
int _rowindex = 0;
PanelWrapper _rowpanel = null;
ImageViewWrapper _b1x = null;
ImageViewWrapper _b2x = null;
ImageViewWrapper _b3x = null;
int _fbuto0 = 0;
int _fbuto1x = 0;
int _fbuto2x = 0;
int _fini = 0;
int _fini2 = 0;
int _ffin = 0;
int _ytini = 0;
int _ytfin = 0;
// action 1: finger lifted; a touch near one of the three images counts as a press on it
if (_action==1) { 
_sender = new ConcreteViewWrapper();
_sender = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
if (Common.IsNumber(BA.ObjectToString(_sender.getTag()))) { 
_rowindex = (int) (BA.ObjectToNumber(_sender.getTag()));
_rowpanel = new PanelWrapper();
// Here the sender is the row panel itself, not an image inside it, so it is used directly as the
// row.
_rowpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_sender.getObject()));
_b1x = new ImageViewWrapper();
_b1x = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_rowpanel.GetView((int) (1)).getObject()));
_b2x = new ImageViewWrapper();
_b2x = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_rowpanel.GetView((int) (2)).getObject()));
_b3x = new ImageViewWrapper();
_b3x = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_rowpanel.GetView((int) (3)).getObject()));
_fbuto0 = (int) (_b1x.getLeft()-Common.DipToCurrent((int) (20)));
_fbuto1x = (int) (_b2x.getLeft()-Common.DipToCurrent((int) (10)));
_fbuto2x = (int) (_b3x.getLeft()-Common.DipToCurrent((int) (10)));
_fini = (int) (Common.DipToCurrent((int) (60))+_fbuto0);
_fini2 = (int) (Common.DipToCurrent((int) (60))+_fbuto1x);
_ffin = _rowpanel.getWidth();
_ytini = (int) (_b1x.getTop()-Common.DipToCurrent((int) (20)));
_ytfin = (int) (Common.DipToCurrent((int) (100))+_ytini);
if (_y>_ytini && _y<_ytfin) { 
if (_x>_fbuto0 && _x<_fini) { 
_marcaasistencia(_rowpanel,(int) (1),_rowindex);
 };
if (_x>_fbuto1x && _x<_fini2) { 
_marcaasistencia(_rowpanel,(int) (2),_rowindex);
 };
if (_x>_fbuto2x && _x<_ffin) { 
_marcaasistencia(_rowpanel,(int) (3),_rowindex);
 };
 };
 };
 };
return "";
}
/**
 * Empty. The jobs started here are taken by the WaitFor calls in the resumable subs.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Empty. The dialog results are taken by the WaitFor calls in the resumable subs.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * A tap on the contact panel hides it.
 */
public static String  _panelnom_click() throws Exception{
mostCurrent._panelnom.setVisible(false);
return "";
}
/**
 * _rowindex is the row's position in _students, taken from the tag, not the student Id.
 * _botopulsat 1 to 3 becomes the student's estat. Any press sets _hasChanges, even one that repeats
 * the current state.
 */
public static String  _marcaasistencia(PanelWrapper _rowpanel,int _botopulsat,int _rowindex) throws Exception{
int _j = 0;
ImageViewWrapper _image = null;
_hasChanges = true;
// Visits child indexes 1 to 3, which are b1 to b3 in the order creapanel added them. Example:
// pressing 2 sets okg on 1, nok on 2 with estat 2, and noveg on 3.
for (_j = 1; _j <= 3; _j++) {
_image = new ImageViewWrapper();
_image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_rowpanel.GetView(_j).getObject()));
if (_j==_botopulsat) { 
if (_botopulsat==1) { 
_image.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"ok.png").getObject()));
 }else if (_botopulsat==2) { 
_image.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nok.png").getObject()));
 }else if (_botopulsat==3) { 
_image.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nove.png").getObject()));
 };
((_alumnat)(_students.Get(_rowindex))).estat = _botopulsat;
 }else {
// the buttons not pressed get their grey image
if (_j==1) { 
_image.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"okg.png").getObject()));
 }else if (_j==2) { 
_image.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nokg.png").getObject()));
 }else if (_j==3) { 
_image.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"noveg.png").getObject()));
 };
 };
}
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. The lists are created here, but are
 * initialized only by the loader before use.
 */
public static String  _process_globals() throws Exception{
_students = new List();
_attendanceRecords = new List();
_currentDate = 0L;
_hasChanges = false;
return "";
}
/**
 * Queued by the back key while marks are unsaved.
 */
public static void  _quefaig() throws Exception{
ResumableSub_quefaig rsub = new ResumableSub_quefaig(null);
rsub.resume(processBA, null);
}
/**
 * A positive answer calls _adeu, which drops the marks and closes the activity. Any other answer
 * leaves the activity and the marks as they are.
 */
public static class ResumableSub_quefaig extends BA.ResumableSub {
public ResumableSub_quefaig(jgs.meduxaafa.assistencia parent) {
this.parent = parent;
}
jgs.meduxaafa.assistencia parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Uses the same _textes ids as the forward-arrow prompt, so both ask the same question.
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (122))),BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (123))),mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (6)),"",mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (7)),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Called directly, since the dialog has already returned.
_adeu();
break;

case 4:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
}

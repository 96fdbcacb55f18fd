/*
 * An Android screen that lists document categories fetched from a server and, when a category is
 * tapped, lists that category's documents in a second scroll view inside panel1. Tapping a
 * document either downloads it into the shared folder, if it is not already there, and opens it,
 * or opens its web link. On creation, the screen waits until its root layout has a measured size,
 * then builds the per-activity BA, runs the globals and raises activity_create and
 * activity_resume. The underscore-prefixed handlers run as resumable state machines that return at
 * each WaitFor and are resumed when jobdone or complete arrives. Static state is shared across
 * instances and callbacks: mostCurrent, processBA, and _loadingdocs, which makes key presses be
 * swallowed while a request runs.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class documents extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Posted runnables and afterFirstLayout compare against it so that a
	 * replaced instance does nothing.
	 */
	public static documents mostCurrent;
	/**
	 * Reset to false in each onCreate. It turns true once WaitForLayout sees a measured layout,
	 * which stops any further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * clears it after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and static, so it outlives activity recreation. It is created only by the first
	 * onCreate that finds it null.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that
     * older instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Looked up lazily on the first key press and then cached. Null means the lookup has not
     * happened yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// The first creation in the process loads the handler subs by reflection over this class
		// and records the display density, once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.documents");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (documents).");
				p.finish();
			}
		}
        // The process stays paused until afterFirstLayout resumes it. The shared activityBA
        // reference is dropped so that nothing reaches a BA from an earlier instance before the
        // new one exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// View sizes are unknown in onCreate, so WaitForLayout polls for them. The first poll is
		// posted here, 5 ms later, only when startFromActivity returns true.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once on the
	 * current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. For example, if it is still
			// 0 on the first two polls, the third poll runs about 10 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured pixel size as explicit layout parameters before any script views
			// are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the polling waited; a replaced instance
        // stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.documents");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// The view id counter is reset before this screen's views are created.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE hands over the BA
        // objects before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.documents", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from the main class, then _globals recreates this screen's view and
        // list wrappers. Both run before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (documents) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler may have changed mostCurrent. Resume is raised
		// only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (documents) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is rebuilt through reflection so that items added
        // during create appear. Any failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are appended in call order, duplicates included, and onCreateOptionsMenu turns them
	 * into menu entries. The list is created on the first add.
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
            // The action-bar home button is enabled only when the script defines
            // activity_actionbarhomeclick. Reflection failures are printed and skipped.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, false is returned and no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and above, items flagged addToBar are placed in the action bar
                    // through reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and a click raises it with _click
			// appended. For example, an item event "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is handled as the action-bar home click; every other id goes to the default
    // handling.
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
    // Always returns true, so the menu is shown after the hook has had its chance to change it.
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
       // The event is raised only when the script defines the sub, carrying the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to httpjob._initialize in this class as the target object for job callbacks.
     */
    public static Class<?> getObject() {
		return documents.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any script handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, back is posted to the handler and true is returned at once, so
            // the system does not act on the key. Other keys are handled inline, and their result
            // decides whether super runs.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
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
     * Runs the activity_keypress handler, either inline through runDirectly or later through run
     * with the stored key code kc.
     */
    private class HandleKeyDelayed implements Runnable {
	    int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the key was consumed. A false result for back finishes the
		 * activity. A false result for any other key returns false, so onKeyDown falls through to
		 * super.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as onKeySubExist, but for activity_keyup. A null or true result
		// consumes the key; otherwise super runs.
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
		// Stores the new intent so that later getIntent calls see it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when creation never got past waiting for layout, so there is
        // nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        // Any open message box is dismissed before the pause event runs.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (documents) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (documents) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only backgrounded is remembered, so the next onCreate can finish it.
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
        	// Posting makes activity_resume run after onResume returns, and only if this instance
        	// is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance only weakly. It raises activity_resume only if that instance is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            documents mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (documents) Resume **");
            // Checked a second time right before the event is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is passed to processBA first. The hook then receives only the request and
		// result codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals and creates fresh wrapper objects on
        // mostCurrent.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as a separate event carrying its name and a granted flag; a
        // grant result of 0 means granted. The loop expects both arrays to have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection. Any
            // failure is rethrown unchecked, which aborts afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Parsed server list of category maps, read by dt_tipus, numero and iddocumentstipus. Row tags
 * index into this list.
 */
public anywheresoftware.b4a.objects.collections.List _documenttypes = null;
/**
 * Parsed list of document maps for the selected category, read by d_nom, d_doc and d_link. View2
 * tags index into this list.
 */
public anywheresoftware.b4a.objects.collections.List _documentlist = null;
/**
 * Container for the second list. It is made visible only after a non-empty document list has been
 * built, and back hides it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * True while a list request and rebuild are running. _activity_keypress swallows every key during
 * that time.
 */
public static boolean _loadingdocs = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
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
 * State 0 loads the layout, scales label1 and waits for the complete event of _loaddocumenttypes.
 * State 1 receives the loader's result.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(jgs.meduxaafa.documents parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
jgs.meduxaafa.documents parent;
boolean _firsttime;
boolean _loaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.mostCurrent._activity.LoadLayout("documents",mostCurrent.activityBA);
// The text size is divided by the user font scale. For example, 20 with a scale of 1.25 gives 16.
parent.mostCurrent._label1.setTextSize((float) (parent.mostCurrent._label1.getTextSize()/(double)jgs.meduxaafa.starter._userfontscale));
// WaitFor registers this sub for complete from the loader and returns. resume is called again in
// state 1 with the result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.documents._loaddocumenttypes());
this.state = 1;
return;
case 1:
this.state = -1;
_loaded = (Boolean) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Started with a null parent; the sub reaches the views through the static mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// While a request is running, every key, back included, is reported as consumed.
if (_loadingdocs) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back first closes the document panel if it is showing. Only when the panel is hidden does back
// finish the screen.
if (mostCurrent._panel1.getVisible()) { 
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.Finish();
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The title and label1 text are looked up by index from textes each time the screen resumes.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (10))));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (126))));
return "";
}
public static void  _complete(boolean _result) throws Exception{
}
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
/**
 * The loader runs right away, up to its first WaitFor. The caller gets a wrapper it can wait on
 * for complete.
 */
public static Common.ResumableSubWrapper  _loaddocumenttypes() throws Exception{
ResumableSub_cargatipus rsub = new ResumableSub_cargatipus(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts the doctipus request, parses the returned JSON array into _documenttypes, and builds one
 * tappable row per category in scrollview1's panel. It always finishes with _loadingdocs cleared
 * and a result of true.
 */
public static class ResumableSub_cargatipus extends BA.ResumableSub {
public ResumableSub_cargatipus(jgs.meduxaafa.documents parent) {
this.parent = parent;
}
jgs.meduxaafa.documents parent;
int limit;
int step;
anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
int _paneltop = 0;
int _panelheight = 0;
boolean _done = false;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
jgs.meduxaafa.httpjob _job = null;
String _res = "";
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panelx = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labela = null;
anywheresoftware.b4a.objects.LabelWrapper _labelb = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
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
_panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltop = 0;
_panelheight = 0;
_done = anywheresoftware.b4a.keywords.Common.True;
// Cleared again only in state 22, which every path reaches.
_loadingdocs = anywheresoftware.b4a.keywords.Common.True;
// Reset so that a failed request leaves an empty list rather than stale categories.
parent.mostCurrent._documenttypes.Initialize();
_job = new jgs.meduxaafa.httpjob();
_job._initialize(processBA,"cl",jgs.meduxaafa.documents.getObject());
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
// The form carries an action name, the school number as p1, a random string from funcions as p0,
// and a code computed from that string as p6.
_valors.Put((Object)("ida"),(Object)("doctipus"));
_valors.Put((Object)("p1"),(Object)(jgs.meduxaafa.starter._c_nescola));
_par0 = "";
_par6 = "";
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// Posted as multipart to the starter's _c_dbf address, with a null file list, so only the fields
// are sent.
_job._postmultipart(jgs.meduxaafa.starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
// State 23 resumes with the finished job in result[0].
this.state = 23;
return;
case 23:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 1:
this.state = 10;
// A failed job skips parsing and goes straight to state 10, leaving the list empty.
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
// A response containing this marker string shows an error toast. Any other response is parsed as a
// JSON array.
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
parent.mostCurrent._documenttypes = _parser.NextArray();
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 11;
// The job is released in both outcomes, after its text has been read.
_job._release();
_paneltop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
// Rows are added to the scroll view's inner panel. The first row starts 3 dip from the top.
_panel0 = parent.mostCurrent._scrollview1.getPanel();
_panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Old rows are removed so that reloading does not add duplicates.
_panel0.RemoveAllViews();
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65));
if (true) break;

case 11:
this.state = 22;
// With an empty list no rows are built, and the panel keeps its height.
if (parent.mostCurrent._documenttypes.getSize()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 21;
step = 1;
// The loop runs i from 0 to size − 1. State 24 tests the bound, 16 builds a row, 17 and 19 enforce
// the minimum height, 20 advances the top, and 25 increments i.
limit = (int) (parent.mostCurrent._documenttypes.getSize()-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 16:
this.state = 17;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) parent.mostCurrent._documenttypes.Get(_i));
_panelx = new anywheresoftware.b4a.objects.PanelWrapper();
_panelx.Initialize(mostCurrent.activityBA,"View");
// Each of the row's views carries the list index as its tag. All of them raise View_Click, which
// reads the tag.
_panelx.setTag((Object)(_i));
// The row is 4 dip from the left and 8 dip narrower than the scroll view, leaving a 4 dip margin
// on each side.
_panel0.AddView((android.view.View)(_panelx.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_paneltop,(int) (parent.mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_panelheight);
_panelx.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
_image1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image1.Initialize(mostCurrent.activityBA,"View");
_image1.setTag((Object)(_i));
_panelx.AddView((android.view.View)(_image1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_image1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_image1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"onebit_13.png").getObject()));
_image1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_labela = new anywheresoftware.b4a.objects.LabelWrapper();
_labela.Initialize(mostCurrent.activityBA,"View");
// The title label starts at 45 dip and is the row width minus 48 dip wide, so it ends 3 dip before
// the row's right edge.
_panelx.AddView((android.view.View)(_labela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (_panelx.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_labela.setTag((Object)(_i));
_labela.setText(BA.ObjectToCharSequence(_m.Get((Object)("dt_tipus"))));
_labela.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labela.setTextSize((float) (24/(double)jgs.meduxaafa.starter._userfontscale));
_labelb = new anywheresoftware.b4a.objects.LabelWrapper();
_labelb.Initialize(mostCurrent.activityBA,"View");
_panelx.AddView((android.view.View)(_labelb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_labelb.setTag((Object)(_i));
// Shows the count in parentheses; for example, a numero of 7 becomes "(7)".
_labelb.setText(BA.ObjectToCharSequence("("+BA.ObjectToString(_m.Get((Object)("numero")))+")"));
_labelb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_labelb.setTextSize((float) (14/(double)jgs.meduxaafa.starter._userfontscale));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The label height is measured from the wrapped text, and the row grows to fit it. For example, a
// title 80 dip tall gives a row of 15 + 80 + 5 = 100 dip.
_labela.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_labela.getObject()),BA.ObjectToCharSequence(_labela.getText())));
_panelx.setHeight((int) (_labela.getTop()+_labela.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
if (true) break;

case 17:
this.state = 20;
// Short titles are padded to 65 dip. For example, 15 + 30 + 5 = 50 dip is raised to 65.
if (_panelx.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_panelx.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
 if (true) break;

case 20:
this.state = 25;
// The next row starts below this one with a 3 dip gap. For example, a first row of 65 dip at top 3
// puts the second at 71.
_paneltop = (int) (_paneltop+_panelx.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 if (true) break;

case 21:
this.state = 22;
// The inner panel height is set to the final top, so the scroll range covers every row.
_panel0.setHeight(_paneltop);
 if (true) break;

case 22:
this.state = -1;
_loadingdocs = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _done);
return;

case 24:
this.state = 21;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 16;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step)) ;
 if (true) break;

            }
        }
    }
}
/**
 * Runs during afterFirstLayout before activity_create, giving each view and list field a fresh
 * wrapper and clearing the loading flag.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._documenttypes = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._documentlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_loadingdocs = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Opens a link with a view intent, choosing a browser component from the installed activities that
 * can handle it.
 */
public static String  _openurl(String _link) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _packageman = null;
BA.IterableList _l = null;
int _i = 0;
String _pkg = "";
String _url = "";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_packageman = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// An empty link returns without starting anything.
if (_link.length()<=0) { 
if (true) return "";};
_url = "";
if ((_link.substring((int) (0),(int) (3))).toUpperCase().equals("WWW")) { 
_url = "http://"+_link;
 }else {
_url = _link;
 };
_in.Initialize(_in.ACTION_VIEW,_url);
// The HTML type and the browsable category limit the query to activities that can browse.
_in.SetType("text/html");
_in.AddCategory("android.intent.category.BROWSABLE");
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _packageman.QueryIntentActivities((android.content.Intent)(_in.getObject()));
{
final int step = 1;
final int limit = (int) (_l.getSize()-1);
_i = (int) (0) ;
// Each listed package is set as the component in turn. If none matches, the last one listed stays
// set; with an empty list, no component is set.
for (;_i <= limit ;_i = _i + step ) {
_pkg = BA.ObjectToString(_l.Get(_i));
_in.SetComponent(_pkg);
// prefer the stock browser when it is installed
if ((_pkg).equals("com.android.browser/.BrowserActivity")) { 
if (true) break;
 };
 }
};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Raised by any view in a category row; the sub reads the row index from the sender's tag.
 */
public static void  _view_click() throws Exception{
ResumableSub_View_Click rsub = new ResumableSub_View_Click(null);
rsub.resume(processBA, null);
}
/**
 * Posts the llistadocs request for the tapped category, fills _documentlist, and builds document
 * rows in scrollview2 while a progress dialog shows. panel1 opens only if at least one document
 * came back.
 */
public static class ResumableSub_View_Click extends BA.ResumableSub {
public ResumableSub_View_Click(jgs.meduxaafa.documents parent) {
this.parent = parent;
}
jgs.meduxaafa.documents parent;
int limit;
int step;
anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
int _paneltop = 0;
int _panelheight = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _send = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _typeid = 0;
String _typename = "";
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _panelx = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image1 = null;
String _docname = "";
anywheresoftware.b4a.objects.LabelWrapper _labela = null;
anywheresoftware.b4a.objects.StringUtils _su = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltop = 0;
_panelheight = 0;
_send = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_loadingdocs = anywheresoftware.b4a.keywords.Common.True;
// The loading flag and the progress dialog are cleared together in state 30, which every path
// reaches.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (20))));
_send = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
// The tag set by the category loader is the index into _documenttypes.
_index = (int) (BA.ObjectToNumber(_send.getTag()));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) parent.mostCurrent._documenttypes.Get(_index));
// The category id from the tapped map is sent as p1.
_typeid = (int) (BA.ObjectToNumber(_m.Get((Object)("iddocumentstipus"))));
_typename = BA.ObjectToString(_m.Get((Object)("dt_tipus")));
// Reset so that a failed request shows no documents from an earlier category.
parent.mostCurrent._documentlist.Initialize();
_job = new jgs.meduxaafa.httpjob();
_job._initialize(processBA,"cl",jgs.meduxaafa.documents.getObject());
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("llistadocs"));
_valors.Put((Object)("p1"),(Object)(_typeid));
_par0 = "";
_par6 = "";
_par0 = parent.mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = parent.mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// Same form shape and address as the category request; state 31 resumes with the job.
_job._postmultipart(jgs.meduxaafa.starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 31;
return;
case 31:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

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
// The same marker check as the category request: the toast shows on a match, otherwise the
// response is parsed into _documentlist.
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
parent.mostCurrent._documentlist = _parser.NextArray();
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 11;
_job._release();
_paneltop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
// Document rows are rebuilt from scratch in the second scroll view, with a minimum row height of
// 55 dip.
_panel0 = parent.mostCurrent._scrollview2.getPanel();
_panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_panel0.RemoveAllViews();
_panelheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55));
// The header shows the category name even when the request fails.
parent.mostCurrent._label2.setText(BA.ObjectToCharSequence(_typename));
if (true) break;

case 11:
this.state = 30;
// An empty list goes straight to state 30, so panel1 is not shown.
if (parent.mostCurrent._documentlist.getSize()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 29;
step = 1;
limit = (int) (parent.mostCurrent._documentlist.getSize()-1);
_i = (int) (0) ;
this.state = 32;
if (true) break;

case 16:
this.state = 17;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) parent.mostCurrent._documentlist.Get(_i));
_panelx = new anywheresoftware.b4a.objects.PanelWrapper();
_panelx.Initialize(mostCurrent.activityBA,"View2");
// The tag is the index into _documentlist, which View2_Click reads back.
_panelx.setTag((Object)(_i));
_panel0.AddView((android.view.View)(_panelx.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_paneltop,(int) (parent.mostCurrent._scrollview2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_panelheight);
_panelx.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_image1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image1.Initialize(mostCurrent.activityBA,"View2");
_image1.setTag((Object)(_i));
_panelx.AddView((android.view.View)(_image1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_image1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The default icon is replaced below only when the row has a usable document name.
_image1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps.png").getObject()));
_docname = BA.ObjectToString(_m.Get((Object)("d_doc")));
if (true) break;

case 17:
this.state = 24;
// A d_doc whose text contains "null", or is empty, keeps the default icon.
if (_docname.contains("null")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (_docname.length()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_image1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"onebit_39.png").getObject()));
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 25;
_image1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_labela = new anywheresoftware.b4a.objects.LabelWrapper();
_labela.Initialize(mostCurrent.activityBA,"View2");
// The label starts at 38 dip, and its width is the scroll view width minus the row's left offset
// minus 38 dip.
_panelx.AddView((android.view.View)(_labela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (parent.mostCurrent._scrollview2.getWidth()-_panelx.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_labela.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_labela.setTag((Object)(_i));
_labela.setText(BA.ObjectToCharSequence(_m.Get((Object)("d_nom"))));
_labela.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labela.setTextSize((float) (24/(double)jgs.meduxaafa.starter._userfontscale));
_su = new anywheresoftware.b4a.objects.StringUtils();
_labela.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_labela.getObject()),BA.ObjectToCharSequence(_labela.getText())));
_panelx.setHeight((int) (_labela.getTop()+_labela.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
if (true) break;

case 25:
this.state = 28;
// Rows are padded to at least 55 dip tall.
if (_panelx.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_panelx.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 if (true) break;

case 28:
this.state = 33;
_paneltop = (int) (_paneltop+_panelx.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 if (true) break;

case 29:
this.state = 30;
_panel0.setHeight(_paneltop);
// panel1 is shown only here, after a non-empty list has been laid out.
parent.mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 30:
this.state = -1;
_loadingdocs = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 32:
this.state = 29;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 16;
if (true) break;

case 33:
this.state = 32;
_i = ((int)(0 + _i + step)) ;
 if (true) break;

            }
        }
    }
}
/**
 * Raised by any view in a document row.
 */
public static void  _view2_click() throws Exception{
ResumableSub_View2_Click rsub = new ResumableSub_View2_Click(null);
rsub.resume(processBA, null);
}
/**
 * Uses the tapped row's map to open its document file when d_doc is usable, or its web link when
 * d_link is usable.
 */
public static class ResumableSub_View2_Click extends BA.ResumableSub {
public ResumableSub_View2_Click(jgs.meduxaafa.documents parent) {
this.parent = parent;
}
jgs.meduxaafa.documents parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _send = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _docname = "";
String _link = "";
boolean _done = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_send = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
// The tag holds the index into _documentlist.
_index = (int) (BA.ObjectToNumber(_send.getTag()));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) parent.mostCurrent._documentlist.Get(_index));
_docname = BA.ObjectToString(_m.Get((Object)("d_doc")));
_link = BA.ObjectToString(_m.Get((Object)("d_link")));
if (true) break;

case 1:
this.state = 8;
// The document name counts as usable only when it is non-empty and does not contain "null".
if (_docname.contains("null")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (_docname.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Starts _opendocument and waits for its complete event. State 16 receives the result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, jgs.meduxaafa.documents._opendocument(_docname));
this.state = 16;
return;
case 16:
this.state = 7;
_done = (Boolean) result[0];
return;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 15;
// Reached when the document branch was skipped. The link opens only if it is non-empty and does
// not contain "null".
if (_link.contains("null")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (_link.length()>0) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
jgs.meduxaafa.documents._openurl(_link);
if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Both paths are canonicalized, the name is resolved against the base, and the result must start
 * with the base plus a separator. For example, with base /a/docs, "x.pdf" gives /a/docs/x.pdf,
 * which returns true. "../x.pdf" gives /a/x.pdf, which returns false. A name that resolves to the
 * base itself, or to a folder such as /a/docs2, also fails. An IOException returns false.
 */
private static boolean _isinsidefolder(String _dir, String _name) {
try {
java.io.File base = new java.io.File(_dir).getCanonicalFile();
java.io.File target = new java.io.File(base, _name).getCanonicalFile();
return target.getPath().startsWith(base.getPath().endsWith(java.io.File.separator) ? base.getPath() : base.getPath() + java.io.File.separator);
} catch (java.io.IOException e) {
return false;
}
}
/**
 * Starts the opener at once and returns a wrapper that the caller waits on for complete.
 */
public static Common.ResumableSubWrapper  _opendocument(String _docname) throws Exception{
ResumableSub_document rsub = new ResumableSub_document(null,_docname);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks the name, downloads the file into the shared folder when it is missing, then starts a
 * view intent for it. If no activity accepts the intent, it shows a message and retries, possibly
 * with a wider type.
 */
public static class ResumableSub_document extends BA.ResumableSub {
public ResumableSub_document(jgs.meduxaafa.documents parent,String _docname) {
this.parent = parent;
this._docname = _docname;
}
jgs.meduxaafa.documents parent;
String _docname;
boolean _done = false;
/**
 * Becomes true when the file already exists or has just been copied. Only then is an intent
 * started.
 */
boolean _obrir = false;
String _fitxer = "";
jgs.meduxaafa.httpjob _job = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// _done is never changed afterwards, so the waiting caller always receives True, whether the file
// opened or not.
_done = anywheresoftware.b4a.keywords.Common.True;
_obrir = anywheresoftware.b4a.keywords.Common.False;
_fitxer = _docname;
// Only names that resolve inside the shared folder go on to the download and open steps. Any other
// name jumps straight to the final state, which still returns _done.
if (!_isinsidefolder(jgs.meduxaafa.starter._fp._sharedfolder,_fitxer)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
this.state = 25;
}
if (true) break;

case 1:
this.state = 12;
// the file is downloaded only when it is not already in the shared folder
if (anywheresoftware.b4a.keywords.Common.File.Exists(jgs.meduxaafa.starter._fp._sharedfolder,_fitxer)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
// An existing file is opened without downloading it again.
_obrir = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading"));
_job = new jgs.meduxaafa.httpjob();
_job._initialize(processBA,"resp",jgs.meduxaafa.documents.getObject());
// The URL is the starter's _c_docs1 followed by the school number, "/docs/" and the file name. For
// example, school 12 and "a.pdf" add "12/docs/a.pdf".
_job._download(jgs.meduxaafa.starter._c_docs1+BA.NumberToString(jgs.meduxaafa.starter._c_nescola)+"/docs/"+_fitxer);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
// State 26 resumes with the finished download job.
this.state = 26;
return;
case 26:
this.state = 6;
_job = (jgs.meduxaafa.httpjob) result[0];
if (true) break;

case 6:
this.state = 11;
if (_job._success) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_input = _job._getinputstream();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The output is opened with append set to false, so any earlier file of that name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(jgs.meduxaafa.starter._fp._sharedfolder,_fitxer,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_input.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_obrir = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 10:
this.state = 11;
// A failed download shows a toast and leaves _obrir false, so nothing is opened.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
this.state = 12;
// The job is released and the dialog hidden in both outcomes.
_job._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 12:
this.state = 25;
if (_obrir) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","");
// The intent and file name go to the starter's _fp helper, which attaches the file as the intent
// data.
jgs.meduxaafa.starter._fp._setfileuriasintentdata(_in,_fitxer);
if (true) break;

case 15:
this.state = 24;
// From here, an exception thrown by StartActivity is caught in resume, which moves to state 19.
this.catchState = 19;
this.state = 17;
if (true) break;

case 17:
this.state = 24;
this.catchState = 19;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// catchState is already 0 here, so a failure in the retry below is not caught and leaves resume.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (127))),BA.ObjectToCharSequence("Error"),processBA);
if (true) break;

case 20:
this.state = 23;
// Unless _mantenirtipus is set, the type is widened to any type before the second attempt.
if (!jgs.meduxaafa.starter._mantenirtipus) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_in.SetType("*/*");
 if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 if (true) break;

case 24:
this.state = 25;
// After a successful start, exception handling is switched off again.
this.catchState = 0;
 if (true) break;

case 25:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _done);
return;

            }
        }
       catch (Exception e) {
			// With no handler state armed, the exception is rethrown. Otherwise the loop continues
			// at the handler state, and the exception is recorded on processBA.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e); }
    }
}
}
}

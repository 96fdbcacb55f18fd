/*
 * Fetches the family's authorisations from the server each time the activity resumes and shows
 * them as tappable rows in two scroll views: pending ones in scrollview1, the kinds that can be
 * signed in scrollview2. Android lifecycle calls come into the activity class and are passed on to
 * processBA as B4A events, which reach the static subs below; those subs reach the views and the
 * list through mostCurrent. On resume, _activity_resume shows a progress dialog and waits for
 * _carregaautoritzacions, which posts through httpjob and waits for its jobdone, parses the JSON
 * answer into _autoritzacions and returns; then _omple rebuilds the rows. A tap sets starter's
 * _a_id or _a_tipus before fitxaautoritza is started.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// An activity module: the family's pending authorisations and the kinds that can be signed; a row opens
// fitxaautoritza.
public class llistaautoritza extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; every static sub reaches the views through it.
	 */
	public static llistaautoritza mostCurrent;
	/**
	 * Reset to false by each onCreate and set true once WaitForLayout sees a laid-out view, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and cleared after the first create of the process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and reused by later instances; the event subs are
	 * raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so a later onCreate can finish that older
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA running and mostCurrent
     * set.
     */
    public static boolean dontPause;

public static Class<?> getObject() {
		return llistaautoritza.class;
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process gets here; loadHtSubs registers this class's subs
		// so that events can find them by lower-case name.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.llistaautoritza");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A new instance replacing an older one that was paused without finishing closes the
			// older one, so only one stays open.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (llistaautoritza).");
				p.finish();
			}
		}
		// Marked paused until afterFirstLayout, so no resume event is raised before the views
		// exist.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; wl is also
        // handed to it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the root layout still has width 0, then fixes the layout
	 * params to the measured size and runs afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity can be paused, which clears mostCurrent, before its first layout
			// happens.
			if (mostCurrent == null)
				return;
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
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.llistaautoritza");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.llistaautoritza", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		    _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then this module's globals, which create the wrappers that
        // LoadLayout in activity_create fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (llistaautoritza) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can let another instance become current; resume is then not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (llistaautoritza) Resume **");
        // The first resume is raised here, because onResume posts ResumeMessage only once
        // activityBA exists.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu so that items added in activity_create, such as
				// MenuSignades, are shown.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Passes 1 to setShowAsAction, the action-bar flag for "if room".
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased: "MenuSignades" raises menusignades_click, which
			// _menusignades_click handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home, the action-bar home button.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
         if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
             return true;
		// The lookup is done once per instance and cached in the Boolean field.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled on a later handler pass, and true is returned at
			// once so the system does not act on it meanwhile.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		/**
		 * A null or true result from activity_keypress consumes the key; a false result finishes
		 * the activity for the back key and passes any other key on.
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
		// getIntent then returns the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is null while the first layout is still awaited, so there is nothing to pause
        // yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (llistaautoritza) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (llistaautoritza) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A finishing activity is not kept as previousOne, so the next onCreate will not finish it
        // again.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Posted from onResume. It raises activity_resume only if the activity it was built for is
     * still mostCurrent; the weak reference does not keep that activity alive.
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
            BA.LogInfo("** Activity (llistaautoritza) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// A result coming back from an activity started through processBA is handed to it.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", handled by _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is PERMISSION_GRANTED; each permission raises its own
            // activity_permissionresult.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Runs main's initializeProcessGlobals by reflection; any failure is rethrown as a
                // RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
/**
 * Maps parsed from the server's JSON array; a row's tag is its index in this list, so the list
 * must not change between _omple and a tap.
 */
public anywheresoftware.b4a.objects.collections.List _autoritzacions = null;
public jgs.meduxaafa.starter _starter = null;
public jgs.meduxaafa.textes _textes = null;
public jgs.meduxaafa.funcions _funcions = null;
public jgs.meduxaafa.fitxaautoritza _fitxaautoritza = null;
public jgs.meduxaafa.veuautosignades _veuautosignades = null;

/**
 * Loads the "autoritzacions" layout into the declared views, then divides each label's size by
 * starter._userfontscale: a size of 20 with a scale of 1.25 becomes 16.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("autoritzacions",mostCurrent.activityBA);
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()/(double)jgs.meduxaafa.starter._userfontscale));
mostCurrent._label2.setTextSize((float) (mostCurrent._label2.getTextSize()/(double)jgs.meduxaafa.starter._userfontscale));
// The copies signed on this device are listed by veuautosignades.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (49))),"MenuSignades");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_resume() throws Exception{
// Starts the resumable sub; it runs until its first WaitFor and continues when "complete" arrives.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State 0 sets the texts, shows the progress dialog and waits for _carregaautoritzacions; state 1
 * takes its Boolean, hides the dialog and rebuilds the rows.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(jgs.meduxaafa.llistaautoritza parent) {
this.parent = parent;
}
jgs.meduxaafa.llistaautoritza parent;
boolean _loaded = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Title and labels are set on every resume from textes, not only on create.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (42))));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (114))));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (113))));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (20))));
// The list is read again on every resume, so one signed in fitxaautoritza leaves "Pendents".
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregaautoritzacions());
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] carries the Boolean that _carregaautoritzacions returns; _omple runs whatever it is
// and rebuilds from what the list holds, which is empty after a failed request.
_loaded = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_omple();
break;

            }
        }
    }
}
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _carregaautoritzacions() throws Exception{
ResumableSub_carregaautoritzacions rsub = new ResumableSub_carregaautoritzacions(null);
// The first resume call runs state 0 at once, up to its WaitFor on jobdone; the returned wrapper
// is what the caller waits on for "complete".
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 builds and posts the request, state 11 takes the finished job, state 1 checks success, 3
 * reads the body, 4 tests for the marker, 6 shows the error toast, 8 parses the body, and 10
 * releases the job and returns. Every path ends in state 10, which returns True.
 */
public static class ResumableSub_carregaautoritzacions extends BA.ResumableSub {
public ResumableSub_carregaautoritzacions(jgs.meduxaafa.llistaautoritza parent) {
this.parent = parent;
}
jgs.meduxaafa.llistaautoritza parent;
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
// Emptied first: a failed request leaves no stale rows.
mostCurrent._autoritzacions.Initialize();
_job = new jgs.meduxaafa.httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("llistaautos"));
// Fields p1, p2, px and py carry starter's values; p3 to p5 are sent empty.
_valors.Put((Object)("p1"),(Object)(jgs.meduxaafa.starter._c_nescola));
_valors.Put((Object)("p2"),(Object)(jgs.meduxaafa.starter._f_users));
_valors.Put((Object)("p3"),(Object)(""));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(jgs.meduxaafa.starter._c_reg));
_valors.Put((Object)("py"),(Object)(jgs.meduxaafa.starter._c_ses));
// p0 comes from _randomalphanumeric with 0, and p6 is derived from p0 by _computelengthcode; both
// are sent with the request.
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// jobdone is raised on this module, so the WaitFor below resumes this sub with the job.
_job._initialize(processBA,"llaut",jgs.meduxaafa.llistaautoritza.getObject());
_job._postmultipart(jgs.meduxaafa.starter._c_dbf,_valors,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
// The job is the sender filter, so only this job's jobdone resumes the sub.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 11;
return;
case 11:
this.state = 1;
_job = (jgs.meduxaafa.httpjob) result[0];
break;

case 1:
this.state = 10;
// An unsuccessful job goes straight to state 10 and leaves the list empty.
if (_job._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Reads the body from the file in the temp folder named by the job's task id.
_res = _job._getstring();
break;

case 4:
// the server answers with this marker when the request is rejected
if (_res.contains("XFrE4445")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),anywheresoftware.b4a.keywords.Common.True);
break;

case 8:
this.state = 10;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// NextArray replaces the list, so the body must be a top-level JSON array; each element is read as
// a map with idautoritzacions, at_nom, a_nom and idautoritzacionstipus.
mostCurrent._autoritzacions = _parser.NextArray();
break;

case 10:
this.state = -1;
// Deletes the body file; a failed job has an empty task id, so there is nothing to delete.
_job._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

            }
        }
    }
}
// Pending ones (idautoritzacions > 0) go in scrollview1 and the kinds that can be signed in scrollview2. Each row
// and its labels carry the list index as tag, for _fila_click.
public static String  _omple() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _fila = null;
anywheresoftware.b4a.objects.LabelWrapper _labela = null;
anywheresoftware.b4a.objects.LabelWrapper _labelb = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _top1 = 0;
int _top2 = 0;
int _top = 0;
int _i = 0;
boolean _pendent = false;
_p1 = mostCurrent._scrollview1.getPanel();
_p2 = mostCurrent._scrollview2.getPanel();
// Cleared first, since every resume rebuilds the rows and they would otherwise stack.
_p1.RemoveAllViews();
_p2.RemoveAllViews();
// Both columns start 3 dip down. Each row is 50 dip tall and advances by 53, so the third pending
// row sits at 3 + 2 × 53 = 109 dip.
_top1 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_top2 = _top1;
{
final int step = 1;
// For an empty list the limit is -1 and the loop does not run.
final int limit = (int) (mostCurrent._autoritzacions.getSize()-1);
for (_i = (int) (0) ; _i <= limit ; _i = _i + step ) {
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) mostCurrent._autoritzacions.Get(_i));
// A positive id marks a pending one; a kind to sign has an id of 0 or less.
_pendent = BA.ObjectToNumber(_m.Get((Object)("idautoritzacions")))>0;
_p = _pendent ? _p1 : _p2;
_top = _pendent ? _top1 : _top2;
_fila = new anywheresoftware.b4a.objects.PanelWrapper();
_fila.Initialize(mostCurrent.activityBA,"Fila");
_fila.setTag((Object)(_i));
// Left offset 4 dip and width reduced by 8 dip leave a 4 dip margin on each side.
_p.AddView((android.view.View)(_fila.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_top,(int) ((_pendent ? mostCurrent._scrollview1 : mostCurrent._scrollview2).getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_fila.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labela = new anywheresoftware.b4a.objects.LabelWrapper();
// The labels use the same event name and tag as their row, so a tap that lands on a label also
// reaches _fila_click with the right index.
_labela.Initialize(mostCurrent.activityBA,"Fila");
_labela.setTag((Object)(_i));
_fila.AddView((android.view.View)(_labela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_fila.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_labela.setText(BA.ObjectToCharSequence(_m.Get((Object)("at_nom"))));
_labela.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labela.setTextSize((float) (18/(double)jgs.meduxaafa.starter._userfontscale));
if (_pendent) { 
// a pending one also names its student
_labelb = new anywheresoftware.b4a.objects.LabelWrapper();
_labelb.Initialize(mostCurrent.activityBA,"Fila");
_labelb.setTag((Object)(_i));
_fila.AddView((android.view.View)(_labelb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),(int) (_fila.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_labelb.setText(BA.ObjectToCharSequence(_m.Get((Object)("a_nom"))));
_labelb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_labelb.setTextSize((float) (14/(double)jgs.meduxaafa.starter._userfontscale));
// Only the column that received the row advances.
_top1 = (int) (_top1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)));
 }else {
_top2 = (int) (_top2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)));
 };
 }
};
// _top1 still at its start of 3 dip means no pending row was added; a message from text 33 then
// fills that spot, with no event name and no tag.
if (_top1<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))) { 
// none pending
_labela = new anywheresoftware.b4a.objects.LabelWrapper();
_labela.Initialize(mostCurrent.activityBA,"");
_p1.AddView((android.view.View)(_labela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),_top1,(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_labela.setText(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (33))));
_labela.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_labela.setTextSize((float) (16/(double)jgs.meduxaafa.starter._userfontscale));
_top1 = (int) (_top1+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)));
 };
// The inner panels are sized to the final offsets so the scroll views can reach every row: four
// kind rows give 3 + 4 × 53 = 215 dip.
_p1.setHeight(_top1);
_p2.setHeight(_top2);
return "";
}
// A pending one is signed by its id, a kind by its type: fitxaautoritza loads by whichever of the two is set.
public static String  _fila_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _send = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _id = 0;
_send = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_send = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
// The tag of the tapped row or label is its index in _autoritzacions.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) mostCurrent._autoritzacions.Get((int) (BA.ObjectToNumber(_send.getTag()))));
_id = (int) (BA.ObjectToNumber(_m.Get((Object)("idautoritzacions"))));
// The other key is set to 0: id 17 gives _a_id 17 and _a_tipus 0.
if (_id>0) { 
jgs.meduxaafa.starter._a_id = _id;
jgs.meduxaafa.starter._a_tipus = (int) (0);
 }else {
jgs.meduxaafa.starter._a_tipus = (int) (BA.ObjectToNumber(_m.Get((Object)("idautoritzacionstipus"))));
jgs.meduxaafa.starter._a_id = (int) (0);
 };
// fitxaautoritza reads _a_id and _a_tipus from starter.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fitxaautoritza.getObject()));
return "";
}
public static String  _menusignades_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._veuautosignades.getObject()));
return "";
}
/**
 * Empty; the values of complete and jobdone reach the waiting resumable subs through WaitFor.
 */
public static void  _complete(boolean _result) throws Exception{
}
public static void  _jobdone(jgs.meduxaafa.httpjob _job) throws Exception{
}
/**
 * Fresh wrappers and an empty list for each created activity; LoadLayout then binds the views to
 * them.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._autoritzacions = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

/*
 * Shows one payment for confirmation, takes it through a PayPal checkout page in an embedded
 * WebView, and then reports the outcome to the server. _activity_create splits
 * starter._paymentdata into fields, fills the labels and the static _itemid, _amount, _recordid
 * and _timestamp, and loads the page built by _parametri_pagamento into webview1. When the WebView
 * finishes a page whose URL names an accepted or a denied transaction, _pagat or _nopagat posts
 * those values through httpjob and finishes the activity. _token, taken from visited URLs, is sent
 * along with them. The rest of the class keeps one live instance in mostCurrent and passes Android
 * callbacks on to the BA event runtime.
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class pagament extends Activity implements B4AActivity{
	/**
	 * Instance that the static subs act on. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set. The subs below use it without a null check, so they assume
	 * an instance is live.
	 */
	public static pagament mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real size, and reset in each onCreate, so the
	 * rest of creation runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to
	 * activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and reused by later instances; the
	 * static subs raise events and wait on it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist; null means
     * the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that paused without finishing; the next onCreate finishes it so that only one
     * instance stays.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Value of the token query parameter caught by _webview1_overrideurl, sent as pf with each
     * Transaccio record.
     */
    public static String _token = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public Phone.PhoneWakeState _phonewakestate = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pagook = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pagonook = null;
/**
 * These come from fields 5, 7 and 1 of the payment record and are static, so the resumable subs
 * read them directly.
 */
public static int _itemid = 0;
public static int _amount = 0;
public static int _recordid = 0;
/**
 * Set once in _activity_create, so both the Pagar post and the Transaccio post carry the time the
 * screen opened, not the time of payment.
 */
public static String _timestamp = "";
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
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
public jgs.meduxaafa.preinscripcions _preinscripcions = null;
public jgs.meduxaafa.projectes _projectes = null;
public jgs.meduxaafa.quisom1 _quisom1 = null;
public jgs.meduxaafa.tapete _tapete = null;
public jgs.meduxaafa.veuautoritzacions _veuautoritzacions = null;
public jgs.meduxaafa.veuautosignades _veuautosignades = null;
public jgs.meduxaafa.veureassist _veureassist = null;
public jgs.meduxaafa.httputils2service _httputils2service = null;

/**
 * Class handle given to CallSubDelayed and httpjob, so that their callbacks are routed to this
 * activity's subs.
 */
public static Class<?> getObject() {
		return pagament.class;
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process creates processBA and loads its sub table; the
		// device density is stored for layout scaling at the same moment.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.pagament");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the one kept in previousOne, unless that reference was
			// cleared or points to this same activity.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pagament).");
				p.finish();
			}
		}
		// The activity stays marked as paused until afterFirstLayout raises activity_resume.
		// activityBA is cleared so that nothing uses the previous instance's runtime in the
		// meantime.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Creation goes on in afterFirstLayout once WaitForLayout sees a non-zero width. The first
        // check is scheduled here 5 ms later, but only when StarterHelper.startFromActivity
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Second half of creation, run from WaitForLayout: it builds the activity runtime, runs the
	 * globals subs, raises activity_create with isFirst, and then resumes. An instance that is no
	 * longer mostCurrent returns at once.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.pagament");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.pagament", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		    _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then this activity's _globals, so fresh wrappers exist before
        // activity_create runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pagament) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; only the
		// current instance goes on to resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pagament) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt from the items
        // added during creation; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created with the first item; items keep their order and become menu entries
		// in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely; when no items were added,
        // no menu is shown.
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul, so an item with the event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id raises activity_actionbarhomeclick; every other item falls back to the platform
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
       // Raised only when activity_windowfocuschanged is defined.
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
			// The clicked item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
         // Order of handling: a hook may consume the key first, then activity_keypress, then the
         // platform default.
         if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
             return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From SDK 18 the back key reaches activity_keypress through a posted HandleKeyDelayed
			// and is reported as consumed at once, so the handler runs after onKeyDown has
			// returned. Other keys are handled inline.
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
		public boolean runDirectly(int keyCode) {
			// A handler that returns nothing or true consumes the key. False on the back key
			// finishes the activity here; false on any other key leaves it to the platform.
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
			// Same rule as for activity_keypress: null or true consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Nothing is paused before afterFirstLayout has built _activity, or for an instance that
        // is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (pagament) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (pagament) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, activity_pause is still raised, but the runtime stays active and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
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
        	// activity_resume is posted rather than raised inline, so it runs after onResume has
        	// returned.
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
			// The message is dropped if another instance became current, or if this one paused
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pagament) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first; the hook gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission; a grant result of 0 is
        // reported as true and any other value as false. For example, results 0 and -1 raise
        // (first, true) and then (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Process globals belong to the main module, which is called by reflection; any
                // failure, including a missing method, is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("pagament",mostCurrent.activityBA);
// The date format is set for the whole process, not only for this screen.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Sizes are divided by starter._userfontscale: with a scale of 1.25, 14 gives 11.2 and 11 gives
// 8.8.
mostCurrent._label1.setTextSize((float) (14/(double)starter._userfontscale));
mostCurrent._label2.setTextSize((float) (14/(double)starter._userfontscale));
mostCurrent._label3.setTextSize((float) (11/(double)starter._userfontscale));
mostCurrent._label4.setTextSize((float) (11/(double)starter._userfontscale));
// A token left from an earlier visit is cleared before the checkout page loads.
_token = "";
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA,(int) (67))));
List _fields = new List();
// The selected payment is stored as a "|"-separated record
_fields = mostCurrent._funcions._split(mostCurrent.activityBA,starter._paymentdata,"|");
// The record needs at least eight fields: 4 and 6 go to the labels, 7 is the amount, 5 is the item
// and 1 is the record id.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_fields.Get((int) (4))));
mostCurrent._label2.setText(BA.ObjectToCharSequence(_fields.Get((int) (6))));
mostCurrent._label3.setText(BA.ObjectToCharSequence(starter._paymentdata));
mostCurrent._label4.setText(BA.ObjectToCharSequence(starter._c_pagament));
// Field 7 is shown with a euro sign added, so 12.50 shows as 12.50€.
mostCurrent._label5.setText(BA.ObjectToCharSequence(BA.ObjectToString(_fields.Get((int) (7)))+"\u20ac"));
_itemid = (int) (BA.ObjectToNumber(_fields.Get((int) (5))));
// _amount keeps only the integer part of field 7, while the checkout total below uses the full
// number: 12.50 gives an _amount of 12 and a total of 12.50.
_amount = (int) (BA.ObjectToNumber(_fields.Get((int) (7))));
_recordid = (int) (BA.ObjectToNumber(_fields.Get((int) (1))));
// The compact date and the time of day, joined by a space.
_timestamp = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_parametri_pagamento(starter._c_pagament,BA.ObjectToString(_fields.Get((int) (6))),(int) (1),BA.ObjectToNumber(_fields.Get((int) (7))),"EUR"," "," "," "," "," "," "," "," ");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is always consumed here and sent to sortimono, which asks before leaving; CallSubDelayed
// runs it after this event returns.
if (KeyCodes.KEYCODE_BACK==_keycode) { 
Common.CallSubDelayed(processBA,pagament.getObject(),"sortimono");
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._phonewakestate.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// The keep-alive is taken on each resume and released in activity_pause, so it is held only while
// this activity is in front.
mostCurrent._phonewakestate.KeepAlive(processBA,true);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._phonewakestate = new Phone.PhoneWakeState();
_token = "";
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pagook = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pagonook = new anywheresoftware.b4a.objects.ButtonWrapper();
_itemid = 0;
_amount = 0;
_recordid = 0;
_timestamp = "";
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static void  _nopagat() throws Exception{
// Each call starts a new state machine; resume from state 0 runs until the first Sleep or WaitFor
// hands control back.
ResumableSub_NOPAGAT rsub = new ResumableSub_NOPAGAT(null);
rsub.resume(processBA, null);
}
// Records a declined or cancelled transaction and closes the activity.
public static class ResumableSub_NOPAGAT extends BA.ResumableSub {
public ResumableSub_NOPAGAT(jgs.meduxaafa.pagament parent) {
this.parent = parent;
}
jgs.meduxaafa.pagament parent;
httpjob _job = null;
Map _valors = null;
String _par0 = "";
String _par6 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before it yields. Sleep and WaitFor return from resume, and
    // the runtime calls resume again with the saved state and, after WaitFor, with the event
    // arguments in result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Waits 2000 ms before posting; resume continues in state 7.
Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 7;
return;
case 7:
this.state = 1;
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
// Transaccio record for a declined payment: p4 is 0, and the token caught from the checkout page
// goes in pf.
_valors.Put((Object)("ida"),(Object)("Transaccio"));
_valors.Put((Object)("p1"),(Object)(jgs.meduxaafa.pagament._recordid));
_valors.Put((Object)("p2"),(Object)(jgs.meduxaafa.pagament._itemid));
_valors.Put((Object)("p3"),(Object)(jgs.meduxaafa.pagament._timestamp));
_valors.Put((Object)("p4"),(Object)(0));
_valors.Put((Object)("p5"),(Object)(jgs.meduxaafa.pagament._amount));
_valors.Put((Object)("pf"),(Object)(jgs.meduxaafa.pagament._token));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
// p0 is a new random string from _randomalphanumeric, and p6 is computed from it by
// _computelengthcode; both are sent with every post.
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"pago",jgs.meduxaafa.pagament.getObject());
// Posted as multipart form data to starter._c_dbf with no files; the job's jobdone event resumes
// this machine in state 8.
_job._postmultipart(starter._c_dbf,_valors,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 8;
return;
case 8:
this.state = 1;
// The finished job arrives as the first event argument.
_job = (httpjob) result[0];
 if (true) break;

case 1:
this.state = 6;
// Success and failure both go on to state 6, which releases the job and finishes the activity.
if (_job._success) {
this.state = 3;
} else {
this.state = 5;
}
 if (true) break;

case 3:
this.state = 6;
 if (true) break;

case 5:
this.state = 6;
 if (true) break;

case 6:
this.state = -1;
_job._release();
mostCurrent._activity.Finish();
 if (true) break;

            default:
            	break;
        }
    }
}
}
public static String  _pagonook_click() throws Exception{
// The cancel button records a declined transaction without waiting for the checkout page.
_nopagat();
return "";
}
public static void  _pagat() throws Exception{
ResumableSub_PAGAT rsub = new ResumableSub_PAGAT(null);
rsub.resume(processBA, null);
}
// Registers the payment, then records the accepted transaction and closes the activity.
public static class ResumableSub_PAGAT extends BA.ResumableSub {
public ResumableSub_PAGAT(jgs.meduxaafa.pagament parent) {
this.parent = parent;
}
jgs.meduxaafa.pagament parent;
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
// Same 2000 ms pause as in _nopagat before the first post.
Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 13;
return;
case 13:
this.state = 1;
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
// The first post registers the payment with Pagar; p4 and p5 are sent empty here.
_valors.Put((Object)("ida"),(Object)("Pagar"));
_valors.Put((Object)("p1"),(Object)(jgs.meduxaafa.pagament._recordid));
_valors.Put((Object)("p2"),(Object)(jgs.meduxaafa.pagament._itemid));
_valors.Put((Object)("p3"),(Object)(jgs.meduxaafa.pagament._timestamp));
_valors.Put((Object)("p4"),(Object)(""));
_valors.Put((Object)("p5"),(Object)(""));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"pago",jgs.meduxaafa.pagament.getObject());
_job._postmultipart(starter._c_dbf,_valors,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 14;
return;
case 14:
this.state = 1;
_job = (httpjob) result[0];
 if (true) break;

case 1:
this.state = 6;
if (_job._success) {
this.state = 3;
} else {
this.state = 5;
}
 if (true) break;

case 3:
this.state = 6;
 if (true) break;

case 5:
this.state = 6;
// When registration fails, an error box is shown asynchronously and the flow still goes on to the
// Transaccio post.
Common.Msgbox2Async(BA.ObjectToCharSequence("Error registrant. Contacti per favor"),BA.ObjectToCharSequence("Error"),"Ok","","",(CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
 if (true) break;

case 6:
this.state = 7;
// The Pagar job is released before the Transaccio job replaces it.
_job._release();
_job = new httpjob();
_valors = new Map();
_valors.Initialize();
_valors.Put((Object)("ida"),(Object)("Transaccio"));
_valors.Put((Object)("p1"),(Object)(jgs.meduxaafa.pagament._recordid));
_valors.Put((Object)("p2"),(Object)(jgs.meduxaafa.pagament._itemid));
_valors.Put((Object)("p3"),(Object)(jgs.meduxaafa.pagament._timestamp));
// p4 is 1 for an accepted payment, against 0 in _nopagat.
_valors.Put((Object)("p4"),(Object)(1));
_valors.Put((Object)("p5"),(Object)(jgs.meduxaafa.pagament._amount));
_valors.Put((Object)("pf"),(Object)(jgs.meduxaafa.pagament._token));
_valors.Put((Object)("px"),(Object)(mostCurrent._starter._c_reg));
_valors.Put((Object)("py"),(Object)(mostCurrent._starter._c_ses));
_par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA,(int) (0));
_par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"pago",jgs.meduxaafa.pagament.getObject());
_job._postmultipart(starter._c_dbf,_valors,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
// Resumes in state 15 with the second job; whatever its outcome, state 12 releases the job and
// finishes the activity.
Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 15;
return;
case 15:
this.state = 7;
_job = (httpjob) result[0];
 if (true) break;

case 7:
this.state = 12;
if (_job._success) {
this.state = 9;
} else {
this.state = 11;
}
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
_job._release();
mostCurrent._activity.Finish();
 if (true) break;

            default:
            	break;
        }
    }
}
}
public static String  _pagook_click() throws Exception{
// The confirm button runs the accepted-payment flow directly.
_pagat();
return "";
}
/**
 * Builds the checkout page as one HTML string and loads it into webview1. Chr(34) adds double
 * quotes and Chr(10) adds line breaks. The starter's sandbox and production client keys go into
 * the client block, and the script is set to production.
 */
public static String  _parametri_pagamento(String _raison,String _camin,int _quantita,double _import,String _moneda,String _occhio0,String _camp1,String _camp2,String _camp3,String _camp4,String _camp5,String _camp6,String _camp7) throws Exception{
String _paypal = "";
_paypal = "";
_paypal = "<script src="+BA.ObjectToString(Common.Chr((int) (34)))+"https://www.paypalobjects.com/api/checkout.js"+BA.ObjectToString(Common.Chr((int) (34)))+"></script>"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"<div id="+BA.ObjectToString(Common.Chr((int) (34)))+"paypal-button-container"+BA.ObjectToString(Common.Chr((int) (34)))+"></div>"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"<script>"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"paypal.Button.render({"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"env: 'production',"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"locale: 'es_ES',"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"        style: {"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            layout: 'vertical',"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            size:   'responsive',"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            shape:  'rect',"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            color:  'gold'"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"        },"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"       funding: {"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            allowed: [ paypal.FUNDING.CARD, paypal.FUNDING.CREDIT ],"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            disallowed: [ ]"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"\t        },"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"        client: {"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            sandbox:    '"+mostCurrent._starter._c_sandbox+"',"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            production: '"+mostCurrent._starter._c_production+"'"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"        },"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"        payment: function(data, actions) {"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            return actions.payment.create({"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"                payment: {"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"                    transactions: ["+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"                        {"+BA.ObjectToString(Common.Chr((int) (10)));
// Locale.US keeps a dot as the decimal separator, so 12.5 is written as '12.50' even on devices
// that use commas.
_paypal = _paypal+"                            amount: { total: '"+String.format(java.util.Locale.US, "%.2f", _import)+"', currency: 'EUR' }"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"                        }"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"                    ]"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"                }"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            });"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"        },"+BA.ObjectToString(Common.Chr((int) (10)));
// Once the payment executes, the page moves to the accepted-transaction page, and
// _webview1_pagefinished detects its URL to run _pagat.
_paypal = _paypal+"        onAuthorize: function(data, actions) {"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"            return actions.payment.execute().then(function() {"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"\t            window.location.href = 'https://www.payments.example/transaccio_ok.php';"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"          });"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"        },"+BA.ObjectToString(Common.Chr((int) (10)));
// Error and cancel both go to the denied-transaction page, which leads to _nopagat.
_paypal = _paypal+"\tonError: function(err) {";
_paypal = _paypal+"\t       \twindow.location.href = 'https://www.payments.example/transaccio_denegada.php';";
_paypal = _paypal+"        },";
_paypal = _paypal+"\tonCancel: function(data) {";
_paypal = _paypal+"        \twindow.location.href = 'https://www.payments.example/transaccio_denegada.php';";
_paypal = _paypal+"        }";
_paypal = _paypal+"    }, '#paypal-button-container');"+BA.ObjectToString(Common.Chr((int) (10)));
_paypal = _paypal+"</script>"+BA.ObjectToString(Common.Chr((int) (10)));
// Loading starts here; the page's navigation reaches this activity through _webview1_overrideurl
// and _webview1_pagefinished.
mostCurrent._webview1.LoadHtml(_paypal);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _sortimono() throws Exception{
ResumableSub_sortimono rsub = new ResumableSub_sortimono(null);
rsub.resume(processBA, null);
}
// Asks for confirmation before leaving the payment screen.
public static class ResumableSub_sortimono extends BA.ResumableSub {
public ResumableSub_sortimono(jgs.meduxaafa.pagament parent) {
this.parent = parent;
}
jgs.meduxaafa.pagament parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The question, the title and the button texts come from textes by index; only the positive button
// finishes the activity.
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (130))),BA.ObjectToCharSequence(mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (28))),mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (6)),"",mostCurrent._textes._gettext(mostCurrent.activityBA,(int) (7)),(CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
// Resumes in state 7 with the chosen button in result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 6;
// Only a positive answer leaves the screen; any other answer closes the dialog and stays.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
} else {
this.state = 5;
} if (true) break;

case 3:
this.state = 6;
mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Takes the token query parameter from each URL the WebView is about to open, and returns false
 * whatever the URL.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
int _start = 0;
int _finish = 0;
// Keeps the value of the "token" query parameter of the visited URL.
if (_url.contains("token")) { 
_start = 0;
_finish = 0;
// For a URL ending in ?token=AB12&x=1, _start is the index of token= and _finish is the index of
// the next &. Skipping the six characters of token= leaves AB12. With no & after it, the value
// runs to the end of the URL.
_start = _url.indexOf("token=");
_finish = _url.indexOf("&",_start);
if (_finish<0) { 
_finish = _url.length();
 };
// A URL that contains token but not token= gives _start -1 and leaves _token unchanged; a match at
// index 0 is skipped as well.
if (_start>0 && _finish>0) { 
_token = _url.substring((int) (_start+6),(int) (_finish));
 };
 };
return false;
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Hides any progress dialog whenever a page finishes, then acts on the page name.
Common.ProgressDialogHide();
// A URL naming transaccio_ok runs _pagat and one naming transaccio_denegada runs _nopagat; other
// pages do nothing. Each finished load of these pages starts its flow again.
if (_url.contains("transaccio_ok")) { 
_pagat();
 }else if(_url.contains("transaccio_denegada")) { 
_nopagat();
 };
return "";
}
/**
 * These empty subs give the jobdone and msgbox_result events a target in this activity; their
 * values reach the waiting resumable subs through WaitFor.
 */
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
    /**
     * Polls every 5 ms until the layout has a non-zero width, then writes the measured size into
     * its layout params and runs afterFirstLayout on mostCurrent once. It stops if creation has
     * already run or no instance is current.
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
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}

/*
 * Shows one authorization form loaded from a server, lets the user draw a signature with a finger,
 * pick options and fill fields, composes all of it into a printable image, and after a second
 * credential check posts that image and saves it as a PNG. Startup runs onCreate, then
 * WaitForLayout, then afterFirstLayout, which raises activity_create; that loads the layout, binds
 * the two canvases and starts _carregaautoritzacio, which may queue _triaralumne to pick a
 * student. _btnsave_click validates and draws onto printCanvas. _buttondibuix_click reveals the
 * credentials panel, and ResumableSub_acceptar_Click posts the result and finishes the activity.
 * The static fields authorizationId, selectedStudentId and hasSignature carry state between these
 * steps.
 */
package jgs.meduxaafa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

public class fitxaautoritza extends Activity implements B4AActivity{
	/**
	 * The instance that currently receives events; onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, so static event subs must expect it to be null between a
	 * pause and the next resume.
	 */
	public static fitxaautoritza mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process; it is passed to
	 * activity_create as firstTime and then cleared, so later re-creations receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public Common __c = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelpd = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextcamps = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclear = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonpd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondibuix = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelu = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelu1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelu2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextu1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextu2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _acceptar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cancelar = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _base = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpd = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldibuix = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelb = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
/**
 * signatureCanvas draws on panel1 under the user's finger; printCanvas draws on paneldibuix and
 * receives the composed form, whose bitmap is later Base64-encoded for upload and written to a PNG
 * file.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper signatureCanvas = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper printCanvas = null;
/**
 * Set by any touch on panel1 and cleared by the clear button; _btnsave_click refuses to compose
 * until it is true.
 */
public static boolean hasSignature = false;
/**
 * Last touch point on panel1, truncated to int; each move draws a segment from here to the new
 * point.
 */
public static int lastTouchX = 0;
public static int lastTouchY = 0;
public static int penColor = 0;
public static int penWidth = 0;
/**
 * Screen height as a percentage of its width, truncated: 1920 by 1080 gives 177; it is sent with
 * the signed image.
 */
public static int aspectPercent = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public starter _starter = null;
public main _main = null;
public comandes _comandes = null;
public novacomanda _novacomanda = null;
public documents _documents = null;
public extraescolars _extraescolars = null;
public afa _afa = null;
public ajuda _ajuda = null;
public assistencia _assistencia = null;
public calendari _calendari = null;
public configurar _configurar = null;
public funcions _funcions = null;
public gestionsafa _gestionsafa = null;
public inscripcions _inscripcions = null;
public llistaautoritza _llistaautoritza = null;
public activitats _activitats = null;
public llistats _llistats = null;
public llistapagos _llistapagos = null;
public missatges _missatges = null;
public noualumne _noualumne = null;
public pagament _pagament = null;
public preinscripcions _preinscripcions = null;
public projectes _projectes = null;
public quisom1 _quisom1 = null;
public tapete _tapete = null;
public textes _textes = null;
public veuautoritzacions _veuautoritzacions = null;
public veuautosignades _veuautosignades = null;
public veureassist _veureassist = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
/**
 * Non-zero means the accept step updates the loaded authorization ("autoritzag"); zero means it
 * creates a new one ("autoritzanou").
 */
public static int authorizationId = 0;
/**
 * Student the authorization belongs to; it must be non-zero before _btnsave_click will compose the
 * form, and it is sent as "pn" when creating a new authorization.
 */
public static int selectedStudentId = 0;

	/**
	 * Builds the process-wide BA on first use, finishes a leftover instance, installs an empty
	 * BALayout and defers the rest of creation until the layout has a real size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // processBA is static, so this block runs once per process; later instances reuse it and
        // only go on to check previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.fitxaautoritza");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A previous instance that is still alive and is not this one is finished here.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fitxaautoritza).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has created activityBA and raised
        // the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared link to the old activity BA; afterFirstLayout installs a weak reference
        // to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; the 5 ms delayed post happens only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes its size and runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// The static flag makes extra posted runs harmless once the layout has been handled.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the check is posted
			// again rather than building views against a zero-sized screen.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so later layout passes keep the size the
			// views were created for.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and wrapper, runs the globals subs, then raises activity_create and
	 * activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; in that
        // case the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "jgs.meduxaafa", "jgs.meduxaafa.fitxaautoritza");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering before the layout for this instance is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event is also sent to the shell, and the activity wrapper is
        // re-initialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.fitxaautoritza", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then _globals creates fresh view wrappers, so the wrappers
        // exist before activity_create loads the layout into them.
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (fitxaautoritza) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can replace or finish the activity, so the check is repeated before
		// resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fitxaautoritza) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so menu items added
        // during activity_create, such as the EMail item, appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Menu items are collected lazily in the order added, duplicates included, and turned into
	 * real items in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the Android menu from menuItems; a hook that returns true takes over completely, and
	 * with no items the method returns false so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for
            // activity_actionbarhomeclick exists; failures in the reflection are printed and
            // ignored.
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
                    // Items flagged addToBar are passed 1 to setShowAsAction, which shows them in
                    // the action bar when there is room.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased, and the listener appends "_click": "MenuMail" becomes
            // "menumail_click", which reaches _menumail_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}   
 /**
  * One fixed item id raises activity_actionbarhomeclick and consumes the selection; any other item
  * goes to the superclass.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Runs the hook and always returns true, so the menu is shown whatever the hook does.
 */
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
     * Focus changes are forwarded only when a handler for activity_windowfocuschanged exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item title as sender, and always reports the click as
	 * handled.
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
    public static Class<?> getObject() {
		return fitxaautoritza.class;
	}
	/**
	 * Cached results of subExists; null means the lookup has not run yet, so each lookup runs at
	 * most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks run first; if a keypress handler exists, Back on API 18 and later is posted to the
	 * handler and consumed at once, while other keys are handled inline and fall back to the
	 * superclass when not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For keys other than that Back case, the handler's answer decides whether the
				// superclass also sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either later on the handler or inline, and turns its answer into a
	 * consumed flag.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer consumes the key; a false answer to Back finishes the activity
			// itself and still reports the key as consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, without the Back special case; a null or true
	 * answer consumes the key.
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
	 * setIntent replaces the stored intent, so later getIntent calls see the new one.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with whether the activity is finishing, marks the process BA paused
     * and clears mostCurrent unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity, or on an instance that is no longer
        // current, skips the event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fitxaautoritza) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fitxaautoritza) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne, so a destroyed instance is not finished a second time.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The first resume happens before activityBA exists and is raised by afterFirstLayout instead;
     * later resumes are posted through ResumeMessage.
     */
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
     * Posted resume that raises activity_resume only if the instance it was created for is still
     * the current one when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            fitxaautoritza current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fitxaautoritza) Resume **");
		    // The log call sits between the two checks, so mostCurrent is read again before the
		    // event is raised.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to the BA first; the hook receives only the request and result codes, not
	 * the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub, which reaches _globals and creates new view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult per permission, with true when its grant result is 0, the
 * value Android uses for granted.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Runs initializeProcessGlobals of the package's main class by reflection; any failure is rethrown
 * unchecked, so it stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Starts the credential check and upload; the sub runs now until its first network wait.
 */
public static void _acceptar_click() throws Exception {
    new ResumableSub_acceptar_Click(null).resume(processBA, null);
}

/**
 * Loads the layout, adds a mail menu item shown in the bar, binds the canvases, sets the pen and
 * starts loading the authorization.
 */
public static String _activity_create(boolean firstTime) throws Exception {
    mostCurrent._activity.LoadLayout("fitxaautoritza", mostCurrent.activityBA);
    mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("EMail"), "MenuMail",
            Common.LoadBitmap(File.getDirAssets(), "correu.png").getObject(), true);
    // Text sizes are divided by starter._userfontscale only on the first create in the process: a
    // size of 20 with a scale of 1.25 becomes 16.
    if (firstTime) {
        // scale the layout text sizes by the user's font factor
        mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize() / (double) starter._userfontscale));
        mostCurrent._label2.setTextSize((float) (mostCurrent._label2.getTextSize() / (double) starter._userfontscale));
        mostCurrent._label3.setTextSize((float) (mostCurrent._label3.getTextSize() / (double) starter._userfontscale));
        mostCurrent._edittext1.setTextSize((float) (mostCurrent._edittext1.getTextSize() / (double) starter._userfontscale));
        mostCurrent._edittext2.setTextSize((float) (mostCurrent._edittext2.getTextSize() / (double) starter._userfontscale));
        mostCurrent._radiobutton1.setTextSize((float) (mostCurrent._radiobutton1.getTextSize() / (double) starter._userfontscale));
        mostCurrent._radiobutton2.setTextSize((float) (mostCurrent._radiobutton2.getTextSize() / (double) starter._userfontscale));
        mostCurrent._radiobutton3.setTextSize((float) (mostCurrent._radiobutton3.getTextSize() / (double) starter._userfontscale));
        mostCurrent._radiobutton4.setTextSize((float) (mostCurrent._radiobutton4.getTextSize() / (double) starter._userfontscale));
        mostCurrent._checkbox1.setTextSize((float) (mostCurrent._checkbox1.getTextSize() / (double) starter._userfontscale));
        mostCurrent._btnclear.setTextSize((float) (mostCurrent._btnclear.getTextSize() / (double) starter._userfontscale));
        mostCurrent._btnsave.setTextSize((float) (mostCurrent._btnsave.getTextSize() / (double) starter._userfontscale));
        mostCurrent._labelpd.setTextSize((float) (mostCurrent._labelpd.getTextSize() / (double) starter._userfontscale));
        mostCurrent._buttonpd.setTextSize((float) (mostCurrent._buttonpd.getTextSize() / (double) starter._userfontscale));
        mostCurrent._buttondibuix.setTextSize((float) (mostCurrent._buttondibuix.getTextSize() / (double) starter._userfontscale));
        mostCurrent._labelu.setTextSize((float) (mostCurrent._labelu.getTextSize() / (double) starter._userfontscale));
        mostCurrent._labelu1.setTextSize((float) (mostCurrent._labelu1.getTextSize() / (double) starter._userfontscale));
        mostCurrent._labelu2.setTextSize((float) (mostCurrent._labelu2.getTextSize() / (double) starter._userfontscale));
        mostCurrent._edittextu1.setTextSize((float) (mostCurrent._edittextu1.getTextSize() / (double) starter._userfontscale));
        mostCurrent._edittextu2.setTextSize((float) (mostCurrent._edittextu2.getTextSize() / (double) starter._userfontscale));
        mostCurrent._cancelar.setTextSize((float) (mostCurrent._cancelar.getTextSize() / (double) starter._userfontscale));
        mostCurrent._acceptar.setTextSize((float) (mostCurrent._acceptar.getTextSize() / (double) starter._userfontscale));
    }
    // The canvases can only bind after LoadLayout, because panel1 and paneldibuix come from the
    // layout.
    mostCurrent.signatureCanvas.Initialize(mostCurrent._panel1.getObject());
    mostCurrent.printCanvas.Initialize(mostCurrent._paneldibuix.getObject());
    // Pen for the signature: blue, 3 dip wide, converted to pixels for the current density.
    penColor = Colors.Blue;
    penWidth = Common.DipToCurrent(3);
    // Computed from the activity size at create time and sent later as "pd" with the image.
    aspectPercent = (int) ((double) mostCurrent._activity.getHeight() / (double) mostCurrent._activity.getWidth() * 100.0);
    mostCurrent._checkbox1.setVisible(false);
    // Kept hidden until the loaded record supplies a non-empty extra text.
    _carregaautoritzacio();
    return "";
}

/**
 * Every visible text is set again from textes by number on each resume, so texts changed while the
 * screen was in the background appear when it returns.
 */
public static String _activity_resume() throws Exception {
    mostCurrent._activity.setTitle(BA.ObjectToCharSequence(textes._getlabel(mostCurrent.activityBA, 42)));
    mostCurrent._label3.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 34)));
    mostCurrent._label4.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 35)));
    mostCurrent._label5.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 36)));
    mostCurrent._radiobutton1.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 37)));
    mostCurrent._radiobutton2.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 38)));
    mostCurrent._radiobutton3.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 39)));
    mostCurrent._radiobutton4.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 40)));
    mostCurrent._btnclear.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 41)));
    mostCurrent._btnsave.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 43)));
    // The privacy label takes its text from textes._termeslegals rather than _gettext.
    mostCurrent._labelpd.setText(BA.ObjectToCharSequence(textes._termeslegals(mostCurrent.activityBA, 1)));
    mostCurrent._buttonpd.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 25)));
    mostCurrent._buttondibuix.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 42)));
    mostCurrent._edittextcamps.setHint(textes._gettext(mostCurrent.activityBA, 124));
    mostCurrent._labelu.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 48)));
    mostCurrent._labelu1.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 22)));
    mostCurrent._labelu2.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 23)));
    mostCurrent._acceptar.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 25)));
    mostCurrent._cancelar.setText(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 26)));
    return "";
}

/**
 * Shared by the checkbox and radio button handlers so a choice also closes the on-screen keyboard.
 */
public static String _hidekeyboard() throws Exception {
    Phone.HideKeyboard(mostCurrent._activity);
    return "";
}

/**
 * Paints the whole signature canvas white, redraws panel1 and clears hasSignature, so the user
 * must sign again before saving.
 */
public static String _btnclear_click() throws Exception {
    mostCurrent.signatureCanvas.DrawColor(Colors.White);
    mostCurrent._panel1.Invalidate();
    hasSignature = false;
    return "";
}

/**
 * Checks the inputs in order (signature drawn, a relation radio chosen, an answer radio chosen,
 * both edit fields filled, student chosen) and stops at the first failure with a toast; when all
 * pass it draws the form onto printCanvas and swaps the visible panels.
 */
public static String _btnsave_click() throws Exception {
    if (!hasSignature) {
        Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 44)), true);
        return "";
    }
    // radiobutton1 and radiobutton2 form one choice and radiobutton3 and radiobutton4 another; at
    // least one of each pair must be checked.
    if (!mostCurrent._radiobutton1.getChecked() && !mostCurrent._radiobutton2.getChecked()) {
        Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 45)), true);
        return "";
    }
    if (!mostCurrent._radiobutton3.getChecked() && !mostCurrent._radiobutton4.getChecked()) {
        Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 46)), true);
        return "";
    }
    String firstText = mostCurrent._edittext1.getText();
    String secondText = mostCurrent._edittext2.getText();
    // If either field is empty the method skips the drawing and shows, at its end, the same
    // message number 47 used for a missing student.
    if (firstText.length() != 0 && secondText.length() != 0) {
        if (selectedStudentId == 0) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 47)), true);
            return "";
        }
        // compose the printable authorization on the drawing panel
        CanvasWrapper.BitmapWrapper signature = new CanvasWrapper.BitmapWrapper();
        // The signature bitmap is taken from signatureCanvas at its full size.
        signature.Initialize3(mostCurrent.signatureCanvas.getBitmap().getObject());
        CanvasWrapper.RectWrapper signatureRect = new CanvasWrapper.RectWrapper();
        // The destination rectangle is panelb's frame in print coordinates, so the signature is
        // scaled to fit that box whatever the size of panel1.
        signatureRect.Initialize(mostCurrent._panelb.getLeft(), mostCurrent._panelb.getTop(),
                mostCurrent._panelb.getWidth() + mostCurrent._panelb.getLeft(),
                mostCurrent._panelb.getHeight() + mostCurrent._panelb.getTop());
        mostCurrent.printCanvas.DrawBitmap(signature.getObject(), (Rect) Common.Null, signatureRect.getObject());
        // A 1 dip black frame drawn over the same rectangle outlines the signature.
        mostCurrent.printCanvas.DrawRect(signatureRect.getObject(), Colors.Black, false, Common.DipToCurrent(1));
        // DrawText takes the y value as a baseline, so 20 dip is added to label1's top to place
        // the text inside the label's area.
        mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, mostCurrent._label1.getText(),
                mostCurrent._label1.getLeft(), mostCurrent._label1.getTop() + Common.DipToCurrent(20),
                TypefaceWrapper.DEFAULT, mostCurrent._label1.getTextSize(), mostCurrent._label1.getTextColor(),
                BA.getEnumFromString(Paint.Align.class, "LEFT"));
        CanvasWrapper.RectWrapper textRect = new CanvasWrapper.RectWrapper();
        textRect.Initialize(mostCurrent._label2.getLeft(), mostCurrent._label2.getTop(),
                mostCurrent._label2.getWidth() + mostCurrent._label2.getLeft(),
                mostCurrent._label2.getHeight() + mostCurrent._label2.getTop());
        // label2 holds the long authorization text; drawing it as a snapshot of a label of the
        // same size keeps its line wrapping, which a single DrawText call would not.
        B4XViewWrapper.B4XBitmapWrapper textBitmap = _texttobitmap(mostCurrent._label2.getText(),
                mostCurrent._label2.getWidth(), mostCurrent._label2.getHeight());
        mostCurrent.printCanvas.DrawBitmap(textBitmap.getObject(), (Rect) Common.Null, textRect.getObject());
        // The extra-fields text is drawn in black at its own position, even when the field is
        // hidden or empty.
        mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, mostCurrent._edittextcamps.getText(),
                mostCurrent._edittextcamps.getLeft(), mostCurrent._edittextcamps.getTop(),
                TypefaceWrapper.DEFAULT, mostCurrent._edittextcamps.getTextSize(), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));
        // These views are placed inside panel3, so panel3's left and top are added to turn their
        // positions into print-canvas coordinates.
        mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, mostCurrent._label4.getText(),
                mostCurrent._panel3.getLeft() + mostCurrent._label4.getLeft(),
                mostCurrent._panel3.getTop() + mostCurrent._label4.getTop(),
                TypefaceWrapper.DEFAULT_BOLD, mostCurrent._label4.getTextSize(), mostCurrent._label4.getTextColor(),
                BA.getEnumFromString(Paint.Align.class, "LEFT"));
        mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, mostCurrent._label5.getText(),
                mostCurrent._panel3.getLeft() + mostCurrent._label5.getLeft(),
                mostCurrent._panel3.getTop() + mostCurrent._label5.getTop(),
                TypefaceWrapper.DEFAULT_BOLD, mostCurrent._label5.getTextSize(), mostCurrent._label5.getTextColor(),
                BA.getEnumFromString(Paint.Align.class, "LEFT"));
        mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, mostCurrent._edittext1.getText(),
                mostCurrent._panel3.getLeft() + mostCurrent._edittext1.getLeft(),
                mostCurrent._panel3.getTop() + mostCurrent._edittext1.getTop(),
                TypefaceWrapper.DEFAULT, mostCurrent._edittext1.getTextSize(), mostCurrent._edittext1.getTextColor(),
                BA.getEnumFromString(Paint.Align.class, "LEFT"));
        mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, mostCurrent._edittext2.getText(),
                mostCurrent._panel3.getLeft() + mostCurrent._edittext2.getLeft(),
                mostCurrent._panel3.getTop() + mostCurrent._edittext2.getTop(),
                TypefaceWrapper.DEFAULT, mostCurrent._edittext2.getTextSize(), mostCurrent._edittext2.getTextColor(),
                BA.getEnumFromString(Paint.Align.class, "LEFT"));
        // Validation has already made sure one of the two is checked, so when radiobutton1 is not
        // checked radiobutton2 is.
        String relationText = mostCurrent._radiobutton1.getChecked()
                ? mostCurrent._radiobutton1.getText()
                : mostCurrent._radiobutton2.getText();
        mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, relationText,
                mostCurrent._panel3.getLeft() + mostCurrent._radiobutton1.getLeft(),
                mostCurrent._panel3.getTop() + mostCurrent._radiobutton1.getTop(),
                TypefaceWrapper.DEFAULT, mostCurrent._radiobutton1.getTextSize(),
                mostCurrent._radiobutton1.getTextColor(),
                BA.getEnumFromString(Paint.Align.class, "LEFT"));
        // The chosen answer is printed with the current date and time, as in "<answer>  -  <date>
        // <time>".
        if (mostCurrent._radiobutton3.getChecked()) {
            String answerText = mostCurrent._radiobutton3.getText() + "  -  " + DateTime.Date(DateTime.getNow())
                    + " " + DateTime.Time(DateTime.getNow());
            mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, answerText,
                    mostCurrent._panel2.getLeft() + mostCurrent._radiobutton3.getLeft(),
                    mostCurrent._panel2.getTop() + mostCurrent._radiobutton3.getTop(),
                    TypefaceWrapper.DEFAULT, mostCurrent._radiobutton3.getTextSize(),
                    mostCurrent._radiobutton3.getTextColor(),
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        } else {
            String answerText = mostCurrent._radiobutton4.getText() + "  -  " + DateTime.Date(DateTime.getNow())
                    + " " + DateTime.Time(DateTime.getNow());
            mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, answerText,
                    mostCurrent._panel2.getLeft() + mostCurrent._radiobutton3.getLeft(),
                    mostCurrent._panel2.getTop() + mostCurrent._radiobutton3.getTop(),
                    TypefaceWrapper.DEFAULT, mostCurrent._radiobutton3.getTextSize(),
                    mostCurrent._radiobutton4.getTextColor(),
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }
        // The checkbox text is printed only when the box is ticked; it is placed where
        // radiobutton4 sits inside panel2.
        if (mostCurrent._checkbox1.getChecked()) {
            mostCurrent.printCanvas.DrawText(mostCurrent.activityBA, mostCurrent._checkbox1.getText(),
                    mostCurrent._panel2.getLeft() + mostCurrent._radiobutton4.getLeft(),
                    mostCurrent._panel2.getTop() + mostCurrent._radiobutton4.getTop(),
                    TypefaceWrapper.DEFAULT, mostCurrent._radiobutton4.getTextSize(),
                    mostCurrent._checkbox1.getTextColor(),
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }
        // Shows the composed form and hides the save button; the credentials panel stays hidden
        // until _buttondibuix_click shows it.
        mostCurrent._paneldibuix.Invalidate();
        mostCurrent._panelu.setVisible(false);
        mostCurrent._paneldibuix.setVisible(true);
        mostCurrent._btnsave.setVisible(false);
        return "";
    }
    // Reached only when one of the two edit fields is empty.
    Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA, 47)), true);
    return "";
}

/**
 * Reveals panelu, where the user enters name and password before ResumableSub_acceptar_Click
 * uploads the form.
 */
public static String _buttondibuix_click() throws Exception {
    mostCurrent._buttondibuix.setVisible(false);
    mostCurrent._panelu.setVisible(true);
    return "";
}

/**
 * Hides the privacy panel once its button is pressed.
 */
public static String _buttonpd_click() throws Exception {
    mostCurrent._panelpd.setVisible(false);
    return "";
}

/**
 * Finishes the activity; _saveimage reaches this through a delayed call, so the current event
 * completes first.
 */
public static String _bye() throws Exception {
    mostCurrent._activity.Finish();
    return "";
}

public static String _cancelar_click() throws Exception {
    _bye();
    return "";
}

/**
 * Starts loading the authorization; the sub runs now until its network request begins, and the
 * rest runs when the job completes.
 */
public static void _carregaautoritzacio() throws Exception {
    new ResumableSub_carregaautoritzacio(null).resume(processBA, null);
}

/**
 * Toggling the checkbox only hides the keyboard; its state is read when the form is drawn and when
 * it is uploaded.
 */
public static String _checkbox1_checkedchange(boolean checked) throws Exception {
    _hidekeyboard();
    return "";
}

// renders the text on an offscreen label and returns a snapshot of it
public static B4XViewWrapper.B4XBitmapWrapper _texttobitmap(String text, int width, int height) throws Exception {
    // Renders text into a new label that is never added to the screen, sized width by height with
    // black text, and returns a snapshot bitmap of it; it needs activityBA, so it only works after
    // afterFirstLayout.
    LabelWrapper label = new LabelWrapper();
    label.Initialize(mostCurrent.activityBA, "");
    B4XViewWrapper view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), label.getObject());
    view.SetLayoutAnimated(0, 0, 0, width, height);
    view.setText(BA.ObjectToCharSequence(text));
    view.setTextColor(Colors.Black);
    return view.Snapshot();
}

/**
 * Runs on every activity create before activity_create and gives each view and canvas field a new
 * wrapper.
 */
public static String _globals() throws Exception {
    mostCurrent._label1 = new LabelWrapper();
    mostCurrent._label2 = new LabelWrapper();
    mostCurrent._label3 = new LabelWrapper();
    mostCurrent._label4 = new LabelWrapper();
    mostCurrent._label5 = new LabelWrapper();
    mostCurrent._labelpd = new LabelWrapper();
    mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
    mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
    mostCurrent._radiobutton2 = new CompoundButtonWrapper.RadioButtonWrapper();
    mostCurrent._radiobutton3 = new CompoundButtonWrapper.RadioButtonWrapper();
    mostCurrent._radiobutton4 = new CompoundButtonWrapper.RadioButtonWrapper();
    mostCurrent._edittext1 = new EditTextWrapper();
    mostCurrent._edittext2 = new EditTextWrapper();
    mostCurrent._edittextcamps = new EditTextWrapper();
    mostCurrent._btnclear = new ButtonWrapper();
    mostCurrent._btnsave = new ButtonWrapper();
    mostCurrent._buttonpd = new ButtonWrapper();
    mostCurrent._buttondibuix = new ButtonWrapper();
    mostCurrent._labelu = new LabelWrapper();
    mostCurrent._labelu1 = new LabelWrapper();
    mostCurrent._labelu2 = new LabelWrapper();
    mostCurrent._edittextu1 = new EditTextWrapper();
    mostCurrent._edittextu2 = new EditTextWrapper();
    mostCurrent._acceptar = new ButtonWrapper();
    mostCurrent._cancelar = new ButtonWrapper();
    mostCurrent._panelu = new PanelWrapper();
    mostCurrent._panel1 = new PanelWrapper();
    mostCurrent._base = new PanelWrapper();
    mostCurrent._panelpd = new PanelWrapper();
    mostCurrent._paneldibuix = new PanelWrapper();
    mostCurrent._panelb = new PanelWrapper();
    mostCurrent._panel2 = new PanelWrapper();
    mostCurrent._panel3 = new PanelWrapper();
    mostCurrent.signatureCanvas = new CanvasWrapper();
    mostCurrent.printCanvas = new CanvasWrapper();
    // The authorization and student ids are reset on each create, so the load step has to set them
    // again before the form can be saved.
    authorizationId = 0;
    aspectPercent = 0;
    hasSignature = false;
    mostCurrent._xui = new B4XViewWrapper.XUI();
    selectedStudentId = 0;
    return "";
}

/**
 * Opens the mail app with starter._c_mail as recipient; the subject and body are left empty.
 */
public static String _menumail_click() throws Exception {
    Phone.Email email = new Phone.Email();
    List recipients = email.To;
    recipients.Add(starter._c_mail);
    Common.StartActivity(processBA, email.GetIntent());
    return "";
}

/**
 * Draws the signature from touch events: action 0, a finger down, only records the point, and any
 * other action draws a segment from the last point and moves it on.
 */
public static String _panel1_touch(int action, float x, float y) throws Exception {
    // Example: a down at (10, 10) followed by a move to (15, 12) draws a line from (10, 10) to
    // (15, 12), and (15, 12) becomes the new start.
    if (action == 0) {
        lastTouchX = (int) x;
        lastTouchY = (int) y;
    } else {
        // Fractional coordinates are truncated when stored, so each segment begins at an integer
        // point.
        mostCurrent.signatureCanvas.DrawLine(lastTouchX, lastTouchY, x, y, penColor, penWidth);
        mostCurrent._panel1.Invalidate();
        lastTouchX = (int) x;
        lastTouchY = (int) y;
    }
    // A single tap with no movement also counts as a signature, because the flag is set for every
    // action.
    hasSignature = true;
    return "";
}

/**
 * Resets the drawing state; the pen values stay 0 until activity_create sets them.
 */
public static String _process_globals() throws Exception {
    hasSignature = false;
    lastTouchX = 0;
    lastTouchY = 0;
    penColor = 0;
    penWidth = 0;
    return "";
}

/**
 * Each radio button handler only hides the keyboard; the choices are read later from getChecked.
 */
public static String _radiobutton1_checkedchange(boolean checked) throws Exception {
    _hidekeyboard();
    return "";
}

public static String _radiobutton2_checkedchange(boolean checked) throws Exception {
    _hidekeyboard();
    return "";
}

public static String _radiobutton3_checkedchange(boolean checked) throws Exception {
    _hidekeyboard();
    return "";
}

public static String _radiobutton4_checkedchange(boolean checked) throws Exception {
    _hidekeyboard();
    return "";
}

/**
 * Encodes a canvas bitmap as PNG into memory and returns it as Base64 text, which is sent as field
 * "pb".
 */
public static String _canvastobase64(CanvasWrapper canvas) throws Exception {
    StringUtils utils = new StringUtils();
    File.OutputStreamWrapper stream = new File.OutputStreamWrapper();
    // The byte-array stream starts empty and grows as the PNG is written.
    stream.InitializeToBytesArray(0);
    canvas.getBitmap().WriteToStream(stream.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
    String encoded = utils.EncodeBase64(stream.ToBytesArray());
    stream.Close();
    return encoded;
}

public static String _saveimage(String fileName) throws Exception {
    // The file goes to the internal directory as fileName plus ".png" and replaces any file with
    // that name: "Aut_57" becomes Aut_57.png.
    File.OutputStreamWrapper stream = File.OpenOutput(File.getDirInternal(), fileName + ".png", false);
    mostCurrent.printCanvas.getBitmap().WriteToStream(stream.getObject(), 100,
            BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
    stream.Close();
    // Queues _bye, so the activity closes after the upload sub has released its job.
    Common.CallSubDelayed(processBA, getObject(), "bye");
    return "";
}

/**
 * Starts the student choice; it is queued from the load step when starter._a_tipus is positive.
 */
public static void _triaralumne() throws Exception {
    new ResumableSub_triaralumne(null).resume(processBA, null);
}

/**
 * These subs have empty bodies; jobdone and inputlist_result results are received by the WaitFor
 * calls in the resumable subs below.
 */
public static String _activity_pause(boolean userClosed) throws Exception {
    return "";
}

public static void _inputlist_result(int result) throws Exception {
}

public static void _jobdone(httpjob job) throws Exception {
}

public static String _panelpd_click() throws Exception {
    return "";
}

public static String _panelpd_touch(int action, float x, float y) throws Exception {
    return "";
}

/**
 * Checks the re-entered credentials, builds the upload fields from the form choices, posts them
 * with the Base64 image and saves the PNG on success; the state field decides which case runs
 * next, -1 ends it, and a WaitFor returns from resume until the job completes.
 */
public static class  ResumableSub_acceptar_Click extends BA.ResumableSub {
public ResumableSub_acceptar_Click(jgs.meduxaafa.fitxaautoritza parent) {
this.parent = parent;
}
jgs.meduxaafa.fitxaautoritza parent;
String _user = "";
String _password = "";
String _cadena = "";
int _parentela = 0;
int _aprovo = 0;
int _adicional = 0;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
int _nouid = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop runs cases until one returns; each case sets the next state before doing its work.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Single quotes are removed from both inputs before they are compared.
_user = mostCurrent._edittextu1.getText();
_password = mostCurrent._edittextu2.getText();
_user = funcions._removesinglequotes(mostCurrent.activityBA,_user);
_password = funcions._removesinglequotes(mostCurrent.activityBA,_password);
break;

case 1:
// the user name and the password checksum must match the stored credentials
this.state = 52;
if (_user.equals(starter._c_user) && funcions._computestringchecksum(mostCurrent.activityBA,_password) == starter._c_pass) { 
this.state = 3;
}else {
this.state = 51;
}
break;

// The image sent is the composed printCanvas, not the raw signature.
case 3:
this.state = 4;
_cadena = _canvastobase64(mostCurrent.printCanvas);
break;

case 4:
this.state = 9;
// Choices become codes: relation 1 for radiobutton1 and 2 otherwise, answer 1 for radiobutton3 and
// 2 otherwise, extra 1 when the checkbox is ticked and 0 otherwise.
if (mostCurrent._radiobutton1.getChecked()) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_parentela = 1;
break;

case 8:
this.state = 9;
_parentela = 2;
break;

case 9:
this.state = 14;
if (mostCurrent._radiobutton3.getChecked()) { 
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
_aprovo = 1;
break;

case 13:
this.state = 14;
_aprovo = 2;
break;

case 14:
this.state = 19;
if (mostCurrent._checkbox1.getChecked()) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_adicional = 1;
break;

case 18:
this.state = 19;
_adicional = 0;
break;

case 19:
this.state = 20;
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
break;

case 20:
this.state = 49;
// A loaded authorization (id greater than 0) is updated; otherwise a new one is created from
// starter._a_tipus and selectedStudentId.
if (authorizationId > 0) { 
this.state = 22;
}else {
this.state = 30;
}
break;

case 22:
this.state = 23;
// "ida" selects the server action; the other keys carry the ids, the codes, the image and the
// session values from starter.
_valors.Put((Object)("ida"),(Object)("autoritzag"));
_valors.Put((Object)("p1"),(Object)(authorizationId));
_valors.Put((Object)("p2"),(Object)(starter._c_reg));
_valors.Put((Object)("p3"),(Object)(starter._c_nuser));
_valors.Put((Object)("p4"),(Object)(_parentela));
_valors.Put((Object)("p5"),(Object)(_aprovo));
_valors.Put((Object)("pa"),(Object)(_adicional));
_valors.Put((Object)("pb"),(Object)(_cadena));
_valors.Put((Object)("pd"),(Object)(aspectPercent));
_valors.Put((Object)("px"),(Object)(starter._c_reg));
_valors.Put((Object)("py"),(Object)(starter._c_ses));
// p0 is a random string from funcions._randomalphanumeric and p6 is derived from it by
// funcions._computelengthcode; both go with every request in this class.
_par0 = funcions._randomalphanumeric(mostCurrent.activityBA,0);
_par6 = funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is tagged "atg" and reports to this activity.
_job._initialize(processBA,"atg",fitxaautoritza.getObject());
_job._postmultipart(starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
// resume returns here; when the job finishes, state 53 stores the completed job from result[0] and
// continues at 23.
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 53;
return;

case 23:
this.state = 28;
if (_job._success) { 
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 28;
// On success the PNG is named after the existing id, for example Aut_57, and the activity closes.
_saveimage("Aut_"+BA.NumberToString(authorizationId));
break;

case 27:
this.state = 28;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
break;

case 28:
this.state = 49;
// The job is released after both success and failure.
_job._release();
break;

case 30:
this.state = 31;
_valors.Put((Object)("ida"),(Object)("autoritzanou"));
_valors.Put((Object)("p1"),(Object)(starter._a_tipus));
_valors.Put((Object)("p2"),(Object)(starter._c_reg));
_valors.Put((Object)("p3"),(Object)(starter._c_nuser));
_valors.Put((Object)("p4"),(Object)(_parentela));
_valors.Put((Object)("p5"),(Object)(_aprovo));
_valors.Put((Object)("pa"),(Object)(_adicional));
_valors.Put((Object)("pb"),(Object)(_cadena));
_valors.Put((Object)("pd"),(Object)(aspectPercent));
// Only the create request carries the student id as "pn"; the update request identifies the record
// by authorizationId alone.
_valors.Put((Object)("pn"),(Object)(selectedStudentId));
_valors.Put((Object)("px"),(Object)(starter._c_reg));
_valors.Put((Object)("py"),(Object)(starter._c_ses));
_par0 = funcions._randomalphanumeric(mostCurrent.activityBA,0);
_par6 = funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
_job._initialize(processBA,"atg",fitxaautoritza.getObject());
_job._postmultipart(starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
// Resumes at state 54 with the finished job, then continues at 31.
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 54;
return;

case 31:
this.state = 48;
if (_job._success) { 
this.state = 33;
}else {
this.state = 47;
}
break;

case 33:
this.state = 34;
_res = "";
// The create response is expected to be the new authorization id as text.
_res = _job._getstring();
break;

case 34:
this.state = 45;
// Each failure path shows different text: "Error" when the job fails, "Error." when the reply is
// not a number and "Error.." when the number is not positive.
if (Common.IsNumber(_res)) { 
this.state = 36;
}else {
this.state = 44;
}
break;

case 36:
this.state = 37;
// Parsed as a double and truncated: "123" gives 123 and "42.0" gives 42.
_nouid = (int)(Double.parseDouble(_res));
break;

case 37:
this.state = 42;
if (_nouid>0) { 
this.state = 39;
}else {
this.state = 41;
}
break;

case 39:
this.state = 42;
// The PNG is named after the new id, for example Aut_123, and the activity closes.
_saveimage("Aut_"+BA.NumberToString(_nouid));
break;

case 41:
this.state = 42;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error.."),true);
break;

case 42:
this.state = 45;
break;

case 44:
this.state = 45;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error."),true);
break;

case 45:
this.state = 48;
break;

case 47:
this.state = 48;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
break;

case 48:
this.state = 49;
_job._release();
break;

case 49:
this.state = 52;
break;

case 51:
this.state = 52;
// Wrong credentials only show message 75; the panel stays open, so the user can try again.
Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,75)),true);
break;

case 52:
this.state = -1;
break;

case 53:
this.state = 23;
_job = (httpjob) result[0];
break;

case 54:
this.state = 31;
_job = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * Fetches one authorization record, fills the form from it, decides whether later saving updates
 * or creates, and may queue the student choice; it has one network wait, resumed at state 46.
 */
public static class  ResumableSub_carregaautoritzacio extends BA.ResumableSub {
public ResumableSub_carregaautoritzacio(jgs.meduxaafa.fitxaautoritza parent) {
this.parent = parent;
}
jgs.meduxaafa.fitxaautoritza parent;
anywheresoftware.b4a.objects.collections.List _rows = null;
httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _valors = null;
String _par0 = "";
String _par6 = "";
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _camps = 0;
String _additional = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// rows starts empty, so every failed path reaches the single-row check with size 0 and ends in the
// error branch.
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.Initialize();
_job = new httpjob();
_valors = new anywheresoftware.b4a.objects.collections.Map();
_valors.Initialize();
break;

case 1:
this.state = 6;
// starter._a_id takes precedence: a positive id requests that record ("autoritzaF1"), otherwise a
// positive _a_tipus requests by type ("autoritzaF2"); if neither is positive no action key is put
// and the request is still sent.
if (starter._a_id >0) { 
this.state = 3;
}else if (starter._a_tipus >0) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
_valors.Put((Object)("ida"),(Object)("autoritzaF1"));
_valors.Put((Object)("p1"),(Object)(starter._a_id));
break;

case 5:
this.state = 6;
_valors.Put((Object)("ida"),(Object)("autoritzaF2"));
_valors.Put((Object)("p1"),(Object)(starter._a_tipus));
break;

case 6:
this.state = 7;
// Session values and the p0/p6 pair are added for every request, whichever branch was taken.
_valors.Put((Object)("px"),(Object)(starter._c_reg));
_valors.Put((Object)("py"),(Object)(starter._c_ses));
_par0 = funcions._randomalphanumeric(mostCurrent.activityBA,0);
_par6 = funcions._computelengthcode(mostCurrent.activityBA,_par0);
_valors.Put((Object)("p0"),(Object)(_par0));
_valors.Put((Object)("p6"),(Object)(_par6));
// The job is tagged "atzf"; resume returns after WaitFor and continues at state 46.
_job._initialize(processBA,"atzf",fitxaautoritza.getObject());
_job._postmultipart(starter._c_dbf,_valors,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 46;
return;

case 7:
this.state = 16;
// A failed job skips parsing and goes straight to release with rows still empty.
if (_job._success) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_res = "";
_res = _job._getstring();
break;

case 10:
this.state = 15;
// A reply containing this marker counts as an error: a toast is shown and rows stays empty.
if (_res.contains("XFrE4445")) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
break;

case 14:
this.state = 15;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// Any other reply is parsed as a JSON array of records.
_rows = _parser.NextArray();
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 17;
// The job is released before the rows are used, on both paths.
_job._release();
break;

case 17:
this.state = 45;
// Exactly one record is required; zero or several show "Error" and disable the save button,
// leaving the form unfilled.
if (_rows.getSize()==1) { 
this.state = 19;
}else {
this.state = 44;
}
break;

case 19:
this.state = 20;
// The single record is wrapped as a Map so its columns can be read by name.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_rows.Get(0)));
break;

case 20:
this.state = 25;
// When loaded by id, the record is an existing authorization, so its id and its student are kept
// for the update; when loaded by type, authorizationId is 0 and the student comes from
// _triaralumne.
if (starter._a_id >0) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 25;
authorizationId = starter._a_id;
selectedStudentId = (int)(BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
break;

case 24:
this.state = 25;
authorizationId = 0;
break;

case 25:
this.state = 26;
// A positive at_camps shows the extra-fields entry; zero or less hides it.
_camps = (int)(BA.ObjectToNumber(_m.Get((Object)("at_camps"))));
break;

case 26:
this.state = 31;
if (_camps>0) { 
this.state = 28;
}else {
this.state = 30;
}
break;

case 28:
this.state = 31;
mostCurrent._edittextcamps.setVisible(true);
break;

case 30:
this.state = 31;
mostCurrent._edittextcamps.setVisible(false);
break;

case 31:
this.state = 32;
// label1 gets a_nom from the record; _triaralumne may later replace it with the chosen student's
// name.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_m.Get((Object)("a_nom"))));
mostCurrent._label2.setText(BA.ObjectToCharSequence(_m.Get((Object)("at_texte"))));
// The extra text is read as a string so it can be tested before use.
_additional = BA.ObjectToString(_m.Get((Object)("at_adicional")));
break;

case 32:
this.state = 39;
// The checkbox is shown only when that text does not contain "null" and is not empty; otherwise it
// stays hidden from activity_create.
if (!_additional.contains("null")) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 38;
if (_additional.length()>0) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
mostCurrent._checkbox1.setText(BA.ObjectToCharSequence(_m.Get((Object)("at_adicional"))));
mostCurrent._checkbox1.setVisible(true);
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 42;
// With a positive _a_tipus the student choice is queued, so it runs after this sub has finished.
if (starter._a_tipus >0) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
Common.CallSubDelayed(processBA,fitxaautoritza.getObject(),"triaralumne");
break;

case 42:
this.state = 45;
break;

case 44:
this.state = 45;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error"),true);
// Disabling save stops the user from composing a form that has no record behind it.
mostCurrent._btnsave.setEnabled(false);
break;

case 45:
this.state = -1;
break;

// Resume point after the fetch: result[0] is the finished job.
case 46:
this.state = 7;
_job = (httpjob) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * Sets selectedStudentId from starter._f_familia: one entry is used directly if its a_tipus is 1,
 * and several entries are reduced to the names with a_tipus 1 and offered in a list dialog; the
 * two loops and the dialog are spread across states.
 */
public static class  ResumableSub_triaralumne extends BA.ResumableSub {
public ResumableSub_triaralumne(jgs.meduxaafa.fitxaautoritza parent) {
this.parent = parent;
}
jgs.meduxaafa.fitxaautoritza parent;
int _alumne = 0;
String _nom = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
int _tipus = 0;
anywheresoftware.b4a.objects.collections.List _noms = null;
int _i = 0;
int _index = 0;
String _triat = "";
/**
 * Bounds and steps of the two For loops: loop 1 collects names and loop 2 finds the chosen one.
 */
int limit1;
int limit2;
int step2;
int step1;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_alumne = 0;
_nom = "";
break;

case 1:
this.state = 35;
// Exactly one family entry skips the dialog; zero entries take the list branch, where the loop
// never runs and the empty-list message appears.
if (starter._f_familia.getSize()==1) { 
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(starter._f_familia.Get(0)));
_tipus = (int)(BA.ObjectToNumber(_m.Get((Object)("a_tipus"))));
break;

case 4:
this.state = 7;
// A single entry whose a_tipus is not 1 shows message 64 and the sub stops without setting a
// student.
if (_tipus!=1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,64)),true);
return;

case 7:
this.state = 35;
_alumne = (int)(BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
_nom = BA.ObjectToString(_m.Get((Object)("a_nom")));
break;

case 9:
this.state = 10;
// A new list of names to offer, filled only with entries whose a_tipus is 1.
_noms = new anywheresoftware.b4a.objects.collections.List();
_noms.Initialize();
break;

case 10:
this.state = 17;
// Loop 1 is For i = 0 to size - 1 step 1, run by states 39 (test), 12 to 16 (body) and 40
// (increment): with 3 entries i takes 0, 1 and 2, and at 3 the test fails and control goes to 17.
this.step1 = 1;
this.limit1 = starter._f_familia.getSize()-1;
_i = 0;
this.state = 39;
break;

case 12:
this.state = 13;
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(starter._f_familia.Get(_i)));
_tipus = (int)(BA.ObjectToNumber(_m.Get((Object)("a_tipus"))));
break;

case 13:
this.state = 16;
if (_tipus==1) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_noms.Add(_m.Get((Object)("a_nom")));
break;

case 16:
this.state = 40;
break;

case 17:
this.state = 34;
// No eligible name shows message 64 and the sub stops.
if (_noms.getSize()>0) { 
this.state = 19;
}else {
this.state = 33;
}
break;

case 19:
this.state = 20;
// Opens a list dialog titled with text 62 and no item preselected; resume returns, and state 41
// takes the chosen index from result[0].
Common.InputListAsync(_noms,BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,62)),-1,processBA,false);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 41;
return;

case 20:
this.state = 31;
// A cancelled dialog skips the search, so selectedStudentId keeps its value.
if (_index!=DialogResponse.CANCEL) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_triat = BA.ObjectToString(_noms.Get(_index));
break;

case 23:
this.state = 30;
this.step2 = 1;
// Loop 2 searches all family entries again by name, without checking a_tipus.
this.limit2 = starter._f_familia.getSize()-1;
_i = 0;
this.state = 42;
break;

case 25:
this.state = 26;
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(starter._f_familia.Get(_i)));
break;

case 26:
this.state = 29;
if (_triat.equals(BA.ObjectToString(_m.Get((Object)("a_nom"))))) { 
this.state = 28;
}
break;

case 28:
// found the chosen student: leave the loop
this.state = 29;
_alumne = (int)(BA.ObjectToNumber(_m.Get((Object)("idusuaris"))));
_nom = BA.ObjectToString(_m.Get((Object)("a_nom")));
// Jumping to state 30 skips the increment, so with duplicate names the first matching entry wins.
this.state = 30;
break;

case 29:
this.state = 43;
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 34;
break;

case 33:
this.state = 34;
Common.ToastMessageShow(BA.ObjectToCharSequence(textes._gettext(mostCurrent.activityBA,64)),true);
return;

case 34:
this.state = 35;
break;

case 35:
this.state = 38;
// Only a positive id updates label1 and selectedStudentId; an entry with no usable idusuaris
// leaves both as they were.
if (_alumne>0) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
mostCurrent._label1.setText(BA.ObjectToCharSequence(_nom));
selectedStudentId = _alumne;
break;

case 38:
this.state = -1;
break;

case 39:
this.state = 17;
// The test handles both positive and negative steps; with step 1 it continues while i is at most
// limit1.
if (this.step1 > 0 && _i <= this.limit1 || this.step1 < 0 && _i >= this.limit1) this.state = 12;
break;

case 40:
this.state = 39;
// Increment for loop 1, then back to its test in state 39.
_i = 0 + _i + this.step1;
break;

case 41:
this.state = 20;
// The dialog result arrives as the index of the chosen name in _noms, or DialogResponse.CANCEL.
_index = (Integer) result[0];
break;

case 42:
this.state = 30;
// Test for loop 2; when i passes limit2 without a match, control goes to state 30 with _alumne
// still 0.
if (this.step2 > 0 && _i <= this.limit2 || this.step2 < 0 && _i >= this.limit2) this.state = 25;
break;

case 43:
this.state = 42;
_i = 0 + _i + this.step2;
break;

default:
break;
}
    }
}
}
}

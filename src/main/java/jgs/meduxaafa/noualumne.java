/*
 * An Android activity, run by the B4A runtime, shows a form for registering a new pupil and posts
 * it to a server. onCreate polls with WaitForLayout until the root layout has a size, and then
 * afterFirstLayout builds the activity-level BA and raises the globals and activity_create events.
 * activity_create loads the layout, waits on _loadcursos, which posts a multipart request and
 * parses the JSON reply into _l_cursos, and then fills the course-name and line-letter lists. The
 * curs and linia labels open pick lists, and Button1 validates the form, sends the pupil with a
 * generated password, shows the result and closes the activity. State is shared through static
 * fields, above all mostCurrent and processBA, and each resumable sub is a state machine that
 * returns to suspend and resumes in a later case.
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
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;

public class noualumne extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, onPause clears it unless dontPause is set,
	 * and every resumable sub reaches the widgets only through it, because those subs are built
	 * with a null parent.
	 */
	public static noualumne mostCurrent;
	/**
	 * Set false in onCreate and true by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs at most once per created instance even if several polls are queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * Starts true and is cleared right after the first activity_create, so only the first create
	 * in the process sees firstTime true and raises the shell-mode SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances. Every event
	 * and hook in this class is raised through it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout runs. onResume uses that null to tell the first resume from
     * later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;

    /**
     * Supplies the random eight-digit suffix of the password built in Button1.
     */
    private static final SecureRandom passwordRandom = new SecureRandom();

    /**
     * Cached subExists answers for activity_keypress and activity_keyup. Null means the sub has
     * not been looked up yet, so each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public EditTextWrapper _edittext1 = null;
    public EditTextWrapper _edittext2 = null;
    /**
     * The tag holds the chosen course id. activity_create sets it to 0, and Button1 accepts the
     * form only when the tag is above 0.
     */
    public LabelWrapper _curs = null;
    /**
     * Holds the chosen line letter. Button1 treats the text "-" as no line chosen.
     */
    public LabelWrapper _linia = null;
    public ButtonWrapper _button1 = null;
    /**
     * Raw course maps from the server. _t_cursos holds their c_curs names in the same order, so an
     * index picked from _t_cursos is used directly as an index into _l_cursos.
     */
    public List _l_cursos = null;
    public List _l_linies = null;
    public List _t_cursos = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
    public EditTextWrapper _edittext3 = null;
    public EditTextWrapper _edittext4 = null;
    public EditTextWrapper _edittext5 = null;
    public EditTextWrapper _edittext6 = null;
    public EditTextWrapper _edittext7 = null;
    public EditTextWrapper _edittext8 = null;
    /**
     * The four radio buttons map to _ngerma values 1 to 4 in Button1. The first checked one in
     * order wins.
     */
    public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
    public CompoundButtonWrapper.RadioButtonWrapper _radiobutton4 = null;
    public main _main = null;
    public starter _starter = null;
    public llistapagos _llistapagos = null;
    public inscripcions _inscripcions = null;
    public textes _textes = null;
    public comandes _comandes = null;
    public novacomanda _novacomanda = null;
    public funcions _funcions = null;
    public activitats _activitats = null;
    public afa _afa = null;
    public ajuda _ajuda = null;
    public assistencia _assistencia = null;
    public calendari _calendari = null;
    public configurar _configurar = null;
    public documents _documents = null;
    public extraescolars _extraescolars = null;
    public firebasemessaging _firebasemessaging = null;
    public fitxaautoritza _fitxaautoritza = null;
    public gestionsafa _gestionsafa = null;
    public llistaautoritza _llistaautoritza = null;
    public llistats _llistats = null;
    public missatges _missatges = null;
    public pagament _pagament = null;
    public preinscripcions _preinscripcions = null;
    public projectes _projectes = null;
    public quisom1 _quisom1 = null;
    public tapete _tapete = null;
    public veuautoritzacions _veuautoritzacions = null;
    public veuautosignades _veuautosignades = null;
    public veureassist _veureassist = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance creates processBA and loads its subs. Later instances reuse it and
        // finish any older, still-living instance recorded in previousOne.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.noualumne"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = noualumne.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (noualumne).");
                    activity.finish();
                }
            }
        }
        // The process stays marked paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous instance's activityBA reference until afterFirstLayout installs this
        // instance's one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // When startFromActivity returns true, polling starts after 5 ms. Otherwise the
        // WaitForLayout runnable has been handed to the helper, and this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent between the post and this call. In that
        // case this stale instance does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, noualumne.processBA, "jgs.meduxaafa", "jgs.meduxaafa.noualumne");
        noualumne.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter so ids restart for the views of this activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, the CREATE event hands the BA objects and the wrapper to the runtime, and
        // the wrapper is then re-initialized.
        if (BA.isShellModeRuntimeCheck(noualumne.processBA)) {
            if (isFirst) {
                noualumne.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = noualumne.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.noualumne", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals, then _globals (which creates the widget wrappers),
        // then activity_create, whose handler uses those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (noualumne) Create ").append(isFirst ? "(first time)" : "")
                .append(" **").toString());
        noualumne.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Handlers run during activity_create can give time for another instance's onCreate or
        // onResume to replace mostCurrent, or for onPause to clear it. In that case this instance
        // skips its resume.
        if (this != mostCurrent) {
            return;
        }
        noualumne.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (noualumne) Resume **");
        noualumne.processBA.raiseEvent(null, "activity_resume");
        // Invoked by reflection on API 11 and above so the options menu is rebuilt with items
        // added during create. Reflection failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick sub
            // exists. Reflection errors are printed and then ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // Returning false when no items were added means no options menu is shown.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item is placed in the
                        // action bar when there is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased to match the lower-case sub names, and the listener
            // raises name + "_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here and raised as activity_actionbarhomeclick. Other items
        // go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return noualumne.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that returns true consumes the key before the keypress sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled asynchronously on newer devices
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and back on older devices, are handled synchronously. The key falls
            // through to super only when runDirectly returns false.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result from the keyup sub counts as handled, the same as true. Only an
            // explicit false passes the key to super.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout has run, _activity is null, so no pause event is raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Dismisses open message boxes before the activity_pause handler runs.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (noualumne) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (noualumne) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // The first resume comes before the layout is ready, and afterFirstLayout raises
        // activity_resume itself. Later resumes are posted as a ResumeMessage.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to processBA. The hook receives only the request and result codes, not
        // the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission, and the arrays are indexed
            // in step.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Looks up the package's main class by reflection and runs its
            // initializeProcessGlobals. Any failure is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void _activity_create(boolean firstTime) throws Exception {
        // The sub is built with a null parent and runs until its first WaitFor before this call
        // returns.
        new ResumableSub_Activity_Create(null, firstTime).resume(processBA, null);
    }

    public static void _button1_click() throws Exception {
        new ResumableSub_Button1_Click(null).resume(processBA, null);
    }

    public static void _curs_click() throws Exception {
        new ResumableSub_curs_Click(null).resume(processBA, null);
    }

    public static String _globals() throws Exception {
        // Gives every widget and list field a new wrapper on each create, before activity_create
        // runs.
        mostCurrent._edittext1 = new EditTextWrapper();
        mostCurrent._edittext2 = new EditTextWrapper();
        mostCurrent._curs = new LabelWrapper();
        mostCurrent._linia = new LabelWrapper();
        mostCurrent._button1 = new ButtonWrapper();
        mostCurrent._l_cursos = new List();
        mostCurrent._l_linies = new List();
        mostCurrent._t_cursos = new List();
        mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._edittext3 = new EditTextWrapper();
        mostCurrent._edittext4 = new EditTextWrapper();
        mostCurrent._edittext5 = new EditTextWrapper();
        mostCurrent._edittext6 = new EditTextWrapper();
        mostCurrent._edittext7 = new EditTextWrapper();
        mostCurrent._edittext8 = new EditTextWrapper();
        mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._radiobutton2 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._radiobutton3 = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._radiobutton4 = new CompoundButtonWrapper.RadioButtonWrapper();
        return "";
    }

    public static void _linia_click() throws Exception {
        new ResumableSub_linia_Click(null).resume(processBA, null);
    }

    public static Common.ResumableSubWrapper _loadcursos() throws Exception {
        // Runs the sub up to its first WaitFor, then wraps it so the caller can wait for its
        // complete event, which carries the returned boolean.
        ResumableSub_LoadCursos cursos = new ResumableSub_LoadCursos(null);
        cursos.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), cursos);
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Empty bodies whose event names, complete, inputlist_result and jobdone, match the WaitFor
     * calls in the resumable subs.
     */
    public static void _complete(boolean success) throws Exception {}

    public static void _inputlist_result(int index) throws Exception {}

    public static void _jobdone(httpjob job) throws Exception {}

    public static String _process_globals() throws Exception {
        return "";
    }

    // Downloads the list of courses of the school and fills _l_cursos
    public static class ResumableSub_LoadCursos extends BA.ResumableSub {
        /**
         * Set true and never changed, so the sub returns true whether or not the request
         * succeeded.
         */
        boolean _bok = false;
        httpjob _job = null;
        Map _valors = null;
        String _par0 = "";
        String _par6 = "";
        String _res = "";
        JSONParser _parser = null;
        noualumne parent;

        public ResumableSub_LoadCursos(noualumne parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                // Gaps in the state numbers are expected. continue dispatches the next state, and
                // return suspends until WaitFor calls resume again with the event arguments in os.
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _bok = true;
                        // The list is reset first, so a failed request leaves _l_cursos empty
                        // instead of holding older data.
                        noualumne.mostCurrent._l_cursos.Initialize();
                        _job = new httpjob();
                        (_valors = new Map()).Initialize();
                        _valors.Put("ida", "cursos");
                        _valors.Put("p1", starter._c_nescola);
                        _valors.Put("p2", "");
                        _valors.Put("p3", "");
                        _valors.Put("p4", "");
                        _valors.Put("p5", "");
                        _valors.Put("px", starter._c_reg);
                        _valors.Put("py", starter._c_ses);
                        // p0 is a fresh random value from funcions, and p6 is derived from it. The
                        // pair is sent along with the session fields px and py.
                        _par0 = funcions._randomalphanumeric(noualumne.mostCurrent.activityBA, 0);
                        _par6 = funcions._computelengthcode(noualumne.mostCurrent.activityBA, _par0);
                        _valors.Put("p0", _par0);
                        _valors.Put("p6", _par6);
                        _job._initialize(noualumne.processBA, "cursos", noualumne.getObject());
                        _job._postmultipart(starter._c_dbf, _valors,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        Common.WaitFor("jobdone", noualumne.processBA, this, _job);
                        // Resumes in case 5 with os[0] being the finished job, then returns to
                        // case 1.
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        // When the job fails, parsing is skipped and the flow goes straight to
                        // release.
                        if (_job._success) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _res = "";
                        _res = _job._getstring();
                        (_parser = new JSONParser()).Initialize(_res);
                        // Replaces the list with the array parsed from the top level of the reply.
                        noualumne.mostCurrent._l_cursos = _parser.NextArray();
                        continue;
                    case 4:
                        state = -1;
                        // Runs on both the success and failure paths, then completes with _bok.
                        _job._release();
                        Common.ReturnFromResumableSub(this, _bok);
                        return;
                    case 5:
                        state = 1;
                        _job = (httpjob) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_linia_Click extends BA.ResumableSub {
        int _linx = 0;
        noualumne parent;

        public ResumableSub_linia_Click(noualumne parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Shows _l_linies with -1 passed as the checked index, then suspends until
                        // inputlist_result delivers the chosen index in os[0].
                        Common.InputListAsync(noualumne.mostCurrent._l_linies, BA.ObjectToCharSequence("Tria la linia"), -1,
                                noualumne.processBA, false);
                        Common.WaitFor("inputlist_result", noualumne.processBA, this, null);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        // On cancel the label is left unchanged. Otherwise the index is used
                        // directly to fetch the letter from _l_linies.
                        if (_linx != DialogResponse.CANCEL) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        noualumne.mostCurrent._linia.setText(BA.ObjectToCharSequence(noualumne.mostCurrent._l_linies.Get(_linx)));
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _linx = (Integer) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_curs_Click extends BA.ResumableSub {
        int _cursindex = 0;
        Map _m = null;
        noualumne parent;

        public ResumableSub_curs_Click(noualumne parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Shows the course names. The chosen index is then applied to _l_cursos,
                        // which works because both lists were filled in the same order.
                        Common.InputListAsync(noualumne.mostCurrent._t_cursos, BA.ObjectToCharSequence("Tria el curs"), -1,
                                noualumne.processBA, false);
                        Common.WaitFor("inputlist_result", noualumne.processBA, this, null);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        if (_cursindex != DialogResponse.CANCEL) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _m = new Map();
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) noualumne.mostCurrent._l_cursos.Get(_cursindex));
                        noualumne.mostCurrent._curs.setText(BA.ObjectToCharSequence(_m.Get("c_curs")));
                        // The tag takes the course id, which Button1 later checks is above 0 and
                        // sends as p5.
                        noualumne.mostCurrent._curs.setTag(_m.Get("idcursos"));
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _cursindex = (Integer) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Validates the form and sends the new pupil to the server
    public static class ResumableSub_Button1_Click extends BA.ResumableSub {
        String _t1 = "";
        String _t2 = "";
        String _t3 = "";
        String _t4 = "";
        String _t5 = "";
        String _t6 = "";
        String _t7 = "";
        String _t8 = "";
        int _ngerma = 0;
        String _fullname = "";
        String _usur = "";
        int _soci = 0;
        String _cadena2 = "";
        String _passo = "";
        httpjob _job = null;
        Map _valors = null;
        String _par0 = "";
        String _par6 = "";
        String _res = "";
        noualumne parent;

        public ResumableSub_Button1_Click(noualumne parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Reads all eight fields, upper-cases them and strips single quotes. The
                        // values are later wrapped in single quotes inside _cadena2.
                        Phone.HideKeyboard(noualumne.mostCurrent._activity);
                        _t1 = noualumne.mostCurrent._edittext1.getText();
                        _t2 = noualumne.mostCurrent._edittext2.getText();
                        _t3 = noualumne.mostCurrent._edittext3.getText();
                        _t4 = noualumne.mostCurrent._edittext4.getText();
                        _t5 = noualumne.mostCurrent._edittext5.getText();
                        _t6 = noualumne.mostCurrent._edittext6.getText();
                        _t7 = noualumne.mostCurrent._edittext7.getText();
                        _t8 = noualumne.mostCurrent._edittext8.getText();
                        _t1 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t1.toUpperCase());
                        _t2 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t2.toUpperCase());
                        _t3 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t3.toUpperCase());
                        _t4 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t4.toUpperCase());
                        _t5 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t5.toUpperCase());
                        _t6 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t6.toUpperCase());
                        _t7 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t7.toUpperCase());
                        _t8 = funcions._removesinglequotes(noualumne.mostCurrent.activityBA, _t8.toUpperCase());
                        // Stays 0 when no radio button is checked.
                        _ngerma = 0;
                        continue;
                    case 1:
                        state = 10;
                        if (noualumne.mostCurrent._radiobutton1.getChecked()) {
                            state = 3;
                            continue;
                        }
                        if (noualumne.mostCurrent._radiobutton2.getChecked()) {
                            state = 5;
                            continue;
                        }
                        if (noualumne.mostCurrent._radiobutton3.getChecked()) {
                            state = 7;
                            continue;
                        }
                        if (noualumne.mostCurrent._radiobutton4.getChecked()) {
                            state = 9;
                        }
                        continue;
                    case 3:
                        state = 10;
                        _ngerma = 1;
                        continue;
                    case 5:
                        state = 10;
                        _ngerma = 2;
                        continue;
                    case 7:
                        state = 10;
                        _ngerma = 3;
                        continue;
                    case 9:
                        state = 10;
                        _ngerma = 4;
                        continue;
                    case 10:
                        state = 31;
                        // Requires non-empty first and second fields, a course tag above 0, and a
                        // line other than "-". For example, with the tag still at 0 from create,
                        // the flow jumps to state 30, shows "Falten dades" and sends nothing.
                        if (_t1.length() > 0 && _t2.length() > 0
                                && BA.ObjectToNumber(noualumne.mostCurrent._curs.getTag()) > 0.0
                                && !noualumne.mostCurrent._linia.getText().equals("-")) {
                            state = 12;
                            continue;
                        }
                        state = 30;
                        continue;
                    case 12:
                        state = 13;
                        // With _t1 "ANNA MARIA" and _t2 "PUIG", _fullname becomes "PUIG, ANNA
                        // MARIA" and _usur becomes "PUIGANNAMARIA".
                        _fullname = _t2 + ", " + _t1;
                        _usur = _fullname.replace(" ", "");
                        _usur = _usur.replace(",", "");
                        // 0 unless the checkbox is checked, in which case state 15 sets it to 1.
                        _soci = 0;
                        continue;
                    case 13:
                        state = 16;
                        if (noualumne.mostCurrent._checkbox1.getChecked()) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _soci = 1;
                        continue;
                    case 16:
                        state = 17;
                        _cadena2 = "";
                        // The order is positional: name, t6, t7, two empties, t8, t3, t5, t4, four
                        // empties, user, line, then soci and _ngerma as unquoted numbers.
                        _cadena2 = "'" + _fullname + "','" + _t6 + "','" + _t7 + "','','','" + _t8 + "','" + _t3
                                + "','" + _t5 + "','" + _t4 + "','','','','" + _usur + "','"
                                + noualumne.mostCurrent._linia.getText() + "'," + BA.NumberToString(_soci) + ","
                                + BA.NumberToString(_ngerma);
                        _passo = "";
                        _job = new httpjob();
                        (_valors = new Map()).Initialize();
                        _valors.Put("ida", "noualumne");
                        // nextInt(90000000) gives 0 to 89999999, so adding 10000000 always yields
                        // an eight-digit number from 10000000 to 99999999. For example,
                        // "PUIGANNAMARIA" plus "43125678".
                        _passo = _usur + BA.NumberToString(10000000 + noualumne.passwordRandom.nextInt(90000000));
                        _valors.Put("pn", _cadena2);
                        _valors.Put("p1", 2);
                        _valors.Put("p2", starter._c_nescola);
                        _valors.Put("p3", 0);
                        _valors.Put("p4", 0);
                        _valors.Put("p5", noualumne.mostCurrent._curs.getTag());
                        // Only a checksum of the password is sent as pa. The plain password is
                        // only shown to the user in state 24.
                        _valors.Put("pa", funcions._computestringchecksum(noualumne.mostCurrent.activityBA, _passo));
                        _valors.Put("px", starter._c_reg);
                        _valors.Put("py", starter._c_ses);
                        _par0 = funcions._randomalphanumeric(noualumne.mostCurrent.activityBA, 0);
                        _par6 = funcions._computelengthcode(noualumne.mostCurrent.activityBA, _par0);
                        _valors.Put("p0", _par0);
                        _valors.Put("p6", _par6);
                        _job._initialize(noualumne.processBA, "alumne", noualumne.getObject());
                        _job._postmultipart(starter._c_dbf, _valors,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        Common.WaitFor("jobdone", noualumne.processBA, this, _job);
                        // Resumes in case 32 with os[0] being the finished job, then moves to case
                        // 17.
                        state = 32;
                        return;
                    case 17:
                        state = 28;
                        if (_job._success) {
                            state = 19;
                            continue;
                        }
                        state = 27;
                        continue;
                    case 19:
                        state = 20;
                        _res = "";
                        _res = _job._getstring();
                        continue;
                    case 20:
                        state = 25;
                        // A reply containing this marker shows an "Usuari" error. Any other reply
                        // counts as success.
                        if (_res.contains("XFrE4445")) {
                            state = 22;
                            continue;
                        }
                        state = 24;
                        continue;
                    case 22:
                        state = 25;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Error"), BA.ObjectToCharSequence("Usuari"),
                                noualumne.processBA);
                        continue;
                    case 24:
                        state = 25;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("El seu password es:"
                                + BA.ObjectToString(Common.Chr(10)) + _passo), BA.ObjectToCharSequence(_fullname),
                                noualumne.processBA);
                        // Records the registered name in starter, but only on the success path.
                        starter._n_noualumne = _fullname;
                        continue;
                    case 25:
                        state = 28;
                        continue;
                    case 27:
                        state = 28;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Error.."), BA.ObjectToCharSequence("Nou usuari"),
                                noualumne.processBA);
                        continue;
                    case 28:
                        state = 33;
                        // All three message-box paths (marker error, success, request failure)
                        // pass through here, so the activity finishes only after whichever box the
                        // user closes. The missing-data path in state 30 never reaches this state.
                        _job._release();
                        // the form closes once the message box (the new password) is closed
                        Common.WaitFor("msgbox_result", noualumne.processBA, this, null);
                        return;
                    case 33:
                        state = 31;
                        noualumne.mostCurrent._activity.Finish();
                        continue;
                    case 30:
                        state = 31;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Falten dades"),
                                BA.ObjectToCharSequence("Nou usuari"), noualumne.processBA);
                        continue;
                    case 31:
                        state = -1;
                        continue;
                    case 32:
                        state = 17;
                        _job = (httpjob) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Loads the layout, waits for the course list and builds the course and line lists
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        int limit12;
        int limit6;
        int step12;
        int step6;
        boolean _loaded = false;
        int _i = 0;
        Map _m = null;
        noualumne parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(noualumne parent, boolean firstTime) {
            this.parent = parent;
            _firsttime = firstTime;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The tag is set to 0 after the layout loads so "no course" is the
                        // starting state that Button1 rejects.
                        noualumne.mostCurrent._activity.LoadLayout("noualumne", noualumne.mostCurrent.activityBA);
                        noualumne.mostCurrent._curs.setTag(0);
                        noualumne.mostCurrent._l_cursos.Initialize();
                        noualumne.mostCurrent._t_cursos.Initialize();
                        // Suspends until _loadcursos completes. State 9 then stores its boolean,
                        // and state 1 builds the name list.
                        Common.WaitFor("complete", noualumne.processBA, this, noualumne._loadcursos());
                        state = 9;
                        return;
                    case 1:
                        state = 4;
                        step6 = 1;
                        // Loops from 0 to size - 1. With an empty course list the limit is -1, so
                        // the loop body never runs and _t_cursos stays empty.
                        limit6 = noualumne.mostCurrent._l_cursos.getSize() - 1;
                        _i = 0;
                        state = 10;
                        continue;
                    case 3:
                        state = 11;
                        _m = new Map();
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) noualumne.mostCurrent._l_cursos.Get(_i));
                        noualumne.mostCurrent._t_cursos.Add(_m.Get("c_curs"));
                        continue;
                    case 4:
                        state = 5;
                        noualumne.mostCurrent._l_linies.Initialize();
                        continue;
                    case 5:
                        state = 8;
                        step12 = 1;
                        // Loops from 1 to starter._c_linies. For example, 3 gives A, B, C, and 0
                        // gives an empty list.
                        limit12 = starter._c_linies;
                        _i = 1;
                        state = 12;
                        continue;
                    case 7:
                        state = 13;
                        // Lines are named A, B, C...
                        noualumne.mostCurrent._l_linies.Add(Common.Chr(_i + 64));
                        continue;
                    case 8:
                        state = -1;
                        continue;
                    case 9:
                        state = 1;
                        _loaded = (Boolean) os[0];
                        continue;
                    case 10:
                        state = 4;
                        // The loop test handles both signs of step. Here step is always 1, so it
                        // reduces to _i <= limit6.
                        if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                            state = 3;
                        }
                        continue;
                    case 11:
                        state = 10;
                        // Advances the index and returns to the test in state 10. The course loop
                        // then leads through state 4 to the line loop.
                        _i = _i + 0 + step6;
                        continue;
                    case 12:
                        state = 8;
                        if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) {
                            state = 7;
                        }
                        continue;
                    case 13:
                        state = 12;
                        _i = _i + 0 + step12;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * A weak reference keeps a posted message from holding a closed activity in memory.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            noualumne mostCurrent = noualumne.mostCurrent;
            // Acts only if the instance that posted the message is still mostCurrent when the
            // message runs. Otherwise the resume is skipped.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                noualumne.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (noualumne) Resume **");
                if (mostCurrent != noualumne.mostCurrent) {
                    return;
                }
                noualumne.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the keypress sub returns null or true. When it returns false, back
         * finishes the activity and counts as handled, and any other key returns false so the
         * caller passes it to super.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) noualumne.processBA.raiseEvent2(noualumne.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    noualumne.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises the event with the item title as sender, and always reports the click as
            // consumed.
            noualumne.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once the layout has been handled, or when no instance is current, which ends
            // the polling.
            if (noualumne.afterFirstLayout) {
                return;
            }
            if (noualumne.mostCurrent == null) {
                return;
            }
            // Until the first layout pass the width is 0, so the check is re-posted every 5 ms.
            if (noualumne.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the layout params to the measured size before afterFirstLayout builds the
            // activity BA. The flag is set before that call, so queued polls then stop.
            noualumne.mostCurrent.layout.getLayoutParams().height = noualumne.mostCurrent.layout.getHeight();
            noualumne.mostCurrent.layout.getLayoutParams().width = noualumne.mostCurrent.layout.getWidth();
            noualumne.afterFirstLayout = true;
            noualumne.mostCurrent.afterFirstLayout();
        }
    }
}

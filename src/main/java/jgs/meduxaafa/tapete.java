package jgs.meduxaafa;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class tapete extends Activity implements B4AActivity {
    public static tapete mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static double _touchstartx;
    public static boolean _todaypopuppending;
    public static Timer _directtimer;
    public static int _directtarget;
    public static long _selecteddate;
    public Common __c = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _panel2 = null;
    public PanelWrapper _panel3 = null;
    public PanelWrapper _panel4 = null;
    public PanelWrapper _panelcal = null;
    public LabelWrapper _labelp1a = null;
    public LabelWrapper _labelp2a = null;
    public LabelWrapper _labelp3a = null;
    public LabelWrapper _labelp4a = null;
    public LabelWrapper _labelcal = null;
    public LabelWrapper _labelcal2 = null;
    public ImageViewWrapper _imageview1 = null;
    public ImageViewWrapper _imageview2 = null;
    public ImageViewWrapper _imageview3 = null;
    public ImageViewWrapper _imageview4 = null;
    public ImageViewWrapper _imageview1a = null;
    public ImageViewWrapper _imageview2a = null;
    public ImageViewWrapper _imageview3a = null;
    public ImageViewWrapper _imageview4a = null;
    public LabelWrapper _cal1 = null;
    public LabelWrapper _cal2 = null;
    public List _calendarentries = null;
    public PanelWrapper _mascara = null;
    public PanelWrapper _textcalendas = null;
    public LabelWrapper _labelcalendas = null;
    public ScrollViewWrapper _scrollview1 = null;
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
    public noualumne _noualumne = null;
    public pagament _pagament = null;
    public preinscripcions _preinscripcions = null;
    public projectes _projectes = null;
    public quisom1 _quisom1 = null;
    public veuautoritzacions _veuautoritzacions = null;
    public veuautosignades _veuautosignades = null;
    public veureassist _veureassist = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "jgs.meduxaafa", "jgs.meduxaafa.tapete"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = tapete.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (tapete).");
                    activity.finish();
                }
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, tapete.processBA, "jgs.meduxaafa", "jgs.meduxaafa.tapete");
        tapete.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(tapete.processBA)) {
            if (isFirst) {
                tapete.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA ba = tapete.processBA;
            ba.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.tapete", ba, activityBA, _activity,
                    Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (tapete) Create " + (isFirst ? "(first time)" : "") + " **");
        tapete.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        tapete.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tapete) Resume **");
        tapete.processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
        if (items == null) {
            return false;
        }
        for (B4AMenuItem item : items) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        return tapete.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            if (kc == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int kc, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, kc);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(kc, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (tapete) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (tapete) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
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
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_actionbarhomeclick() throws Exception {
        if (mostCurrent._mascara.getVisible()) {
            mostCurrent._mascara.setVisible(false);
        } else {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _activity_create(boolean _firststart) throws Exception {
        mostCurrent._activity.LoadLayout("tapete", mostCurrent.activityBA);
        mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("EMail"), "MenuMail",
                Common.LoadBitmap(File.getDirAssets(), "correu.png").getObject(), true);
        mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Setup"), "Menusetup",
                Common.LoadBitmap(File.getDirAssets(), "menu.png").getObject(), true);
        _directtarget = -1;
        mostCurrent._labelp1a.setTextSize(
                (float) (mostCurrent._labelp1a.getTextSize() / mostCurrent._starter._userfontscale));
        mostCurrent._labelp2a.setTextSize(
                (float) (mostCurrent._labelp2a.getTextSize() / mostCurrent._starter._userfontscale));
        mostCurrent._labelp3a.setTextSize(
                (float) (mostCurrent._labelp3a.getTextSize() / mostCurrent._starter._userfontscale));
        mostCurrent._labelp4a.setTextSize(
                (float) (mostCurrent._labelp4a.getTextSize() / mostCurrent._starter._userfontscale));
        mostCurrent._labelcal.setTextSize(
                (float) (mostCurrent._labelcal.getTextSize() / mostCurrent._starter._userfontscale));
        mostCurrent._labelcal2.setTextSize(
                (float) (mostCurrent._labelcal2.getTextSize() / mostCurrent._starter._userfontscale));
        if (_firststart) {
            // only on the first start may a pending section be opened directly
            _directtarget = 0;
        }
        _todaypopuppending = _firststart;
        if (!_directtimer.IsInitialized()) {
            _directtimer.Initialize(processBA, "timerdirecte", 800L);
        }
        _selecteddate = DateTime.getNow();
        _activapanells(false, true);
        _carregacalendari(_selecteddate);
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        boolean _handled = false;
        if (_keycode == KeyCodes.KEYCODE_BACK && mostCurrent._mascara.getVisible()) {
            mostCurrent._mascara.setVisible(false);
            _handled = true;
        }
        return _handled;
    }

    public static String _activity_resume() throws Exception {
        mostCurrent._mascara.setVisible(false);
        mostCurrent._imageview1.setVisible(false);
        mostCurrent._imageview2.setVisible(false);
        mostCurrent._imageview3.setVisible(false);
        mostCurrent._imageview4.setVisible(false);
        mostCurrent._panel1.setColor(Colors.RGB(251, 68, 63));
        mostCurrent._panel2.setColor(Colors.RGB(212, 167, 36));
        mostCurrent._panel3.setColor(Colors.RGB(139, 184, 40));
        mostCurrent._panel4.setColor(Colors.RGB(49, 94, 16));
        mostCurrent._labelp1a.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA, 1)));
        mostCurrent._labelp2a.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA, 2)));
        mostCurrent._labelp3a.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA, 3)));
        mostCurrent._labelp4a.setText(BA.ObjectToCharSequence(mostCurrent._textes._getlabel(mostCurrent.activityBA, 4)));
        mostCurrent._labelcal2.setText(
                BA.ObjectToCharSequence("  " + mostCurrent._textes._gettext(mostCurrent.activityBA, 61)));
        _activapanells(false, false);
        _carreganotificacions();
        return "";
    }

    public static String _cal1_click() throws Exception {
        mostCurrent._cal1.setColor(Colors.Red);
        _selecteddate = mostCurrent._funcions._mesarrere(mostCurrent.activityBA, _selecteddate);
        _carregacalendari(_selecteddate);
        return "";
    }

    public static String _cal2_click() throws Exception {
        mostCurrent._cal2.setColor(Colors.Red);
        _selecteddate = mostCurrent._funcions._mesendevant(mostCurrent.activityBA, _selecteddate);
        _carregacalendari(_selecteddate);
        return "";
    }

    public static void _carregacalendari(long _unadata) throws Exception {
        new ResumableSub_CarregaCalendari(null, _unadata).resume(processBA, null);
    }

    public static void _carreganotificacions() throws Exception {
        new ResumableSub_CarregaNotificacions(null).resume(processBA, null);
    }

    // Enables the panels and hides the progress dialog, or disables them (optionally showing the dialog).
    public static String _activapanells(boolean _activa, boolean _mostraprogres) throws Exception {
        if (_activa) {
            Common.ProgressDialogHide();
            mostCurrent._panel1.setEnabled(true);
            mostCurrent._panel2.setEnabled(true);
            mostCurrent._panel3.setEnabled(true);
            mostCurrent._panel4.setEnabled(true);
            mostCurrent._panelcal.setEnabled(true);
        } else {
            if (_mostraprogres) {
                BA activityBA = mostCurrent.activityBA;
                Common.ProgressDialogShow2(activityBA,
                        BA.ObjectToCharSequence(mostCurrent._textes._gettext(activityBA, 20)), true);
            }
            mostCurrent._panel1.setEnabled(false);
            mostCurrent._panel2.setEnabled(false);
            mostCurrent._panel3.setEnabled(false);
            mostCurrent._panel4.setEnabled(false);
            mostCurrent._panelcal.setEnabled(false);
        }
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._panel2 = new PanelWrapper();
        mostCurrent._panel3 = new PanelWrapper();
        mostCurrent._panel4 = new PanelWrapper();
        mostCurrent._panelcal = new PanelWrapper();
        mostCurrent._labelp1a = new LabelWrapper();
        mostCurrent._labelp2a = new LabelWrapper();
        mostCurrent._labelp3a = new LabelWrapper();
        mostCurrent._labelp4a = new LabelWrapper();
        mostCurrent._labelcal = new LabelWrapper();
        mostCurrent._labelcal2 = new LabelWrapper();
        mostCurrent._imageview1 = new ImageViewWrapper();
        mostCurrent._imageview2 = new ImageViewWrapper();
        mostCurrent._imageview3 = new ImageViewWrapper();
        mostCurrent._imageview4 = new ImageViewWrapper();
        mostCurrent._imageview1a = new ImageViewWrapper();
        mostCurrent._imageview2a = new ImageViewWrapper();
        mostCurrent._imageview3a = new ImageViewWrapper();
        mostCurrent._imageview4a = new ImageViewWrapper();
        mostCurrent._cal1 = new LabelWrapper();
        mostCurrent._cal2 = new LabelWrapper();
        _selecteddate = 0L;
        mostCurrent._calendarentries = new List();
        mostCurrent._mascara = new PanelWrapper();
        mostCurrent._textcalendas = new PanelWrapper();
        mostCurrent._labelcalendas = new LabelWrapper();
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        return "";
    }

    public static String _item_click() throws Exception {
        mostCurrent._mascara.setVisible(false);
        return "";
    }

    public static String _labelcal_click() throws Exception {
        mostCurrent._cal1.setColor(Colors.Red);
        _selecteddate = mostCurrent._funcions._mesarrere(mostCurrent.activityBA, _selecteddate);
        _carregacalendari(_selecteddate);
        return "";
    }

    public static String _mascara_click() throws Exception {
        mostCurrent._mascara.setVisible(false);
        return "";
    }

    public static String _menumail_click() throws Exception {
        Phone.Email _em = new Phone.Email();
        _em.To.Add(mostCurrent._starter._c_mail);
        Common.StartActivity(processBA, _em.GetIntent());
        return "";
    }

    public static String _menusetup_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._configurar.getObject());
        return "";
    }

    public static String _pan_click() throws Exception {
        mostCurrent._mascara.setVisible(false);
        return "";
    }

    public static String _panel1_click() throws Exception {
        mostCurrent._panel1.setColor(Colors.Red);
        mostCurrent._starter._llistat_quin = 1;
        Common.StartActivity(processBA, mostCurrent._llistats.getObject());
        return "";
    }

    public static String _panel2_click() throws Exception {
        mostCurrent._panel2.setColor(Colors.Red);
        Common.StartActivity(processBA, mostCurrent._extraescolars.getObject());
        return "";
    }

    public static String _panel3_click() throws Exception {
        mostCurrent._panel3.setColor(Colors.Red);
        Common.StartActivity(processBA, mostCurrent._projectes.getObject());
        return "";
    }

    public static String _panel4_click() throws Exception {
        mostCurrent._panel4.setColor(Colors.Red);
        Common.StartActivity(processBA, mostCurrent._afa.getObject());
        return "";
    }

    // Draws the month grid of the given date and marks the days that have calendar entries.
    public static String _carregacalendari2(long _unadata) throws Exception {
        mostCurrent._panelcal.setColor(Colors.Transparent);
        mostCurrent._panelcal.RemoveAllViews();
        int _month = DateTime.GetMonth(_unadata);
        mostCurrent._labelcal.setText(BA.ObjectToCharSequence(
                mostCurrent._textes._mesos(mostCurrent.activityBA, _month) + " "
                        + BA.NumberToString(DateTime.GetYear(_unadata))));
        PanelWrapper _viewmes = new PanelWrapper();
        _viewmes.Initialize(mostCurrent.activityBA, "View");
        _viewmes.setTag(0);
        int _mesheight = (int) (mostCurrent._panelcal.getWidth() * 0.8571428571428571);
        mostCurrent._panelcal.AddView(_viewmes.getObject(), 0, 0, mostCurrent._panelcal.getWidth(), _mesheight);
        _viewmes.setColor(Colors.RGB(245, 245, 245));
        int _cellwidth = (int) ((_viewmes.getWidth() - Common.DipToCurrent(6)) / 7.0);
        int _cellheight = (int) ((_viewmes.getHeight() - Common.DipToCurrent(6)) / 6.0);
        // number of empty cells before the first day of the month
        int _blankcells = mostCurrent._funcions._primerdiasetmana(mostCurrent.activityBA, _unadata) - 1;
        int _daysinmonth = mostCurrent._funcions._diesmes(mostCurrent.activityBA, _unadata);
        String _popupdate = "X";
        for (int _j = 0; _j <= 5; _j++) {
            int _i = 0;
            while (_i <= 6) {
                PanelWrapper _viewd = new PanelWrapper();
                _viewd.Initialize(mostCurrent.activityBA, "ViewD");
                _viewd.setTag(0);
                int _x = _i * _cellwidth + Common.DipToCurrent(3);
                int _y = _j * _cellheight + Common.DipToCurrent(3);
                _viewmes.AddView(_viewd.getObject(), _x, _y, _cellwidth - Common.DipToCurrent(1), _cellheight);
                _i++;
                int _dia = _j * 7 + _i;
                if (_dia > _blankcells && _dia <= _daysinmonth + _blankcells) {
                    _viewd.setColor(Colors.RGB(245, 245, 245));
                    LabelWrapper _lab = new LabelWrapper();
                    _lab.Initialize(mostCurrent.activityBA, "ViewD");
                    _viewd.AddView(_lab.getObject(), 0, 0, _viewd.getWidth(), _viewd.getHeight());
                    _lab.setTextSize((float) (11.0 / mostCurrent._starter._userfontscale));
                    int _daynumber = _dia - _blankcells;
                    _lab.setText(BA.ObjectToCharSequence(_daynumber));
                    String _datetext = mostCurrent._funcions.padString(mostCurrent.activityBA,
                            BA.NumberToString(_daynumber), 2, true, "0");
                    String _monthtext = mostCurrent._funcions.padString(mostCurrent.activityBA,
                            BA.NumberToString(DateTime.GetMonth(_unadata)), 2, true, "0");
                    _datetext = _datetext + "/" + _monthtext + "/" + BA.NumberToString(DateTime.GetYear(_unadata));
                    long _date = DateTime.DateParse(_datetext);
                    _viewd.setTag(0);
                    _lab.setTag(0);
                    _lab.setColor(Colors.Transparent);
                    _lab.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
                    _lab.setTextSize((float) (19.0 / mostCurrent._starter._userfontscale));
                    if (DateTime.GetDayOfWeek(_date) == 1 || DateTime.GetDayOfWeek(_date) == 7) {
                        _lab.setTextColor(Colors.Blue);
                    } else {
                        _lab.setTextColor(Colors.Gray);
                    }
                    String _avui = mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA, DateTime.getNow());
                    if (_avui.equals(mostCurrent._funcions._formatdatecompact(mostCurrent.activityBA, _date))) {
                        ImageViewWrapper _cercle = new ImageViewWrapper();
                        _cercle.Initialize(mostCurrent.activityBA, "ViewD");
                        _cercle.setTag(_datetext);
                        _viewd.AddView(_cercle.getObject(), 0, 0, _viewd.getWidth(), _viewd.getHeight());
                        _cercle.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "cercle.png",
                                _viewd.getWidth(), _viewd.getHeight(), true).getObject());
                        _cercle.setGravity(Gravity.CENTER);
                    }
                    int _lastentry = mostCurrent._calendarentries.getSize() - 1;
                    for (int _k = 0; _k <= _lastentry; _k++) {
                        Map _entry = new Map();
                        _entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mostCurrent._calendarentries.Get(_k));
                        int _curs = (int) BA.ObjectToNumber(_entry.Get("cl_curs"));
                        boolean _mostrar = true;
                        if (_curs > 0) {
                            String _linia = BA.ObjectToString(_entry.Get("cl_linia"));
                            if (_linia.contains("null")) {
                                _linia = "";
                            }
                            if (_linia.length() > 0) {
                                // entries for a course line are shown only if a family member is in it
                                _mostrar = false;
                                int _lastfamily = mostCurrent._starter._f_familia.getSize() - 1;
                                for (int _f = 0; _f <= _lastfamily; _f++) {
                                    Map _alumne = new Map();
                                    _alumne = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (java.util.Map) mostCurrent._starter._f_familia.Get(_f));
                                    if ((int) BA.ObjectToNumber(_alumne.Get("a_curs")) == _curs
                                            && _linia.equals(BA.ObjectToString(_alumne.Get("a_linia")))) {
                                        _mostrar = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (_mostrar) {
                            if (mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,
                                    BA.ObjectToString(_entry.Get("cl_data")), false).equals(_datetext)) {
                                LabelWrapper _marca = new LabelWrapper();
                                _marca.Initialize(mostCurrent.activityBA, "ViewD");
                                _viewd.AddView(_marca.getObject(), 0,
                                        _viewd.getHeight() - Common.DipToCurrent(10), _viewd.getWidth(),
                                        Common.DipToCurrent(10));
                                _marca.setTextColor(Colors.Red);
                                _marca.setTextSize((float) (12.0 / mostCurrent._starter._userfontscale));
                                _marca.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                                _marca.setGravity(Gravity.CENTER);
                                _marca.setText(BA.ObjectToCharSequence(_marca.getText() + "*"));
                                _marca.setTag(mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,
                                        BA.ObjectToString(_entry.Get("cl_data")), false));
                                _viewd.setTag(mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,
                                        BA.ObjectToString(_entry.Get("cl_data")), false));
                                _lab.setTag(mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,
                                        BA.ObjectToString(_entry.Get("cl_data")), false));
                                String _entrydate = mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,
                                        BA.ObjectToString(_entry.Get("cl_data")), false);
                                if (_entrydate.equals(DateTime.Date(DateTime.getNow())) && _todaypopuppending) {
                                    _todaypopuppending = false;
                                    int _last = (int) BA.ObjectToNumber(_entry.Get("idcalendari"));
                                    if (mostCurrent._starter._c_lastcalendas < _last) {
                                        _popupdate = mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,
                                                BA.ObjectToString(_entry.Get("cl_data")), false);
                                        mostCurrent._starter._c_lastcalendas = _last;
                                        mostCurrent._funcions._saveconfig(mostCurrent.activityBA);
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    _viewd.setColor(Colors.RGB(245, 245, 245));
                }
            }
        }
        if (!_popupdate.equals("X")) {
            Common.CallSubDelayed2(processBA, getObject(), "popupa", _popupdate);
        }
        return "";
    }

    // Shows the calendar entries of the given date.
    public static String _popupa(String _quelcal) throws Exception {
        PanelWrapper _panel = new PanelWrapper();
        if (_quelcal.equals("0")) {
            return "";
        }
        _panel = mostCurrent._scrollview1.getPanel();
        _panel.setColor(Colors.LightGray);
        int _w = mostCurrent._scrollview1.getWidth();
        _panel.RemoveAllViews();
        mostCurrent._labelcalendas.setText(BA.ObjectToCharSequence("-"));
        int _lastentry = mostCurrent._calendarentries.getSize() - 1;
        int _nexttop = 0;
        int _found = 0;
        for (int _k = 0; _k <= _lastentry; _k++) {
            Map _entry = new Map();
            _entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (java.util.Map) mostCurrent._calendarentries.Get(_k));
            if (mostCurrent._funcions._formatdatetime(mostCurrent.activityBA, BA.ObjectToString(_entry.Get("cl_data")),
                    false).equals(_quelcal)) {
                if (_found == 0) {
                    String _data = mostCurrent._funcions._formatdatetime(mostCurrent.activityBA,
                            BA.ObjectToString(_entry.Get("cl_data")), false);
                    mostCurrent._labelcalendas.setText(BA.ObjectToCharSequence(_data + "  "
                            + mostCurrent._textes._label(mostCurrent.activityBA,
                                    DateTime.GetDayOfWeek(DateTime.DateParse(mostCurrent._funcions._formatdatetime(
                                            mostCurrent.activityBA, BA.ObjectToString(_entry.Get("cl_data")),
                                            false))))));
                }
                int _h2 = Common.DipToCurrent(100);
                PanelWrapper _entrypanel = new PanelWrapper();
                _entrypanel.Initialize(mostCurrent.activityBA, "pan");
                _entrypanel.setTag(1);
                _entrypanel.setColor(Colors.White);
                _panel.AddView(_entrypanel.getObject(), 0, _nexttop, _w, _h2);
                LabelWrapper _lab = new LabelWrapper();
                _lab.Initialize(mostCurrent.activityBA, "pan");
                _entrypanel.AddView(_lab.getObject(), Common.DipToCurrent(15), Common.DipToCurrent(5),
                        _w - Common.DipToCurrent(20), Common.DipToCurrent(45));
                _lab.setText(BA.ObjectToCharSequence(_entry.Get("cl_text")));
                _lab.setTextColor(Colors.Black);
                _lab.setGravity(Gravity.LEFT);
                _lab.setSingleLine(false);
                _lab.setTextSize((float) (21.0 / mostCurrent._starter._userfontscale));
                _lab.setHeight(new StringUtils()
                        .MeasureMultilineTextHeight(_lab.getObject(), BA.ObjectToCharSequence(_lab.getText())));
                _entrypanel.setHeight(_lab.getTop() + _lab.getHeight() + Common.DipToCurrent(10));
                _nexttop = _nexttop + _entrypanel.getHeight() + Common.DipToCurrent(2);
                _found = 1;
            }
        }
        PanelWrapper _item = new PanelWrapper();
        _item.Initialize(mostCurrent.activityBA, "item");
        int _h = mostCurrent._scrollview1.getHeight();
        _panel.AddView(_item.getObject(), 0, _nexttop - Common.DipToCurrent(2), _w, _h);
        _item.setColor(Colors.White);
        _panel.setHeight(_nexttop + _h);
        mostCurrent._scrollview1.FullScroll(false);
        if (_found != 0) {
            mostCurrent._mascara.setVisible(true);
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        _touchstartx = 0.0;
        _todaypopuppending = false;
        _directtimer = new Timer();
        _directtarget = 0;
        return "";
    }

    public static String _refresca() throws Exception {
        _carreganotificacions();
        return "";
    }

    public static String _textcalendas_click() throws Exception {
        mostCurrent._mascara.setVisible(false);
        return "";
    }

    public static String _timerdirecte_tick() throws Exception {
        _directtimer.setEnabled(false);
        int _target = _directtarget;
        _directtarget = -1;
        if (_target == 1) {
            mostCurrent._starter._llistat_quin = 1;
            Common.StartActivity(processBA, mostCurrent._llistats.getObject());
        } else if (_target == 2) {
            Common.StartActivity(processBA, mostCurrent._extraescolars.getObject());
        } else if (_target == 3) {
            Common.StartActivity(processBA, mostCurrent._projectes.getObject());
        }
        return "";
    }

    public static String _viewd_click() throws Exception {
        ConcreteViewWrapper _con = new ConcreteViewWrapper();
        _con = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(mostCurrent.activityBA));
        _popupa(BA.ObjectToString(_con.getTag()));
        return "";
    }

    public static String _viewd_touch(int _action, float _x, float _y) throws Exception {
        if (_action == 0) {
            _touchstartx = _x;
        } else if (_action == 1 && Math.abs(_x - _touchstartx) > Common.DipToCurrent(10)) {
            // swipe left shows the next month, swipe right the previous one; a tap moves nothing
            if (_x - _touchstartx < 0.0) {
                mostCurrent._cal2.setColor(Colors.Red);
                _selecteddate = mostCurrent._funcions._mesendevant(mostCurrent.activityBA, _selecteddate);
            } else {
                mostCurrent._cal1.setColor(Colors.Red);
                _selecteddate = mostCurrent._funcions._mesarrere(mostCurrent.activityBA, _selecteddate);
            }
            Common.CallSubDelayed2(processBA, getObject(), "CarregaCalendari", _selecteddate);
        }
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static void _jobdone(httpjob _job) throws Exception {
    }

    public static String _panelcal_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    public static String _view_click() throws Exception {
        return "";
    }

    public static class ResumableSub_CarregaNotificacions extends BA.ResumableSub {
        int limit38;
        int limit65;
        int limit91;
        int step38;
        int step65;
        int step91;
        int _i = 0;
        int _j = 0;
        httpjob _job = null;
        Map _valors = null;
        String _par0 = "";
        String _par6 = "";
        String _res = "";
        JSONParser _parser = null;
        Map _m = null;
        int _pantalla = 0;
        String _quemiro = "";
        int _idtipus = 0;
        String _codi = "";
        String _linia = "";
        int _ultim = 0;
        boolean _pintam = false;
        int _f = 0;
        Map _alumne = null;
        int _cursalumne = 0;
        boolean _llegit = false;
        String _anterior = "";
        int _posseparador = 0;
        String _a_clase = "";
        String _a_numero = "";
        List _l = null;
        List _llista = null;
        String _sql = "";
        List _quantos = null;
        tapete parent;

        public ResumableSub_CarregaNotificacions(tapete parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _i = 0;
                        _j = 0;
                        mostCurrent._starter._llistacontadors.Initialize();
                        _job = new httpjob();
                        _valors = new Map();
                        _valors.Initialize();
                        continue;
                    case 1:
                        state = 6;
                        if (Bit.And(mostCurrent._starter._c_drets, 128) > 0) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        _valors.Put("ida", "contadorssuper");
                        continue;
                    case 5:
                        state = 6;
                        _valors.Put("ida", "contadors");
                        continue;
                    case 6:
                        state = 7;
                        _valors.Put("p1", mostCurrent._starter._c_nescola);
                        _valors.Put("p2", mostCurrent._starter._f_activitats);
                        _valors.Put("p3", mostCurrent._starter._f_grups);
                        _valors.Put("p4", mostCurrent._starter._f_curs);
                        _valors.Put("p5", mostCurrent._starter._f_users);
                        _par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA, 0);
                        _par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA, _par0);
                        _valors.Put("px", mostCurrent._starter._c_reg);
                        _valors.Put("py", mostCurrent._starter._c_ses);
                        _valors.Put("p0", _par0);
                        _valors.Put("p6", _par6);
                        _job._initialize(processBA, "c1", tapete.getObject());
                        _job._postmultipart(mostCurrent._starter._c_dbf, _valors,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 165;
                        return;
                    case 7:
                        state = 16;
                        if (_job._success) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        _res = "";
                        _res = _job._getstring();
                        continue;
                    case 10:
                        state = 15;
                        if (_res.contains("XFrE4445")) {
                            state = 12;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 12:
                        state = 15;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error..._"), true);
                        continue;
                    case 14:
                        state = 15;
                        _parser = new JSONParser();
                        _parser.Initialize(_res);
                        mostCurrent._starter._llistacontadors = _parser.NextArray();
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = 17;
                        _job._release();
                        continue;
                    case 17:
                        state = 103;
                        if (mostCurrent._starter._llistacontadors.getSize() > 0) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 102;
                        this.step38 = 1;
                        limit38 = mostCurrent._starter._llistacontadors.getSize() - 1;
                        _i = 0;
                        state = 166;
                        continue;
                    case 22:
                        state = 23;
                        _m = new Map();
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mostCurrent._starter._llistacontadors.Get(_i));
                        _pantalla = 0;
                        _quemiro = "";
                        _idtipus = (int) BA.ObjectToNumber(_m.Get("idtipus"));
                        _codi = BA.ObjectToString(_m.Get("ac_codi"));
                        _linia = BA.ObjectToString(_m.Get("n_linia"));
                        continue;
                    case 23:
                        state = 26;
                        if (_linia.length() != 0 && !_linia.contains("null")) {
                            continue;
                        }
                        state = 25;
                        continue;
                    case 25:
                        state = 26;
                        _linia = "X";
                        continue;
                    case 26:
                        state = 27;
                        _ultim = (int) BA.ObjectToNumber(_m.Get("ultim"));
                        continue;
                    case 27:
                        state = 65;
                        switch (BA.switchObjectToInt(_m.Get("tipus"), "activitat", "curs", "gen_ind")) {
                            case 0:
                                state = 29;
                                break;
                            case 1:
                                state = 37;
                                break;
                            case 2:
                                state = 58;
                                break;
                        }
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 35;
                        switch (BA.switchObjectToInt(_codi, "EE", "PR")) {
                            case 0:
                                state = 32;
                                break;
                            case 1:
                                state = 34;
                                break;
                        }
                        continue;
                    case 32:
                        state = 35;
                        _quemiro = "A_EE" + BA.ObjectToString(_m.Get("idtipus"));
                        _pantalla = 2;
                        continue;
                    case 34:
                        state = 35;
                        _quemiro = "A_AL" + BA.ObjectToString(_m.Get("idtipus"));
                        _pantalla = 3;
                        continue;
                    case 35:
                        state = 65;
                        continue;
                    case 37:
                        state = 38;
                        _pintam = true;
                        continue;
                    case 38:
                        state = 53;
                        if (!_linia.equals("X")) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 41;
                        _pintam = false;
                        _f = 0;
                        continue;
                    case 41:
                        state = 52;
                        this.step65 = 1;
                        limit65 = mostCurrent._starter._f_familia.getSize() - 1;
                        _f = 0;
                        state = 168;
                        continue;
                    case 43:
                        state = 44;
                        _alumne = new Map();
                        _alumne = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mostCurrent._starter._f_familia.Get(_f));
                        _cursalumne = (int) BA.ObjectToNumber(_alumne.Get("a_curs"));
                        continue;
                    case 44:
                        state = 51;
                        if (_cursalumne == _idtipus) {
                            state = 46;
                        }
                        continue;
                    case 46:
                        state = 47;
                        continue;
                    case 47:
                        state = 50;
                        if (_linia.equals(BA.ObjectToString(_alumne.Get("a_linia")))) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 50;
                        _pintam = true;
                        state = 52;
                        continue;
                    case 50:
                        state = 51;
                        continue;
                    case 51:
                        state = 169;
                        continue;
                    case 52:
                        state = 53;
                        continue;
                    case 53:
                        state = 56;
                        if (_pintam) {
                            state = 55;
                        }
                        continue;
                    case 55:
                        state = 56;
                        _quemiro = "Curs" + BA.ObjectToString(_m.Get("idtipus")) + _linia;
                        _pantalla = 1;
                        continue;
                    case 56:
                        state = 65;
                        continue;
                    case 58:
                        state = 59;
                        continue;
                    case 59:
                        state = 64;
                        if (_idtipus == 4) {
                            state = 61;
                            continue;
                        }
                        state = 63;
                        continue;
                    case 61:
                        state = 64;
                        _quemiro = "Indi";
                        continue;
                    case 63:
                        state = 64;
                        _quemiro = "Esco";
                        continue;
                    case 64:
                        state = 65;
                        _pantalla = 1;
                        continue;
                    case 65:
                        state = 101;
                        if (_pantalla > 0) {
                            state = 67;
                        }
                        continue;
                    case 67:
                        state = 68;
                        _llegit = false;
                        continue;
                    case 68:
                        state = 89;
                        this.step91 = 1;
                        limit91 = mostCurrent._starter._vistes.getSize() - 1;
                        _j = 0;
                        state = 170;
                        continue;
                    case 70:
                        // read markers have the form "<class>-<last read number>"
                        state = 71;
                        _anterior = BA.ObjectToString(mostCurrent._starter._vistes.Get(_j));
                        _posseparador = _anterior.indexOf("-");
                        continue;
                    case 71:
                        state = 88;
                        if (_posseparador > 0) {
                            state = 73;
                        }
                        continue;
                    case 73:
                        state = 74;
                        _a_clase = _anterior.substring(0, _posseparador);
                        _a_numero = _anterior.substring(_posseparador + 1);
                        continue;
                    case 74:
                        state = 87;
                        if (Common.IsNumber(_a_numero)) {
                            state = 76;
                        }
                        continue;
                    case 76:
                        state = 77;
                        continue;
                    case 77:
                        state = 86;
                        if (_a_clase.equals(_quemiro)) {
                            state = 79;
                        }
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 85;
                        if (_ultim > Double.parseDouble(_a_numero)) {
                            state = 82;
                            continue;
                        }
                        state = 84;
                        continue;
                    case 82:
                        state = 85;
                        _llegit = false;
                        continue;
                    case 84:
                        state = 85;
                        _llegit = true;
                        continue;
                    case 85:
                        state = 86;
                        state = 89;
                        continue;
                    case 86:
                        state = 87;
                        continue;
                    case 87:
                        state = 88;
                        continue;
                    case 88:
                        state = 171;
                        continue;
                    case 89:
                        state = 100;
                        if (!_llegit) {
                            state = 91;
                        }
                        continue;
                    case 91:
                        state = 92;
                        continue;
                    case 92:
                        state = 99;
                        switch (_pantalla) {
                            case 1:
                                state = 94;
                                break;
                            case 2:
                                state = 96;
                                break;
                            case 3:
                                state = 98;
                                break;
                        }
                        continue;
                    case 94:
                        state = 99;
                        mostCurrent._imageview1.setVisible(true);
                        continue;
                    case 96:
                        state = 99;
                        mostCurrent._imageview2.setVisible(true);
                        continue;
                    case 98:
                        state = 99;
                        mostCurrent._imageview3.setVisible(true);
                        continue;
                    case 99:
                        state = 100;
                        continue;
                    case 100:
                        state = 101;
                        continue;
                    case 101:
                        state = 167;
                        continue;
                    case 102:
                        state = 103;
                        continue;
                    case 103:
                        state = 104;
                        _job = new httpjob();
                        _valors = new Map();
                        _valors.Initialize();
                        _valors.Put("ida", "contaautos");
                        _valors.Put("p1", mostCurrent._starter._c_nescola);
                        _valors.Put("p2", mostCurrent._starter._f_users);
                        _valors.Put("p3", "");
                        _valors.Put("p4", "");
                        _valors.Put("p5", "");
                        _valors.Put("px", mostCurrent._starter._c_reg);
                        _valors.Put("py", mostCurrent._starter._c_ses);
                        _par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA, 0);
                        _par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA, _par0);
                        _valors.Put("p0", _par0);
                        _valors.Put("p6", _par6);
                        _job._initialize(processBA, "atz", tapete.getObject());
                        _job._postmultipart(mostCurrent._starter._c_dbf, _valors,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 172;
                        return;
                    case 104:
                        state = 117;
                        if (_job._success) {
                            state = 106;
                        }
                        continue;
                    case 106:
                        state = 107;
                        _res = "";
                        _res = _job._getstring();
                        continue;
                    case 107:
                        state = 116;
                        if (_res.contains("XFrE4445")) {
                            state = 109;
                            continue;
                        }
                        state = 111;
                        continue;
                    case 109:
                        state = 116;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error"), true);
                        continue;
                    case 111:
                        state = 112;
                        _parser = new JSONParser();
                        _parser.Initialize(_res);
                        _l = new List();
                        _l.Initialize();
                        _l = _parser.NextArray();
                        continue;
                    case 112:
                        state = 115;
                        if (_l.getSize() > 0) {
                            state = 114;
                        }
                        continue;
                    case 114:
                        state = 115;
                        _m = new Map();
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _l.Get(0));
                        mostCurrent._starter._autopendents = (int) BA.ObjectToNumber(_m.Get("AutoPendents"));
                        continue;
                    case 115:
                        state = 116;
                        continue;
                    case 116:
                        state = 117;
                        continue;
                    case 117:
                        state = 118;
                        _job._release();
                        _job = new httpjob();
                        _valors = new Map();
                        _valors.Initialize();
                        _valors.Put("ida", "containsc");
                        _valors.Put("p1", mostCurrent._starter._c_nescola);
                        _valors.Put("px", mostCurrent._starter._c_reg);
                        _valors.Put("py", mostCurrent._starter._c_ses);
                        _par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA, 0);
                        _par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA, _par0);
                        _valors.Put("p0", _par0);
                        _valors.Put("p6", _par6);
                        _job._initialize(processBA, "atz", tapete.getObject());
                        _job._postmultipart(mostCurrent._starter._c_dbf, _valors,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 173;
                        return;
                    case 118:
                        state = 131;
                        if (_job._success) {
                            state = 120;
                        }
                        continue;
                    case 120:
                        state = 121;
                        _res = "";
                        _res = _job._getstring();
                        continue;
                    case 121:
                        state = 130;
                        if (_res.contains("XFrE4445")) {
                            state = 123;
                            continue;
                        }
                        state = 125;
                        continue;
                    case 123:
                        state = 130;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error"), true);
                        continue;
                    case 125:
                        state = 126;
                        _parser = new JSONParser();
                        _parser.Initialize(_res);
                        _llista = new List();
                        _llista.Initialize();
                        _llista = _parser.NextArray();
                        continue;
                    case 126:
                        state = 129;
                        if (_llista.getSize() == 1) {
                            state = 128;
                        }
                        continue;
                    case 128:
                        state = 129;
                        _m = new Map();
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _llista.Get(0));
                        mostCurrent._starter._inscobertes = (int) BA.ObjectToNumber(_m.Get("obertes"));
                        continue;
                    case 129:
                        state = 130;
                        continue;
                    case 130:
                        state = 131;
                        continue;
                    case 131:
                        state = 132;
                        _job._release();
                        _job = new httpjob();
                        _valors = new Map();
                        _sql = "p_alumne IN (" + mostCurrent._starter._f_users
                                + ") AND p_estat=0 AND (p_tipus=0 OR p_tipus=1 OR (p_tipus=2 AND i_estat>0))";
                        _valors.Initialize();
                        _valors.Put("ida", "pagaments");
                        _valors.Put("p1", _sql);
                        _valors.Put("p2", mostCurrent._starter._c_nescola);
                        _valors.Put("p3", "p_datacreacio,ampa_usuaris.a_nom");
                        _valors.Put("p4", 1);
                        _valors.Put("p5", "");
                        _valors.Put("px", mostCurrent._starter._c_reg);
                        _valors.Put("py", mostCurrent._starter._c_ses);
                        _par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA, 0);
                        _par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA, _par0);
                        _valors.Put("p0", _par0);
                        _valors.Put("p6", _par6);
                        _job._initialize(processBA, "grups", tapete.getObject());
                        _job._postmultipart(mostCurrent._starter._c_dbf, _valors,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 174;
                        return;
                    case 132:
                        state = 141;
                        if (_job._success) {
                            state = 134;
                        }
                        continue;
                    case 134:
                        state = 135;
                        _res = "";
                        _res = _job._getstring();
                        continue;
                    case 135:
                        state = 140;
                        if (_res.contains("XFrE4445")) {
                            state = 137;
                            continue;
                        }
                        state = 139;
                        continue;
                    case 137:
                        state = 140;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error"), true);
                        continue;
                    case 139:
                        state = 140;
                        _parser = new JSONParser();
                        _parser.Initialize(_res);
                        _quantos = new List();
                        _quantos.Initialize();
                        _quantos = _parser.NextArray();
                        continue;
                    case 140:
                        state = 141;
                        continue;
                    case 141:
                        state = 142;
                        _job._release();
                        continue;
                    case 142:
                        state = 147;
                        if (_quantos != null && _quantos.getSize() > 0) {
                            state = 144;
                            continue;
                        }
                        state = 146;
                        continue;
                    case 144:
                        state = 147;
                        mostCurrent._starter._pagamentspendents = 1;
                        continue;
                    case 146:
                        state = 147;
                        mostCurrent._starter._pagamentspendents = 0;
                        continue;
                    case 147:
                        state = 152;
                        if (mostCurrent._starter._autopendents <= 0 && mostCurrent._starter._inscobertes <= 0
                                && mostCurrent._starter._pagamentspendents <= 0) {
                            state = 151;
                            continue;
                        }
                        state = 149;
                        continue;
                    case 149:
                        state = 152;
                        mostCurrent._imageview4.setVisible(true);
                        continue;
                    case 151:
                        state = 152;
                        mostCurrent._imageview4.setVisible(false);
                        continue;
                    case 152:
                        state = 153;
                        _activapanells(true, false);
                        continue;
                    case 153:
                        state = 164;
                        if (_directtarget == 0) {
                            state = 155;
                        }
                        continue;
                    case 155:
                        state = 156;
                        // first start only: a later resume or Refresca opens nothing by itself
                        _directtarget = -1;
                        continue;
                    case 156:
                        state = 163;
                        if (mostCurrent._imageview1.getVisible()) {
                            state = 158;
                            continue;
                        }
                        if (mostCurrent._imageview2.getVisible()) {
                            state = 160;
                            continue;
                        }
                        if (mostCurrent._imageview3.getVisible()) {
                            state = 162;
                        }
                        continue;
                    case 158:
                        state = 163;
                        _directtarget = 1;
                        _directtimer.setEnabled(true);
                        continue;
                    case 160:
                        state = 163;
                        _directtarget = 2;
                        _directtimer.setEnabled(true);
                        continue;
                    case 162:
                        state = 163;
                        _directtarget = 3;
                        _directtimer.setEnabled(true);
                        continue;
                    case 163:
                        state = 164;
                        continue;
                    case 164:
                        state = -1;
                        continue;
                    case 165:
                        state = 7;
                        _job = (httpjob) result[0];
                        continue;
                    case 166:
                        state = 102;
                        if (step38 > 0 && _i <= limit38 || step38 < 0 && _i >= limit38) {
                            state = 22;
                        }
                        continue;
                    case 167:
                        state = 166;
                        _i = _i + 0 + this.step38;
                        continue;
                    case 168:
                        state = 52;
                        if (step65 > 0 && _f <= limit65 || step65 < 0 && _f >= limit65) {
                            state = 43;
                        }
                        continue;
                    case 169:
                        state = 168;
                        _f = _f + 0 + this.step65;
                        continue;
                    case 170:
                        state = 89;
                        if (step91 > 0 && _j <= limit91 || step91 < 0 && _j >= limit91) {
                            state = 70;
                        }
                        continue;
                    case 171:
                        state = 170;
                        _j = _j + 0 + this.step91;
                        continue;
                    case 172:
                        state = 104;
                        _job = (httpjob) result[0];
                        continue;
                    case 173:
                        state = 118;
                        _job = (httpjob) result[0];
                        continue;
                    case 174:
                        state = 132;
                        _job = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_CarregaCalendari extends BA.ResumableSub {
        httpjob _job = null;
        Map _valors = null;
        String _par0 = "";
        String _par6 = "";
        String _res = "";
        JSONParser _parser = null;
        tapete parent;
        long _unadata;

        public ResumableSub_CarregaCalendari(tapete parent, long _unadata) {
            this.parent = parent;
            this._unadata = _unadata;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        mostCurrent._calendarentries.Initialize();
                        _job = new httpjob();
                        _valors = new Map();
                        _valors.Initialize();
                        _valors.Put("ida", "calendas");
                        _valors.Put("p1", mostCurrent._starter._c_nescola);
                        _valors.Put("p2", mostCurrent._starter._f_curs);
                        _valors.Put("p3", mostCurrent._starter._f_activitats);
                        _valors.Put("p4", mostCurrent._starter._f_grups);
                        _valors.Put("p5", mostCurrent._starter._f_users);
                        _valors.Put("px", mostCurrent._starter._c_reg);
                        _valors.Put("py", mostCurrent._starter._c_ses);
                        _par0 = mostCurrent._funcions._randomalphanumeric(mostCurrent.activityBA, 0);
                        _par6 = mostCurrent._funcions._computelengthcode(mostCurrent.activityBA, _par0);
                        _valors.Put("p0", _par0);
                        _valors.Put("p6", _par6);
                        _job._initialize(processBA, "cl", tapete.getObject());
                        _job._postmultipart(mostCurrent._starter._c_dbf, _valors,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        Common.WaitFor("jobdone", processBA, this, _job);
                        state = 11;
                        break;
                    case 1:
                        state = 10;
                        if (_job._success) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _res = "";
                        _res = _job._getstring();
                        continue;
                    case 4:
                        state = 9;
                        if (_res.contains("XFrE4445")) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error"), true);
                        continue;
                    case 8:
                        state = 9;
                        _parser = new JSONParser();
                        _parser.Initialize(_res);
                        mostCurrent._calendarentries = _parser.NextArray();
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = -1;
                        _job._release();
                        _carregacalendari2(_unadata);
                        mostCurrent._cal1.setColor(Colors.RGB(245, 245, 245));
                        mostCurrent._cal2.setColor(Colors.RGB(245, 245, 245));
                        continue;
                    case 11:
                        state = 1;
                        _job = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            tapete current = tapete.mostCurrent;
            if (current != null && current == activity.get()) {
                tapete.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (tapete) Resume **");
                if (current != tapete.mostCurrent) {
                    return;
                }
                tapete.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) tapete.processBA.raiseEvent2(tapete.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    tapete.this.finish();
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
            tapete.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (tapete.afterFirstLayout) {
                return;
            }
            if (tapete.mostCurrent == null) {
                return;
            }
            if (tapete.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            tapete.mostCurrent.layout.getLayoutParams().height = tapete.mostCurrent.layout.getHeight();
            tapete.mostCurrent.layout.getLayoutParams().width = tapete.mostCurrent.layout.getWidth();
            tapete.afterFirstLayout = true;
            tapete.mostCurrent.afterFirstLayout();
        }
    }
}

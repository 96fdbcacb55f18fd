/*
 * Boots and holds the app's process-wide state as an Android service. On the first creation in a
 * process, onCreate builds the shared processBA and runs the main module's
 * initializeProcessGlobals through reflection. It then loads the event handlers and raises
 * service_create, before any start is handled. Each start request goes through StarterHelper, and
 * when that helper returns false, the create and start steps are queued to run later.
 * _service_create sets the defaults and a language code, then loads the configuration, while
 * _service_start may subscribe to a notification topic and then stops the service; the public
 * static fields are the state the other modules share.
 */
package jgs.meduxaafa;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service {

	/**
	 * Forwards any broadcast to the starter service, putting the original intent in under the
	 * b4a_internal_intent extra so the start handling can get it back; a null intent starts the
	 * service without that extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
	/**
	 * Set again on every onCreate; _service_create and _service_start reach other modules, such as
	 * _funcions and _firebasemessaging, through this instance.
	 */
	static starter mostCurrent;
	/**
	 * Shared by the whole process; the null check in onCreate means it is built and set up only
	 * once, and later service instances reuse it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Used as the target class by StopService in _service_start.
     */
    public static Class<?> getObject() {
		return starter.class;
	}

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "jgs.meduxaafa", "jgs.meduxaafa.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The class name is the package name plus ".main", and its static
                // initializeProcessGlobals is called with no instance; a missing class or method,
                // or an exception inside it, is rethrown as a RuntimeException and aborts the
                // creation.
                Class<?> cls = Class.forName(BA.applicationContext.getPackageName()
                        + ".main");
                cls.getMethod("initializeProcessGlobals").invoke(null,
                        null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Must run before any event is raised, because handleStart looks up handlers in
            // processBA.htSubs.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Made for each instance, even when processBA is reused, and handed to handleStartIntent
        // when the start handler takes a parameter.
        _service = new ServiceHelper(this);
        // Rebinds the shared processBA to the current service instance, since an earlier instance
        // may have set it.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "jgs.meduxaafa.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the service stops itself straight after creation
        // instead of staying up.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

	@Override
	public void onStart(Intent intent, int startId) {
        // Old-style start calls are forwarded with zero flags and a zero startId, so both entry
        // points share one path.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When the helper returns false, the start is not handled here; the queued runnable raises
        // service_create again, then handles the start, then removes its wait entry.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        // Runs on every start whichever branch was taken; START_NOT_STICKY keeps Android from
        // recreating the service after it is killed unless new start intents are pending.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// With no service_start handler, nothing is raised and only the log line is written; a
    	// handler with parameters gets the intent wrapped by StarterHelper, and one with none is
    	// called without it.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs: no event is raised and processBA is kept, so the static state survives this
        // service instance.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service can only be started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _c_idioma = 0;
public static int _c_nescola = 0;
public static int _c_nuser = 0;
public static int _c_drets = 0;
public static int _c_notifica = 0;
public static int _c_recorda = 0;
public static String _c_user = "";
public static int _c_pass = 0;
public static String _c_nom = "";
public static int _c_reg = 0;
public static int _c_ses = 0;
public static int _c_linies = 0;
public static int _c_bloca = 0;
public static String _c_clau = "";
public static String _c_dbf = "";
public static String _c_familia = "";
public static int _c_soci = 0;
public static String _c_menu = "";
public static String _c_galeria = "";
public static String _c_mailescola = "";
public static String _c_nomescola = "";
public static String _c_pagament = "";
public static String _c_mail = "";
public static String _c_mail2 = "";
public static String _c_k = "";
public static String _c_sandbox = "";
public static String _c_production = "";
public static String _c_docs1 = "";
public static String _c_docs2 = "";
public static String _c_key = "";
public static int _c_lastcalendas = 0;
public static anywheresoftware.b4a.objects.collections.List _userrecords = null;
public static anywheresoftware.b4a.objects.collections.List _listzero = null;
public static int _autopendents = 0;
public static String _f_users = "";
public static String _f_curs = "";
public static anywheresoftware.b4a.objects.collections.List _f_familia = null;
public static int _inscobertes = 0;
public static String _f_activitats = "";
public static int _pagamentspendents = 0;
public static int _a_tipus = 0;
public static int _a_id = 0;
public static String _f_grups = "";
public static int _llistat_quin = 0;
public static int _llistat_activitat = 0;
public static int _llistat_grup = 0;
public static int _openedfromlist = 0;
public static String _llistat_nomactivitat = "";
public static String _llistat_nomgrup = "";
public static String _llistat_codi = "";
public static anywheresoftware.b4a.objects.collections.List _vistes = null;
public static anywheresoftware.b4a.objects.collections.List _topics = null;
public static anywheresoftware.b4a.objects.collections.List _llistaactivitats = null;
public static anywheresoftware.b4a.objects.collections.List _llistacontadors = null;
public static int _m_activitatna = 0;
public static int _m_activitatng = 0;
public static String _m_activitatt = "";
public static String _v_noualumne = "";
public static String _n_noualumne = "";
public static boolean _permis_write = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static jgs.meduxaafa.fileprovider _fp = null;
public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _acc = null;
public static float _userfontscale = 0f;
public static boolean _mantenirtipus = false;
public static String _paymentdata = "";
public jgs.meduxaafa.main _main = null;
public jgs.meduxaafa.llistapagos _llistapagos = null;
public jgs.meduxaafa.inscripcions _inscripcions = null;
public jgs.meduxaafa.textes _textes = null;
public jgs.meduxaafa.comandes _comandes = null;
public jgs.meduxaafa.novacomanda _novacomanda = null;
public jgs.meduxaafa.funcions _funcions = null;
public jgs.meduxaafa.activitats _activitats = null;
public jgs.meduxaafa.afa _afa = null;
public jgs.meduxaafa.ajuda _ajuda = null;
public jgs.meduxaafa.gestionsafa _gestionsafa = null;
public jgs.meduxaafa.assistencia _assistencia = null;
public jgs.meduxaafa.calendari _calendari = null;
public jgs.meduxaafa.configurar _configurar = null;
public jgs.meduxaafa.documents _documents = null;
public jgs.meduxaafa.extraescolars _extraescolars = null;
public jgs.meduxaafa.firebasemessaging _firebasemessaging = null;
public jgs.meduxaafa.fitxaautoritza _fitxaautoritza = null;
public jgs.meduxaafa.quisom1 _quisom1 = null;
public jgs.meduxaafa.llistaautoritza _llistaautoritza = null;
public jgs.meduxaafa.llistats _llistats = null;
public jgs.meduxaafa.missatges _missatges = null;
public jgs.meduxaafa.noualumne _noualumne = null;
public jgs.meduxaafa.pagament _pagament = null;
public jgs.meduxaafa.preinscripcions _preinscripcions = null;
public jgs.meduxaafa.projectes _projectes = null;
public jgs.meduxaafa.tapete _tapete = null;
public jgs.meduxaafa.veuautoritzacions _veuautoritzacions = null;
public jgs.meduxaafa.veuautosignades _veuautosignades = null;
public jgs.meduxaafa.veureassist _veureassist = null;
public jgs.meduxaafa.httputils2service _httputils2service = null;
/**
 * Returns true for every error and stack trace, and uses neither one.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * Resets the static fields to zero, empty or false and creates new objects; the lists are created
 * here but not initialized, which is why _vistes is initialized later in _service_create.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_fp = new jgs.meduxaafa.fileprovider();
_c_idioma = (int) (0);
_c_nescola = (int) (0);
_c_nuser = (int) (0);
_c_drets = (int) (0);
_c_notifica = (int) (0);
_c_recorda = (int) (0);
_c_pass = (int) (0);
_c_reg = (int) (0);
_c_ses = (int) (0);
_c_linies = (int) (0);
_c_bloca = (int) (0);
_c_soci = (int) (0);
_c_user = "";
_c_nom = "";
_c_clau = "";
_c_familia = "";
_c_menu = "";
_c_galeria = "";
_c_mailescola = "";
_c_k = "";
_c_nomescola = "";
_c_pagament = "";
_c_sandbox = "";
_c_production = "";
_c_docs1 = "";
_c_docs2 = "";
_c_key = "";
_c_lastcalendas = (int) (0);
_userrecords = new anywheresoftware.b4a.objects.collections.List();
_listzero = new anywheresoftware.b4a.objects.collections.List();
_autopendents = (int) (0);
_f_users = "";
_f_curs = "";
_f_activitats = "";
_f_grups = "";
_f_familia = new anywheresoftware.b4a.objects.collections.List();
_inscobertes = (int) (0);
_pagamentspendents = (int) (0);
_a_tipus = (int) (0);
_a_id = (int) (0);
_c_dbf = "";
_c_mail = "";
_c_mail2 = "";
_llistat_quin = (int) (0);
_llistat_activitat = (int) (0);
_llistat_grup = (int) (0);
_openedfromlist = (int) (0);
_llistat_nomactivitat = "";
_llistat_nomgrup = "";
_llistat_codi = "";
_vistes = new anywheresoftware.b4a.objects.collections.List();
_topics = new anywheresoftware.b4a.objects.collections.List();
_llistaactivitats = new anywheresoftware.b4a.objects.collections.List();
_llistacontadors = new anywheresoftware.b4a.objects.collections.List();
_m_activitatna = (int) (0);
_m_activitatng = (int) (0);
_m_activitatt = "";
_n_noualumne = "";
_v_noualumne = "";
_permis_write = false;
_acc = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_userfontscale = 0f;
_mantenirtipus = false;
_paymentdata = "";
return "";
}
public static String  _service_create() throws Exception{
// Depends on _fp having been created in _process_globals; it is initialized against the shared
// processBA.
_fp._initialize(processBA);
de.amberhome.locale.AHLocale _lc = new de.amberhome.locale.AHLocale();
// The user's font scale is read once here, so a change made while the process runs is not picked
// up.
_userfontscale = _acc.GetUserFontScale();
// Sets the date format to a two-digit day, a two-digit month and a four-digit year, separated by
// slashes.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_c_dbf = "https://www.app-backend.example/app_script/afa/d2prsC.php";
_c_mail = "";
_c_mail2 = "";
_c_nescola = (int) (1);
_c_notifica = (int) (1);
_c_idioma = (int) (2);
_c_nuser = (int) (0);
_c_drets = (int) (0);
_c_recorda = (int) (0);
// These values are set before _loadconfig is called, so it runs with them in place.
_c_user = "X";
_c_clau = "X";
_c_pass = (int) (0);
_c_familia = "X";
_c_nom = "X";
_c_lastcalendas = (int) (0);
_c_reg = (int) (0);
_c_ses = (int) (0);
_c_linies = (int) (1);
_c_bloca = (int) (0);
_llistat_activitat = (int) (0);
_lc.Initialize();
// Map the device language to the app's language code
switch (BA.switchObjectToInt(_lc.getLanguage().toLowerCase(),"ca","es","fr","en","pt","br")) {
// Each case follows the order of the strings passed to switchObjectToInt: a device language "es"
// matches index 1 and gives 1, while "pt" and "br" both give 5, and a language not in the list
// keeps the default of 2 set above.
case 0:
_c_idioma = (int) (2);
 break;
case 1:
_c_idioma = (int) (1);
 break;
case 2:
_c_idioma = (int) (4);
 break;
case 3:
_c_idioma = (int) (3);
 break;
case 4:
_c_idioma = (int) (5);
 break;
case 5:
_c_idioma = (int) (5);
 break;
}
// Called after the defaults and the language code are set, so anything it assigns is applied on
// top of them.
mostCurrent._funcions._loadconfig(processBA);
// The only list of the ones created in _process_globals that is initialized here.
_vistes.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Subscribe to the school's notification topic when notifications are enabled
if (_c_notifica==1) { 
// The topic name is "E" followed by the school number, so with the default _c_nescola of 1 the
// topic is "E1"; CallSubDelayed2 queues SubscribeToTopics on the messaging module and does not
// call it directly.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)("E"+BA.NumberToString(_c_nescola)));
 }
// The service stops after each start whether or not notifications are on; since onDestroy does
// nothing, the static fields keep their values for the next start.
anywheresoftware.b4a.keywords.Common.StopService(processBA,starter.getObject());
return "";
}
}

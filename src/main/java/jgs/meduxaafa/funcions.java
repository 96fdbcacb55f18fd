/*
 * Static helpers for a B4A Android app: date arithmetic done by rebuilding a day as dd/MM/yyyy
 * text and parsing it back, string helpers (padding, literal splitting, null cleanup, checksum and
 * length codes, random alphanumerics), a checkbox tint helper, and persistence of settings, saved
 * views and subscriptions under the internal "config" directory. The methods share state through
 * mostCurrent.starterModule: _loadconfig fills its fields and _saveconfig writes them back in one
 * fixed line order, so the two must change together. The date helpers parse their rebuilt text
 * with DateTime.DateParse, so they rely on the current date format being dd/MM/yyyy; only
 * _mesarrere and _mesendevant set that format themselves.
 */
package jgs.meduxaafa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

public class funcions {
	/**
	 * Every config, views, topics and subscription method reaches starter's globals through this
	 * instance's starterModule field, so that field must be set before any of them runs.
	 */
	private static funcions mostCurrent = new funcions();
    public Common __c = null;
    public main mainModule = null;
    public starter starterModule = null;
    public llistapagos llistapagosModule = null;
    public inscripcions inscripcionsModule = null;
    public textes textesModule = null;
    public comandes comandesModule = null;
    public novacomanda novacomandaModule = null;
    public activitats activitatsModule = null;
    public afa afaModule = null;
    public ajuda ajudaModule = null;
    public assistencia assistenciaModule = null;
    public calendari calendariModule = null;
    public configurar configurarModule = null;
    public documents documentsModule = null;
    public extraescolars extraescolarsModule = null;
    public firebasemessaging firebasemessagingModule = null;
    public fitxaautoritza fitxaautoritzaModule = null;
    public gestionsafa gestionsafaModule = null;
    public llistaautoritza llistaautoritzaModule = null;
    public llistats llistatsModule = null;
    public missatges missatgesModule = null;
    public noualumne noualumneModule = null;
    public pagament pagamentModule = null;
    public preinscripcions preinscripcionsModule = null;
    public projectes projectesModule = null;
    public quisom1 quisom1Module = null;
    public tapete tapeteModule = null;
    public veuautoritzacions veuautoritzacionsModule = null;
    public veuautosignades veuautosignadesModule = null;
    public veureassist veureassistModule = null;
    public httputils2service httputils2serviceModule = null;

    public static Object getObject() {
        // Always throws, because a code module has no instance to return.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static long previousDay(BA ba, long date_long) throws Exception {

        // Rebuilding the date as dd/MM/yyyy and parsing it drops the time of day, so the result is
        // the local midnight of the given day, moved back one calendar day.
        String daytext = padString(ba,BA.NumberToString(Common.DateTime.GetDayOfMonth(date_long)),2,true,"0")+'/'+
                padString(ba,BA.NumberToString(Common.DateTime.GetMonth(date_long)),2,true,"0")+'/'+
                BA.NumberToString(Common.DateTime.GetYear(date_long));
        long daybefore;
        // DateTime.Add works on calendar fields, so the 1st of a month steps back to the last day
        // of the previous month, including the 28th or 29th in February.
        daybefore = Common.DateTime.Add(Common.DateTime.DateParse(daytext),0,0,-1);
        return daybefore;
    }

    public static String _removesinglequotes(BA ba, String text) throws Exception {
        // Each apostrophe becomes a space, so the result keeps the input's length.
        String result = text.replace("'", " ");
        return result;
    }

    public static String removeDoubleQuotes(BA ba, String text) throws Exception {
        // Chr(34) is the double quote; each one becomes a space, so positions in the text are
        // unchanged.
        String result = text.replace(BA.ObjectToString(Common.Chr(34)), " ");
        return result;
    }

    public static long _truncatetoday(BA ba, long xdate) throws Exception {
        String daytext = padString(ba,BA.NumberToString(Common.DateTime.GetDayOfMonth(xdate)),2,true,"0")+'/'+
                padString(ba,BA.NumberToString(Common.DateTime.GetMonth(xdate)),2,true,"0")+'/'+
                BA.NumberToString(Common.DateTime.GetYear(xdate));
        long midnight;
        // Returns local midnight of the same day, with no step; the result is only right while the
        // date format is dd/MM/yyyy.
        midnight = Common.DateTime.DateParse(daytext);
        return midnight;
    }

    /**
     * Pieces are cut at each literal match: "a,,b" with "," gives [a, "", b], ",a" gives ["", a],
     * and a trailing separator adds no empty last piece ("a,b," gives [a, b]). Text with no
     * separator gives an empty list, not a one-item list.
     */
    public static List _split(BA ba, String strin,String separador) throws Exception {
        int posicio;
        int index;
        List lisret = new List();

        // separa el text pel separador literal, sense expressions regulars

        lisret.Initialize();
        index = 0;
        posicio = strin.indexOf(separador,index);
        while (posicio >= 0) {
            lisret.Add(strin.substring(index,posicio));
            index = posicio+1;
            // A separator in the last position ends the split here, before any empty remainder
            // could be added.
            if (index == strin.length()) {
                break;
            }
            posicio = strin.indexOf(separador,index);
            // No separator is left, so everything after the last one is the final piece; for
            // "a,b,c" this adds "c" after "a" and "b".
            if (posicio == -1 && index > 0) {
                lisret.Add(strin.substring(index));
                break;
            }
        }
        return lisret;
    }

    /**
     * Reads fixed positions of yyyy-MM-dd[ time] text: characters 0-3 are the year, 5-6 the month,
     * 8-9 the day, and everything from 11 on is the time. The input needs at least 10 characters,
     * and 11 when flagtime is true, or substring throws.
     */
    public static String _formatdatetime(BA ba, String input,boolean flagtime) throws Exception {
        String d,m,a,result;
        a = input.substring(0,4);
        m = input.substring(5,7);
        d = input.substring(8,10);
        if (!a.equals("0000")) {
            if (flagtime) {
                result = d+"/"+m+"/"+a+" "+input.substring(11);
            }
            else {
                result = d+"/"+m+"/"+a;
            }
        }
        else {
            // A year of "0000" is treated as no date and gives a single space, not an empty
            // string.
            result = " ";
        }
        return result;
    }

    public static long nextDay(BA ba, long xdate) throws Exception {

        // Same midnight rebuild as previousDay, then forward one calendar day.
        String daytext = padString(ba,BA.NumberToString(Common.DateTime.GetDayOfMonth(xdate)),2,true,"0")+'/'+
                padString(ba,BA.NumberToString(Common.DateTime.GetMonth(xdate)),2,true,"0")+'/'+
                BA.NumberToString(Common.DateTime.GetYear(xdate));
        long dayafter;
        dayafter = Common.DateTime.Add(Common.DateTime.DateParse(daytext),0,0,1);
        return dayafter;
    }

    public static long _computestringchecksum(BA ba, String strin) throws Exception {
        int i;
        // Trimming and upper-casing first make the sum ignore surrounding blanks and letter case.
        String s = strin.trim().toUpperCase();
        long check = 0;

        for (i =0;i<=s.length()-1;i+=1) {
            // Each character code is weighted by 12 times its 1-based position, so order matters:
            // "AB" gives 12*1*65 + 12*2*66 = 780 + 1584 = 2364. An empty string gives 0.
            check += 12 * (i+1) * Common.Asc(BA.ObjectToChar(s.substring(i,i+1)));
        }
        return check;
    }

    public static int _parseintorzero(BA ba, String line) throws Exception {
        int value = 0;
        // Any text that contains "null" anywhere gives 0.
        if (line.contains("null")) {
            value = 0;
        }
        else {
            // Parsing as a double and casting truncates toward zero, so "3.9" gives 3 and "-2.5"
            // gives -2. Text that is not a number throws NumberFormatException.
            value = (int) (double) Double.parseDouble(line);
        }
        return value;
    }

    public static String _nulltoblank(BA ba, String line) throws Exception {
        String result = line;
        if (line.contains("null")) {
            // A single space, not an empty string, replaces any line that contains "null".
            result = " ";
        }
        return result;
    }

    public static String _formatdatecompact(BA ba, long date_long) throws Exception {
        String d,m;
        int dia,mes,any;

        dia = Common.DateTime.GetDayOfMonth(date_long);
        mes = Common.DateTime.GetMonth(date_long);
        any = Common.DateTime.GetYear(date_long);
        d = "0"+BA.NumberToString(dia);
        m = "0"+BA.NumberToString(mes);
        // Prefixing "0" and keeping the last two characters pads to two digits: month 5 gives "05"
        // and month 12 gives "012", cut to "12". The output has the form yyyy_MM_dd.
        return BA.NumberToString(any)+"_"+m.substring(m.length()-2,m.length())+"_"+d.substring(d.length()-2,d.length());
    }

    public static String formatDateUnderscored(BA ba, long date_long) throws Exception {
        String d,m;
        int dia,mes,any;

        dia = Common.DateTime.GetDayOfMonth(date_long);
        mes = Common.DateTime.GetMonth(date_long);
        any = Common.DateTime.GetYear(date_long);
        d = "0"+BA.NumberToString(dia);
        m = "0"+BA.NumberToString(mes);
        // Same output as _formatdatecompact for the same input.
        return BA.NumberToString(any)+"_"+m.substring(m.length()-2,m.length())+"_"+d.substring(d.length()-2,d.length());
    }

    public static String _computelengthcode(BA ba, String strin) throws Exception {
        // Only the length counts, not the content: a 10-character string gives (10+275)*28+1365 =
        // 9345.
        String mycode = BA.NumberToString((strin.length()+275)*28+1365);
        return mycode;
    }

    public static String _randomalphanumeric(BA ba, int longitud) throws Exception {
        String clau = "";
        if (longitud == 0) {
            // Rnd's upper bound is exclusive, so a length of 0 becomes a random length from 16 to
            // 32. A negative length skips the loop and returns "".
            longitud = Common.Rnd(16,33);
        }
        for (int i =1;i<=longitud;i++) {
            // Rnd(1,4) yields 1 to 3, so each character is an uppercase letter, a lowercase letter
            // or a digit with equal chance, and every pass adds exactly one character.
            switch (Common.Rnd(1,4)) {
                case 1:
                clau += BA.ObjectToString(Common.Chr(Common.Rnd(65,91)));
                break;
                case 2:
                clau += BA.ObjectToString(Common.Chr(Common.Rnd(97,123)));
                break;
                case 3:
                clau += BA.ObjectToString(Common.Chr(Common.Rnd(48,58)));
            }
        }
        return clau;
    }

    /**
     * Writes 49 lines: 13 starter values, then 36 zero lines. OpenOutput with append false
     * replaces any existing file. The config directory must already exist; _loadconfig creates it
     * before it calls this method.
     */
    public static String _saveconfig(BA ba) throws Exception {
        File.TextWriterWrapper f = new File.TextWriterWrapper();

        f.Initialize(Common.File.OpenOutput(Common.File.getDirInternal()+"/"+"config","config.txt",false).
                            getObject());
        // The order of these 13 lines is the order _loadconfig reads them back; reordering, adding
        // or removing a line here shifts every later value there.
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_nescola));	// escola-llar
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_notifica));	// activa notificacions push
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_idioma));	// idioma que utilitza en el dispositiu
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_nuser));	// numero d'usuari assignat
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_drets));	// drets d'usuari (nivell)
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_recorda));	// l'usuari marca clau recordada
        // The user, key, family and name strings are written as they are, so a line break inside
        // one would push every later value onto the wrong line.
        f.WriteLine(mostCurrent.starterModule._c_user);							// usuari
        f.WriteLine(mostCurrent.starterModule._c_clau);							// clau d'lusuari
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_pass));	// numero de contrasenya d'usuari
        f.WriteLine(mostCurrent.starterModule._c_familia);
        f.WriteLine(mostCurrent.starterModule._c_nom);
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_reg));
        f.WriteLine(BA.NumberToString(mostCurrent.starterModule._c_lastcalendas));

        // 36 registres mes, tots a zero
        f.WriteLine("0");  // zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        f.WriteLine("0");	// zero
        // Closing flushes the buffered lines to the file.
        f.Close();
        return "";
    }

    public static String _loadconfig(BA ba) throws Exception {
        File.TextReaderWrapper f = new File.TextReaderWrapper();

        // Exists with an empty file name tests whether the directory itself exists.
        if (!Common.File.Exists(Common.File.getDirInternal()+"/"+"config","")) {
            Common.File.MakeDir(Common.File.getDirInternal(),"config");
        }
        if (Common.File.Exists(Common.File.getDirInternal()+"/"+"config","config.txt")) {
            f.Initialize(Common.File.OpenInput(Common.File.getDirInternal()+"/"+"config","config.txt").
                                getObject());
            // Numeric lines are parsed as doubles and truncated to int, so a value stored as "3"
            // or "3.0" both load as 3.
            mostCurrent.starterModule._c_nescola = (int) (double) Double.parseDouble(f.ReadLine());	// escola-llar
            mostCurrent.starterModule._c_notifica = (int) (double) Double.parseDouble(f.ReadLine());	// activa notificacions push
            mostCurrent.starterModule._c_idioma = (int) (double) Double.parseDouble(f.ReadLine());	// idioma que utilitza en el dispositiu
            mostCurrent.starterModule._c_nuser = (int) (double) Double.parseDouble(f.ReadLine());	// numero d'usuari assignat
            mostCurrent.starterModule._c_drets = (int) (double) Double.parseDouble(f.ReadLine());	// drets d'usuari (nivell)
            mostCurrent.starterModule._c_recorda = (int) (double) Double.parseDouble(f.ReadLine());	// l'usuari marca clau recordada
            mostCurrent.starterModule._c_user = f.ReadLine();							// usuari
            mostCurrent.starterModule._c_clau = f.ReadLine();							// clau d'lusuari
            mostCurrent.starterModule._c_pass = (int) (double) Double.parseDouble(f.ReadLine());	// numero de contrasenya d'usuari
            mostCurrent.starterModule._c_familia = f.ReadLine();
            mostCurrent.starterModule._c_nom = f.ReadLine();
            mostCurrent.starterModule._c_reg = (int) (double) Double.parseDouble(f.ReadLine());
            // Only the first 13 lines are read; the 36 zero lines that _saveconfig appends are
            // left unread.
            mostCurrent.starterModule._c_lastcalendas = (int) (double) Double.parseDouble(f.ReadLine());

            f.Close();
        }
        else {
            // With no file yet, the current starter values are written as the first config. The
            // directory was created above, which the save needs.
            _saveconfig(ba);
        }
        return "";
    }

    public static int _primerdiasetmana(BA ba, long date_long) throws Exception {
        int weekday;
        String firsttext = "01/"+padString(ba,BA.NumberToString(Common.DateTime.GetMonth(date_long)),2,
                true,"0")+'/'+BA.NumberToString(Common.DateTime.GetYear(date_long));
        long firstofmonth;
        firstofmonth = Common.DateTime.DateParse(firsttext);
        // GetDayOfWeek counts Sunday as 1 through Saturday as 7; subtracting 1 and then mapping 0
        // to 7 gives Monday 1 through Sunday 7. A month that begins on a Wednesday yields 4 - 1 =
        // 3.
        weekday = Common.DateTime.GetDayOfWeek(firstofmonth)-1;	// monday = 1 ... saturday = 6, sunday = 0
        if (weekday == 0) {
            weekday = 7;
        }
        return weekday;							// sunday zero -> 7
    }

    public static String _getweekdayname(BA ba, long date_long) throws Exception {
        String st;
        // Keys follow GetDayOfWeek, where 1 is Sunday, and map to Catalan day names.
        switch (Common.DateTime.GetDayOfWeek(date_long)) {
            case 1:
            st = "Diumenge";
            break;
            case 2:
            st = "Dilluns";
            break;
            case 3:
            st = "Dimarts";
            break;
            case 4:
            st = "Dimecres";
            break;
            case 5:
            st = "Dijous";
            break;
            case 6:
            st = "Divendres";
            break;
            case 7:
            st = "Dissabte";
            break;
            default:
            st = "";
        }
        return st;
    }

    public static String _loadviews(BA ba) throws Exception {
        // Initializing first leaves _vistes as an empty list when no views file exists. When the
        // file exists, each of its lines becomes one list item.
        mostCurrent.starterModule._vistes.Initialize();
        if (Common.File.Exists(Common.File.getDirInternal()+"/"+"config","views.txt")) {
            mostCurrent.starterModule._vistes = Common.File.ReadList(Common.File.getDirInternal()+"/"+"config","views.txt");
        }
        return "";
    }

    public static List _loadsubscriptions(BA ba) throws Exception {
        File.TextReaderWrapper f = new File.TextReaderWrapper();
        List llista = new List();
        // A fresh list is built on each call, so the caller gets an empty list when subs.txt is
        // absent.
        llista.Initialize();

        if (!Common.File.Exists(Common.File.getDirInternal()+"/"+"config","")) {
            Common.File.MakeDir(Common.File.getDirInternal(),"config");
        }
        if (Common.File.Exists(Common.File.getDirInternal()+"/"+"config","subs.txt")) {
            f.Initialize(Common.File.OpenInput(Common.File.getDirInternal()+"/"+"config","subs.txt").getObject());
            // Each line of subs.txt becomes one item, matching how _savesubscriptions writes them.
            llista.AddAll(f.ReadList());
        }
        return llista;
    }

    public static String padString(BA ba, String text,int longitud,boolean alineatdreta,
                                   String vchar) throws Exception {
        String template,padded;

        template = "";
        // The loop runs longitud+1 times, so the template is always longer than the padding
        // needed.
        for (int i = 0;i<=longitud;i++) {
            template = template+vchar;
        }
        if (alineatdreta) {
            padded = template+text;
            // Keeps the rightmost longitud characters, which both pads and truncates: ("7", 2,
            // true, "0") gives "0007", cut to "07", and ("123", 2, true, "0") gives "23".
            padded = padded.substring(padded.length()-longitud);
        }
        else {
            padded = text+template;
            // Keeps the first longitud characters: ("ab", 4, false, " ") gives "ab  ".
            padded = padded.substring(0,longitud);
        }
        return padded;
    }

    public static String _saveviews(BA ba) throws Exception {
        if (Common.File.Exists(Common.File.getDirInternal()+"/"+"config","views.txt")) {
            // Deleting first means an empty _vistes leaves no file, so _loadviews then gives an
            // empty list.
            Common.File.Delete(Common.File.getDirInternal()+"/"+"config","views.txt");
        }
        if (mostCurrent.starterModule._vistes.getSize() > 0) {
            Common.File.WriteList(Common.File.getDirInternal()+"/"+"config","views.txt",mostCurrent.starterModule._vistes);
        }
        return "";
    }

    /**
     * Builds an Android ColorStateList through JavaObject reflection and applies it with
     * CompoundButtonCompat.setButtonTintList, so v must wrap a compound button such as a checkbox.
     */
    public static String _tintcheckbox(BA ba, ConcreteViewWrapper v,int colorSelected,int colorNeutral) throws Exception {
        JavaObject csl = new JavaObject();
        int[][] states;
        int[] colors;
        JavaObject cbc = new JavaObject();
        states = new int[2][]; for (int iii = 0; iii < 2; iii++) states[iii] = new int[1];
        // ColorStateList uses the first matching state: checked boxes get colorSelected and
        // unchecked boxes get colorNeutral.
        states[0][0] = android.R.attr.state_checked;
        // A negative state attribute matches views that are not in that state.
        states[1][0] = -android.R.attr.state_checked;
        colors = new int[] {colorSelected, colorNeutral};
        csl.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{states,colors});
        cbc.InitializeStatic("androidx.core.widget.CompoundButtonCompat");
        cbc.RunMethod("setButtonTintList",new Object[]{v.getObject(),csl.getObject()});

        return "";
    }

    public static int _diesmes(BA ba, long date_long) throws Exception {
        String s;
        int m,result;

        m = Common.DateTime.GetMonth(date_long);
        s = "28/"+padString(ba,BA.NumberToString(Common.DateTime.GetMonth(date_long)),2,
                true,"0")+'/'+BA.NumberToString(Common.DateTime.GetYear(date_long));
        long day28;
        result = 0;
        // Day 28 exists in every month, so this parse never meets an invalid day.
        day28 = Common.DateTime.DateParse(s);	// day28 conte data 28/mes/año
        // Walks forward from day 28, one day per step, until the month changes; the day before the
        // change is the last day. A 31-day month changes at i=4, giving 28+3 = 31.
        for (int i = 1;i<=5;i++ ) {
            if (Common.DateTime.GetMonth(day28+i*Common.DateTime.TicksPerDay) != m) {
                result = Common.DateTime.GetDayOfMonth(day28+(i-1)*Common.DateTime.TicksPerDay);
                break;
            }
        }
        return result;
    }

    /**
     * Sets the global date format to dd/MM/yyyy, which also changes how every later DateParse and
     * DateFormat call behaves, including those in the other helpers here.
     */
    public static long _mesarrere(BA ba, long date_long) throws Exception {
        String d,m,a;
        int mm_x;
        long ret;
        String datetext;

        Common.DateTime.setDateFormat("dd/MM/yyyy");
        d = "01";
        mm_x = Common.DateTime.GetMonth(date_long);
        a = BA.NumberToString(Common.DateTime.GetYear(date_long));
        // Months 2 to 12 step back within the year, so month 10 gives "09". January wraps to "12"
        // of the previous year.
        if (mm_x > 1) { m = padString(ba,BA.NumberToString(mm_x - 1),2,true,"0");}
        else {
            m = "12";
            a = BA.NumberToString(Common.DateTime.GetYear(date_long)-1);
        }
        datetext = d+"/"+m+"/"+a;
        ret = Common.DateTime.DateParse(datetext);
        // Returns the 1st of the previous month at local midnight, whatever the day and time of
        // the input.
        return ret;	// conte el primer dia del mes anterior
    }

    public static long _mesendevant(BA ba, long date_long) throws Exception {
        String d,m,a;
        int mm_x;
        long ret;
        String datetext;

        Common.DateTime.setDateFormat("dd/MM/yyyy");
        d = "01";
        mm_x = Common.DateTime.GetMonth(date_long);
        a = BA.NumberToString(Common.DateTime.GetYear(date_long));
        // December wraps to "01" of the next year; other months step forward, so month 9 gives
        // "10".
        if (mm_x < 12) {
            m = padString(ba,BA.NumberToString(mm_x + 1),2,true,"0");
        } else {
            m = "01";
            a = BA.NumberToString(Common.DateTime.GetYear(date_long)+1);
        }
        datetext = d+"/"+m+"/"+a;
        ret = Common.DateTime.DateParse(datetext);
        return ret;	// conte el primer dia del mes següent
    }

    public static boolean _isnewtopic(BA ba, String topic) throws Exception {
        boolean isnew;
        int i;

        // afegeix l'entrada a starter._topics si encara no hi es

        isnew = true;
        // A linear scan with exact, case-sensitive matching, so "News" and "news" count as
        // different topics. _topics must already be initialized.
        for (i =0;i<=mostCurrent.starterModule._topics.getSize()-1;i++) {
            if (topic.equals(BA.ObjectToString(mostCurrent.starterModule._topics.Get(i)))) {
                isnew = false;
                break;
            }
        }
        if (isnew) {
            mostCurrent.starterModule._topics.Add(topic);
        }
        // True only on the first call for a given topic; later calls with the same topic return
        // false and add nothing.
        return isnew;
    }

    public static String _savesubscriptions(BA ba, List llsub) throws Exception {
        File.TextWriterWrapper f = new File.TextWriterWrapper();

        // Deleting first and then writing with append false leaves exactly the given list. Unlike
        // _saveviews, an empty list still produces a file, which loads back as an empty list. The
        // config directory must already exist.
        if (Common.File.Exists(Common.File.getDirInternal()+"/"+"config","subs.txt")) {
            Common.File.Delete(Common.File.getDirInternal()+"/"+"config","subs.txt");
        }
        f.Initialize(Common.File.OpenOutput(Common.File.getDirInternal()+"/"+"config","subs.txt",false).
                            getObject());
        // Each item is written on its own line, which is the format _loadsubscriptions reads.
        f.WriteList(llsub);
        f.Flush();
        f.Close();
        return "";
    }

    public static String _process_globals() throws Exception {
        // The module declares no process globals, so there is nothing to set up here.
        return "";
    }



}

/*
 * Supplies the app's fixed user-facing texts in four languages through static lookups keyed by an
 * integer. Each public method covers one group of texts. Its first switch fills one candidate
 * string per language for the requested number. Its second switch then picks one candidate using
 * the starter module's _c_idioma. An unknown number leaves every candidate empty, and an _c_idioma
 * outside 1 to 4 matches no case, so both mistakes produce an empty string instead of an
 * exception. The lookups keep no state of their own, so they can be called in any order, but every
 * result follows the current value of _c_idioma.
 */
package jgs.meduxaafa;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Used only through its static methods. It acts as a code module with no per-screen instance,
 * which is why getObject refuses to hand one out.
 */
public class textes {
	/**
	 * Single static instance created when the class loads. Every lookup reads the language setting
	 * through it, and nothing in this class replaces it.
	 */
	private static textes mostCurrent = new textes();
	
/**
 * References to the app's other modules, all starting as null. Of these, this class reads only
 * _starter, and only through mostCurrent.
 */
public Common __c = null;
public main _main = null;
/**
 * Holds _c_idioma, the value every lookup below switches on to choose the language slot.
 */
public starter _starter = null;
public llistapagos _llistapagos = null;
public inscripcions _inscripcions = null;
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
public tapete _tapete = null;
public veuautoritzacions _veuautoritzacions = null;
public veuautosignades _veuautosignades = null;
public veureassist _veureassist = null;
public httputils2service _httputils2service = null;
/**
 * Always throws, so callers get no object from this module and must use its static methods
 * directly.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Returns general captions: user, grade, language, activities, help, legal terms and version for 1
 * to 7, and the plural users for 10. Numbers 8 and 9, zero, negatives and anything above 10 match
 * no case and return an empty string. Example: _generals(ba, 7) with _c_idioma 3 returns
 * "Version".
 */
public static String  _generals(BA _ba,int _text) throws Exception{
// Each method keeps four slots. The second switch returns _i when _c_idioma is 1, _c when it is 2,
// _f when it is 3 and _r when it is 4. All four slots start empty, which is what an unmatched text
// number returns.
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
// Fills all four slots for the requested number. The order of assignments inside a case does not
// matter, because only each slot's final value is read after the switch.
switch (_text) {
// Same four words as _gettext case 22. The two are separate copies, so an edit in one place does
// not reach the other.
case 1: {
_c = "Usuari";
_i = "Usuario";
_f = "User";
_r = "Utilisateur";
 break; }
case 2: {
_c = "Curs";
_i = "Curso";
_f = "Grade";
_r = "Cours";
 break; }
case 3: {
// The slots for _c_idioma 3 and 4 hold the same word, so English and French users see identical
// text for this number.
_f = "Language";
_c = "Idioma";
_i = "Idioma";
_r = "Language";
 break; }
case 4: {
_c = "Activitats";
_i = "Actividades";
_f = "Activities";
_r = "Activités";
 break; }
case 5: {
_c = "Ajuda";
_i = "Ayuda";
_f = "Help";
_r = "Aide";
 break; }
case 6: {
_c = "Termes legals";
_i = "Terminos legales";
_f = "Legal terms";
_r = "Conditions légales";
 break; }
case 7: {
_c = "Versió";
_i = "Versión";
_f = "Version";
_r = "Version";
 break; }
case 10: {
_c = "Usuaris";
_i = "Usuarios";
_f = "Users";
_r = "Utilisateurs";
 break; }
}
;
 // Starter.c_idioma: 1 = Spanish, 2 = Catalan, 3 = English, 4 = French
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
// Reached only when _c_idioma is outside 1 to 4, because each matched case returns before getting
// here.
return "";
}
/**
 * Returns section and field captions. The keys are sparse: 1 to 4, 10, 11, 31, 41 to 43, 50 to 54
 * and 60 to 74. Any other number returns an empty string. Several texts appear under two keys as
 * separate copies, for example 2 and 50, 3 and 51, and 52 and 63, so changing one key's wording
 * leaves its twin unchanged.
 */
public static String  _getlabel(BA _ba,int _text) throws Exception{
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
switch (_text) {
case 1: {
_c = "Notícies";
_i = "Noticias";
_f = "News";
_r = "Nouvelles";
 break; }
case 2: {
_c = "Extraescolars";
_i = "Extraescolares";
_f = "Extracurricular";
_r = "Extrascolaires";
 break; }
case 3: {
_c = "Projectes";
_i = "Proyectos";
_f = "Projects";
_r = "Projets";
 break; }
case 4: {
// The same acronym goes into every slot, so this key reads identically whatever _c_idioma holds.
_c = "AFA";
_i = "AFA";
_f = "AFA";
_r = "AFA";
 break; }
case 10: {
_c = "Documents";
_i = "Documentos";
_f = "Documents";
_r = "Documents";
 break; }
case 11: {
_c = "Galeria";
_i = "Galeria";
_f = "Gallery";
_r = "Galerie";
 break; }
case 31: {
_c = "Menjador";
_i = "Comedor";
_f = "Dining room";
_r = "Salle à manger";
 break; }
case 41: {
_c = "Inscripcions";
_i = "Inscripciones";
_f = "Inscriptions";
_r = "Inscriptions";
 break; }
case 42: {
_c = "Autoritzacions";
_i = "Autorizaciones";
_f = "Authorizations";
_r = "Autorisations";
 break; }
case 43: {
_c = "Presentació";
_i = "Presentación";
_f = "Presentation";
_r = "Présentation";
 break; }
// Duplicates the texts of case 2 under a second key.
case 50: {
_c = "Extraescolars";
_i = "Extraescolares";
_f = "Extracurricular";
_r = "Extrascolaires";
 break; }
case 51: {
_c = "Projectes";
_i = "Proyectos";
_f = "Projects";
_r = "Projets";
 break; }
case 52: {
_c = "Curs";
_i = "Curso";
_f = "Grade";
_r = "Cours";
 break; }
case 53: {
_c = "Individual";
_i = "Individual";
_f = "Individual";
_r = "Individuel";
 break; }
case 54: {
_c = "GENERAL";
_i = "GENERAL";
_f = "GENERAL";
_r = "GENERAL";
 break; }
// Singular forms of the plurals at 2 and 3 start here. Keys 60 to 74 hold singular or
// detail-screen captions.
case 60: {
_c = "Extraescolar";
_i = "Extraescolar";
_f = "Extracurricular";
_r = "Extrascolair";
 break; }
case 61: {
_c = "Projecte";
_i = "Proyecto";
_f = "Project";
_r = "Projet";
 break; }
case 62: {
_c = "Grup";
_i = "Grupo";
_f = "Group";
_r = "Groupe";
 break; }
case 63: {
_c = "Curs";
_i = "Curso";
_f = "Grade";
_r = "Cours";
 break; }
case 64: {
_c = "Nom";
_i = "Nombre";
_f = "Name";
_r = "Nom";
 break; }
case 65: {
_c = "Linia";
_i = "Linea";
_f = "Line";
_r = "Ligne";
 break; }
case 66: {
_c = "Tipus";
_i = "Tipo";
_f = "Kind";
_r = "Type";
 break; }
case 67: {
_c = "Pagaments";
_i = "Pagos";
_f = "Payments";
_r = "Paiements";
 break; }
// Keys 67 to 69 give the payment list titles: all payments, pending and finalized. Key 73 is the
// singular of 68.
case 68: {
_c = "Pagaments pendents";
_i = "Pagos pendientes";
_f = "Pending payments";
_r = "Paiements en attente";
 break; }
case 69: {
_c = "Pagaments Finalitzats";
_i = "Pagos finalizados";
_f = "Finalized payments";
_r = "Paiements finalisés";
 break; }
case 70: {
_c = "Pagament";
_i = "Pagos";
_f = "Payment";
_r = "Paiement";
 break; }
case 71: {
_c = "Activitat";
_i = "Actividad";
_f = "Activity";
_r = "Activité";
 break; }
case 72: {
_c = "Inscripció";
_i = "Inscripción";
_f = "Inscription";
_r = "Inscription";
 break; }
case 73: {
_c = "Pagament pendent";
_i = "Pago pendiente";
_f = "Pending payment";
_r = "Paiement en attente";
 break; }
case 74: {
_c = "Treure";
_i = "Quitar";
_f = "Remove";
_r = "Enlever";
 break; }
}
;
// Picks the language slot exactly as in _generals. An _c_idioma outside 1 to 4 falls through to
// the empty result.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
return "";
}
/**
 * Returns weekday names. Keys 1 to 7 give full names from Sunday to Saturday, and keys 11 to 17
 * give the abbreviation of the same day, so the short form of day d sits at d + 10. Sunday as 1
 * matches the numbering java.util.Calendar uses for DAY_OF_WEEK. Example: with _c_idioma 3,
 * _label(ba, 3) gives "Tuesday" and _label(ba, 13) gives "Tu".
 */
public static String  _label(BA _ba,int _text) throws Exception{
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
switch (_text) {
case 1: {
_c = "Diumenge";
_i = "Domingo";
_f = "Sunday";
_r = "Dimanche";
 break; }
case 2: {
_c = "Dilluns";
_i = "Lunes";
_f = "Monday";
_r = "Lundi";
 break; }
case 3: {
_c = "Dimarts";
_i = "Martes";
_f = "Tuesday";
_r = "Mardi";
 break; }
case 4: {
_c = "Dimecres";
_i = "Miercoles";
_f = "Wednesday";
_r = "Mercredi";
 break; }
case 5: {
_c = "Dijous";
_i = "Jueves";
_f = "Thursday";
_r = "Jeudi";
 break; }
case 6: {
_c = "Divendres";
_i = "Viernes";
_f = "Friday";
_r = "Vendredi";
 break; }
case 7: {
_c = "Dissabte";
_i = "Sabado";
_f = "Saturday";
_r = "Samedi";
 break; }
// Abbreviations range from one to two letters depending on the language and the day, so their
// widths differ. For example, key 11 gives "D" for _c_idioma 4 but "Su" for 3.
case 11: {
_c = "Dg";
_i = "Dg";
_f = "Su";
_r = "D";
 break; }
case 12: {
_c = "Dl";
_i = "Lu";
_f = "M";
_r = "L";
 break; }
case 13: {
_c = "Dm";
_i = "Ma";
_f = "Tu";
_r = "Ma";
 break; }
case 14: {
_c = "Dc";
_i = "Mi";
_f = "W";
_r = "Me";
 break; }
case 15: {
_c = "Dj";
_i = "Ju";
_f = "Th";
_r = "J";
 break; }
case 16: {
_c = "Dv";
_i = "Vi";
_f = "Fr";
_r = "V";
 break; }
case 17: {
_c = "Ds";
_i = "Sa";
_f = "Sa";
_r = "Sa";
 break; }
}
;
// Language choice as in the other lookups. Key 0, keys 8 to 10 and anything above 17 return an
// empty string for any language.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
return "";
}
/**
 * Returns general messages, prompts and status words for keys 1 to 133. There are gaps, namely 66
 * to 68, 98, 104 and 115 to 119, plus 0 and anything above 133; these reach the default case and
 * return an empty string. Keys 43, 63 and 125 share one case.
 */
public static String  _gettext(BA _ba,int _text) throws Exception{
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
// These presets survive only in cases that leave a slot unassigned. Case 8 never sets _f, so with
// _c_idioma 3 it returns "Enter activation code". Case 9 sets only _c, so for _c_idioma 1, 3 or 4
// it returns the Spanish, English or French preset prompt. Changing these lines therefore changes
// cases 8 and 9.
_c = "SI";
_f = "Enter activation code";
_i = "Entre el codigo de activación";
_r = "Entrez le code d'activation";
switch (_text) {
case 1: {
_c = "Paràmetres";
_i = "Parametros";
_f = "Parameters";
_r = "Parametres";
 break; }
case 2: {
_c = "Rebre NOTIFICACIONS";
_i = "Recibir NOTIFICACIONES";
_f = "Receive NOTIFICATIONS";
_r = "Recevoir des NOTIFICATIONS";
 break; }
case 3: {
_c = "NO rebre NOTIFICACIONS";
_i = "NO recibir NOTIFICACIONES";
_f = "Don't Receive NOTIFICATIONS";
_r = "Ne pas recevoir de NOTIFICATIONS";
 break; }
case 4: {
_c = "Demanar USUARI al entrar";
_i = "Pedir USUARIO al entrar";
_f = "Enter USER";
_r = "Demander UTILISATEUR";
 break; }
case 5: {
_c = "Modificar USUARI i/o Password";
_i = "Modificar USUARIO y/o Password";
_f = "Modify USER and/or Password";
_r = "Modifier UTILISATEUR et/ou Password";
 break; }
case 6: {
_c = "SI";
_i = "SI";
_f = "YES";
_r = "OUI";
 break; }
case 7: {
_c = "NO";
_i = "NO";
_f = "NO";
_r = "NON";
 break; }
// The English slot is left to the preset assigned before the switch.
case 8: {
_c = "Entri el CODi d'activació";
_i = "Entre el codigo de activación";
_r = "Entrez le code d'activation";
 break; }
// Only the Catalan slot gets its own wording here. The other three return the activation-code
// presets.
case 9: {
_c = "Entri el codi d'activació";
 break; }
case 10: {
_c = "Benvingut";
_i = "Bienvenido";
_f = "Welcome";
_r = "Bienvenu";
 break; }
case 11: {
_c = "Ja esta";
_i = "Ya esta";
_r = "Fait";
_f = "Done";
 break; }
case 12: {
_c = "No el se";
_i = "No lo se";
_f = "I don't know";
_r = "Je ne sais pas";
 break; }
case 13: {
_c = "Vol Modificar l'USUARI?";
_f = "Modify USER?";
_i = "¿Quiere Modificar el USUARIO?";
_r = "Modifier UTILISATEUR?";
 break; }
case 14: {
_c = "LLOC:";
_i = "LUGAR:";
_f = "PLACE:";
_r = "PLACE:";
 break; }
case 15: {
_c = "HORARIS:";
_i = "HORARIOS:";
_f = "TIMETABLE:";
_r = "CALENDRIER:";
 break; }
case 16: {
_c = "Sense llegir";
_i = "No leídos";
_f = "Not read";
_r = "Pas lu";
 break; }
case 17: {
// The English and French texts mention only an unknown user, while the Catalan and Spanish texts
// also mention a wrong password.
_c = "Usuari desconegut o password incorrecte";
_i = "Usuario desconocido o password incorrecto";
_f = "User unknown";
_r = "Utilisateur inconu";
 break; }
case 18: {
_c = "Ho sento";
_i = "Lo siento";
_f = "I'm sorry";
_r = "Desolé";
 break; }
case 19: {
// The Catalan slot ends with a trailing space, unlike the same word in case 10. The other three
// slots have no space.
_c = "Benvingut ";
_i = "Bienvenido";
_f = "Welcome";
_r = "Bienvenue";
 break; }
case 20: {
_c = "Carregant";
_i = "Cargando";
_f = "Loading";
_r = "Charge";
 break; }
case 21: {
_c = "Sense imatge";
_i = "Sin imagen";
_f = "No image";
_r = "Sans image";
 break; }
case 22: {
_c = "Usuari";
_i = "Usuario";
_f = "User";
_r = "Utilisateur";
 break; }
// The chained assignments copy the single word into every slot, so all four languages return
// "Password".
case 23: {
_c = "Password";
_f = _c;
_i = _f;
_r = _i;
 break; }
case 24: {
_c = "Guardar contrasenya";
_i = "Guardar contraseña";
_f = "Save password";
_r = "Enregistrer le mot de passe ";
 break; }
case 25: {
_c = "Acceptar";
_i = "Aceptar";
_f = "Ok";
_r = "Ok";
 break; }
case 26: {
_c = "Cancelar";
_i = "Cancelar";
_f = "Cancel";
_r = "Annuler";
 break; }
case 27: {
_c = "NO Demanar USUARI al entrar";
_i = "NO Pedir USUARIO al entrar";
_f = "Don't Enter USER";
_r = "Ne pas demander UTILISATEUR";
 break; }
case 28: {
_c = "Sortir";
_i = "Salir";
_f = "Exit";
_r = "Sortir";
 break; }
case 29: {
_c = "Aquest NO és l'usuari registrat en aquest dispositiu";
_i = "Este NO es el usuario registrado en este dispositivo";
_f = "This is NOT the user registered on this device";
_r = "Ce n'est PAS l'utilisateur enregistré sur cet appareil";
 break; }
case 30: {
_c = "No hi ha activitats";
_i = "No hay actividades";
_f = "There are no activities";
_r = "Il n'y a pas d'activités";
 break; }
case 31: {
_c = "Nota pel coordinador";
_i = "Nota para el coordinador";
_f = "Note to the coordinator";
_r = "Note au coordinateur";
 break; }
case 32: {
_c = "Resposta";
_i = "Respuesta";
_f = "Answer";
_r = "réponse";
 break; }
case 33: {
_c = "No hi ha autoritzacions pendents";
_i = "No hay autorizaciones pendientes";
_f = "There are no pending authorizations";
_r = "Il n'y a pas d'autorisations en attente";
 break; }
case 34: {
_c = "Veure la política de protecció de dades";
_i = "Ver la política de protección de datos";
_f = "See the data protection policy";
_r = "Voir la politique de protection des données";
 break; }
case 35: {
_c = "Nom:";
_i = "Nombre:";
_f = "Name:";
_r = "Nom:";
 break; }
case 36: {
_c = "DNI:";
_i = "DNI:";
_f = "DNI:";
_r = "DNI:";
 break; }
case 37: {
_c = "Mare/Pare";
_i = "Madre/Padre";
_f = "Mother/Father";
_r = "Mère/Père";
 break; }
case 38: {
_c = "Tutor legal";
_i = "Tutor legal";
_f = "Legal tutor";
_r = "Tuteur juridique";
 break; }
case 39: {
_c = "Autoritzo";
_i = "Autorizo";
_f = "I authorize";
_r = "J'autorise";
 break; }
case 40: {
_c = "NO autoritzo";
_i = "No autorizo";
_f = "I do not authorize";
_r = "Je n'autorise pas";
 break; }
case 41: {
_c = "Netejar";
_i = "Limpiar";
_f = "Clean";
_r = "Netoyer";
 break; }
case 42: {
_c = "ENVIAR";
_i = "ENVIAR";
_f = "SEND";
_r = "ENVOYER";
 break; }
// Three keys share one body, so an edit here changes 43, 63 and 125 together. Duplicates stored as
// separate copies, such as 20 and 60, do not behave this way.
case 43:
case 63:
case 125: {
_i = "Hecho";
_c = "Fet";
_r = "Fait";
_f = "Done";
 break; }
case 44: {
_c = "Cal signar";
_i = "Es necesario firmar";
_f = "Must sign";
_r = "Doit signer";
 break; }
case 45: {
_c = "Indiqui mare/pare/tutor";
_i = "Indique madre / padre / tutor";
_f = "Indicate mother / father / guardian";
_r = "Indiquer mère / père / tuteur";
 break; }
case 46: {
_c = "Cal indicar si autoritza o no";
_i = "Hay que indicar si autoriza o no";
_f = "You must indicate whether you authorize it or not";
_r = "Vous devez indiquer si vous l'autorisez ou non";
 break; }
case 47: {
_c = "Manquen dades";
_i = "Faltan datos";
_f = "Missing data";
_r = "Données manquantes";
 break; }
case 48: {
_c = "Entri el seu USUARI per signar";
_i = "Entre su USUARIO para firmar";
_f = "Enter your USER to sign";
_r = "Entrez votre utilisateur pour signer";
 break; }
case 49: {
_c = "Signades en aquest dispositiu";
_i = "Firmadas en este dispositivo";
_f = "Signed in this device";
_r = "Signé dans cet appareil";
 break; }
case 50: {
_c = "Autorització";
_i = "Autorización";
_f = "Authorization";
_r = "Autorisation";
 break; }
case 51: {
_c = "Notificacions";
_i = "Notificaciones";
_f = "Notifications";
_r = "Notifications";
 break; }
case 52: {
_c = "ALTRES";
_i = "OTRAS";
_f = "Others";
_r = "Autres";
 break; }
case 53: {
_c = "ALTRES";
_i = "OTROS";
_f = "Others";
_r = "Autres";
 break; }
case 54: {
_c = "Nombre d'instal·lacions superat";
_i = "Número de instalaciones superado";
_f = "Number of installations exceeded";
_r = "Nombre d'installations dépassé";
 break; }
case 55: {
_c = "Usuari no registrat";
_i = "Usuario no registrado";
_f = "Unregistered user";
_r = "Utilisateur non enregistré";
 break; }
case 56: {
_c = "Ho sento";
_i = "Lo siento";
_f = "I am sorry";
_r = "Désolé";
 break; }
case 57: {
_c = "Seleccioni el perfil";
_i = "Seleccione el perfil";
_f = "Select the profile";
_r = "Sélectionnez le profil";
 break; }
case 58: {
_c = "El seu codi no es valid";
_i = "El codigo no es valido";
_f = "The code is not valid";
_r = "Le code n'est pas valide";
 break; }
case 59: {
_c = "Validació";
_i = "Validación";
_f = "Validation";
_r = "Validation";
 break; }
// Separate copy of case 20's texts. Editing one does not change the other.
case 60: {
_c = "Carregant";
_i = "Cargando";
_f = "Loading";
_r = "Charge";
 break; }
case 61: {
_c = "CALENDARI";
_i = "CALENDARIO";
_f = "CALENDAR";
_r = "CALENDRIER";
 break; }
case 62: {
_c = "Seleccioni l'alumne";
_i = "Seleccione el alumno";
_f = "Select the student";
_r = "Sélectionnez l'étudiant";
 break; }
case 64: {
_c = "No hi ha alumnes per inscriure";
_i = "No hay alumnos para inscribir";
_f = "There are no students to enroll";
_r = "Il n'y a pas d'élèves à inscrire";
 break; }
case 65: {
_c = "Tramitades";
_i = "Tramitadas";
_f = "Processed";
_r = "Traité";
 break; }
case 69: {
_c = "Enviat";
_i = "Enviado";
_f = "Sent";
_r = "Envoyé";
 break; }
case 70: {
_c = "Enviar";
_i = "Enviar";
_f = "Send";
_r = "Envoier";
 break; }
case 71: {
_c = "Entrar";
_i = "Entrar";
_f = "Enter";
_r = "Entrer";
 break; }
case 72: {
_c = "Cal entrar el seu USUARI actual per fer aquest canvi";
_i = "Hay que entrar su USUARIO actual para hacer este cambio";
_f = "You must enter your current USER to make this change";
_r = "Vous devez entrer votre nom d'utilisateur actuel pour effectuer ce changement";
 break; }
case 73: {
_c = "Entri el seu USUARI actual";
_i = "Entre su USUARIO actual";
_f = "Enter your current USER";
_r = "Entrez votre nom d'utilisateur actuel";
 break; }
case 74: {
_c = "Entri el nou USUARI i PASSWORD";
_i = "Entre el nuevo USUARIO y PASSWORD";
_f = "Enter the new USER and PASSWORD";
_r = "Entrez le nouvel nom d'utilisateur et mot de passe";
 break; }
case 75: {
_c = "Usuari o password incorrecte";
_i = "Usuario o password incorrecto";
_f = "Incorrect username or password";
_r = "Nom d'utilisateur ou mot de passe incorrect";
 break; }
case 76: {
_c = "Aquest nom ja està utilitzat. Ho sento.";
_i = "Este nombre ya está asignado. Lo siento.";
_f = "This name is already used. Sorry.";
_r = "Ce nom est déjà utilisé. Désolé";
 break; }
case 77: {
_c = "Usuari canviat correctament";
_i = "Usuario cambiado correctamente";
_f = "User changed successfully";
_r = "Utilisateur changé avec succès";
 break; }
// Keys 78 and 79 differ only in the Catalan and Spanish slots, which use feminine and masculine
// plural endings. The English and French words are the same in both.
case 78: {
_c = "INSCRITES";
_i = "INSCRITAS";
_r = "Enregistré";
_f = "Registered";
 break; }
case 79: {
_c = "INSCRITS";
_i = "INSCRITOS";
_r = "Enregistré";
_f = "Registered";
 break; }
case 80: {
_c = "Seleccioni l'activitat";
_i = "Seleccione la actividad";
_f = "Select the activity";
_r = "Sélectionnez l'activité";
 break; }
case 81: {
_c = "Activitats per inscriure";
_i = "Actividades para inscribirse";
_f = "Activities to register";
_r = "Activités à inscrire";
 break; }
case 82: {
_c = "Inscripcions fetes";
_i = "Inscripciones hechas";
_r = "Inscriptions faites";
_f = "Registered";
 break; }
case 83: {
_c = "Pendent";
_i = "Pendiente";
_f = "Pending";
_r = "En attente";
 break; }
case 84: {
_c = "INSCRIT";
_i = "INSCRITO";
_r = "Enregistré";
_f = "Signed up";
 break; }
case 85: {
_c = "NO ENTRA";
_i = "NO ENTRA";
_r = "Non enregistré";
_f = "Not registered";
 break; }
case 86: {
_c = "Cancelada";
_i = "Cancelada";
_r = "Annulé";
_f = "Canceled";
 break; }
// Keys 87 and 92 share this body. The slot for _c_idioma 2 copies the one for 1, so both return
// "Anulada".
case 87:
case 92: {
_r = "Annulé";
_f = "Canceled";
_i = "Anulada";
_c = _i;
 break; }
case 88: {
_c = "No iniciat";
_i = "No iniciado";
_r = "Pas commencé";
_f = "Not started";
 break; }
case 89: {
_c = "Oberta";
_i = "Abierta";
_r = "Ouvert";
_f = "Open";
 break; }
case 90: {
_c = "Tancada";
_i = "Cerrada";
_r = "Fermé";
_f = "Closed";
 break; }
case 91: {
_c = "Finalitzada";
_i = "Finalizada";
_f = "Finalized";
_r = "Finalisé";
 break; }
case 93: {
_c = "Vol cancelar aquesta inscripció?";
_i = "¿Quiere cancelar esta inscripción?";
_f = "Do you want to cancel this registration?";
_r = "Voulez-vous annuler cette inscription?";
 break; }
case 94: {
_c = "No es pot modificar aquesta inscripció";
_i = "No se puede modificar esta inscripción";
_f = "This registration can not be modified";
_r = "Cette inscription ne peut pas être modifiée";
 break; }
case 95: {
_c = "Es vol inscriure per aquesta activitat?";
_i = "¿Quiere inscribirse a esta actividad?";
_f = "Want to sign up for this activity?";
_r = "Voulez-vous vous inscrire à cette activité?";
 break; }
case 96: {
_c = "Guardar";
_i = "Guardar";
_f = "Save";
_r = "Sauver";
 break; }
case 97: {
_c = "Vol re-activar aquesta inscripció?";
_i = "¿Quiere re-activar esta inscripción?";
_f = "Do you want to activate this registration?";
_r = "Voulez-vous activer cette inscription?";
 break; }
case 99: {
_c = "Fills";
_i = "Hijos";
_f = "Sons";
_r = "Fils";
 break; }
case 100: {
_c = "Activitats inscrites";
_i = "Actividades inscritas";
_f = "Enrolled activities";
_r = "Activités inscrites";
 break; }
case 101: {
_c = "Extraescolars";
_i = "Extraescolares";
_f = "Extracurricular activities";
_r = "Extrascolaires";
 break; }
case 102: {
_c = "No te activitats per monitorar";
_i = "No tiene actividades para monitorar";
_f = "No te activitats per monitorar";
_r = "No te activitats per monitorar";
 break; }
case 103: {
_c = "Monitorat";
_i = "Monitorado";
_f = "Monitorat";
_r = "Monitorat";
 break; }
case 105: {
_c = "Tria el tipus";
_i = "Seleccione el tipo";
_f = "Choose type";
_r = "Choisir";
 break; }
case 106: {
_c = "Control d'assistència";
_i = "Control de asistencia";
_f = "Assistance control";
_r = "Contrôle de l'assistance";
 break; }
// The English slot is deliberately empty. With _c_idioma 3 this known key returns "", so an empty
// result cannot be taken as proof that a key is unknown.
case 107: {
_c = "De";
_i = "De";
_f = "";
_r = "Du";
 break; }
case 108: {
_c = "a";
_i = "a";
_f = "to";
_r = "au";
 break; }
case 109: {
_c = "Notificar";
_i = "Notificar";
_f = "Notify";
_r = "Notifier";
 break; }
case 110: {
_c = "Vol notificar l' absència?";
_i = "¿Quiere notificar la ausencia?";
_f = "Do you want to notify the absence?";
_r = "Voulez-vous notifier l'absence?";
 break; }
case 111: {
_c = "Vol TREURE la notificació d'absència?";
_i = "Quiere QUITAR la notificación de ausencia?";
_r = "Voulez-vous supprimer la notification d'absence?";
_f = "Do you want to remove the absence notification?";
 break; }
case 112: {
_c = "Si vol avisar d'una absència, marqui el dia";
_i = "Si quiere avisar de una ausencia, marque el día";
_f = "If you want to notify of an absence, click on the day";
_r = "Si vous souhaitez notifier une absence, cliquez sur le jour";
 break; }
case 113: {
_c = "Disponibles";
_i = "Disponibles";
_f = "Available";
_r = "Disponible";
 break; }
case 114: {
_c = "Pendents";
_i = "Pendientes";
_f = "Requested";
_r = "Demandé";
 break; }
case 120: {
_c = "El dispositiu no està registrat. Torni a conectar si us plau";
_i = "El dispositivo no está registrado. Vuelva a conectar por favor";
_f = "The device is not registered. Please reconnect again";
_r = "L'appareil n'est pas enregistré. Veuillez vous reconnecter à nouveau";
 break; }
case 121: {
_c = "Enviar notificació PUSH";
_i = "Enviar notificación PUSH";
_f = "Send PUSH notification";
_r = "Envoyer une notification PUSH";
 break; }
case 122: {
_c = "Segur que vols sortir?";
_i = "¿Seguro que quieres salir?";
_f = "Are you sure you want to leave?";
_r = "Êtes-vous sûr de vouloir sortir?";
 break; }
case 123: {
_c = "No has guardat";
_i = "No ha guardado";
_f = "You have not saved";
_r = "Vous n'avez pas sauvé";
 break; }
case 124: {
_c = "Dades a omplir";
_i = "Datos a rellenar";
_f = "Data to enter";
_r = "----";
 break; }
case 126: {
_c = "Tipus de document";
_i = "Tipo de documento";
_f = "Type of document";
_r = "Type de document";
 break; }
case 127: {
_c = "No es pot obrir el document";
_i = "No se puede abrir el documento";
_f = "The document can not be opened";
_r = "Le document ne peut pas être ouvert";
 break; }
case 128: {
_c = "Pagat";
_i = "Pagado";
_f = "Paid";
_r = "Payé";
 break; }
case 129: {
// Every slot ends with a space, so text appended after the word stays separated from it.
_c = "Pagar ";
_i = "Pagar ";
_f = "Pay ";
_r = "Payer ";
 break; }
// Common.Chr(10) yields a line feed character, and ObjectToString turns it into a String for the
// concatenation. Each message therefore shows the warning on one line and the question on the
// next.
case 130: {
_c = "Atenció. Si surts i la transacció no està confirmada encara, no quedarà registrada "+BA.ObjectToString(Common.Chr((int) (10)));
_c = _c+"Vols sortir?";
_i = "Atención. Si sales y la transacción no esta confirmada aun, no quedará registrada"+BA.ObjectToString(Common.Chr((int) (10)));
_i = _i+"¿Quieres salir?";
_f = "Attention. If you go out and the transaction is not confirmed yet, it will not be registered "+BA.ObjectToString(Common.Chr((int) (10)));
_f = _f+"Want to exit?";
_r = "Attention. Si vous sortez et que la transaction n'est pas encore confirmée, elle ne sera pas enregistrée "+BA.ObjectToString(Common.Chr((int) (10)));
_r = _r+"Tu veux sortir?";
 break; }
case 131: {
_c = "Atenció. NO TANQUI la finestra fins que la APP us hagi confirmat el pagament ";
_i = "Atención. No cierre la ventana hasta que la APP le haya confirmado el pago ";
_f = "Attention. Do not close the window until the APP has confirmed the payment ";
_r = "Attention. Ne fermez pas la fenêtre tant que l'APP n'a pas confirmé le paiement ";
 break; }
case 132: {
_c = "Materials";
_i = "Materiales";
_f = "Materials";
_r = "Matériaux";
 break; }
case 133: {
_c = "S'ha generat un pagament. Vagi a l'apartat de pagaments si us plau";
_i = "Se ha generado un pago. Vaya al apartado de pagos por favor";
_f = "A payment has been generated. Please go to the payment section";
_r = "Un paiement a été généré. Veuillez vous rendre dans la section paiement";
 break; }
// Clears the presets assigned before the switch, so keys not listed above return an empty string
// in every language rather than the activation prompt.
default: {
_r = "";
_f = _r;
_i = _f;
_c = _i;
 break; }
}
;
// Language choice as in the other lookups. This is also the point where the presets from before
// the first switch can still reach the caller, through cases 8 and 9.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
return "";
}
/**
 * Returns texts for the orders and payments screens, for keys 1 to 30 except 14. Key 14, zero and
 * anything above 30 return an empty string. Example: _comandes(ba, 22) with _c_idioma 1 returns
 * "NO PAGADO".
 */
public static String  _comandes(BA _ba,int _text) throws Exception{
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
switch (_text) {
case 1: {
_c = "Comandes";
_i = "Pedidos";
_f = "Orders";
_r = "Ordres";
 break; }
case 2: {
_c = "Detall de la Comanda";
_i = "Detalle del Pedido";
_f = "Order Detail";
_r = "Détails de la commande";
 break; }
case 3: {
_c = "Nova Comanda";
_i = "Nuevo Pedido";
_f = "New order";
_r = "Nouvel ordre";
 break; }
case 4: {
_c = "Material disponible";
_i = "Material disponible";
_f = "Available material";
_r = "Matériel disponible";
 break; }
case 5: {
_c = "Fer una Comanda NOVA";
_i = "Hacer un Pedido NUEVO";
_f = "Place a NEW Order";
_r = "Passer une NOUVELLE commande";
 break; }
case 6: {
_c = "Talla:";
_i = "Talla:";
_f = "Size:";
_r = "Taille:";
 break; }
case 7: {
// Each slot ends with a colon. The French slots of cases 7 and 8 put a space before it, while case
// 9's French slot does not.
_c = "Preu soci:";
_f = "Member price:";
_i = "Precio socio:";
_r = "Tarif membre :";
 break; }
case 8: {
_c = "Preu no soci:";
_f = "Non-member price:";
_i = "Precio no socio:";
_r = "Tarif non-membre :";
 break; }
case 9: {
_c = "Disponibles:";
_f = "Available:";
_i = "Disponibles:";
_r = "Disponible:";
 break; }
case 10: {
// Cases 10 and 11 form a two-part confirmation: a notice that sending generates the payment, then
// the question asking whether to continue.
_c = "Al enviar la comanda es generarà el pagament";
_i = "Al enviar el pedido se generará el pago";
_f = "When you submit the order, payment will be generated";
_r = "Lorsque vous soumettez la commande, le paiement sera généré";
 break; }
case 11: {
_c = "Continuem?";
_i = "¿Continuamos?";
_f = "Shall we continue?";
_r = "Pouvons-nous continuer?";
 break; }
case 12: {
_c = "Comanda Generada";
_i = "Pedido Generado";
_f = "Generated Order";
_r = "Commande générée";
 break; }
case 13: {
_c = "Comanda";
_i = "Pedido";
_r = "Commande";
_f = "Order";
 break; }
case 15: {
_c = "Pagament Comanda";
_i = "Pago Pedido";
_f = "Payment Order";
_r = "Ordre de paiement";
 break; }
case 16: {
_c = "Aquesta comanda esta anulada";
_i = "Este pedido esta anulado";
_f = "This order is cancelled";
_r = "Cette commande est annulée";
 break; }
case 17: {
_c = "Vol anular aquesta comanda? (S'anularà també el pagament)";
_i = "¿Quiere anular este pedido? (Se anulará también el pago)";
_f = "Do you want to cancel this order? (The payment will also be cancelled)";
_r = "Voulez-vous annuler cette commande? (Le paiement sera également annulé)";
 break; }
case 18: {
_c = "Anular comanda";
_i = "Anular pedido";
_f = "Cancel order";
_r = "Annuler la commande";
 break; }
case 19: {
_c = "Aquesta comanda ja esta PAGADA. No la pot cancelar";
_i = "Este pedido ya está PAGADO. No puede cancelarlo";
_f = "This order is already PAID. You can't cancel it";
_r = "Cette commande est déjà PAYÉE. Vous ne pouvez pas l'annuler";
 break; }
case 20: {
_c = "Aquesta comanda ja esta entregada";
_i = "Este pedido ya está entregado";
_f = "This order has already been delivered";
_r = "Cette commande a déjà été livrée";
 break; }
case 21: {
_c = "Falta pagament";
_i = "Falta pago";
_f = "Payment missing";
_r = "Paiement manquant";
 break; }
case 22: {
_c = "NO PAGAT";
_i = "NO PAGADO";
_f = "NOT PAYED";
_r = "PAS PAYÉ";
 break; }
case 23: {
_c = "Pagat";
_i = "Pagado";
_f = "Paid";
_r = "Payé";
 break; }
// The Spanish slot copies the Catalan word because both are spelled the same.
case 24: {
_c = "Anulada";
_r = "Annulé";
_f = "Canceled";
_i = _c;
 break; }
case 25: {
_f = "Delivered";
_c = "Entregada";
_i = "Entregada";
_r = "Livré";
 break; }
case 26: {
_c = "Pendent Entrega";
_i = "Pendiente entrega";
_f = "Pending delivery";
_r = "Livraison en cours";
 break; }
case 27: {
_c = "NO DISPONIBLE";
_i = "NO DISPONIBLE";
_f = "NOT AVAILABLE";
_r = "NON DISPONIBLE";
 break; }
case 28: {
_c = "No hi ha pagaments pendents";
_i = "No hay pagos pendientes";
_f = "There are no pending payments";
_r = "Il n'y a aucun paiement en attente";
 break; }
case 29: {
_c = "No hi ha pagaments realitzats";
_i = "No hay pagos realizados";
_f = "No payments have been made";
_r = "Aucun paiement n'a été effectué";
 break; }
case 30: {
_c = "No hi ha comandes";
_i = "No hay pedidos";
_f = "There are no orders";
_r = "Il n'y a pas de commandes";
 break; }
}
;
// Language choice as in the other lookups. An unknown key and an unknown language both end in an
// empty string.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
return "";
}
 // The presentation texts exist only in Catalan and are returned for every language
public static String  _quisom(BA _ba,int _text) throws Exception{
// Keys are 0 to 7, 10 to 15 and 20. Each case writes its text into _c and copies it into the other
// three slots, so only an unlisted key or an _c_idioma outside 1 to 4 gives an empty result.
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
switch (_text) {
case 0: {
_c = "Qui som?";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 1: {
_c = "L’AFA de l’escola Riuclar és una associació sense ànim de lucre formada per tots aquells pares i mares que voluntàriament hem decidit formar-ne part.";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 2: {
_c = "Com ja sabeu, la Junta està formada per una presidenta, una vice-presidenta, una secretària, una tresorera i vocals. La duració dels càrrecs serà de dos anys i podran ser reelegits.";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 3: {
_c = "Per què ens hem embrancat amb aquesta aventura? Per què pensem que l’AFA és una eina necessària en el sí de qualsevol escola i que l’educació és cosa de tots: professorat, direcció i famílies, i és important que tots naveguem cap a la mateixa direcció.";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 4: {
_c = "No tenim cap altra intenció que la d’implicar-nos en l’escola, fer-la créixer encara més, col·laborar amb les activitats educatives del centre i en definitiva, millorar el dia a dia dels nostres fills i filles. Però per fer-ho ens cal una AFA oberta i més participativa, per això hem creat diverses comissions i grups de treball als que us podeu sumar en qualsevol moment. Teniu més informació sobre aquests grups de treball, troba el teu lloc. ";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 5: {
_c = "Us animem a incorporar-vos a l’engranatge de l’AFA, perquè com més siguem, més feina farem! ";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 6: {
_c = "Ens trobaràs a la secretaria de l’AFA, l’horari és:";
_i = _c;
_f = _c;
_r = _c;
 break; }
// Two line feeds in a row leave a blank line between the weekday hours and the monthly opening.
case 7: {
_c = "de dilluns a dijous de 16.30h a 18.30h"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+"el primer divendres de cada mes de 16:30h a 18:30h.";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 10: {
_c = "L’AFA en persones";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 11: {
_c = "Et presentem els membres de la Junta:";
_i = _c;
_f = _c;
_r = _c;
 break; }
// Entries are joined with line feeds. The final double line feed leaves a blank line before the
// heading that introduces case 13's list.
case 12: {
_c = "Presidenta: Laia Roure"+BA.ObjectToString(Common.Chr((int) (10)))+"Vicepresidenta: Núria Pujades"+BA.ObjectToString(Common.Chr((int) (10)))+"Secretària: Berta Vilaró"+BA.ObjectToString(Common.Chr((int) (10)))+"Tresorera: Judit Montcada"+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+"Vocals:";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 13: {
_c = "Carla Solà"+BA.ObjectToString(Common.Chr((int) (10)))+"Irene Batlle"+BA.ObjectToString(Common.Chr((int) (10)))+"Gemma Farré"+BA.ObjectToString(Common.Chr((int) (10)))+"Lídia Serrat"+BA.ObjectToString(Common.Chr((int) (10)))+"Paula Cabré"+BA.ObjectToString(Common.Chr((int) (10)))+"Aina Tort"+BA.ObjectToString(Common.Chr((int) (10)))+"Pau Rovira";
// The copies run in a different order than in the other cases, which has no effect because all
// three come from the same _c.
_r = _c;
_i = _c;
_f = _c;
 break; }
case 14: {
_c = "A més dels membres de la Junta, hi ha altres pares i mares implicats en les diferents comissions i grups de treball. Són aquests:";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 15: {
// A long list of names separated by single line feeds, with no trailing line feed after the last
// entry.
_c = "Queralt Bosch"+BA.ObjectToString(Common.Chr((int) (10)))+"Ona Casals"+BA.ObjectToString(Common.Chr((int) (10)))+"Mireia Soler"+BA.ObjectToString(Common.Chr((int) (10)))+"Txell Vives"+BA.ObjectToString(Common.Chr((int) (10)))+"Jordi Roca"+BA.ObjectToString(Common.Chr((int) (10)))+"Noemí Pons"+BA.ObjectToString(Common.Chr((int) (10)))+"Alba Comas"+BA.ObjectToString(Common.Chr((int) (10)))+"Eva Sabaté"+BA.ObjectToString(Common.Chr((int) (10)))+"Ariadna Ferrer"+BA.ObjectToString(Common.Chr((int) (10)))+"Roser Mas"+BA.ObjectToString(Common.Chr((int) (10)))+"Helena Codina"+BA.ObjectToString(Common.Chr((int) (10)))+"Neus Planas"+BA.ObjectToString(Common.Chr((int) (10)))+"Júlia Oliver"+BA.ObjectToString(Common.Chr((int) (10)))+"Sara Grau"+BA.ObjectToString(Common.Chr((int) (10)))+"Oriol Bonet"+BA.ObjectToString(Common.Chr((int) (10)))+"Carme Riera"+BA.ObjectToString(Common.Chr((int) (10)))+"Lourdes Sala"+BA.ObjectToString(Common.Chr((int) (10)))+"Mariona Esteve"+BA.ObjectToString(Common.Chr((int) (10)))+"Nerea Valls"+BA.ObjectToString(Common.Chr((int) (10)))+"Anaïs Rius"+BA.ObjectToString(Common.Chr((int) (10)))+"Blanca Cortés"+BA.ObjectToString(Common.Chr((int) (10)))+"Xavier Pla"+BA.ObjectToString(Common.Chr((int) (10)))+"Olívia Torné"+BA.ObjectToString(Common.Chr((int) (10)))+"Dolors Massó";
_i = _c;
_f = _c;
_r = _c;
 break; }
case 20: {
_c = "AFA Riuclar";
_i = _c;
_f = _c;
_r = _c;
 break; }
}
;
// Selection by _c_idioma still runs, but for a listed key it returns the same string whichever of
// 1 to 4 is set.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
return "";
}
/**
 * Returns the legal texts: 1 is the data-protection notice and 10 to 14 are the licence paragraphs
 * in reading order. Key 20 also has a case. Every other number returns an empty string.
 */
public static String  _termeslegals(BA _ba,int _text) throws Exception{
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
switch (_text) {
case 1: {
// Each + joins string literals, so Java combines them into one constant string. The split only
// breaks up the source line and does not change the text shown.
_c = "En compliment de la normativa vigent sobre Protecció de dades, us informem que les vostres dades personals recollides per mitjà d’aquest formulari quedaran incorporades als fitxers de l’AFA del "+"Riuclar per dur a terme una gestió correcta de les activitats. Tanmateix, us "+"informem que podeu exercir els drets d’accés, rectificació, cancel·lació i oposició a través de l’adreça "+"electrònica  contacte@escola.example";
_i = "En cumplimiento de la normativa vigente sobre Protección de Datos, le informamos que sus datos personales recogidos mediante este formulario quedarán incorporados a los ficheros de la AFA del "+"Riuclar para llevar a cabo una gestión correcta de las actividades. "+"Asimismo, le informamos que puede ejercer los derechos de acceso, rectificación, cancelación y oposición a través de la dirección "+"electrónica contacte@escola.example";
_f = "In compliance with current regulations on Data protection, we inform you that your personal data collected through this form will be incorporated into the files of the AFA of the "+"Riuclar to carry out the correct management of the activities. "+"However, we inform you that you can exercise the rights of access, rectification, cancellation and opposition through the address "+"electronic contacte@escola.example";
_r = "Conformément à la réglementation en vigueur sur la protection des données, nous vous informons que vos données personnelles collectées via ce formulaire seront intégrées aux fichiers de l’AFA du "+"Riuclar pour mener à bien la gestion correcte des activités. "+"Cependant, nous vous informons que vous pouvez exercer les droits d'accès, de rectification, annulation et opposition via l'adresse "+"electronique contacte@escola.example";
 break; }
case 10: {
_c = "El software AFA RIUCLAR es pot usar lliurement. No obstant, no es pot vendre amb finalitats de lucre";
_i = "El software AFA RIUCLAR se puede usar libremente. Sin embargo, no puede venderlo con fines de lucro.";
_f = "The AFA RIUCLAR software can be used freely. However, you can not sell it for profit.";
_r = "Le logiciel AFA RIUCLAR peut être utilisé librement. Cependant, vous ne pouvez pas le vendre à but lucratif.";
 break; }
case 11: {
_c = "Aquest software es subministra gratuitament i tal qual, sense garantia de cap tipus, ja sigui expressa o implícita, incluint sense limitacions les garanties de estar lliure de defectes, comerciabilitat, aplicació per a algun proposit particular o no.";
_i = "Este software se suministra gratuitamente y tal cual, sin garantía de ningún tipo, ya sea expresa o implícita, incluyendo sin limitación las garantías de estar libre de defectos, comerciabilidad, aplicación para un propósito en particular o no.";
_f = "This software is provided free of charge and as is, without warranty of any kind, either express or implied, including without limitation the warranties of being free from defects, merchantability, application for a particular purpose or not.";
_r = "Ce logiciel est fourni gratuitement et tel quel, sans garantie d'aucune sorte, expresse ou implicite, y compris, sans limitation, les garanties de l'absence de défauts, de la qualité marchande, de l'application à un usage particulier ou non.";
 break; }
case 12: {
_c = "En cap cas. els autors, els titulars de drets d'autor o qualsevol atre part que pugui redistribuir el software serà responsable per danys, incluint qualsevol dany general, especial , incidental o consecuencia del us o impossibilitat d'usar el software, inclus si els autors o titulars dels drets d'autor o l'altre part han estat advertits de la possibilitat de danys.";
_i = "En ningun caso los autores, los titulares de derechos de autor o cualquier otra parte que pueda redistribuir el software sera responsable por daños, incluyendo cualquier daño general, especial, incidental o consecuente derivado del uso o imposibilidad de usar el software , incluso si los autores, los titulares del derecho de autor o la otra parte ha sido advertido de la posibilidad de daños.";
_f = "In no case will authors, copyright holders or any other party that may redistribute the software be liable for damages, including any general, special, incidental or consequential damages arising from the use or inability to use the software, even if the authors , the holders of the copyright or the other party has been warned of the possibility of damages.";
_r = "En aucun cas, les auteurs, les détenteurs des droits d'auteur ou toute autre partie susceptible de redistribuer le logiciel ne pourront être tenus pour responsables des dommages, y compris des dommages généraux, spéciaux, accessoires ou indirects résultant de l'utilisation ou de l'impossibilité d'utiliser le logiciel, même si les auteurs , les titulaires du droit d’auteur ou l’autre partie ont été avertis de la possibilité de dommages et intérêts.";
 break; }
case 13: {
_c = "La no acceptació de qualsevol dels termes anteriors suposa perdre la llicència d'us";
_i = "La no aceptación de cualquiera de los términos anteriores anulará la licencia de uso.";
_f = "The non-acceptance of any of the above terms will void the user license.";
_r = "La non-acceptation de l'un des termes ci-dessus annulera la licence d'utilisation.";
 break; }
case 14: {
_c = "En descarregar i instalar el software, accepta estar subjecte a aquests termes de llicència";
_i = "Al descargar e instalar el software, acepta estar sujeto a estos términos de licencia.";
_f = "By downloading and installing the software, you agree to be bound by these license terms.";
_r = "En téléchargeant et en installant le logiciel, vous acceptez d'être lié par les présentes conditions de licence.";
 break; }
case 20: {
_c = "jhjkh rk ghkjer hjgk gjk";
_i = "skhjgjhglhg eueku  ukhgeukh uel";
_f = " sgdk ghkgh wkjlhfg jkw w";
_r = " hgsklghwrkjfhjkwfh";
 break; }
}
;
// Language choice as in the other lookups.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
return "";
}
/**
 * Returns month names for 1 (January) to 12 (December). Zero and 13 are not mapped and return an
 * empty string, so a zero-based month index has to be raised by 1 before the call. Example:
 * _mesos(ba, 3) with _c_idioma 2 returns "Març", and with 3 returns "March".
 */
public static String  _mesos(BA _ba,int _text) throws Exception{
String _r = "";
_r = "";
String _c = "";
String _i = "";
String _f = "";
switch (_text) {
case 1: {
_c = "Gener";
_f = "January";
_i = "Enero";
_r = "Janvier";
 break; }
case 2: {
_c = "Febrer";
_f = "February";
_i = "Febrero";
_r = "Février";
 break; }
case 3: {
_c = "Març";
_f = "March";
_i = "Marzo";
_r = "Mars";
 break; }
// The Spanish slot copies the Catalan word, which is spelled the same. Case 10 does the same.
case 4: {
_c = "Abril";
_f = "April";
_r = "Avril";
_i = _c;
 break; }
case 5: {
_c = "Maig";
_f = "May";
_i = "Mayo";
_r = "Mai";
 break; }
case 6: {
_c = "Juny";
_f = "June";
_i = "Junio";
_r = "Juin";
 break; }
case 7: {
_c = "Juliol";
_i = "Julio";
_f = "July";
_r = "Juillet";
 break; }
case 8: {
_c = "Agost";
_i = "Agosto";
_f = "August";
_r = "Août";
 break; }
case 9: {
_c = "Setembre";
_i = "Septiembre";
_f = "September";
_r = "Septembre";
 break; }
case 10: {
_c = "Octubre";
_f = "October";
_r = "Octobre";
_i = _c;
 break; }
case 11: {
_c = "Novembre";
_f = "November";
_r = "Novembre";
_i = "Noviembre";
 break; }
case 12: {
_c = "Desembre";
_i = "Diciembre";
_f = "December";
_r = "Décembre";
 break; }
}
;
// Language choice as in the other lookups.
switch (BA.switchObjectToInt(mostCurrent._starter._c_idioma ,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
if (true) return _i;
 break; }
case 1: {
if (true) return _c;
 break; }
case 2: {
if (true) return _f;
 break; }
case 3: {
if (true) return _r;
 break; }
}
;
return "";
}
/**
 * There are no module-level globals to set up, so this only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}

// Stand-in for the B4A runtime's JSONParser and JSONGenerator (not the real library): hands the work to org.json.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	/**
	 * The next value, a JSON array, as a List whose items are java.util.Map (objects), java.util.List (arrays),
	 * String, Integer/Long/Double, Boolean; a JSON null becomes the text "null".
	 */
	public List NextArray() throws JSONException {
		return AbsObjectWrapper.ConvertToWrapper(new List(), toJava((JSONArray) tokener.nextValue()));
	}

	private static Object toJava(Object v) throws JSONException {
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			java.util.List<Object> l = new ArrayList<Object>(a.length());
			for (int i = 0; i < a.length(); i++)
				l.add(toJava(a.get(i)));
			return l;
		}
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, toJava(o.get(k)));
			}
			return m;
		}
		if (v == JSONObject.NULL)
			return "null";
		return v;
	}

	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) throws JSONException {
			json = (JSONObject) toJson(map.getObject());
		}

		public String ToString() {
			return json.toString();
		}

		private static Object toJson(Object v) throws JSONException {
			if (v instanceof AbsObjectWrapper)
				v = ((AbsObjectWrapper<?>) v).getObject();
			if (v instanceof java.util.Map) {
				JSONObject o = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) v).entrySet())
					o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return o;
			}
			if (v instanceof java.util.List) {
				JSONArray a = new JSONArray();
				for (Object item : (java.util.List<?>) v)
					a.put(toJson(item));
				return a;
			}
			return JSONObject.wrap(v);
		}
	}
}

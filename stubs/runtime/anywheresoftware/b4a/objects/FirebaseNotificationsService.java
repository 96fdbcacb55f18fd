// Stand-in for the B4A FirebaseNotifications library (not the real library, and not Firebase): push isn't rebuilt. Topic
// subscriptions are recorded in a set; a message the device delivers (a broadcast whose extras carry the data) is handed
// to <event>_messagearrived.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService {

	public static class FirebaseMessageWrapper {
		private static final Set<String> topics = new LinkedHashSet<String>();
		private BA ba;
		private String eventName;

		/** The topics subscribed to in this process (live set). */
		public static Set<String> getTopics() {
			return topics;
		}

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void SubscribeToTopic(String topic) {
			topics.add(topic);
		}

		public void UnsubscribeFromTopic(String topic) {
			topics.remove(topic);
		}

		/** Raises <event>_messagearrived when the intent carries message data; returns whether it did. */
		public boolean HandleIntent(Intent intent) {
			Bundle extras = intent == null ? null : intent.getExtras();
			if (extras == null)
				return false;
			Bundle data = extras.getBundle("data");
			if (data == null) {
				data = new Bundle();
				for (String key : extras.keySet()) {
					if (!internal(key) && extras.get(key) instanceof String)
						data.putString(key, extras.getString(key));
				}
			}
			if (data.isEmpty())
				return false;
			RemoteMessageWrapper msg = new RemoteMessageWrapper();
			msg.setObject(data);
			ba.raiseEvent(null, eventName + "_messagearrived", msg);
			return true;
		}

		private static boolean internal(String key) {
			return key.startsWith("b4a_") || key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
					|| key.equals("collapse_key");
		}
	}

	/** A delivered message; holds its data bundle. */
	public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
		@SuppressWarnings("deprecation")
		public Map GetData() {
			Map m = new Map();
			m.Initialize();
			for (String key : getObject().keySet())
				m.Put(key, getObject().get(key));
			return m;
		}
	}
}

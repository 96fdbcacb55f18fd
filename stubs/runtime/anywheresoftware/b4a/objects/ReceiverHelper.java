// Stand-in for the B4A runtime's ReceiverHelper (not the real library): holds the BroadcastReceiver of a receiver module.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
	private final BroadcastReceiver receiver;

	public ReceiverHelper(BroadcastReceiver receiver) {
		this.receiver = receiver;
	}
}

// Stand-in for the B4A runtime's collections Map (not the real library): a wrapper over a java.util.LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {

	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	/** The value of the key, or null when the map has no such key. */
	public Object Get(Object key) {
		return getObject().get(key);
	}

	public int getSize() {
		return getObject().size();
	}

	public void Clear() {
		getObject().clear();
	}

	private Object at(Iterator<Object> it, int index) {
		if (index < 0 || index >= getSize())
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + getSize());
		for (int i = 0; i < index; i++)
			it.next();
		return it.next();
	}
}

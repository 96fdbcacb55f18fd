// Stand-in for the B4A runtime's collections List (not the real library): a wrapper over a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {

	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** A new list holding the items of the given one. */
	public void Initialize2(List items) {
		setObject(new ArrayList<Object>(items.getObject()));
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List items) {
		getObject().addAll(items.getObject());
	}

	/** The item at index; out of range throws IndexOutOfBoundsException. */
	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public void Clear() {
		getObject().clear();
	}

	/** Sorts items that compare with each other (all texts or all numbers). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void Sort(boolean ascending) {
		java.util.Comparator c = java.util.Comparator.naturalOrder();
		getObject().sort(ascending ? c : c.reversed());
	}
}

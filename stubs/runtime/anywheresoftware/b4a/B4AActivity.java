// Stand-in for the B4A runtime's B4AActivity interface (not the real library).
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}

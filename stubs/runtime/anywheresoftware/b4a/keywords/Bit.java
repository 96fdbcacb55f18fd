// Stand-in for the B4A runtime's Bit keywords (not the real library): bitwise operations on ints.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Or(int a, int b) {
		return a | b;
	}
}

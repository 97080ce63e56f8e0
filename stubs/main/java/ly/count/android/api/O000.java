// Stand-in for a library's holder of a key that it hides from readers; no served package has
// it. The key here is a placeholder, not the library's.
package ly.count.android.api;

public class O000 {

	public static String O0() {
		return "placeholder-key";
	}
}

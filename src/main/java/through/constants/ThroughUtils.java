/*
 * String checks that accept null: null counts as empty, and two nulls compare as equal.
 */
package through.constants;

public class ThroughUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

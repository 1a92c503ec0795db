/*
 * Holds a null-fallback helper: getOrDefault returns the object unless it is null, then the
 * default.
 */
package zalrelio.com.business.utils;

public final class ObjectUtils {

    private ObjectUtils() {
        // utility classes cannot be instantiated
    }

    public static <T> T getOrDefault(T object, T defaultObject) {
        return object != null ? object : defaultObject;
    }
}

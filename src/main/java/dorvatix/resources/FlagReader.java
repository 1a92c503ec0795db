/*
 * Reads a boolean flag by key, with an int passed as the default.
 */
package dorvatix.resources;

public interface FlagReader {
    boolean readFlag(String key, int defaultValue);
}

/*
 * Declares string and boolean reads, keyed writes of any Object, and a remove that takes no
 * arguments.
 */
package dorvatix.storage;

public interface PreferenceStore {
  String getString(String key);

  void put(String key, Object value);

  boolean getBoolean(String key);

  void remove();
}

/*
 * String-keyed store contract: read a String, write any Object, test a key, plus a remove that
 * takes no key.
 */
package dorvatix.storage;

public interface KeyValueStore {
  String getValue(String key);

  void putValue(String key, Object value);

  boolean contains(String key);

  void remove();
}

/*
 * Contract for string-keyed storage, implemented over SharedPreferences by SharedPreferenceStore.
 */
package dorvatix.storage

interface KeyValueStore {
    fun putValue(key: String, value: Any)

    fun getValue(key: String): String

    fun contains(key: String): Boolean

    fun remove()
}

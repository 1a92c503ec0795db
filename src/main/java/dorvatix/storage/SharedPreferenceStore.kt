/*
 * Backs KeyValueStore with Android SharedPreferences: writes pick a typed setter from the value's
 * runtime type, reads return strings, and removal clears one fixed key.
 */
package dorvatix.storage

import android.content.SharedPreferences

private const val REMOTE_START_KEY_VALUE = "emobility_remote_start_info"

class SharedPreferenceStore(private val preferences: SharedPreferences) : KeyValueStore {
    override fun putValue(key: String, value: Any) {
        with(preferences.edit()) {
            // Values of other types, such as Double, match no branch, so nothing is stored, though
            // apply still runs.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Set<*> -> putStringSet(key, value as? MutableSet<String>)
            }

            apply()
        }
    }

    // Reads the stored boolean flag for the key, false when absent.
    override fun contains(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun getValue(key: String): String {
        // A missing key returns the empty-string default; a key holding a non-string value makes
        // getString throw ClassCastException.
        return preferences.getString(key, "")
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
    }

    override fun remove() {
        // Clears only REMOTE_START_KEY_VALUE, whatever keys were written.
        preferences.edit()
            .remove(REMOTE_START_KEY_VALUE)
            .apply()
    }
}

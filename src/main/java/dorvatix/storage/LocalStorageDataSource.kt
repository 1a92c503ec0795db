/*
 * Implements PreferenceStore on SharedPreferences. Writes choose a typed setter by the value's
 * runtime type, reads return fixed defaults for absent keys, and removal clears one fixed key.
 */
package dorvatix.storage

import android.content.SharedPreferences

class LocalStorageDataSource(
      val sharedPreferences: SharedPreferences
) : PreferenceStore {
      @Suppress("UNCHECKED_CAST")
      override fun put(key: String, value: Any) {
            with(sharedPreferences.edit()) {
                  // A value of any other type, such as Double, matches no branch, so nothing is
                  // stored for it.
                  when (value) {
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Float -> putFloat(key, value)
                        is Boolean -> putBoolean(key, value)
                        is String -> putString(key, value)
                        is Set<*> -> putStringSet(key, value as? MutableSet<String>)
                  }
                  // apply writes to memory at once and to disk asynchronously, without reporting
                  // failure.
                  apply()
            }
      }

      // Reads the stored boolean flag, false when absent
      override fun getBoolean(key: String): Boolean {
            return sharedPreferences.getBoolean(key, false)
      }

      override fun getString(key: String): String {
            // An absent key returns the empty default rather than null.
            return sharedPreferences.getString(key, "")!!
      }

      override fun remove() {
            // No key is taken, so only this one entry is cleared and every other stored key stays.
            sharedPreferences.edit().remove("emobility_remote_start_info").apply()
      }
}

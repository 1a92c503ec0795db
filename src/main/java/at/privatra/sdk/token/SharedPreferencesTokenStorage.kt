/*
 * Implements BCTokenStorage as string key-value pairs in one private SharedPreferences file, with
 * every write finished by apply, so changes show in memory at once while the disk write runs in
 * the background.
 */
package at.privatra.sdk.token

import android.content.Context
import android.content.SharedPreferences

internal class SharedPreferencesTokenStorage(context: Context) : BCTokenStorage {
    /**
     * Opened with Context.MODE_PRIVATE, so only this app can read the stored tokens.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "at.privatra.sdk.token.BCTokenSharedPreferences", Context.MODE_PRIVATE)

    override fun getString(key: String, defaultValue: String?): String? {
        return this.preferences.getString(key, defaultValue)
    }

    /**
     * A null value removes the key, since SharedPreferences treats a null string put as a removal.
     */
    override fun putString(key: String, value: String?) {
        val editor = this.preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun remove(key: String) {
        this.preferences.edit().remove(key).apply()
    }

    override fun containsKey(key: String): Boolean {
        return this.preferences.contains(key)
    }

    override fun clear() {
        this.preferences.edit().clear().apply()
    }

    override fun getKeys(): List<String> {
        return this.preferences.all.keys.toList()
    }

    /**
     * All pairs share one editor and one apply, so they are saved together; a later duplicate key
     * overwrites an earlier one.
     */
    override fun putStrings(keyValuePairs: List<Pair<String, String?>>) {
        val editor = this.preferences.edit()
        for (pair in keyValuePairs) {
            editor.putString(pair.first, pair.second)
        }
        editor.apply()
    }
}

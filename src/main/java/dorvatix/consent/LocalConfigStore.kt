/*
 * Holds a shared-preference store, exposed as a generic key-value store, and a Gson instance
 * created lazily on first access.
 */
package dorvatix.consent

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dorvatix.storage.KeyValueStore
import dorvatix.storage.SharedPreferenceStore

class LocalConfigStore(
    localStorage: SharedPreferenceStore,
) {
    val localStorage: KeyValueStore = localStorage
    val gson: Gson by lazy {
        GsonBuilder()
            .create()
    }
}

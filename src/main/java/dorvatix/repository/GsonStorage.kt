/*
 * Pairs a preference store with a Gson that is built by GsonProvider only on first access.
 */
package dorvatix.repository

import com.google.gson.Gson
import dorvatix.storage.LocalStorageDataSource
import dorvatix.storage.PreferenceStore

class GsonStorage(
    localStorage: LocalStorageDataSource
) {

    val storage: PreferenceStore = localStorage

    val gson: Gson by lazy(GsonProvider)
}

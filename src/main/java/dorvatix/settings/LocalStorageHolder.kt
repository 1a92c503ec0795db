/*
 * Holds the given LocalStorageDataSource and exposes it only through the PreferenceStore type.
 */
package dorvatix.settings

import dorvatix.storage.LocalStorageDataSource
import dorvatix.storage.PreferenceStore

class LocalStorageHolder(
    localStorage: LocalStorageDataSource
) {

    val localStorage: PreferenceStore = localStorage
}

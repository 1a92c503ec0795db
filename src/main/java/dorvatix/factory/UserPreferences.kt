/*
 * Exposes a shared-preference store as a generic key-value store.
 */
package dorvatix.factory

import dorvatix.storage.KeyValueStore
import dorvatix.storage.SharedPreferenceStore

internal class UserPreferences(localStorage: SharedPreferenceStore) {
    val localStorage: KeyValueStore = localStorage
}

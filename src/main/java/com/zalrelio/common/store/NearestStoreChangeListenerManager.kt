/*
 * Declares how callbacks for nearest-store changes are registered and unregistered.
 */
package com.zalrelio.common.store

interface NearestStoreChangeListenerManager {

  fun addListener(listener: StoreLocationChangeCallback)

  fun removeListener(listener: StoreLocationChangeCallback)
}

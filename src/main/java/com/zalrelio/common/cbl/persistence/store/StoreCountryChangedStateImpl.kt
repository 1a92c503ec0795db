package com.zalrelio.common.cbl.persistence.store

/**
 * Whether the last change of the home store moved it to another country (recorded by HomeStoreChangeManager on
 * every change, read by the main screen).
 */
object StoreCountryChangedStateImpl {
    @Volatile
    private var changed = false

    val storeCountryChanged: Boolean
        get() = changed

    @JvmStatic
    fun setStoreCountryChanged(storeCountryChanged: Boolean) {
        changed = storeCountryChanged
    }
}

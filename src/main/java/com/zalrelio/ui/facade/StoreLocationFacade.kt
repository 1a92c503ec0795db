package com.zalrelio.ui.facade

interface StoreLocationFacade {

    /**
     * Returns null when no nearest store is known.
     */
    fun getNearestStoreId(): String?

    fun getNearestStoreZipCode(): String?

    fun startRequestSingleLocation()

    fun addListener(listener: LocationChangeCallback)

    fun removeListener(listener: LocationChangeCallback)

    /**
     * Marks a listener of location changes; the app's location facade defines what it is told.
     */
    interface LocationChangeCallback
}

package com.zalrelio.ui.facade

interface StoreLocationFacade {

    /**
     * Returns null when no nearest store is known.
     */
    fun getNearestStoreId(): String?

    fun getNearestStoreZipCode(): String?
}

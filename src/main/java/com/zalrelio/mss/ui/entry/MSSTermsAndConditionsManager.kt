package com.zalrelio.mss.ui.entry

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.data.MSSPersistenceManager

class MSSTermsAndConditionsManager(private val mssPersistenceManager: MSSPersistenceManager) {

    // current terms and conditions version from the store data
    private val termsAndConditionsVersion: String
        get() = StoreDataCacheProxy.mobileSelfScanningVersion ?: ""

    // current terms and conditions url from store data
    val termsAndConditionsUrl: String
        get() = StoreDataCacheProxy.mobileSelfScanningTermsAndConditionsUrl ?: ""

    // save new accepted version
    fun saveTermsAndConditionsVersion() {
        // Stores the version the store data holds at this moment. The version is re-read on every
        // access, not cached here.
        mssPersistenceManager.saveAcceptedTermsAndConditionsVersion(termsAndConditionsVersion)
    }

    // checks if new version is available
    fun shouldShowMSSTermsAndConditions(): Boolean {
        // Any difference counts, not only a newer version. A missing store version is compared as
        // an empty string.
        return termsAndConditionsVersion != mssPersistenceManager.acceptedTermsAndConditionsVersion
    }
}

package com.zalrelio.zalrelio.kscan

import com.zalrelio.kscan.KScanTermsAndConditionsWebViewNavigation

class KScanModule {

    /**
     * Returns a new helper on every call, so callers depend only on the navigation interface.
     */
    fun provideKScanNavigationHelper(): KScanTermsAndConditionsWebViewNavigation =
        KScanNavigationHelper()
}

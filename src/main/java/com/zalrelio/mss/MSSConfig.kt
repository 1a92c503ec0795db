package com.zalrelio.mss

import org.androidannotations.annotations.EBean

/**
 * Settings of the self-scanning scanner: the barcode library's customer id and licence key. No
 * licence is configured in this build, so both are null and the scanner starts unlicensed.
 */
@EBean(scope = EBean.Scope.Singleton)
open class MSSConfig {
    open fun getCortexSDKCustomerId(): String? = null

    open fun getCortexSDKLicenseKey(): String? = null
}

/*
 * Declares a map-backed config holding one nullable terms-and-conditions link, stored under
 * "termsConditions".
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport

interface IKScanConfig : MapSupport {
    companion object {
        const val TERMS_CONDITIONS = "termsConditions"
    }

    var termsConditions: URLDataWrapper?
}

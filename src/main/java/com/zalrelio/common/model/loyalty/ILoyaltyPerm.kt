/*
 * Declares a MapSupport type with nullable version and url strings, each named by a matching
 * constant.
 */
package com.zalrelio.common.model.loyalty

import com.schwarz.crystalapi.MapSupport

interface ILoyaltyPerm: MapSupport {

    var version: String?
    var url: String?
    companion object {
        const val VERSION = "version"
        const val URL = "url"
    }


}

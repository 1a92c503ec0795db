/*
 * Declares a map-backed product container of nullable product ids, start and end dates and a
 * headline disclaimer, each keyed by a companion constant.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.MapSupport

interface IXtraProductContainer : MapSupport {

    var productIds : List<String>?

    var startDate : String?

    var endDate : String?

    var headlineDisclaimer : String?

    companion object {
        const val PRODUCT_IDS= "productIds"

        const val START_DATE= "startDate"

        const val END_DATE= "endDate"

        const val HEADLINE_DISCLAIMER= "headlineDisclaimer"

    }

}

/*
 * Declares three nullable disclaimer texts as a map-backed contract, with a companion constant
 * naming the backing-map key for each text.
 */
package com.zalrelio.xtra.data.local.db

import com.schwarz.crystalapi.MapSupport

interface IXtraBenefitDisclaimer : MapSupport {

    var xtraCouponsDisclaimer : String?

    var xtraProductsDisclaimer : String?

    var xtraМоrеBenefitsDisclaimer : String?

    companion object {
        const val XTRA_COUPONS_DISCLAIMER= "xtraCouponsDisclaimer"

        const val XTRA_PRODUCTS_DISCLAIMER= "xtraProductsDisclaimer"

        const val XTRAМОRЕBENEFITS_DISCLAIMER= "xtra\u041c\u043er\u0435BenefitsDisclaimer"

    }

}

/*
 * Declares a nullable coupons disclaimer text property and keeps a constant that matches its
 * property name.
 */
package com.zalrelio.crm.model.info

import com.schwarz.crystalapi.MapSupport

interface ILoyaltyCouponsDisclaimer : MapSupport {

    var couponsDisclaimer: String?

    companion object {

        const val COUPONS_DISCLAIMER = "couponsDisclaimer"
    }
}

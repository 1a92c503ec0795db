/*
 * Holds a seller's profile texts for the product page and derives a visibility flag for each
 * optional text.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.view.View

data class PdpSellerDetails(
    val name: String?,
    val sellerSince: SellerTime?,
    val dataProtection: String?,
    val imprint: String?,
    val returnConditions: String?,
    val termsConditions: String?
) {
    /**
     * Each flag is computed once at construction: View.GONE for null, empty or whitespace-only
     * text, otherwise View.VISIBLE, so an imprint of " " hides its row.
     */
    val dataProtectionVisibility = if (dataProtection.isNullOrBlank()) View.GONE else View.VISIBLE
    val imprintVisibility = if (imprint.isNullOrBlank()) View.GONE else View.VISIBLE
    val returnConditionsVisibility =
        if (returnConditions.isNullOrBlank()) View.GONE else View.VISIBLE
    val termsConditionsVisibility =
        if (termsConditions.isNullOrBlank()) View.GONE else View.VISIBLE
}

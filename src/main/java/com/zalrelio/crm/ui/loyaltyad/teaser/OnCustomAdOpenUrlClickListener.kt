/*
 * Single-method callback; onClick passes a non-null url together with an adId that may be null.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

interface OnCustomAdOpenUrlClickListener {
    fun onClick(url: String, adId: String?)
}

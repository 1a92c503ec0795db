/*
 * Carries loyalty points and widget visibility, and either one may be null.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

data class CustomerCardLoyaltyWidgetUiModel(
    val loyaltyPoints: Int?,
    val isWidgetVisible: Boolean?
)

/*
 * Fills a QR card with the current loyalty customer's details: the card number, the full name and
 * the point balance. Missing customer data falls back to defaults rather than failing.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.content.Context
import android.util.AttributeSet
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.uicore.commonview.QRCardView
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CustomerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : QRCardView(context, attrs, defStyleAttr, defStyleRes) {
    @Bean
    protected open lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    open fun bind(qrValue: String) {
        val loyaltyCustomer = loyaltyCustomerManager.loyaltyCustomer
        // The first name gets a trailing space so the last name can be appended; with only a first
        // name "Ana", the result is "Ana ".
        var name = loyaltyCustomer?.firstname?.let { "$it " } ?: ""
        name += loyaltyCustomer?.lastname ?: ""
        // A missing customer or missing points shows 0.
        val points = loyaltyCustomer?.points ?: 0
        super.bind(qrValue, loyaltyCustomer?.extendedCardNumber, name, points, false)
    }
}

/*
 * Carries an order confirmation's display values and two click handlers; isPaymentPending defaults
 * to false when omitted.
 */
package com.zalrelio.marketplace.ui.checkout.uimodel

import android.text.Spanned
import android.view.View

internal data class OrderConfirmationUIModel(val isPaymentPending: Boolean = false,
    val email: String?,
    val emailFooterNotice: Spanned?,
    val transferCode: String?,
    val continueClickListener: View.OnClickListener,
    val accountClickListener: View.OnClickListener)

/*
 * Renders the activated-coupons card row from the view model's row state. Only the Active state
 * draws a row: its "count/eligible" text becomes a pluralised title and an accessibility
 * description, and clicks go back to the view model with the context.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.view

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel.RowState.Active
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel.RowState.Disabled
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components.KCardRowView

/**
 * Separates the activated count from the eligible count in the display text.
 */
private const val COUPONS_DELIMITER = "/"

@Composable
fun ActivatedCouponsRowView(context: Context, couponRowViewModel: CouponRowViewModel) {
    // collectAsState recomposes this view each time the state flow emits.
    val rowState by couponRowViewModel.rowState.collectAsState()

    when (val state = rowState) {
        is Active -> {
            val displayText = state.couponsDisplayText
            ActivatedCouponsRow(context, displayText) { couponRowViewModel.onClick(context) }
        }

        // Disabled draws nothing, so the row takes no space.
        Disabled -> Unit
    }
}

@Composable
private fun ActivatedCouponsRow(
    context: Context,
    couponsDisplayText: String,
    onClick: () -> Unit
) {
    // Blank text, or text without the delimiter, shows no row.
    if (couponsDisplayText.isNotBlank() && couponsDisplayText.contains(COUPONS_DELIMITER)) {
        // For "3/5", coupons is "3" and eligibleCoupons is "5", and parts after a second delimiter
        // are dropped. Both parts must be integers, or the toInt calls below throw.
        val (coupons, eligibleCoupons) = couponsDisplayText.split(COUPONS_DELIMITER)
        // The first number picks the plural form, while the whole "3/5" text fills the title's
        // format argument.
        KCardRowView(
            icon = R.drawable.ic_coupon,
            title = context.resources.getQuantityString(
                R.plurals.k_card_coupons_label,
                coupons.toInt(),
                couponsDisplayText
            ),
            contentDescription = context.getString(
                R.string.k_card_activated_coupons_content_description,
                coupons.toInt(),
                eligibleCoupons.toInt()
            ),
            onClick = onClick
        )
    }
}

/*
 * Shows one floating button in a bottom row with 8dp side and 16dp bottom padding. The card view
 * model's isXtraEnabled flag picks the button: either an activated-benefits button, fed by a count
 * flow and navigating on click, or an activated-coupons button driven by the coupon row view
 * model.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.floatingbutton

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel

@Composable
fun FloatingButtonView(
    context: Context,
    customerCardViewModel: CustomerCardViewModel,
    couponRowViewModel: CouponRowViewModel
) {
    // Collected with lifecycle awareness, so updates stop while the owner is below STARTED; it is
    // collected even when the coupons branch renders.
    val count by customerCardViewModel.activatedBenefitsCount.collectAsStateWithLifecycle()
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(bottom = 16.dp)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if(customerCardViewModel.isXtraEnabled) {
            ActivatedBenefitsFloatingButtonView(
                context = context,
                count = count,
                onClick = { customerCardViewModel.navigateToXtraActivatedBenefits() }
            )
        } else {
            ActivatedCouponsFloatingButtonView(couponRowViewModel, context)
        }
    }
}

package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

internal object CouponTabRowViewLambdas {
    // Default divider content for the coupon tab row
    val lambda1: @Composable () -> Unit = {
        TabRowDefaults.Divider()
        Unit
    }
}

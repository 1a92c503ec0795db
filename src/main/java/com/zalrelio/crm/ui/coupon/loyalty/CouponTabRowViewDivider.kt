/*
 * Renders Material's default tab row divider with no arguments, so all styling uses the library
 * defaults.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

@Composable
fun CouponTabRowViewDivider() {
    TabRowDefaults.Divider()
}

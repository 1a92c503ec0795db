/*
 * Shows the customer's loyalty points in the coupons toolbar and opens the loyalty help centre
 * screen when tapped.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.fragment.findNavController
import com.zalrelio.crm.R
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsWidget
import com.zalrelio.util.safeNavigate

class CouponsToolbarLoyaltyPoints(private val state: CouponsState, private val fragment: CouponsFragment) {
    @Composable
    fun RowScope.Content() {
        val value = Modifier.testTag("loyalty_points")
        // Points are read from the state given at construction. Navigation goes through the
        // fragment's NavController via safeNavigate, passing the fragment's context, which is null
        // while the fragment is not attached.
        LoyaltyPointsWidget(
            modifier = value,
            points = state.loyaltyPoints,
            textColor = R.color.kis_secondary_dark_grey,
            onClick = {
                fragment.findNavController().safeNavigate(
                    CouponsFragmentDirections.actionCouponsFragmentToLoyaltyHelpCenterFragment(),
                    fragment.context
                )
            },
        )
    }
}

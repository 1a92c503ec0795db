/*
 * Shows the user's loyalty points in a toolbar row and, when tapped, navigates from the coupons
 * screen to the loyalty help center through the fragment's nav controller.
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

@Composable
internal fun RowScope.LoyaltyPointsToolbarItem(
    state: CouponsState,
    fragment: CouponsFragment
) {
    // The points are read from state on every recomposition, and the test tag lets UI tests find
    // the widget.
    LoyaltyPointsWidget(
        points = state.loyaltyPoints,
        modifier = Modifier.testTag("loyalty_points"),
        onClick = {
            fragment.findNavController().safeNavigate(
                CouponsFragmentDirections.actionCouponsFragmentToLoyaltyHelpCenterFragment(),
                fragment.context,
            )
        },
        textColor = R.color.kis_secondary_dark_grey,
    )
}

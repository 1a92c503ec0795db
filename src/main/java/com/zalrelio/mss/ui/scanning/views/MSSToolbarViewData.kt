/*
 * Holds a toolbar's title, back action and icon, flags for the optional help icon, crate icon and
 * loyalty points, their click handlers, and a callback that gets the toolbar's layout coordinates.
 * Optional callbacks default to no-ops.
 */
package com.zalrelio.mss.ui.scanning.views

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.LayoutCoordinates
import com.zalrelio.ui.R

data class MSSToolbarViewData(
    val toolbarText: String,
    val onBackClick: () -> Unit,
    @DrawableRes val backIconId: Int = R.drawable.ic_arrow_back_black_24dp,
    val hasHelpIcon: Boolean = false,
    val hasCrateIcon: Boolean = false,
    val shouldShowLoyaltyPoints: Boolean = false,
    val loyaltyPointsValue: Int? = null,
    val onHelpIconClick: () -> Unit = {},
    val onCrateIconClick: () -> Unit = {},
    val onGloballyPositioned: (LayoutCoordinates) -> Unit = {},
)

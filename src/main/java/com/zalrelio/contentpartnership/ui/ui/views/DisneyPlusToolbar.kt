/*
 * Draws the Disney Plus screen toolbar with a back action and a loyalty points widget.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsWidget
import com.zalrelio.ui.toolbar.compose.toolbarShadowModifier

/**
 * The title defaults to the media service string, and the back arrow calls onBackPressed.
 */
@Composable
fun DisneyPlusToolbar(
    loyaltyPoints: Int,
    @StringRes titleRes: Int = R.string.home_my_media_service_title,
    onBackPressed: () -> Unit
) {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(toolbarText = stringResource(titleRes)),
        modifier = Modifier.testTag("toolbar").toolbarShadowModifier(),
        onBackClick = onBackPressed,
        actions = {
            LoyaltyPointsWidget(
                modifier = Modifier.testTag("loyalty_points"),
                points = loyaltyPoints,
                textColor = R.color.kis_secondary_dark_grey,
                onClick = {}
            )
        }
    )
}

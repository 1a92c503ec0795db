/*
 * Builds the loyalty help center screen in Jetpack Compose. HelpCenterView lays out a vertically
 * scrolling column of point balances, earning rules and help sections, and hands point rows to
 * LoyaltyPointsView and titled paragraphs to HelpCenterSectionsView. The isUsingMarketplace flag
 * drives each variant: it picks the info dialog text, adds a reserved-points row and a marketplace
 * earning row, and swaps several description strings. All values arrive as preformatted strings,
 * so the view does no arithmetic. The only local state is the info dialog's visibility, which the
 * info icon sets and the dialog's dismiss callback clears.
 */
package com.zalrelio.crm.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.components.TextRowWithSpaceBetween
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Renders the full screen with sample values. The marketplace flag is read from the cached home
 * store country code, so which branches appear depends on that cache rather than being fixed by
 * the preview.
 */
@Preview(showBackground = true)
@Composable
fun HelpCenterPreview() {
    HelpCenterView(
        loyaltyAmount = "5",
        availableLoyaltyPoints = "42",
        blockedLoyaltyPoints = "10",
        loyaltyPoint = "1",
        currencySymbol = "€",
        isUsingMarketplace = StoreDataCacheProxy.homeStoreCountryCode == "de"
    )
}

/**
 * Draws one help section as a bold 16sp title over a 14sp body, with 20dp and 10dp top padding.
 * The closing sections of HelpCenterView are spaced by these paddings alone.
 */
@Composable
fun HelpCenterSectionsView(title: String, description: String) {

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        Text(
            text = title,
            modifier = Modifier.padding(top = 20.dp),
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            style = TextStyle(
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = 10.dp),
            color = colorResource(id = R.color.kis_secondary_grey),
            fontSize = 14.sp,
            style = TextStyle(
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Normal
            )
        )
    }

}

/**
 * Parameters are display strings, not numbers. loyaltyAmount and currencySymbol are joined with a
 * space and passed as the format argument to the earn-point string resources, while loyaltyPoint
 * is shown unchanged on the left of each earn row.
 */
@Composable
fun HelpCenterView(
    modifier: Modifier = Modifier,
    isUsingMarketplace: Boolean,
    currencySymbol: String,
    loyaltyPoint: String,
    loyaltyAmount: String,
    availableLoyaltyPoints: String,
    blockedLoyaltyPoints: String
) {

    // remember keeps this flag across recompositions, so toggling it recomposes the view with the
    // dialog shown or hidden. Plain remember does not keep it across configuration changes.
    var openInfoDialog by remember { mutableStateOf(false) }
    // Resolved on each composition, so a change of isUsingMarketplace swaps the dialog text
    // without resetting whether the dialog is open.
    val infoDialogText = stringResource(
        if (isUsingMarketplace) R.string.loyalty_help_center_info_dialog_marketplace
        else R.string.loyalty_help_center_info_dialog_no_marketplace
    )

    // Called on every composition, before the column. Visibility is controlled only through
    // isVisible, which the info icon sets to true and onDismiss sets back to false.
    InfoDialogWithCloseButtonView(
        infoText = infoDialogText,
        isVisible = openInfoDialog,
        onDismiss = { openInfoDialog = false }
    )

    // verticalScroll comes before padding, so the 16dp horizontal and 36dp vertical padding sit
    // inside the scrolling content and scroll with it instead of framing a fixed viewport.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(vertical = 36.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(id = R.string.loyalty_help_center_sub_title),
            modifier = Modifier.padding(bottom = 26.dp),
            color = colorResource(id = R.color.success_grey),
            fontSize = 20.sp,
            style = TextStyle(
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Medium
            )
        )


        // The available balance is always shown. The reserved balance below it appears only for
        // marketplace users.
        LoyaltyPointsView(
            modifier = Modifier,
            loyaltyPoints = availableLoyaltyPoints,
            description = R.string.loyalty_help_center_available_points
        )


        // Marketplace users get a reserved-points row and an extra explanatory paragraph before
        // the divider. Otherwise the divider follows the available balance directly.
        if (isUsingMarketplace) {
            LoyaltyPointsView(
                modifier = Modifier.alpha(0.5f).padding(top = 12.dp, bottom = 10.dp),
                loyaltyPoints = blockedLoyaltyPoints,
                description = R.string.loyalty_help_center_reserved_points
            )

            Text(
                text = stringResource(id = R.string.loyalty_help_center_description_with_marketplace),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 14.sp,
                style = TextStyle(
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Normal
                )
            )

        }

        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(
                id = R.color.kis_lighter_grey
            ),
            thickness = 1.dp
        )

        // A single text slot whose content is picked by the marketplace flag, rather than a
        // separate branch for each variant.
        Text(
            text = if (isUsingMarketplace) stringResource(R.string.loyalty_help_center_description_marketplace)
            else stringResource(R.string.loyalty_help_center_description),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(id = R.color.kis_secondary_grey),
            fontSize = 14.sp,
            style = TextStyle(
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Normal
            )
        )

        // This is built on a fresh Modifier, so the caller's modifier applies only to the outer
        // column.
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = stringResource(id = R.string.loyalty_help_center_earn_points_title),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                style = TextStyle(
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.Bold
                )
            )


            // The inner row fills the width left after the title, and Arrangement.End pushes the
            // info icon to the right edge, which gives a header with the title on the left and the
            // icon on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Tapping the icon only sets openInfoDialog to true. The dialog call above reads
                // the new value on the next recomposition.
                IconButton(onClick = {
                    openInfoDialog = true
                }, modifier = Modifier.size(22.dp)) {
                    Image(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = stringResource(id = R.string.loyalty),
                        modifier = Modifier.size(22.dp)
                    )
                }
            }

        }

        // Column headers for the earn table that follows: points on the left and the action beside
        // it, separated by the 26dp end padding on the first header.
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = stringResource(id = R.string.loyalty_help_center_points),
                modifier = Modifier.padding(end = 26.dp),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                style = TextStyle(
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                )
            )

            Text(
                text = stringResource(id = R.string.loyalty_help_center_action),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                style = TextStyle(
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                )
            )

        }

        Divider(
            color = colorResource(id = R.color.kis_lighter_grey),
            thickness = 1.dp
        )

        // For example, loyaltyPoint "1", loyaltyAmount "5" and currencySymbol "€" give a row with
        // "1" in red on the left and, on the right, the earn description filled in with "5 €".
        TextRowWithSpaceBetween(
            leftText = loyaltyPoint,
            rightText = stringResource(
                id = R.string.loyalty_help_center_earn_points_description,
                loyaltyAmount + " " + currencySymbol
            ),
            fontSize = 14.sp,
            color = colorResource(id = R.color.kis_secondary_grey),
            weight = FontWeight.Normal,
            modifier = Modifier.padding(vertical = 16.dp),
            leftStyle = TextStyle(
                color = colorResource(id = R.color.kis_red),
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            ),
            rightStyle = TextStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            )
        )

        // Marketplace users get a second earn row, preceded by its own divider. It uses the same
        // point value and amount but the marketplace description.
        if (isUsingMarketplace) {

            Divider(
                color = colorResource(id = R.color.kis_lighter_grey),
                thickness = 1.dp
            )

            TextRowWithSpaceBetween(
                leftText = loyaltyPoint,
                rightText = stringResource(
                    id = R.string.loyalty_help_center_earn_marketplace_points_description,
                    loyaltyAmount + " " + currencySymbol
                ),
                fontSize = 14.sp,
                color = colorResource(id = R.color.kis_secondary_grey),
                weight = FontWeight.Normal,
                modifier = Modifier.padding(vertical = 16.dp),
                leftStyle = TextStyle(
                    color = colorResource(id = R.color.kis_red),
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily
                ),
                rightStyle = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily
                )
            )

        }

        Divider(
            color = colorResource(id = R.color.kis_lighter_grey),
            thickness = 1.dp
        )

        // Three help sections close the screen. Only the coupons text varies with the marketplace
        // flag.
        HelpCenterSectionsView(
            title = stringResource(R.string.loyalty_help_center_use_points_title),
            description = stringResource(R.string.loyalty_help_center_use_points_description)
        )
        HelpCenterSectionsView(
            title = stringResource(id = R.string.loyalty_help_center_coupons_title),
            description = stringResource(if (isUsingMarketplace) R.string.loyalty_help_center_coupons_marketplace_description else R.string.loyalty_help_center_coupons_description)
        )
        HelpCenterSectionsView(
            title = stringResource(R.string.loyalty_help_center_points_expire_title),
            description = stringResource(R.string.loyalty_help_center_points_expire_description)
        )


    }


}

/**
 * Previews one row in the reserved-points style with the sample balance "42". The padding passed
 * here reaches only the icon.
 */
@Preview
@Composable
fun LoyaltyPointsPreview(){
    LoyaltyPointsView(
        Modifier.padding(horizontal = 16.dp),
        "42",
        R.string.loyalty_help_center_reserved_points
    )
}

/**
 * Lays out the icon, the balance and the label in one row, each vertically centered. description
 * is a string resource id that is resolved here, not literal text.
 */
@Composable
fun LoyaltyPointsView(
    modifier: Modifier = Modifier,
    loyaltyPoints: String,
    description: Int
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The caller's modifier is applied to the icon only
        Icon(
            painter = painterResource(id = R.drawable.ic_loyalty_points),
            contentDescription = stringResource(R.string.points),
            modifier = modifier
                .align(Alignment.CenterVertically)
                .padding(end = 8.dp),
            tint = Color.Unspecified
        )

        // The trailing space separates the number from the label, so "42" renders as "42 "
        // followed by the resolved description.
        Text(
            text = "$loyaltyPoints ",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.success_grey),
            fontSize = 14.sp,
            style = TextStyle(
                fontFamily = SFProFontFamily,
                fontWeight = FontWeight.Bold
            )
        )

        Text(
            text = stringResource(id = description),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.success_grey),
            fontSize = 14.sp,
            style = TextStyle(
                fontFamily = SFProFontFamily,
                fontWeight = FontWeight.Medium
            )
        )

    }
}

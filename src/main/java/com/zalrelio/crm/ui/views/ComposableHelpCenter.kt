/*
 * Builds a scrollable loyalty help screen out of string and colour resources plus a few values the
 * caller supplies. HelpCenter stacks an intro text, an earn-points title and a two-row table, with
 * dividers between the rows, then three title and description blocks, each drawn by
 * HelpCenterSections. Scroll position is the only state, held by rememberScrollState. The caller's
 * strings appear only in the table's second row, and the flag chooses only the coupons
 * description. Preview renders the screen with sample values.
 */
package com.zalrelio.crm.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Every argument other than modifier is required; the point and amount arrive as ready-made
 * strings and are shown without any parsing or number formatting.
 */
@Composable
fun HelpCenter(
    modifier: Modifier = Modifier,
    isMarketplaceAvailable: Boolean,
    currencySymbol: String,
    loyaltyPoint: String,
    loyaltyAmount: String
) {
    // Scroll is applied before padding, so the 16dp sides and 36dp top and bottom belong to the
    // scrolled content and move with it, rather than staying fixed around the viewport.
    Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(vertical = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Text(
                text = stringResource(R.string.loyalty_help_center_description),
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 14.sp
        )
        // Uses the same size, weight, colour, font and 20dp top gap as the titles in
        // HelpCenterSections, so this heading lines up visually with the sections below.
        Text(
                text = stringResource(R.string.loyalty_help_center_earn_points_title),
                modifier = Modifier.padding(top = 20.dp),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily
        )
        // A fresh Modifier is used here, not the caller's modifier, so anything the caller set
        // on it (including the vertical scroll) is applied only to the outer column, not to this
        // row.
        Row(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment =  Alignment.Top
        ) {
            // The table has no fixed column widths; the second column starts where this label and
            // its 26dp end padding finish.
            Text(
                    text = stringResource(R.string.loyalty_help_center_points),
                    modifier = Modifier.padding(end = 26.dp),
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp
            )
            Text(
                    text = stringResource(R.string.loyalty_help_center_action),
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp
            )
        }

        Divider(
                color = colorResource(R.color.kis_lighter_grey),
                thickness = 1.dp
        )
        // Same as the row above: this row uses a fresh Modifier, so what callers pass in does
        // not affect this row.
        Row(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment =  Alignment.Top
        ) {
            // This cell gets 62dp end padding while the header label gets 26dp, so whether the two
            // columns line up depends on the text widths of the label and the value.
            Text(
                    text = loyaltyPoint,
                    modifier = Modifier.padding(end = 62.dp),
                    color = colorResource(id = R.color.kis_red),
                    fontSize = 14.sp
            )
            // The amount and symbol are joined with one space into a single format argument, so
            // the preview values give "5 €".
            Text(
                    text = stringResource(R.string.loyalty_help_center_earn_points_description,
                            "$loyaltyAmount"+" "+ currencySymbol
                    ),
                    color = colorResource(id = R.color.kis_secondary_grey),
                    fontSize = 14.sp
            )
        }
        Divider(
                color = colorResource(R.color.kis_lighter_grey),
                thickness = 1.dp
        )

        // with makes the resolved title string the receiver, which is why the section below passes
        // this as its title.
        with(stringResource(R.string.loyalty_help_center_use_points_title)
        ) {
            HelpCenterSections(
                    title = this,
                    description = stringResource(R.string.loyalty_help_center_use_points_description)
            )
        }

        with(stringResource(R.string.loyalty_help_center_coupons_title)
        ) {
            // The only branch in the screen: true picks the marketplace wording for the coupons
            // description, false picks the default wording.
            HelpCenterSections(
                    title = this,
                            description = if(isMarketplaceAvailable) stringResource(R.string.loyalty_help_center_coupons_marketplace_description)
                            else stringResource(R.string.loyalty_help_center_coupons_description)
                    )
        }

        // Last section in the column; the column's 36dp bottom padding follows it directly.
        with(stringResource(R.string.loyalty_help_center_points_expire_title)
        ) {
            HelpCenterSections(
                    title = this,
                    description = stringResource(R.string.loyalty_help_center_points_expire_description)
            )
        }
    }
}

/**
 * Takes no modifier, so the 20dp title gap and 10dp description gap are fixed and a caller cannot
 * change spacing or width.
 */
@Composable
fun HelpCenterSections(title:String,description:String){
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Text(
                text = title,
                modifier = Modifier.padding(top = 20.dp),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily
        )
        Text(
                text = description,
                modifier = Modifier.padding(top = 10.dp),
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 14.sp
        )
    }
}

@Composable
@Preview
fun Preview() {
    // Sample values with the flag set to false, so the preview shows the default coupons wording.
    HelpCenter(
        isMarketplaceAvailable = false,
        currencySymbol =  "€",
        loyaltyPoint = "1" ,
        loyaltyAmount = "5"
    )
}

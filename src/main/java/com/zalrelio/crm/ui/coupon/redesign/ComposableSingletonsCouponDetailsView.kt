/*
 * Holds one shared composable lambda that draws the content of the coupon details legal-info
 * button. The content is a start-aligned, vertically centred row with a one-line text label
 * followed by a right-arrow icon. The row, the text and the icon each carry their own test tag, so
 * UI tests can find each part separately.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The lambda takes no parameters and reads only resources, so every call draws the same content.
 * The label uses the localized legal-info string with a fixed 14sp Roboto style. The icon keeps
 * its drawable's own colours because its tint is Color.Unspecified. It has a null content
 * description, so it is treated as decorative.
 */
@Suppress("ktlint:standard:backing-property-naming")
internal val lambda1: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .testTag("coupon_detail_legal_button_layout"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                modifier = Modifier.testTag("coupon_detail_legal_button_text"),
                text = stringResource(R.string.loyalty_coupon_legal_info),
                maxLines = 1,
                style =
                    TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 17.sp,
                    ),
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_split),
                contentDescription = null,
                modifier = Modifier.testTag("coupon_detail_legal_button_icon"),
                tint = Color.Unspecified,
            )
        },
    )
}

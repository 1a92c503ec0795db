/*
 * Renders one horizontal row with a localized conditions label followed by an arrow drawable,
 * tagging the row and each child so UI tests can find them.
 */
package com.zalrelio.crm.ui.partnerbenefit.detail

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
import com.zalrelio.ui.composeutils.getRobotoFontFamily

/**
 * Takes no parameters, so the label, color and icon come only from resources, and callers cannot
 * pass a modifier or handler.
 */
@Composable
fun PartnerBenefitLegalButton(
) {
    // Arrangement.Start packs text then icon at the start edge with no gap, and Alignment.Top
    // lines up their top edges.
    Row(
        modifier = Modifier
            .testTag(tag = "partner_benefit_detail_legal_button_layout"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // maxLines = 1 clips longer translations rather than wrapping, keeping the label to one
        // 17sp line.
        Text(
            text = stringResource(id = R.string.partner_benefit_conditions),
            modifier = Modifier.testTag(tag = "partner_benefit_detail_legal_button_text"),
            maxLines = 1,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = getRobotoFontFamily(),
                lineHeight = 17.sp,
            )
        )
        // A null contentDescription leaves the icon unannounced by accessibility services, and
        // Color.Unspecified keeps the drawable's own colors instead of applying a tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right_split),
            contentDescription = null,
            modifier = Modifier.testTag(tag = "partner_benefit_detail_legal_button_icon"),
            tint = Color.Unspecified
        )
    }
}

/*
 * Draws a small rounded label that shows a coupon's validity text, with the text color chosen by
 * its ValidityType, and a preview that stacks one label per type. The caller formats the text; the
 * type only sets the color through getTextColor and builds the test tag.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors
import com.zalrelio.xtra.presentation.ui.coupon.helper.ValidityType
import com.zalrelio.xtra.presentation.ui.coupon.helper.getTextColor

@Composable
fun ValidityLabel(
    validityText: String,
    validityType: ValidityType,
    modifier: Modifier = Modifier
) {
    // The test tag uses the lowercased enum name, so ValidityType.ONLY_TODAY gives
    // "validity_label_only_today". Renaming an enum constant changes the tag that UI tests look
    // up.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .testTag("validity_label_${validityType.name.lowercase()}")
            .wrapContentWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Size and weight are fixed here, so callers can change only the text and its color.
        Text(
            text = validityText,
            color = validityType.getTextColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The white preview background sits behind the Column, which paints its own
 * CouponColors.BackgroundPrimary inside the 16dp padding.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun ValidityLabelPreview() {
    Column(
        modifier = Modifier
            .background(CouponColors.BackgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each label pairs a string resource with its matching ValidityType, so the preview shows
        // every color next to the text it is meant for.
        ValidityLabel(
            validityText = stringResource(id = R.string.loyalty_coupon_period_new),
            validityType = ValidityType.NEW
        )
        Spacer(modifier = Modifier.height(16.dp))
        ValidityLabel(
            validityText = stringResource(id = R.string.loyalty_coupon_period_only_today),
            validityType = ValidityType.ONLY_TODAY
        )
        Spacer(modifier = Modifier.height(16.dp))
        // 2 is the format argument for the string's placeholder. The resource needs a matching
        // placeholder, or formatting fails at preview time.
        ValidityLabel(
            validityText = stringResource(id = R.string.loyalty_coupon_period_only_x_days_left, 2),
            validityType = ValidityType.EXPIRES_SOON
        )
        Spacer(modifier = Modifier.height(16.dp))
        ValidityLabel(
            validityText = stringResource(id = R.string.loyalty_coupon_period_available_in, 5),
            validityType = ValidityType.AVAILABLE_SOON
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This resource takes two format arguments, and both are passed here in order.
        ValidityLabel(
            validityText = stringResource(id = R.string.coupon_valid, "", "31.12"),
            validityType = ValidityType.NORMAL
        )
    }
}

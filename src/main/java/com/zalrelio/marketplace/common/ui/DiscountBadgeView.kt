/*
 * Renders a discount label as a single-line tinted text badge, with a preview that draws it once
 * for each sample string the preview parameter provider supplies.
 */
package com.zalrelio.marketplace.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * The discount string is shown exactly as passed, with no formatting, and anything past one line
 * is cut off.
 */
@Composable
internal fun DiscountBadgeView(discount: String) {
    // Modifier order matters here: the first padding sits outside the background and leaves a 6dp
    // gap before the badge, while the second pads the text inside the tinted area on top and sides
    // only, with no bottom padding.
    Text(
        modifier = Modifier
            .padding(
                start = 6.dp
            )
            .background(colorResource(R.color.error_light))
            .padding(
                top = 2.dp,
                start = 6.dp,
                end = 6.dp
            ),
        text = discount,
        color = colorResource(R.color.kis_dark_red),
        maxLines = 1,
        style = TextStyle(
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            fontSize = 12.sp
        ),
    )
}

/**
 * The preview tool renders this once per value that SamplePercentageProvider yields.
 */
@Preview
@Composable
private fun PercentageDiscountBadgeViewPreview(
    @PreviewParameter(SamplePercentageProvider::class) discount: String
) {
    DiscountBadgeView(discount = discount)
}

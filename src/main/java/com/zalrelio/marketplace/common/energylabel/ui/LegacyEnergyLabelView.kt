/*
 * Draws an energy label as full-width grey 12sp text in the app font. A tap turns the url into a
 * gallery navigation direction and hands it to onClick, so the caller decides how to navigate.
 */
package com.zalrelio.marketplace.common.energylabel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDirections

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.util.ImageGalleryUtils
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Design-time preview only; its empty onClick ignores taps.
 */
@Preview
@Composable
private fun LegacyEnergyLabelPreview() {
    LegacyEnergyLabelView(
        modifier = Modifier.padding(vertical = 4.dp),
        label = "Legacy label",
        url = "https://www.shop.example",
        onClick = {}
    )
}

/**
 * The caller's modifier is chained after fillMaxWidth and clickable, so any padding passed in,
 * such as the preview's 4dp, lies inside the tappable area.
 */
@Composable
fun LegacyEnergyLabelView(
    modifier: Modifier,
    label: String,
    url: String,
    onClick: (NavDirections) -> Unit
) =
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(ImageGalleryUtils.getLaunchGalleryNavDirection(url)) }
            .then(modifier),
        color = colorResource(id = R.color.kis_secondary_grey),
        style = TextStyle(
            fontFamily = zalrelioFontFamily,
            fontSize = 12.sp,
        )
    )

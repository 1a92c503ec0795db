/*
 * Shows a fixed, localized, underlined link text that turns the url into a gallery navigation
 * direction when tapped and passes it to onClick. Apart from the string resource and the
 * underline, its width, grey colour, font and 12sp size match LegacyEnergyLabelView.
 */
package com.zalrelio.marketplace.common.energylabel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDirections

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.util.ImageGalleryUtils
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Preview with a no-op onClick, so tapping it does nothing.
 */
@Preview
@Composable
private fun ProductDataSheetPreview() {
    ProductDataSheetView(
        modifier = Modifier.padding(vertical = 4.dp),
        url = "https://www.shop.example",
        onClick = {}
    )
}

/**
 * Only the url varies per call, because the text comes from a resource. The caller's modifier
 * follows clickable, so any padding it adds stays tappable.
 */
@Composable
fun ProductDataSheetView(
    modifier: Modifier,
    url: String,
    onClick: (NavDirections) -> Unit
) =
    Text(
        text = stringResource(id = R.string.mp_pdp_sec_text),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(ImageGalleryUtils.getLaunchGalleryNavDirection(url)) }
            .then(modifier),
        color = colorResource(id = R.color.kis_secondary_grey),
        style = TextStyle(
            fontFamily = zalrelioFontFamily,
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline
        )
    )

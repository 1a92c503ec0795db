/*
 * Shows a marketing dialog's header image in Compose. setImage maps the dialog type to a drawable
 * resource id, and MarketingDialogImageView loads that id and draws it full width with only the
 * top corners rounded. Two previews render it at a 10 dp radius.
 */
package com.zalrelio.crm.ui.marketingdialog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType

@Preview
@Composable
fun GenericMarketingImagePreview() {
    MarketingDialogImageView(marketingDialogType = MarketingDialogType.VERSATILE_MARKETING, cornerRadius = 10.dp)
}

@Composable
fun MarketingDialogImageView(marketingDialogType: MarketingDialogType, cornerRadius: Dp) {
    val painter = painterResource(setImage(marketingDialogType))
    // With a null contentDescription, accessibility services skip the image as decorative.
    // FillWidth scales the image to the full width and lets its height follow the aspect ratio.
    Image(
        contentDescription = null,
        painter = painter,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)),
        contentScale = ContentScale.FillWidth
    )
}

@Preview
@Composable
fun SavePaperImagePreview() {
    MarketingDialogImageView(marketingDialogType = MarketingDialogType.SAVE_PAPER, cornerRadius = 10.dp)
}

/**
 * The when has no else branch, so it compiles only while every MarketingDialogType value has an
 * entry here. Any new type needs an image added.
 */
private fun setImage(marketingDialogType: MarketingDialogType): Int {
    return when (marketingDialogType) {
        MarketingDialogType.SAVE_PAPER -> R.drawable.marketing_dialog_save_paper_top_image
        MarketingDialogType.VERSATILE_MARKETING -> R.drawable.marketing_dialog_4_years
        MarketingDialogType.DISNEY_PLUS -> R.drawable.disney_dialog_image
    }
}

/*
 * Renders an ad's description as a single large, right-aligned, scrollable text with ellipsis
 * overflow, and renders nothing when the description is null or empty. The numeric argument after
 * the two sp sizes depends on the ad type: 3 for CPC and 4 for any other type. Two previews feed
 * it long placeholder text.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.ui.compose.view.AutoSizeTextComposable
import com.zalrelio.ui.teaser.Ad
import com.zalrelio.ui.teaser.AdType
import kotlin.random.Random

@Composable
@Preview
fun SmpCardGenericDescriptionCPCView() {
    // This preview passes null imageUrl and targetUrl together with a longer text, so the text
    // runs past several lines.
    SmpCardGenericDescriptionView(Ad(imageUrl = null, "1", "gcn", description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In dictum bibendum purus, ut euismod mauris sodales ac. Praesent ut ligula sit amet quam auctor rhoncus id a turpis. Curabitur in varius tellus. Etiam mattis nunc ut odio cursus consequat non quis felis. ", percentDiscount = Random.nextInt(1,10), targetUrl = null))
}

@Composable
@Preview
fun SmpCardGenericDescriptionCPMView() {
    // Same as the previous preview, but with an image URL, a target URL and a shorter text.
    SmpCardGenericDescriptionView(Ad(imageUrl = "imageUrl", "1", "gcn", description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In dictum bibendum purus, ut euismod mauris sodales ac. Praesent ut ligula sit amet quam auctor rhoncus id a turpis. Curabitur in varius tellus. ", percentDiscount = Random.nextInt(1,10), targetUrl = "targetUrl"))
}

@Composable
fun SmpCardGenericDescriptionView(ad: Ad) {
    // Both null and "" skip the text completely, so an ad without a description adds nothing to
    // the layout.
    if (!ad?.description.isNullOrEmpty()) {
        // The ?: "" fallback never applies here, because the check above has already ruled out
        // null. A lineHeight of 1.2.em scales with the font size: at 20 sp the line height is 24
        // sp.
        AutoSizeTextComposable(
            modifier = Modifier
                .testTag("loyalty_ad_view_no_coupon"),
            ad?.description ?: "",
            20.sp,
            30.sp,
            if (ad?.adType == AdType.CPC) 3 else 4,
            colorResource(id = R.color.kis_white),
            overflow = TextOverflow.Ellipsis,
            isScrollable = true,
            textStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.zalrelio_heavy)),
                textAlign = TextAlign.End,
                lineHeight = 1.2.em,
            )
        )
    }
}

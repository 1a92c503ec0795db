/*
 * Renders the right-aligned text block of an ad teaser card: a fixed title string, an optional
 * discount percentage and an optional description, stacked top-down in a Column. Each row is drawn
 * by AutoSizeTextComposable in white with an end-aligned style, and rows whose Ad field is null
 * are skipped. Two previews render the block with and without a discount.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.ui.compose.view.AutoSizeTextComposable
import com.zalrelio.ui.teaser.Ad
import kotlin.random.Random

@Composable
fun SmpCardCpaDescriptionView(ad: Ad) {
    // Alignment.End on the Column and TextAlign.End inside each text together keep every row flush
    // to the right edge, whatever its width.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
        // The title row is always shown and comes from a string resource rather than from the Ad,
        // so it is the same for every ad.
        AutoSizeTextComposable(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .testTag("loyalty_ad_view_title"),
            stringResource(id = R.string.smp_ad_title),
            12.sp,
            16.sp,
            1,
            colorResource(id = R.color.kis_white),
            textStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.zalrelio_bold)),
                textAlign = TextAlign.End,
            )
        )
        // A null percentDiscount drops the whole discount row. Otherwise the number is turned into
        // text, for example 5 becomes "5", and formatted into the coupon string resource. This row
        // uses the larger 20 and 30 sp values and the heavy font.
        if (ad.percentDiscount != null) {
            AutoSizeTextComposable(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .testTag("loyalty_ad_view_discount"),
                stringResource(id = R.string.ad_banner_coupon_discount, ad.percentDiscount.toString()),
                20.sp,
                30.sp,
                1,
                colorResource(id = R.color.kis_white),
                textStyle = TextStyle(
                    fontFamily = FontFamily(Font(R.font.zalrelio_heavy)),
                    textAlign = TextAlign.End,
                    lineHeight = 30.sp,
                )
            )
        }
        // A null description skips this row. It is the only row that sets ellipsis overflow.
        ad.description?.let {
            AutoSizeTextComposable(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .testTag("loyalty_ad_view_description"),
                it,
                12.sp,
                16.sp,
                1,
                colorResource(id = R.color.kis_white),
                overflow = TextOverflow.Ellipsis,
                textStyle = TextStyle(
                    fontFamily = FontFamily(Font(R.font.zalrelio_bold)),
                    textAlign = TextAlign.End
                )
            )
        }
    }
}

@Composable
@Preview
fun SmpCardCpaDescriptionViewWithDiscountPreview() {
    // Random.nextInt(1, 10) yields a value from 1 to 9, so the discount shown in this preview can
    // change each time it renders.
    SmpCardCpaDescriptionView(Ad("imageUrl", "1", "gcn", description="Description", percentDiscount=Random.nextInt(1,10), targetUrl="targetUrl"))
}

@Composable
@Preview
fun SmpCardCpaDescriptionViewWithoutDiscountPreview() {
    // Passing a null discount previews the layout with only the title and description rows.
    SmpCardCpaDescriptionView(Ad("imageUrl", "1", "gcn", description="Description", percentDiscount=null, targetUrl="targetUrl"))
}

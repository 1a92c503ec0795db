/*
 * Renders a full-screen information page about a sponsored product with Jetpack Compose. It shows
 * a toolbar with a back action, the product image and name, fixed explanatory texts from string
 * resources, and two label/value rows for the advertiser and the sponsor. Every value arrives as a
 * parameter and the composable keeps no state of its own. Its only output is the back press, which
 * it passes to the caller through onBackClicked. All children stack top to bottom in one
 * left-aligned Column, and each child sets its own padding.
 */
package com.zalrelio.marketplace.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

/**
 * Calls SponsoredProductView with fixed sample strings and a no-op back handler, so the layout can
 * be viewed in the IDE preview.
 */
@Preview
@Composable
fun DefaultPreview() {
    SponsoredProductView(
        productURL = "https://media.cdn.shop.example/product-images/1024x1024/844b2c7f9b53970dfc9a4b0eceefe132.webp",
        productName = "Musterhaus Bratpfanne Ø 28 cm aus der Beispiel Edition",
        advertiserName = "Beispielfirma AG",
        adSponsorName = "Beispielfirma AG",
        onBackClicked = {}
    )
}

/**
 * Stateless: the screen recomposes from whatever strings it is given. The caller owns navigation
 * and must react to onBackClicked, because nothing here closes the screen.
 */
@Composable
fun SponsoredProductView(productURL: String, productName: String, advertiserName: String, adSponsorName: String, onBackClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title comes from a string resource. The toolbar's back click is forwarded unchanged
        // to onBackClicked.
        ComposableToolbar(
            toolbarData = ComposableToolbarData(toolbarText = stringResource(id = R.string.mp_sponsored_info_screen_title)),
            modifier = Modifier.padding(top = 2.dp),
            onBackClick = {
                onBackClicked()
            }
        )

        // Padding is applied after size, so it eats into the fixed 160×122 dp box. The picture is
        // drawn in 144×98 dp (160−16 by 122−24). FillBounds stretches the image to that area
        // without keeping its aspect ratio. The null contentDescription leaves the image
        // unlabelled for accessibility services.
        AsyncImage(
            model = productURL,
            fallback = painterResource(id = R.drawable.ic_zalrelio_logo),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .size(width = 160.dp, height = 122.dp)
                .padding(start = 16.dp, top = 24.dp)
        )

        // Width 160 dp minus 16 dp start padding leaves 144 dp for the name, the same width as the
        // image above it. Longer names wrap rather than widen the column.
        Box(
            modifier = Modifier
                .width(160.dp)
                .padding(start = 16.dp, top = 24.dp),
            contentAlignment = Alignment.TopStart) {
            // No maxLines is set, so a long product name grows downwards and pushes the texts
            // below it.
            Text(
                text = productName,
                color = colorResource(id = R.color.kis_secondary_grey),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily
                )
            )
        }

        // Bold 14 sp in success_grey is the heading style, reused for the sponsorship-details
        // heading and for the two value texts.
        Text(
            text = stringResource(id = R.string.mp_sponsored_info_title),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = colorResource(id = R.color.success_grey),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily
            )
        )

        // The 16 dp start and end padding wraps the description within the screen width minus 32
        // dp.
        Text(
            text = stringResource(id = R.string.mp_sponsored_info_description),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = colorResource(id = R.color.kis_secondary_grey),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = zalrelioFontFamily
            )
        )

        Text(
            text = stringResource(id = R.string.mp_sponsorship_details_title),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = colorResource(id = R.color.success_grey),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily
            )
        )
        // The label and value sit side by side with no spacer. The 1 dp top padding on the 12 sp
        // label shifts it down against the taller 14 sp value. A long value takes the remaining
        // row width and wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.mp_advertiser_name),
                modifier = Modifier.padding(top = 1.dp),
                color = colorResource(id = R.color.kis_secondary_grey),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily
                )
            )
            Text(
                text = advertiserName,
                color = colorResource(id = R.color.success_grey),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = zalrelioFontFamily
                )
            )
        }
        // Same layout as the advertiser row, filled with the sponsor label and adSponsorName. Keep
        // both rows in step when changing one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.mp_ad_sponsor_name),
                modifier = Modifier.padding(top = 1.dp),
                color = colorResource(id = R.color.kis_secondary_grey),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily
                )
            )
            // Nothing truncates the sponsor name, so long names wrap within the row.
            Text(
                text = adSponsorName,
                color = colorResource(id = R.color.success_grey),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = zalrelioFontFamily
                )
            )
        }
    }
}

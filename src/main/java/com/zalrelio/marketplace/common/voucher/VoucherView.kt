/*
 * Draws a voucher badge: a 24 dp light-orange strip with a voucher icon followed by the given
 * label in bold grey text. VoucherViewWithSellerInfo reuses it and can add a seller line beneath.
 */
package com.zalrelio.marketplace.common.voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Design-time preview that renders the badge with a sample amount label.
 */
@Preview
@Composable
fun VoucherPreview() {
    VoucherView("20,50 € Gutschein")
}

/**
 * The caller's modifier comes first in the chain, so whatever it sets wraps the orange background
 * and the fixed 24 dp height added after it.
 */
@Composable
fun VoucherView(
    text: String,
    modifier: Modifier = Modifier
) {
    // The Column only centres the row vertically within the 24 dp band, while the row keeps its
    // icon and text top-aligned.
    Column(
        modifier = modifier
            .background(color = colorResource(R.color.voucher_light_orange))
            .height(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Fixed at 16 × 16 dp with Fit scaling, so the drawable keeps its aspect ratio.
            Image(
                painter = painterResource(R.drawable.mp_voucher_icon),
                contentDescription = "voucher",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .height(16.dp)
                    .width(16.dp),
                contentScale = ContentScale.Fit
            )
            // With the icon's 4 dp inset and 16 dp width plus this 6 dp start padding, the label
            // begins 26 dp from the badge's start edge.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 6.dp, end = 6.dp),
                style = TextStyle(
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                ),
                color = colorResource(R.color.success_grey)
            )
        }

    }
}

/*
 * Shows a voucher badge with an optional seller attribution underneath. VoucherView draws the
 * discount label, and when sellerInfo is non-null a smaller grey line is placed 6 dp below it.
 */
package com.zalrelio.marketplace.common.voucher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * A null sellerInfo leaves only the badge. An empty string still adds the Text and its 6 dp top
 * padding.
 */
@Composable
fun VoucherViewWithSellerInfo(
    discount: String,
    sellerInfo: String?,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier is passed here rather than to the outer Column, so its sizing or
        // padding affects the badge only.
        VoucherView(
            text = discount,
            modifier
        )
        if (sellerInfo != null) {
            Text(
                text = sellerInfo,
                modifier = Modifier
                    .padding(top = 6.dp),
                style = TextStyle(
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 11.sp,
                ),
                color = colorResource(R.color.kis_secondary_grey)
            )
        }
    }
}

/**
 * Preview that supplies both a discount label and seller text, so the seller line is drawn.
 */
@Preview
@Composable
fun VoucherWithSellerInfoPreview() {
    VoucherViewWithSellerInfo(
        discount = "20,50 € Gutschein akiviert",
        sellerInfo = "Rabatt gewährt durch Beispiel-Shop-AG"
    )
}

/*
 * Renders the middle block of the end-of-trip checkout screen as one horizontally centred column.
 * It shows a header title and body from string resources, then a QR code built from the
 * CheckOutData argument together with the customer ID and name, then a row pairing a store pin
 * icon with the store address. The composable keeps no state: everything shown comes from its
 * single argument or from resources.
 */
package com.zalrelio.kscan.ui.checkout.middle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.checkout.CheckOutData
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.elviren.selfscan.shared.eot.qrcode.AdditionalQrContent
import com.elviren.selfscan.shared.eot.qrcode.QrCodeView
import com.elviren.selfscan.shared.ui.common.components.ShadowPosition
import com.elviren.selfscan.shared.ui.common.components.customShadow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EndOfTripMiddleContent(data: CheckOutData) {
    // Modifier order matters here. Both shadows wrap the outer bounds, and the background is
    // applied before padding, so it fills the full width while the 16 dp padding only insets the
    // children. Swapping background and padding would leave unpainted 16 dp strips at both sides.
    Column(
        modifier = Modifier
            .customShadow(ShadowPosition.BOTTOM)
            .customShadow(ShadowPosition.TOP)
            .background(colorResource(id = R.color.mss2_checkout_background))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column has no vertical padding, so these spacers (44, 8, 24 and 16 dp) are the only
        // vertical gaps between blocks.
        Spacer(modifier = Modifier.height(44.dp))
        Text(
            text = stringResource(id = R.string.mss2_eot_header_title),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.kis_more_dark_grey),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                lineHeight = 20.sp
            )
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.mss2_eot_header_body),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.kis_more_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp
            )
        )

        Spacer(modifier = Modifier.height(24.dp))
        // The QR payload is data.qrCode. The customer ID and name are passed separately as
        // additional content, and how they are drawn is left to QrCodeView.
        QrCodeView(
            data.qrCode,
            AdditionalQrContent.CustomerIdAndName(data.customerId, data.customerName)
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The Row has no width modifier, so it wraps its content and the column's centring places
        // icon and address together as one unit.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ){
            // Untinted icon: the drawable keeps its own colours
            Icon(
                painter = painterResource(R.drawable.ic_store_pin),
                tint = null,
                contentDescription = null,
                modifier = Modifier.requiredSize(24.dp)
            )

            Spacer(modifier = Modifier.width(6.dp))

            // This text has no textAlign, so a wrapped address stays start-aligned beside the
            // icon. Because the icon's content description is null, this text is the row's only
            // accessible content.
            Text(
                text = data.storeAddress,
                style = TextStyle(
                    color = colorResource(id = R.color.kis_more_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp
                )
            )
        }
    }
}

@Preview
@Composable
fun EndOfTripMiddleContentPreview() {
    // The sample values are positional, so their order must match CheckOutData's constructor
    // parameters.
    EndOfTripMiddleContent(
        CheckOutData(
            "Test User",
            "1234567890",
            100,
            "https://www.shop.example/qr/code",
            "123 Test Street, 12345"
        )
    )
}

/*
 * Draws a loading card: a white column holds a continuously rotating spinner above a centered,
 * localized message. The preview function renders the same view twice, in English and in German,
 * so both string translations can be checked in the IDE.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.le.couponunlock.R
import com.zalrelio.ui.compose.animation.rotateWithAnimation
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun CouponUnlockLoadingView() {
    Card {
        // Background comes before padding, so the white fills the padded area too. The two padding
        // calls add 52dp on top, 36dp on the bottom and 60dp on each side.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(top = 52.dp, bottom = 36.dp)
                .padding(horizontal = 60.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spinner rotating once every 2 seconds
            Image(
                painter = painterResource(R.drawable.ic_loading),
                contentDescription = null,
                modifier = Modifier.rotateWithAnimation(2000, LinearEasing)
            )
            // Top padding of 24dp separates the text from the spinner. A lineHeight of 24sp over a
            // fontSize of 20sp leaves wrapped lines slightly open, and they stay centered like the
            // column.
            Text(
                text = stringResource(R.string.coupon_unlock_loading),
                modifier = Modifier.padding(top = 24.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        }
    }
}

@Composable
@Preview(name = "CouponUnlockLoadingView in English", showBackground = true, locale = "en")
@Preview(name = "CouponUnlockLoadingView in German", showBackground = true, locale = "de")
fun CouponUnlockLoadingViewPreview() {
    CouponUnlockLoadingView()
}

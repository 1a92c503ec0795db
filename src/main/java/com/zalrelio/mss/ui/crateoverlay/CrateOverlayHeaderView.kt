/*
 * Draws the top of the crate overlay as a white, full-width column that stacks a 24 dp crate icon,
 * a centred title in the app font and, last, SeparatorLine, with fixed gaps between them. It takes
 * no state or callbacks. Only the caller's modifier changes it, and that modifier is applied
 * before the background and sizing.
 */
package com.zalrelio.mss.ui.crateoverlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.mss.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Preview
@Composable
fun CrateOverlayHeaderPreview() {
    // The preview uses the default modifier only.
    CrateOverlayHeaderView()
}

@Composable
fun CrateOverlayHeaderView(
    modifier: Modifier = Modifier
) {
    // The height wraps the content: 16 dp + 24 dp icon + 12 dp + title height + 16 dp + the
    // separator, so a longer title makes the header taller.
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.kis_white))
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
        )

        // ContentScale.None draws the drawable at its own size inside the 24 by 24 dp box, so a
        // larger asset is cropped and a smaller one is not enlarged.
        Image(
            painter = painterResource(id = R.drawable.ic_mss_crate_icon),
            contentDescription = "crate_icon_image",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            contentScale = ContentScale.None
        )

        Spacer(
            modifier = Modifier
                .height(12.dp)
                .fillMaxWidth()
        )

        // The fixed 236 dp width makes a long title wrap onto several centred lines, each 24 sp
        // high. Two lines therefore take about 48 sp, and the column grows to fit.
        Text(
            text = stringResource(R.string.mss_crate_overlay_header_text),
            modifier = Modifier
                .width(236.dp)
                .wrapContentHeight(),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )

        // This gap matches the 16 dp above the icon, so the header has equal space at the top and
        // just before the separator.
        Spacer(modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
        )

        // SeparatorLine comes last here, while the bottom view places it first.
        SeparatorLine()
    }
}

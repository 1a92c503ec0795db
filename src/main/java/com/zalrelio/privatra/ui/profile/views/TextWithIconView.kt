/*
 * Renders one profile row as a 40dp circular icon badge followed by a title and a smaller grey
 * description, on a white full-width background. The preview below draws the same row with sample
 * text.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The icon must be a drawable resource id, because it goes straight into painterResource. Title
 * and description are shown as given, with no truncation.
 */
@Composable
fun TextWithIconView(title: String, icon: Int, description: String) {
    // Top alignment keeps the badge level with the title when the description wraps onto several
    // lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.kis_white))
            .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The badge has a fixed 40dp size. The image's own align modifier centres it, overriding
        // the box's TopStart content alignment.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(color = colorResource(R.color.kis_secondary_200), shape = CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(icon), contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // Within the Row, fillMaxWidth takes only the width left after the badge and the 16dp gap.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            )

            // The 16dp end padding makes the description wrap 16dp before the title's right edge.
            // The 17sp line height sits slightly above the 14sp font size.
            Text(
                text = description,
                modifier = Modifier.padding(top = 4.dp, end = 16.dp),
                color = colorResource(R.color.kis_secondary_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp
            )
        }
    }
}

/**
 * Preview only, rendering the row with sample strings and a sample drawable.
 */
@Composable
@Preview
fun TextWithImagePreview() {
    TextWithIconView(
        title = "Benefits",
        icon = R.drawable.mpay_refund,
        description = "After quick and easy registration, you can also pay securely without a wallet \u2013 even offline."
    )
}

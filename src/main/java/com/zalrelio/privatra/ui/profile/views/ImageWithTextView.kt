/*
 * Draws a banner: a full-width image cropped to 146dp high, with three stacked white lines of text
 * laid over its left side. Each line shares the same colour, weight, font and spacing, and only
 * the middle one is larger. The text and the image are all hidden from accessibility services.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Renders the banner in the IDE preview with a bundled drawable and sample strings for all three
 * lines.
 */
@Preview
@Composable
fun ImageWithTextPreview() {
    ImageWithTextView(R.drawable.mpay_privatra_top_image, topText = "Deine", mainText = "Store Card", bottomText = "kann auch zahlen!")
}

@Composable
fun ImageWithTextView(@DrawableRes imageRes: Int, modifier: Modifier = Modifier, topText: String = "", mainText: String = "", bottomText: String = "") {
    // Box draws its children in declaration order, so the image is painted first and the text
    // column sits on top of it.
    Box {
        Image(
            painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(146.dp),
            contentScale = ContentScale.Crop
        )

        // CenterStart centres the column vertically over the image and keeps it 24dp in from the
        // start edge.
        Column(
            modifier = Modifier
                .padding(start = 24.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier is applied to each of the three Text nodes, not to the Box.
            // Each Text is marked invisibleToUser, and the image has a null contentDescription, so
            // screen readers get nothing from this banner.
            Text(
                text = topText,
                modifier = modifier.semantics { invisibleToUser() },
                color = colorResource(id = R.color.kis_white),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp
            )

            // The main line is 20sp against 16sp for the other two, so it reads as the headline.
            Text(
                text = mainText,
                modifier = modifier.semantics { invisibleToUser() },
                color = colorResource(id = R.color.kis_white),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp
            )

            // The bottom line repeats the top line's style, giving a small, large, small pattern.
            Text(
                text = bottomText,
                modifier = modifier.semantics { invisibleToUser() },
                color = colorResource(id = R.color.kis_white),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp
            )
        }
    }
}

/*
 * Draws a tappable menu row: a rounded grey card holding a leading icon, a label of at most two
 * lines and a trailing arrow image, where a tap anywhere on the card calls the given lambda. Two
 * previews render it with a short label and with a long label that wraps.
 */
package com.zalrelio.privatra.ui.profile.views.bluecodeprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.zalrelio.ui.composeutils.SFProFontFamily

/**
 * The icon parameter is a drawable resource id handed to painterResource. The caller's modifier
 * comes first in the chain, so anything it adds sits outside the click area and the grey
 * background.
 */
@Composable
fun MenuItemStyleButtonView(
    icon: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clickable comes before background and padding, so the whole card, padding included, takes
    // the tap. Padding comes last, so it insets the content inside the rounded shape.
    Box(
        modifier = modifier
            .clickable(onClick = { onClick() })
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.kis_menu_grey),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 13.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks both images as decorative for accessibility
            // services, leaving the label as the only announced content.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null
            )
            // The weights 2.3 and 0.1 split the width left after both images in a 23:1 ratio. The
            // text gets 23/24 of it, which keeps the arrow at the right edge. Text past two lines
            // is cut off.
            Text(
                text = text,
                Modifier
                    .padding(start = 12.dp)
                    .weight(2.3f),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = SFProFontFamily,
                lineHeight = 17.sp,
                maxLines = 2
            )
            // The spacer takes the remaining 1/24 share, leaving a small gap before the arrow.
            Spacer(Modifier.weight(0.1f))
            Image(
                painter = painterResource(id = R.drawable.ic_red_arrow_right_with_padding),
                contentDescription = null,
            )
        }
    }
}

@Preview
@Composable
fun MenuItemStyleButtonViewPreview() {
    MenuItemStyleButtonView(
        icon = R.drawable.ic_settings,
        text = "Privatra Settings",
        onClick = {}
    )
}

/**
 * The long label shows the two-line limit at work.
 */
@Preview
@Composable
fun MenuItemStyleButtonViewPreviewLongText() {
    MenuItemStyleButtonView(
        icon = R.drawable.ic_settings,
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, " +
                "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
                "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip " +
                "ex ea commodo consequat.",
        onClick = {}
    )
}

/*
 * Draws one pill-shaped, tappable crate option for a Compose overlay, along with three previews of
 * its states. The item keeps no state of its own: the caller passes isChecked, and a tap only
 * reports crateIndex through onClick. The caller must recompose the item with an updated isChecked
 * to show a new selection. When isChecked is true, the background turns success green, the label
 * turns white, and a check icon with an 8dp gap is placed before the centered label.
 */
package com.zalrelio.mss.ui.crateoverlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.mss.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Each preview passes a no-op onClick and index 1, so taps do nothing and only the checked and
 * unchecked looks differ.
 */
@Composable
@Preview
fun SingleCrateItemPreview() {
    SingleCrateItemView("Skrzynka zielona Kompania Piwowarska", {}, 1)
}

@Composable
@Preview
fun NoCratePreview() {
    SingleCrateItemView(stringResource(R.string.mss_crate_no_crate), {}, 1, isChecked = true)
}

@Composable
@Preview
fun CheckedSingleCrateItemPreview() {
    SingleCrateItemView("Skrzynka zielona Kompania Piwowarska", {}, 1, isChecked = true)
}

/**
 * crateIndex is not used for drawing, only echoed to onClick, so one lambda can serve every item
 * in a list.
 */
@Composable
internal fun SingleCrateItemView(
    text: String,
    onClick: (Int) -> Unit,
    crateIndex: Int,
    modifier: Modifier = Modifier,
    isChecked: Boolean = false
) {
    val backgroundColor = if (isChecked) {
        colorResource(id = R.color.success_green)
    } else {
        colorResource(id = R.color.kis_secondary_200)
    }

    // Background comes before padding, so the colour fills the whole 251x32dp pill. Clickable
    // comes after padding, so only the inset area (32 - 8 - 8 = 16dp high, 16dp in from each side)
    // reacts to taps.
    Box(
        modifier = modifier
            .width(251.dp)
            .height(32.dp)
            .background(backgroundColor, RoundedCornerShape(22.dp))
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
            .clickable { onClick(crateIndex) },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Checkmark icon (only when selected)
            if (isChecked) {
                // ContentScale.None draws the drawable at its own size, without scaling it to the
                // 24dp box.
                Image(
                    painter = painterResource(id = R.drawable.ic_mss_check_icon),
                    modifier = Modifier.width(24.dp).height(24.dp),
                    contentDescription = "",
                    contentScale = ContentScale.None
                )
                // The spacer sits inside the isChecked branch, so an unchecked label has no
                // leading gap and stays centered.
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Text Label
            Text(
                text = text,
                style = TextStyle(
                    color = if (isChecked) colorResource(id = R.color.kis_white)
                    else colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                ),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

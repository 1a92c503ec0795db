/*
 * Draws a clickable 48dp-high strip showing a store-hours status badge, a one-line label and a
 * trailing arrow, all taken from a HomeStoreInfoUiState except the arrow. The caller supplies the
 * state and an onClick callback; a tap anywhere on the strip invokes that callback. A preview
 * composable renders it with sample values.
 */
package com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun HomeStoreInformationView(homeStoreInfoUiState: HomeStoreInfoUiState, onClick: () -> Unit) {
    // The 65% alpha white background lets content behind the strip show through.
    Box (
        modifier = Modifier
            .height(48.dp)
            .background(color = Color.White.copy(alpha = 0.65f))
            .clickable {
                // The clickable sits on the outer Box, so taps on the badge, text or arrow all
                // reach this single callback.
                onClick.invoke()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Arrangement.Center centres the badge, label and arrow as one group whenever together
        // they are narrower than the row.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth()
                .fillMaxHeight()
                .height(48.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Background is applied before padding, so the coloured rounded square fills the full
            // 24dp while the icon is inset 5dp, leaving it 14dp to draw in.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .background(colorResource(homeStoreInfoUiState.storeHoursBackground), RoundedCornerShape(4.dp))
                    .padding(5.dp),
                painter = painterResource(homeStoreInfoUiState.storeHoursDrawable),
                contentDescription = null,
                alignment = Alignment.Center,
            )
            // With softWrap off and maxLines 1, a long label is cut to one line ending in an
            // ellipsis.
            Text(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = homeStoreInfoUiState.text,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoFontFamily,
                ),
                softWrap = false,
                maxLines = 1
            )
            // The 6dp start padding falls inside the 14dp size, leaving 8dp of width for the arrow
            // icon.
            Image(
                modifier = Modifier
                    .size(14.dp)
                    .padding(start = 6.dp),
                painter = painterResource(R.drawable.ic_black_arrow),
                contentDescription = null
            )
        }
    }
}

@Composable
@Preview
fun HomeStoreInformationViewPreview() {
    // Uses a closed-clock icon on a light red background to preview the badge.
    val state = HomeStoreInfoUiState(R.drawable.ic_clock_closed, R.color.kis_error_light_red, "Augsburg, 86153")
    HomeStoreInformationView(state) {

    }
}

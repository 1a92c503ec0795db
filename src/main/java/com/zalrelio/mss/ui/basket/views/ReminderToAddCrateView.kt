/*
 * Draws a full-width, tappable banner with a light-blue background, a centred reminder text and a
 * right-arrow icon, and passes taps to the caller's onClick. A preview renders it with a click
 * handler that does nothing.
 */
package com.zalrelio.mss.ui.basket.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.mss.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Preview only; the empty lambda satisfies the required onClick parameter.
 */
@Preview
@Composable
fun ReminderToAddCratePreview() {
    ReminderToAddCrateView {

    }
}

@Composable
fun ReminderToAddCrateView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The clickable modifier sits on the outer Box, so a tap anywhere on the banner, not only on
    // the text or arrow, calls onClick.
    Box(
        modifier = modifier
            .clickable { onClick.invoke() }
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.kis_info_light_blue)),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied only to the outer Box; this Row uses its own.
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This spacer and the one at the end have equal weight, so they split the leftover row
            // width evenly and keep the text and arrow centred together.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.mss_reminder_to_add_crate_view_text),
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            // A Spacer with only start padding creates an 8dp gap.
            Spacer(
                modifier = Modifier.padding(start = 8.dp)
            )
            // The null content description marks the arrow as decorative, so accessibility
            // services read only the text.
            Image(
                painter = painterResource(id = R.drawable.ic_mss_crate_reminder_right_arrow),
                contentDescription = null
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/*
 * Draws a confirmation toast: a rounded row with a green check icon and a fixed message, shown in
 * a Popup anchored to the top centre of its parent. The public composable only wraps the private
 * row in that Popup, and the preview renders the row alone. There is no state or timer here, so
 * the toast stays on screen for as long as the caller keeps it in composition.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.zalrelio.uicore.R

@Composable
private fun CopyIdToastView() {
    // Clip comes before background so the light fill follows the 8dp rounded corners, and padding
    // comes after it so the 12dp inset sits inside the coloured area.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.success_light))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the text alone carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_green_check_circle),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.customer_card_copy_text),
            color = colorResource(R.color.success_grey),
        )
    }
}

@Preview
@Composable
fun CopyIdViewPreview() {
    CopyIdToastView()
}

@Composable
fun CustomerCardCopyIdToastView() {
    Popup(
        alignment = Alignment.TopCenter,
        content = {
            CopyIdToastView()
        },
    )
}

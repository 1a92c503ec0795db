/*
 * Renders one horizontal line that pairs a fixed card-points label with a caller-supplied points
 * string and a coin icon. The label takes all spare width, so the value and the coin sit against
 * the row's end edge. The preview shows the row with "+100".
 */
package com.zalrelio.marketplace.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun ZalrelioCardPointText(points: String) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) makes this label take the width left after the value and the icon are
        // measured, which pushes them to the end. A long label wraps instead of squeezing them.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.mp_zalrelio_card_points),
            color = colorResource(R.color.blue_zalrelio_card),
            fontFamily = zalrelioFontFamily,
            fontWeight = FontWeight.Medium
        )
        // The points string is shown exactly as passed, with no formatting. The 4dp end padding
        // separates it from the coin.
        Text(
            modifier = Modifier.padding(end = 4.dp),
            text = points,
            color = colorResource(R.color.blue_zalrelio_card),
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily
        )
        // A null contentDescription marks the coin as decorative, so accessibility services read
        // only the two texts.
        Image(
            modifier = Modifier.size(18.dp),
            painter = painterResource(R.drawable.ic_coin),
            contentDescription = null
        )
    }
}

@Composable
@Preview
private fun ZalrelioCardPointTextPreview() {
    ZalrelioCardPointText(points = "+100")
}

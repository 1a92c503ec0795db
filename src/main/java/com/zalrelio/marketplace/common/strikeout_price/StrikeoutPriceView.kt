/*
 * Renders a price struck through in small grey text, followed by an info icon, in one horizontal
 * row. Taps on the row and on the icon both go to the single onClick callback, and a preview shows
 * it with a sample price and an empty handler.
 */
package com.zalrelio.marketplace.common.strikeout_price

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.ui.InfoIcon
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
@Preview
fun StrikeoutPricePreview() {
    StrikeoutPriceView(strikeoutPrice = "100,00 €") {}
}

@Composable
fun StrikeoutPriceView(
    modifier: Modifier = Modifier,
    strikeoutPrice: String,
    onClick: () -> Unit
) {
    // Putting clickable on the row makes the price text tappable too, not only the icon.
    Row(
        modifier = modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The text is displayed as given, so currency formatting belongs to the caller.
        Text(
            text = strikeoutPrice,
            color = colorResource(id = R.color.kis_secondary_grey),
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = zalrelioFontFamily,
                textDecoration = TextDecoration.LineThrough
            )
        )
        Spacer(Modifier.width(8.dp))
        // The content description is read from resources so screen readers can announce the icon.
        InfoIcon(
            onClick = onClick,
            size = 10.dp,
            contentDescription = stringResource(id = R.string.mp_info_content_description)
        )
    }
}

/*
 * Draws a store header row with a leading store icon, a tappable middle block and a trailing slot
 * for content supplied by the caller. The middle block shows a fixed caption above the store name
 * and a red arrow. The caller passes the name, an optional tint for the icon, the slot content and
 * the tap handler. Only the middle block reacts to taps, so the icon and the trailing slot never
 * call onClick.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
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

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * When tintColorRes is null, the leading icon keeps its drawable colours. The rowScope lambda runs
 * inside a RowScope, so slot content can use Row modifiers such as weight.
 */
@Composable
fun OfferToolbarComposable(
    modifier: Modifier = Modifier,
    storeName: String,
    tintColorRes: Int? = null,
    rowScope: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no tint resource, the let block yields null and no colour filter is applied.
        Image(
            modifier = Modifier.padding(0.dp).size(30.dp),
            painter = painterResource(R.drawable.selected_store_1),
            contentDescription = null,
            colorFilter = tintColorRes?.let { tintColor ->
                ColorFilter.tint(colorResource(tintColor))
            }
        )
        // weight(1f) gives this column all the width left after the icon, the trailing slot and
        // the 8dp gaps. The clickable area therefore covers the whole middle block.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .clickable(onClick = onClick)
                .padding(0.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.home_store_title),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_grey),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoFontFamily,
                    lineHeight = 12.sp,
                )
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                // Computed once per composition entry from the screen width at that moment, then
                // reused on recomposition. For example, a 360dp-wide screen caps the name at
                // 237.6dp.
                val maxWidth = remember { (screenWidthDp * 0.66f).dp }
                // Capping the width and limiting the name to one line with an ellipsis keeps the
                // arrow visible right after the name, even when the name is long.
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(max = maxWidth),
                    text = storeName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 17.sp,
                    )
                )
                // The arrow is always tinted kis_red, whatever tintColorRes is.
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(R.color.kis_red))
                )
            }
        }
        // This row wraps its content, so an empty slot takes no width apart from the spacing
        // before it.
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            rowScope()
        }
    }
}

/**
 * Shows the default untinted icon with an empty trailing slot.
 */
@Preview(showBackground = true)
@Composable
private fun OfferToolbarPreview() {
    OfferToolbarComposable(
        storeName = "Sample Town, Example Street 1",
        rowScope = {},
        onClick = { }
    )
}

/*
 * Draws a rounded, tappable pill for a cart item chip. The chip's colour, icon and text come from
 * getChipData at composition time, so theme and language changes show up on recomposition. The
 * outer Box shapes, fills and handles clicks, and the inner Row lays out the icon, a gap and one
 * line of text.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

@Composable
fun AdditionalInfoChip(
    chip: CartItemChip,
    onClick: () -> Unit = {},
) {
    // Must run inside composition, because implementations such as AgeRestriction read theme
    // colours and localized strings from composition locals.
    val chipData = chip.getChipData()

    Box(
        modifier = Modifier
            .testTag("infoTag:${chip::class.java.simpleName}")
            .wrapContentSize()
            .clip(RoundedCornerShape(22.dp))
            .background(color = chipData.backgroundColor)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .padding(start = 9.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = chipData.icon),
                contentDescription = "An info icon",
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = chipData.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalSelfscanTextStyles.current.infoBox,
            )
        }
    }
}

/**
 * Previews render each chip object with the default no-op click.
 */
@Preview
@Composable
fun SecuredInfoPreview() {
    AdditionalInfoChip(
        Secured,
    )
}

@Preview
@Composable
fun AgeRestrictionInfoPreview() {
    AdditionalInfoChip(
        AgeRestriction,
    )
}

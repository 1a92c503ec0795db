/*
 * Draws a shadowed notice with a checkmark icon and one line of text, and shows it over cart
 * content with a scale animation. The Banner that takes a BannerType reads its text from that
 * type, and its colors and text style from composition locals. The BoxScope overload maps a
 * BannerState to a BannerType and pins the banner to the bottom center of the enclosing Box.
 * Callers show and hide the banner by passing ItemAdded, ItemRemoved or None.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.cart.BannerState
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.R

@Composable
fun Banner(
    type: BannerType,
    modifier: Modifier
        = Modifier,
) {
    // The text is read once per composition from the given type, so a different type recomposes
    // with new text.
    val text = type.getText()

    // Shadow comes before background. With a nonzero elevation, shadow clips to its shape by
    // default, so the fill also gets the 8dp rounded corners; drawing the background first would
    // leave square corners.
    Box(
        modifier = modifier
            .testTag("banner")
            .wrapContentSize()
            .shadow(8.dp, RoundedCornerShape(8.dp))
            .background(LocalSelfscanColors.current.bannerBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_checkmark),
                contentDescription = "An info icon",
            )
            Spacer(Modifier.width(12.dp))
            // One line with an ellipsis keeps the banner's height fixed when a translation is
            // long.
            Text(
                text = text,
                style = LocalSelfscanTextStyles.current.infoBox,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun BoxScope.Banner(state: BannerState) {
    // Keeps the last visible state so the exit animation still shows its content.
    val lastShown = remember { mutableStateOf(state) }
    // None never overwrites lastShown. For example, going from ItemAdded to None sets visible to
    // false while lastShown stays ItemAdded, so scaleOut shrinks the "item added" banner instead
    // of an empty box.
    if (state != BannerState.None) lastShown.value = state
    // The banner is visible only for the two item states. It sits 10dp above the bottom edge of
    // the parent Box, which is why this overload needs a BoxScope receiver.
    AnimatedVisibility(
        visible = state == BannerState.ItemAdded || state == BannerState.ItemRemoved,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 10.dp),
        enter = scaleIn(),
        exit = scaleOut(),
    ) {
        when (lastShown.value) {
            BannerState.ItemAdded -> Banner(BannerType.ItemAdded)
            BannerState.ItemRemoved -> Banner(BannerType.ItemRemoved)
            // lastShown holds None only if the first state was None and no item state has come
            // yet; visible is false then too, so nothing is drawn.
            BannerState.None -> Unit
        }
    }
}

/**
 * Both previews center the banner in a fixed 250 by 80 dp white box.
 */
@Preview
@Composable
private fun ItemAddedBannerPreview() {
    Box(
        modifier = Modifier
            .height(80.dp)
            .width(250.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Banner(BannerType.ItemAdded)
    }
}

@Preview
@Composable
private fun ItemRemovedBannerPreview() {
    Box(
        modifier = Modifier
            .height(80.dp)
            .width(250.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Banner(BannerType.ItemRemoved)
    }
}

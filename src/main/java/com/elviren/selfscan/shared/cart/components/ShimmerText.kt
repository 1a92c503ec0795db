/*
 * Draws a shimmering placeholder sized by a piece of text; the text and its rounded background
 * share one color, so only a block shows. A shimmer from LocalShimmer is reused when one is
 * provided, so several placeholders animate together; otherwise a local one is remembered.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalShimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

@Composable
fun ShimmerText(
    style: TextStyle,
    modifier: Modifier = Modifier,
    text: String = "000.00"
) {
    val shimmerColor = LocalSelfscanColors.current.tertiaryText

    val shimmer =
        LocalShimmer.current ?: rememberShimmer(shimmerBounds = ShimmerBounds.Window)

    Text(
        text = text,
        modifier = modifier
            .shimmer(shimmer)
            .background(
                shimmerColor,
                RoundedCornerShape(4.dp)
            )
            .testTag("shimmerText"),
        color = shimmerColor,
        style = style
    )
}

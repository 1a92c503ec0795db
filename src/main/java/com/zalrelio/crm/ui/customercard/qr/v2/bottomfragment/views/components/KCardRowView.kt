/*
 * Draws one tappable list row: a divider, 16dp of space, a horizontal line holding an optional
 * start icon, the title and a fixed arrow icon at the end, then another 16dp of space.
 * KCardRowView reads the device font scale once per composition to decide whether the start icon
 * is shown. The preview calls it at three font scales so both sides of that threshold can be seen.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The 1.0 scale falls below the 1.35 threshold and shows the start icon; the 1.35 and 1.70 scales
 * hide it.
 */
@Preview(name = "Medium font", fontScale = 1.0f, group = "font scales")
@Preview(name = "Large font", fontScale = 1.35f, group = "font scales")
@Preview(name = "Large font", fontScale = 1.70f, group = "font scales")
@Composable
fun KCardRowPreview() {
    KCardRowView(
        icon = R.drawable.ic_store_shopping_cart,
        title = stringResource(id = R.string.customer_card_digital_receipts),
        onClick = {},
    )
}

/**
 * The start and end test tags default to empty strings. contentDescription defaults to null, and
 * the title is then announced in its place.
 */
@Composable
fun KCardRowView(
    icon: Int,
    title: String,
    contentDescription: String? = null,
    startTestTag: String = "",
    endTestTag: String = "",
    onClick: () -> Unit,
) {
    // The interaction source is remembered so the same instance is passed to clickable on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The comparison is inclusive: a scale of exactly 1.35 already counts as big font and drops
    // the start icon.
    val isAccessibilityBigFont = LocalConfiguration.current.fontScale >= 1.35f

    // Because clickable sits on the whole Column, the divider and both spacers are part of the tap
    // target as well. With indication set to null, a tap shows no visual feedback.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clickable(
                onClick = onClick,
                indication = null,
                interactionSource = interactionSource,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider comes first, so stacked rows are separated by lines at their tops.
        DividerLineView()
        Spacer(modifier = Modifier.size(16.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a big font the icon is left out entirely, not shrunk, which gives the
                // wrapped title the freed width.
                if (!isAccessibilityBigFont) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(1.dp)
                            .size(24.dp)
                            .testTag(tag = startTestTag),
                        contentScale = ContentScale.Inside,
                    )
                }
                // Weight 1 makes the title take all width not used by the icons and the 12dp
                // spacer, so the arrow stays pinned to the end edge.
                Text(
                    text = title,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // Only the text carries a description, since both images pass null.
                            this.contentDescription = contentDescription ?: title
                        }
                        .padding(horizontal = 8.dp)
                        .weight(1.0f),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                        lineHeight = 17.sp,
                    ),
                )
                Spacer(modifier = Modifier.size(12.dp))
                // The trailing arrow is drawn whatever the font scale, unlike the start icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_keyboard_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(1.dp)
                        .size(24.dp)
                        .testTag(tag = endTestTag),
                    contentScale = ContentScale.Inside,
                )
            }
        }
        // This bottom spacer mirrors the 16dp spacer under the divider, so the content sits
        // between equal gaps.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

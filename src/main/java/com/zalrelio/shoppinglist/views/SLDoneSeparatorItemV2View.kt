/*
 * Draws a 32 dp tall separator bar labelled as the done section, with a button at its right end
 * that toggles whether done items are shown. The bar keeps its own expanded flag, seeded once from
 * the caller. It flips the flag on each tap, reports the new value through onExpand, and picks its
 * icon from the same flag.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.shoppinglist.R
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun SLDoneSeparatorItemV2View(
    expanded: Boolean,
    onExpand: (shouldExpand: Boolean) -> Unit,
) {
    // remember has no key, so this copy takes expanded only on first composition, and later
    // changes to that parameter do not reset it. This view and the caller stay in step only
    // through onExpand.
    var isExpanded by remember { mutableStateOf(expanded) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(colorResource(R.color.kis_secondary_200))
            .padding(bottom = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.shopping_list_done_label),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_grey),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily
            )
        )
        // The flag flips before the callback runs, so the callback receives the new state: a tap
        // while expanded sends false.
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = {
                isExpanded = !isExpanded
                onExpand.invoke(isExpanded)
            }
        ) {
            // Shows the visible drawable when expanded and the hidden one otherwise.
            // Color.Unspecified keeps the drawable's own colours, and the null description gives
            // the icon no spoken label.
            Icon(
                painter = if (isExpanded) {
                    painterResource(id = R.drawable.ic_checked_shopping_items_visible)
                } else painterResource(id = R.drawable.ic_checked_shopping_items_hidden),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

@Preview
@Composable
private fun SLDoneSeparatorItemViewV2Preview() {
    // Renders the bar in its expanded state with a callback that does nothing.
    SLDoneSeparatorItemV2View(
        expanded = true,
        onExpand = {}
    )
}

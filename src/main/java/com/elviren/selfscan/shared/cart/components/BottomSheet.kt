/*
 * Draws a panel with a close icon and a one-line centered title, a two-line centered description,
 * the caller's content, and then Apply and Cancel buttons. Colors and text styles come from
 * LocalSelfscanColors and LocalSelfscanTextStyles, so the panel must sit under whatever provides
 * those locals. onCancel is wired to both the close icon and the Cancel button, so both run the
 * same callback. onApply is wired only to Apply.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.R

/**
 * Both callbacks default to doing nothing, so if onCancel is left out, the icon and the Cancel
 * button stay inert.
 */
@Composable
fun BottomSheet(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = {},
    onApply: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = LocalSelfscanColors.current
    val textStyles = LocalSelfscanTextStyles.current
    // The caller's modifier comes before the background and top padding, so any size the caller
    // sets includes the padded area, and the background fills it.
    Column(
        modifier = modifier
            .background(colors.containerColor)
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon and the title share one full-width Box, so the title is centered across the
            // whole row, not across the space left beside the icon.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(R.drawable.ic_exit),
                    contentDescription = "close button",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(24.dp)
                        .clickable(onClick = onCancel)
                        .testTag("cancel_icon")
                )
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = title,
                    color = colors.primaryText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyles.bodyLarge.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // minLines and maxLines are both 2, so the description always takes two lines of
            // height: short text leaves a blank line, and longer text is cut with an ellipsis.
            Text(
                text = description,
                modifier = Modifier
                    .testTag("bottomsheet_description")
                    .align(Alignment.CenterHorizontally),
                color = colors.primaryText,
                minLines = 2,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                style = textStyles.bodyMedium
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Content is placed in the outer ColumnScope, not the padded inner columns, so it gets no
        // 16dp side padding and is centered horizontally.
        content()
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // Both buttons use a fixed 252dp width and test tags, and they sit in a Start-aligned
            // column, so they line up on the left padding edge.
            Button(
                onClick = onApply,
                modifier = Modifier
                    .width(252.dp)
                    .testTag("apply_button"),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = colors.zalrelioPrimary
                )
            ) {
                Text(text = "Apply")
            }
            Spacer(modifier = Modifier.height(6.dp))
            // This button calls the same onCancel as the close icon at the top.
            Button(
                onClick = onCancel,
                modifier = Modifier
                    .width(252.dp)
                    .testTag("cancel_button"),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = colors.zalrelioSecondaryButton
                ),
                border = BorderStroke(1.dp, colors.primaryText)
            ) {
                Text(text = "Cancel")
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

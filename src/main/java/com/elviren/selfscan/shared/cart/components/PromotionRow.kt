/*
 * Lays out one line of promotion text with an optional highlighted label on the right, both in the
 * same text style. The description gets whatever width the label leaves, and the label box is only
 * drawn when a label is given.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

@Composable
fun PromotionRow(
    description: String,
    label: String?,
    descriptionColor: Color,
    labelColor: Color,
    labelBackground: Color,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalSelfscanTextStyles.current.bodyMediumBold,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the description only the width left after the label is measured, so a
        // long description is cut with an ellipsis on one line instead of pushing the label off
        // the row.
        Text(
            description,
            modifier = Modifier.weight(1f),
            color = descriptionColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false,
            style = style,
        )
        // With a null label, only the description is drawn, and it then fills the whole row.
        if (label != null) {
            // The background is applied before the padding, so the rounded 2dp fill also covers
            // the 3dp horizontal space around the label text.
            Box(
                Modifier
                    .background(
                        labelBackground,
                        RoundedCornerShape(2.dp)
                    )
                    .padding(
                        horizontal = 3.dp,
                        vertical = 0.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(label, color = labelColor, style = style)
            }
        }
    }
}

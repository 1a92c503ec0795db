/*
 * Draws a cart product's quantity controls in one row: a left button that deletes or decreases, a
 * quantity button, and an increase button. It keeps no state and only hands each click to the
 * caller's callbacks. The quantity decides which left button shows.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.SelfscanTheme
import com.elviren.selfscan.shared.ui.common.components.RoundDecreaseButton
import com.elviren.selfscan.shared.ui.common.components.RoundIncreaseButton
import com.elviren.selfscan.shared.ui.common.components.RoundTrashButton

/**
 * Every callback defaults to a no-op, so callers may leave any of them out.
 */
@Composable
fun ProductActions(
    quantity: Int,
    modifier: Modifier = Modifier,
    onDecreaseClick: () -> Unit = {},
    onIncreaseClick: () -> Unit = {},
    onChangeQuantityClick: () -> Unit = {},
) {
    Row(modifier = modifier.testTag("productActions"), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {

        // At quantity 1 the trash icon appears, in the brand colour, but it still calls
        // onDecreaseClick, so the caller decides what decreasing from 1 does; any other value,
        // including 0, shows the decrease button.
        if(quantity == 1) {
            RoundTrashButton(
                modifier = Modifier.testTag("productActionDelete"),
                onClick = onDecreaseClick,
                color = LocalSelfscanColors.current.zalrelioPrimary,
            )
        } else {
            RoundDecreaseButton(
                modifier = Modifier.testTag("productActionDecrease"),
                onClick = onDecreaseClick,
                color = LocalSelfscanColors.current.primaryText,
            )
        }

        // Arguments are passed by position: quantity, click callback, modifier; width is at least
        // 45.dp and height fills the row.
        QuantityButton(
            quantity,
            onChangeQuantityClick,
            Modifier
                .widthIn(min = 45.dp)
                .fillMaxHeight()
        )
        RoundIncreaseButton(
            modifier = Modifier.testTag("productActionIncrease"),
            onClick = onIncreaseClick,
            color = LocalSelfscanColors.current.primaryText,
        )
    }

}

/**
 * Quantity 2 makes the preview show the decrease button rather than the trash button.
 */
@Preview
@Composable
private fun ProductActionsPreview() {
    SelfscanTheme {
        Surface {
            ProductActions(2)
        }
    }
}

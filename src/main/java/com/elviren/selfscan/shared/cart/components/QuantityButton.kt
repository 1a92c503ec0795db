/*
 * Shows a cart quantity as a clear, outlined text button whose text and border both use the
 * theme's primary text colour, and passes the click straight through. A preview stacks one-, two-
 * and three-digit quantities on white to show how the button looks as it widens.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.components.RectangleRoundedTextButton

@Composable
fun QuantityButton(
    quantity: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = RectangleRoundedTextButton(
    quantity.toString(),
    onClick,
    modifier,
    backgroundColor = Color.Transparent,
    textColor = LocalSelfscanColors.current.primaryText,
    borderColor = LocalSelfscanColors.current.primaryText,
    textStyle = LocalSelfscanTextStyles.current.titleMediumBold
)

@Preview
@Composable
private fun QuantityButtonPreview() = Column(Modifier.background(Color.White), Arrangement.Top, Alignment.Start) {
    QuantityButton(quantity = 3, onClick = {})
    QuantityButton(quantity = 33, onClick = {})
    QuantityButton(quantity = 333, onClick = {})
}

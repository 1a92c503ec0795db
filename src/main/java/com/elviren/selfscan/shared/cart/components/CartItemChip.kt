/*
 * Contract for components that supply a cart item chip's background color, icon resource and label
 * text during composition.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface CartItemChip {
    @Composable
    fun getChipData() : Data
    data class Data(
        val backgroundColor : Color,
        @DrawableRes
        val icon : Int,
        val text : String
    )
}

/*
 * Contract for components that supply a cart dialog's icon resource, title and body text during
 * composition.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

interface CartDialog {
    @Composable
    fun getDialogData() : Data
    data class Data(
        @DrawableRes
        val icon : Int,
        val title : String,
        val body : String
    )
}

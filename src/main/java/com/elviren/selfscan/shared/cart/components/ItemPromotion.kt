/*
 * Draws the promotion line of a cart item in a red or a blue colour scheme. BluePromotion and
 * RedPromotion pass the title and the optional amount to PromotionRow, and differ only in which
 * theme colours they read from LocalSelfscanColors. The ItemPromotion sealed interface holds the
 * same two fields, and its Content picks the matching composable. The preview functions wrap
 * SelfscanTheme.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.SelfscanTheme

@Preview(showBackground = true)
@Composable
private fun RedPromotionPreview() {
    SelfscanTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun BluePromotionPreview() {
    SelfscanTheme {
    }
}

@Composable
fun BluePromotion(
    title: String,
    amount: String?,
    modifier: Modifier = Modifier,
) {
    // The foreground colour is used for both the description and the label; the background colour
    // is applied only behind the label. A null amount is passed on unchanged as the label.
    PromotionRow(
        description = title,
        label = amount,
        descriptionColor = LocalSelfscanColors.current.discountBlueForeground,
        labelColor = LocalSelfscanColors.current.discountBlueForeground,
        labelBackground = LocalSelfscanColors.current.discountBlueBackground,
        modifier = modifier,
    )
}

@Preview(showBackground = true)
@Composable
private fun BluePromotionNoAmountPreview() {
    SelfscanTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun RedPromotionNoAmountPreview() {
    SelfscanTheme {
    }
}

@Composable
fun RedPromotion(
    title: String,
    amount: String?,
    modifier: Modifier = Modifier,
) {
    PromotionRow(
        description = title,
        label = amount,
        descriptionColor = LocalSelfscanColors.current.discountRedForeground,
        labelColor = LocalSelfscanColors.current.discountRedForeground,
        labelBackground = LocalSelfscanColors.current.discountRedBackground,
        modifier = modifier,
    )
}

/**
 * The promotion line of a cart item in its colour; Content draws it with BluePromotion or
 * RedPromotion.
 */
sealed interface ItemPromotion {
    /**
     * amount is nullable and is handed straight to the row's label, as in Blue.
     */
    data class Red(val title: String, val amount: String?) : ItemPromotion

    data class Blue(val title: String, val amount: String?) : ItemPromotion

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        // The when has no else branch because the interface is sealed, so adding a new subtype
        // will not compile until it gets a branch here.
        when (this) {
            is Red -> RedPromotion(title, amount, modifier)
            is Blue -> BluePromotion(title, amount, modifier)
        }
    }
}

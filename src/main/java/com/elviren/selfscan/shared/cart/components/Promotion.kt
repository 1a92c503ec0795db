/*
 * Draws the cart's promotion lines in Compose. Each of the three Promotion variants holds a
 * description and a savings amount. Content picks a private composable for the variant, and that
 * composable reads colours from LocalSelfscanColors and passes them to the shared PromotionRow.
 * PromotionRow shows the title on the left and the amount in a small coloured badge on the right.
 * The total-savings variant also adds padding, a larger text style and a divider underneath.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elviren.selfscan.shared.cart.model.Amount
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.SelfscanTheme
import com.elviren.selfscan.shared.ui.common.components.Divider

/**
 * Because the interface is sealed, the when in Content must cover every variant, so adding a new
 * variant will not compile until Content handles it.
 */
sealed interface Promotion {

    data class BbyVka0(
        val description: String,
        val savings: Amount,
    ) : Promotion

    data class Kdn(
        val description: String,
        val savings: Amount,
    ) : Promotion

    data class TotalSavings(
        val description: String,
        val savings: Amount,
    ) : Promotion

    /**
     * The caller's modifier goes to the outer layout of each variant. For TotalSavings that layout
     * is the Column, so the row's inner padding cannot be changed from outside.
     */
    @Composable
    fun Content(modifier: Modifier) {
        when (this) {
            is BbyVka0 -> {
                BbyVkaPromotion(
                    title = description,
                    amount = savings,
                    modifier = modifier,
                )
            }

            is Kdn -> {
                KdnPromotion(
                    title = description,
                    amount = savings,
                    modifier = modifier,
                )
            }

            is TotalSavings -> {
                CartTotalSavings(
                    title = description,
                    amount = savings,
                    modifier = modifier,
                )
            }
        }
    }
}

@Composable
private fun BbyVkaPromotion(title: String, amount: Amount, modifier: Modifier = Modifier) {
    // Colours come from the composition local, so they follow the theme that surrounds the call
    // rather than being fixed here.
    val colors = LocalSelfscanColors.current
    PromotionRow(
        title = title,
        amount = amount,
        titleColor = colors.discountRedForeground,
        amountColor = colors.discountRedForeground,
        backgroundColor = colors.discountRedBackground,
        modifier = modifier,
    )
}

@Composable
private fun KdnPromotion(title: String, amount: Amount, modifier: Modifier = Modifier) {
    val colors = LocalSelfscanColors.current
    PromotionRow(
        title = title,
        amount = amount,
        titleColor = colors.discountBlueForeground,
        amountColor = colors.discountBlueForeground,
        backgroundColor = colors.discountBlueBackground,
        modifier = modifier,
    )
}

@Composable
private fun CartTotalSavings(title: String, amount: Amount, modifier: Modifier = Modifier) {
    // The Column stacks the row above a divider, and the caller's modifier applies to the whole
    // stack.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val colors = LocalSelfscanColors.current
        // The row gets its own 16dp horizontal padding and the larger bold style. The divider sits
        // 10dp below the row.
        PromotionRow(
            title = title,
            amount = amount,
            titleColor = colors.discountBlueForeground,
            amountColor = Color.White,
            backgroundColor = colors.discountDarkBlueBackground,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = LocalSelfscanTextStyles.current.bodyLargeBold,
        )
        Divider(modifier = Modifier.padding(top = 10.dp))
    }
}

@Composable
internal fun PromotionRow(
    title: String,
    amount: Amount,
    titleColor: Color,
    amountColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalSelfscanTextStyles.current.bodyMediumBold,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = titleColor,
            style = style
        )

        // The background is applied before the padding, so the coloured rounded area includes the
        // 3dp side padding.
        Box(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "-${amount}",
                style = style,
                color = amountColor
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BbyDiscountPreview() {
    // Each preview wraps its row in SelfscanTheme, which supplies the colours and text styles the
    // rows read.
    SelfscanTheme {
        BbyVkaPromotion("Filiallieferung", Amount("5,23"))
    }
}

@Preview(showBackground = true)
@Composable
private fun KdnDiscountPreview() {
    SelfscanTheme {
        KdnPromotion("Filiallieferung", Amount("5,23"))
    }
}

@Preview(showBackground = true)
@Composable
private fun CartTotalPreview() {
    SelfscanTheme {
        CartTotalSavings("Filiallieferung", Amount("5,23"))
    }
}

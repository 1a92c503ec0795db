/*
 * Draws the bottom footer of a cart screen: optional savings rows, then a row with the item count
 * and the cart total, then the checkout action. CartFooter receives all data as parameters and
 * passes it down, with the price to CartTotalSumText, the count to ItemCountText and the enabled
 * flag to the button layout. Whether secondaryButton is null decides between SingleButton and
 * TwoButtons. Both of those route through FooterButton for the checkout button. The previews at
 * the end render each price state and button layout under SelfscanTheme.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.TotalType
import com.elviren.selfscan.shared.ui.common.components.RectangleRoundedTextButton
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.SelfscanTheme

/**
 * Lays the footer out as an outer column holding the savings and a padded inner column. Because
 * the savings sit outside the inner column, they do not get its 16dp padding. The caller's
 * secondaryButton composable is invoked as-is and is not given isEnabled, so any enabled state it
 * has must come from the caller.
 */
@Composable
fun CartFooter(
    price: Price,
    itemCount: Int,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onCheckoutClick: () -> Unit = {},
    secondaryButton: @Composable (() -> Unit)? = null,
    savings: List<CartSavings> = emptyList(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The savings list is passed through unchanged, including the empty default list.
        RenderCartSavings(savings)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag("cartFooter"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ItemCountText(itemCount)
                // The weighted spacer takes all width left over by the two texts. That puts the
                // item count at the start of the row and the total at the far end.
                Spacer(modifier = Modifier.weight(1f))
                CartTotalSumText(price)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The layout choice depends only on whether a secondary button slot was supplied. A
            // supplied slot that draws nothing still switches to the two-button layout.
            if (secondaryButton == null) {
                SingleButton(onCheckoutClick, isEnabled)
            } else {
                TwoButtons(onCheckoutClick = onCheckoutClick, secondaryButton = secondaryButton, enabled = isEnabled)
            }
        }
    }
}

/**
 * Passes itemCount as an argument to the localized title string, so the wording for the count
 * comes from the translation.
 */
@Composable
private fun ItemCountText(
    itemCount: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier.testTag("cartFooterItemCountText"),
        text = localizedString(TranslatableString.CART_FOOTER_TITLE, itemCount),
        color = LocalSelfscanColors.current.primaryText,
        style = LocalSelfscanTextStyles.current.bodyLargeBold,
    )
}

/**
 * Maps each Price state to a headline-sized element. The Data branch shows whatever
 * Amount.toString returns, so any currency formatting lives in Amount.
 */
@Composable
internal fun CartTotalSumText(
    price: Price,
    modifier: Modifier = Modifier,
) {
    when (price) {
        // Invisible placeholder keeps the layout height when there is no price
        Price.None -> Text(
            modifier = modifier.alpha(0f),
            text = "000:00",
            color = LocalSelfscanColors.current.primaryText,
            style = LocalSelfscanTextStyles.current.headlineMediumBold,
        )
        // Uses the same headline style as the other branches, so the loading state is sized from
        // the same text style.
        Price.Loading -> ShimmerText(style = LocalSelfscanTextStyles.current.headlineMediumBold)
        is Price.Data -> Text(
            text = price.amount.toString(),
            color = LocalSelfscanColors.current.primaryText,
            style = LocalSelfscanTextStyles.current.headlineMediumBold,
        )
    }
}

/**
 * Wraps the Material Button for both footer layouts. The text colour is set on the Text itself
 * rather than through the button colours. Because of that, it does not change by itself when the
 * button is disabled, and callers must choose contentColor from their enabled flag. The default
 * parameter values are read from the theme at each call.
 */
@Composable
private fun FooterButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalSelfscanColors.current.zalrelioPrimary,
    disabledContainerColor: Color = ButtonDefaults.buttonColors().disabledContainerColor,
    contentColor: Color = Color.White,
    border: BorderStroke? = null,
    onClick: () -> Unit = {},
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
        ),
        border = border,
    ) {
        // Keeps the label to one line with an ellipsis, so a long translation cannot make the
        // button taller.
        Text(
            text = text,
            color = contentColor,
            style = LocalSelfscanTextStyles.current.buttonText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Full-colour checkout button with a fixed width of 252dp. It uses FooterButton's default primary
 * container and the Material disabled container colour.
 */
@Composable
internal fun SingleButton(
    onCheckoutClick: () -> Unit,
    enabled: Boolean,
) {
    // The white label suits the enabled primary container. When disabled, it switches to
    // primaryText so it stays readable on the disabled container.
    val contentColor = if (enabled) Color.White else LocalSelfscanColors.current.primaryText

    FooterButton(
        text = localizedString(TranslatableString.CART_FOOTER_CHECKOUT_BUTTON),
        enabled = enabled,
        modifier = Modifier
            .width(252.dp)
            .testTag("cartFooterCheckoutButton"),
        contentColor = contentColor,
        onClick = onCheckoutClick,
    )
}

/**
 * Outlined checkout button beside the caller's button, with the two splitting the row width
 * equally.
 */
@Composable
internal fun TwoButtons(enabled: Boolean, onCheckoutClick: () -> Unit = {}, secondaryButton: @Composable () -> Unit) {
    // The container colour is the same whether enabled or disabled, so this one colour drives both
    // the label and the border. It is the only visual sign of the enabled state.
    val buttonColor = if (enabled) {
        LocalSelfscanColors.current.primaryText
    } else {
        LocalSelfscanColors.current.secondaryTextDisabled
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both this button and the Box below have weight 1f, and the spacer between them is 24dp.
        // For example, a 328dp row gives each side (328 − 24) / 2 = 152dp. The test tag matches
        // SingleButton's, so a test can find the checkout button in either layout.
        FooterButton(
            onClick = onCheckoutClick,
            text = localizedString(TranslatableString.CART_FOOTER_CHECKOUT_BUTTON),
            enabled = enabled,
            containerColor = LocalSelfscanColors.current.zalrelioSecondaryButton,
            disabledContainerColor = LocalSelfscanColors.current.zalrelioSecondaryButton,
            contentColor = buttonColor,
            border = BorderStroke(1.dp, buttonColor),
            modifier = Modifier
                .weight(1f)
                .testTag("cartFooterCheckoutButton"),
        )
        Spacer(modifier = Modifier.width(24.dp))
        // TopStart aligns the caller's button to the top-left of its half when it is smaller than
        // the half.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            secondaryButton()
        }
    }
}

/**
 * Shows the single-button layout with a loaded price and no savings.
 */
@Preview(showBackground = true)
@Composable
private fun CartFooterOneButtonPreview() {
    SelfscanTheme {
        CartFooter(
            price = Price.Data(amount = Amount.EUR(59.99.toBigDecimal())),
            itemCount = 5,
            isEnabled = true,
            secondaryButton = null,
            savings = emptyList(),
        )
    }
}

/**
 * Shows the two-button layout with a RectangleRoundedTextButton in the secondary slot.
 */
@Preview(showBackground = true)
@Composable
private fun CartFooterTwoButtonsPreview() {
    SelfscanTheme {
        CartFooter(
            price = Price.Data(amount = Amount.EUR(59.99.toBigDecimal())),
            itemCount = 5,
            isEnabled = true,
            secondaryButton = {
                RectangleRoundedTextButton(
                    text = "Pay",
                    onClick = {},
                    modifier = Modifier.testTag("flypayPayButton"),
                )
            },
            savings = emptyList(),
        )
    }
}

/**
 * Shows the Loading branch of CartTotalSumText inside the two-button layout.
 */
@Preview(showBackground = true)
@Composable
private fun CartFooterTwoButtonsPriceLoadingPreview() {
    SelfscanTheme {
        CartFooter(
            price = Price.Loading,
            itemCount = 5,
            isEnabled = true,
            secondaryButton = {
                RectangleRoundedTextButton(
                    text = "Pay",
                    onClick = {},
                    modifier = Modifier.testTag("flypayPayButton"),
                )
            },
            savings = emptyList(),
        )
    }
}

/**
 * Renders the enabled single button on its own.
 */
@Preview(showBackground = true)
@Composable
private fun SingleButtonPreview() {
    SelfscanTheme {
        SingleButton(onCheckoutClick = {}, enabled = true)
    }
}

/**
 * Renders TwoButtons on its own, without CartFooter's padded column around it.
 */
@Preview(showBackground = true)
@Composable
private fun TwoButtonsPreview() {
    SelfscanTheme {
        TwoButtons(
            onCheckoutClick = {},
            enabled = true,
            secondaryButton = {
                RectangleRoundedTextButton(
                    text = "Pay",
                    onClick = {},
                )
            },
        )
    }
}

/**
 * Renders only the Data branch of the total text.
 */
@Preview(showBackground = true)
@Composable
private fun CartTotalTextPreview() {
    SelfscanTheme {
        CartTotalSumText(
            price = Price.Data(amount = Amount.EUR(59.99.toBigDecimal())),
        )
    }
}

/**
 * Passes one savings entry, so the savings area above the padded column is drawn.
 */
@Preview(showBackground = true)
@Composable
private fun CartFooterWithCustomerSavingsPreview() {
    SelfscanTheme {
        CartFooter(
            price = Price.Data(amount = Amount.EUR(59.99.toBigDecimal())),
            itemCount = 5,
            isEnabled = true,
            secondaryButton = null,
            savings = listOf(
                CartSavings.Total(
                    type = TotalType.CUSTOMER_SAVINGS,
                    savings = Amount.EUR(2.50.toBigDecimal()),
                    color = PromotionColor.BLUE,
                ),
            ),
        )
    }
}

/**
 * Passes two entries of the same type to show how RenderCartSavings handles more than one.
 */
@Preview(showBackground = true)
@Composable
private fun CartFooterWithMultipleCustomerSavingsPreview() {
    SelfscanTheme {
        CartFooter(
            price = Price.Data(amount = Amount.EUR(59.99.toBigDecimal())),
            itemCount = 5,
            isEnabled = true,
            secondaryButton = null,
            savings = listOf(
                CartSavings.Total(
                    type = TotalType.CUSTOMER_SAVINGS,
                    savings = Amount.EUR(2.50.toBigDecimal()),
                    color = PromotionColor.BLUE,
                ),
                CartSavings.Total(
                    type = TotalType.CUSTOMER_SAVINGS,
                    savings = Amount.EUR(8.90.toBigDecimal()),
                    color = PromotionColor.BLUE,
                ),
            ),
        )
    }
}

/*
 * Renders the price block of a cart row in Jetpack Compose: quantity times unit price, a
 * right-aligned total, an optional struck-through reference price, a promotion banner above them
 * and a deposit line below. PriceInformation is the entry point. It takes the unit, total and
 * reference figures from the PromotionModel when one is given and from the plain prices otherwise,
 * then passes them to the smaller composables further down. Prices or deposits that are still
 * loading are drawn as ShimmerText placeholders instead of text. For empty crates, the whole price
 * row is replaced by one deposit line that multiplies quantity by deposit. The preview at the end
 * stacks many combinations in one column.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.PromotionModel
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.SelfscanTheme

/**
 * Lays out one cart item's prices in a Column, in this order: the promotion banner, the quantity
 * and price row, then the deposit. totalPrice is read only when model is null. The isFreeOfCharge
 * parameter only changes the total's label. Hiding the total, the reference price and the savings
 * is driven solely by the model's own flags.
 */
@Composable
fun PriceInformation(
    quantity: Int,
    singlePrice: Price,
    totalPrice: Price,
    model: PromotionModel? = null,
    deposit: ProductRowDeposit = ProductRowDeposit.None,
    weight: Amount? = null,
    isEmptyCrate: Boolean = false,
    isFreeOfCharge: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each branch below assigns these vals exactly once, so every path through the if gives
        // them a value before the row reads them.
        val oldTotalAmount: Amount?
        val newTotalAmount: Amount?
        val newUnitPrice: Price

        // The banner is emitted inside this branch, before the Row, so in the Column it sits above
        // the quantity and price line.
        if (model != null) {
            oldTotalAmount = model.oldTotalPrice
            newTotalAmount = model.newTotalPrice
            // Wrapping the model's unit price in Price.Data means a promoted item never shows the
            // unit shimmer or the free label. For example, quantity 4 with newUnitPrice 4.8 / 4
            // builds its unit text from 1.2.
            newUnitPrice = Price.Data(model.newUnitPrice)
            RenderItemPromotion(
                type = model.type,
                color = model.color,
                savings = model.savings,
                description = model.description,
                isFreeOfCharge = model.isFreeOfCharge,
                hideRefPriceAndSavings = model.hideRefPriceAndSavings,
            )
        } else {
            oldTotalAmount = null
            // A Loading or None totalPrice becomes null here. RenderTotalPrice then shows a
            // shimmer in place of the total, unless isFreeOfCharge is set.
            newTotalAmount = (totalPrice as? Price.Data)?.amount
            // This can still be Loading or None. QuantityUnitPriceText turns those into a shimmer
            // or the free-of-charge label.
            newUnitPrice = singlePrice
        }

        // For an empty crate, neither the price row nor CartItemDeposit is drawn. Only the
        // quantity-times-deposit line appears, below any promotion banner.
        if (isEmptyCrate) {
            EmptyCrateDeposit(deposit, quantity)
        } else {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                QuantityUnitPriceText(newUnitPrice, singlePrice, quantity, weight)
                // The weighted Spacer takes up all free width, which pushes the reference and
                // total prices to the right edge of the row.
                Spacer(Modifier.weight(1f))
                // A reference price exists only with a promotion. Without a model, oldTotalAmount
                // is null anyway and nothing would be drawn.
                model?.let {
                    RenderOriginalPrice(
                        oldTotalAmount,
                        Modifier.padding(end = 14.dp),
                        model.isFreeOfCharge,
                        model.hideRefPriceAndSavings,
                    )
                }
                // A promotion flagged free of charge hides the total completely, and the banner
                // shows the free label in its place. The caller's isFreeOfCharge instead replaces
                // the total with the free label.
                RenderTotalPrice(
                    amount = newTotalAmount,
                    isFreeOfCharge = isFreeOfCharge,
                    hideTotal = model != null && model.isFreeOfCharge,
                )
            }
            // This sits outside the Row, so the deposit text appears on its own line under the
            // prices.
            CartItemDeposit(deposit)
        }
    }
}

/**
 * Builds the left side of the price row as two Texts: a quantity prefix and the unit price. For a
 * weighed item, the weight replaces the count, and the unit price comes from singlePrice rather
 * than newUnitPrice, so a promotional unit price is not used. The shimmer check still uses
 * newUnitPrice, so a Loading price shows a shimmer for both kinds of item.
 */
@VisibleForTesting
@Composable
fun QuantityUnitPriceText(
    newUnitPrice: Price,
    singlePrice: Price,
    quantity: Int,
    weight: Amount?,
    modifier: Modifier = Modifier,
) {
    val newUnitText =
        when (newUnitPrice) {
            // Price.None here means the item costs nothing, so the free-of-charge label stands in
            // for a number.
            Price.None -> localizedString(TranslatableString.CART_ITEM_FREE_OF_CHARGE)
            // This empty string is never displayed, because the Loading case renders ShimmerText
            // further down.
            Price.Loading -> ""
            is Price.Data -> newUnitPrice.amount.toString()
        }

    val quantityText =
        if (weight == null) {
            "$quantity x "
        } else {
            "${weight.asWeight()} x "
        }
    val unitPriceText: String =
        if (weight == null) {
            // Only counted items reach this branch. For weighed items, a singlePrice that is not
            // Price.Data gives an empty text, so the free label never appears next to a weight.
            newUnitText
        } else {
            (singlePrice as? Price.Data)?.amount?.toString() ?: ""
        }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = quantityText,
            color = LocalSelfscanColors.current.tertiaryText,
            style = LocalSelfscanTextStyles.current.bodyMedium,
        )

        // This compares against the Loading object itself. Any other value, including None, falls
        // through to plain text.
        if (newUnitPrice == Price.Loading) {
            ShimmerText(LocalSelfscanTextStyles.current.bodyMedium)
        } else {
            Text(
                text = unitPriceText,
                color = LocalSelfscanColors.current.tertiaryText,
                style = LocalSelfscanTextStyles.current.bodyMedium,
            )
        }
    }
}

/**
 * Renders the ordinary deposit line under the price row. Loading shows a shimmer, None draws
 * nothing, and Data inserts the amount into the localized deposit text. The caller's modifier is
 * applied only in the Data case.
 */
@VisibleForTesting
@Composable
fun CartItemDeposit(
    deposit: ProductRowDeposit,
    modifier: Modifier = Modifier,
) {
    when (deposit) {
        ProductRowDeposit.Loading -> {
            // Placeholder amount sizes the shimmer while the deposit is loading
            val depositText = localizedString(TranslatableString.CART_ITEM_DEPOSIT_TEXT, "00.00")
            ShimmerText(LocalSelfscanTextStyles.current.bodyMedium, text = depositText)
        }
        ProductRowDeposit.None -> Unit
        is ProductRowDeposit.Data -> {
            val depositText = localizedString(TranslatableString.CART_ITEM_DEPOSIT_TEXT, deposit.amount)
            Text(
                text = depositText,
                modifier = modifier,
                color = LocalSelfscanColors.current.tertiaryText,
                style = LocalSelfscanTextStyles.current.bodyMedium,
            )
        }
    }
}

/**
 * Same three cases as CartItemDeposit, but the text argument is the count followed by the deposit.
 * For example, quantity 5 with a deposit of 5.5 passes "5 x " followed by the amount's text into
 * the localized deposit string.
 */
@VisibleForTesting
@Composable
fun EmptyCrateDeposit(
    deposit: ProductRowDeposit,
    quantity: Int,
    modifier: Modifier = Modifier,
) {
    when (deposit) {
        ProductRowDeposit.Loading -> {
            // Placeholder text sizes the shimmer while the deposit is loading
            val depositText = localizedString(TranslatableString.CART_ITEM_DEPOSIT_TEXT, "0 x 0.00")
            ShimmerText(LocalSelfscanTextStyles.current.bodyMedium, text = depositText)
        }
        ProductRowDeposit.None -> Unit
        is ProductRowDeposit.Data -> {
            val depositText =
                localizedString(TranslatableString.CART_ITEM_DEPOSIT_TEXT, "$quantity x ${deposit.amount}")
            Text(
                text = depositText,
                modifier = modifier,
                color = LocalSelfscanColors.current.tertiaryText,
                style = LocalSelfscanTextStyles.current.bodyMedium,
            )
        }
    }
}

/**
 * Builds the promotion banner: a localized label chosen from the promotion type code, plus an
 * optional savings text, drawn by the ItemPromotion variant that matches the color. The
 * description parameter is not read in this body.
 */
@Composable
fun RenderItemPromotion(
    type: String,
    color: PromotionColor,
    savings: Amount?,
    description: String,
    isFreeOfCharge: Boolean,
    hideRefPriceAndSavings: Boolean,
) {
    // The order of cases matters: hiding wins over free of charge, and free of charge wins over
    // the savings amount. For example, savings of 0.4 with neither flag set gives "-" followed by
    // the amount's text. Null savings gives no savings text.
    val savingsText =
        when {
            hideRefPriceAndSavings -> null
            isFreeOfCharge -> localizedString(TranslatableString.CART_ITEM_FREE_OF_CHARGE)
            else -> savings?.let { "-$it" }
        }

    // Type codes are matched exactly and are case-sensitive. Any code not listed here, including
    // an empty one, falls back to the default promotion label.
    val promotionText =
        when (type) {
            "VKA0" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_VKA0)
            "ZNVM" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNVM)
            "ZNVA" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNVA)
            "ZSAI" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZSAI)
            "ZASF" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZASF)
            "ZANF" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZANF)
            "ZNVS" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNVS)
            "ZTAG" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZTAG)
            "ZWBW" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZWBW)
            "ZMHD" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZMHD)
            "ZBDG" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZBDG)
            "ZAKM" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZAKM)
            "ZIND" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZIND)
            "ZNFM" -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNFM)
            else -> localizedString(TranslatableString.CART_ITEM_PROMOTION_TEXT_DEFAULT)
        }

    // The when covers both PromotionColor values, so adding a color will not compile until it gets
    // a branch here.
    val promotionComponent =
        when (color) {
            PromotionColor.RED -> ItemPromotion.Red(promotionText, savingsText)
            PromotionColor.BLUE -> ItemPromotion.Blue(promotionText, savingsText)
        }
    // The small top padding separates the banner from anything stacked above it in the Column.
    promotionComponent.Content(Modifier.padding(top = 2.dp))
}

/**
 * Draws the pre-promotion total with a strike-through. Nothing is emitted when the model hides
 * reference prices, when it is free of charge, or when no amount is known. Only a non-null amount
 * with both flags false produces text.
 */
@VisibleForTesting
@Composable
fun RenderOriginalPrice(
    amount: Amount?,
    modifier: Modifier = Modifier,
    isFreeOfCharge: Boolean = false,
    hideRefPriceAndSavings: Boolean = false,
) {
    when {
        hideRefPriceAndSavings || isFreeOfCharge -> return
        amount != null -> {
            Text(
                text = amount.toString(),
                modifier = modifier,
                color = LocalSelfscanColors.current.tertiaryText,
                style = LocalSelfscanTextStyles.current.bodyMedium.copy(textDecoration = TextDecoration.LineThrough),
            )
        }
    }
}

/**
 * Draws the bold total on the right of the price row. hideTotal removes it completely. Otherwise
 * the free label is preferred over the amount. When neither a free flag nor an amount is
 * available, the total is treated as loading and a shimmer is shown in the primary title style.
 */
@VisibleForTesting
@Composable
fun RenderTotalPrice(
    amount: Amount?,
    isFreeOfCharge: Boolean,
    hideTotal: Boolean,
    modifier: Modifier = Modifier,
) {
    when {
        // The early return means nothing is emitted, not even a shimmer, so the row ends at the
        // reference price or the Spacer.
        hideTotal -> return
        else -> {
            val totalText =
                when {
                    // The free label is checked first, so a known amount is never shown for a free
                    // item.
                    isFreeOfCharge -> localizedString(TranslatableString.CART_ITEM_FREE_OF_CHARGE)
                    amount != null -> amount.toString()
                    else -> null
                }
            totalText?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    color = LocalSelfscanColors.current.primaryText,
                    style = LocalSelfscanTextStyles.current.titleMediumBold,
                )
            } ?: run {
                // This branch runs only when totalText is null, which is exactly when the amount
                // is null and isFreeOfCharge is false.
                ShimmerText(
                    style = LocalSelfscanTextStyles.current.titleMediumBold,
                )
            }
        }
    }
}

/**
 * A design-time preview only. It stacks the main combinations, 16 dp apart, inside the app theme
 * so that colors and text styles resolve through the same CompositionLocals.
 */
@Composable
@Preview(showBackground = true)
private fun PriceInformationPreview() {
    SelfscanTheme {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // A weighed item with None prices shows the weight prefix with an empty unit text, and
            // a shimmer for the total because the None total becomes null.
            PriceInformation(
                quantity = 4,
                singlePrice = Price.None,
                totalPrice = Price.None,
                weight = 1.3.kg,
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.None,
                totalPrice = Price.None,
            )
            // Loading prices produce two shimmers: one for the unit price and one for the total.
            PriceInformation(
                quantity = 5,
                singlePrice = Price.Loading,
                totalPrice = Price.Loading,
            )
            // Loading prices with a known deposit show the shimmers above a real deposit line.
            PriceInformation(
                quantity = 5,
                singlePrice = Price.Loading,
                totalPrice = Price.Loading,
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
            )
            PriceInformation(
                quantity = 5,
                singlePrice = Price.Data(5.2.eur),
                totalPrice = Price.Data(5.2.eur),
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(5.2.eur),
                totalPrice = Price.Data(5.2.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
            )
            // With isEmptyCrate set, only the line combining the quantity of 5 with the 5.5
            // deposit appears; the prices are not drawn.
            PriceInformation(
                quantity = 5,
                singlePrice = Price.Data(5.2.eur),
                totalPrice = Price.Data(5.2.eur),
                isEmptyCrate = true,
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
            )
            // The caller's free flag without a model changes only the total, to the free label.
            // The unit price 5.2 is still shown.
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(5.2.eur),
                totalPrice = Price.Data(5.2.eur),
                isFreeOfCharge = true,
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(5.2.eur),
                totalPrice = Price.Data(5.2.eur),
                isFreeOfCharge = true,
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
            )
            PriceInformation(
                quantity = 1,
                singlePrice =
                    Price.Data(
                        amount = 5.2.eur,
                    ),
                totalPrice = Price.Data(4.8.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.BLUE,
                        hideRefPriceAndSavings = false,
                        type = "ZNVM",
                        savings = 0.4.eur,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = 4.8.eur,
                        description = "blue promo",
                    ),
            )
            // The model supplies every figure here: a unit price of 4.8 / 4 = 1.2 after "4 x ", a
            // reference of 5.2, a total of 4.8 and a savings of 0.4. The reference price and total
            // are drawn as long as the model is not flagged free of charge.
            PriceInformation(
                quantity = 4,
                singlePrice = Price.Data(1.2.eur),
                totalPrice = Price.Data(4.8.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.RED,
                        hideRefPriceAndSavings = false,
                        type = "ZNVM",
                        savings = 0.4.eur,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(1.2.eur),
                totalPrice = Price.Data(4.8.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.RED,
                        hideRefPriceAndSavings = false,
                        type = "ZNVM",
                        savings = 0.4.eur,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(1.2.eur),
                totalPrice = Price.Data(4.8.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.RED,
                        hideRefPriceAndSavings = false,
                        type = "ZNVM",
                        savings = 0.4.eur,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(1.2.eur),
                totalPrice = Price.Data(4.8.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.RED,
                        hideRefPriceAndSavings = false,
                        type = "ZNVM",
                        savings = 0.4.eur,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(1.2.eur),
                totalPrice = Price.Data(4.8.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.RED,
                        hideRefPriceAndSavings = false,
                        type = "ZNVM",
                        savings = 0.4.eur,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(1.2.eur),
                totalPrice = Price.Data(4.8.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.BLUE,
                        hideRefPriceAndSavings = false,
                        type = "ZNVM",
                        savings = 0.4.eur,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            // With hideRefPriceAndSavings set, the banner carries no savings text and the
            // struck-through reference price is left out. The total is still governed only by the
            // model's free flag.
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(1.2.eur),
                totalPrice = Price.Data(4.8.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.RED,
                        hideRefPriceAndSavings = true,
                        type = "ZNVM",
                        savings = Amount.ZERO,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(5.2.eur),
                totalPrice = Price.Data(4.8.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.RED,
                        hideRefPriceAndSavings = true,
                        type = "ZNVM",
                        savings = Amount.ZERO,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "red promo",
                    ),
            )
            // This is the same hidden-savings case with the blue banner variant, so both colors
            // can be compared.
            PriceInformation(
                quantity = 1,
                singlePrice = Price.Data(5.2.eur),
                totalPrice = Price.Data(4.8.eur),
                deposit = ProductRowDeposit.Data(amount = 5.5.eur),
                model =
                    PromotionModel(
                        color = PromotionColor.BLUE,
                        hideRefPriceAndSavings = true,
                        type = "ZNVM",
                        savings = Amount.ZERO,
                        oldTotalPrice = 5.2.eur,
                        newTotalPrice = 4.8.eur,
                        newUnitPrice = (4.8 / 4).eur,
                        description = "blue promo",
                    ),
            )
        }
    }
}

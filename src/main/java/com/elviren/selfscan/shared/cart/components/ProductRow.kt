/*
 * Renders one cart line item with Jetpack Compose. The public entry point puts the row body inside
 * a swipe container, and the body works out a weighted state and a description text from the price
 * details and flags. It then lays out an optional crate icon next to a column holding the
 * description, the price line and, when expanded, the quantity controls and info chips. No state
 * lives here: expansion, quantity and chip visibility all come from the passed flags and details.
 * Clicks only go out through the callbacks, so the caller must supply updated flags for the row to
 * change.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.cart.model.PromotionModel
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.R
import com.elviren.selfscan.shared.ui.common.SelfscanTheme
import com.elviren.selfscan.shared.ui.common.components.SwipeableItem

/**
 * A swipeable product row: wraps a [ProductRowContent] in a swipe container that reports the swiped [itemId].
 */
@Composable
fun ProductRow(
    itemId: Long,
    barcode: String,
    productName: String?,
    priceDetails: ProductRowPriceDetails,
    callbacks: ProductRowCallbacks,
    flags: ProductRowFlags,
    modifier: Modifier = Modifier,
    onSwiped: (Long) -> Unit = {},
    model: PromotionModel? = null,
) {
    // The caller's modifier is applied to the swipe container, not the row body, which gets a
    // default Modifier. The default onSwiped is a no-op, so a swipe has no effect unless a handler
    // is passed.
    SwipeableItem(
        id = itemId,
        onSwipe = onSwiped,
        modifier = modifier,
    ) {
        ProductRowContent(
            barcode = barcode,
            productName = productName,
            details = priceDetails,
            callbacks = callbacks,
            flags = flags,
            model = model,
        )
    }
}

/**
 * The product-row body: a horizontal row with the empty-crate icon (when empty) and a price column whose
 * description is followed by the price line, and — once expanded — the quantity controls and the optional secured /
 * age-restricted info chips. Clicking the row reports the expand toggle through [callbacks].
 */
@Composable
private fun ProductRowContent(
    barcode: String,
    productName: String?,
    details: ProductRowPriceDetails,
    callbacks: ProductRowCallbacks,
    flags: ProductRowFlags,
    modifier: Modifier = Modifier,
    model: PromotionModel? = null,
) {
    // A row counts as weighted if it has a weight or is flagged as a scale item. For example, a
    // non-null weight with isScaleItem false still counts as weighted: it hides the quantity
    // controls and shows the weighted chip.
    val isWeighted = details.weight != null || flags.isScaleItem
    // Quantity controls show only for a non-weighted, regular product whose name is known.
    val showQuantityActions = !flags.preventQuantityChange && !isWeighted && !flags.isDiscountLabel && productName != null

    // Description line: localized info for scale items and discount labels, else the product name or the barcode.
    val infoText = when {
        // The order of the cases matters: if both isScaleItem and isDiscountLabel are set, the
        // scale text wins. The barcode appears only when neither flag is set and the name is null.
        flags.isScaleItem -> localizedString(TranslatableString.CART_ITEM_SCALE_INFO)
        flags.isDiscountLabel -> localizedString(TranslatableString.CART_ITEM_DISCOUNT_LABEL_INFO)
        productName == null -> barcode
        else -> productName
    }

    // clickable comes before background and padding, so the click area covers the whole row,
    // including the 16dp side padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = callbacks.onExpandClick)
            .background(color = LocalSelfscanColors.current.containerColor)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
            // Animate the size change when the expanded controls appear or disappear.
            .animateContentSize(animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing))
            .testTag("productRow"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // When shown, the icon brings its own 8dp spacer, so the column shifts right only for
        // empty crates.
        if (flags.isEmptyCrate) {
            CrateIcon()
        }

        Column(
            modifier = Modifier.padding(top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProductDescription(text = infoText)
            PriceInformation(
                quantity = details.quantity,
                singlePrice = details.singlePrice,
                totalPrice = details.totalPrice,
                model = model,
                deposit = details.deposit,
                weight = details.weight,
                isEmptyCrate = flags.isEmptyCrate,
                isFreeOfCharge = flags.isFreeOfCharge,
            )

            // A collapsed row shows only the description and price line. An expanded weighted item
            // with no secured or age flags still shows the chip container, holding just the
            // weighted chip.
            if (flags.isExpanded) {
                if (showQuantityActions) {
                    // The 45dp height is set before the padding, so the padding is taken from
                    // inside it and leaves 35dp for the controls themselves.
                    ProductActions(
                        quantity = details.quantity,
                        modifier = Modifier
                            .height(45.dp)
                            .padding(
                                top = 8.dp,
                                bottom = 2.dp,
                            ),
                        onDecreaseClick = callbacks.onDecreaseQuantityClick,
                        onIncreaseClick = callbacks.onIncreaseQuantityClick,
                        onChangeQuantityClick = callbacks.onChangeQuantityClick,
                    )
                }
                // The spacer and chips appear together. An expanded, non-weighted row with neither
                // info flag gets no extra space below its controls.
                if (flags.showSecuredInfo || flags.showAgeRestrictedInfo || isWeighted) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Every chip reports its click through the same onShowNotificationDialog
                    // callback.
                    AdditionalInfoChipContainer(
                        hasSecured = flags.showSecuredInfo,
                        hasAgeRestriction = flags.showAgeRestrictedInfo,
                        hasWeightedArticle = isWeighted,
                        onChipClick = callbacks.onShowNotificationDialog,
                    )
                }
            }
        }
    }
}

/**
 * The color and text style come from composition locals, so the result depends on the values
 * provided where this is called, such as SelfscanTheme in the preview.
 */
@Composable
private fun ProductDescription(text: String) {
    Text(
        text = text,
        color = LocalSelfscanColors.current.primaryText,
        style = LocalSelfscanTextStyles.current.titleMedium,
    )
}

@Composable
private fun CrateIcon() {
    // The circle background is 48dp because size constrains the Box that the background draws on,
    // and the image is centered inside it.
    Box(
        modifier = Modifier
            .background(color = LocalSelfscanColors.current.selectedBackground, shape = CircleShape)
            .size(48.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            modifier = Modifier.align(Alignment.Center),
            painter = painterResource(R.drawable.ic_crate),
            contentDescription = "Crate",
        )
    }
    // The spacer is emitted after the Box, in the caller's Row, so it separates the icon from the
    // price column.
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * Only the description text is rendered here, not the full row with price, swipe or expanded
 * controls.
 */
@Preview(heightDp = 1200, showBackground = true)
@Composable
private fun ProductRowPreview() {
    SelfscanTheme {
        ProductDescription(text = "Product")
    }
}

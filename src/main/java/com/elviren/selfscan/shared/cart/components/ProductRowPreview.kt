/*
 * Renders nine ProductRow variants stacked in one column for the Compose preview. Together they
 * cover editable and read-only rows, quantity display flags, a promotion, deposit-only pricing,
 * loading states and a weighed item. Each row gets fixed literal data: prices, flags and deposits
 * are passed in directly, and the callbacks are empty lambdas, so taps do nothing. The preview
 * holds no state and needs no call order; it only shows how ProductRow lays out each combination.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.PromotionModel

@PreviewLightDark
@Composable
private fun ProductRowPreview() {
    // Stacks the rows 16dp apart, aligned to the start edge.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        // Baseline row: unit and total are both Amount.TEN at quantity 1, it is editable, and both
        // quantity views are on.
        ProductRow(
            key = 1,
            barcode = "12345",
            productName = "Product 1",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Data(Amount.TEN),
                totalPrice = Price.Data(Amount.TEN),
                quantity = 1,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(
                isEditable = true,
                viewQuantity = true,
                viewAlphabetQuantity = true,
            ),
        )
        // Quantity is 2, yet unit and total are both Amount.SAMPLE, because totals are passed in
        // as given and not multiplied here. viewAlphabetQuantity keeps its default.
        ProductRow(
            key = 2,
            barcode = "12345",
            productName = "Product 2",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Data(Amount.SAMPLE),
                totalPrice = Price.Data(Amount.SAMPLE),
                quantity = 2,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(
                isEditable = true,
                viewQuantity = true,
            ),
        )
        // Read-only promoted row: the total matches the promotion's regularPrice of 26.24 while
        // currentPrice is 9.50. The discount row is passed as not expanded and with products set
        // to null.
        ProductRow(
            key = 3,
            barcode = "12345",
            productName = "Product 3",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Data(Amount.SAMPLE),
                totalPrice = Price.Data(Amount("26.24")),
                quantity = 2,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(
                isEditable = false,
                viewQuantity = false,
            ),
            promotion = PromotionModel(
                promotionColor = PromotionColor.RED,
                tag = "ZMHD",
                infoText = "Special",
                regularPrice = Amount("26.24"),
                currentPrice = Amount("9.50"),
                minRequiredQuantity = Amount("19.00"),
                forAmount = Amount("0.50"),
                discountRowIsExpanded = false,
                products = null,
            ),
        )
        // Only isEditable and viewAlphabetQuantity are set, so viewQuantity takes its default, the
        // reverse of row 2.
        ProductRow(
            key = 4,
            barcode = "12345",
            productName = "Product 4",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Data(Amount.SAMPLE),
                totalPrice = Price.Data(Amount.SAMPLE),
                quantity = 2,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(isEditable = true, viewAlphabetQuantity = true),
        )
        // Consistent arithmetic: 2.10 × 2 = 4.20. The row cannot be edited but still shows its
        // quantity.
        ProductRow(
            key = 5,
            barcode = "12345",
            productName = "Product 5",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Data(Amount("2.10")),
                totalPrice = Price.Data(Amount("4.20")),
                quantity = 2,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(
                isEditable = false,
                viewQuantity = true,
                viewAlphabetQuantity = true,
            ),
        )
        // Deposit-only item: both prices are Price.None and the deposit carries Amount.SAMPLE. The
        // deposit is editable while the row itself is not.
        ProductRow(
            key = 6,
            barcode = "12345",
            productName = "Product 6 (Crate)",
            prices = ProductRowPriceDetails(
                unitPrice = Price.None,
                totalPrice = Price.None,
                quantity = 1,
                deposit = ProductRowDeposit.Data(Amount.SAMPLE),
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(isEditable = false, isDepositEditable = true)
        )
        // Prices are still loading at quantity 4 with all quantity views on, and isDepositEditable
        // is set false even though no deposit is given.
        ProductRow(
            key = 7,
            barcode = "12345",
            productName = "Product 7 (loading prices)",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Loading,
                totalPrice = Price.Loading,
                quantity = 4,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(
                isEditable = true,
                viewQuantity = true,
                viewAlphabetQuantity = true,
                isDepositEditable = false,
            ),
        )
        // Both prices and the deposit are in the loading state at once, with weight passed as an
        // explicit null.
        ProductRow(
            key = 8,
            barcode = "12345",
            productName = "Product 8 (loading prices and deposit)",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Loading,
                totalPrice = Price.Loading,
                quantity = 1,
                deposit = ProductRowDeposit.Loading,
                weight = null,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(
                isEditable = true,
            ),
        )
        // Weighed item: weight is Amount.SAMPLE while unit and total are both 2.10 at quantity 1.
        ProductRow(
            key = 9,
            barcode = "12345",
            productName = "Product 9 (Weight)",
            prices = ProductRowPriceDetails(
                unitPrice = Price.Data(Amount("2.10")),
                totalPrice = Price.Data(Amount("2.10")),
                quantity = 1,
                weight = Amount.SAMPLE,
            ),
            callbacks = ProductRowCallbacks({}),
            flags = ProductRowFlags(
                isEditable = true,
            ),
        )
    }
}

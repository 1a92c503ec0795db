/*
 * Stacks example PriceInformation calls in a Column 300 dp wide, with a Divider between each pair,
 * so that each mix of inputs renders one under the other. Composition runs straight down the list.
 * No state is shared: every call gets only its own literal arguments. Between them the calls use
 * each of the Price and ProductRowDeposit variants, the isLoading flag, and the promotion flag
 * with and without a PromotionModel.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.PromotionModel
import com.elviren.selfscan.shared.ui.common.components.Divider

// Sample price rows covering plain, promotion, deposit and loading states.
internal val priceInformationPreviewContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.width(300.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the only row that passes variableWeightProductWeight. Its unit price of 1.30
        // differs from the before-discount price Amount.TEN, yet it has no promotion attached.
        PriceInformation(
            quantity = 1,
            unitPrice = Price.Data(Amount("1.30")),
            unitPriceBeforeDiscount = Price.Data(Amount.TEN),
            promotions = null,
            variableWeightProductWeight = Amount("13.12"),
        )
        Divider()
        // This is the baseline row: the unit price and the before-discount price are equal, and no
        // promotion, deposit or weight is given.
        PriceInformation(
            quantity = 1,
            unitPrice = Price.Data(Amount.TEN),
            unitPriceBeforeDiscount = Price.Data(Amount.TEN),
            promotions = null,
        )
        Divider()
        // Quantity 2 with a red PromotionModel, where the before-discount price of 20.50 is above
        // the unit price of 10.50.
        PriceInformation(
            quantity = 2,
            unitPrice = Price.Data(Amount("10.50")),
            unitPriceBeforeDiscount = Price.Data(Amount("20.50")),
            promotions =
                PromotionModel(
                    PromotionColor.RED,
                    "ZMHD",
                    "Urlaub Special",
                    Amount("20.50"),
                    Amount("9.50"),
                    Amount("19.00"),
                    Amount("0.50"),
                    false,
                ),
        )
        Divider()
        // Prices and all PromotionModel amounts match the row above. Only the color, the two
        // strings and the last boolean (false here becomes true) change, so the difference between
        // the two rows comes from those arguments.
        PriceInformation(
            quantity = 2,
            unitPrice = Price.Data(Amount("10.50")),
            unitPriceBeforeDiscount = Price.Data(Amount("20.50")),
            promotions =
                PromotionModel(
                    PromotionColor.BLUE,
                    "ZWBW",
                    "Sommer Special",
                    Amount("20.50"),
                    Amount("9.50"),
                    Amount("19.00"),
                    Amount("0.50"),
                    true,
                ),
        )
        Divider()
        // The baseline values again, with a deposit of Amount.SAMPLE added.
        PriceInformation(
            quantity = 1,
            unitPrice = Price.Data(Amount.TEN),
            unitPriceBeforeDiscount = Price.Data(Amount.TEN),
            promotions = null,
            productRowDeposit = ProductRowDeposit.Data(Amount.SAMPLE),
        )
        Divider()
        // Both prices are Price.None and isLoading is true. This row and the next differ only in
        // the deposit: Data of 1.50 here, and Loading below.
        PriceInformation(
            quantity = 3,
            unitPrice = Price.None,
            unitPriceBeforeDiscount = Price.None,
            promotions = null,
            productRowDeposit = ProductRowDeposit.Data(Amount("1.50")),
            isLoading = true,
        )
        Divider()
        PriceInformation(
            quantity = 3,
            unitPrice = Price.None,
            unitPriceBeforeDiscount = Price.None,
            promotions = null,
            productRowDeposit = ProductRowDeposit.Loading,
            isLoading = true,
        )
        Divider()
        // Price.Loading with isLoading false, so the Loading price variant is tried apart from the
        // flag. The next row repeats this at quantity 5 with a Loading deposit.
        PriceInformation(
            quantity = 3,
            unitPrice = Price.Loading,
            unitPriceBeforeDiscount = Price.Loading,
            promotions = null,
            productRowDeposit = ProductRowDeposit.None,
            isLoading = false,
        )
        Divider()
        PriceInformation(
            quantity = 5,
            unitPrice = Price.Loading,
            unitPriceBeforeDiscount = Price.Loading,
            promotions = null,
            productRowDeposit = ProductRowDeposit.Loading,
            isLoading = false,
        )
        Divider()
        // Only the before-discount price is Price.None, and promotion is true without any
        // PromotionModel.
        PriceInformation(
            quantity = 3,
            unitPrice = Price.Data(Amount.ONE),
            unitPriceBeforeDiscount = Price.None,
            promotions = null,
            productRowDeposit = ProductRowDeposit.None,
            isLoading = false,
            promotion = true,
        )
        Divider()
        // The reverse of the row above: a PromotionModel is given while promotion is false, and
        // its sixth argument is Amount.ZERO.
        PriceInformation(
            quantity = 3,
            unitPrice = Price.Data(Amount.ONE),
            unitPriceBeforeDiscount = Price.None,
            promotions =
                PromotionModel(
                    PromotionColor.BLUE,
                    "ZWBW",
                    "Sommer Special",
                    Amount("20.50"),
                    Amount("9.50"),
                    Amount.ZERO,
                    Amount("0.50"),
                    false,
                ),
            productRowDeposit = ProductRowDeposit.None,
            isLoading = false,
            promotion = false,
        )
    }
}

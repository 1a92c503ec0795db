/*
 * Shows one purchased product as a receipt row. The layout is inflated into the view itself during
 * construction. bind then fills in the name, quantity and price from a TransactionPosition, using
 * the injected TransactionPriceFormatter for the price. hideLine removes the separator under the
 * row.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.crm.business.shoppinghistory.model.TransactionPosition
import com.zalrelio.crm.databinding.PurchaseItemViewBinding
import com.zalrelio.crm.ui.shoppinghistory.TransactionPriceFormatter
import com.zalrelio.uicore.util.gone
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PurchaseItemView(context: Context):
    Hilt_PurchaseItemView(context) {
    private var binding: PurchaseItemViewBinding?
    @Inject
    lateinit var priceFormatter: TransactionPriceFormatter

    init {
        binding = PurchaseItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Full parent width with content height, so each row stretches across the list.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun bind(product: TransactionPosition) {
        binding?.productName?.text = product.name.orEmpty()
        val quantity = product.quantity

        // A null quantity or a quantity of 1 shows nothing. A whole quantity such as 3.0 shows " x
        // 3", and a fractional one such as 0.5 is printed raw as "0.5" without the " x " prefix.
        binding?.productQuantity?.text = when {
            (quantity?.toDouble() ?: 1.0) == 1.0 -> ""
            quantity?.rem(1.0) == 0.0 -> " x ${quantity.toInt()}"
            else -> quantity.toString()
        }
        // The total is treated as hundredths, so 1299 shows "12,99"; a null total leaves the price
        // empty.
        binding?.productPrice?.text = product.total?.let { priceFormatter.formatTransactionAmount(it.toInt()) }.orEmpty()
    }

    fun hideLine() {
        binding?.separatorLine?.gone()
    }
}

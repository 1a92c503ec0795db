/*
 * Shows a price label only for products that have a loyalty price. Each product goes to the
 * subclass's mapper along with the card flag, and the subclass then applies its own binding
 * settings.
 */
package com.zalrelio.ui.offerbase.details.views.base

import android.content.Context
import android.util.AttributeSet
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.LoyaltyPriceLabelValueMapper

abstract class LoyaltyPriceLabelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PriceLabelView<T>(context, attrs, defStyleAttr) {

    abstract var priceValueMapper: LoyaltyPriceLabelValueMapper

    override fun handleBinding(dto: Product?) {
        priceValueMapper.setData(
            dto,
            isCard()
        )
        // Skipped until a subclass has stored a binding.
        if (binding != null) {
            setBindingParams()
        }
        // A null product leaves visibility unchanged, and a whitespace-only price counts as
        // absent.
        dto?.let {
            visibility =
                if (it.bonusbuy == true && !it.loyaltyFormattedPrice.isNullOrBlank()) VISIBLE else GONE
        }
    }

    abstract fun setBindingParams()
}

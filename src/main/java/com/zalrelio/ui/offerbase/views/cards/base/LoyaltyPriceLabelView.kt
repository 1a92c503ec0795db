/*
 * Shows a loyalty price label for a product: the product goes to the value mapper first, then
 * subclass binding parameters apply, then visibility is set.
 */
package com.zalrelio.ui.offerbase.views.cards.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.views.details.base.BindableView

/**
 * Base class for loyalty price label views
 */
abstract class LoyaltyPriceLabelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PriceLabelView<T>(context, attrs, defStyleAttr), BindableView<Product> {

    abstract fun setBindingParams()

    abstract var priceValueMapper: LoyaltyPriceLabelValueMapper

    override fun handleBinding(dto: Product?) {
        priceValueMapper.setData(dto, isCard())

        // Subclass parameters apply only while binding is non-null; the mapper receives the data
        // either way.
        binding?.apply {
            setBindingParams()
        }

        // A null product leaves visibility unchanged; bonusbuy true with a blank price still hides
        // the view.
        dto?.let {
            val price = dto.loyaltyFormattedPrice
            visibility = if (dto.bonusbuy == true && !(price.isNullOrBlank()))
                View.VISIBLE
            else
                View.GONE
        }
    }
}

package com.zalrelio.ui.offerbase.views.details.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zalrelio.assets.Product
import com.zalrelio.ui.offerbase.valuemappers.details.LoyaltyPriceLabelValueMapper

/**
 * Base class for views which show prices and have the loyalty card specific label.
 */
abstract class LoyaltyPriceLabelView<T> : PriceLabelView<T>, BindableView<Product> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract var priceValueMapper: LoyaltyPriceLabelValueMapper

    override fun handleBinding(dto: Product?) {
        // Passing isCard() lets the mapper format prices for card or detail layouts.
        priceValueMapper.setData(dto, isCard())
        // Binding parameters are set only once a subclass has created its binding.
        binding?.let {
            setBindingParams()
        }
        // A null product leaves the current visibility unchanged.
        dto?.let {
            // Show the loyalty card label only for bonus articles and if the loyalty price is not empty
            visibility = if (it.bonusbuy == true && !it.loyaltyFormattedPrice.isNullOrBlank()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    abstract fun setBindingParams()
}

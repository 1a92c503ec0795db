/*
 * Base for loyalty price labels. A subclass supplies the value mapper and the binding setup. Each
 * bind feeds the product to the mapper and then applies the binding parameters. Visibility is
 * updated only for a non-null product.
 */
package com.zalrelio.uicore.offersbase.base

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import com.zalrelio.common.model.Product
import com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper

abstract class LoyaltyPriceLabelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PriceLabelView<T>(context, attrs, defStyleAttr) {

    abstract var priceValueMapper: LoyaltyPriceLabelValueMapper

    abstract fun setBindingParams()

    override fun handleBinding(product: Product?) {
        // The mapper receives isCard so that the subclass decides the card or non-card formatting.
        priceValueMapper.setData(product, isCard())
        // Skips the subclass setup while no binding has been inflated yet.
        if (binding != null) {
            setBindingParams()
        }
        if (product != null) {
            // Visible only for bonus-buy products that have a non-blank loyalty price. A null
            // product leaves the earlier visibility in place.
            this.isVisible = product.bonusbuy == true && !product.loyaltyFormattedPrice.isNullOrBlank()
        }
    }
}

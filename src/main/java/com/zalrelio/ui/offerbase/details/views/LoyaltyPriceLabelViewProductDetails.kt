/*
 * Shows the loyalty price block on the product details screen through a data-binding layout driven
 * by LoyaltyPriceLabelValueMapper. After injection, init creates the binding if none exists yet.
 * handleBinding then gives the product to the mapper, attaches the mapper to the binding through
 * setBindingParams and decides visibility. When the block is visible, a single view, chosen by
 * priority, gets extra bottom padding. The binding is unbound when the view leaves the window.
 */
package com.zalrelio.ui.offerbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.LayoutLoyaltyLabelViewProductDetailsBinding
import com.zalrelio.ui.offerbase.details.utils.BOTTOM_MOST_VIEW_IN_PRICES_PADDING
import com.zalrelio.ui.offerbase.valuemappers.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.util.SystemUtil

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class LoyaltyPriceLabelViewProductDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.zalrelio.ui.offerbase.details.views.base.LoyaltyPriceLabelView<LayoutLoyaltyLabelViewProductDetailsBinding>(
    context,
    attrs,
    defStyleAttr,
) {

    @Bean
    override lateinit var priceValueMapper: LoyaltyPriceLabelValueMapper

    // Adds the bottom spacing to the lowest visible view of the price block
    private fun setPaddingToBottomMostView(view: View) {
        // Only the bottom padding changes; left, top and right keep their current values.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            SystemUtil.getPixelsFromDp(context, BOTTOM_MOST_VIEW_IN_PRICES_PADDING),
        )
    }

    /**
     * The mapper gets the data even when binding or product is null; with a null product the
     * current visibility is left unchanged.
     */
    override fun handleBinding(product: Product?) {
        priceValueMapper.setData(product, isCard())
        binding?.let { binding ->
            setBindingParams()

            product?.let {
                visibility =
                    if (product.bonusbuy == true && !product.loyaltyFormattedPrice.isNullOrBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Only one view is padded, in this priority: label when bonusbuy has a detail
                // title, then the EUR alternative price when its standard text is set, then the
                // main price; e.g. bonusbuy true, blank detailTitle, alternative standard present
                // gives textPriceEur.
                if (visibility == View.VISIBLE) {
                    if (product.bonusbuy == true && !product.detailTitle.isNullOrBlank()) {
                        setPaddingToBottomMostView(binding.textLabel)
                        return
                    }

                    if (!product.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank()) {
                        setPaddingToBottomMostView(binding.textPriceEur)
                        return
                    }

                    setPaddingToBottomMostView(binding.textPrice)
                    return
                }
            }
        }
    }

    @AfterInject
    protected fun init() {
        // getSpecificBinding inflates and attaches a new layout on each call, so an existing
        // binding is reused.
        if (binding == null) binding = specificBinding
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the data binding after the framework's own detach handling has run.
        binding?.unbind()
    }

    override fun getSpecificBinding() =
        LayoutLoyaltyLabelViewProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * False marks this as the non-card variant, and the same value is passed to the mapper's
     * setData.
     */
    override fun isCard(): Boolean = false

    override fun setBindingParams() {
        // Hands the injected mapper to the layout's data-binding variables.
        binding?.setValueMapper(priceValueMapper)
    }
}

/*
 * Shows the regular price block on product details, bound through PriceLabelValueMapper. After
 * injection, init creates the binding if it is missing. handleBinding sets the mapper's data,
 * hands the mapper to the binding, shows the view only when formattedPrice is present, then gives
 * one chosen view extra bottom padding. defaultBottomPaddings remembers each padded view's
 * original bottom padding, so when a later bind moves the spacing to another view, the earlier
 * views are restored.
 */
package com.zalrelio.ui.offerbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.LayoutPriceLabelViewProductDetailsBinding
import com.zalrelio.ui.offerbase.details.utils.BOTTOM_MOST_VIEW_IN_PRICES_PADDING
import com.zalrelio.ui.offerbase.details.views.base.PriceLabelView
import com.zalrelio.ui.offerbase.valuemappers.PriceLabelValueMapper
import com.zalrelio.ui.util.SystemUtil

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class PriceLabelViewProductDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PriceLabelView<LayoutPriceLabelViewProductDetailsBinding>(context, attrs, defStyleAttr) {

    @Bean
    lateinit var priceValueMapper: PriceLabelValueMapper

    /**
     * Original bottom padding per view, recorded the first time that view is padded.
     */
    private val defaultBottomPaddings = mutableMapOf<View, Int>()

    // Adds the bottom spacing to the lowest visible view of the price block
    private fun setPaddingToBottomMostView(view: View) {
        // Restoring comes first; otherwise a view padded on an earlier bind, e.g. textLabel, would
        // keep the extra spacing after textPrice becomes the bottom-most view.
        defaultBottomPaddings.forEach { (v, bottom) ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        }
        // Runs after the restore, so the stored value is the original padding and not the added
        // spacing; getOrPut keeps the first value recorded for a view.
        defaultBottomPaddings.getOrPut(view) { view.paddingBottom }
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            SystemUtil.getPixelsFromDp(context, BOTTOM_MOST_VIEW_IN_PRICES_PADDING),
        )
    }

    override fun handleBinding(product: Product?) {
        priceValueMapper.setData(product, false)

        binding?.let { binding ->
            binding.setValueMapper(priceValueMapper)

            // A null product counts as blank, so it hides the view and the padding step below is
            // skipped.
            visibility =
                if (!product?.formattedPrice.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            product?.let {

                // textLabel is padded for bonusbuy with a detail title, else textPriceEur when the
                // alternative standard price is set, else textPrice.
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
        // Reuses an existing binding so the layout is not inflated and attached twice.
        if (binding == null) binding = specificBinding
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the data binding after the superclass detach logic runs.
        binding?.unbind()
    }

    override fun getSpecificBinding() =
        LayoutPriceLabelViewProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reports this view as the non-card variant, matching the false passed to setData.
     */
    override fun isCard() = false
}

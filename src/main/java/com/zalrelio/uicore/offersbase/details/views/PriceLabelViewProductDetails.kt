/*
 * Shows a regular price on the product detail page and hides itself when the product's formatted
 * price is blank. When shown, it gives 8 dp of bottom padding to whichever text view is lowest.
 * handleBinding fills the injected mapper and sets it on the binding. The binding is inflated in
 * init after injection, unless one already exists, and is unbound when the view leaves the window.
 */
package com.zalrelio.uicore.offersbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.databinding.LayoutPriceLabelViewProductDetailsBinding
import com.zalrelio.uicore.offersbase.base.PriceLabelView
import com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper
import com.zalrelio.ui.util.SystemUtil
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * Product Detail page price label view for non loyalty products
 */
@EViewGroup
open class PriceLabelViewProductDetails @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PriceLabelView<LayoutPriceLabelViewProductDetailsBinding>(context, attrs, defStyleAttr) {
    /**
     * Injected by AndroidAnnotations and read in handleBinding, so injection must finish before
     * that method runs.
     */
    @Bean
    lateinit var priceValueMapper: PriceLabelValueMapper

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    override fun getSpecificBinding(): LayoutPriceLabelViewProductDetailsBinding {
        return LayoutPriceLabelViewProductDetailsBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun isCard() = false

    /**
     * Keeps the left, top and right padding as they are, and sets the bottom to 8 dp converted to
     * pixels for this screen's density.
     */
    private fun setPaddingToBottomMostView(view: View) {
        view.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                SystemUtil.getPixelsFromDp(this@PriceLabelViewProductDetails.context, 8f)
            )
        }
    }

    /**
     * The mapper is filled before it is set on the binding. Visibility depends only on
     * formattedPrice, so a blank price gives GONE, and a null product leaves the view as it was.
     */
    override fun handleBinding(product: Product?) {
        priceValueMapper.setData(product, false)
        binding?.run {
            valueMapper = priceValueMapper
            product?.apply {
                visibility = if (!formattedPrice.isNullOrBlank()) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    // For example, bonusbuy true with a non-blank detailTitle pads textLabel. A
                    // non-bonus product with a non-blank alternative standard price pads
                    // textPriceEur. Anything else pads textPrice.
                    when {
                        (bonusbuy == true && !detailTitle.isNullOrBlank()) -> {
                            setPaddingToBottomMostView(textLabel)
                        }
                        !prices?.alternative?.formatted?.standard.isNullOrBlank() -> {
                            setPaddingToBottomMostView(textPriceEur)
                        }
                        else -> {
                            setPaddingToBottomMostView(textPrice)
                        }
                    }
                }
            }
        }
    }

    @AfterInject
    protected fun init() {
        // Skips inflating when a binding already exists, so the layout is added only once.
        if (binding == null) {
            binding = getSpecificBinding()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }
}

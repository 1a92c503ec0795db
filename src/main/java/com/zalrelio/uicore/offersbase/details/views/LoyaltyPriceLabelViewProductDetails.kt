/*
 * Shows a product's loyalty price on the detail page and hides itself unless the product is a
 * bonus buy with a non-blank loyalty price. When shown, it gives 8 dp of bottom padding to
 * whichever text view is lowest. handleBinding fills the injected value mapper with the product
 * and then hands that mapper to the data binding. The binding is inflated in init after injection,
 * unless one already exists, and is unbound when the view leaves the window.
 */
package com.zalrelio.uicore.offersbase.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zalrelio.common.model.Product
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.uicore.databinding.LayoutLoyaltyLabelViewProductDetailsBinding
import com.zalrelio.uicore.offersbase.base.LoyaltyPriceLabelView
import com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * Product Detail page price label view for loyalty products
 */
@EViewGroup
open class LoyaltyPriceLabelViewProductDetails @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoyaltyPriceLabelView<LayoutLoyaltyLabelViewProductDetailsBinding>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Injected by AndroidAnnotations, so it must be set before handleBinding runs, because reading
     * a lateinit property early throws.
     */
    @Bean
    override lateinit var priceValueMapper: LoyaltyPriceLabelValueMapper

    /**
     * Passes true for attachToRoot, so the inflated layout is added as a child of this view.
     */
    override fun getSpecificBinding(): LayoutLoyaltyLabelViewProductDetailsBinding {
        return LayoutLoyaltyLabelViewProductDetailsBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Hands the layout the same mapper instance that handleBinding has just filled, so the layout
     * reads current data.
     */
    override fun setBindingParams() {
        binding?.apply {
            this.valueMapper = priceValueMapper
        }
    }

    override fun isCard() = false

    /**
     * Only the bottom padding changes. 8 dp is converted to pixels with this view's context, so
     * the gap scales with screen density.
     */
    private fun setPaddingToBottomMostView(view: View) {
        view.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                SystemUtil.getPixelsFromDp(this@LoyaltyPriceLabelViewProductDetails.context, 8f)
            )
        }
    }

    /**
     * setData runs before setBindingParams so the layout reads a filled mapper. A null product
     * leaves visibility unchanged, and a null bonusbuy counts as not a bonus buy, which gives
     * GONE.
     */
    override fun handleBinding(product: Product?) {
        priceValueMapper.setData(product, isCard())
        binding?.run {
            setBindingParams()
            product?.apply {
                visibility =
                    if (bonusbuy == true && !loyaltyFormattedPrice.isNullOrBlank()) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    // Inside this branch bonusbuy is already true, so a non-blank detailTitle
                    // alone picks textLabel. If it is blank, a non-blank alternative standard
                    // price picks textPriceEur, and otherwise textPrice gets the padding.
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
        // The null check stops a binding that already exists from being inflated a second time.
        if (binding == null) {
            binding = getSpecificBinding()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }
}

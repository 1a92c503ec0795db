/*
 * Card-style regular price label. After injection, init inflates the layout once. Each bind passes
 * the product to the mapper with the card flag and sets the mapper on the binding. It then shows
 * the view only when a regular price exists and there is no loyalty price, and finally flushes
 * pending bindings.
 */
package com.zalrelio.uicore.offersbase.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.zalrelio.common.model.Product
import com.zalrelio.uicore.databinding.LayoutPriceLabelViewCardViewBinding
import com.zalrelio.uicore.offersbase.base.PriceLabelView
import com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class PriceLabelViewCards @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PriceLabelView<LayoutPriceLabelViewCardViewBinding>(context, attrs, defStyleAttr) {
    /**
     * Injected by AndroidAnnotations before init runs.
     */
    @Bean
    open lateinit var priceValueMapper: PriceLabelValueMapper
    override fun isCard(): Boolean  = true

    @AfterInject
    protected open fun init() {
        // Inflates the layout only once, even if init is called again.
        if (binding == null) binding = getSpecificBinding()
    }

    protected override fun getSpecificBinding(): LayoutPriceLabelViewCardViewBinding {
        return LayoutPriceLabelViewCardViewBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }


    protected override fun handleBinding(product: Product?) {
        // The card flag is hard-coded to true here instead of calling isCard.
        priceValueMapper.setData(product, true)
        binding?.let {
            binding?.valueMapper = priceValueMapper
            if (product != null) {
                // A non-blank formattedPrice with a blank loyaltyFormattedPrice shows the view.
                // Any non-blank loyalty price hides it, leaving that case to the loyalty label. A
                // null product keeps the previous visibility.
                this.isVisible =
                    !product.formattedPrice.isNullOrBlank() && product.loyaltyFormattedPrice.isNullOrBlank()
            }
            // Applies the new mapper values immediately instead of waiting for the next frame.
            it.executePendingBindings()
        }
    }
}

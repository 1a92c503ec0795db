/*
 * Shows the regular price labels inside a card. Construction gets a PriceLabelValueMapper through
 * a Hilt entry point and inflates the binding if needed. handleBinding passes the product to the
 * mapper with the mini badge enabled, binds the mapper and decides whether the view is visible.
 */
package com.zalrelio.ui.offerbase.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.LayoutCardPriceLabelsViewBinding
import com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper
import com.zalrelio.ui.offerbase.views.cards.base.PriceLabelView
import com.zalrelio.ui.util.HiltViewInjector

@StabilityInferred(parameters = 0)
class CardPriceLabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    PriceLabelView<LayoutCardPriceLabelsViewBinding>(context, attrs, defStyleAttr) {

    private var priceValueMapper: PriceLabelValueMapper =
        HiltViewInjector.inject(context, CardPriceLabelsViewEntryPoint::class.java)
            .priceLabelValueMapper

    override fun getSpecificBinding() =
        LayoutCardPriceLabelsViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun isCard() = true

    init {
        // Inflates only when no binding exists yet, so the layout is attached once.
        if (binding == null) {
            binding = getSpecificBinding()
        }
    }

    override fun handleBinding(dto: Product?) {
        // Card price labels always request the mini badge.
        val showMiniBadge = true
        priceValueMapper.setData(dto, showMiniBadge)
        binding?.run {
            setValueMapper(priceValueMapper)
            // When dto is null, visibility keeps its previous value.
            dto?.let { product ->
                visibility = if (product.formattedPrice.isNullOrBlank() ||
                    !product.loyaltyFormattedPrice.isNullOrBlank()
                ) {
                    // The view is hidden only for bonus-buy products that lack a formatted price
                    // or have a loyalty price. For example, bonusbuy true with a blank
                    // formattedPrice gives GONE, and bonusbuy null gives VISIBLE.
                    if (product.bonusbuy == true) View.GONE else View.VISIBLE
                } else {
                    View.VISIBLE
                }
            }
            executePendingBindings()
        }
    }
}

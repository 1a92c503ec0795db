/*
 * Shows a product's loyalty price label from a data-binding layout filled by an injected value
 * mapper, and gives the lowest visible text an 8dp bottom padding. handleBinding passes the
 * product to the mapper with isCard() false and attaches the mapper through setBindingParams. It
 * then sets visibility and picks which text view gets the padding. defaultBottomPaddings keeps
 * each padded view's own bottom padding so a later bind can restore it.
 */
package com.zalrelio.ui.offerbase.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.LayoutLoyaltyLabelViewProductDetailsBinding
import com.zalrelio.ui.offerbase.valuemappers.details.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.util.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoyaltyPriceLabelProductDetailsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Hilt_LoyaltyPriceLabelProductDetailsView<LayoutLoyaltyLabelViewProductDetailsBinding>(context, attrs, defStyleAttr),
        BindableView<Product> {

    @Inject
    override lateinit var priceValueMapper: LoyaltyPriceLabelValueMapper

    init {
        // Inflates into this view during construction unless a binding already exists.
        if (binding == null) {
            binding = getSpecificBinding()
        }
    }

    override fun getSpecificBinding(): LayoutLoyaltyLabelViewProductDetailsBinding =
            LayoutLoyaltyLabelViewProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keyed by view. The first padding recorded for a view is kept, so the 8dp value never
     * replaces it.
     */
    private val defaultBottomPaddings = mutableMapOf<View, Int>()

    private fun setPaddingToBottomMostView(bottomMostView: View) {
        // Restores the view padded by an earlier bind before padding this one.
        defaultBottomPaddings.forEach { (v, bottom) ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        }
        // Example: textPrice was padded earlier with an original padding of 0, and textLabel is
        // now chosen. textPrice goes back to 0, textLabel's original padding is stored, and then
        // textLabel gets 8dp.
        defaultBottomPaddings.getOrPut(bottomMostView) { bottomMostView.paddingBottom }
        bottomMostView.setPadding(
                bottomMostView.paddingLeft,
                bottomMostView.paddingTop,
                bottomMostView.paddingRight,
                SystemUtil.getPixelsFromDp(context, 8f)
        )
    }

    fun enableXtra() {
        binding?.xtraLogo?.visible()
    }

    override fun handleBinding(dto: Product?) {

        priceValueMapper.setData(dto, isCard())

        binding?.let { currentBinding ->
            setBindingParams()

            dto?.let {
                // A null product leaves visibility unchanged.
                visibility = if (it.bonusbuy == true && !it.loyaltyFormattedPrice.isNullOrBlank()) VISIBLE else GONE

                if (visibility == VISIBLE) {
                    // bonusbuy is already true here, so the first case reduces to a non-blank
                    // detailTitle or detailTitleXtra. Otherwise textPrice is the lowest text when
                    // there is no alternative standard price, and textPriceEur is the lowest in
                    // every other case.
                    when {
                        (dto.bonusbuy == true && !dto.detailTitle.isNullOrBlank()) ||
                                (dto.bonusbuy == true && !dto.detailTitleXtra.isNullOrBlank()) ->
                            setPaddingToBottomMostView(currentBinding.textLabel)
                        dto.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank() ->
                            setPaddingToBottomMostView(currentBinding.textPrice)
                        else ->
                            setPaddingToBottomMostView(currentBinding.textPriceEur)
                    }
                }
            }

        }
    }

    override fun isCard(): Boolean = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    override fun setBindingParams() {
        binding?.setValueMapper(priceValueMapper)
    }
}

/*
 * Shows a product's price on a details screen. bind hands the Product to handleBinding, which
 * passes the injected value mapper to the inflated data binding. It hides the view when there is
 * no formatted price. Otherwise it gives 8dp of bottom padding to whichever text view ends the
 * layout, and defaultBottomPaddings lets a later bind undo an earlier choice.
 */
package com.zalrelio.ui.offerbase.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zalrelio.assets.Product
import com.zalrelio.ui.databinding.LayoutPriceLabelViewProductDetailsBinding
import com.zalrelio.ui.offerbase.valuemappers.details.PriceLabelValueMapper
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.offerbase.views.details.base.PriceLabelView
import com.zalrelio.ui.util.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class PriceLabelViewProductDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_PriceLabelViewProductDetails<LayoutPriceLabelViewProductDetailsBinding>(
    context,
    attrs,
    defStyleAttr
), BindableView<Product> {

    @Inject
    lateinit var priceValueMapper: PriceLabelValueMapper

    init {
        // Inflates and attaches the layout once at construction, and the null check keeps an
        // existing binding from being replaced.
        if (binding == null) {
            binding = getSpecificBinding()
        }
    }

    override fun getSpecificBinding(): LayoutPriceLabelViewProductDetailsBinding =
        LayoutPriceLabelViewProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the original bottom padding of each view that was ever padded, so the loop below can
     * put it back.
     */
    private val defaultBottomPaddings = mutableMapOf<View, Int>()

    @Suppress("MagicNumber")
    private fun setPaddingToBottomMostView(bottomMostView: View) {
        // Restores the view padded by an earlier bind before padding this one.
        defaultBottomPaddings.forEach { (v, bottom) ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
        }
        // getOrPut stores a view's padding only the first time it is chosen. Because the loop has
        // just restored it, the stored value is the layout's own padding, never the 8dp.
        defaultBottomPaddings.getOrPut(bottomMostView) { bottomMostView.paddingBottom }
        bottomMostView.setPadding(
            bottomMostView.paddingLeft, bottomMostView.paddingTop, bottomMostView.paddingRight,
            SystemUtil.getPixelsFromDp(context, 8f)
        )
    }

    override fun handleBinding(dto: Product?) {
        // The mapper is updated before the binding receives it, even when dto is null.
        priceValueMapper.setData(dto, false)
        binding?.let { safeBinding ->
            safeBinding.valueMapper = priceValueMapper
            // With a null dto, visibility and paddings stay as they were.
            dto?.let { safeDto ->
                visibility = if (safeDto.formattedPrice.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (visibility == View.VISIBLE) {
                    // The first match wins: a bonus product with either title pads textLabel, then
                    // a non-blank alternative standard price pads textPriceEur, else textPrice.
                    // For example, with bonusbuy false and an alternative price of "1,99",
                    // textPriceEur is padded.
                    when {
                        safeDto.bonusbuy == true && safeDto.detailTitle.isNullOrBlank().not() ->
                            setPaddingToBottomMostView(safeBinding.textLabel)
                        safeDto.bonusbuy == true && safeDto.detailTitleXtra.isNullOrBlank().not() ->
                            setPaddingToBottomMostView(safeBinding.textLabel)
                        safeDto.prices?.alternativePrice?.formattedPrice?.standard.isNullOrBlank().not() ->
                            setPaddingToBottomMostView(safeBinding.textPriceEur)
                        else -> setPaddingToBottomMostView(safeBinding.textPrice)
                    }
                }
            }
        }
    }

    override fun isCard(): Boolean = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding field is kept after unbind, not set to null.
        binding?.unbind()
    }
}

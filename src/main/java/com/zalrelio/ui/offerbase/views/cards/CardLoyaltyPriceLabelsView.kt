/*
 * Shows loyalty price labels inside a card and moves the price text depending on whether a
 * discount is shown. Construction gets the value mapper through a Hilt entry point and inflates
 * the binding if none exists yet. setBindingParams gives the mapper to the binding, subscribes the
 * observer to discountPercent and sizes the price text from the comparison price. The observer
 * uses observeForever, so onDetachedFromWindow must remove it before the binding is unbound.
 */
package com.zalrelio.ui.offerbase.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.LayoutCardLoyaltyPriceLabelsViewBinding
import com.zalrelio.ui.offerbase.utils.KConstraintSet
import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.views.cards.base.LoyaltyPriceLabelView
import com.zalrelio.ui.util.HiltViewInjector

/**
 * The textSize setter takes these values in sp.
 */
const val SMALL_TEXT_SIZE_SP = 18f
const val LARGE_TEXT_SIZE_SP = 24f
/**
 * A comparison price longer than this gets the small size. For example, "1.234,56 €" has 10
 * characters and gets 18sp, while "2,99 €" has 6 and gets 24sp.
 */
const val LONG_TEXT_THRESHOLD = 8

@StabilityInferred(parameters = 0)
class CardLoyaltyPriceLabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LoyaltyPriceLabelView<LayoutCardLoyaltyPriceLabelsViewBinding>(context, attrs, defStyleAttr) {

    /**
     * Resolved once at construction from the Hilt entry point for this view.
     */
    override var priceValueMapper: LoyaltyPriceLabelValueMapper =
        HiltViewInjector.inject(context, CardLoyaltyPriceLabelsViewEntryPoint::class.java)
            .loyaltyPriceLabelValueMapper

    init {
        // Inflates only when no binding exists yet, which avoids attaching a second layout copy to
        // this view.
        if (binding == null) {
            binding = getSpecificBinding()
        }
    }

    // Anchors the price below the discount when one is shown, otherwise below the label
    val observer = Observer<String?> {
        // Runs on every discountPercent change. A null or blank value anchors the price under the
        // label. When the set's margin is null, connect is called without a margin.
        binding?.run {
            val csName = KConstraintSet()
            if (!it.isNullOrBlank()) {
                // Cloning the current layout keeps every other constraint, so only the price's top
                // anchor changes.
                csName.clone(root)
                val margin = csName.margin
                if (margin != null) {
                    csName.connect(
                        R.id.text_price,
                        ConstraintSet.TOP,
                        R.id.text_discount,
                        ConstraintSet.BOTTOM,
                        margin.toInt()
                    )
                } else {
                    csName.connect(
                        R.id.text_price,
                        ConstraintSet.TOP,
                        R.id.text_discount,
                        ConstraintSet.BOTTOM
                    )
                }
                // Applying to root moves the price immediately. Without this call the modified set
                // has no effect.
                csName.applyTo(root)
            } else {
                csName.clone(root)
                val margin = csName.margin
                if (margin != null) {
                    csName.connect(
                        R.id.text_price,
                        ConstraintSet.TOP,
                        R.id.text_label,
                        ConstraintSet.BOTTOM,
                        margin.toInt()
                    )
                } else {
                    csName.connect(
                        R.id.text_price,
                        ConstraintSet.TOP,
                        R.id.text_label,
                        ConstraintSet.BOTTOM
                    )
                }
                csName.applyTo(root)
            }
            // Flushes pending binding updates right away, so the rebound values and the new layout
            // appear together.
            executePendingBindings()
        }
    }

    override fun getSpecificBinding() =
        LayoutCardLoyaltyPriceLabelsViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setBindingParams() {
        binding?.run {
            setValueMapper(priceValueMapper)
            // observeForever has no lifecycle owner, so the observer stays registered until the
            // removeObserver call in onDetachedFromWindow.
            priceValueMapper.discountPercent.observeForever(observer)
            // The text size is set only from the value present at this moment. If comparisonPrice
            // is null or changes later, the size is not updated.
            priceValueMapper.comparisonPrice.value?.let {
                if (it.length > LONG_TEXT_THRESHOLD) {
                    textPrice.textSize = SMALL_TEXT_SIZE_SP
                } else {
                    textPrice.textSize = LARGE_TEXT_SIZE_SP
                }
            }
        }
    }

    override fun isCard() = true

    override fun onDetachedFromWindow() {
        // The observer is removed before the binding is unbound, so no layout change can run
        // against an unbound binding.
        priceValueMapper.discountPercent.removeObserver(observer)
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    fun setXtraLogoVisibility(visibility: Int) {
        binding?.xtraLogo?.visibility = visibility
    }
}

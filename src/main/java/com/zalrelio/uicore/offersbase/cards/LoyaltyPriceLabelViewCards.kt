/*
 * Card-style loyalty price label. After injection, init inflates the layout once. Each bind hands
 * the mapper to the binding and registers an observer on the mapper's discount-percent LiveData.
 * The observer re-anchors the price text under either the label or the discount text, depending on
 * whether a discount string is present. On detach, the observer is removed and the binding is
 * unbound.
 */
package com.zalrelio.uicore.offersbase.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer

import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.LayoutLoyaltyLabelViewCardsBinding
import com.zalrelio.uicore.offersbase.base.LoyaltyPriceLabelView
import com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper
import com.zalrelio.ui.offerbase.utils.KConstraintSet

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyPriceLabelViewCards @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoyaltyPriceLabelView<LayoutLoyaltyLabelViewCardsBinding>(context, attrs, defStyleAttr) {
    override fun isCard(): Boolean = true

    @Bean
    override lateinit var priceValueMapper: LoyaltyPriceLabelValueMapper

    // Places the price below the label when there is no discount text, otherwise below the discount
    open val observer = Observer<String> { s ->
        binding?.let {
            if (s.isNullOrBlank()) {
                val constraintSet = KConstraintSet()
                constraintSet.clone(it.root)
                // Uses the stored margin when KConstraintSet has one, and otherwise connects
                // without a margin.
                constraintSet.margin?.let { margin ->
                    constraintSet.connect(
                        R.id.text_price,
                        ConstraintSet.TOP,
                        R.id.text_label,
                        ConstraintSet.BOTTOM,
                        margin.toInt()
                    )
                } ?: constraintSet.connect(
                    R.id.text_price,
                    ConstraintSet.TOP,
                    R.id.text_label,
                    ConstraintSet.BOTTOM
                )
                // The cloned constraints are written back to the root layout, which moves the
                // price view.
                constraintSet.applyTo(it.root)
            } else {
                val constraintSet = KConstraintSet()
                constraintSet.clone(it.root)
                constraintSet.margin?.let { margin ->
                    constraintSet.connect(
                        R.id.text_price,
                        ConstraintSet.TOP,
                        R.id.text_discount,
                        ConstraintSet.BOTTOM,
                        margin.toInt()
                    )
                } ?: constraintSet.connect(
                    R.id.text_price,
                    ConstraintSet.TOP,
                    R.id.text_discount,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(it.root)
            }
            // Flushes the data binding right away so the text matches the new layout.
            it.executePendingBindings()
        }
    }

    @AfterInject
    protected open fun init() {
        // The null check keeps a second init call from inflating the layout again.
        if (binding == null) binding = getSpecificBinding()
    }

    override fun onDetachedFromWindow() {
        // Removes the observer before detaching. A forever observer is not tied to a lifecycle, so
        // without this it would keep this view alive and keep changing its layout.
        priceValueMapper.getDiscountPercent().removeObserver(observer)
        super.onDetachedFromWindow()
        // Unbinding happens after the super call, and a later bind still finds the same binding
        // object.
        binding?.unbind()
    }

    override fun setBindingParams() {
        binding?.let {
            binding?.valueMapper = priceValueMapper
            // The same observer instance is registered on every bind, and it stays registered
            // until the view is detached.
            priceValueMapper.getDiscountPercent().observeForever(observer)
        }
    }

    override fun getSpecificBinding(): LayoutLoyaltyLabelViewCardsBinding {
        return LayoutLoyaltyLabelViewCardsBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }
}

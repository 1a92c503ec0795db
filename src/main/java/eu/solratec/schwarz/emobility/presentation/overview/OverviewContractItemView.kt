/*
 * Shows one contract line with an icon, a type, a price, an optional discounted price and a
 * subtitle, built from the contract_item layout into a ContractItemBinding at construction. bind
 * copies a ViewData into those views and resolves the price and subtitle colors from theme
 * attributes. It can also animate the switch between the normal and the discounted price. The
 * discounted price's visibility is carried across calls: only a first-time bind sets it directly,
 * and later shouldAnimateIn shows it while shouldAnimateOut fades it. Click and enabled state are
 * applied last, after the listener is set.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import eu.solratec.schwarz.emobility.R
import dorvatix.binding.ContractItemBinding
import dorvatix.animation.FadeOutListener as HideOnEndListener
import dorvatix.animation.SlideOutListener as ViewAnimatorListener
import dorvatix.views.setStrikeThrough
import dorvatix.theme2.ThemeResolver

class OverviewContractItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ContractItemBinding = LayoutInflater.from(context)
        .inflate(R.layout.contract_item, this, false)
        .apply { addView(this) }.let { view ->
            // fails on the first required child view that the layout lacks
            fun missingView(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

            // The inflated ConstraintLayout is exposed as the binding's root. Each required child
            // is looked up by ID, and a missing one throws through missingView with its resource
            // name.
            val root = view as ConstraintLayout
            val contractItemDisccountedPrice =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.contractItemDisccountedPrice)
                    ?: missingView(R.id.contractItemDisccountedPrice)
            val contractItemIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.contractItemIcon)
                    ?: missingView(R.id.contractItemIcon)
            val contractItemPrice =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.contractItemPrice)
                    ?: missingView(R.id.contractItemPrice)
            val contractItemSubtitle =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.contractItemSubtitle)
                    ?: missingView(R.id.contractItemSubtitle)
            val contractItemType =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.contractItemType)
                    ?: missingView(R.id.contractItemType)
            ContractItemBinding(
                root,
                contractItemDisccountedPrice,
                contractItemIcon,
                contractItemPrice,
                contractItemSubtitle,
                contractItemType
            )
        }

    /**
     * handleClick may be null, in which case a click runs nothing.
     */
    fun bind(viewData: ViewData, handleClick: (() -> Unit)?) {

        with(binding) {

            // update values
            contractItemIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, viewData.leadingIcon
                )
            )
            contractItemType.text = viewData.type
            contractItemPrice.text = viewData.price
            // priceColor is a theme attribute, not a color. It is passed through ThemeResolver,
            // and the resulting resource id is read with ContextCompat.getColor.
            contractItemPrice.setTextColor(
                ContextCompat.getColor(
                    contractItemPrice.context,
                    ThemeResolver.getInstance()
                        .resolveResourceId(
                            contractItemPrice.context, viewData.priceColor
                        )
                )
            )
            // The regular price is struck through exactly when the discounted price applies, so
            // both views follow the same flag.
            contractItemPrice.setStrikeThrough(viewData.isDiscountedPriceApplied)
            contractItemDisccountedPrice.text = viewData.discountedPrice
            // Outside the first bind, the discounted price's visibility is left as earlier calls
            // or the animations set it, so a rebind without animation flags does not change it.
            if (viewData.isFirstTime) {
                binding.contractItemDisccountedPrice.isVisible = viewData.isDiscountedPriceApplied
            }
            contractItemSubtitle.text = viewData.subtitle
            contractItemSubtitle.isVisible = viewData.subtitle != null

            // change color of the subtitle
            val subtitleColor = viewData.subtitleColor ?: R.attr.defaultSubtitleColor
            // A null subtitleColor falls back to R.attr.defaultSubtitleColor, which is resolved
            // the same way as priceColor.
            contractItemSubtitle.setTextColor(
                ContextCompat.getColor(
                    contractItemSubtitle.context,
                    ThemeResolver.getInstance()
                        .resolveResourceId(contractItemSubtitle.context, subtitleColor)
                )
            )

            // slide the price in and fade the discounted price in
            if (viewData.shouldAnimateIn) {
                // The price slides from one full width to the left back to 0 over 300 ms while
                // alpha stays at 1. For example, a 120 px wide price starts at translationX -120.
                // Before the first layout the width is 0, so there is no visible slide.
                val slide = ObjectAnimator.ofPropertyValuesHolder(
                    binding.contractItemPrice, PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X, -binding.contractItemPrice.width.toFloat(), 0f
                    ), PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f)
                ).apply {
                    duration = 300
                }
                slide.start()

                // The discounted price fades from alpha 0 to 1 without horizontal movement. It is
                // made visible right after the start so that the fade can be seen.
                val fadeIn = ObjectAnimator.ofPropertyValuesHolder(
                    binding.contractItemDisccountedPrice,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X, 0f, 0f
                    ),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                ).apply {
                    duration = 300
                }
                fadeIn.start()
                contractItemDisccountedPrice.isVisible = true
            }

            // slide the price out and fade the discounted price out
            if (viewData.shouldAnimateOut) {
                // Mirror of the slide-in: translationX runs from 0 to minus the current width, for
                // example from 0 to -120 for a 120 px price, with alpha held at 1.
                val slideTranslation = PropertyValuesHolder.ofFloat(
                    View.TRANSLATION_X, 0f, -binding.contractItemPrice.width.toFloat()
                )
                val slideAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f)
                val slide = ObjectAnimator.ofPropertyValuesHolder(
                    contractItemPrice, slideTranslation, slideAlpha
                ).apply {
                    duration = 300
                    addListener(ViewAnimatorListener(contractItemPrice, slideAlpha))
                }
                slide.start()

                contractItemDisccountedPrice.alpha = 1f
                val fadeOut = ObjectAnimator.ofPropertyValuesHolder(
                    contractItemDisccountedPrice, PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X, 0f, 0f
                    ), PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                )
                fadeOut.apply {
                    duration = 300
                    addListener(HideOnEndListener(contractItemDisccountedPrice))
                }
                fadeOut.start()
            }

            // bind onclick
            setOnClickListener { handleClick?.invoke() }
            // setOnClickListener marks the view clickable, so isClickable is assigned after it,
            // which lets viewData.isClickable take effect.
            isClickable = viewData.isClickable
            isEnabled = viewData.isEnabled
        }
    }

    /**
     * leadingIcon is a drawable resource id, while priceColor and subtitleColor are theme
     * attributes. isClickable and isEnabled default to true.
     */
    data class ViewData(
        val leadingIcon: Int,
        val type: String,
        val price: String?,
        @AttrRes val priceColor: Int,
        val discountedPrice: String?,
        val subtitle: String?,
        @AttrRes val subtitleColor: Int?,
        val isDiscountedPriceApplied: Boolean,
        val shouldAnimateIn: Boolean,
        val shouldAnimateOut: Boolean,
        val isFirstTime: Boolean,
        val isClickable: Boolean = true,
        val isEnabled: Boolean = true
    )
}

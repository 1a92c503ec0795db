/*
 * Shows a tip card whose image, title, description and single button are filled from a
 * TipCardData, and hides each part the data leaves null. Construction inflates the layout and then
 * applies the TipCardView style attributes to the container and button backgrounds. Content
 * appears only after setData is called, and a button click hands the card itself to the data's
 * action.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkViewPaymentsTipcardBinding
import eu.solratec.schwarz.payments.theme.ThemeManager

/**
 * Payments Sdk tip card view to be embedded in any native Android user interface.
 * It needs to be configured through [setData]
 */
class PaymentsTipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block so the binding already exists when applyStyles sets
     * backgrounds on its views; the layout is attached to this view as its child.
     */
    private val binding = PaymentsSdkViewPaymentsTipcardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyStyles(
            attrs = attrs,
            defStyleAttr = defStyleAttr,
            defStyleRes = defStyleRes,
        )
    }

    fun setData(data: TipCardData) {
        bindData(data)
    }

    /**
     * Each non-null field is written into its view and each null one hides that view, so a
     * TipCardData with only a title shows just the title text.
     */
    private fun bindData(data: TipCardData) {
        data.imageId?.let { imageRes ->
            binding.tipcardImageview.setImageResource(imageRes.toInt())
        } ?: run { binding.tipcardImageview.isVisible = false }
        data.title?.let { titleRes ->
            binding.tipcardTitleTextview.text = titleRes
        } ?: run { binding.tipcardTitleTextview.isVisible = false }
        data.description?.let { descriptionRes ->
            binding.tipcardDescriptionTextview.text = descriptionRes
        } ?: run { binding.tipcardDescriptionTextview.isVisible = false }

        data.mainButton?.let { callToAction ->
            binding.tipcardButton.text = callToAction.text
            // The listener captures this data object, so a click runs the action from the data
            // passed to this setData call.
            binding.tipcardButton.setOnClickListener { runTipAction(data, this@PaymentsTipCardView, it) }
        } ?: run { binding.tipcardButton.isVisible = false }
    }

    // The action receives the tip card itself, not the clicked button
    private fun runTipAction(
        data: TipCardData,
        view: PaymentsTipCardView,
        sdkView: View,
    ) {
        // Does nothing when the button or its action is null at click time.
        data.mainButton?.onClickAction?.invoke(view)
    }

    private fun applyStyles(
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TipCardView,
            defStyleAttr,
            defStyleRes,
        ).apply {
            // getResourceId falls back to the given default drawable when the style attribute is
            // not set.
            binding.tipcardContainer.background = ContextCompat.getDrawable(
                context,
                getResourceId(
                    R.styleable.TipCardView_tipCardBackground,
                    R.drawable.payments_sdk_tipcard_background,
                ),
            )
            binding.tipcardButton.background =
                ContextCompat.getDrawable(
                    context,
                    getResourceId(
                        R.styleable.TipCardView_tipCardButtonBackground,
                        ThemeManager.getInstance().getSurfaceColorId(context),
                    ),
                )
        }.also {
            // The TypedArray returned by apply is recycled once both backgrounds have been read.
            it.recycle()
        }
    }
}

/*
 * Shows a compact coupon card. At construction the mini_coupon layout is inflated into this
 * ConstraintLayout and wrapped in a MiniCouponBinding, so the binding exists before bind can be
 * called. bind then copies a ViewData into the card's texts and visibilities and sets both click
 * callbacks. Calling bind again overwrites everything it set, so the same view can be reused with
 * new data and callbacks.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import eu.solratec.schwarz.emobility.R
import dorvatix.binding.MiniCouponBinding

class MiniCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // view binding
    val binding: MiniCouponBinding =
        LayoutInflater.from(context)
            .inflate(R.layout.mini_coupon, this, false)
            .apply { addView(this) }
            .let { view ->
                // fails on the first required child view that the layout lacks
                fun missingView(id: Int): Nothing = throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

                // The layout is inflated with this view as parent but attachToRoot false, so its
                // XML layout params apply, and it is then added as the only child. Each required
                // child is looked up by ID, and the first missing one aborts construction through
                // missingView with its resource name.
                val couponActivationButton =
                    ViewBindings.findChildViewById<AppCompatButton>(view, R.id.couponActivationButton)
                        ?: missingView(R.id.couponActivationButton)
                // The inflated root is the card itself, so it is passed both as the binding's root
                // and as couponCard, and clicks on the whole card fire onCoupon.
                val couponCard = view as ConstraintLayout
                val couponDescription =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.couponDescription)
                        ?: missingView(R.id.couponDescription)
                val couponLoading =
                    ViewBindings.findChildViewById<ProgressBar>(view, R.id.couponLoading)
                        ?: missingView(R.id.couponLoading)
                val couponPercentage =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.couponPercentage)
                        ?: missingView(R.id.couponPercentage)
                val couponRibbon =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.couponRibbon)
                        ?: missingView(R.id.couponRibbon)
                val couponTitle =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.couponTitle)
                        ?: missingView(R.id.couponTitle)
                MiniCouponBinding(
                    couponCard,
                    couponActivationButton,
                    couponCard,
                    couponDescription,
                    couponLoading,
                    couponPercentage,
                    couponRibbon,
                    couponTitle
                )
            }

    fun bind(
        viewData: ViewData,
        onCoupon: () -> Unit,
        onToggleButton: () -> Unit
    ) {
        with(binding) {

            // update mini coupon UI
            couponTitle.text = viewData.title
            couponPercentage.text = viewData.percentage
            couponDescription.text = viewData.description
            couponActivationButton.text = viewData.buttonText

            // update visibility
            couponActivationButton.isVisible = viewData.buttonText != null && !viewData.isLoading
            couponRibbon.isVisible = viewData.isRibbonVisible
            couponLoading.isVisible = viewData.isLoading

            // set listeners
            couponActivationButton.setOnClickListener { onToggleButton() }
            // setOnClickListener replaces any earlier listener, so rebinding swaps in the new
            // callbacks rather than stacking them.
            couponCard.setOnClickListener { onCoupon() }
        }
    }

    /**
     * Display state for one coupon; a null buttonText means no activation button is shown.
     */
    data class ViewData(
        val percentage: String,
        val title: String,
        val description: String,
        val buttonText: String?,
        val isRibbonVisible: Boolean,
        val isLoading: Boolean
    )
}

/*
 * Shows an address as a flat card that can be styled as neutral or selected. Assigning state calls
 * applyState, which picks a color, an icon and an overlay alpha and hands them to applyStyle.
 * applyStyle paints the card stroke, the overlay and the icon in the inflated layout.
 */
package eu.solratec.schwarz.payments.presentation.address.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import eu.solratec.schwarz.payments.PaymentsColor
import eu.solratec.schwarz.payments.databinding.SSOAddressViewBinding

/**
 * A custom view for displaying selectable single sign on addresses.
 */
internal class SSOAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {
    /** Enum for indicating the state of the view. */
    enum class ViewState { NEUTRAL, SELECTED }

    /**
     * Kotlin runs initializers in declaration order, so this runs before binding exists and
     * touches only the card itself.
     */
    init {
        rippleColor = ContextCompat.getColorStateList(context, PaymentsColor.cardRipple)
        cardElevation = 0F
    }

    /**
     * Passing true attaches the inflated layout to this card, so its views become children of this
     * view.
     */
    val binding = SSOAddressViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun applyStyle(
        @ColorRes colorRes: Int,
        @DrawableRes drawableRes: Int,
        @FloatRange(from = 0.0, to = 1.0) alpha: Float
    ) {
        // The single resolved color tints both the stroke and the overlay.
        val color = ContextCompat.getColor(context, colorRes)
        binding.addressCard.strokeColor = color
        binding.stateOverlay.apply {
            setBackgroundColor(color)
            // Sets how strongly the overlay color shows: 0.75 when neutral, 0.05 when selected.
            setAlpha(alpha)
        }
        binding.stateIcon.setImageResource(drawableRes)
    }

    private fun applyState(viewState: ViewState) = when (viewState) {
        ViewState.NEUTRAL -> applyStyle(
            SSOAddressViewStyle.neutralColor(),
            SSOAddressViewStyle.neutralIcon(),
            NEUTRAL_ALPHA
        )
        ViewState.SELECTED -> applyStyle(
            SSOAddressViewStyle.selectedColor(),
            SSOAddressViewStyle.selectedIcon(),
            SELECTED_ALPHA
        )
        else -> {}
    }

    /** State of the view. Changing the value of the field will change the view style. */
    var state = ViewState.NEUTRAL
        set(value) {
            field = value
            applyState(value)
        }

    companion object {
        private const val SELECTED_ALPHA = 0.05F
        private const val NEUTRAL_ALPHA = 0.75F
    }
}

/*
 * A Material card that inflates the card item layout into itself and restyles it for one of two
 * states. Assigning state calls applyState, which picks a theme color and a divider alpha and
 * passes them to applyColors to update the stroke, divider and icon of the inflated views.
 */
package eu.solratec.schwarz.payments.presentation.address.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import eu.solratec.schwarz.payments.ColorResources
import eu.solratec.schwarz.payments.databinding.CardItemBinding
import eu.solratec.schwarz.payments.theme.ThemeManager

class AddressCardView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val theme = ThemeManager.getInstance()

    /**
     * This block runs before the binding initializer below because initializers run in declaration
     * order, so only properties of the card itself can be set here.
     */
    init {
        // Ripple
        setRippleColor(ContextCompat.getColorStateList(context, ColorResources.cardRipple))
        cardElevation = 0f
    }

    val binding = CardItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial NEUTRAL value skips the setter, so no colors are applied until state is assigned
     * at least once.
     */
    var state: CardState = CardState.NEUTRAL
        set(value) {
            field = value
            applyState(value)
        }

    enum class CardState { NEUTRAL, SELECTED }

    private fun applyState(state: CardState) {
        when (state) {
            CardState.NEUTRAL -> applyColors(
                colorRes = theme.getPrimaryColorId(context),
                iconSize = CustomViewDimens.getIconSize(),
                dividerAlpha = 0.75f
            )
            CardState.SELECTED -> applyColors(
                colorRes = theme.getErrorColorId(context),
                iconSize = CustomViewDimens.getIconSize(),
                dividerAlpha = 0.05f
            )
        }
    }

    private fun applyColors(colorRes: Int, iconSize: Int, dividerAlpha: Float) {
        val color = ContextCompat.getColor(context, colorRes)
        binding.cardView.strokeColor = color
        binding.divider.setBackgroundColor(color)
        binding.divider.alpha = dividerAlpha
        binding.iconImage.apply {
            setImageResource(iconSize)
        }
    }
}

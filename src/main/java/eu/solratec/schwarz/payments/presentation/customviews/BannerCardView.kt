/*
 * A flat, rounded card that shows a status row whose title, description, footer and icon each drop
 * out of the layout when left empty. Each setter writes straight into the inflated binding, so the
 * card stores no copies of its values.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import eu.solratec.schwarz.payments.databinding.StatusRowBinding

class BannerCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * This two-argument inflate attaches the row's views directly to this card.
     */
    private val binding =
        StatusRowBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Clears both elevations so the card draws flat, and converts 8dp to pixels for the corner
     * radius, giving 16px at density 2.0.
     */
    init {
        cardElevation = 0.0f
        this.elevation = 0.0f
        this.radius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
    }

    var title: CharSequence?
        get() = binding.titleView.text
        set(value) {
            binding.titleView.text = value
            binding.titleView.visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }

    var description: CharSequence?
        get() = binding.subtitleView.text
        set(value) {
            binding.subtitleView.text = value
            binding.subtitleView.visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }

    /**
     * The footer has no getter, so callers cannot read it back through the card.
     */
    fun setFooter(message: String?) {
        binding.valueView.text = message
        binding.valueView.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * A null value only hides the icon and leaves the previous drawable set on it.
     */
    fun setImage(@DrawableRes value: Int?) {
        binding.iconView.visibility =
            if (value == null) View.GONE else View.VISIBLE
        if (value != null) binding.iconView.setImageResource(value)
    }

}

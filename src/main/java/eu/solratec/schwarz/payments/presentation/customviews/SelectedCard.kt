/*
 * Compound view that inflates a card-row layout into itself and exposes its parts as settable
 * properties: label text and color, an optional description, an expired tag, a logo with SEPA
 * sizing, and a chevron tint. Each setter pushes its value straight into the bound child view, so
 * the binding must exist before any property is assigned. The initializer then forces the title
 * onto one line.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.payments.databinding.PaymentsSdkViewSelectedCardBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.intDpToPx
import kotlin.properties.Delegates

class SelectedCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout first, because every property callback below reads it.
     */
    private val binding: PaymentsSdkViewSelectedCardBinding =
        PaymentsSdkViewSelectedCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Observable runs the callback on each assignment but not for the initial empty value, so the
     * layout's own label text stays until title is first set.
     */
    var title: CharSequence by Delegates.observable<CharSequence>("") { _, _, newValue ->
        binding.label.text = newValue
    }

    /**
     * Takes a color resource id, resolved through the label's context into a color state list.
     */
    var titleColor: Int by ReactChanges(0) { color ->
        binding.label.setTextColor(ContextCompat.getColorStateList(binding.label.context, color))
    }

    internal var titleOneLined: Boolean by Delegates.observable(false) { _, _, newValue ->
        val label = binding.label
        // True caps the label at one line with a trailing ellipsis, and false lifts the line limit
        // entirely.
        if (newValue) {
            label.ellipsize = TextUtils.TruncateAt.END
            label.maxLines = 1
        } else {
            label.ellipsize = null
            label.maxLines = Integer.MAX_VALUE
        }
    }

    var description: CharSequence by ReactChanges("") { value ->
        binding.description.run {
            // An empty description collapses the view with GONE so it takes no space.
            visibility = if (value.isEmpty()) GONE else VISIBLE
            text = value
        }
    }

    var descriptionColor: Int by ReactChanges(0) { color ->
        binding.description.setTextColor(ContextCompat.getColorStateList(binding.description.context, color))
    }

    var setDescriptionBold: Boolean by ReactChanges(false) { value ->
        if (value) binding.description.setTypeface(binding.description.typeface, Typeface.BOLD)
    }

    var expiredTag: CharSequence by Delegates.observable<CharSequence>("") { _, _, newValue ->
        binding.expiredTag.run {
            // The tag is hidden whenever its text is empty.
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            title = newValue
        }
    }

    internal var expiredTagColor: Int by ReactChanges(0) { color ->
        binding.expiredTag.titleColor = color
    }

    /**
     * Takes a drawable resource id, and the icon is redrawn after the image changes.
     */
    var logo: Int by Delegates.observable(0) { _, _, newValue ->
        binding.icon.run {
            setImageResource(newValue)
            invalidate()
        }
    }

    /**
     * SEPA logos get a 94 by 48 dp box, and all others a 48 dp square.
     */
    var setLogoIsSepa: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            binding.icon.run {
                layoutParams.width = 94.intDpToPx()
                layoutParams.height = 48.intDpToPx()
                invalidate()
            }
        } else {
            binding.icon.run {
                layoutParams.width = 48.intDpToPx()
                layoutParams.height = 48.intDpToPx()
                invalidate()
            }
        }
    }

    /**
     * Tints the badge icon from a color resource id.
     */
    var chevronColor: Int by ReactChanges(0) { color ->
        binding.badgeIcon.imageTintList = ContextCompat.getColorStateList(binding.badgeIcon.context, color)
    }

    init {
        // Runs after the binding and all property delegates exist, so its callback applies
        // single-line truncation at construction.
        titleOneLined = true
    }
}

/*
 * Renders one payment method row by inflating a bound layout into this ConstraintLayout. Its
 * properties have setters that push values into the bound views. Text and logo use
 * Delegates.observable callbacks, while colours and the description go through ReactChanges with
 * an apply function from the tweakers region. Checked and selected state are forwarded to the
 * row's checkbox.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.payments.databinding.PaymentsSdkPaymentsPaymentMethodListItemBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges
import kotlin.properties.Delegates

internal class PaymentMethodListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared before the delegated properties and the init block, so the layout is
     * already inflated when titleOneLined is set during construction. Passing true for
     * attachToParent adds the inflated layout as a child of this view.
     */
    private val binding = PaymentsSdkPaymentsPaymentMethodListItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // region external attributes
    var title: CharSequence by Delegates.observable("") { _, _, new ->
        binding.title.text = new
    }

    /**
     * This holds a colour resource id, not a colour value; applyTitleColor resolves it through the
     * title's context.
     */
    @get:ColorRes
    @setparam:ColorRes
    var titleColor: Int by ReactChanges(
        Color.TRANSPARENT, ::applyTitleColor
    )

    internal var titleOneLined: Boolean by Delegates.observable(false) { _, _, new ->
        binding.title.apply {
            if (new) {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
            } else {
                ellipsize = null
                maxLines = Int.MAX_VALUE
            }
        }
    }

    var description: CharSequence by ReactChanges("", ::applyDescription)

    @get:ColorInt
    @setparam:ColorInt
    var descriptionColor: Int by ReactChanges(
        Color.TRANSPARENT, ::applyDescriptionColor
    )

    /**
     * The initial empty value triggers no callback, so the tag keeps the visibility it has in the
     * layout until the first assignment. After that, assigning an empty string hides it.
     */
    var expiredTag: CharSequence by Delegates.observable("") { _, _, new ->
        binding.expiredTag.apply {
            visibility = if (new.isEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            title = new
        }
    }

    @get:ColorInt
    @setparam:ColorRes
    var expiredTagColor: Int by ReactChanges(
        Color.TRANSPARENT, ::applyExpiredTagColor
    )

    var logo: Int by Delegates.observable(0) { _, _, new ->
        binding.logo.apply {
            setImageResource(new)
            invalidate()
        }
    }
    // endregion

    init {
        initLayoutParams()
        // Assigning true here runs the observable callback, because the default false is never
        // applied on its own. Titles are therefore truncated to one line with a trailing ellipsis
        // unless a caller sets false.
        titleOneLined = true
    }

    // region layout params
    private fun initLayoutParams() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    // endregion

    // region tweakers
    private fun applyDescriptionColor(@ColorInt color: Int) {
        binding.description.setTextColor(color)
    }

    private fun applyDescription(description: CharSequence) {
        binding.description.apply {
            visibility = if (description.isEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            text = description
        }
    }

    private fun applyExpiredTagColor(@ColorInt color: Int) {
        binding.expiredTag.titleColor = color
    }

    private fun applyTitleColor(@ColorRes color: Int) {
        binding.title.setTextColor(ContextCompat.getColorStateList(binding.title.context, color))
    }
    // endregion

    // region toggles
    fun setChecked(value: Boolean) {
        binding.checkBox.isChecked = value
    }

    override fun setSelected(selected: Boolean) {
        // Super is called first so the row keeps its own selected state, and that state is also
        // mirrored onto the checkbox.
        super.setSelected(selected)
        binding.checkBox.isSelected = selected
    }

    // endregion
}

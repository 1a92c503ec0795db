/*
 * A list row built on ConstraintLayout that inflates ExpiredRadioItemBinding into itself and
 * exposes properties whose setters push each new value into a bound child view. Every property is
 * backed by a delegate: either a private ObservableProperty subclass or ReactChanges with a
 * lambda. ObservableProperty calls afterChange on every assignment, even when the value is
 * unchanged, so a delegate's default value is never applied until someone assigns. The binding
 * must exist before any assignment, and init assigns titleOneLined only after it is created.
 * Checked and selected state are forwarded to the radio button.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import eu.solratec.schwarz.payments.databinding.ExpiredRadioItemBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TitleDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Observable delegate that updates the title text.
     */
    private class TitleObserver(
        defaultValue: CharSequence,
        private val view: TitleDescriptionView
    ) : ObservableProperty<CharSequence>(defaultValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: CharSequence,
            newValue: CharSequence
        ) {
            // Assigning the same title again still rewrites the text, because afterChange runs on
            // every assignment.
            view.binding.titleText.text = newValue
        }
    }

    /**
     * Observable delegate that switches the title between one line and unlimited lines.
     */
    private class OneLineObserver(
        defaultValue: Boolean,
        private val view: TitleDescriptionView
    ) : ObservableProperty<Boolean>(defaultValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            view.binding.titleText.let {
                // True gives a single line ending in an ellipsis. False removes the ellipsis and
                // lets the title wrap to any number of lines.
                if (newValue) {
                    it.ellipsize = TextUtils.TruncateAt.END
                    it.maxLines = 1
                } else {
                    it.ellipsize = null
                    it.maxLines = Int.MAX_VALUE
                }
            }
        }
    }

    private class ExpiredTagObserver(
        defaultValue: CharSequence,
        private val view: TitleDescriptionView
    ) : ObservableProperty<CharSequence>(defaultValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: CharSequence,
            newValue: CharSequence
        ) {
            view.binding.expiredTag.let {
                // An empty tag hides the tag view and a non-empty one shows it. The title is set
                // in both cases.
                it.isVisible = newValue.isNotEmpty()
                it.setTitle(newValue)
            }
        }
    }

    private class LogoObserver(
        defaultValue: Int,
        private val view: TitleDescriptionView
    ) : ObservableProperty<Int>(defaultValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
            view.binding.iconImage.let {
                // newValue is used as a drawable resource id. The default 0 is never passed here
                // because only assignments trigger this method.
                it.setImageResource(newValue)
                it.invalidate()
            }
        }
    }

    /**
     * Attached to this layout, so the inflated views become its children. It is initialized before
     * any property assignment, since the observers read it.
     */
    private val binding: ExpiredRadioItemBinding =
        ExpiredRadioItemBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence by TitleObserver("", this)
    var titleColor: Int by ReactChanges(0) { resource ->
        binding.titleText.let {
            // titleColor is a color resource id resolved to a ColorStateList. descriptionColor, by
            // contrast, passes its value straight to setTextColor, so it must be a color int.
            it.setTextColor(ContextCompat.getColorStateList(it.context, resource))
        }
    }
    internal var titleOneLined: Boolean by OneLineObserver(false, this)
    var description: CharSequence by ReactChanges("") { newValue ->
        binding.valueText.let {
            it.isVisible = newValue.isNotEmpty()
            it.text = newValue
        }
    }
    var descriptionColor: Int by ReactChanges(0) { resource ->
        binding.valueText.setTextColor(resource)
    }
    var expiredTag: CharSequence by ExpiredTagObserver("", this)
    var expiredTagColor: Int by ReactChanges(0) { resource ->
        binding.expiredTag.setTitleColor(resource)
    }
    var logo: Int by LogoObserver(0, this)

    init {
        applyLayoutParams()
        // The delegate's default false never reaches afterChange, so this assignment is what makes
        // the title one-lined with an ellipsis from the start.
        titleOneLined = true
    }

    private fun applyLayoutParams() {
        // Width fills the parent and height wraps content, so the view has layout params even when
        // it is created from code.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setLayoutParams(layoutParams)
    }

    fun setChecked(checked: Boolean) = with(binding.radioButton) {
        isChecked = checked
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Only selection is mirrored to the radio button here. Its checked state changes only
        // through setChecked.
        binding.radioButton.isSelected = selected
    }
}

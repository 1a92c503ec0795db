/*
 * Renders a single-choice form field as a row of radio buttons built from the field's options, and
 * shows an error state when a mandatory choice is missing. bind stores the field, creates one
 * button per option and checks the matching or the first button. It installs the change listener
 * only after that, so the preselection does not notify the renderer. Each button's id is its
 * position, and its label maps back to the option value through buttons, which inputValue uses to
 * turn the checked button into the submitted value. Backgrounds switch between normal and error
 * drawables depending on whether any button is checked.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zalrelio.common.model.loyalty.FieldOption
import com.zalrelio.common.model.loyalty.InputField
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.RadioGroupViewBinding
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class RadioGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), InputView {

    /**
     * Inflated and attached to this view by init during construction, before any other method can
     * use it.
     */
    protected lateinit var binding: RadioGroupViewBinding

    protected var errorTextView: TextView? = null
    private var inputChangeListener: (() -> Unit)? = null
    private var inputField: InputField? = null
    /**
     * Maps each button's shown label to its option value; two options with the same label share
     * one entry, and the later value wins.
     */
    private val buttons: HashMap<String, String> = hashMapOf()

    /**
     * The first child gets the start shape, the last gets the end shape and the rest get the
     * middle shape; with a single option only the start shape is used. While checkedRadioButtonId
     * is -1, every child gets the error variant.
     */
    private fun colorizeRadioButtons() {
        for (i in 0 until binding.radioGroupView.childCount) {
            if (i == 0) {
                binding.radioGroupView.getChildAt(i).background = resources.getDrawable(if (binding.radioGroupView.checkedRadioButtonId == -1) R.drawable.start_radio_button_error_bg else R.drawable.start_radio_button_selector)
            } else if (i == binding.radioGroupView.childCount - 1) {
                binding.radioGroupView.getChildAt(i).background = resources.getDrawable(if (binding.radioGroupView.checkedRadioButtonId == -1) R.drawable.end_radio_button_error_bg else R.drawable.end_radio_button_selector)
            } else {
                binding.radioGroupView.getChildAt(i).background = resources.getDrawable(if (binding.radioGroupView.checkedRadioButtonId == -1) R.drawable.middle_radio_button_error_bg else R.drawable.middle_radio_button_selector)
            }
        }
    }

    /**
     * Needs inputField to be set already, because getRadioButton reads the labels from it; a null
     * options list adds no buttons.
     */
    private fun configureButtons(buttonsInput: List<FieldOption>?) {
        if (buttonsInput == null) {
            return
        }
        for (i in buttonsInput.indices) {
            val rb = getRadioButton(i, if (i == 0) {
                R.drawable.start_radio_button_selector
            } else if (i == buttonsInput.size - 1) {
                R.drawable.end_radio_button_selector
            } else {
                R.drawable.middle_radio_button_selector
            })
            binding.radioGroupView.addView(rb)
        }
    }

    private fun getRadioButton(position: Int, @DrawableRes bg: Int): RadioButton {
        val button = RadioButton(context)
        button.layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.radio_button_height).toInt(), 1.0f)
        button.gravity = Gravity.CENTER
        inputField?.let {
            val label = inputField?.fieldType?.fieldOptions?.get(position)?.translation ?: ""
            val value = inputField?.fieldType?.fieldOptions?.get(position)?.value ?: ""
            buttons[label] = value
            button.text = label
        }
        // Ids equal the positions 0 to n-1, which lets preselectButton and inputValue find buttons
        // by position.
        button.id = position
        // Hides the default circle so that only the background drawable shows the selection.
        button.setButtonDrawable(android.R.color.transparent)
        button.setTextAppearance(context, R.style.LoyaltyRadioButtonTextStyle)
        button.background = resources.getDrawable(bg)
        return button
    }

    private fun handleError() {
        if (isValid()) {
            hideError()
        } else {
            showError()
        }
    }

    private fun hideError() {
        colorizeRadioButtons()
        errorTextView?.visibility = View.GONE
    }

    private fun init() {
        binding = RadioGroupViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun preselectButton(buttonsInput: List<FieldOption>?, preselected: String?) {
        buttonsInput?.let {
            it.forEachIndexed { index, value ->
                if (preselected != null && (preselected == value.value || preselected == "${value.value}.0")) {
                    binding.radioGroupView.check(binding.radioGroupView.getChildAt(index).id)
                    // This is a non-local return from the inline forEachIndexed, so it exits
                    // preselectButton and skips the fallback below.
                    return
                }
            }
        }
        // With no match the first button is checked, so after bind with at least one option some
        // button is always checked.
        if (binding.radioGroupView.childCount > 0) {
            binding.radioGroupView.check(binding.radioGroupView.getChildAt(0).id)
        }
    }

    private fun showError() {
        colorizeRadioButtons()
        val errorMsg = inputField?.errorMessage ?: ""
        errorTextView?.text = resources.getString(R.string.input_text_field_error, errorMsg)
        errorTextView?.visibility = View.VISIBLE
    }

    override fun bind(inputFieldValue: InputField, cachedValue: String) {
        this.inputField = inputFieldValue
        configureButtons(inputFieldValue.fieldType?.fieldOptions)
        preselectButton(inputField?.fieldType?.fieldOptions, cachedValue)
        // Each change notifies the renderer first, then refreshes the backgrounds and the error
        // text.
        binding.radioGroupView.setOnCheckedChangeListener { _, _ ->
            inputChangeListener?.invoke()
            colorizeRadioButtons()
            handleError()
        }
    }

    override val inputValue: String?
        get() {
            // Finds the checked button by id and maps its label back through buttons, e.g. a label
            // "Yes" stored with value "1" returns "1".
            val key = (findViewById<View>(binding.radioGroupView.checkedRadioButtonId) as RadioButton).text.toString()
            return buttons[key]
        }

    override val inputName: String?
        get() = inputField?.name

    /**
     * An unbound view is never valid; a bound view is invalid only when the field is mandatory and
     * no button is checked.
     */
    override fun isValid(): Boolean {
        inputField?.let {
            if (it.isMandatory == true && binding.radioGroupView.checkedRadioButtonId == -1) {
                return false
            }
            return true
        }
        return false
    }

    override fun setInputChangeListener(listener: () -> Unit) {
        inputChangeListener = listener
    }

    init {
        init()
    }
}

/*
 * Shows a read-only drop-down for a dynamic form field whose options are pairs of display text and
 * stored value. bind takes the InputField, sets the label, passes the options to an ArrayAdapter,
 * wires touch, dismiss and item-click handling, and shows the option that matches the cached
 * value. A tap toggles the popup through a shared flag that item clicks reset, and choosing an
 * item also notifies the change listener. inputValue maps the shown text back to its stored value,
 * and isValid fails a mandatory field when that lookup finds nothing.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.zalrelio.common.model.loyalty.InputField
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.DropDownTextInputViewBinding
import com.zalrelio.uicore.util.TypefaceGenerator
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class DropDownTextInputView : FrameLayout, InputView {

    @Bean
    protected lateinit var typefaceGenerator: TypefaceGenerator

    private var onInputChangeListener: (() -> Unit)? = null

    private lateinit var binding: DropDownTextInputViewBinding

    private var inputField: InputField? = null
    private var isAutoCompletePopUpShown = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        binding = DropDownTextInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(inputFieldValue: InputField, cachedValue: String) {
        inputField = inputFieldValue

        var label = inputField?.label ?: ""

        inputField?.isMandatory?.let {
            if (it) {
                label = "$label ${resources.getString(R.string.required)}"
            }
        }

        binding.textInputLayout.setTypeface(typefaceGenerator.robotoMedium)
        binding.textInputLayout.hint = label
        // Clears any error left from an earlier bind of this view.
        binding.textInputLayout.isErrorEnabled = false
        binding.textInputLayout.error = null

        // With no field type or no options, the adapter gets an empty list and no cached value can
        // match.
        val options = inputField?.fieldType?.fieldOptions ?: listOf()
        val adapter = ArrayAdapter(context, android.R.layout.select_dialog_item, options)
        binding.autoCompleteTextView.setAdapter(adapter)
        // With no key listener the text cannot be typed, so options can only be chosen from the
        // list.
        binding.autoCompleteTextView.keyListener = null

        // Dropping focus on every popup close keeps the field from staying focused after a choice
        // or an outside tap.
        binding.autoCompleteTextView.setOnDismissListener {
            binding.autoCompleteTextView.clearFocus()
        }

        binding.autoCompleteTextView.setOnTouchListener { view, motionEvent ->
            val autoCompleteTextView = view as AppCompatAutoCompleteTextView

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Touches on the field toggle the popup. The flag follows these touches and the
                // choice of an option, which closes the popup.
                if (isAutoCompletePopUpShown) {
                    autoCompleteTextView.dismissDropDown()
                    isAutoCompletePopUpShown = false
                } else {
                    autoCompleteTextView.showDropDown()
                    isAutoCompletePopUpShown = true
                }
            }
            // Returning false passes the touch on to the view's own handling after the toggle.
            false
        }
        binding.autoCompleteTextView.setOnItemClickListener { _, _, _, _ ->
            isAutoCompletePopUpShown = false
            onInputChangeListener?.invoke()
        }

        // The loop compares the cached value with each option's second part; the first match puts
        // its first part in the box.
        options.forEach { pair ->
            if (cachedValue == pair.component2()) {
                // Passing false sets the text without running the adapter's filter, so the popup
                // list is not narrowed to that text.
                binding.autoCompleteTextView.setText(pair.component1(), false)
                // This returns from bind itself, not just the lambda, because forEach is inline;
                // with no match the box text is left as it was.
                return
            }
        }
    }

    override val inputValue: String?
        get() = inputField?.let {
            val selectedOptionText = binding.autoCompleteTextView.text.toString()
            // For example, with the option ("Red", "R") and "Red" in the box, the value is "R"; if
            // labels repeat, the first match wins, and unknown text gives null.
            return@let it.fieldType?.fieldOptions?.firstOrNull { fieldOption ->
                selectedOptionText == fieldOption.component1()
            }?.component2()
        }

    override val inputName: String?
        get() = inputField?.name

    /**
     * If the field is mandatory but not filled it returns false otherwise true.
     *
     * @return if the field is valid and filled.
     */
    override fun isValid(): Boolean {
        inputField?.let {
            if (it.isMandatory == true) {
                // Text that matches no option yields a null value, so it fails here just like an
                // empty box.
                if (inputValue == null) {
                    return false
                }
            }
        }

        return true
    }

    override fun setInputChangeListener(listener: () -> Unit) {
        onInputChangeListener = listener
    }
}

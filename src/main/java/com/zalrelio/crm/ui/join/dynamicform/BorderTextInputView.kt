/*
 * A bordered text field for a dynamic form that configures itself from an InputField in bind: it
 * sets the label, adds a required marker for mandatory fields, and adds a length counter and limit
 * when maxLength is positive. bind reads typefaceGenerator, so the injected bean must exist before
 * bind runs. After bind, losing focus validates the field and gaining focus hides the error. Each
 * text change calls the registered change listener and, when the field has a pattern, validates
 * again. The form reads isValid, inputName and inputValue for the result.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.zalrelio.common.model.loyalty.InputField
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.BorderTextInputViewBinding
import com.zalrelio.uicore.util.TypefaceGenerator
import com.zalrelio.util.StringUtils

import java.util.regex.Pattern

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class BorderTextInputView : FrameLayout, InputView {

    private lateinit var binding: BorderTextInputViewBinding

    private var inputField: InputField? = null

    private var inputChangeListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    @Bean
    protected lateinit var typefaceGenerator: TypefaceGenerator

    /**
     * Colors the template text from index 0 up to the first space, so a text with no space is
     * colored whole; for "Invalid value" the span covers characters 0 to 7.
     */
    private fun getStyledErrorText(errorMessage: String): Spannable {
        val errorText = resources.getString(R.string.input_text_field_error, errorMessage)
        val errorTextWords = errorText.split(" ").toTypedArray()

        val spannable = SpannableString(errorText)
        // only the first word of the error text is colored
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.kis_error_red)), 0, errorTextWords[0].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    private fun hideError() {
        with(binding.optInputTextLayout) {
            error = null
            isErrorEnabled = false
        }
    }

    private fun init() {
        binding = BorderTextInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showError() {
        with(binding.optInputTextLayout) {
            isErrorEnabled = true
            // Removes the error icon so only the styled text marks the error.
            setErrorIconDrawable(null)
            // With no field or no errorMessage, the template is still shown with an empty
            // argument.
            error = getStyledErrorText(inputField?.errorMessage ?: "")
        }
    }

    private fun validateField() {
        if (isValid()) {
            hideError()
        } else {
            showError()
        }
    }

    override fun bind(field: InputField, cachedValue: String) {
        this.inputField = field
        // A null, zero or negative maxLength turns off both the counter and the length filter.
        val isMaxInputSet = (field.maxLength ?: 0) > 0
        var labelText = field.label

        // The explicit comparison handles the nullable flag, and null counts as not mandatory.
        if (true == field.isMandatory) {
            labelText = "$labelText ${resources.getString(R.string.required)}"
        }

        binding.optInputTextLayout.typeface = typefaceGenerator.robotoMedium
        binding.optInputTextLayout.hint = labelText
        // The cached text is set before the watcher is added, so restoring it neither calls the
        // change listener nor validates.
        binding.optEditText.setText(cachedValue)

        if (isMaxInputSet) {
            // The first counter ignores leading and trailing characters up to space, so cached "
            // ab" with maxLength 10 shows "2/10".
            binding.optInputTextLayout.suffixText =
                "${binding.optEditText.text.toString().trim { it <= ' ' }.length}/" + field.maxLength

            field.maxLength?.let {
                // LengthFilter stops edits from making the text longer than maxLength, whether
                // typed or pasted.
                binding.optEditText.filters = arrayOf(InputFilter.LengthFilter(it))
            }
        }

        // Errors are hidden while the user edits and are evaluated when they leave the field.
        binding.optEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateField()
            } else {
                hideError()
            }
        }

        //notify listener about any change on input fields
        binding.optEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputChangeListener?.invoke()

                // Only fields with a pattern are checked live, so a field that is only mandatory
                // shows its error on focus loss.
                if (this@BorderTextInputView.inputField != null && StringUtils.isNotBlank(field.pattern)) {
                    validateField()
                }

                if (this@BorderTextInputView.inputField != null && isMaxInputSet) {
                    // While typing, the counter uses the raw length of the new text, with no
                    // trimming.
                    binding.optInputTextLayout.suffixText = "${s.toString().length}/" + field.maxLength
                }
            }

        })

        // Null or false keeps the IME action from the layout.
        if (field.hideKeyBoardOnSubmit == true) {
            binding.optEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    override val inputName: String?
        get() = inputField?.name

    override val inputValue: String?
        get() = binding.optEditText.text?.toString()

    /**
     * Returns true when no field is bound, or when an optional field is empty. In those cases the
     * pattern is never checked.
     */
    override fun isValid(): Boolean {
        val input = binding.optEditText.text?.toString() ?: ""
        val field = inputField
        if (field != null && (true == field.isMandatory || input.isNotEmpty())) {

            val fieldIsBlank = StringUtils.isBlank(input)
            // matches() needs the whole input to match: with pattern \d{4}, "12345" fails. The
            // pattern is compiled on every call, and a malformed one throws
            // PatternSyntaxException.
            val patternNotMatched = StringUtils.isNotBlank(field.pattern) &&
                    !Pattern.compile(field.pattern).matcher(input).matches()

            // && binds before ||. A mandatory "   " fails as blank, while an optional "   " is
            // checked only against the pattern.
            return !(fieldIsBlank && true == field.isMandatory ||
                    patternNotMatched)
        }

        return true
    }

    /**
     * FrameLayout does not pass its enabled state to its children, so both inner views are set
     * explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.optEditText.isEnabled = enabled
        binding.optInputTextLayout.isEnabled = enabled
    }

    override fun setInputChangeListener(listener: () -> Unit) {
        // Only one listener is kept, and a new one replaces the previous one.
        inputChangeListener = listener
    }
}

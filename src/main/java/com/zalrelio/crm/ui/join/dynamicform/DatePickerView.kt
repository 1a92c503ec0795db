/*
 * Shows a date field for a dynamic form, where touching the text box opens a picker and the chosen
 * day, month and year become the stored date and its dd-MM-yyyy display text. bind stores the
 * InputField, fills in a parsable cached value, builds the picker with the field's threshold, and
 * sets the label, typeface and focus and touch handlers. The form reads the field through
 * inputName and inputValue. isValid checks a mandatory field against the visible text rather than
 * the stored date. Every picker dismissal calls the registered change listener.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.zalrelio.common.model.loyalty.InputField
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.DatePickerViewBinding
import com.zalrelio.uicore.util.TypefaceGenerator
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@EViewGroup
class DatePickerView : FrameLayout, InputView {

    @Bean
    protected lateinit var typefaceGenerator: TypefaceGenerator

    private lateinit var binding: DatePickerViewBinding

    /**
     * Used only for the text shown in the box; inputValue formats the stored date through DateUtil
     * instead.
     */
    private val displayDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    private var field: InputField? = null
    private var datePickerFragment: DatePickerFragment? = null
    /**
     * Set by bind from the cached value or by a picker choice and never cleared here, so
     * inputValue keeps the last date set.
     */
    private var date: Date? = null

    private var inputChangeListener: (() -> Unit)? = null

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

    private fun hideError() {
        val dateInputTextLayout = binding.dateInputTextLayout
        dateInputTextLayout.error = null
        dateInputTextLayout.isErrorEnabled = false
    }

    private fun init() {
        // Attaching to this FrameLayout makes the inflated layout its child, which every other
        // method reaches through binding.
        binding = DatePickerViewBinding.inflate( LayoutInflater.from(context), this, true)
    }

    private fun showError() {
        val dateInputTextLayout = binding.dateInputTextLayout
        // The same params object is assigned back after the error is set, and that assignment
        // makes the view request a new layout.
        val originalLayoutParams = dateInputTextLayout.layoutParams
        dateInputTextLayout.isErrorEnabled = true
        dateInputTextLayout.errorIconDrawable = null
        dateInputTextLayout.error =
                resources.getString(
                    R.string.input_text_field_error,
                field?.errorMessage ?: ""
                )

        dateInputTextLayout.layoutParams = originalLayoutParams
    }

    private fun validateField() {
        if (isValid()) {
            hideError()
        } else {
            showError()
        }
    }

    override fun bind(inputField: InputField, cachedValue: String) {
        field = inputField
        try {
            // If parsing throws, date and the box text keep their previous values and only the
            // stack trace is printed.
            date = DateUtil.parseDate(cachedValue)
            binding.dateEditText.setText(displayDateFormat.format(date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // A null part becomes -1, which fails the range check in onDatePickerDismiss, so the date
        // stays unchanged.
        val dateCallBack = { day: Int?, month: Int?, year: Int? -> onDatePickerDismiss(day ?: -1, month ?: -1, year ?: -1) }
        datePickerFragment = DatePickerFragment(dateCallBack, context, field?.threshold ?: 0)

        var label = field?.label ?: ""
        if (field?.isMandatory == true) {
            // For example, a label "Birthday" on a mandatory field becomes "Birthday" followed by
            // the required string.
            label = "$label ${resources.getString(R.string.required)}"
        }

        binding.dateInputTextLayout.setTypeface(typefaceGenerator.robotoMedium)
        binding.dateInputTextLayout.hint = label
        // Leaving the box shows or clears the error through isValid; entering it always clears the
        // error.
        binding.dateEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateField()
            } else {
                hideError()
            }
        }

        // Returning false lets the box still handle the touch itself; the picker opens once per
        // finger lift.
        binding.dateEditText.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                datePickerFragment?.show()
            }
            false
        }
    }

    override val inputName: String?
        get() = this.field?.name

    override val inputValue: String
        get() = date?.let {
            DateUtil.formatDate(it)
        } ?: ""

    /**
     * If the field is mandatory but not filled it returns false otherwise true.
     *
     * @return if the field is valid and filled.
     */
    override fun isValid(): Boolean {
        // A missing field or a non-mandatory field counts as valid, whatever the box holds.
        field?.isMandatory?.let {
            if (it) {
                binding.dateEditText.text ?: return false

                if (!StringUtils.isNotBlank(binding.dateEditText.text.toString())) {
                    return false
                }
            }
        }
        return true
    }

    fun onDatePickerDismiss(day: Int, month: Int, year: Int) {
        // Month is checked with >= 0 because Calendar months start at zero, so January arrives as
        // 0.
        if (day > 0 && month >= 0 && year > 0) {
            val calendar = Calendar.getInstance()
            // Hour, minute and second keep the current time from getInstance; only year, month and
            // day are replaced.
            calendar.set(year, month, day)
            date = Date(calendar.timeInMillis)
            binding.dateEditText.setText(displayDateFormat.format(date))
        }
        // Called even when the values were rejected, so the listener also hears of a dismissal
        // without a usable choice.
        inputChangeListener?.invoke()
    }

    override fun setInputChangeListener(listener: () -> Unit) {
        inputChangeListener = listener
    }
}

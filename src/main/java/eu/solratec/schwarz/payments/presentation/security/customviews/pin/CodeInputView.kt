/*
 * A horizontal row of single-character EditText fields that together collect a code, optionally
 * split in the middle by a text separator. Settings come from XML attributes at construction, or
 * later from configure, which rebuilds every field and listener when any value changed. Each
 * field's text watcher reports the joined text through onInputUpdated and moves focus forward; a
 * character in the last field hides the keyboard and fires onInputCompleted. The key listener
 * handles backspace by clearing fields backwards. Because onInterceptTouchEvent takes every touch,
 * the fields are reached only through the container's click handler and the focus methods.
 */
package eu.solratec.schwarz.payments.presentation.security.customviews.pin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.hideIme
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.showKeyboardDelayed
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlin.math.min

class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the EditTexts, in display order and without the split view, so an index here is
     * not a child view index when a split exists.
     */
    private val inputs: MutableList<EditText> = mutableListOf()

    private val themeManager = ThemeManager.getInstance()

    var inputCount = 4
        private set
    private var inputWidth = dp(40)
    private var inputHeight = dp(48)
    private var textSize = 22f
    private var inputMargin = dp(8)
    private var splitValue = "/"
    private var splitTextSize = 16f
    private var splitWidth = dp(30)
    private var inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    /**
     * One character per field: field n (1-based) gets character n-1 as its hint, so a shorter
     * string leaves the later fields without a hint.
     */
    private var hintValues = ""

    var onInputUpdated: (String) -> Unit = { _ -> }
    var onInputCompleted: (String) -> Unit = { _ -> }


    init {
        orientation = HORIZONTAL
        // In the layout editor preview, no attributes are read and the defaults above are used.
        if (!isInEditMode) {
            val attributes =
                context.obtainStyledAttributes(attrs, R.styleable.CodeInputView, 0, 0)
            inputCount = attributes.getInt(R.styleable.CodeInputView_inputCount, 4)
            inputWidth = attributes.getDimensionPixelSize(R.styleable.CodeInputView_inputWidth, dp(40))
            inputHeight = attributes.getDimensionPixelSize(R.styleable.CodeInputView_inputHeight, dp(48))
            inputMargin = attributes.getDimensionPixelSize(R.styleable.CodeInputView_inputMargin, dp(8))
            // getDimension returns pixels, and the textSize setter takes sp, so the value is
            // divided back by scaledDensity. For example, 18sp at scaledDensity 2 is 36px, which
            // becomes 18; the default works out to 22.
            textSize = attributes.getDimension(
                R.styleable.CodeInputView_textSize,
                22f * resources.displayMetrics.scaledDensity
            ) / resources.displayMetrics.scaledDensity
            // A missing attribute yields an empty string, which hasSplit treats as no split.
            splitValue = attributes.getString(R.styleable.CodeInputView_splitValue) ?: ""
            splitTextSize = attributes.getDimension(
                R.styleable.CodeInputView_splitTextSize,
                16f * resources.displayMetrics.scaledDensity
            ) / resources.displayMetrics.scaledDensity
            splitWidth = attributes.getDimensionPixelSize(R.styleable.CodeInputView_splitWidth, dp(30))
            hintValues = attributes.getString(R.styleable.CodeInputView_hintValues) ?: ""
            inputType = attributes.getInt(
                R.styleable.CodeInputView_inputType,
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            )
            attributes.recycle()
        }

        // Fields must exist before listeners are attached, because attachListeners walks the
        // inputs list.
        buildInputs()
        attachListeners()
    }

    /**
     * Adds the field widths to the gaps. With a split, two fields have no end margin: the one
     * before the separator and the last one. So 4 fields of 100px, 20px margins and a 60px split
     * give 400 + 40 + 60 = 500; without a split, 400 + 60 = 460. With a split and an odd count,
     * this throws during measuring.
     */
    private fun computeTotalWidth(): Int {
        var width = inputWidth * inputCount
        width += if (hasSplit()) {
            if (inputCount % 2 == 0) {
                inputMargin * (inputCount - 2) + splitWidth
            } else {
                throw IllegalArgumentException("Split only support even numbers")
            }
        } else {
            inputMargin * (inputCount - 1)
        }

        return width
    }

    private fun attachListeners() {

        // The container receives every touch, since onInterceptTouchEvent returns true, so a tap
        // anywhere moves focus to the first empty field.
        setOnClickListener {
            focusFirstEmpty()
        }

        inputs.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                // This also runs for programmatic setText(""), as in clear and handleBackspace, so
                // those report updates too; advanceFocus then does nothing because the field is
                // empty.
                override fun afterTextChanged(editable: Editable?) {
                    onInputUpdated.invoke(this@CodeInputView.text)
                    advanceFocus(index, editText)
                }
            })

            editText.setOnKeyListener { _, keyCode, event ->
                handleKeyDown(editText, keyCode, event)
            }
        }
    }

    /**
     * Only the down event of DEL is consumed, so the EditText's own delete never runs and
     * handleBackspace does all clearing; other keys fall through to normal handling.
     */
    private fun handleKeyDown(editText: EditText, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) {
            return false
        }

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            handleBackspace(editText)
            return true
        }

        return false
    }

    /**
     * index is 1-based, as passed from buildInputs. The appended LengthFilter caps each field at
     * one character, which advanceFocus relies on to detect a filled field.
     */
    private fun createInputField(index: Int): AppCompatEditText {
        val editText = AppCompatEditText(context)
        editText.textSize = textSize
        editText.inputType = inputType
        editText.setTextColor(themeManager.getPrimaryColor(editText.context))
        editText.background = ContextCompat.getDrawable(editText.context, R.drawable.input_background)
        editText.filters += InputFilter.LengthFilter(1)
        editText.gravity = Gravity.CENTER
        editText.height = inputHeight
        editText.width = inputWidth
        hintValues.getOrNull(index - 1)?.let { editText.hint = it.toString() }
        editText.setTextAppearance(themeManager.getToolbarStyle())
        inputs.add(editText)
        return editText
    }

    private fun createSplitView(): TextView {
        val splitView = TextView(context)
        splitView.text = splitValue
        splitView.textSize = splitTextSize
        splitView.setTextColor(themeManager.getPrimaryColor(splitView.context))
        splitView.gravity = Gravity.CENTER
        // Skips the theme font in the layout editor preview.
        if (!splitView.isInEditMode) {
            splitView.typeface = themeManager.getThemeFont(splitView.context)
        }
        splitView.height = inputHeight
        splitView.width = splitWidth
        return splitView
    }

    /**
     * For 4 fields with the key pressed in index 2, field 1 gets the keyboard and is cleared, then
     * field 2 is cleared. In index 0, getOrNull(-1) is null, so only that field is cleared. Each
     * setText also fires the watchers, so listeners can get several updates for one key press.
     */
    private fun handleBackspace(editText: EditText) {
        val i = inputs.indexOf(editText)
        if (i != inputCount - 1 || editText.text.length != 1) { // a filled last field is only cleared, otherwise the previous one is cleared and focused

            val backEditText = inputs.getOrNull(i - 1)

            backEditText?.let {
                it.showKeyboardDelayed(delay = 0L)
            }

            backEditText?.setText("")
        }
        editText.setText("")
        onInputUpdated.invoke(this.text)
    }

    /**
     * Acts only when the field holds exactly one character. On the last field it fires
     * onInputCompleted with whatever all the fields hold at that moment.
     */
    private fun advanceFocus(index: Int, editText: EditText) {
        if (null != editText.text && editText.text.length == 1) {

            val next = inputs.getOrNull(index + 1)

            if (next != null) {
                next.requestFocus()
            } else {
                editText.hideIme()
                onInputCompleted.invoke(text)
            }
        }
    }

    /**
     * Clear all inputs
     */
    fun clear() {
        // Each setText fires that field's watcher, so onInputUpdated runs once per field; focus
        // does not move.
        inputs.forEach { it.setText("") }
    }

    /**
     * Joins the fields in order; empty fields add nothing, so "1", "" and "3" give "13", shorter
     * than inputCount.
     */
    val text: String
        get() {
            val builder = StringBuilder()
            inputs.map {
                builder.append(it.text)
            }
            return builder.toString()
        }

    private fun hasSplit(): Boolean {
        return splitValue.isNotEmpty()
    }

    private fun buildInputs() {
        // The separator follows field inputCount/2, so 4 fields lay out as two fields, the split,
        // then two fields. The margins are set after every addView, because only then does each
        // field have layout params to cast.
        for (i in 1..inputCount) {
            addView(createInputField(i))
            if (hasSplit() && (i == inputCount / 2)) {
                addView(createSplitView())
            }
        }

        updateMargins()
    }

    /**
     * Dropping the old fields and views first keeps inputs in step with the children; any entered
     * text is lost.
     */
    private fun rebuild() {
        inputs.clear()
        removeAllViews()
        buildInputs()
        attachListeners()
        requestLayout()
        invalidate()
    }

    private fun updateMargins() {
        inputs.forEachIndexed { index, editText ->
            // no gap before the split view or after the last field
            val isSettingAfterSplit = hasSplit() && (index == (inputCount / 2) - 1)
            // addView gave these fields LinearLayout params, which extend MarginLayoutParams.
            val layoutParams = editText.layoutParams as MarginLayoutParams
            layoutParams.marginEnd = if (isSettingAfterSplit || index == inputCount - 1) {
                0
            } else {
                inputMargin
            }
            editText.layoutParams = layoutParams
        }
    }

    /**
     * The Configurator is seeded with the current values, so the action only sets what should
     * change; it has setters for count, split, hint and input type only. All differences are
     * collected first, so the view is rebuilt at most once.
     */
    fun configure(action: Configurator.() -> Unit) {
        val configurator = Configurator(
            inputCount,
            inputWidth,
            inputHeight,
            textSize,
            inputMargin,
            splitValue,
            splitTextSize,
            splitWidth,
            hintValues,
            inputType
        )
        action.invoke(configurator)

        var needReset = false
        if (inputCount != configurator.getInputCount2()) {
            inputCount = configurator.getInputCount2()
            needReset = true
        }

        if (inputWidth != configurator.getInputWidth()) {
            inputWidth = configurator.getInputWidth()
            needReset = true
        }

        if (inputHeight != configurator.getInputHeight()) {
            inputHeight = configurator.getInputHeight()
            needReset = true
        }

        if (textSize != configurator.getTextSize()) {
            textSize = configurator.getTextSize()
            needReset = true
        }

        if (inputMargin != configurator.getInputMargin()) {
            inputMargin = configurator.getInputMargin()
            needReset = true
        }

        if (splitValue != configurator.getSplitValue()) {
            splitValue = configurator.getSplitValue()
            needReset = true
        }

        if (splitTextSize != configurator.getSplitTextSize()) {
            splitTextSize = configurator.getSplitTextSize()
            needReset = true
        }

        if (splitWidth != configurator.getSplitWidth()) {
            splitWidth = configurator.getSplitWidth()
            needReset = true
        }

        if (hintValues != configurator.getHintValues()) {
            hintValues = configurator.getHintValues()
            needReset = true
        }

        if (inputType != configurator.getInputType()) {
            inputType = configurator.getInputType()
            needReset = true
        }

        if (needReset) {
            rebuild()
        }
    }

    /**
     * Returning true keeps touches away from the child fields, so the fields cannot be tapped
     * directly.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * The children are measured by super first; the own size is then replaced. An intrinsic width
     * of 500 under AT_MOST 400 becomes 400, under EXACTLY 600 becomes 600, and under UNSPECIFIED
     * stays 500. Height follows the same rule starting from inputHeight.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var intrinsicWidth = computeTotalWidth()
        var intrinsicHeight = inputHeight
        val originWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val originHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val originWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val originHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (originWidthMode) {
            MeasureSpec.AT_MOST -> intrinsicWidth = min(intrinsicWidth, originWidthSize)
            MeasureSpec.EXACTLY -> intrinsicWidth = originWidthSize
        }

        when (originHeightMode) {
            MeasureSpec.AT_MOST -> intrinsicHeight = min(intrinsicHeight, originHeightSize)
            MeasureSpec.EXACTLY -> intrinsicHeight = originHeightSize
        }

        setMeasuredDimension(intrinsicWidth, intrinsicHeight)
    }

    fun focusFirstEmpty() {
        // Whitespace-only text also counts as empty; when every field is filled, the last field
        // gets the keyboard.
        val firstEmpty = inputs.find { it.text.isNullOrBlank() }
        if (firstEmpty == null) {
            inputs.last().showKeyboardDelayed()
            return
        }

        firstEmpty.showKeyboardDelayed()
    }

    /**
     * color is a color resource id, not a color value. It affects only the current fields; a later
     * rebuild restores the theme color.
     */
    fun setInputColor(color: Int) {
        inputs.forEach { it.setTextColor(ContextCompat.getColor(context, color)) }
    }

    /**
     * A detached copy of the settings; changes take effect only when configure compares them and
     * copies them back.
     */
    class Configurator(
        private var inputCount: Int,
        private var inputWidth: Int,
        private var inputHeight: Int,
        private var textSize: Float,
        private var inputMargin: Int,
        private var splitValue: String,
        private var splitTextSize: Float,
        private var splitWidth: Int,
        private var hintValues: String,
        private var inputType: Int
    ) {
        fun setInputCount(inputCount: Int) {
            this.inputCount = inputCount
        }

        fun setSplitValue(splitValue: String) {
            this.splitValue = splitValue
        }

        fun setInputType(inputType: Int) {
            this.inputType = inputType
        }

        fun setHintValues(hintValues: String) {
            this.hintValues = hintValues
        }

        fun getHintValues(): String {
            return hintValues
        }

        fun getInputType(): Int {
            return inputType
        }

        fun getInputCount2(): Int {
            return inputCount
        }

        fun getInputWidth(): Int {
            return inputWidth
        }

        fun getInputHeight(): Int {
            return inputHeight
        }

        fun getTextSize(): Float {
            return textSize
        }

        fun getInputMargin(): Int {
            return inputMargin
        }

        fun getSplitValue(): String {
            return splitValue
        }

        fun getSplitTextSize(): Float {
            return splitTextSize
        }

        fun getSplitWidth(): Int {
            return splitWidth
        }
    }
}

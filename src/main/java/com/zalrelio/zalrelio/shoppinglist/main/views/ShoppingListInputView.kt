/*
 * A search-style text field with back, clear and scan buttons that reports typing, submissions,
 * focus changes and scan taps to a ShoppingListInputListener. The view acts as its own
 * TextWatcher, focus listener and editor-action listener. Focus drives the layout: gaining focus
 * shows the back button and the keyboard, and losing it empties the field and hides both. Pressing
 * Done with non-blank text submits it and leaves the field empty and focused for the next item.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import com.zalrelio.zalrelio.databinding.ShoppinglistInputViewBinding
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.SystemService

@EViewGroup
open class ShoppingListInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener,
    TextView.OnEditorActionListener {
    private var binding: ShoppinglistInputViewBinding? = null
    private var callbackListener: ShoppingListInputListener? = null

    @SystemService
    protected lateinit var inputMethodManager: InputMethodManager

    /**
     * The binding is inflated only once. The view then wires its listeners and starts in the
     * unfocused, empty state.
     */
    @AfterViews
    protected fun afterViews() {
        if (binding == null) {
            binding = ShoppinglistInputViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }
        setupListeners()
        unfocusInputView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    fun setShoppingListInputListener(callbackListener: ShoppingListInputListener?) {
        this.callbackListener = callbackListener
    }


    /**
     * Only the Done action is consumed; any other action returns false. For example, the text "
     * milk " trims to length 4, so it is submitted untrimmed and the field is reset, while "   "
     * trims to 0, so the input is only unfocused.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val inputLength = binding?.input?.text?.trim()?.length ?: 0
        val isImeActionDone = actionId == EditorInfo.IME_ACTION_DONE
        if (isImeActionDone) {
            if (inputLength > 0) {
                submitItem()
                resetInputView()
            } else {
                unfocusInputView()
            }
        }
        return isImeActionDone
    }

    /**
     * The views are updated first and the listener is notified afterwards, for both gained and
     * lost focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            focusInputView()
            showSoftInput()
        } else {
            unfocusInputView()
        }
        callbackListener?.onInputFocusChanged(hasFocus)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * The clear and scan buttons are mutually exclusive: the clear button shows only when there is
     * text, and the scan button only when the field is empty. The setText("") calls in reset and
     * unfocus also pass through here and report an empty string.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            binding?.buttonClear?.visibility = if (s.isNotEmpty()) VISIBLE else GONE
            binding?.buttonScan?.visibility = if (s.length == 0) VISIBLE else GONE
            callbackListener?.onInputTextChanged(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Unlike unfocusInputView, this empties the field but keeps it focused with the keyboard open.
     */
    fun resetInputView() {
        binding?.input?.let {
            it.setText("")
            it.requestFocus()
            showSoftInput()
        }
    }

    /**
     * clearFocus triggers onFocusChange(false), which calls this method again. That second
     * clearFocus finds no focus, so the calls stop there.
     */
    fun unfocusInputView() {
        binding?.let {

            it.input.setText("")
            it.input.clearFocus()
            it.buttonBack.gone()
            it.buttonClear.gone()
            hideSoftInput()
        }
    }

    fun inputIsEmpty(): Boolean {
        // A missing binding counts as empty input.
        return binding?.input?.text.isNullOrEmpty()
    }

    private fun setupListeners() {
        binding?.run {
            buttonBack.setOnClickListener { unfocusInputView() }
            buttonClear.setOnClickListener { resetInputView() }
            buttonScan.setOnClickListener { callbackListener?.onScanItemClicked() }

            input.run {
                // A key-code callback unfocuses the input and returns false.
                setKeyCodeListener {
                    unfocusInputView()
                    false
                }
                addTextChangedListener(this@ShoppingListInputView)
                onFocusChangeListener = this@ShoppingListInputView
                setOnEditorActionListener(this@ShoppingListInputView)

            }
        }
    }

    private fun focusInputView() {
        binding?.input?.requestFocus()
        binding?.buttonBack?.visible()
    }

    private fun showSoftInput() {
        // The SHOW_FORCED flag is used when asking for the keyboard for the input field.
        inputMethodManager.showSoftInput(binding?.input, InputMethodManager.SHOW_FORCED)

    }

    private fun hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)

    }

    private fun submitItem() {
        // The text is sent exactly as typed; trimming only decides whether onEditorAction submits
        // at all.
        val text = binding?.input?.text.toString()
        callbackListener?.onManuallyInputSubmitted(text)
    }
}

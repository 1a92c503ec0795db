package com.zalrelio.zalrelio.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Checks the text of one input field as it changes (FeedbackView's name and contact fields): the
 * field shows the error message while its text is not valid. Registered with, and counted by, its
 * KTextWatcherManager.
 */
interface KTextWatcher : TextWatcher {
    fun getTextWatcherManager(): KTextWatcherManager

    fun getEditText(): EditText?

    fun getErrorMessage(): String

    fun isInputValid(s: CharSequence): Boolean

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        getEditText()?.error = if (isInputValid(s ?: "")) null else getErrorMessage()
    }
}

package com.zalrelio.zalrelio.utils

import org.androidannotations.annotations.EBean

/**
 * The text watchers of one form: each is attached to its field when added; the form's input is
 * valid when every watched field's current text is.
 */
@EBean
open class KTextWatcherManager {

    private val textWatchers = mutableListOf<KTextWatcher>()

    fun addTextWatcher(textWatcher: KTextWatcher) {
        textWatchers += textWatcher
        textWatcher.getEditText()?.addTextChangedListener(textWatcher)
    }

    val isInputDataValid: Boolean
        get() = textWatchers.all { it.isInputValid(it.getEditText()?.text ?: "") }
}

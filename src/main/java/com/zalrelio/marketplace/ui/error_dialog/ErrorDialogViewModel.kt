/*
 * View model that turns error dialog events into analytics calls: dispatchEvent routes each event
 * type to its handler, and TrackDialog logs an error popup view.
 */
package com.zalrelio.marketplace.ui.error_dialog

import androidx.lifecycle.ViewModel

import com.zalrelio.marketplace.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ErrorDialogViewModel @Inject constructor(private val analytics: Analytics) : ViewModel() {

    fun dispatchEvent(event: ErrorDialogEvent) {
        when (event) {
            is ErrorDialogEvent.TrackDialog -> trackDialog(event)
        }
    }

    private fun trackDialog(event: ErrorDialogEvent.TrackDialog): ErrorDialogEvent.TrackDialog {
        // Without a next screen, the dialog's own screen is reported as the next one; for example,
        // screenName "cart" with no next screen sends next_screen_name "cart".
        val nextScreen = event.args.nextScreenName ?: event.args.screenName
        analytics.trackCustomEvent(
            Analytics.Event.ERROR_POPUP_VIEWED, mapOf(
                ERROR_MESSAGE to event.message,
                SCREEN_NAME to event.args.screenName,
                NEXT_SCREEN_NAME to nextScreen,
                ERROR_TYPE_FATAL to false
            )
        )
        return event
    }

    companion object {
        const val ERROR_MESSAGE = "error_message"
        const val ERROR_TYPE_FATAL = "fatal"
        const val NEXT_SCREEN_NAME = "next_screen_name"
        const val SCREEN_NAME = "screen_name"
    }
}

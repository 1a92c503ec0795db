/*
 * Controls whether a retention dialog is visible and records what the user does with it. The
 * screen calls initVisibilityState, which logs a screen view and then, on the IO dispatcher, reads
 * a stored show count and publishes true or false to visibilityState. When the dialog is shown, it
 * also saves the current time. The two button handlers each write to shared prefs, publish false
 * and log a click event.
 */
package com.zalrelio.privatra.ui.retention

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.util.flow.IoDispatcher

import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrivatraSecondRetentionDialogViewModel @Inject constructor(
    private val privaTraSharedPrefsProvider: PrivaTraSharedPrefsProvider,
    private val privaTraAnalyticsManager: PrivaTraAnalyticsManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Null means no decision has been made yet. The UI can pass this value back into
     * initVisibilityState so that a recreated screen skips the check.
     */
    private val _visibilityState = MutableStateFlow<Boolean?>(null)
    val visibilityState: StateFlow<Boolean?> = _visibilityState.asStateFlow()

    /**
     * Returns early when a value already exists, so the screen view and timestamp are not recorded
     * twice.
     */
    fun initVisibilityState(isAlreadyVisible: Boolean?) {
        if (isAlreadyVisible != null) {
            return
        }
        privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.CANCEL_COMPLETION.pageType)

        viewModelScope.launch(ioDispatcher) {
            val showCount = privaTraSharedPrefsProvider.getPrivatraRetentionDialogShowCount()
            // With a count of 2, 2 <= 2 is true and the dialog is shown. With a count of 3, it is
            // hidden.
            val shouldShow = showCount <= MAX_SECOND_RETENTION_DIALOG_SHOW_COUNT
            _visibilityState.emit(shouldShow)

            if (shouldShow) {
                privaTraSharedPrefsProvider.savePrivatraRetentionDialogLastShownTimestamp(System.currentTimeMillis())
            }
        }
    }

    fun onDialogClosed() {
        viewModelScope.launch(ioDispatcher) {
            privaTraSharedPrefsProvider.savePrivatraRetentionDialogBeenClosed(true)
            _visibilityState.emit(false)
            privaTraAnalyticsManager.trackPrivaTraClickEvent(
                PrivaTraPageTypeEnum.CANCEL_COMPLETION.pageType,
                "Completion Popup", "Cancel"
            )
        }
    }

    /**
     * Unlike onDialogClosed, this only refreshes the last-shown timestamp and leaves the closed
     * flag unchanged.
     */
    fun onRemindMeLaterClicked() {
        viewModelScope.launch(ioDispatcher) {
            privaTraSharedPrefsProvider.savePrivatraRetentionDialogLastShownTimestamp(System.currentTimeMillis())

            _visibilityState.emit(false)
            privaTraAnalyticsManager.trackPrivaTraClickEvent(
                PrivaTraPageTypeEnum.CANCEL_COMPLETION.pageType,
                "Completion Popup", "Remind"
            )
        }
    }

    companion object {
        const val MAX_SECOND_RETENTION_DIALOG_SHOW_COUNT = 2
    }
}

/*
 * Drives the retention reminder dialog through one StateFlow of PrivaTraRetentionDialogUiState.
 * initDialogState tracks the screen view and then, on the IO dispatcher, asks the use case whether
 * to show the dialog and reads the stored show count to decide on the remind-later button. The
 * three user actions (close, remind later, continue) each hide the dialog by copying the current
 * state and log a click event. Close and remind later also persist a preference first. The default
 * state is hidden, so the dialog only appears after initDialogState has emitted.
 */
package com.zalrelio.privatra.ui.retention

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.navigation.NavController

import com.zalrelio.privatra.business.GetRetentionDialogVisibilityUseCase
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.util.flow.IoDispatcher

import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrivatraRetentionDialogViewModel @Inject constructor(
    private val privaTraSharedPrefsProvider: PrivaTraSharedPrefsProvider,
    private val getRetentionDialogVisibilityUseCase: GetRetentionDialogVisibilityUseCase,
    private val privaTraAnalyticsManager: PrivaTraAnalyticsManager,
    private val customerCardNavigator: CustomerCardNavHandler,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val _uiState: MutableStateFlow<PrivaTraRetentionDialogUiState> =
        MutableStateFlow(PrivaTraRetentionDialogUiState())
    val uiState: StateFlow<PrivaTraRetentionDialogUiState> = _uiState.asStateFlow()

    /**
     * Kept so initDialogState can tell whether an earlier load is still running.
     */
    internal var isDialogVisibleJob: Job? = null

    fun initDialogState(isAlreadyVisible: Boolean) {
        // Returns early while a load is active or when the caller says the dialog is already
        // showing, so a repeated call neither starts a second load nor tracks the screen twice.
        if (isDialogVisibleJob?.isActive == true || isAlreadyVisible) return
        // Tracked before the async load, so the screen view is logged even if the use case then
        // reports the dialog as not visible.
        privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.REGISTRATION_REMINDER.pageType)
        isDialogVisibleJob = viewModelScope.launch(ioDispatcher) {
            val isDialogVisible = getRetentionDialogVisibilityUseCase.invoke()
            val count = privaTraSharedPrefsProvider.getPrivatraRetentionDialogShowCount()
            // The "remind me later" option is hidden once the dialog has been shown three times
            val isRemindMeLaterButtonVisible = count.toInt() != 3
            // Replaces the whole state, so both fields come from this one load.
            _uiState.emit(PrivaTraRetentionDialogUiState(isDialogVisible, isRemindMeLaterButtonVisible))
        }
    }

    fun onRetentionDialogClosed() {
        viewModelScope.launch(ioDispatcher) {
            // The closed flag is saved before the dialog is hidden in the state.
            privaTraSharedPrefsProvider.savePrivatraRetentionDialogBeenClosed(true)
            // copy leaves isRemindMeLaterButtonVisible unchanged and only hides the dialog.
            val currentState = _uiState.value.copy(
                isDialogVisible = false,
            )
            _uiState.emit(currentState)
            privaTraAnalyticsManager.trackPrivaTraClickEvent(
                PrivaTraPageTypeEnum.REMINDER.pageType,
                "Reminder Popup",
                "Close")
        }
    }

    fun onRetentionDialogRemindMeLater() {
        viewModelScope.launch(ioDispatcher) {
            // Stores the current epoch time in milliseconds as the moment the user deferred the
            // reminder.
            privaTraSharedPrefsProvider.savePrivatraRetentionDialogLastShownTimestamp(System.currentTimeMillis())
            val currentState = _uiState.value.copy(
                isDialogVisible = false,
            )
            _uiState.emit(currentState)
            privaTraAnalyticsManager.trackPrivaTraClickEvent(
                PrivaTraPageTypeEnum.REMINDER.pageType,
                "Reminder Popup",
                "Remind")
        }
    }

    fun openPrivatra(navController: NavController?) {
        // Navigates only with a non-null controller, but the dialog is hidden and the click is
        // tracked either way.
        navController?.let {
            customerCardNavigator.navigateFromRetentionDialogToPrivaTra(
                navController
            )
        }
        // Unlike the other actions, this uses viewModelScope's default dispatcher, because no
        // preference is written here.
        viewModelScope.launch {
            val currentState = _uiState.value.copy(
                isDialogVisible = false,
            )
            _uiState.emit(currentState)
            privaTraAnalyticsManager.trackPrivaTraClickEvent(
                PrivaTraPageTypeEnum.REMINDER.pageType,
                "Reminder Popup",
                "Continue"
            )
        }
    }
}

/*
 * Forwards SDK UI events from the holder screen to an injected use case. Each call runs in the
 * ViewModel's coroutine scope, so it is cancelled when the ViewModel is cleared.
 */
package com.zalrelio.privatra.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent

import com.zalrelio.privatra.api.UpdatePrivaTraCRMStatusOnEventUseCase

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrivatraHolderViewModel @Inject constructor(
    private val updatePrivaTraCRMStatusOnEventUseCase: UpdatePrivaTraCRMStatusOnEventUseCase,
) : ViewModel() {
    fun updatePrivaTraCRMStatus(privaTraEvent: BCUiEvent?) {
        // A null event is dropped without launching a coroutine.
        privaTraEvent?.let {
            viewModelScope.launch {
                updatePrivaTraCRMStatusOnEventUseCase(privaTraEvent)
            }
        }
    }
}

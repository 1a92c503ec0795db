/*
 * Runs a loyalty card removal on the view model's coroutine scope and reports it to the UI through
 * two flows. removeCard sets loadingFlow to true and calls the repository. It then emits the
 * outcome on deletedCard before setting loadingFlow back to false, on both the failure and the
 * success path.
 */
package com.zalrelio.crm.ui.settings

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.crm.business.cardmerge.networking.LoyaltyCardRepository
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyCardRepository_

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsLoyaltyCardStreamViewModel(app: Application) : AndroidViewModel(app) {

    private val loyaltyCardRepository: LoyaltyCardRepository by lazy { LoyaltyCardRepository_.getInstance_(app) }

    private val _loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    /**
     * Has no replay and no buffer, so an outcome emitted while nothing collects is dropped, and
     * emit waits until active collectors take it.
     */
    private val _deletedCard: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val deletedCard: SharedFlow<Boolean> = _deletedCard

    /**
     * The returned Job lets the caller cancel or join the removal.
     */
    fun removeCard(position: Int, cardNumber: String): Job {
        return viewModelScope.launch {
            _loadingFlow.emit(true)
            loyaltyCardRepository.removeCard(position, cardNumber)
                .onFailure {
                    _deletedCard.emit(false)
                    _loadingFlow.emit(false)
                }.onSuccess {
                    _deletedCard.emit(true)
                    _loadingFlow.emit(false)
                }

        }
    }

}

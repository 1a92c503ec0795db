/*
 * Drives a partner coupon detail screen: one public handler takes UI events and either changes the
 * state flow directly or starts coroutines that call the coupon use cases. Loading the coupon
 * streams results through the transformer into the state, and the loaded code is copied into the
 * top-level code field only the first time a non-blank code appears. Activation calls the
 * activation use case with the benefit id stored in the saved state, and failures are reported as
 * one-off effects rather than as state.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.xtra.domain.usecase.benefits.GetPartnerCouponByIdUseCase
import com.zalrelio.xtra.domain.usecase.benefits.ModifyPartnerCouponActivationUseCase
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailState
import com.zalrelio.xtra.presentation.benefits.more_benefits.transformer.PartnerCouponDetailTransformer

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class XtraPartnerCouponDetailViewModel(
    private val getPartnerCouponByIdUseCase: GetPartnerCouponByIdUseCase,
    private val modifyPartnerCouponActivationUseCase: ModifyPartnerCouponActivationUseCase,
    private val transformer: PartnerCouponDetailTransformer,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private companion object {
        /**
         * Key used to read the benefit id from the saved state for retry and activation; if no
         * value is stored under it, those actions do nothing.
         */
        const val ARG_BENEFIT_ID = "benefitId"
    }

    private val _state = MutableStateFlow(PartnerCouponDetailState())
    val state: StateFlow<PartnerCouponDetailState> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is lost rather than kept for a
     * later collector.
     */
    private val _effect = MutableSharedFlow<PartnerCouponDetailEffect>()
    val effect: SharedFlow<PartnerCouponDetailEffect> = _effect.asSharedFlow()

    fun handleEvent(event: PartnerCouponDetailEvent) {
        when (event) {
            is PartnerCouponDetailEvent.Shared -> handleSharedEvent(event.event)
            is PartnerCouponDetailEvent.RevealCode -> revealCode()
            is PartnerCouponDetailEvent.ActivateAndRevealCode -> {
                // The dialog is closed first, so the state already shows it hidden while the
                // activation call is still running.
                _state.update { it.copy(showActivationDialog = false) }
                activateAndRevealCode()
            }
            is PartnerCouponDetailEvent.CopyCodeToClipboard -> copyCodeToClipboard()
            is PartnerCouponDetailEvent.NavigateToPartnerWebsite -> navigateToPartnerWebsite()
            is PartnerCouponDetailEvent.ShowActivationDialog -> {
                _state.update { it.copy(showActivationDialog = true) }
            }
            is PartnerCouponDetailEvent.DismissActivationDialog -> {
                _state.update { it.copy(showActivationDialog = false) }
            }
        }
    }

    private fun handleSharedEvent(event: BenefitDetailsEvent) {
        when (event) {
            is BenefitDetailsEvent.LoadBenefit -> loadBenefit(event.benefitId)
            is BenefitDetailsEvent.NavigateBack -> navigateBack()
            is BenefitDetailsEvent.Retry -> savedStateHandle.get<String>(ARG_BENEFIT_ID)?.let { loadBenefit(it) }
            is BenefitDetailsEvent.ShowTermsDialog -> showDisclaimerDialog()
            is BenefitDetailsEvent.DismissTermsDialog -> dismissDisclaimerDialog()
        }
    }

    private fun loadBenefit(benefitId: String) {
        viewModelScope.launch {
            getPartnerCouponByIdUseCase(benefitId)
                .onStart {
                    // Clearing the error here means a retry hides the old message as soon as
                    // collection starts.
                    _state.update { it.copy(isLoading = true, error = null) }
                }
                .catch { error ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            error = error.message ?: "An unknown error occurred"
                        )
                    }
                }
                .collect { coupon ->
                    val currentCode = _state.value.benefitUiState.code
                    val uiState = transformer.transform(coupon)
                    _state.update {
                        it.copy(isLoading = false, benefitUiState = uiState)
                    }
                    // Take over the loaded code only if none is known yet
                    if (currentCode.isNullOrBlank() && !uiState.code.isNullOrBlank()) {
                        _state.update { it.copy(code = uiState.code) }
                    }
                }
        }
    }

    private fun revealCode() {
        // A null or blank code in the loaded coupon leaves the state unchanged, so the code stays
        // hidden.
        _state.value.benefitUiState.code?.takeIf { it.isNotBlank() }?.let { code ->
            _state.update { it.copy(code = code) }
        }
    }

    private fun activateAndRevealCode() {
        val benefitId = savedStateHandle.get<String>(ARG_BENEFIT_ID) ?: return
        viewModelScope.launch {
            try {
                // A false result and a thrown error both end as a ShowError effect with different
                // texts; a true result emits nothing from here.
                val success = modifyPartnerCouponActivationUseCase(benefitId)
                if (!success) {
                    _effect.emit(PartnerCouponDetailEffect.ShowError("Failed to activate coupon"))
                }
            } catch (e: Throwable) {
                _effect.emit(PartnerCouponDetailEffect.ShowError(e.message ?: "An error occurred during activation"))
            }
        }
    }

    private fun showDisclaimerDialog() {
        _state.update { it.copy(showDisclaimerDialog = true) }
    }

    private fun dismissDisclaimerDialog() {
        _state.update { it.copy(showDisclaimerDialog = false) }
    }

    private fun copyCodeToClipboard() {
        // The emit call has to suspend, so it runs in a coroutine; the screen shows the effect
        // only if it is collecting when the emit happens.
        viewModelScope.launch {
            _effect.emit(PartnerCouponDetailEffect.CopyCode)
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            _effect.emit(PartnerCouponDetailEffect.Shared(BenefitDetailsEffect.NavigateBack))
        }
    }

    private fun navigateToPartnerWebsite() {
        // A missing or blank website address emits nothing, so the event is simply ignored.
        _state.value.benefitUiState.websiteUrl?.takeIf { it.isNotBlank() }?.let { url ->
            viewModelScope.launch {
                _effect.emit(PartnerCouponDetailEffect.NavigateToPartnerWebsite(url))
            }
        }
    }
}

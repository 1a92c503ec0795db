/*
 * Backs a partner-subscription screen by exposing the repository's state flow, refreshing the
 * loyalty customer when created, resolving legal URLs and polling once for partner plans. Work
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReachableUseCase
import com.zalrelio.contentpartnership.domain.GetDisneyPlusUrlUseCase
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DisneyPlusRootViewModel @Inject constructor(
    private val disneyPlusRepository: DisneyPlusRepository,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    val disneyPlusReachable: GetDisneyPlusReachableUseCase,
    private val disneyPlusUrlUseCase: GetDisneyPlusUrlUseCase
) : ViewModel() {

    /**
     * The repository's own flow is exposed, so any screen reading it sees the same state.
     */
    val disneyPlusState: StateFlow<DisneyPlusState> = disneyPlusRepository.disneyPlusState

    init {
        // Runs once at construction, so opening the screen triggers a customer refresh.
        fetchLoyaltyCustomer()
    }

    fun clearContentPartnershipData() {
        viewModelScope.launch {
            disneyPlusRepository.setTemporaryState(null)
        }
    }

    /**
     * A null result from the use case falls back to the fixed URL.
     */
    fun getDisneyUrlLegal(urlType: DisneyPlusUrlType) =
        disneyPlusUrlUseCase.invoke(urlType) ?: FALLBACK_ZALRELIO_URL

    fun fetchLoyaltyCustomer() {
        viewModelScope.launch {
            loyaltyCustomerRepository.fetchCustomer(true)
        }
    }

    fun onNoPartnerPlans(
        onPartnerPlanFound: () -> Unit,
        onNoPartnerPlanFound: () -> Unit
    ) {
        // If the ViewModel is cleared during the delay, the coroutine is cancelled and neither
        // callback runs.
        viewModelScope.launch {
            // Give the backend time to register the partner plan before re-fetching
            delay(3000L)

            // getOrNull turns a failed fetch into null, which ends in onNoPartnerPlanFound.
            val contentPartnership: LoyaltyCustomerEntity? = loyaltyCustomerRepository.fetchCustomer(true).getOrNull()

            when {
                // A null customer, partnership or plan list becomes an empty list and takes the
                // else branch.
                contentPartnership?.contentPartnership?.partnerPlans.orEmpty().isNotEmpty() ->
                    onPartnerPlanFound()
                else ->
                    onNoPartnerPlanFound()
            }
        }
    }

    companion object {
        const val FALLBACK_ZALRELIO_URL = "https://www.shop.example"
    }
}

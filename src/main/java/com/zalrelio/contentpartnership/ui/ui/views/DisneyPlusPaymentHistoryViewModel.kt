/*
 * Loads payment history from the repository and maps it, together with every tier in the
 * repository's current subscription state, into rows published on paymentHistoryFlow. A shared
 * loading animation stays visible while the request runs. The same disneyPlusState snapshot
 * supplies the plan, tier and payment option that an invoice-click analytics event describes. The
 * animation is dismissed on success, on failure, and when the ViewModel is cleared.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.contentpartnership.domain.Tier
import com.zalrelio.contentpartnership.ui.data.DisneyPaymentHistoryState
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.uicore.loading.KLLoadingAnimation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DisneyPlusPaymentHistoryViewModel @Inject constructor(
    private val disneyPlusRepository: DisneyPlusRepository,
    private val loadingAnimation: KLLoadingAnimation,
    private val uiMapper: DisneyPlusUiMapper,
    private val disneyPlusAnalyticsManager: DisneyPlusAnalyticsManager,
    private val xtraFeaturesManager: XtraFeaturesManager
) : ViewModel() {

    val disneyPlusState = disneyPlusRepository.disneyPlusState
    /**
     * Null means there has been no successful load: the flow starts as null and is reset to null
     * on failure, while a successful load with no invoices emits an empty list.
     */
    private val _paymentHistoryFlow = MutableStateFlow<List<DisneyPaymentHistoryState>?>(null)
    val paymentHistoryFlow: StateFlow<List<DisneyPaymentHistoryState>?> = _paymentHistoryFlow

    /**
     * Fetches payment history from the repository and emits it to the state flow.
     */
    fun getPaymentHistory() {
        viewModelScope.launch {
            loadingAnimation.show()
            val result = disneyPlusRepository.getPaymentHistory()
            if (result.isSuccess) {
                // let is used without a safe call, so a success that carries null still reaches
                // the mapper, with the invoice list replaced by an empty list.
                result.getOrNull().let { invoiceList ->
                    val tiers = mutableListOf<Tier>()
                    // Gathers the tiers of every partner plan into one list in plan order, so
                    // plans with tiers [t1, t2] and [t3] give [t1, t2, t3]. The list stays empty
                    // when contentPartnership or partnerPlans is null.
                    disneyPlusState.value.contentPartnership?.partnerPlans?.map { partnerPlan ->
                        partnerPlan.tiers.map {
                            tiers.add(it)
                        }
                    }
                    val paymentHistoryStateList =
                        uiMapper.toPaymentHistoryState(
                            invoiceList ?: emptyList(),
                            tiers
                        )
                    _paymentHistoryFlow.emit(paymentHistoryStateList)
                    loadingAnimation.dismiss()
                }
            }
            // A Result holds an exception only when it failed, so exactly one of the two branches
            // runs on each call.
            result.exceptionOrNull()?.let {
                loadingAnimation.dismiss()
                disneyPlusRepository.handleError()
                _paymentHistoryFlow.emit(null)
            }
        }
    }

    /**
     * Checks if Xtra feature is enabled.
     * @return true if Xtra feature is enabled
     */
    fun isXtraEnabled(): Boolean {
        return xtraFeaturesManager.isXtraFeatureEnabled()
    }

    /**
     * Cleanup resources when ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled when the ViewModel is cleared, so a fetch cut short would
        // otherwise leave the loading animation showing.
        loadingAnimation.dismiss()
    }

    /**
     * Tracks click on view invoice button.
     * @param tierId Tier identifier
     * @param paymentOptionId Payment option identifier
     * @param tierName Name of the tier
     * @param paymentDate Date of payment
     */
    fun trackClickOnViewInvoice(
        tierId: String?,
        paymentOptionId: String?,
        tierName: String?,
        paymentDate: String?
    ) {
        // Only the first partner plan is searched for the clicked tier and payment option.
        val partnerPlan = disneyPlusState.value.contentPartnership?.partnerPlans?.firstOrNull()
        val tier = partnerPlan?.tiers?.firstOrNull {
            it.tierId == tierId
        }
        val paymentOption = tier?.paymentOptions?.firstOrNull {
            it.optionId == paymentOptionId
        }
        // The first plan is narrowed to the clicked tier holding only the clicked option: with
        // tierId t2 and paymentOptionId p1, tiers [t1, t2] become [t2 with options [p1]]. An
        // unmatched tier gives an empty tier list, and an unmatched option leaves that tier with
        // no options.
        val selectedPartnerPlan =
            partnerPlan?.copy(tiers = tier?.let { listOf(it.copy(paymentOptions = paymentOption?.let { listOf(it) } ?: emptyList())) } ?: emptyList())
        disneyPlusAnalyticsManager.trackClick(
            partnerPlans = selectedPartnerPlan,
            subscriptionName = selectedPartnerPlan?.name,
            conversionType = DisneyPlusAnalyticsManager.DisneyPlusConversionType.SUBSCRIPTION,
            conversionDetail = DisneyPlusAnalyticsManager.DisneyPlusConversionDetail.VIEW_INVOICE,
            pageType = DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT_HISTORY,
            conversionSubDetail1 = tierName,
            conversionSubDetail2 = paymentDate
        )
    }

    /**
     * Tracks page visit analytics event.
     */
    fun trackPageVisit() {
        disneyPlusAnalyticsManager.trackPageVisit(DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT_HISTORY.type)
    }
}

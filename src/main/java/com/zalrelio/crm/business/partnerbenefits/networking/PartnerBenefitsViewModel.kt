/*
 * Exposes partner coupons, a loading flag and coupon-activation results to the UI through
 * LiveData. On creation it collects the repository's partner-benefit stream on the IO dispatcher,
 * sorts each emitted list and wraps it with the user's current login and loyalty status. Each
 * activation call posts loading true, then the result, then loading false. A successful
 * points-based activation also asks the coupons repository to refetch partner coupons.
 */
package com.zalrelio.crm.business.partnerbenefits.networking

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponResponse
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.redesign.GetCouponsReDesignUseCase
import com.zalrelio.util.DateUtil
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryState
import zalrelio.com.accountkit.oauth.OAuthManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PartnerBenefitsViewModel @Inject constructor(
    private val partnerBenefitsRepository: PartnerBenefitsRepository,
    private val couponsRepository: CouponsRepository,
    private val authController: OAuthManager,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val getCouponsReDesignUseCase: GetCouponsReDesignUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val _partnerCoupons by lazy { MutableLiveData<PartnerBenefitsState?>() }
    val partnerCoupons: LiveData<PartnerBenefitsState?>
        get() = _partnerCoupons

    private val _loading by lazy { MutableLiveData<Boolean>() }
    val loading: LiveData<Boolean>
        get() = _loading

    private val _activatedCoupon by lazy { MutableLiveData<Result<ActivatePartnerCouponResponse>>() }
    val activatedCoupon: LiveData<Result<ActivatePartnerCouponResponse>>
        get() = _activatedCoupon

    init {
        // Collection runs until viewModelScope is cancelled, and postValue is used because
        // emissions arrive off the main thread.
        viewModelScope.launch(ioDispatcher) {
            partnerBenefitsRepository.partnerBenefits.collect { repositoryState ->
                _partnerCoupons.postValue(
                    sortPartnerBenefits(repositoryState.contentOrNull)?.let {
                        // Login and loyalty flags are read at each emission, so they reflect
                        // status when the list arrives, not later changes.
                        PartnerBenefitsState(
                            it,
                            authController.isLoggedIn(),
                            loyaltyCustomerManager.isLoyaltyCustomerActive()
                        )
                    }
                )
                // Errors are only logged; the value posted above already reflects whatever content
                // the error state carried.
                if (repositoryState is RepositoryState.Error) {
                    Log.d(TAG, "Could not fetch Partner Benefits")
                }
            }
        }
    }

    /**
     * Orders prioritized coupons first, then earliest redemption end, then latest redemption
     * start, then name A to Z. Example: two prioritized coupons with the same end date are ordered
     * so the one that started later comes first. In the ascending steps null keys sort first; in
     * the descending steps they sort last.
     */
    internal fun sortPartnerBenefits(partnerBenefits: List<PartnerCoupon>?): List<PartnerCoupon>? = partnerBenefits?.sortedWith(
        compareByDescending<PartnerCoupon?> {
            it?.isPrioritized
        }.thenBy {
            it?.partnerCouponRedemptionEndDate?.let { date -> DateUtil.tryParseDate(date) }
        }.thenByDescending {
            it?.partnerCouponRedemptionStartDate?.let { date -> DateUtil.tryParseDate(date) }
        }.thenBy {
            it?.name
        }
    )

    fun activateCoupon(gcn: String?) = viewModelScope.launch {
        _loading.postValue(true)
        // The repository result is posted as is, so observers must handle both success and
        // failure.
        _activatedCoupon.postValue(partnerBenefitsRepository.activateCoupon(gcn))
        _loading.postValue(false)
    }

    fun activateCouponWithPoints(benefit: PartnerCoupon) =
        viewModelScope.launch {
            _loading.postValue(true)
            val result = partnerBenefitsRepository.activateCouponWithPoints(
                benefit.gcn,
                benefit.exchangeRuleNumber
            )
            _activatedCoupon.postValue(result)
            _loading.postValue(false)
            // The refresh runs only on success and after loading is already false, so the spinner
            // does not wait for it.
            if (result.isSuccess) {
                couponsRepository.fetchCoupons(listOf("partner"))
            }
        }

    fun isCouponsReDesignEnabled(): Boolean =
        getCouponsReDesignUseCase()

    companion object {
        internal val TAG = PartnerBenefitsViewModel::class.simpleName
    }
}

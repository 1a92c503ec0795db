/*
 * Runs the coupon-unlock flow for one screen, driven by the repository's unlock state. When that
 * state becomes Available, the code is stored and the dialog flag is raised. Two derived flows
 * then decide which dialog appears: the unlock dialog for logged-in active loyalty customers, or
 * the login dialog for everyone else, both only while the remote feature flag is on. unlockCoupon
 * turns the repository call into a UI state. On success it also saves the coupon and resets the
 * repository state to NotAvailable. Every analytics call attaches whatever code is currently held.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.crm.model.CouponsKeeperInterface
import com.zalrelio.le.couponunlock.data.CouponsUnlockState
import com.zalrelio.le.couponunlock.domain.CouponUnlockRepository
import com.zalrelio.network.error.CrmNetworkErrorParser
import com.zalrelio.util.NetworkUtils
import zalrelio.com.accountkit.oauth.AuthController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CouponUnlockViewModel @Inject constructor(
    private val couponUnlockRepository: CouponUnlockRepository,
    internal val authController: AuthController,
    internal val loyaltyCustomerManager: LoyaltyCustomerManagerFacade,
    private val bottomNavigation: BottomNavigation,
    private val couponsKeeperInterface: CouponsKeeperInterface,
    private val crmNetworkErrorParser: CrmNetworkErrorParser,
    internal val featuresManager: FeaturesManager,
    private val networkUtils: NetworkUtils,
    private val couponUnlockAnalyticsManager: CouponUnlockAnalyticsManager,
) : ViewModel() {

    /**
     * Starts at None and returns to None through closeDialog; unlockCoupon moves it to NoInternet,
     * Loading, Success or an error state.
     */
    private val _uiState = MutableStateFlow<CouponUnlockUiState>(CouponUnlockUiState.None)
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the last code seen in an Available state, and stays empty until one arrives; tracking
     * calls send this value.
     */
    internal val _couponCode = MutableStateFlow("")
    internal val couponCode = _couponCode.asStateFlow()

    internal val _shouldShowUnlockCouponDialog = MutableStateFlow(false)
    val shouldShowUnlockCouponDialog = _shouldShowUnlockCouponDialog.asStateFlow()

    private val _isFromPermission = MutableStateFlow(false)
    private val isFromPermission = _isFromPermission.asStateFlow()

    init {
        viewModelScope.launch {
            // The collection runs for the ViewModel's whole life. Only Available states are acted
            // on, so a later NotAvailable leaves both the code and the dialog flag as they were.
            couponUnlockRepository.couponsUnlockState.collect { couponsUnlockState ->
                if (couponsUnlockState is CouponsUnlockState.Available) {
                    _couponCode.emit(couponsUnlockState.code)
                    _shouldShowUnlockCouponDialog.emit(true)
                }
            }
        }
    }

    fun trackUnlockedCouponClick(conversionDetail: String, pageName: String) {
        couponUnlockAnalyticsManager.trackUnlockedCouponClick(conversionDetail, pageName, _couponCode.value)
    }

    /**
     * A null coupon is reported as an empty list, so the analytics call always gets a list.
     */
    fun trackUnlockedCouponClick(conversionDetail: String, pageName: String, coupon: GenericCoupon?) {
        if (coupon == null) {
            couponUnlockAnalyticsManager.trackUnlockedCouponClick(conversionDetail, pageName, _couponCode.value, emptyList())
        } else
            couponUnlockAnalyticsManager.trackUnlockedCouponClick(conversionDetail, pageName, _couponCode.value, listOf(coupon))
    }

    /**
     * Clears the UI state and lowers the dialog flag but leaves the repository state untouched;
     * onCancel is what resets that.
     */
    fun closeDialog() {
        viewModelScope.launch {
            _uiState.emit(CouponUnlockUiState.None)
            _shouldShowUnlockCouponDialog.emit(false)
        }
    }

    fun isFromPermission() = isFromPermission

    fun onCancel() {
        couponUnlockRepository.updateCouponsUnlockState(CouponsUnlockState.NotAvailable)
    }

    fun onLoginClicked() {
        bottomNavigation.goToCoupons()
    }

    fun setUnlockAfterPermission(isFromPermission: Boolean) {
        viewModelScope.launch {
            _isFromPermission.emit(isFromPermission)
        }
    }

    /**
     * The feature flag, login and loyalty checks are read inside map, so they are re-checked only
     * when the dialog flag emits. Each call builds a new StateFlow that starts on its first
     * collector and is never stopped while viewModelScope lives.
     */
    fun shouldShowCouponUnlockDialog() = shouldShowUnlockCouponDialog
        .map {
            featuresManager.isFeatureEnabled(RemoteConfigKeys.LE_COUPON_UNLOCK) && it && authController.isLoggedIn() && loyaltyCustomerManager.isLoyaltyCustomerActive()
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * The value is non-null only for an Available state while the feature flag is on and the user
     * is logged out or not an active loyalty customer. StateFlow drops repeats, so two Available
     * states with equal hashCode produce a single emission.
     */
    fun shouldShowCouponUnlockLoginDialog() = couponUnlockRepository.couponsUnlockState
        .map {
            if (featuresManager.isFeatureEnabled(RemoteConfigKeys.LE_COUPON_UNLOCK) && it is CouponsUnlockState.Available && (!authController.isLoggedIn() || !loyaltyCustomerManager.isLoyaltyCustomerActive())) {
                it.hashCode
            } else {
                null
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    fun trackPageVisit(pageName: String) {
        couponUnlockAnalyticsManager.trackPageVisit(pageName, _couponCode.value)
    }

    fun trackUnlockedCouponPageVisit(coupon: GenericCoupon?) {
        if (coupon == null) {
            couponUnlockAnalyticsManager.trackUnlockedCouponPageVisit(emptyList(), _couponCode.value)
        } else {
            couponUnlockAnalyticsManager.trackUnlockedCouponPageVisit(listOf(coupon), _couponCode.value)
        }

    }

    fun unlockCoupon() {
        viewModelScope.launch {
            // Reads the current connectivity value once and does not wait for it to change; when
            // offline, it shows NoInternet and makes no repository call.
            if (!networkUtils.isConnectedToNetworkFlow.value) {
                _uiState.emit(CouponUnlockUiState.NoInternet)
                return@launch
            }

            _uiState.emit(CouponUnlockUiState.Loading)

            val unlockResult = couponUnlockRepository.unlockCoupon()

            // A success holding a null value becomes GenericError. Because a successful Result has
            // no exception, the error block below never runs after this branch.
            if (unlockResult.isSuccess) {
                val unlockResponse = unlockResult.getOrNull()
                    ?: return@launch _uiState.emit(CouponUnlockUiState.GenericError)

                _uiState.emit(CouponUnlockUiState.Success(unlockResponse))
                // The main coupon's gcn takes precedence, and the partner coupon's gcn is used
                // only when the former is absent.
                val gcn = unlockResponse.coupon?.getGcn() ?: unlockResponse.partnerCoupon?.gcn
                couponsKeeperInterface.saveCoupon(gcn)
                couponsKeeperInterface.saveCouponStatus()

                // Resetting to NotAvailable stops the login dialog flow from offering this code
                // again.
                couponUnlockRepository.updateCouponsUnlockState(CouponsUnlockState.NotAvailable)
            }

            unlockResult.exceptionOrNull()?.let {
                val crmErrorResponse = crmNetworkErrorParser.parseError(it)

                // A null parse result or an unlisted code falls to GenericError. For example,
                // errorCode 57 gives COUPON_EXPIRED, 132 gives COUPON_NO_LONGER_VALID, and 120
                // gives COUPON_INVALID.
                val resultState = when (crmErrorResponse?.errorCode) {
                    ERROR_CODE_EXPIRED -> CouponUnlockUiState.CustomError(CustomErrorType.COUPON_EXPIRED)
                    ERROR_CODE_ALREADY_UNLOCKED -> CouponUnlockUiState.CustomError(CustomErrorType.COUPON_ALREADY_UNLOCKED)
                    ERROR_CODE_THRESHOLD_EXCEEDED -> CouponUnlockUiState.CustomError(CustomErrorType.COUPON_NO_LONGER_VALID)
                    ERROR_CODE_INVALID,
                    ERROR_CODE_NOT_FOUND,
                    ERROR_CODE_INACTIVE,
                    ERROR_CODE_COUPON_THRESHOLD_EXCEEDED -> CouponUnlockUiState.CustomError(CustomErrorType.COUPON_INVALID)
                    else -> CouponUnlockUiState.GenericError
                }

                _uiState.emit(resultState)
            }
        }
    }

    /**
     * Server error codes that unlockCoupon matches against the parsed CRM error response.
     */
    companion object {
        private const val ERROR_CODE_ALREADY_UNLOCKED = 117
        private const val ERROR_CODE_EXPIRED = 57
        private const val ERROR_CODE_THRESHOLD_EXCEEDED = 132
        private const val ERROR_CODE_COUPON_THRESHOLD_EXCEEDED = 120
        private const val ERROR_CODE_INVALID = 62
        private const val ERROR_CODE_NOT_FOUND = 133
        private const val ERROR_CODE_INACTIVE = 63
    }
}

/*
 * Backs the customer card screen, keeping the loyalty customer in a state flow that is seeded from
 * the manager, fed by its flow and refreshed on request. It builds a QR bitmap that joins the card
 * number with an optional payment code, and works out which features (digital receipt toggle,
 * coupons, mPay, Privatra) apply from the store cache, country and permissions. It also runs a
 * timed copy-ID toast, tracks analytics and sends navigation events. `setPaymentQRCode` must be
 * called before `generateQrCode` for the payment code to be included, because the bitmap reads the
 * stored field.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager
import com.zalrelio.common.facade.crm.shoppinghistory.GetDigitalReceiptToggleOnMessageEnabledUseCase
import com.zalrelio.common.facade.loyalty.LoyaltyCustomer
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import com.zalrelio.util.flow.DefaultDispatcher
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.qr.KQRCodeParser
import com.zalrelio.util.qr.QRCode
import com.zalrelio.xtra.contract.activated_benefits.GetActivatedBenefitsCountUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TreeMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CustomerCardViewModel @Inject constructor(
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper,
    private val digitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelper,
    private val kqrCodeParser: KQRCodeParser,
    private val crmFacade: CRMFacade,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val mPayCountryRemoteLogger: MPayCountryRemoteLogger,
    private val viewManager: ViewManager,
    private val bottomNavigation: BottomNavigation,
    private val bitmapGenerator: BarcodeBitmapGenerator,
    private val digitalReceiptMessageSharedPrefManager: DigitalReceiptMessageSharedPrefManager,
    private val getDigitalReceiptToggleOnMessageEnabledUseCase: GetDigitalReceiptToggleOnMessageEnabledUseCase,
    getActivatedBenefitsCountUseCase: GetActivatedBenefitsCountUseCase,
    private val xtraFeaturesManager: XtraFeaturesManager,
    private val featuresManager: FeaturesManager,
    private val analyticsHelper: CustomerCardAnalyticsHelper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Passes the repository's flow through unchanged, so its values come from whatever the
     * repository publishes, including `updateCustomer` results.
     */
    val updatedLoyaltyCustomer: StateFlow<RepositoryState<LoyaltyCustomer>> =
        loyaltyCustomerRepository.updatedCustomer

    /**
     * Starts with the manager's current customer, which may be null, and is later overwritten by
     * the init collector and by `fetchLoyaltyCustomer`.
     */
    private val _loyaltyCustomer = MutableStateFlow(loyaltyCustomerManager.loyaltyCustomer)
    val loyaltyCustomer: StateFlow<LoyaltyCustomerEntity?> = _loyaltyCustomer

    /**
     * Carries no data; observers react to the notification alone.
     */
    private val _onQRCodeInvalidated = MutableLiveData<Unit>()
    val onQRCodeInvalidated: LiveData<Unit> = _onQRCodeInvalidated

    /**
     * Set by the caller and read once in `onBackFromCustomerCardFragment`, which resets it to
     * false.
     */
    var shouldReturnToCoupons: Boolean = false

    /**
     * Kept only in memory and read by `getQRCodeValue` through `getPaymentQRCode`.
     */
    private var paymentQRCode: String? = null

    /**
     * Has no replay, so a value emitted while nobody collects is lost.
     */
    private val _navigateToCouponsFlow = MutableSharedFlow<Boolean>()
    val navigateToCouponsFlow: SharedFlow<Boolean> = _navigateToCouponsFlow

    /**
     * Stays null until the first `generateQrCode` run finishes.
     */
    private val _qrCodeBitmap = MutableStateFlow<Bitmap?>(null)
    val qrCodeBitmap: StateFlow<Bitmap?> = _qrCodeBitmap

    private val _shouldShowToast = MutableStateFlow(false)
    val shouldShowToast = _shouldShowToast.asStateFlow()
    /**
     * Holds the current toast timer so that a new `displayCopyIdToast` call can cancel it.
     */
    private var toastJob: Job? = null

    /**
     * Upstream collection continues for 5000 ms after the last subscriber leaves, so short gaps
     * such as a rotation don't restart it; the value is null until the first emission.
     */
    val activatedBenefitsCount = getActivatedBenefitsCountUseCase().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = null
    )

    /**
     * A getter, so the flag is read again on every access rather than fixed at construction.
     */
    val isNewQRCodeSizeEnabled get() = featuresManager.isFeatureEnabled(RemoteConfigKeys.NEW_QR_CODE_SIZE)
    val isXtraEnabled get() = xtraFeaturesManager.isXtraFeatureEnabled()

    /**
     * Returns dimension resource IDs, not pixel sizes; the caller has to resolve them.
     */
    fun getQRCodeWidth() = if (isNewQRCodeSizeEnabled) R.dimen.loyalty_qr_code_width_xtra else R.dimen.loyalty_barcode_width
    fun getQRCodeHeight() = if (isNewQRCodeSizeEnabled) R.dimen.loyalty_qr_code_height_xtra else R.dimen.loyalty_barcode_height

    /**
     * Runs for the ViewModel's lifetime and mirrors each customer the manager emits into
     * `_loyaltyCustomer`.
     */
    init {
        viewModelScope.launch {
            loyaltyCustomerManager.loyaltyCustomerFlow.collectLatest {
                _loyaltyCustomer.value = it
            }
        }
    }

    private suspend fun hideCopyIdToast() {
        _shouldShowToast.emit(false)
    }

    private suspend fun showCopyIdToast() {
        _shouldShowToast.emit(true)
    }

    /**
     * Each call cancels any running timer before it shows the toast again; without interruption
     * the toast hides after TOAST_DURATION (2500 ms).
     */
    fun displayCopyIdToast() {
        toastJob?.cancel()
        toastJob = viewModelScope.launch {
            showCopyIdToast()
            try {
                delay(TOAST_DURATION)
                hideCopyIdToast()
            } catch (e: CancellationException) {
                // The toast is hidden also when a newer toast replaces this one
                hideCopyIdToast()
            }
        }
    }

    /**
     * Calls `fetchCustomer(false)`; on failure it re-emits the manager's cached customer, so the
     * screen keeps its last known data, and on success it emits the fetched customer.
     */
    fun fetchLoyaltyCustomer() {
        viewModelScope.launch {
            loyaltyCustomerRepository.fetchCustomer(false).also { result ->
                if (result.isFailure) {
                    _loyaltyCustomer.emit(loyaltyCustomerManager.loyaltyCustomer)
                }
                result.onSuccess {
                    _loyaltyCustomer.emit(it)
                }
            }
        }
    }

    /**
     * Builds the code string on the IO dispatcher and renders the bitmap on the default
     * dispatcher, then returns the Job; call `setPaymentQRCode` first or the payment part is left
     * out.
     */
    fun generateQrCode(width: Int, height: Int) = viewModelScope.launch(ioDispatcher) {
        val qrCodeValue = getQRCodeValue(getPaymentQRCode())
        withContext(defaultDispatcher) {
            _qrCodeBitmap.emit(
                bitmapGenerator.generateWithTransparentBackground(
                    qrCodeValue,
                    BarcodeFormat.QR_CODE,
                    width,
                    height,
                    true
                )
            )
        }
    }

    /**
     * Recomputed on every call from the cache. A null mobile-payment flag counts as off, and a
     * null `mPayStatusProvider` makes Privatra false. For example, with mobile payment on and the
     * home country Czechia, mPay is true, while coupons also need the "profilingLoyalty"
     * permission.
     */
    fun getCustomerScopes(): CustomerScopes {
        val activateMCD = (StoreDataCacheProxy.isMobilePaymentEnabled
            ?: false) && getHomeStoreCountryCodeUseCase() == CountryCode.CZECHIA
        val showDigitalReceiptToggle =
            digitalReceiptToggleStatusHelper.isBase64WithToggleAvailable(StoreDataCacheProxy.homeStoreCountryCode)
        val activateLoyalty = StoreDataCacheProxy.isLoyaltyCouponsEnabled == true &&
                loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty")
        val activatePrivatra =
            StoreDataCacheProxy.isMobilePaymentEnabled == true && crmFacade.mPayStatusProvider
                ?.isPrivatraCountry() ?: false
        return CustomerScopes(
            digitalReceiptToggle = showDigitalReceiptToggle,
            coupons = activateLoyalty,
            mPay = activateMCD,
            privatra = activatePrivatra
        )
    }

    fun getPaymentQRCode(): String? {
        return paymentQRCode
    }

    /**
     * Collects the codes in a TreeMap, so entries follow `QRCode`'s natural ordering rather than
     * insertion order. With no payment code the map holds only the CRM entry.
     */
    fun getQRCodeValue(paymentQR: String?): String {
        val qrCodes = TreeMap<QRCode, String?>().apply {
            put(QRCode.CRM, loyaltyCustomerManager.loyaltyCustomer?.qrCardNumber)
            paymentQR?.let {
                put(QRCode.MP, it)
            }
        }
        return kqrCodeParser.buildKQRCode(qrCodes as Map<QRCode, String>)
    }

    /**
     * Logs a fixed message prefix; the country is added by the logger.
     */
    fun logCountryCodeOnMPayActivation() {
        mPayCountryRemoteLogger.logMPayCountryCode(MPAY_CZ_REMOTE_LOG_MESSAGE)
    }

    /**
     * Clears the view stack first so that stacked screens don't remain under home.
     */
    fun navigateToHome() {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
    }

    /**
     * Records the click before navigating, and asks Xtra to open on its activated benefits.
     */
    fun navigateToXtraActivatedBenefits() {
        analyticsHelper.trackActivatedBenefitsClick()
        bottomNavigation.goToXtra(null, shouldShowActivatedBenefits = true)
    }

    /**
     * Launches the emission of the current flag and then clears it, so a return to coupons applies
     * to one back navigation only.
     */
    fun onBackFromCustomerCardFragment() {
        viewModelScope.launch {
            _navigateToCouponsFlow.emit(shouldReturnToCoupons)
        }
        if (shouldReturnToCoupons) shouldReturnToCoupons = false
    }

    /**
     * postValue lets this be called off the main thread; the posted value is null and only the
     * notification matters.
     */
    fun onQRCodeInvalidated() {
        _onQRCodeInvalidated.postValue(null)
    }

    fun setPaymentQRCode(paymentQRCode: String?) {
        this.paymentQRCode = paymentQRCode
    }

    /**
     * True only when the toggle is offered, the customer has opted out, and the saved flag for the
     * home country code says the off message hasn't been shown; a null customer gives false.
     */
    fun shouldShowToggleOffMessage(): Boolean {
        return getCustomerScopes().digitalReceiptToggle && loyaltyCustomer.value?.digitalReceipt == false &&
                digitalReceiptMessageSharedPrefManager.getToggleOffMessageShown(StoreDataCacheProxy.homeStoreCountryCode.toString()) == false
    }

    /**
     * Unlike the off message, no per-country "shown" flag is checked; the use case alone decides
     * whether the on message is enabled.
     */
    fun shouldShowToggleOnMessage(): Boolean {
        return getCustomerScopes().digitalReceiptToggle && loyaltyCustomer.value?.digitalReceipt == true &&
                getDigitalReceiptToggleOnMessageEnabledUseCase()
    }

    fun trackCopyId() {
        analyticsHelper.trackCopyButtonClick()
    }

    /**
     * Germany and Czechia skip page-visit tracking; every other country records a visit with both
     * flags false.
     */
    fun trackCustomerCard() {
        when (getHomeStoreCountryCodeUseCase()) {
            CountryCode.GERMANY, CountryCode.CZECHIA -> {
                return
            }

            else -> {
                analyticsHelper.trackPageVisit(false, false)
            }
        }
    }

    /**
     * Does nothing when the toggle isn't available for the home country. Otherwise it sends a
     * partial update with the single key "digitalReceipt", and the result isn't inspected.
     */
    fun updateDigitalReceiptStatus(enabled: Boolean) {
        if (!digitalReceiptToggleStatusHelper.isBase64WithToggleAvailable(StoreDataCacheProxy.homeStoreCountryCode)) return
        viewModelScope.launch {
            val map = hashMapOf<String, Any>("digitalReceipt" to enabled)
            loyaltyCustomerRepository.updateCustomer(map)
        }
    }

    companion object {
        private const val MPAY_CZ_REMOTE_LOG_MESSAGE = "[K-Card] MPay activated in"
        private const val TOAST_DURATION = 2500L
    }
}

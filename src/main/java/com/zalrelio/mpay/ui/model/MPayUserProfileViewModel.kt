/*
 * Holds the mPay user's profile and credit card state and shares it with screens through LiveData
 * and SharedFlows. Network calls go through mPayRepository inside viewModelScope. Fetched results
 * are posted to LiveData, while loading and delete outcomes are emitted on SharedFlows that have
 * no replay. The facade methods read the current LiveData values synchronously. The instance
 * registers as a home store listener after injection and refetches or resets the profile when the
 * store changes.
 */
package com.zalrelio.mpay.ui.model

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeListener
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.facade.mpay.MPayCreditCardDisplayInfo
import com.zalrelio.common.facade.mpay.MPayDataFacade
import com.zalrelio.common.facade.mpay.MPayStartingPoint
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.mpay.MPayStatusHelper
import com.zalrelio.mpay.data.MPayPersistenceManager
import com.zalrelio.mpay.networking.MPayRepository
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.pin.MPayPinCache
import com.zalrelio.mpay.ui.pin.MPayPinViewModel
import com.zalrelio.mpay.ui.terms.TermsAndConditionsManager
import com.zalrelio.util.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Singleton scope gives every injection point the same instance, so the LiveData and flags below
 * act as app-wide state.
 */
@EBean(scope = EBean.Scope.Singleton)
open class MPayUserProfileViewModel : ViewModel(), MPayStatusProvider, MPayDataFacade, MPayStartingPoint,
    HomeStoreChangeListener {

    @Bean
    protected lateinit var mPayRepository: MPayRepository

    @Bean
    protected lateinit var mPayStatusHelper: MPayStatusHelper

    @Bean
    protected lateinit var mPayPersistenceManager: MPayPersistenceManager

    @Bean
    protected lateinit var termsAndConditionsManager: TermsAndConditionsManager

    @Bean
    protected lateinit var mPayPinCache: MPayPinCache

    @Bean
    protected lateinit var mPayPinViewModel: MPayPinViewModel

    @Bean
    protected lateinit var homeStoreChangeManager: HomeStoreChangeManager

    /**
     * Starts as MORE, and only setStartingPointToCustomerCard changes it here; nothing in this
     * class resets it.
     */
    var startingPoint: MPayFragment.MPayReturnPoint = MPayFragment.MPayReturnPoint.MORE

    /**
     * Kept only in memory; deleteLocalUserData does not reset it.
     */
    private var isSCAShown: Boolean = false

    override fun isSCAShown(): Boolean = isSCAShown

    override fun setSCAShown(isShown: Boolean) {
        isSCAShown = isShown
    }

    private val _userProfileLiveData = MutableLiveData<UserProfile?>()

    private val _userCreditCardInfo = MutableLiveData<MPayUserCreditCardsInfo?>()

    /**
     * With no replay, a value emitted while nothing collects is dropped, so collectors must be
     * active before the delete starts.
     */
    private val _isCreditCardDeleteSuccess = MutableSharedFlow<Boolean>()
    val isCreditCardDeleteSuccess: SharedFlow<Boolean> = _isCreditCardDeleteSuccess.asSharedFlow()

    private val _isLoadingFlow = MutableSharedFlow<Boolean>()
    val isLoadingFlow: SharedFlow<Boolean> = _isLoadingFlow.asSharedFlow()

    private val _isProfileDeleteSuccess = MutableSharedFlow<Boolean>()
    val isProfileDeleteSuccess: SharedFlow<Boolean> = _isProfileDeleteSuccess.asSharedFlow()

    /**
     * Null means no pending error; clearProfileErrorLiveData resets it after the UI has handled
     * it.
     */
    private val _profileRequestError = MutableLiveData<MPayErrorType?>()

    /**
     * Returns the launched Job. A null DTO posts null, which makes isUserEmpty true. On failure
     * the previous profile is kept and only the error LiveData changes.
     */
    override fun getUserProfile() = viewModelScope.launch {
        mPayRepository.getUserProfile().onSuccess {
            _userProfileLiveData.postValue(it?.toUserProfile())
        }.onFailure {
            handleError(it)
            Log.d(TAG, "Couldn't get profile data")
        }
    }

    val userProfileLiveData: LiveData<UserProfile?>
        get() = _userProfileLiveData

    val userCreditCardInfo: LiveData<MPayUserCreditCardsInfo?>
        get() = _userCreditCardInfo

    val profileRequestError: LiveData<MPayErrorType?>
        get() = _profileRequestError

    /**
     * The map yields null when the profile or its flag is null. The cast only changes the declared
     * type, so observers can still receive null.
     */
    override fun canUsePaymentLiveData(): LiveData<Boolean> =
        _userProfileLiveData.map {
            it?.hasCreditCardAvailable
        } as LiveData<Boolean>

    /**
     * Only the first card is exposed, and the result is null when no card info is loaded.
     */
    override fun creditCardNumberLiveData(): LiveData<MPayCreditCardDisplayInfo> =
        _userCreditCardInfo.map {
            it?.cards?.firstOrNull()
        } as LiveData<MPayCreditCardDisplayInfo>

    /**
     * Reads the value synchronously, so a postValue not yet dispatched is not seen, and it falls
     * back to false.
     */
    override fun canUsePayment(): Boolean {
        return _userProfileLiveData.value?.hasCreditCardAvailable ?: false
    }

    fun hasCardsAvailable(): Boolean {
        return userProfileLiveData.value?.hasCreditCardAvailable ?: false
    }

    override fun hasPaymentProfile(): Boolean {
        return userProfileLiveData.value?.hasPaymentProfile ?: false
    }

    override fun isMPayCountry(): Boolean {
        return mPayStatusHelper.isMPayCountry(StoreDataCacheProxy.homeStoreCountryCode)
    }

    override fun isPrivatraCountry(): Boolean {
        return mPayStatusHelper.isPrivatraPayCountry(StoreDataCacheProxy.homeStoreCountryCode)
    }

    /**
     * Also true after deleteLocalUserData once its posted null has been applied.
     */
    override fun isUserEmpty(): Boolean = userProfileLiveData.value == null

    override fun setStartingPointToCustomerCard() {
        startingPoint = MPayFragment.MPayReturnPoint.CUSTOMER_CARD
    }

    override fun homeStoreChanged(storeId: String) {
        // When the new store's country should not fetch, the profile becomes NOT_CONFIGURED and
        // cards are cleared, so the previous country's data is not left showing.
        val isMPayCountry = mPayStatusHelper.shouldFetchMPayStatus(StringUtils.parseCountryFromStore(storeId))
        if (isMPayCountry) {
            getUserProfile()
        } else {
            _userProfileLiveData.postValue(UserProfile(Status.NOT_CONFIGURED, null))
            clearCreditCardLiveData()
        }
    }

    override fun getUserCreditCardInfo() {
        viewModelScope.launch {
            // Loading goes true before the request and false after it on both outcomes. A failure
            // keeps the old card info.
            _isLoadingFlow.emit(true)
            mPayRepository.getUserCreditCardInfo().onSuccess { creditCardInfoDto ->
                _userCreditCardInfo.postValue(creditCardInfoDto?.toUserCreditCardInfo())
            }.onFailure {
                Log.d(TAG, "Couldn't get Credit Card info")
            }
            _isLoadingFlow.emit(false)
        }
    }

    fun deleteCreditCard() {
        viewModelScope.launch {
            _isLoadingFlow.emit(true)
            // No card id counts as a failed delete
            val result = _userCreditCardInfo.value?.cards?.firstOrNull()?.id?.let { mPayRepository.deleteCreditCard(it) }
            if (result != null && result.isSuccess) {
                // Waits 2000 ms before signalling success, then clears the cards and refetches the
                // profile so card availability is updated.
                delay(2000)
                _isCreditCardDeleteSuccess.emit(true)
                clearCreditCardLiveData()
                getUserProfile()
            } else {
                _isCreditCardDeleteSuccess.emit(false)
                Log.d(TAG, "Couldn't delete credit card")
            }
            _isLoadingFlow.emit(false)
        }

    }

    fun clearProfileErrorLiveData() {
        _profileRequestError.postValue(null)
    }

    fun clearCreditCardLiveData() {
        _userCreditCardInfo.postValue(null)
    }

    /**
     * The remote pin delete runs asynchronously, while deleteLocalUserData runs right away on the
     * calling thread. Local data is therefore wiped before the server answers, and it is wiped
     * even if that delete fails.
     */
    fun deleteUserData() {
        viewModelScope.launch {
            _isLoadingFlow.emit(true)
            mPayRepository.deleteUserPin().onSuccess {
                _isProfileDeleteSuccess.emit(true)
            }.onFailure {
                _isProfileDeleteSuccess.emit(false)
            }
            _isLoadingFlow.emit(false)
        }

        deleteLocalUserData()
    }

    /**
     * Clears persisted biometric and terms data first, then in-memory profile and card LiveData,
     * then pin screen state and the cached old pin.
     */
    override fun deleteLocalUserData() {
        mPayPersistenceManager.clearBiometricData()
        termsAndConditionsManager.clearTermsAndConditionsVersion()

        _userProfileLiveData.postValue(null)
        clearCreditCardLiveData()

        mPayPinViewModel.clearPinErrorMessage()
        mPayPinViewModel.clearUserInput()

        mPayPinCache.clearOldPin()
    }

    @AfterInject
    fun init() {
        homeStoreChangeManager.addListener(this)
    }

    /**
     * Unregistering keeps the manager from calling back into a cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        homeStoreChangeManager.removeListener(this)
    }

    /**
     * Sets the profile locally without a fetch, marking it as having no cards yet.
     */
    fun onPinCreated() {
        _userProfileLiveData.postValue(UserProfile(Status.NO_CARDS_AVAILABLE, null))
    }

    /**
     * Sets an INACTIVE profile locally without calling the repository.
     */
    fun onCreditCardAdded() {
        _userProfileLiveData.postValue(
            UserProfile(
                Status.INACTIVE,
                "Card"
            )
        )
    }

    /**
     * Only SocketTimeoutException and UnknownHostException count as NETWORK. Every other
     * Throwable, including other I/O errors, maps to SERVER.
     */
    private fun handleError(it: Throwable) {
        if (it.isNetworkError()) {
            _profileRequestError.postValue(MPayErrorType.NETWORK)
        } else {
            _profileRequestError.postValue(MPayErrorType.SERVER)
        }
    }

    private fun Throwable.isNetworkError() = this is SocketTimeoutException || this is UnknownHostException

    private companion object {
        const val TAG = "MPayViewModel"
    }
}

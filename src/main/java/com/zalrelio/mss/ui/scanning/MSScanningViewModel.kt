package com.zalrelio.mss.ui.scanning

import android.location.Location
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.MSSGPSFeatureFlagHelper
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.model.gson.FinishBasketResponse
import com.zalrelio.mss.networking.model.gson.Packaging
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import com.zalrelio.mss.ui.helper.MSSLocationHelper
import com.zalrelio.mss.ui.helper.MSSUserLocationValidator
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.usecases.AddToBasketUseCase
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.mss.usecases.FinishBasketUseCase
import com.zalrelio.mss.usecases.GetBasketUseCase
import com.zalrelio.mss.usecases.StartBasketUseCase
import com.zalrelio.mss.usecases.UpdateItemQuantityUseCase
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MSScanningViewModel @Inject constructor(private val mssAnalyticsHelper: MSSAnalyticsHelper,
                          private val getBasketUseCase: GetBasketUseCase,
                          private val startBasketUseCase: StartBasketUseCase,
                          private val addToBasketUseCase: AddToBasketUseCase,
                          private val updateItemQuantityUseCase: UpdateItemQuantityUseCase,
                          private val finishBasketUseCase: FinishBasketUseCase,
                          private val basketProvider: BasketProvider,
                          @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private var _nearestStore: StoreEntity? = null
    val nearestStore: StoreEntity?
        get() = _nearestStore

    private val _isMainActivityOnFocusLiveData = MutableLiveData<Boolean>()
    // LiveData telling whether
    // the MainActivity is in the background or on focus
    val isMainActivityOnFocusLiveData: LiveData<Boolean> get() = _isMainActivityOnFocusLiveData

    /**
     * These must be assigned before the location, basket or timer methods run, or the first access
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mssLocationHelper: MSSLocationHelper
    @Inject lateinit var mssUserLocationValidator: MSSUserLocationValidator
    @Inject lateinit var featuresManager: FeaturesManager
    @Inject lateinit var remoteLogger: RemoteLogger
    @Inject lateinit var reminderToAddCrateSharedPrefsWrapper: ReminderToAddCrateSharedPrefsWrapper

    private val _isCoachMarkVisible = MutableStateFlow(false)
    val isCoachMarkVisible = _isCoachMarkVisible.asStateFlow()

    /**
     * [MutableSharedFlow] used to represent the
     * state of the check of the user location against the nearest store
     */
    private val _locationCheckStateSharedFlow = MutableSharedFlow<MSSLocationCheckState>()
    /**
     * There is no replay, so a state emitted while nothing is collecting is lost. A screen that
     * starts collecting late only sees later states.
     */
    val locationCheckStateSharedFlow: SharedFlow<MSSLocationCheckState>
        get() = _locationCheckStateSharedFlow

    /**
     * Flag telling whether a product is currently being added to the basket.
     */
    var isProductAddingInProgress = false

    /**
     * As a StateFlow, emitting the value it already holds does not notify collectors again.
     */
    private val _shouldShowAddCrateBannerMutableStateFlow = MutableStateFlow(false)
    val shouldShowAddCrateBannerStateFlow: StateFlow<Boolean>
        get() = _shouldShowAddCrateBannerMutableStateFlow

    fun setIsOnFocus(isOnFocus: Boolean) {
        // postValue may be called from any thread. If several values are posted before the main
        // thread handles them, only the last one is delivered.
        _isMainActivityOnFocusLiveData.postValue(isOnFocus)
    }

    fun getBasket(
        onSuccess: (SelfScanningResponse) -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch {
            val result = getBasketUseCase()
            when (result) {
                is Result.Success -> {
                    onSuccess(result.data)
                    // Both the response flag and the stored reminder must be true for the banner.
                    // Prefs are read on the IO dispatcher, after onSuccess has already run.
                    withContext(ioDispatcher) {
                        _shouldShowAddCrateBannerMutableStateFlow.emit(
                            (result.data.attributes?.showAddCrateBanner == true) && reminderToAddCrateSharedPrefsWrapper.isReminderVisible
                        )
                    }

                }

                is Result.Error -> {
                    result.error.errorCode?.let {
                        mssAnalyticsHelper.trackError(it, "MSS Product Scan", "Basket/GetBasket")
                    }
                    onError()
                }
            }
        }
    }

    fun startBasket(storeId: String?,
                    onSuccess: () -> Unit,
                    onError: (MSSErrorData) -> Unit) {
        val finalStoreId = storeId ?: StoreDataCacheProxy.homeStoreId

        if (finalStoreId != null) {
            viewModelScope.launch {
                val result = startBasketUseCase(finalStoreId)
                when (result) {
                    is Result.Success -> onSuccess()
                    is Result.Error -> onError(result.error)
                }
            }
        } else {
            // With neither an explicit store id nor a home store id, onError runs at once on the
            // calling thread and nothing is launched.
            onError.invoke(MSSErrorData(45, null, "no storeId available"))
        }
    }

    fun addToBasket(
        barcode: String,
        packaging: Packaging? = null,
        onSuccess: (SelfScanningResponse) -> Unit,
        onError: (MSSErrorData) -> Unit) {
        viewModelScope.launch {
            val result = addToBasketUseCase(barcode, packaging)
            when (result) {
                is Result.Success -> {
                    onSuccess(result.data)
                    withContext(ioDispatcher) {
                        // Same rule as for getBasket: both the response flag and the reminder must
                        // be true, and the banner updates only after onSuccess.
                        _shouldShowAddCrateBannerMutableStateFlow.emit((result.data.attributes?.showAddCrateBanner == true) && reminderToAddCrateSharedPrefsWrapper.isReminderVisible)
                    }
                }

                is Result.Error -> {
                    result.error.errorCode?.let {
                        mssAnalyticsHelper.trackError(it, "MSS Product Scan", "Basket/Add")
                    }
                    onError(result.error)
                }
            }
        }
    }

    fun updateItemQuantity(
        itemId: String,
        quantity: Int,
        onSuccess: (SelfScanningResponse) -> Unit,
        onError: (MSSErrorData) -> Unit) {
        // Nothing is called back when the item is not in the current basket or already has the
        // requested quantity.
        viewModelScope.launch {
            // Get the current basket state
            val basket = basketProvider.basket.first()

            // Find the current item in the basket
            val currentItem = basket?.itemsInBasket?.firstOrNull { it.id == itemId }

            // If item exists and quantity is different, update quantity
            if (currentItem != null) {
                // Check if quantity change is needed
                if (currentItem.quantity == quantity) {
                    // Quantity is the same, no need to update
                    return@launch
                }

                // Quantity is different, proceed with update
                val result = updateItemQuantityUseCase(itemId, quantity)
                when (result) {
                    is Result.Success -> onSuccess(result.data)
                    is Result.Error -> {
                        // The flag is reset only on failure. On success it is left for the caller
                        // to clear.
                        isProductAddingInProgress = false
                        result.error.errorCode?.let {
                            mssAnalyticsHelper.trackError(it, "MSS Product Scan", "Basket/UpdateQuantity")
                        }
                        onError(result.error)
                    }
                }
            } else {
                // Item not found, exit early
                return@launch
            }
        }
    }

    fun finishBasket(eotCode: String, onSuccess: (FinishBasketResponse) -> Unit,
                     onError: (MSSErrorData) -> Unit) {
        viewModelScope.launch {
            val result = finishBasketUseCase(eotCode)
            when(result) {
                is Result.Success -> onSuccess(result.data)
                is Result.Error -> onError(result.error)
            }
        }
    }

    /**
     * This method does several things:
     * 1. Gets the user location, if it takes too long, a timer will emit a state
     * 2. After getting the user location it gets the nearest germany store
     * 3. After it gets the nearest store and user location it will emit the appropriate states:
     * - [MSSLocationCheckState.LOCATION_VALID] If the distance between the user location and nearest store is less
     * than 300 meters and the nearest store is the home store.
     * - [MSSLocationCheckState.LOCATION_ANOTHER_STORE] If the distance is less than 300 meters
     * but the nearest store is another store with self scanning enabled.
     * - [MSSLocationCheckState.LOCATION_NOT_VALID] If the distance between the user location and nearest store
     * is unknown or not less than 300 meters, or the nearest other store has no self scanning enabled.
     * - [MSSLocationCheckState.LOCATION_UNABLE_TO_FIND] If the user location was not found
     * before the timer finished
     */
    fun getUserLocation() {
        // The coroutine reads this variable after the location arrives, so the timer is assigned
        // here and started only after the job exists. Cancelling it then keeps onFinish from
        // reporting LOCATION_UNABLE_TO_FIND.
        var timer: CountDownTimer? = null

        // Start the job
        val job = viewModelScope.launch {
            _locationCheckStateSharedFlow.emit(MSSLocationCheckState.GETTING_LOCATION)

            // Get user location
            val userLocation = mssUserLocationValidator.getValidUserLocation()

            /**
             * Cancel the timer if we got the user
             * location in required time frame
             */
            timer?.cancel()

            // Fetch the nearest store from the user location
            calculateNearestStore(userLocation)
        }

        // Define the timer
        val fetchTimer = createUserLocationFetchTimer(job)
        timer = fetchTimer

        // Start the timer
        fetchTimer.start()
    }

    /**
     * This runs in its own coroutine, so cancelling the location job does not cancel it. The timer
     * is already cancelled by then, so the store lookup has no time limit.
     */
    private fun calculateNearestStore(userLocation: Location) {
        viewModelScope.launch {
            val nearestStoreWithDistance = mssLocationHelper.getNearestGermanStore(userLocation)
            // Stored before any state is emitted, so a collector reacting to
            // LOCATION_ANOTHER_STORE reads the new store through nearestStore.
            this@MSScanningViewModel._nearestStore = nearestStoreWithDistance.first
            // An unknown distance becomes Float.MAX_VALUE, so it always fails the 300 m check
            // below and gives LOCATION_NOT_VALID.
            val distance = nearestStoreWithDistance.second ?: Float.MAX_VALUE

            // If user location is not valid in terms of distance to nearest store < 300 m
            if (distance >= 300) {
                _locationCheckStateSharedFlow.emit(MSSLocationCheckState.LOCATION_NOT_VALID)
            } else if ((nearestStore?.storeId ?: "") == StoreDataCacheProxy.homeStoreId) {
                // If nearest store already is home store
                _locationCheckStateSharedFlow.emit(MSSLocationCheckState.LOCATION_VALID)
            } else {
                // The user is within 300 m of a store that is not the home store. Only a store
                // with self scanning enabled can be offered instead.
                if (nearestStore?.isSelfScanningEnabled == true) {
                    // If user location is valid but the nearest store is not user home store
                    _locationCheckStateSharedFlow.emit(MSSLocationCheckState.LOCATION_ANOTHER_STORE)
                } else {
                    _locationCheckStateSharedFlow.emit(MSSLocationCheckState.LOCATION_NOT_VALID)
                }
            }
        }
    }

    fun setIsCoachMarkVisible(isVisible: Boolean) {
        viewModelScope.launch {
            _isCoachMarkVisible.emit(isVisible)
        }
    }

    /**
     * Lets the user proceed to the scanning without a location
     * by emitting [MSSLocationCheckState.LOCATION_NOT_VALID].
     */
    fun proceedWithoutLocation() {
        viewModelScope.launch {
            _locationCheckStateSharedFlow.emit(MSSLocationCheckState.LOCATION_NOT_VALID)
        }
    }

    internal fun emitState(mssLocationCheckState: MSSLocationCheckState) {
        viewModelScope.launch {
            _locationCheckStateSharedFlow.emit(mssLocationCheckState)
        }
    }

    fun setReminderCrateShouldBeShown(shouldBeVisible: Boolean) = viewModelScope.launch {
        _shouldShowAddCrateBannerMutableStateFlow.emit(shouldBeVisible)
    }

    internal fun createUserLocationFetchTimer(job: Job): CountDownTimer {
        // The duration comes from the feature flag. Ticks every 500 ms do nothing, so only the
        // total duration matters.
        return object : CountDownTimer(MSSGPSFeatureFlagHelper.getGPSTimerDuration(featuresManager), 500L) {
            override fun onTick(millisUntilFinished: Long) {
                // Nothing to do here
            }

            /**
             * Cancelling the job after emitting means a location that arrives late cannot emit any
             * further state.
             */
            override fun onFinish() {
                emitState(MSSLocationCheckState.LOCATION_UNABLE_TO_FIND)
                remoteLogger.logException(
                    Exception(
                        "MSS GPS FLOW: Timer finished. " +
                                "Could not get location and nearest store on time."
                    )
                )
                // Make sure the job is cancelled as well
                job.cancel()
            }
        }
    }
}

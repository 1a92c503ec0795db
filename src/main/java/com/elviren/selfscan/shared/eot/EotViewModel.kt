/*
 * Drives the end-of-trip screen: loadOrder reads the shopping trip config, upserts an order for
 * that store and customer, fetches QR code data for it and exposes the outcome as Content, Offline
 * or Error through uiState. onResume asks for the scanner to be disabled and starts a load.
 * onPause asks for it to be enabled again, cancels any running load and falls back to Loading.
 * Every load start first cancels orderJob, so at most one load runs at a time.
 */
package com.elviren.selfscan.shared.eot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.eot.domain.BuildOrderRequestUseCase
import com.elviren.selfscan.shared.eot.domain.GetQrCodeDataUseCase
import com.elviren.selfscan.shared.eot.domain.OrderFacade
import com.elviren.selfscan.shared.eot.qrcode.ShowAdditionalDataType
import com.elviren.selfscan.shared.error.isNetworkRelatedException
import com.elviren.selfscan.shared.events.eot.EndOfTripEventPublisher
import com.elviren.selfscan.shared.events.eot.EndOfTripPublishEvent
import com.elviren.selfscan.shared.events.scanner.ScannerEventPublisher
import com.elviren.selfscan.shared.events.scanner.ScannerPublishEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = EotViewModel.Factory::class)
class EotViewModel @AssistedInject constructor(
  @Assisted private val showAdditionalDataType: ShowAdditionalDataType,
  private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
  private val orderFacade: OrderFacade,
  private val getQrCodeDataUseCase: GetQrCodeDataUseCase,
  private val buildOrderRequestUseCase: BuildOrderRequestUseCase,
  private val scannerEventPublisher: ScannerEventPublisher,
  private val eotEventPublisher: EndOfTripEventPublisher,
) : ViewModel() {

  @AssistedFactory
  interface Factory {
    fun create(
      showAdditionalDataType: ShowAdditionalDataType,
    ): EotViewModel
  }

  private val _uiState = MutableStateFlow<EotUiState>(EotUiState.Loading)
  /**
   * Shared in viewModelScope and kept active for 5000 ms after the last collector leaves, so a
   * quick configuration change does not restart the upstream flow.
   */
  val uiState: StateFlow<EotUiState> =
    _uiState.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), EotUiState.Loading)

  /**
   * Holds the single in-flight load. Each loadOrder call replaces it, and onPause and onCleared
   * clear it.
   */
  private var orderJob: Job? = null

  private fun resetJob() {
    orderJob?.cancel()
    orderJob = null
  }

  fun loadOrder() {
    Timber.d("loadOrder()")
    // Cancelling first stops an older load from overwriting the state that this call sets.
    resetJob()
    updateUiState(EotUiState.Loading)
    orderJob = viewModelScope.launch {
      val config = shoppingTripConfigProvider.getShoppingTripConfig()
      val customerId = config.customerId
      // A missing name fails the load only when the screen must show the name. The failure goes
      // straight to Error without contacting the order service.
      val customerName = try {
        resolveCustomerName(config.customerName)
      } catch (e: IllegalArgumentException) {
        updateUiState(EotUiState.Error(e))
        return@launch
      }

      // runCatching also catches this job's own cancellation, so the failure branch below has to
      // tell cancellation apart from real errors.
      runCatching {
        val orderId = upsertOrder(config.storeId, config.countryId, customerId)
        val qrCodeData = getQrCodeDataUseCase(customerId, orderId)
        updateUiState(EotUiState.Content(qrCodeData, customerId, customerName))
        // The event is published only after Content has been set, and it reuses the same orderId
        // and QR data.
        eotEventPublisher.publish(
          EndOfTripPublishEvent.ScreenVisible(
            orderId = orderId,
            customerId = customerId,
            qrCodeData = qrCodeData,
          ),
        )
      }.onFailure { throwable ->
        if (throwable.isNetworkRelatedException()) {
          updateUiState(EotUiState.Offline)
        } else if (throwable is CancellationException) {
          // Cancellation leaves the current state unchanged.
        } else {
          updateUiState(EotUiState.Error(throwable))
        }
      }
    }
  }

  private suspend fun upsertOrder(storeId: String, countryId: String, customerId: String): String {
    val request = buildOrderRequestUseCase(storeId, customerId)
    return orderFacade.upsert(countryId, storeId, request)
  }

  override fun onCleared() {
    super.onCleared()
    resetJob()
  }

  fun onPause() {
    Timber.d("onPause()")
    // This is launched separately from orderJob, so the resetJob call below does not cancel these
    // events.
    viewModelScope.launch {
      scannerEventPublisher.publish(ScannerPublishEvent.REQUEST_ENABLE_SCANNER)
      eotEventPublisher.publish(EndOfTripPublishEvent.ScreenPaused)
    }
    resetJob()
    // Resetting to Loading means the next onResume shows a loading state instead of stale QR data.
    updateUiState(EotUiState.Loading)
  }

  fun onResume() {
    Timber.d("onResume()")
    viewModelScope.launch {
      scannerEventPublisher.publish(ScannerPublishEvent.REQUEST_DISABLE_SCANNER)
    }
    loadOrder()
  }

  /**
   * For example, CUSTOMER_ID_AND_NAME with a null or empty name throws IllegalArgumentException,
   * which loadOrder turns into Error. Every other type ignores the name and yields null.
   */
  private fun resolveCustomerName(customerName: String?): String? = when (showAdditionalDataType) {
    ShowAdditionalDataType.CUSTOMER_ID_AND_NAME -> {
      require(!customerName.isNullOrEmpty()) { "Customer name is required" }
      customerName
    }
    else -> null
  }

  private fun updateUiState(state: EotUiState) {
    Timber.i("UiState is $state")
    // The lambda ignores the old value, so this replaces the state outright. StateFlow emits
    // nothing when the new state equals the current one.
    _uiState.update { state }
  }
}

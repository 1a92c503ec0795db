/*
 * Drives the cart screen: it merges the observed cart, the expanded item id, offline status and
 * banner state into one UiState flow, and turns scans and UI actions into cart requests. Each
 * action builds a CartRequest through BuildCartRequestUseCase and hands it to submitCartRequest,
 * which runs a success callback only when the submission returns true. Cart state errors arrive on
 * a separate flow and open dialogs or bottom sheets there rather than at the call site. One-shot
 * navigation and dialog events go through eventSink. Sheets and the onboarding dialog opened from
 * a UI action ask for the scanner to be disabled, and confirming or closing them asks for it to be
 * enabled again.
 */
package com.elviren.selfscan.shared.cart

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elviren.selfscan.shared.cart.components.CartDialog
import com.elviren.selfscan.shared.cart.components.CartSavings
import com.elviren.selfscan.shared.cart.data.CartState
import com.elviren.selfscan.shared.cart.domain.BuildCartRequestUseCase
import com.elviren.selfscan.shared.cart.domain.ClearAllPricesUseCase
import com.elviren.selfscan.shared.cart.domain.GetCalculatedCartUseCase
import com.elviren.selfscan.shared.cart.domain.GetCartStateUseCase
import com.elviren.selfscan.shared.cart.domain.GetCartUseCase
import com.elviren.selfscan.shared.cart.domain.GetNextExpandedItemIdUseCase
import com.elviren.selfscan.shared.cart.domain.GetNumberOfCratesInCartUseCase
import com.elviren.selfscan.shared.cart.domain.ObserveBannerStateUseCase
import com.elviren.selfscan.shared.cart.domain.SubmitCartUseCase
import com.elviren.selfscan.shared.cart.domain.SubscribeToRemoteCartUseCase
import com.elviren.selfscan.shared.cart.domain.mapper.CartApiErrorToActionMapper
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.CartTotal
import com.elviren.selfscan.shared.cart.model.ChoiceRequiredException
import com.elviren.selfscan.shared.cart.model.CrateSelectionRequiredException
import com.elviren.selfscan.shared.cart.model.GrantedCouponModel
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.cart.model.MultipackChoice
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.PromotionModel
import com.elviren.selfscan.shared.configuration.domain.GetDebugOptionsUseCase
import com.elviren.selfscan.shared.core.barcode.BarcodeScannerConsumer
import com.elviren.selfscan.shared.core.network.domain.IsDeviceOfflineUseCase
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.crate.domain.GetCratesUseCase
import com.elviren.selfscan.shared.error.ApiException
import com.elviren.selfscan.shared.events.cart.CartEventPublisher
import com.elviren.selfscan.shared.events.cart.CartPublishEvent
import com.elviren.selfscan.shared.events.scanner.ScannerEventPublisher
import com.elviren.selfscan.shared.events.scanner.ScannerPublishEvent
import com.elviren.selfscan.shared.reporting.domain.DeletionType
import com.elviren.selfscan.shared.reporting.domain.RecordDeletedItemUseCase
import com.elviren.selfscan.shared.ui.events.EventSink
import com.elviren.selfscan.shared.ui.events.eventSink
import com.elviren.selfscan.shared.ui.events.EventSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * All work is launched in viewModelScope, so every collector started in init and every pending
 * submission is cancelled when the ViewModel is cleared.
 */
@Suppress("LongParameterList", "TooManyFunctions")
@HiltViewModel
class CartViewModel @Inject constructor(
    getCartUseCase: GetCartUseCase,
    private val buildCartRequestUseCase: BuildCartRequestUseCase,
    private val submitCartUseCase: SubmitCartUseCase,
    private val barcodeScannerConsumer: BarcodeScannerConsumer,
    private val apiErrorToActionMapper: CartApiErrorToActionMapper,
    private val cartEventPublisher: CartEventPublisher,
    private val getDebugOptionsUseCase: GetDebugOptionsUseCase,
    private val scannerEventPublisher: ScannerEventPublisher,
    private val getNextExpandedItemIdUseCase: GetNextExpandedItemIdUseCase,
    private val getCratesUseCase: GetCratesUseCase,
    private val getNumberOfCratesInCartUseCase: GetNumberOfCratesInCartUseCase,
    private val isDeviceOfflineUseCase: IsDeviceOfflineUseCase,
    private val getCartStateUseCase: GetCartStateUseCase,
    private val subscribeToRemoteCartUseCase: SubscribeToRemoteCartUseCase,
    private val getCalculatedCartUseCase: GetCalculatedCartUseCase,
    private val observeBannerStateUseCase: ObserveBannerStateUseCase,
    private val clearAllPricesUseCase: ClearAllPricesUseCase,
    private val recordDeletedItemUseCase: RecordDeletedItemUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CartScreenUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Shared snapshot of the cart, null until the first emission. The collectors launched in init
     * subscribe to it, which keeps the upstream active while they run.
     * openBottomSheetCrateSelection reads its value directly and treats null as zero crates.
     */
    private val cart =
        getCartUseCase()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null,
            )

    /**
     * Id of the single expanded cart row, or null. Item clicks write it, and
     * synchronizeExpandedItem overwrites it whenever the item list changes.
     */
    private val _currentlyExpandedItemId = MutableStateFlow<Long?>(null)
    val currentlyExpandedItemId: StateFlow<Long?> = _currentlyExpandedItemId

    /**
     * One-shot events for the screen. onPause clears whatever is still queued, so those events are
     * dropped rather than delivered on resume.
     */
    private val eventSink: EventSink<CartEvent> by eventSink()

    val events: StateFlow<EventSource<CartEvent>> = eventSink.source()

    /**
     * Holds the running banner timer so that a newer banner can cancel it.
     */
    private var bannerJob: Job? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels a handler that is still running when a new scan arrives.
            // onBarcodeScanReceived only launches work and returns, so each scan still starts its
            // own submission.
            barcodeScannerConsumer.onBarcodeScanned().collectLatest { result -> onBarcodeScanReceived(result.content) }
        }

        // Builds a fresh state instead of copying the old one. It must therefore stay ahead of the
        // collectors below that fill the crates, cart and offline fields, or their values would be
        // wiped.
        _uiState.update {
            CartScreenUiState(
                cartScreenState = CartScreenState.Ready,
                enableDebugMenu = getDebugOptionsUseCase().enableDebugMenus,
            )
        }

        viewModelScope.launch {
            // Crates are loaded once per ViewModel, and later crate changes are not picked up
            // here.
            val crates = getCratesUseCase()
            _uiState.update { it.copy(crates = crates) }
        }

        // keeps the expanded item in sync with the items of the cart
        viewModelScope.launch {
            // scan emits its seed without calling the lambda, then passes the previous and the new
            // list for each distinct item list. Example: items [A] then [A, B] call
            // synchronizeExpandedItem([A], [A, B], current id). The empty collect only keeps the
            // chain running.
            cart.map { it?.items ?: emptyList() }
                .distinctUntilChanged()
                .scan(emptyList<Item>()) { prevItems, nextItems ->
                    synchronizeExpandedItem(prevItems, nextItems, currentlyExpandedItemId.value)
                    nextItems
                }
                .collect { }
        }

        // Banners from the use case go through showBanner, so they share a single timer with the
        // ItemAdded banner.
        viewModelScope.launch { observeBannerStateUseCase().collect { banner -> showBanner(banner) } }

        viewModelScope.launch {
            // The state update runs inside the combine transform, so the empty collect is what
            // drives it. Any change of cart or expanded id rebuilds the savings list from the
            // current cart.
            combine(cart, currentlyExpandedItemId) { currentCart, expandedItemId ->
                _uiState.update {
                    it.copy(
                        cart = currentCart,
                        expandedItemId = expandedItemId,
                        cartSavings = buildCartSavings(currentCart?.grantedCoupon, currentCart?.totals?.firstOrNull(), currentCart?.promotion),
                    )
                }
            }.collect { }
        }

        // device state events
        viewModelScope.launch {
            isDeviceOfflineUseCase.isDeviceOfflineFlow
                .collect { deviceOffline ->
                    if (deviceOffline) {
                        // Prices are cleared before the offline flag is published. Going back
                        // online only resets the flag.
                        clearAllPricesUseCase()
                    }
                    _uiState.update { it.copy(isOffline = deviceOffline) }
                }
        }

        // cart state events
        viewModelScope.launch {
            // This collector handles only error states and ignores every other cart state.
            getCartStateUseCase()
                .filterIsInstance<CartState.Error>()
                .collect { error -> handleCartStateError(error) }
        }

        viewModelScope.launch {
            // Runs in its own coroutine, so this suspending call cannot hold up the collectors
            // started above.
            subscribeToRemoteCartUseCase()
        }
    }

    /**
     * Builds savings rows in a fixed order: coupons, the given total, then the promotion, skipping
     * each one that is null. A total whose amount equals Amount.ZERO is left out. Example: a
     * coupon with quantity 2, a zero total and a promotion give [GrantedCoupons(2), Promotion].
     * The init collector passes only the first cart total.
     */
    @VisibleForTesting
    fun buildCartSavings(
        grantedCoupon: GrantedCouponModel?,
        total: CartTotal?,
        promotion: PromotionModel?,
    ): List<CartSavings> = buildList {
        // Granted coupons
        grantedCoupon?.let {
            add(CartSavings.GrantedCoupons(it.quantity))
        }

        // Totals
        total?.takeIf { it.amount != Amount.ZERO }?.let {
            // The total row always uses blue, whatever color the cart's promotion has.
            add(
                CartSavings.Total(
                    type = it.type,
                    savings = it.amount,
                    color = PromotionColor.BLUE,
                ),
            )
        }

        // Promotions
        promotion?.let {
            add(
                CartSavings.Promotion(
                    color = it.color,
                    description = it.description,
                    savings = it.savings,
                ),
            )
        }
    }

    /**
     * Builds an add request and submits it with skipChoices false. Only ApiException is caught,
     * and it is shown as a dialog and published. On success, the banner, scroll-to-top, dialog
     * clearing and scanned event follow.
     */
    fun onBarcodeScanReceived(barcode: String) {
        Timber.i("onBarcodeScanReceived: $barcode")
        viewModelScope.launch {
            try {
                val cartRequest = buildCartRequestUseCase.add(barcode = barcode)
                submitCartRequest(cartRequest, barcode, skipChoices = false) {
                    onBarcodeScanSubmissionSuccess()
                }
            } catch (apiException: ApiException) {
                handleApiException(apiException)
            }
        }
    }

    /**
     * Stops cart calculation and drops queued events. onResume turns calculation back on, but the
     * dropped events are not restored.
     */
    fun onPause() {
        Timber.d("onPause")
        getCalculatedCartUseCase.disableCartCalculation()
        eventSink.clear()
    }

    fun onResume() {
        Timber.d("onResume")
        getCalculatedCartUseCase.enableCartCalculation()
    }

    /**
     * Each action maps to one handler. Scanner disable and enable requests are published in their
     * own coroutines, so they are not awaited before the matching event is pushed.
     */
    fun onUiAction(action: CartUiAction) {
        Timber.i("onUiAction: $action")
        when (action) {
            is CartUiAction.ItemSwiped -> removeItem(action.id, action.barcode)
            is CartUiAction.DecreaseQuantityItemClicked -> decreaseQuantity(action.barcode)
            is CartUiAction.IncreaseQuantityClicked -> increaseQuantity(action.barcode)
            is CartUiAction.ItemExpandClicked -> onItemClickedToExpand(action.id)
            is CartUiAction.GoToEndOfTripClicked -> eventSink.push(CartEvent.NavigateToEndOfTrip)
            is CartUiAction.ShowNotificationDialog -> showNotificationDialog(action.type)
            is CartUiAction.ShowOnboardingDialog -> {
                indicateDisableScanner()
                showOnboardingDialog()
            }
            is CartUiAction.ClearOpenDialog -> {
                indicateEnableScanner()
                clearOpenDialog()
            }
            is CartUiAction.OpenBottomSheetQuantitySelection -> {
                indicateDisableScanner()
                openBottomSheetQuantitySelection(action.item)
            }
            is CartUiAction.ConfirmBottomSheetQuantitySelection -> {
                indicateEnableScanner()
                confirmBottomSheetQuantitySelection(action.previousQuantity, action.updatedItem)
            }
            is CartUiAction.ConfirmBottomSheetItemSelection -> {
                indicateEnableScanner()
                confirmBottomSheetItemSelection(action.itemNr)
            }
            CartUiAction.CloseBottomSheet -> {
                indicateEnableScanner()
                eventSink.push(CartEvent.CloseBottomSheet)
            }
            is CartUiAction.OpenBottomSheetCrateSelection -> {
                indicateDisableScanner()
                eventSink.push(CartEvent.OpenBottomCrateSelection(action.crates))
            }
            is CartUiAction.ConfirmBottomSheetCrateQuantitySelection -> {
                indicateEnableScanner()
                confirmBottomSheetCrateQuantitySelection(action.quantity)
            }
        }
    }

    private fun clearOpenDialog() {
        Timber.v("clearOpenDialog()")
        eventSink.push(CartEvent.ClearOpenDialog)
    }

    /**
     * The sheet closes before the request is sent. Crates are added under CRATE_BARCODE with the
     * picked quantity. A quantity of 0 is still submitted, but the success effects run only for
     * quantities above 0.
     */
    private fun confirmBottomSheetCrateQuantitySelection(quantity: Int) {
        Timber.v("confirmBottomSheetCrateQuantitySelection() with quantity: $quantity")
        eventSink.push(CartEvent.CloseBottomSheet)
        viewModelScope.launch {
            try {
                val itemNr = CRATE_BARCODE
                val cartRequest = buildCartRequestUseCase.add(barcode = itemNr, quantity = quantity)
                submitCartRequest(cartRequest, barcode = itemNr) {
                    if (quantity > 0) {
                        onBarcodeScanSubmissionSuccess()
                    }
                }
            } catch (apiException: ApiException) {
                handleApiException(apiException)
            }
        }
    }

    /**
     * Adds the chosen multipack item with skipChoices true, unlike a raw scan. The sheet-close
     * event is pushed only after a successful submission, so on failure no close event is sent
     * from here.
     */
    private fun confirmBottomSheetItemSelection(itemNr: String) {
        Timber.v("confirmBottomSheetItemSelection() with itemNr: $itemNr")
        viewModelScope.launch {
            try {
                val cartRequest = buildCartRequestUseCase.add(barcode = itemNr)
                submitCartRequest(cartRequest, itemNr, skipChoices = true) {
                    onBarcodeScanSubmissionSuccess()
                    eventSink.push(CartEvent.CloseBottomSheet)
                }
            } catch (apiException: ApiException) {
                handleApiException(apiException)
            }
        }
    }

    /**
     * Closes the sheet right away. updateQuantity then decides from the previous and new
     * quantities whether to record a deletion.
     */
    private fun confirmBottomSheetQuantitySelection(
        previousQuantity: Int,
        updatedItem: Item,
    ) {
        Timber.v("confirmBottomSheetQuantitySelection() with updatedItem: $updatedItem")
        eventSink.push(CartEvent.CloseBottomSheet)
        updateQuantity(updatedItem.barcode, previousQuantity, updatedItem.quantity)
    }

    /**
     * The deletion is recorded before the request is built, so it is logged even if the submission
     * later fails.
     */
    private fun decreaseQuantity(barcode: String) {
        Timber.i("decreaseQuantity: $barcode")
        viewModelScope.launch {
            recordDeletedItemUseCase(barcode, DeletionType.QUANTITY_DECREASED)
            val cartRequest = buildCartRequestUseCase.decrease(barcode = barcode)
            submitCartRequest(cartRequest)
        }
    }

    /**
     * Takes any Throwable but acts only on ApiException: the mapped dialog is shown first, then
     * the mapped event is published.
     */
    private suspend fun handleApiException(ex: Throwable) {
        if (ex is ApiException) {
            showNotificationDialog(apiErrorToActionMapper.mapToDialog(ex.apiError))
            cartEventPublisher.publish(apiErrorToActionMapper.mapToPublishEvent(ex.apiError))
        }
    }

    /**
     * Choice and crate exceptions open the matching bottom sheet; any other exception is only
     * logged.
     */
    private suspend fun handleCartStateError(error: CartState.Error) {
        when (val ex = error.exception) {
            is ApiException -> handleApiException(ex)
            is ChoiceRequiredException -> openBottomSheetMultipackSelection(ex.choices)
            is CrateSelectionRequiredException -> openBottomSheetCrateSelection(ex.maxQuantity)
            else -> Timber.w(ex, "No special handling for CartState.Error Exception")
        }
    }

    private fun increaseQuantity(barcode: String) {
        Timber.i("increaseQuantity: $barcode")
        viewModelScope.launch {
            val cartRequest = buildCartRequestUseCase.increase(barcode = barcode)
            submitCartRequest(cartRequest)
        }
    }

    private fun indicateDisableScanner() {
        viewModelScope.launch {
            scannerEventPublisher.publish(ScannerPublishEvent.REQUEST_DISABLE_SCANNER)
        }
    }

    private fun indicateEnableScanner() {
        viewModelScope.launch {
            scannerEventPublisher.publish(ScannerPublishEvent.REQUEST_ENABLE_SCANNER)
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun onBarcodeScanSubmissionSuccess() {
        showBanner(BannerState.ItemAdded)
        resetListScrollPosition()
        clearOpenDialog()
        viewModelScope.launch {
            cartEventPublisher.publish(CartPublishEvent.BARCODE_SCANNED)
        }
    }

    /**
     * Clicking the already expanded row keeps it expanded, and this method never sets the id back
     * to null.
     */
    private fun onItemClickedToExpand(id: Long) {
        when (currentlyExpandedItemId.value) {
            id -> Unit
            else -> _currentlyExpandedItemId.value = id
        }
    }

    /**
     * This is reached from a cart state error rather than from onUiAction, so it requests the
     * scanner disable itself. The crate count comes from the current cart snapshot and is 0 before
     * the cart has loaded.
     */
    private fun openBottomSheetCrateSelection(maxQuantity: Int) {
        indicateDisableScanner()
        clearOpenDialog()
        Timber.v("openBottomSheetCrateSelection() with quantity: $maxQuantity")
        val numberOfCratesInCart = cart.value?.let { getNumberOfCratesInCartUseCase(it) } ?: 0
        eventSink.push(CartEvent.OpenBottomCrateQuantitySelection(numberOfCratesInCart, maxQuantity))
    }

    private fun openBottomSheetMultipackSelection(choices: List<MultipackChoice>) {
        indicateDisableScanner()
        clearOpenDialog()
        Timber.v("openBottomSheetMultipackSelection() with choices: $choices")
        eventSink.push(CartEvent.OpenBottomMultipackSelection(choices))
    }

    /**
     * The caller in onUiAction does the scanner disable request.
     */
    private fun openBottomSheetQuantitySelection(item: Item) {
        Timber.v("openBottomSheetQuantitySelection() with item: $item")
        eventSink.push(CartEvent.OpenBottomQuantitySelection(item))
    }

    /**
     * Removes the row by its id but records the deletion by barcode, before the request is sent.
     */
    private fun removeItem(
        id: Long,
        barcode: String,
    ) {
        Timber.i("removeItem: $id, itemNr: $barcode")
        viewModelScope.launch {
            recordDeletedItemUseCase(barcode, DeletionType.DELETED)
            val cartRequest = buildCartRequestUseCase.remove(id)
            submitCartRequest(cartRequest)
        }
    }

    private fun resetListScrollPosition() {
        Timber.v("resetListScrollPosition")
        eventSink.push(CartEvent.ScrollToTop)
    }

    private fun showBanner(bannerState: BannerState) {
        // Cancelling the old job stops its reset to None. Example: a second banner arriving within
        // BANNER_DURATION replaces the first and then shows for a full BANNER_DURATION from its
        // own start.
        bannerJob?.cancel()
        bannerJob = viewModelScope.launch {
            _uiState.update { it.copy(bannerState = bannerState) }
            delay(BANNER_DURATION)
            _uiState.update { it.copy(bannerState = BannerState.None) }
        }
    }

    private fun showNotificationDialog(dialogType: CartDialog) {
        Timber.v("openDialog: $dialogType")
        eventSink.push(CartEvent.ShowNotificationDialog(dialogType))
    }

    private fun showOnboardingDialog() {
        Timber.v("showOnboardingDialog")
        eventSink.push(CartEvent.ShowOnboardingDialog)
    }

    /**
     * Only a true result runs postSuccessRequestAction; a false result ends here with no further
     * handling. Exceptions from the use case propagate to the caller.
     */
    private suspend fun submitCartRequest(
        request: CartRequest,
        barcode: String? = null,
        skipChoices: Boolean = false,
        postSuccessRequestAction: () -> Unit = {},
    ) {
        Timber.d("submitCartRequest: $request")
        val success = submitCartUseCase(request, barcode, skipChoices)
        if (success) postSuccessRequestAction()
    }

    /**
     * Replaces the expanded id with whatever the use case returns, including null.
     */
    private fun synchronizeExpandedItem(
        prevItems: List<Item>,
        nextItems: List<Item>,
        beforeExpandedId: Long?,
    ) {
        _currentlyExpandedItemId.value = getNextExpandedItemIdUseCase(prevItems, nextItems, beforeExpandedId)
    }

    /**
     * A deletion is recorded only when the quantity goes down. Example: going from 3 to 1 records
     * QUANTITY_DECREASED once and sends quantity 1; going from 3 to 5 records nothing.
     */
    private fun updateQuantity(
        barcode: String,
        previousQuantity: Int,
        newQuantity: Int,
    ) {
        Timber.i("updateQuantity: $barcode with quantity: $newQuantity")
        viewModelScope.launch {
            if (newQuantity < previousQuantity) {
                recordDeletedItemUseCase(barcode, DeletionType.QUANTITY_DECREASED)
            }
            val cartRequest = buildCartRequestUseCase.updateQuantity(barcode = barcode, quantity = newQuantity)
            submitCartRequest(cartRequest)
        }
    }

    private companion object {
        /**
         * Item number used for crate add requests in confirmBottomSheetCrateQuantitySelection.
         */
        private const val CRATE_BARCODE = "_0000010"
    }
}

/*
 * The view model drives the order confirmation screen. On creation it tracks the screen view and
 * starts collecting the purchase summary, turning content into an ordered list of sections that
 * the screen reads from state. The fragment must send OnInit with its navigation args first,
 * because building sections and purchase tracking both return early while args is unset. Other
 * events through dispatchEvent re-fetch the summary, emit a navigation effect, or send analytics.
 * Each summary that reaches the content branch also records purchase analytics and product
 * history, then resets the cart.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.account.AccountData
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.checkout.domain.FetchPurchaseSummaryUseCase
import com.zalrelio.marketplace.checkout.domain.GetPurchaseSummaryUseCase
import com.zalrelio.marketplace.checkout.domain.PurchaseSummary
import com.zalrelio.marketplace.checkout.ui.fragment.OrderConfirmationFragmentArgs
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEffect.Navigate
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent.OnActivationOrderSummary
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent.OnContinueShoppingClicked
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent.OnGoToAccountClicked
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent.OnInit
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent.OnItemClick
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent.OnTrackSelectedCheckoutItem
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent.OnTrackViewCheckoutItem
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection.Address
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection.AddressHeader
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection.CheckoutItem
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection.PaymentMethod
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection.Summary
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationState.Loading
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationState.Success
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.model.CartRepository
import com.zalrelio.marketplace.remote_config.domain.GetPdpNavDirectionsUseCase
import com.zalrelio.marketplace.util.update
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class OrderConfirmationViewModel(
    private val accountData: AccountData,
    private val cartRepository: CartRepository,
    private val customerHistoryRepository: CustomerHistoryRepository,
    private val analytics: Analytics,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val getPurchaseSummaryUseCase: GetPurchaseSummaryUseCase,
    private val fetchPurchaseSummaryUseCase: FetchPurchaseSummaryUseCase,
    internal val orderConfirmationUiMapper: OrderConfirmationUiMapper,
    private val getPdpNavDirectionsUseCase: GetPdpNavDirectionsUseCase,
) : ViewModel() {

    /**
     * Starts as Loading, is set back to Loading whenever the repository reports loading, and
     * becomes Success only in combineSections.
     */
    private val _state = MutableStateFlow<OrderConfirmationState>(Loading)
    val state: StateFlow<OrderConfirmationState> get() = _state
    /**
     * Assigned only by onInit. trackGoToAccount and fetchPurchaseSummary read it without the
     * isInitialized check, so they rely on OnInit having arrived earlier.
     */
    private lateinit var args: OrderConfirmationFragmentArgs
    /**
     * A MutableSharedFlow with no replay, so a Navigate emitted while nothing is collecting is not
     * kept for a later collector.
     */
    private val _effect = MutableSharedFlow<OrderConfirmationEffect>()
    val effect: SharedFlow<OrderConfirmationEffect> get() = _effect

    /**
     * Runs at construction, before the fragment can send OnInit, so summary content that arrives
     * before then is passed to the guarded methods and dropped by their isInitialized checks.
     */
    init {
        analytics.trackScreen(Screen.CheckoutConfirmation)
        viewModelScope.launch {
            getPurchaseSummary()
        }
    }

    /**
     * Rebuilds the whole Success list from the four mapped section groups, replacing any earlier
     * state.
     */
    @VisibleForTesting
    internal fun combineSections(
        checkouts: List<CheckoutItem>,
        summary: Summary,
        addresses: List<Address>,
        paymentMethod: PaymentMethod,
    ) {
        // Without args there is no transfer code or payment flag for the confirmation and header
        // sections, so the state stays as it is.
        if (!::args.isInitialized) return
        val safeArgs = args
        val confirmationScreenSection = orderConfirmationUiMapper.toConfirmationScreenSection(
            transferCode = safeArgs.transferCode,
            isPaymentPending = safeArgs.isPaymentPending,
            customerMail = accountData.cidaasEmail,
            totalPrice = summary.total,
        )
        // The header receives the number of checkout items, for example 3 for three items,
        // together with the pending flag.
        val checkoutHeaderSection = orderConfirmationUiMapper.toCheckoutHeaderSection(checkouts.size, safeArgs.isPaymentPending)
        // Screen order is: confirmation, checkout header, each checkout item, summary, address
        // header, each address, payment method.
        _state.update {
            Success(
                mutableListOf<OrderConfirmationSection>().apply {
                    // Map confirmation section
                    add(confirmationScreenSection)
                    // Map order overview and checkout item section
                    add(checkoutHeaderSection)
                    checkouts.forEach { add(it) }
                    add(summary)
                    // Map address section
                    add(AddressHeader)
                    addresses.forEach { add(it) }
                    // Map payment section
                    add(paymentMethod)
                },
            )
        }
    }

    /**
     * Reports a single viewed item under the "order items" list, keeping the position the item
     * holds in the screen list.
     */
    private fun trackCheckoutItem(item: CheckoutItem) {
        analytics.trackItemList(
            listName = "order items",
            items =
            listOf(
                analyticsItemMapper.toAnalyticsItem(
                    item = item,
                    index = item.index,
                ),
            ),
            courier = "onlineshop",
        )
    }

    /**
     * Unlike trackGoToAccount, this returns without tracking if args is not set yet.
     */
    private fun trackContinueShopping() {
        if (!::args.isInitialized) return
        val safeArgs = args
        analytics.trackClickedOnContinueShopping(
            mapOf(
                CIA_ORDER to safeArgs.isPaymentPending,
                BUTTON_LOCATION to "order confirmation",
            ),
        )
    }

    private fun trackGoToAccount() {
        analytics.trackCustomEvent(
            Analytics.Event.GO_TO_ACCOUNT_EVENT,
            mapOf(CIA_ORDER to args.isPaymentPending),
        )
    }

    /**
     * The transfer code is used as the transaction id of the purchase event.
     */
    private fun trackPurchaseEvent(
        summary: PurchaseSummary,
        transferCode: String,
        paymentPending: Boolean,
    ) {
        // An empty product list skips both the purchase event and the commission event.
        if (summary.products.isNotEmpty()) {
            val commission = summary.summary.commission
            analytics.trackPurchase(
                transactionId = transferCode,
                paymentPending = paymentPending,
                productsTotalAmount = summary.summary.total.amount,
                shippingAmount = summary.summary.shipping.amount,
                taxesAmount = summary.summary.taxes.amount,
                commissionAmount = commission.amount,
                items =
                summary.products.map { analyticsItemMapper.toAnalyticsItem(it) },
            )
            // The commission is sent a second time, on its own, with its currency.
            analytics.trackPurchaseCommission(commission.amount, commission.currency)
        }
    }

    /**
     * Called for every summary that arrives as content, after its sections are built.
     */
    @VisibleForTesting
    internal suspend fun trackPurchaseHistory(purchaseSummary: PurchaseSummary) {
        if (!::args.isInitialized) return
        val safeArgs = args
        trackPurchaseEvent(purchaseSummary, safeArgs.transferCode, safeArgs.isPaymentPending)

        // Writes one ProductPurchased event per product with its last category id, so two products
        // in the same category produce two events.
        purchaseSummary.products.forEach { product ->
            customerHistoryRepository.put(CustomerHistoryEvent.ProductPurchased(product.lastCategoryId))
        }
        // Runs after the analytics and history writes for this summary.
        cartRepository.reset()
    }

    private fun trackSelectedCheckoutItem(item: CheckoutItem) {
        analytics.trackSelectedItem(
            listName = "order items",
            item = analyticsItemMapper.toAnalyticsItem(item = item, index = item.index),
        )
    }

    /**
     * Single entry point for screen events. OnInit only stores the args; every other branch
     * launches work, emits an effect, or tracks analytics.
     */
    fun dispatchEvent(event: OrderConfirmationEvent) {
        when (event) {
            is OnInit -> onInit(event)
            is OrderConfirmationEvent.OnResume -> fetchPurchaseSummary()
            // Continue shopping and go to account only track here; no navigation effect is emitted
            // for them.
            OnContinueShoppingClicked -> trackContinueShopping()
            is OnItemClick -> navigateToPdp(event)
            OnGoToAccountClicked -> trackGoToAccount()
            OnActivationOrderSummary -> analytics.trackAbEvent(Analytics.AbEvent.SHOW_ORDER_SUMMARY)
            is OnTrackViewCheckoutItem -> trackCheckoutItem(event.item)
            is OnTrackSelectedCheckoutItem -> trackSelectedCheckoutItem(event.item)
        }
    }

    /**
     * Uses args.transferCode, so an OnResume before OnInit reads the unset property. The screen
     * updates only through the collection started in init.
     */
    private fun fetchPurchaseSummary() = viewModelScope.launch {
        fetchPurchaseSummaryUseCase(args.transferCode)
    }

    /**
     * Suspends inside viewModelScope for as long as the use case flow emits, so each new
     * repository state updates the screen.
     */
    private suspend fun getPurchaseSummary() {
        getPurchaseSummaryUseCase()
            .collect { repositoryState ->
                if (repositoryState is RepositoryState.Loading) {
                    _state.update { Loading }
                } else {
                    // Inside mapContent, the summary's products, totals, address and payment
                    // method are mapped into sections, and purchase tracking follows.
                    repositoryState.mapContent {
                        with(orderConfirmationUiMapper) {
                            combineSections(
                                checkouts = toCheckoutItemSection(it.products),
                                summary = toCheckoutSummarySection(it.summary),
                                addresses = toAddressSection(it.address),
                                paymentMethod = toPaymentSection(it.paymentMethod),
                            )
                        }
                        trackPurchaseHistory(it)
                    }
                }
            }
    }

    /**
     * Asks the use case for directions from the product and offer ids, then emits them as a
     * Navigate effect for the fragment to act on.
     */
    private fun navigateToPdp(event: OnItemClick) = viewModelScope.launch {
        _effect.emit(Navigate(getPdpNavDirectionsUseCase(event.productId, event.offerId)))
    }

    private fun onInit(event: OnInit) {
        args = event.args
    }

    companion object {
        /**
         * Keys of the parameter maps sent with the continue shopping and go to account events.
         */
        private const val BUTTON_LOCATION = "button_location"
        private const val CIA_ORDER = "cia_order"
        private const val ORDER_ITEMS = "order items"
    }
}

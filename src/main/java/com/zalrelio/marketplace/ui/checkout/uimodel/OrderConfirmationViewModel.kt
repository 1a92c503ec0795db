/*
 * Drives the order confirmation screen. On creation it logs the screen view and publishes one view
 * state built from the navigation arguments and the account email. In the background it waits for
 * the first loaded cart, reports it as a purchase, records each available item's category in
 * customer history, and then empties the cart. The nested Factory builds the view model with
 * app-level instances taken from the Application.
 */
package com.zalrelio.marketplace.ui.checkout.uimodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.AccountData_
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryRepository
import com.zalrelio.marketplace.model.CartRepository
import com.zalrelio.marketplace.model.ShoppingCart
import com.zalrelio.marketplace.ui.checkout.fragment.MarketplaceOrderConfirmationFragmentArgs
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class OrderConfirmationViewModel(
    internal val args: MarketplaceOrderConfirmationFragmentArgs,
    private val accountData: AccountData,
    internal val cartRepository: CartRepository,
    internal val customerHistoryRepository: CustomerHistoryRepository,
    private val analytics: Analytics,
    private val analyticsItemMapper: AnalyticsItemMapper
) : ViewModel() {

    /**
     * Only init assigns this, so observers receive a single value for the life of the view model.
     */
    private val _state = MutableLiveData<OrderConfirmationViewState>()
    val state: LiveData<OrderConfirmationViewState> = _state

    init {
        analytics.trackScreen(Screen.CheckoutConfirmation)

        // Loading and error states from the cart flow are skipped; if no content state ever
        // arrives, nothing is tracked and the cart is never reset.
        viewModelScope.launch {
            // Only the first loaded cart is tracked, then the cart is cleared
            cartRepository.cart()
                .filterIsInstance<RepositoryState.Content<ShoppingCart>>()
                .map { it.content }
                .take(1)
                .collect {
                    // Tracking runs before reset so that analytics see the purchased items rather
                    // than an empty cart; take(1) ends the flow after this element, so later cart
                    // emissions are not collected.
                    trackPurchaseEvent(it, args.transferCode, args.isPaymentPending)

                    // Each available item gives its own event, so two items from the same category
                    // record two events.
                    it.availableItems.forEach { item ->
                        customerHistoryRepository.put(CustomerHistoryEvent.ProductPurchased(item.lastCategoryId))
                    }
                    // The cart is cleared only after tracking and history writes are done.
                    cartRepository.reset()
                }
        }

        // Set directly in init, so the screen can render without waiting for the cart to load.
        _state.value = OrderConfirmationViewState(
            isPaymentPending = args.isPaymentPending,
            email = accountData.cidaasEmail,
            transferCode = args.transferCode
        )
    }

    /**
     * Nothing is sent for a cart with no available items; otherwise, three available items produce
     * a three-element list, each carrying its selected quantity.
     */
    internal fun trackPurchaseEvent(cart: ShoppingCart, transferCode: String?, isPaymentPending: Boolean) {
        if (cart.hasAvailableItems) {
            val total = cart.total.amount
            val shipping = cart.shipping.amount
            val taxes = cart.taxes.amount
            val items = cart.availableItems.map { item ->
                analyticsItemMapper.toAnalyticsItem(item, item.selectedQuantity)
            }
            analytics.trackPurchase(
                transferCode,
                isPaymentPending,
                total,
                shipping,
                taxes,
                items
            )
        }
    }

    class Factory(val args: MarketplaceOrderConfirmationFragmentArgs, val app: Application) :
        ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create ignores modelClass and always returns an
         * OrderConfirmationViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            with(app) {
                return OrderConfirmationViewModel(
                    args = args,
                    accountData = AccountData_.getInstance_(this),
                    cartRepository = CartRepository.getInstance(this),
                    customerHistoryRepository = CustomerHistoryRepository.getInstance(this),
                    analytics = Analytics(this),
                    analyticsItemMapper = AnalyticsItemMapper(this)
                ) as T
            }
        }
    }
}

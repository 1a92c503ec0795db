/*
 * Shows the marketplace shopping cart, with ShoppingCartViewModel holding the logic and this
 * fragment only rendering and forwarding. Two collectors run while the fragment is STARTED. The
 * state flow fills the binding views and the adapter. The effects flow is turned into navigation,
 * snackbars, loading visibility and an error dialog. Item callbacks from the adapter and the
 * empty-screen button go back to the view model as direct calls or dispatched events. Collectors
 * start in onCreate, but the adapter is created in onViewCreated, which ends by calling
 * viewModel.start().
 */
package com.zalrelio.marketplace.ui.cart.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceShoppingCartBinding
import com.zalrelio.marketplace.ui.cart.adapter.ShoppingCartAdapter
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.listener.OnMoveToWishlistListener
import com.zalrelio.marketplace.ui.cart.listener.OnQuantityChangeListener
import com.zalrelio.marketplace.ui.cart.listener.OnSellerClickListener
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect.CheckoutClicked
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect.Navigate
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect.OnLoading
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect.OnRepositoryError
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect.RedirectToHome
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect.ShowError
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEffect.ShowGenericWarning
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEvent.MoveToWishlistClicked
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEvent.OnCheckoutClicked
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEvent.OnEmptyScreenButtonClicked
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEvent.OnItemClicked
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEvent.OnRetryClicked
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEvent.TrackFBKExposure
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartEvent.TrackScreen
import com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartViewModel
import com.zalrelio.marketplace.ui.widget.MarketplaceOptionsBottomSheet
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.getNavigationResult
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.NotificationUtils
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.navigation.BottomBarListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarketplaceShoppingCartFragment : Hilt_MarketplaceShoppingCartFragment(R.layout.fragment_marketplace_shopping_cart) {

    /**
     * Assigned in onViewCreated and read by the state collector, which only runs once the fragment
     * is STARTED, after the view exists.
     */
    internal lateinit var adapter: ShoppingCartAdapter

    private val viewModel: ShoppingCartViewModel by viewModels()

    /**
     * Binds the existing inflated view. Setting lifecycleOwner to the view lifecycle ties the
     * layout's observation of the viewModel variable to the view, not to the fragment.
     */
    internal val binding: FragmentMarketplaceShoppingCartBinding by viewBinding { view ->
        FragmentMarketplaceShoppingCartBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MarketplaceShoppingCartFragment.viewModel
        }
    }

    private val onDeleteItemListener = object : OnDeleteItemListener {
        override fun onDeleteItem(id: String) {
            viewModel.deleteItem(id)
        }
    }

    private val onQuantityChangeListener = object : OnQuantityChangeListener {
        override fun changeQuantity(id: String, quantity: Int) {
            viewModel.changeQuantity(id, quantity)
        }
    }

    private val onSellerClickListener = object: OnSellerClickListener {
        override fun onSellerClick(sellerId: String, productId: String) {
            findNavController().safeNavigate(
                NavGraphDirections.actionLaunchSellerDetails(sellerId, productId),
                this@MarketplaceShoppingCartFragment,
            )
        }
    }

    /**
     * The offer id may be null. Both ids are passed through unchanged to the OnItemClicked event.
     */
    private val onItemClick: (String, String?) -> Unit = { productId, offerId ->
        viewModel.dispatchEvent(OnItemClicked(productId, offerId))
    }

    private val onMoveToWishlistListener = object : OnMoveToWishlistListener {
        override fun onMoveItem(offerId: String, productId: String) {
            // LOCATION tags the event so the view model knows the move was started from the cart.
            viewModel.dispatchEvent(MoveToWishlistClicked(productId, offerId, LOCATION))
        }
    }

    /**
     * Every call builds a new bottom sheet with no tag, so repeated taps can stack several sheets.
     * Option clicks go to the listener the adapter supplied.
     */
    private val onOptionDialogShownListener: (OnOptionClickListener) -> Unit = {
        val bottomSheet = MarketplaceOptionsBottomSheet()
        bottomSheet.onOptionClickListener = it
        bottomSheet.show(childFragmentManager, null)
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarted when it
            // returns, so no effect is handled while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { shoppingCartEffect: ShoppingCartEffect ->
                    when (shoppingCartEffect) {
                        is ShowError -> onShowError(shoppingCartEffect.message)
                        is CheckoutClicked -> onCheckoutClicked()
                        is OnLoading -> {
                            // The state collector also writes loadingView, so whichever of the two
                            // emits last decides visibility.
                            binding.loadingView.isVisible = (shoppingCartEffect.isVisible)
                        }
                        // RedirectToHome, ShowGenericWarning and OnRepositoryError are matched by
                        // equality, not with is, so they are single objects rather than classes.
                        RedirectToHome -> findNavController().safeNavigate(
                            NavGraphDirections.actionPopUpToHome(),
                            this@MarketplaceShoppingCartFragment
                        )
                        ShowGenericWarning -> onShowGenericWarning()
                        is Navigate -> onNavigate(shoppingCartEffect)
                        OnRepositoryError -> showErrorDialog()
                    }
                }
            }
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    with(binding) {
                        with(state) {
                            emptyScreen.apply {
                                // The button title is updated on every state emission, even while
                                // the empty screen is hidden.
                                updateButtonTitle(emptyScreenButtonTitle)
                                isVisible = emptyScreenVisible
                            }
                            loadingView.isVisible = loadingVisible
                            summaryLayout.isVisible = summaryVisible
                            cartCheckoutButton.isEnabled = checkoutEnabled
                            // A null cartUi leaves the previous cart binding and list items on
                            // screen instead of clearing them.
                            cartUi?.let {
                                cart = it
                                adapter.update(it.items)
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun showErrorDialog() {
        findNavController()
            .safeNavigate(
                NavGraphDirections.actionLaunchErrorDialog(
                    R.drawable.ic_error_main,
                    R.string.mp_error_dialog_title,
                    R.string.mp_error_dialog_message,
                    R.string.mp_error_dialog_button,
                    true,
                    false,
                    true
                ),
                this
            )
    }

    /**
     * Because this runs in onCreate, the collectors are launched once per fragment instance and
     * survive view recreation on the back stack. TrackScreen is sent again only when the fragment
     * itself is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
        observeEffects()
        viewModel.dispatchEvent(TrackScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? BottomBarListener)?.modifyBottomBar(this)
        // A new adapter is built on each view creation, because onDestroyView detaches the
        // previous one.
        adapter = ShoppingCartAdapter(
            onDeleteItemListener,
            onQuantityChangeListener,
            onSellerClickListener,
            onMoveToWishlistListener,
            onItemClick,
            onOptionDialogShownListener
        )

        binding.recyclerView.adapter = adapter

        with(binding.recyclerView) {
            // The visible item indexes reported by the listener, with PERCENTAGE_WIDTH passed as
            // its first argument, are sent on as an exposure-tracking event.
            addOnVisibleItemsChangedListener(PERCENTAGE_WIDTH) { visibleItemsIndexes ->
                viewModel.dispatchEvent(TrackFBKExposure(visibleItemsIndexes))
            }
        }

        binding.emptyScreen.setData(
            drawable = R.drawable.mp_empty_cart,
            title = R.string.mp_cart_empty_screen_title,
        ) {
            viewModel.dispatchEvent(OnEmptyScreenButtonClicked)
        }

        // This is called after the adapter and empty screen are wired up, and again each time the
        // view is recreated.
        viewModel.start()

        // The result is observed with the view lifecycle, so the observer is removed with the
        // view. Only a true value triggers a retry, and a missing result source is skipped.
        getNavigationResult<Boolean>("onRetry")?.observe(viewLifecycleOwner) { isRetry ->
            if (isRetry) {
                viewModel.dispatchEvent(OnRetryClicked)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter holds listeners that reference this fragment. Detaching it before the view
        // is destroyed stops the old RecyclerView from keeping the adapter alive while the
        // fragment sits on the back stack.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * The CheckoutClicked effect arrives here and is sent back to the view model as an
     * OnCheckoutClicked event, so handling checkout is a round trip through the view model.
     */
    internal fun onCheckoutClicked() {
        viewModel.dispatchEvent(OnCheckoutClicked)
    }

    internal fun onNavigate(navigate: Navigate) {
        findNavController().safeNavigate(navigate.navDirections, this)
    }

    /**
     * The message is a string resource id, not text, shown as an error snackbar on the root view.
     */
    internal fun onShowError(@StringRes message: Int) {
        NotificationUtils.showErrorSnackbar(binding.root, message)
    }

    internal fun onShowGenericWarning() {
        // The generic warning reuses the error dialog's message string inside a snackbar.
        NotificationUtils.showErrorSnackbar(binding.root, R.string.mp_error_dialog_message)
    }

    companion object {
        const val LOCATION = "cart"
        /**
         * Passed as the first argument of addOnVisibleItemsChangedListener.
         */
        const val PERCENTAGE_WIDTH = 50
    }
}

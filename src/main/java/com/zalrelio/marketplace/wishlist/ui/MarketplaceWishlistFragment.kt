/*
 * Shows the marketplace wishlist screen, driven entirely by WishlistViewModel. Adapter callbacks
 * and view clicks become either direct view-model calls or WishlistEvents. The view model's state
 * flow redraws the empty screen, loader and list, while its effects flow triggers loader toggles,
 * error snackbars and navigation. Both flows are collected from onCreate but only while the
 * fragment is at least STARTED. Home and product-detail navigation go to an externally set
 * WishListNavigationEventListener; other destinations use the NavController.
 */
package com.zalrelio.marketplace.wishlist.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceWishlistBinding
import com.zalrelio.marketplace.ui.base.KlMarketplaceBaseActivity
import com.zalrelio.marketplace.ui.cart.listener.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.listener.OnSellerClickListener
import com.zalrelio.marketplace.ui.widget.MarketplaceOptionsBottomSheet
import com.zalrelio.marketplace.ui.widget.OnOptionClickListener
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.marketplace.util.getNavigationResult
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.wishlist.ui.adapter.WishlistAdapter
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToCartListener
import com.zalrelio.marketplace.wishlist.ui.listener.WishListNavigationEventListener
import com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistEffect
import com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistEvent
import com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistState
import com.zalrelio.marketplace.wishlist.ui.viewmodel.WishlistViewModel
import com.zalrelio.ui.util.NotificationUtils.showErrorSnackbar
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.toolbar.ToolbarModification
import android.os.Bundle
import kotlinx.coroutines.launch

class MarketplaceWishlistFragment :
    Hilt_MarketplaceWishlistFragment(R.layout.fragment_marketplace_wishlist), KlFragment,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    companion object {
        /**
         * Passed as the threshold argument to addOnVisibleItemsChangedListener in onViewCreated.
         */
        const val PERCENTAGE_WIDTH = 50
        /**
         * Sent as the location argument on every removeFromWishlist call made from this screen.
         */
        const val LOCATION = "wishlist"
        fun newInstance(): KlFragment = MarketplaceWishlistFragment()
    }

    /**
     * Must be set through setWishListNavigationEventListener before a RedirectToHome or
     * NavigateToPDP effect arrives, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wishListNavigationEventListener: WishListNavigationEventListener
    private val binding by viewBinding(FragmentMarketplaceWishlistBinding::bind)
    private val viewModel by viewModels<WishlistViewModel>()
    /**
     * Deletion calls the view model directly rather than going through dispatchEvent.
     */
    private val onDeleteItemListener: OnDeleteItemListener =
        OnDeleteItemListener { id ->
            viewModel.removeFromWishlist(id, LOCATION)
        }

    private val onAddToCartListener: OnAddToCartListener = OnAddToCartListener { id, offerId ->
        viewModel.addToCart(id, offerId)
    }

    /**
     * Seller navigation skips the view model and goes straight to the NavController, using this
     * fragment as the safeNavigate owner.
     */
    private val onSellerClickListener: OnSellerClickListener =
        OnSellerClickListener { partnerNumber, productId ->
            findNavController().safeNavigate(
                NavGraphDirections.actionLaunchSellerDetails(
                    partnerNumber,
                    productId
                ), this
            )
        }

    /**
     * The seller id may be null; both values are wrapped in an OnItemClick event.
     */
    private val onItemClick: (String, String?) -> Unit = { productId, sellerId ->
        viewModel.dispatchEvent(WishlistEvent.OnItemClick(productId, sellerId))
    }

    /**
     * The adapter supplies the option listener for the tapped item, and the sheet is shown as a
     * child fragment with a null tag.
     */
    private val onOptionDialogShownListener: (OnOptionClickListener) -> Unit =
        { onOptionClickListener ->
            MarketplaceOptionsBottomSheet(true).apply {
                setOnOptionClickListener(onOptionClickListener)
            }.show(childFragmentManager, null)
        }

    /**
     * Lazy, so the adapter is built on first access in onViewCreated, after every listener field
     * above is initialised; later view recreations reuse this same instance.
     */
    private val adapter: WishlistAdapter by lazy {
        WishlistAdapter(
            onDeleteItemListener,
            onAddToCartListener,
            onSellerClickListener,
            onItemClick,
            onOptionDialogShownListener,
        )
    }

    fun setWishListNavigationEventListener(wishListNavigationEventListener: WishListNavigationEventListener) {
        this.wishListNavigationEventListener = wishListNavigationEventListener
    }

    /**
     * When hosted by KlMarketplaceBaseActivity the whole activity is finished; any other host gets
     * a back press; if detached, nothing happens.
     */
    private fun navigateBack() {
        when (val context = activity) {
            is KlMarketplaceBaseActivity -> context.finish()
            else -> activity?.onBackPressed()
        }
    }

    //region Implementation

    private fun observeEffects() {
        val effects = viewModel.effects
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on
            // return. STARTED comes after onViewCreated, so binding is available inside.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    when (effect) {
                        is WishlistEffect.OnLoading -> binding.loadingView.isVisible = effect.isVisible
                        is WishlistEffect.ShowError -> showError(effect)
                        WishlistEffect.RedirectToHome -> wishListNavigationEventListener.onNavigationClicked(
                            WishlistClickEvent.HOME
                        )
                        is WishlistEffect.Navigate -> onNavigate(effect)
                        is WishlistEffect.NavigateToPDP -> wishListNavigationEventListener.onNavigationClicked(
                            WishlistClickEvent.PDP(
                                effect.navDirections
                            )
                        )

                        // Closes the screen the same way as the toolbar back button.
                        WishlistEffect.RedirectToAccount -> navigateBack()
                    }
                }
            }
        }
    }

    private fun observeState() {
        val state = viewModel.state
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    setUpViews(it)
                }
            }
        }
    }

    /**
     * The recycler view is hidden exactly when the empty screen is shown. A null button title
     * leaves the previously set title in place.
     */
    private fun setUpViews(state: WishlistState) = with(binding) {
        state.emptyScreenButtonTitle?.let { emptyScreen.updateButtonTitle(it) }
        emptyScreen.isVisible = state.shouldShowEmptyScreen
        loadingView.isVisible = state.shouldShowLoading
        recyclerView.isGone = state.shouldShowEmptyScreen
        adapter?.update(state.wishlist.items)
    }
    //endregion

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // Collectors are launched before OnInit is dispatched, though they only begin collecting
        // once the fragment reaches STARTED.
        observeState()
        observeEffects()
        // Dispatched once per fragment creation, not on every view recreation.
        viewModel.dispatchEvent(WishlistEvent.OnInit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // onViewCreated runs for each new view, so every fresh RecyclerView gets its own
            // decoration and the shared adapter.
            recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))
            recyclerView.adapter = adapter

            // Each change in visible items is forwarded as a TrackFBKExposure event carrying the
            // listener's value.
            recyclerView.addOnVisibleItemsChangedListener(PERCENTAGE_WIDTH) {
                viewModel.dispatchEvent(WishlistEvent.TrackFBKExposure(it))
            }

            emptyScreen.setData(
                imageResId = R.drawable.mp_empty_wishlist,
                titleResId = R.string.mp_wishlist_empty_message_1,
                descriptionResId = R.string.mp_wishlist_empty_message_2,
                onCheckButtonClicked = {viewModel.dispatchEvent(WishlistEvent.OnEmptyScreenButtonClicked)}
            )
        }

        // Reads the "onRetry" result delivered by another destination; only a true value triggers
        // OnLoginClicked, and false is ignored. Observation is tied to the view lifecycle.
        getNavigationResult<Boolean>("onRetry")?.observe(viewLifecycleOwner) { success ->
            if (success) {
                viewModel.dispatchEvent(WishlistEvent.OnLoginClicked)
            }
        }
    }
    //endregion

    //region Navigation

    private fun onNavigate(navigate: WishlistEffect.Navigate) {
        findNavController().safeNavigate(navigate.navDirections, this)
    }
    //endregion

    //region Error handling

    private fun showError(e: WishlistEffect.ShowError) {
        // The snackbar is anchored to the fragment's root view.
        binding.run { root.showErrorSnackbar(e.messageResId) }
    }
    //endregion

    //region ToolbarModification
    override fun getFragment(): Fragment = this

    /**
     * Falls back to the literal "Wishlist" when the fragment has no context.
     */
    override fun getFragmentTag(): String =
        context?.resources?.getString(R.string.tag_mp_wishlist) ?: "Wishlist"

    override fun getBackButton(): Int = R.drawable.ic_arrow_back_black_24dp
    override fun getBackButtonClickListener(): ToolbarModification.TNavigationIcon.NavigationIconClickListener =
        ToolbarModification.TNavigationIcon.NavigationIconClickListener { navigateBack() }

    /**
     * Unlike getFragmentTag, this uses resources directly, which requires the fragment to be
     * attached.
     */
    override fun getToolbarText(): String = resources.getString(R.string.mp_wishlist)
    override fun getToolbarTextColor(): Int = R.color.kis_secondary_dark_grey
//endregion
}

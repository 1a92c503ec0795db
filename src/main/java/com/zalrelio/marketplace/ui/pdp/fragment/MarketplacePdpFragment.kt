/*
 * Shows a marketplace product detail screen: a RecyclerView driven by PdpAdapter lists the
 * sections that ProductDetailsViewModel publishes as state, and the toolbar carries share,
 * wishlist and cart items. Most user actions, whether from adapter callbacks, toolbar clicks, the
 * recommendation listener or the add-to-cart sheet, become ProductDetailsViewEvent dispatches.
 * One-off ProductDetailsEffect values come back and trigger sharing, dialogs, the sheet and
 * navigation. Other destinations return results through the back stack's saved state: a chosen
 * offer id, and an "onRetry" flag that closes this screen.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplacePdpBinding
import com.zalrelio.marketplace.model.Delivery
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.offer.ui.OffersNavArgs
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnWishlistClickInfo
import com.zalrelio.marketplace.ui.pdp.adapter.PdpAdapter
import com.zalrelio.marketplace.ui.pdp.adapter.PdpInteraction
import com.zalrelio.marketplace.ui.pdp.uimodel.PdpUiState
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsEffect
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewEvent
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel
import com.zalrelio.marketplace.ui.widget.AddToCartBottomSheet
import com.zalrelio.marketplace.ui.widget.OnOptionSelectListener
import com.zalrelio.marketplace.ui.widget.Options
import com.zalrelio.marketplace.util.getNavigationResult
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge
import com.zalrelio.ui.util.NotificationUtils
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarketplacePdpFragment : Hilt_MarketplacePdpFragment(R.layout.fragment_marketplace_pdp), PdpInteraction {
    companion object {
        /**
         * Other screens write a chosen offer id into this entry's saved state handle under this
         * key, and onViewCreated observes it.
         */
        const val KEY_OFFER_ID = "offerId"
        /**
         * Sub-screen names passed to onTrackSubScreen when the delivery, age verification or
         * seller screens are opened.
         */
        private const val DELIVERY = "delivery details"
        private const val AGE_VERIFICATION = "age verification"
        private const val SELLER = "seller details"
    }

    private val viewModel: ProductDetailsViewModel by viewModels()
    private val binding by viewBinding(FragmentMarketplacePdpBinding::bind)
    private val params: MarketplacePdpFragmentArgs by navArgs()

    /**
     * Handed to PdpAdapter, so each tap on the age-check text both dispatches the event and
     * records the age verification sub-screen.
     */
    private val onAgeCheckTextClicked = {
        viewModel.dispatchEvent(ProductDetailsViewEvent.OnAgeCheckTextClicked)
        onTrackSubScreen(AGE_VERIFICATION)
    }

    /**
     * Forwards carousel callbacks to the view model. Only an item click also navigates, opening a
     * new product detail screen for that item's product and offer ids.
     */
    private val recommendationListener = object: RecommendationListener {
        override fun onItemsVisible(onItemsVisibleInfo: OnItemsVisibleInfo) {
            viewModel.dispatchEvent(ProductDetailsViewEvent.OnRecommendationItemsVisible(onItemsVisibleInfo))
        }

        override fun onItemClick(onItemClickInfo: OnItemClickInfo) {
            viewModel.dispatchEvent(ProductDetailsViewEvent.OnRecommendationClicked(onItemClickInfo))
            findNavController().safeNavigate(
                NavGraphDirections.actionLaunchProductDetails(onItemClickInfo.productId, onItemClickInfo.offerId),
                this@MarketplacePdpFragment
            )
        }

        override fun onWishlistClick(onWishlistClickInfo: OnWishlistClickInfo) {
            viewModel.dispatchEvent(ProductDetailsViewEvent.OnRecommendationWishlistClicked(onWishlistClickInfo))
        }
    }

    /**
     * Options other than cart and checkout are ignored. The sheet only dispatches an event, and
     * any navigation follows from the effects the view model sends back.
     */
    private val onOptionSelectListener = object: OnOptionSelectListener {
        override fun onOptionSelection(option: Options) {
            when (option) {
                Options.GO_TO_CART -> viewModel.dispatchEvent(ProductDetailsViewEvent.OnGoToCartClicked)
                Options.GO_TO_CHECKOUT -> viewModel.dispatchEvent(ProductDetailsViewEvent.OnGoToCheckOutClicked)
                else -> { }
            }
        }
    }

    /**
     * Runs once per view. The badge starts from the current badgeState value and later changes
     * come from observeBadgeState. A cart tap dispatches OnCartClicked and also navigates to the
     * cart directly, without waiting for an effect.
     */
    private fun configureCartMenuItem() {
        binding.toolbar.menu.findItem(R.id.cart).apply {
            this.actionView?.findViewById<ImageViewWithBadge>(R.id.cart_badge)
                ?.attachBadgeDrawable(viewModel.badgeState.value)
            this.actionView?.findViewById<FrameLayout>(R.id.cart_frame)?.setOnClickListener {
                viewModel.dispatchEvent(ProductDetailsViewEvent.OnCartClicked)
                proceedToCart()
            }
        }
    }

    /**
     * Launched from onCreate, but collection runs only while the fragment is at least STARTED, so
     * the toolbar binding exists whenever a value is applied. repeatOnLifecycle cancels the
     * collector on stop and restarts it on the next start. Safe calls skip the update if the
     * action view or badge is missing.
     */
    private fun observeBadgeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.badgeState.collect {  badgeState ->
                    binding.toolbar.menu.findItem(R.id.cart).actionView
                        ?.findViewById<ImageViewWithBadge>(R.id.cart_badge)
                        ?.updateBadgeDrawable(badgeState.badgeCounter, badgeState.isBadgeVisible())
                }
            }
        }
    }

    /**
     * A true result under "onRetry" pops this screen and a false one is ignored. If
     * getNavigationResult returns null, nothing is observed.
     */
    private fun observeNavigationResult() {
        getNavigationResult<Boolean>(
            key = "onRetry"
        )?.observe(viewLifecycleOwner) { isPrimaryButtonClicked ->
            if (isPrimaryButtonClicked) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Navigates to the cart first and then to checkout, so when both navigations take place the
     * cart sits beneath checkout.
     */
    private fun proceedToCheckout() {
        proceedToCart()
        findNavController().safeNavigate(NavGraphDirections.actionLaunchCheckout(), this)
    }

    /**
     * The up arrow and the system back press both go through onBackPressed. The wishlist click
     * sends the inverse of the item's current checked state, and the item itself only changes when
     * updateWishlistMenuItem runs on the next Success state.
     */
    private fun setupToolbar() {
        binding.toolbar.let {
            it.setNavigationOnClickListener {
                onBackPressed()
            }

            it.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.share -> {
                        viewModel.onSharedClicked()
                        true
                    }
                    R.id.wishlist -> {
                        viewModel.dispatchEvent(ProductDetailsViewEvent.OnProductWishlistClicked(isChecked = !menuItem.isChecked))
                        true
                    }
                    else -> false
                }
            }
        }

        // The callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    /**
     * A new sheet is created and shown without a tag on each ShowAddToCartOverlay effect.
     */
    private fun showAddToCartOverlay() {
        AddToCartBottomSheet().also {
            it.setOnOptionSelectListener(onOptionSelectListener)
            it.show(childFragmentManager, null)
        }
    }

    /**
     * The dialog's primary button follows state.button; there is never a secondary button, and the
     * close icon is always shown.
     */
    private fun showErrorDialog(state: PdpUiState.Error) {
        findNavController().navigate(
            NavGraphDirections.actionLaunchErrorDialog(
                titleDrawable = R.drawable.ic_error_main,
                title = state.title,
                message = state.message,
                showPrimaryButton = state.button,
                showSecondaryButton = false,
                showCloseIcon = true
            )
        )
    }

    /**
     * A null buyBoxSection counts as unchecked. isChecked mirrors the same flag, and the toolbar
     * click listener reads it to decide the next wishlist value.
     */
    private fun updateWishlistMenuItem() {
        binding.toolbar.menu.findItem(R.id.wishlist).apply {
            icon = AppCompatResources.getDrawable(binding.root.context, when (viewModel.buyBoxSection?.isWishlistButtonChecked == true) {
                true -> R.drawable.ic_pdp_top_add_wishlist
                false -> R.drawable.ic_pdp_top_remove_wishlist
            })
            isEnabled = true
            isChecked = viewModel.buyBoxSection?.isWishlistButtonChecked == true
        }
    }

    /**
     * Starting the badge collector here launches it once per fragment instance rather than once
     * per created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeBadgeState()
    }

    override fun onNavigateToDelivery(delivery: Delivery) {
        findNavController().safeNavigate(MarketplacePdpFragmentDirections.actionToDeliveryInfoFragment(DeliveryNavArgs(delivery)), this)
        onTrackSubScreen(DELIVERY)
    }

    /**
     * The zip code is dispatched to the view model before the express delivery screen opens with
     * the same product and zip.
     */
    override fun onNavigateToExpressDelivery(productId: String, zipCode: String) {
        viewModel.dispatchEvent(ProductDetailsViewEvent.OnNavigateToExpressDelivery(zipCode))
        findNavController().safeNavigate(MarketplacePdpFragmentDirections.actionToExpressDeliveryFragment(
            productId = productId,
            zipCode = zipCode
        ), this)
    }

    /**
     * The tracking event is dispatched first. Section fields are then copied into OffersNavArgs;
     * productBrand is null when the section has no brand.
     */
    override fun onNavigateToOffers(section: PdpSection.Offers) {
        viewModel.dispatchEvent(ProductDetailsViewEvent.OnTrackNavigateToOffers(section.id))
        findNavController().safeNavigate(
            MarketplacePdpFragmentDirections.actionToOffersFragment(
                OffersNavArgs(
                    id = section.id,
                    productName = section.title,
                    ratingStar = section.rating.rating,
                    ratingCount = section.rating.numRatings,
                    imageUrl = section.imageUrl,
                    categoryId = section.categoryId,
                    offerId = section.offerId,
                    productBrand = section.brand?.text,
                    categoryPath = section.categories
                )
            ),
            this
        )
    }

    /**
     * Navigation happens first, then the seller sub-screen is tracked.
     */
    override fun onNavigateToSeller(sellerId: String, showOffers: Boolean, productId: String) {
        findNavController().safeNavigate(NavGraphDirections.actionLaunchSellerDetails(
            sellerId = sellerId,
            productId = productId,
            showOffers = showOffers
        ),this)
        onTrackSubScreen(SELLER)
    }

    override fun onNavigateToServiceAndDeliveryInfo() {
        findNavController().safeNavigate(
            MarketplacePdpFragmentDirections.actionToServiceDeliveryInfoFragment(),
            this
        )
    }

    override fun onProductAddToWishlist(
        isChecked: Boolean,
        productId: String?,
        buttonTitle: String
    ) {
        viewModel.dispatchEvent(ProductDetailsViewEvent.OnProductWishlistClicked(isChecked))
    }

    /**
     * Dispatched on every resume, including a return from any screen opened from here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.dispatchEvent(ProductDetailsViewEvent.OnResume)
    }

    override fun onTrackSubScreen(screenName: String) {
        viewModel.dispatchEvent(ProductDetailsViewEvent.OnTrackSubScreen(subScreen = screenName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the product has not been set yet, we set it from navigation arguments.
        if (!viewModel.hasProduct()) {
            // This guard keeps a view model that already holds a product, for example after the
            // view is recreated, from being reset to the navigation arguments.
            viewModel.setProduct(
                productId = params.productId,
                offerId = params.offerId
            )
        }

        // Offer id passed back through the saved state handle
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(KEY_OFFER_ID)?.observe(viewLifecycleOwner) { offerId ->
            viewModel.dispatchEvent(ProductDetailsViewEvent.OnOfferSelected(offerId))
        }

        // The keyboard is hidden each time the view is created.
        SystemUtil.hideKeyboard(requireActivity())

        binding.recyclerView.apply {
            // The adapter must be attached before observeState runs, because observeState casts
            // recyclerView.adapter to PdpAdapter on every state.
            adapter = PdpAdapter(viewModel, this@MarketplacePdpFragment, recommendationListener, onAgeCheckTextClicked, viewLifecycleOwner)
            // disable default ItemAnimator
            itemAnimator = null
        }

        // The observers are all registered with viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again with the next view.
        observeState()

        observeEffects()

        observeNavigationResult()

        addItemDecoration()

        setupToolbar()

        configureCartMenuItem()
    }

    private fun addItemDecoration() {
        binding.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                // View types are compared with PdpSection.Types ordinals, so the adapter must
                // report ordinals as view types. Example with four items typed A, VARIANTS,
                // CUSTOMER_RATINGS, RECOMMENDATIONS: position 0 gets top 0; position 1 gets top 0;
                // position 2 gets top and bottom equal to the spacing, because it is not last;
                // position 3 gets top 0 and bottom 0.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val height = resources.getDimension(R.dimen.mp_pdp_section_spacing).toInt()
                    // Views with no adapter position, such as items being removed, get -1 and
                    // return early, which leaves the offsets at zero.
                    val pos = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return

                    parent.adapter?.getItemViewType(pos)?.let { type ->
                        outRect.top = when {
                            pos == 0 || type == PdpSection.Types.VARIANTS.ordinal -> 0
                            type == PdpSection.Types.RECOMMENDATIONS.ordinal      -> 0
                            type == PdpSection.Types.ENERGY_LABELS.ordinal -> 0
                            else -> height
                        }
                        // Only a CUSTOMER_RATINGS item gets a bottom gap, and only when it is not
                        // the last item. All others get 0.
                        parent.adapter?.let { adapter ->
                            outRect.bottom = if ((pos != adapter.itemCount - 1) && (type == PdpSection.Types.CUSTOMER_RATINGS.ordinal)) height else 0
                        }
                    }
                }
            }
        )
    }

    /**
     * Unlike most navigation here, this call and showErrorDialog use navigate directly instead of
     * safeNavigate.
     */
    private fun navigateToInfoDialog(text: String) {
        findNavController().navigate(
            MarketplacePdpFragmentDirections.actionLaunchInfoDialog(
                content = text
            )
        )
    }

    /**
     * Each effect maps to exactly one action. ProceedToCart reaches the same navigation as a tap
     * on the toolbar cart item.
     */
    private fun observeEffects() {
        viewModel.effects.observeIfNotHandled(viewLifecycleOwner) { event ->
            when (event) {
                is ProductDetailsEffect.OnSharedClicked -> shareProduct(event)
                is ProductDetailsEffect.NavigateToAgeCheckDialog -> navigateToInfoDialog(event.infoText)
                is ProductDetailsEffect.ShowAddToCartOverlay -> showAddToCartOverlay()
                is ProductDetailsEffect.ProceedToCheckOut -> proceedToCheckout()
                is ProductDetailsEffect.ProceedToCart -> proceedToCart()
                is ProductDetailsEffect.ShowError -> showErrorSnackbar(event)
            }
        }
    }

    /**
     * Loading still submits its sections, so earlier content stays visible under the loading view.
     * Empty clears the list. Error leaves the current list in place and opens the dialog. The
     * wishlist item is only refreshed on Success, after the new list is submitted.
     */
    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.loadingView.isVisible = state is PdpUiState.Loading
            val adapter = (binding.recyclerView.adapter as PdpAdapter)
            when (state) {
                is PdpUiState.Empty -> adapter.submitList(emptyList())
                is PdpUiState.Error -> showErrorDialog(state)
                is PdpUiState.Loading -> adapter.submitList(state.pdpSections)
                is PdpUiState.Success -> {
                    adapter.submitList(state.pdpSections)
                    updateWishlistMenuItem()
                }
            }
        }
    }

    /**
     * Shared by the toolbar navigation icon and the back-press callback. It pops only this
     * destination.
     */
    private fun onBackPressed() {
        findNavController().popBackStack()
    }

    private fun proceedToCart() {
        findNavController().safeNavigate(MarketplacePdpFragmentDirections.actionLaunchCart(true), this)
    }

    private fun shareProduct(event: ProductDetailsEffect.OnSharedClicked) {
        // The share intent comes from the view model's effect and is wrapped in a system chooser
        // with no title.
        startActivity(Intent.createChooser(event.shareIntent, null))
    }

    private fun showErrorSnackbar(event: ProductDetailsEffect.ShowError) {
        // The message is a string resource id supplied by the ShowError effect and is shown on the
        // fragment's root view.
        NotificationUtils.showErrorSnackbar(binding.root, event.messageResId)
    }
}

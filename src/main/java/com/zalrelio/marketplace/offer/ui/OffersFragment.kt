/*
 * Shows one product's summary and its offers, split into tabs by condition, using an
 * OffersViewModel scoped to the host activity so its state can outlive this fragment's view.
 * Collectors for state and effects are launched in onCreate and run while the fragment is started.
 * Each state emission updates the loading shimmer, the header, tab visibility and, when the tab
 * titles change, the pager adapter and tab mediator. onViewCreated sets up the top bar and sends
 * an Init event unless the shared state already holds the product from the navigation arguments.
 * Add-to-cart results arrive as one-off effects and are shown as snackbars.
 */
package com.zalrelio.marketplace.offer.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceOffersBinding
import com.zalrelio.marketplace.network.dto.Rating
import com.zalrelio.marketplace.offer.ui.adapter.OffersViewPagerAdapter
import com.zalrelio.marketplace.offer.viewmodel.OffersEffect
import com.zalrelio.marketplace.offer.viewmodel.OffersEvent
import com.zalrelio.marketplace.offer.viewmodel.OffersState
import com.zalrelio.marketplace.offer.viewmodel.OffersViewModel
import com.zalrelio.ui.util.NotificationUtils
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class OffersFragment : Hilt_OffersFragment(R.layout.fragment_marketplace_offers) {
    private lateinit var adapter: OffersViewPagerAdapter
    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same
     * TabLayout and ViewPager.
     */
    private var mediator: TabLayoutMediator? = null
    /**
     * Tab titles the current adapter was built for; each state emission is compared against this.
     */
    private var boundTabTitles: List<String>? = null
    private val viewModel: OffersViewModel by activityViewModels()
    private val binding by viewBinding(FragmentMarketplaceOffersBinding::bind)
    private val offersFragmentArgs: OffersFragmentArgs by navArgs()

    /**
     * Tabs replace the loading layout once at least one condition item exists; with two or more
     * tabs the TabLayout is stretched to full width.
     */
    private fun configureTabs(state: OffersState) {
        binding.tabLayout.isVisible = state.offersConditionItems.isNotEmpty()
        binding.loadingLayout.isVisible = state.offersConditionItems.isEmpty()
        if (state.offersConditionItems.size > 1) {
            with(binding.tabLayout) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun fillProductSummary(productSummary: ProductSummary) {
        with(binding) {
            productTitle.text = productSummary.name
            ratingBar.rating = productSummary.rating.rating
            numRatings.text = productSummary.rating.numRatings.toString()
            Glide.with(binding.root.context)
                .load(productSummary.imageLink)
                .into(productImage)
        }
    }

    /**
     * Collection restarts each time the fragment reaches STARTED; only the two add-to-cart effects
     * show a snackbar, and all other effects are ignored.
     */
    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    when (it) {
                        OffersEffect.AddToCartError -> {
                            NotificationUtils.showErrorSnackbar(binding.root, R.string.mp_add_to_cart_error)
                        }

                        OffersEffect.AddToCartSuccess -> {
                            NotificationUtils.showSuccessSnackbar(binding.root, R.string.mp_add_to_cart_success)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection begins at STARTED, which comes after onViewCreated, so the binding is
                // available here.
                viewModel.state.collect { state ->
                    setLoadingState(state.isLoading)
                    fillProductSummary(state.productSummary)
                    configureTabs(state)
                    // The adapter and mediator are rebuilt only when the tabs (their count and
                    // titles) change, or when the view has no adapter yet; each page collects its
                    // own items.
                    val tabTitles = state.offersConditionItems.map { it.tabTitle }
                    // For example, re-emitting ["New", "Used"] keeps the pager as is, while a
                    // change to ["New"] rebuilds it. The page count comes from state.pageCount
                    // rather than the title list, and the title lambda reads the state captured at
                    // rebuild time.
                    if (binding.viewPager.adapter == null || tabTitles != boundTabTitles) {
                        boundTabTitles = tabTitles
                        mediator?.detach()
                        adapter = OffersViewPagerAdapter(state.pageCount, childFragmentManager, lifecycle)
                        binding.viewPager.adapter = adapter
                        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, index ->
                            tab.text = state.offersConditionItems[index].tabTitle
                        }.also { it.attach() }
                    }
                }
            }
        }
    }

    /**
     * The shimmer runs only while the state reports loading.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingLayout.startShimmer()
        } else {
            binding.loadingLayout.stopShimmer()
        }
    }

    /**
     * Started from onCreate rather than onViewCreated, so each fragment instance launches one
     * collector of each kind instead of one per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
        observeEffects()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.topAppBar.title = getString(R.string.mp_offers_title)

        // Matching the argument id against the current state keeps a recreated view from resetting
        // a product the view model already loaded.
        with(offersFragmentArgs.args) {
            if (id == viewModel.state.value.productSummary.id) {
                // The shared view model already holds this product
                return
            }
            // The flat rating arguments are grouped into a Rating here, because Init expects one.
            viewModel.dispatchEvent(
                OffersEvent.Init(
                    id,
                    name,
                    Rating(
                        rating = rating,
                        numRatings = numRatings,
                    ),
                    imageLink,
                    categoryId,
                    offerId,
                    brand,
                    categories,
                ),
            )
        }
    }
}

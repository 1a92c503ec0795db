/*
 * Shows the marketplace cart screen: a search bar above two tabs, shopping cart and buy again,
 * backed by CartMainViewModel. The state and effect collectors start in onCreate and run only
 * while the fragment is at least STARTED. State updates the search hint, and a RedirectToSearch
 * effect opens search. onViewCreated sets up the search bar, adds a close icon when the nav
 * argument asks for it, and links the pager to the tabs. The buy-again listener only sets a flag,
 * which view setup reads.
 */
package com.zalrelio.marketplace.ui.cart.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.R.layout
import com.zalrelio.marketplace.R.string
import com.zalrelio.marketplace.cart.viewmodel.CartEffect
import com.zalrelio.marketplace.cart.viewmodel.CartEvent
import com.zalrelio.marketplace.cart.viewmodel.CartMainViewModel
import com.zalrelio.marketplace.databinding.FragmentMarketplaceCartBinding
import com.zalrelio.marketplace.ui.cart.adapter.ViewPagerAdapter
import com.zalrelio.marketplace.ui.cart.listener.OnBuyAgainItemClickedListener
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.marketplace.util.setupView
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class MarketplaceCartFragment :
    Hilt_MarketplaceCartFragment(layout.fragment_marketplace_cart),
    OnBuyAgainItemClickedListener {

    private val binding: FragmentMarketplaceCartBinding by viewBinding(FragmentMarketplaceCartBinding::bind)
    private val viewModel: CartMainViewModel by viewModels()
    /**
     * String resource ids indexed by pager position, 0 for the cart title and 1 for buy again; the
     * tab mediator looks titles up here, so a position past index 1 would throw.
     */
    private val tabTexts = arrayOf(string.mp_shopping_cart, string.mp_buy_again)
    private val args: MarketplaceCartFragmentArgs by navArgs()
    /**
     * Set by onBuyAgainItemClicked and cleared by the coroutine in onViewCreated after it selects
     * a tab.
     */
    private var isBuyEvent = false

    private fun observeEffects() {
        val effect = viewModel.effect
        lifecycleScope.launch {
            // The block is cancelled when the fragment drops below STARTED and restarted when it
            // returns, so effects are not handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect {
                    if (it == CartEffect.RedirectToSearch) {
                        safeNavigate(
                            findNavController(),
                            MarketplaceCartFragmentDirections.actionLaunchSearch(),
                            this@MarketplaceCartFragment
                        )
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
                    // The binding is used only after STARTED, which the fragment reaches after
                    // onViewCreated, so the view exists here.
                    binding.searchViewMarketplace.queryHint = getString(it.searchHint)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeState()
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup search view
        binding.searchViewMarketplace.apply {
            // Reads the current state value so the hint appears before the collector's first
            // emission.
            queryHint = getString(viewModel.state.value.searchHint)
            setupView(this)
            setOnClickListener {
                viewModel.dispatchEvent(CartEvent.OnSearchClicked)
            }
        }

        // Only when navigateToCart is true does the toolbar get a close icon that pops the back
        // stack.
        if (args.navigateToCart) {
            setupNavigation()
        }

        // Setup ViewPager2 & TabLayout
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, this)
        binding.viewPager.adapter = adapter

        TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            { tab, position -> tab.text = getString(tabTexts[position]) },
        ).attach()

        // change tab if buy again was clicked
        lifecycleScope.launch(Dispatchers.Main) {
            if (isBuyEvent) {
                binding.tabLayout.getTabAt(0)?.select()
                isBuyEvent = false
            }
        }
    }

    private fun setupNavigation() {
        val topAppBar = binding.topAppBar
        topAppBar.setNavigationIcon(R.drawable.ic_close_black_24dp)

        topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Only records the click; the tab change happens in the onViewCreated coroutine.
     */
    override fun onBuyAgainItemClicked() {
        isBuyEvent = true
    }
}

/*
 * Shows the marketplace wishlist in a RecyclerView and reports a screen view to analytics. The
 * WishlistViewModel exposes the wishlist as LiveData. Its items are pushed into a WishlistAdapter,
 * and its totals feed a single analytics event each time the view is created. Row actions come
 * back through four listeners: delete and add-to-cart call the view model, while seller and
 * product clicks navigate to the detail screens using the id each click supplies. The adapter is
 * created once per fragment but attached to each new view, and it is detached in onDestroyView.
 */
package com.zalrelio.marketplace.ui.wishlist.fragment

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController

import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.databinding.FragmentMarketplaceWishlistBinding
import com.zalrelio.marketplace.ui.cart.adapter.OnDeleteItemListener
import com.zalrelio.marketplace.ui.cart.adapter.OnNavigateToPdpListener
import com.zalrelio.marketplace.ui.cart.adapter.OnSellerClickListener
import com.zalrelio.marketplace.ui.wishlist.adapter.OnAddToCartListener
import com.zalrelio.marketplace.ui.wishlist.adapter.WishlistAdapter
import com.zalrelio.marketplace.ui.wishlist.uimodel.WishlistViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.util.observeOnce

class MarketplaceWishlistFragment : Fragment(R.layout.fragment_marketplace_wishlist) {

    /**
     * Setting the lifecycle owner lets LiveData bound in the layout update while the view is
     * alive, and the viewModel variable gives layout expressions access to the fragment's view
     * model.
     */
    private val binding by viewBinding { view ->
        FragmentMarketplaceWishlistBinding
            .bind(view)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@MarketplaceWishlistFragment.viewModel
            }
    }

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val analytics: Analytics by lazy { Analytics(requireContext()) }

    /**
     * The factory receives the Application so the view model can be built with it.
     */
    private val viewModel: WishlistViewModel by viewModels(factoryProducer = {
        WishlistViewModel.Factory(requireContext().applicationContext as Application)
    })

    private val onDeleteItemListener = OnDeleteItemListener { offerId ->
        viewModel.removeFromWishlist(offerId)
    }

    private val onAddToCartListener = OnAddToCartListener {
        viewModel.addToCart(it)
    }

    private val onSellerClickListener = OnSellerClickListener {
        findNavController().safeNavigate(
            NavGraphDirections.actionLaunchSellerDetails(it),
            this
        )
    }

    private val onNavigateToPdpListener = OnNavigateToPdpListener {
        findNavController().safeNavigate(
            NavGraphDirections.actionLaunchProductDetails(it),
            this
        )
    }

    /**
     * Lazy and kept as a field, so one adapter serves every view the fragment creates; the
     * listeners above are captured once.
     */
    private val adapter by lazy {
        WishlistAdapter(
            onDeleteItemListener,
            onAddToCartListener,
            onSellerClickListener,
            onNavigateToPdpListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The decoration is added to the new RecyclerView that comes with each created view.
            recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))

            with(adapter) {
                // Observing with viewLifecycleOwner stops updates when the view is destroyed, and
                // each emission replaces the adapter's items.
                viewModel.wishlist.observe(viewLifecycleOwner) { wishlist ->
                    update(wishlist.items)
                }

                recyclerView.adapter = this
            }
        }

        // The wishlist is mapped to a Screen.Wishlist that carries the total value and item count.
        // Only the first value per view is tracked, so later wishlist changes send no extra screen
        // events.
        viewModel.wishlist.map {
            Screen.Wishlist(it.totalValue, it.itemCount)
        }.observeOnce(viewLifecycleOwner) {
            analytics.trackScreen(it)
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the RecyclerView's link to an adapter that outlives the view;
        // this happens before super so the binding is still reachable.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}

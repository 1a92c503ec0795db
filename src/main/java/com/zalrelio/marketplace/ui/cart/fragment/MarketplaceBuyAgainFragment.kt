/*
 * Hosts the buy-again list. It builds a BuyAgainAdapter when the view is created and feeds it each
 * order-history value from BuyAgainViewModel. A tapped product id becomes navigation to product
 * details. The adapter is attached only between onViewCreated and onDestroyView.
 */
package com.zalrelio.marketplace.ui.cart.fragment

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceBuyAgainBinding
import com.zalrelio.marketplace.ui.cart.adapter.BuyAgainAdapter
import com.zalrelio.marketplace.ui.cart.adapter.OnNavigateToPdpListener
import com.zalrelio.marketplace.ui.cart.uimodel.BuyAgainViewModel
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.util.filterNotNull

class MarketplaceBuyAgainFragment : Fragment(R.layout.fragment_marketplace_buy_again) {

    /**
     * Setting viewLifecycleOwner lets LiveData expressions bound in the layout follow the view's
     * lifetime rather than the fragment's.
     */
    private val binding by viewBinding {
        FragmentMarketplaceBuyAgainBinding.bind(it).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MarketplaceBuyAgainFragment.viewModel
        }
    }

    /**
     * The factory receives the Application, taken from the context's applicationContext.
     */
    private val viewModel: BuyAgainViewModel by viewModels {
        BuyAgainViewModel.Factory(requireContext().applicationContext as Application)
    }

    private val onNavigateToPdpListener : OnNavigateToPdpListener =
        OnNavigateToPdpListener { productId ->
            findNavController().safeNavigate(
                from = this,
                direction = NavGraphDirections.actionLaunchProductDetails(productId)
            )
        }

    /**
     * Assigned anew in every onViewCreated, and reading it before the first view exists throws.
     */
    private lateinit var adapter: BuyAgainAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BuyAgainAdapter(onNavigateToPdpListener)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))

        // Observed with viewLifecycleOwner, so the observer goes away with the view and a
        // recreated view registers exactly one new observer.
        viewModel.orderHistory.filterNotNull().observe(viewLifecycleOwner) {
            adapter.update(it.items)
        }
    }

    override fun onDestroyView() {
        // Detaching releases the adapter, with its navigation listener, from the RecyclerView
        // before the view is torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}

/*
 * Shows the buy-again list and forwards item taps to the view model, which decides where to
 * navigate. While the view is started, the view model's state stream sets the empty text, the
 * loading view and the adapter contents. Its effect stream is collected for the fragment's whole
 * life, so navigation requests reach the nav controller. A tap first notifies the optional host
 * listener, then dispatches OnItemClick with the product id and store name.
 */
package com.zalrelio.marketplace.buy_again.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.buy_again.ui.adapter.BuyAgainAdapter
import com.zalrelio.marketplace.buy_again.ui.viewmodel.BuyAgainEffect
import com.zalrelio.marketplace.buy_again.ui.viewmodel.BuyAgainEvent
import com.zalrelio.marketplace.buy_again.ui.viewmodel.BuyAgainViewModel
import com.zalrelio.marketplace.databinding.FragmentMarketplaceBuyAgainBinding
import com.zalrelio.marketplace.ui.cart.listener.OnBuyAgainItemClickedListener
import com.zalrelio.marketplace.util.DividerDecorationItem
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BuyAgainFragment : Hilt_BuyAgainFragment(R.layout.fragment_marketplace_buy_again) {

    private val binding by viewBinding(FragmentMarketplaceBuyAgainBinding::bind)
    private val viewModel by viewModels<BuyAgainViewModel>()

    /**
     * Assigned in onViewCreated, so reading it before the first view exists throws.
     */
    internal lateinit var adapter: BuyAgainAdapter
    private var onBuyAgainItemClickedListener: OnBuyAgainItemClickedListener? = null

    /**
     * While no listener is set, the safe call skips the notification but the event is still
     * dispatched.
     */
    private val onItemClick: (String, String?) -> Unit = { productId, storeName ->
        onBuyAgainItemClickedListener?.onBuyAgainItemClicked()
        viewModel.dispatchEvent(BuyAgainEvent.OnItemClick(productId, storeName))
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, so the collector survives view
     * recreation. Navigate is the only effect handled.
     */
    private fun observeEffects() {
        val effect = viewModel.effect
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect {
                    when (it) {
                        is BuyAgainEffect.Navigate -> findNavController().safeNavigate(it.navDirections, this)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here and not in onViewCreated, because the fragment-scoped collector would
        // otherwise be duplicated each time the view is recreated.
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a fresh adapter, which replaces the field so state updates reach the
        // current list.
        val adapter = BuyAgainAdapter(onItemClick)
        binding.recyclerView.adapter = adapter
        this.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerDecorationItem(requireContext()))

        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs on viewLifecycleOwner, so the collector is cancelled when the view is
            // destroyed and a recreated view starts a single new one.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { uiState ->
                    binding.emptyText.isVisible = uiState.shouldShowEmptyScreen
                    binding.loadingView.isVisible = uiState.shouldShowLoading
                    this@BuyAgainFragment.adapter.update(uiState.buyAgainItems)
                }
            }
        }
    }

    /**
     * onItemClick reads this field when a tap happens, so the listener can be set before or after
     * the view exists.
     */
    fun setOnBuyAgainItemClickedListener(onBuyAgainItemClickedListener: OnBuyAgainItemClickedListener) {
        this.onBuyAgainItemClickedListener = onBuyAgainItemClickedListener
    }
}

/*
 * Shows the list of offers for one condition, picked by the position argument, using a view model
 * shared with the host activity. onCreate reads position, builds the adapter and starts collecting
 * state, and each state emission sends that condition's items to the adapter. onViewCreated
 * attaches the adapter and reports items that become at least 80% visible. Adapter callbacks
 * either navigate or send events tagged with the condition position; selecting an offer hands its
 * id back to the previous screen and closes this one.
 */
package com.zalrelio.marketplace.offer.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceOffersListBinding
import com.zalrelio.marketplace.offer.ui.adapter.OffersAdapter
import com.zalrelio.marketplace.offer.ui.adapter.OffersInteraction
import com.zalrelio.marketplace.offer.viewmodel.OffersEvent
import com.zalrelio.marketplace.offer.viewmodel.OffersViewModel
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.viewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OffersListFragment :
    Hilt_OffersListFragment(R.layout.fragment_marketplace_offers_list),
    OffersInteraction {

    private val binding by viewBinding(FragmentMarketplaceOffersListBinding::bind)
    private val viewModel by activityViewModels<OffersViewModel>()

    private lateinit var adapter: OffersAdapter
    /**
     * Index into offersConditionItems, also sent as the condition of each event; stays 0 when no
     * arguments were given.
     */
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the key written by getInstance, so a fragment built with the plain constructor
        // shows condition 0.
        position = arguments?.getInt(POSITION) ?: 0

        adapter = OffersAdapter(this)

        observeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.offersRecyclerView) {
            // Set up once per view, so only one listener is attached to each recycler view.
            adapter = this@OffersListFragment.adapter
            addOnVisibleItemsChangedListener(thresholdPercentage = 80) {
                viewModel.dispatchEvent(OffersEvent.TrackOffers(it, position))
            }
        }
    }

    private fun observeState() {
        val state = viewModel.state

        // Started from onCreate, so the fragment's own lifecycle is used, not the view's.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    // The list is indexed directly, so every emitted state must hold an entry at
                    // position, e.g. position 2 needs at least three condition items.
                    with(it.offersConditionItems[position]) {
                        adapter.submitList(items)
                    }
                }
            }
        }
    }

    /**
     * The seller id is passed on as the destination's marketplaceId argument.
     */
    override fun onSellerClicked(sellerId: String, productId: String) {
        findNavController().safeNavigate(
            NavGraphDirections.actionLaunchSellerDetails(
                marketplaceId = sellerId,
                productId = productId
            ),
            this
        )
    }

    /**
     * offerIndex is the row within this list, while position tells the view model which condition
     * list that row belongs to.
     */
    override fun onAddToCart(offerId: String, offerIndex: Int) {
        viewModel.dispatchEvent(
            OffersEvent.AddToCart(
                offerId = offerId,
                position = offerIndex,
                condition = position
            )
        )
    }

    override fun onConditionClicked(note: String) {
        findNavController().safeNavigate(
            NavGraphDirections.actionLaunchInfoDialog(note),
            this
        )
    }

    override fun onOfferSelected(offerId: String, offerIndex: Int) {
        viewModel.dispatchEvent(
            OffersEvent.OnOfferSelected(
                offerId = offerId,
                position = offerIndex,
                condition = position
            )
        )

        findNavController().apply {
            // Written before popBackStack so the previous screen can read "offerId" from its saved
            // state handle when it comes back.
            previousBackStackEntry?.savedStateHandle?.set("offerId", offerId)

            popBackStack()
        }
    }

    companion object {
        private const val POSITION = "position"

        /**
         * Keeps position in the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun getInstance(position: Int) = OffersListFragment().apply {
            arguments = bundleOf(
                POSITION to position
            )
        }
    }
}

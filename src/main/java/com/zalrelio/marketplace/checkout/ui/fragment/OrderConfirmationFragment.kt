/*
 * Runs the order confirmation screen by sending nav arguments and user actions to
 * OrderConfirmationViewModel as events, then drawing the state and effects it emits. State
 * switches between a loading view and a RecyclerView of sections fed through
 * OrderConfirmationAdapter, and effects trigger navigation. The adapter calls back through
 * OrderConfirmationListener. Most callbacks become view-model events, but clipboard copying and
 * popping back to home are done here directly. Collectors start in onCreate but run only while
 * STARTED, so binding and adapter are already set when they first touch them.
 */
package com.zalrelio.marketplace.checkout.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.checkout.ui.adapter.OrderConfirmationAdapter
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEffect
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationEvent
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationListener
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationSection
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationState
import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationViewModel
import com.zalrelio.marketplace.databinding.FragmentOrderConfirmationBinding
import com.zalrelio.marketplace.util.safeNavigate
import com.zalrelio.ui.util.NotificationUtils
import com.zalrelio.uicore.navigation.BottomBarListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderConfirmationFragment :
    Hilt_OrderConfirmationFragment(),
    OrderConfirmationListener {

    private val viewModel: OrderConfirmationViewModel by viewModels()

    private val args: OrderConfirmationFragmentArgs by navArgs()

    private lateinit var binding: FragmentOrderConfirmationBinding
    private lateinit var adapter: OrderConfirmationAdapter

    /**
     * Resolved on the first copy, not at construction, because requireActivity throws until the
     * fragment is attached.
     */
    private val clipboard: ClipboardManager by lazy {
        requireActivity()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched once per fragment instance in onCreate. The collect blocks run only between
        // onStart and onStop, which comes after onViewCreated has initialized the lateinit binding
        // and adapter.
        observeState()
        observeEffects()
        // Sent on every onCreate, including recreation after a configuration change, while the
        // view model instance survives and sees OnInit again.
        viewModel.dispatchEvent(OrderConfirmationEvent.OnInit(args))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderConfirmationBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? BottomBarListener)?.modifyBottomBar(this)
        // A new adapter is built for each view, with this fragment as its listener.
        adapter = OrderConfirmationAdapter(this)

        binding.recyclerView.apply {
            adapter = this@OrderConfirmationFragment.adapter
            // With no item animator, each submitted list is applied without change animations.
            itemAnimator = null
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatchEvent(OrderConfirmationEvent.OnResume)
    }

    /**
     * Copies the value as plain text under the given label, then confirms with a snackbar anchored
     * to the root view.
     */
    override fun onClickAndCopyListener(label: String, value: CharSequence) {
        clipboard.setPrimaryClip(
            ClipData.newPlainText(label, value)
        )

        NotificationUtils.showSuccessSnackbar(
            binding.root,
            R.string.common_message_success_code_copied
        )
    }

    override fun onItemClick(productId: String, offerId: String) {
        viewModel.dispatchEvent(OrderConfirmationEvent.OnItemClick(productId, offerId))
    }

    override fun onGoToAccountClick() {
        viewModel.dispatchEvent(OrderConfirmationEvent.OnGoToAccountClicked)
        // Pops every destination above mpHomeFragment and keeps home itself (inclusive = false)
        // without saving the popped state. The event is dispatched before the pop.
        findNavController().popBackStack(R.id.mpHomeFragment, false, false)
    }

    override fun onContinueShoppingClick() {
        viewModel.dispatchEvent(OrderConfirmationEvent.OnContinueShoppingClicked)
        findNavController().popBackStack(R.id.mpHomeFragment, false, false)
    }

    override fun onViewCheckoutItem(item: OrderConfirmationSection.CheckoutItem) {
        viewModel.dispatchEvent(OrderConfirmationEvent.OnTrackViewCheckoutItem(item))
    }

    override fun onSelectedCheckoutItem(item: OrderConfirmationSection.CheckoutItem) {
        viewModel.dispatchEvent(OrderConfirmationEvent.OnTrackSelectedCheckoutItem(item))
    }

    override fun onSendActivationEvent() {
        viewModel.dispatchEvent(OrderConfirmationEvent.OnActivationOrderSummary)
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.loadingView.isVisible = state is OrderConfirmationState.Loading
                    binding.recyclerView.isVisible = state is OrderConfirmationState.Success

                    if (state is OrderConfirmationState.Success) {
                        // Lists are submitted only on Success, so the adapter keeps its previous
                        // list while hidden in other states.
                        adapter.submitList(state.sections)
                    }
                }
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Navigate is the only effect handled. The repeatOnLifecycle coroutine scope is
                // passed to safeNavigate as its second argument.
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is OrderConfirmationEffect.Navigate -> findNavController().safeNavigate(
                            effect.navDirections,
                            this
                        )
                    }
                }
            }
        }
    }
}

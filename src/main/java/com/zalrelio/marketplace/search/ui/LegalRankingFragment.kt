/*
 * Shows the ranking disclosure text from the view model's state on a screen whose top app bar
 * navigation icon pops it off the back stack. State observation starts in onCreate and the click
 * listener is attached in onViewCreated.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceLegalRankingBinding
import com.zalrelio.marketplace.search.ui.viewmodel.LegalRankingViewModel
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class LegalRankingFragment : Hilt_LegalRankingFragment(R.layout.fragment_marketplace_legal_ranking) {
    internal val binding by viewBinding(FragmentMarketplaceLegalRankingBinding::bind)
    private val viewModel by viewModels<LegalRankingViewModel>()

    private fun observeEffects() {
        val state = viewModel.state
        lifecycleScope.launch {
            // Bound to the fragment's own lifecycle rather than the view's. Collection runs only
            // from STARTED onward, which comes after onViewCreated, so the binding exists when
            // text is set. It is cancelled when the fragment stops and restarted each time it
            // starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { state ->
                    binding.rankingDisc.text = state.rankingDisc
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEffects()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}

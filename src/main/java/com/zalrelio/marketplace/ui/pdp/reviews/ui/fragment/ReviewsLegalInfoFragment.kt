/*
 * Shows a legal-information page for reviews: a header and four question/answer pairs, filled from
 * the view model's state stream. Collection is launched in onCreate but only runs while the
 * fragment is at least STARTED, which comes after onViewCreated, so the views exist when each
 * state is applied. The toolbar's navigation button leaves the page.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.FragmentMarketplaceReviewsLegalInfoBinding
import com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel.LegalReviewViewModel
import com.zalrelio.marketplace.util.setTextFromHTML
import com.zalrelio.ui.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReviewsLegalInfoFragment : Hilt_ReviewsLegalInfoFragment(R.layout.fragment_marketplace_reviews_legal_info) {
    private val binding by viewBinding<FragmentMarketplaceReviewsLegalInfoBinding>(FragmentMarketplaceReviewsLegalInfoBinding::bind)
    private val viewModel: LegalReviewViewModel by viewModels()

    private fun observeState() {
        val state = viewModel.state
        lifecycleScope.launch {
            // Collect only while the fragment is at least started
            this@ReviewsLegalInfoFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission rewrites all nine views, so a new state fully replaces what is
                // shown.
                state.collect { state ->
                    with(binding) {
                        header.text = state.legalInfoHeader
                        ques1.text = state.legalInfoQuestion1
                        ques2.text = state.legalInfoQuestion2
                        ques3.text = state.legalInfoQuestion3
                        ques4.text = state.legalInfoQuestion4
                        // Answers go through setTextFromHTML, while the header and questions are
                        // set as plain text.
                        ans1.setTextFromHTML(state.legalInfoAns1)
                        ans2.setTextFromHTML(state.legalInfoAns2)
                        ans3.setTextFromHTML(state.legalInfoAns3)
                        ans4.setTextFromHTML(state.legalInfoAns4)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine is tied to the fragment's own lifecycle, not the view lifecycle, and
        // repeatOnLifecycle cancels collection on stop and restarts it on start.
        observeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.setNavigationOnClickListener {
            // Pops this destination off the navigation back stack, returning to the previous
            // screen.
            findNavController().popBackStack()
        }
    }
}

/*
 * Loads the reviews legal info text from Android string resources into a LegalReviewState and
 * exposes it as a StateFlow. The state is built once, when the ViewModel is created. No code in
 * this class writes to it afterwards.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.zalrelio.marketplace.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class LegalReviewViewModel @Inject constructor(private val resources: Resources) : ViewModel() {
    /**
     * initialState runs during property initialization, after the injected resources are already
     * set.
     */
    private val _state = MutableStateFlow(initialState())
    /**
     * Exposes the same flow typed as read-only, so callers cannot emit into it.
     */
    val state: StateFlow<LegalReviewState> get() = _state

    /**
     * Arguments are positional and must follow the constructor order: header, then question n
     * followed by answer n.
     */
    private fun initialState(): LegalReviewState = LegalReviewState(
        resources.getString(R.string.mp_reviews_legal_header),
        resources.getString(R.string.mp_reviews_legal_ques_1),
        resources.getString(R.string.mp_reviews_legal_ans_1),
        resources.getString(R.string.mp_reviews_legal_ques_2),
        resources.getString(R.string.mp_reviews_legal_ans_2),
        resources.getString(R.string.mp_reviews_legal_ques_3),
        resources.getString(R.string.mp_reviews_legal_ans_3),
        resources.getString(R.string.mp_reviews_legal_ques_4),
        resources.getString(R.string.mp_reviews_legal_ans_4),
    )
}

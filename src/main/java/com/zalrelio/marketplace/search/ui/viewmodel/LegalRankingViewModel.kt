/*
 * Exposes a read-only StateFlow holding the legal ranking text. The text is read once from
 * localised resources when the view model is built, and nothing here updates the state afterwards.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.locale.GetLocalisedResourcesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LegalRankingViewModel(
    getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase
) : ViewModel() {
    /**
     * This must stay declared above _state, because properties initialise in order and
     * initialState reads this field.
     */
    private val localisedResources: Resources = getLocalisedResourcesUseCase.invoke()

    private val _state = MutableStateFlow(initialState())
    val state: StateFlow<LegalRankingState>
        get() = _state

    private fun initialState(): LegalRankingState {
        val rankingDisc = localisedResources.getString(R.string.mp_legal_ranking_content)

        return LegalRankingState(rankingDisc = rankingDisc)
    }
}

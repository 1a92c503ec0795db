/*
 * Shows the disclaimer text from the UI state as one lazy-list item.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsUIState
import com.zalrelio.xtra.presentation.ui.common.XtraBenefitsDisclaimerView

class DisclaimerItem(
    private val uiState: XtraBenefitsUIState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A null disclaimer becomes an empty string, so the view is still called.
        XtraBenefitsDisclaimerView(disclaimer = uiState.disclaimer.orEmpty())
    }
}

package com.zalrelio.contentpartnership.ui.ui.views

import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.DisneyPlusTemporaryState
import com.zalrelio.contentpartnership.ui.summary.SummaryState

/**
 * Combines details provided by [DisneyPlusState] and [DisneyPlusTemporaryState] into a [SummaryState]
 * through [DisneyPlusViewModel.combineSummaryInfo].
 *
 * @param viewModel view model that combines the details.
 */
internal class SummaryStateCombiner(
    private val viewModel: DisneyPlusViewModel
) {
    /**
     * Lets the combiner be called like a function; all the merging happens in the view model.
     */
    operator fun invoke(
        homeState: DisneyPlusState,
        temporaryState: DisneyPlusTemporaryState
    ) = viewModel.combineSummaryInfo(
        state = homeState,
        temporaryState = temporaryState
    )
}

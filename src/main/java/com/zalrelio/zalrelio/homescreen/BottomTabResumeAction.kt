package com.zalrelio.zalrelio.homescreen

/**
 * Updates the auto-scroll state and tracks a teaser impression.
 */
class BottomTabResumeAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // Auto-scroll state is updated before the impression is tracked.
        fragment.homeViewModel.updateAutoScroll()
        fragment.homeViewModel.trackTeaserImpression()
    }
}

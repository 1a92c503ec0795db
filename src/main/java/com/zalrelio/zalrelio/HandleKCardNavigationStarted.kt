/*
 * A no-argument callback that starts a performance trace, opens the active card navigation, then
 * tracks an analytics event.
 */
package com.zalrelio.zalrelio

class HandleKCardNavigationStarted(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.firebasePerformanceManager.startTraces(
            listOf(
                "kcard_badge_to_qr_code_from_bottom_bar"
            )
        )
        activity.handleActiveKCardNavigation()
        activity.analyticsEventController.trackEvent(
            "viewed_mykauflandcard_kcard_abtest"
        )
    }
}

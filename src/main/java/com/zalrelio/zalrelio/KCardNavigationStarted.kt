/*
 * A no-argument callback that starts a performance trace, handles the active card navigation, then
 * records an analytics event, all on the given activity.
 */
package com.zalrelio.zalrelio

class KCardNavigationStarted(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        with(activity) {
            firebasePerformanceManager.startTraces(
                names = listOf("kcard_badge_to_qr_code_from_bottom_bar"))
            handleActiveKCardNavigation()
            analyticsEventController.trackEvent("viewed_mykauflandcard_kcard_abtest")
        }
    }
}

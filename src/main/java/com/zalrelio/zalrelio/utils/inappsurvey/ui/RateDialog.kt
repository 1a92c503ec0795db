/*
 * Dialog asking the user to rate the app, each button logging a click under the "Rating Request"
 * page. The primary button opens the store listing and then logs "Rate", and the third button logs
 * "Skip". The injected analytics manager must be set before either button handler runs.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zalrelio.zalrelio.utils.inappsurvey.InAppAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState

@TrackState(
    featureType = "In-App Rating",
    pageName = "",
    pageType = "Rating Request"
)
@AndroidEntryPoint
open class RateDialog : Hilt_RateDialog() {

    @Inject
    lateinit var inAppAnalyticsManager: InAppAnalyticsManager

    // Falls back to the Play Store web page when no store app can handle the market link.
    private fun openAppStorePage() {
        // If this fallback launch also fails, its exception leaves this method uncaught.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.zalrelio.Zalrelio")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.zalrelio.Zalrelio")
                )
            )
        }
    }

    /**
     * The click is logged only after the store launch returns, so an exception from the fallback
     * launch means no "Rate" event is recorded.
     */
    override fun onPrimaryButtonClick() {
        super.onPrimaryButtonClick()
        openAppStorePage()
        inAppAnalyticsManager.trackInAppClick("Rating Request", "Rate")
    }

    override fun onThirdButtonClick() {
        super.onThirdButtonClick()
        inAppAnalyticsManager.trackInAppClick("Rating Request", "Skip")
    }
}

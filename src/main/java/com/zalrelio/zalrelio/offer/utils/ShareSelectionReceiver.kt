package com.zalrelio.zalrelio.offer.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EReceiver

/**
 * A broadcast listener that is called when a user selects an app to which offers are shared.
 */
@EReceiver
open class ShareSelectionReceiver : BroadcastReceiver() {

    /**
     * Injected by AndroidAnnotations, which needs the class and property to be open.
     */
    @Bean
    open lateinit var offersAnalyticsManager: OffersAnalyticsManager

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // The chooser supplies the selected app as a ComponentName. If the extra is missing or of
        // another type, nothing is tracked.
        val component = intent.extras?.get("android.intent.extra.CHOSEN_COMPONENT") as? ComponentName

        if (component != null) {
            offersAnalyticsManager.trackSharingApplication(component.packageName)
        }
    }
}

package com.zalrelio.zalrelio.consentbanner

import android.content.Context
import com.adjust.sdk.Adjust
import com.zalrelio.consentbanner.data.IPrivacySettings
import com.zalrelio.consentbanner.data.PrivacySettingsManager
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import zalrelio.com.analytics.analytics.AnalyticsHelper

/**
 * Applies the privacy settings the user chose in the consent banner to the tools that collect data:
 * Firebase Analytics (collection and storage follow the analytics choice, the ad consents the marketing
 * choice) and Adjust. The splash, onboarding and consent screens call setupAllTools once the consent is
 * known (or could not be asked for); the consent screen also hands the A/B bucket to Firebase.
 */
@EBean(scope = EBean.Scope.Singleton)
open class PrivacyToolsManager {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var privacySettingsManager: PrivacySettingsManager

    open fun setupAllTools() {
        AnalyticsHelper.getInstance(context)
            .setConsent2(privacySettingsManager.firebaseAnalytics, privacySettingsManager.marketing)
        if (privacySettingsManager.adjust) Adjust.enable() else Adjust.disable()
    }

    open fun setFirebaseUserProperty() {
        AnalyticsHelper.getInstance(context).setUserProperties(
            mapOf(IPrivacySettings.RANDOM_BUCKET_NUMBER to privacySettingsManager.randomBucketNumber)
        )
    }
}

package com.zalrelio.zalrelio.consentbanner

import android.content.Context
import android.util.Log
import com.adjust.sdk.Adjust
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.config.RemoteConfigManager
import com.zalrelio.consentbanner.data.IPrivacySettings
import com.zalrelio.consentbanner.data.PrivacySettingsManager
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.analytics.analytics.AnalyticsHelper

/**
 * Applies the privacy settings the user chose in the consent banner to the tools that collect data:
 * Firebase Analytics (collection and storage follow the analytics choice, the ad consents the marketing
 * choice), Adjust, and the remote config with its A/B tests (Firebase Remote Config and Optimizely start
 * here; their A/B values count only with the A/B-testing choice). The splash, onboarding and consent
 * screens call setupAllTools once the consent is known (or could not be asked for); the consent screen
 * also hands the A/B bucket to Firebase.
 */
@EBean(scope = EBean.Scope.Singleton)
open class PrivacyToolsManager {

    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var privacySettingsManager: PrivacySettingsManager

    @Bean
    lateinit var coreConfig: CoreConfig

    @Bean
    lateinit var authController: AuthController

    open fun setupAllTools() {
        AnalyticsHelper.getInstance(context)
            .setConsent2(privacySettingsManager.firebaseAnalytics, privacySettingsManager.marketing)
        if (privacySettingsManager.adjust) Adjust.enable() else Adjust.disable()
        RemoteConfigManager.getInstance(context).setEnabled(
            context, privacySettingsManager.firebaseAbTesting, false, authController.isLoggedIn,
            coreConfig.appVersionName, coreConfig.flavour, StoreDataCacheProxy.homeStoreCountryCode.orEmpty(),
            coreConfig.optimizelySdk,
        ) { event -> Log.d(TAG, "Optimizely event for ${event.endpointUrl}") }
    }

    open fun setFirebaseUserProperty() {
        AnalyticsHelper.getInstance(context).setUserProperties(
            mapOf(IPrivacySettings.RANDOM_BUCKET_NUMBER to privacySettingsManager.randomBucketNumber)
        )
    }

    companion object {
        private const val TAG = "PrivacyToolsManager"
    }
}

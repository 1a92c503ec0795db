package com.zalrelio.consentbanner.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrelio.common.CoreConfig
import com.zalrelio.consentbanner.data.PrivacySettingsManager
import com.zalrelio.consentbanner.di.ConsentBannerAAModule
import com.zalrelio.consentbanner.ui.ConsentBannerViewModel_
import com.zalrelio.consentbanner.ui.detail.ConsentBannerDetailFragment_
import com.zalrelio.consentbanner.ui.main.ConsentBannerMainFragment_
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Codes other than CZ and MD pass through unchanged.
 */
fun String.mapToOneTrustCountry(): String = when (this) {
    "CZ" -> "CS"
    "MD" -> "RO-MD"
    else -> this
}

// Only status 1 counts as consented
fun Int.mapOTStatus() = when (this) {
    0 -> false
    1 -> true
    else -> false
}

/**
 * Runs the consent banner for the app's screens (splash, onboarding, consent activity): asks for the
 * home store's consent content, shows the banner or the settings ("OT_PC") in the activity's content
 * frame, keeps the user's decision and tells the listeners. Written from its callers and its
 * AndroidAnnotations subclass [ConsentBannerManager_]; the banner UI is the app's own consent screens
 * (the consent SDK in the tree has no UI).
 */
@Singleton
open class ConsentBannerManager @Inject constructor() {

    @Inject
    lateinit var coreConfig: CoreConfig

    @Inject
    lateinit var privacySettingsManager: PrivacySettingsManager

    @Inject
    lateinit var consentBannerAAModule: ConsentBannerAAModule

    @Inject
    @ApplicationContext
    lateinit var context: Context

    private lateinit var consentBannerCache: ConsentBannerCache
    private val listeners = mutableListOf<OneTrustCallbackListener>()

    /** Run by ConsentBannerManager_ once its fields are set, and by Dagger after field injection. */
    @Inject
    open fun afterInject() {
        consentBannerCache = consentBannerAAModule.provideConsentBannerCache(context)
    }

    private val viewModel get() = ConsentBannerViewModel_.getInstance_(context)

    fun addListener(listener: OneTrustCallbackListener) {
        // a consent screen that closed (onboarding's) hears no later decision: it would start the main screen again
        listeners.removeAll { (it as? android.app.Activity)?.let { activity -> activity.isFinishing || activity.isDestroyed } == true }
        if (listener !in listeners) listeners += listener
    }

    /**
     * True while consent is still to be asked (no decision stored yet, or a newer consent version), as its caller
     * (GetOnboardingStateUseCaseImpl: true -> ConsentNotAccepted) reads it.
     */
    fun getConsentResult(): Boolean = !consentBannerCache.hasConsentState() || !viewModel.latestConsentVersionShown()

    /**
     * Fetches the banner's content; onFinally tells whether the banner is to be shown: no decision
     * stored yet, or a newer consent version than the one the user decided on.
     */
    fun requestConsentBanner(callback: ConsentBannerRequestCallback, timeoutMillis: Long) {
        viewModel.requestConsentBanner(object : ConsentBannerRequestCallback {
            override fun onSuccess(consentBanner: com.zalrelio.consentbanner.data.network.gson.ConsentBannerResponse) =
                callback.onSuccess(consentBanner)

            override fun onError(e: Throwable?) = callback.onError(e)

            override fun onFinally(showConsentBanner: Boolean?) = callback.onFinally(
                !consentBannerCache.hasConsentState() || !viewModel.latestConsentVersionShown()
            )
        }, timeoutMillis)
    }

    fun showBanner(activity: FragmentActivity) =
        show(activity, ConsentBannerMainFragment_.builder().build(), BANNER_TAG)

    fun showPreferenceCenter(activity: FragmentActivity) =
        show(activity, ConsentBannerDetailFragment_.builder().build(), PREFERENCE_CENTER_TAG)

    private fun show(activity: FragmentActivity, fragment: Fragment, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.setFragmentResultListener(
            ConsentBannerFragmentResultCode.FRAGMENT_SHOW_DETAIL.key, activity
        ) { _, _ -> showPreferenceCenter(activity) }
        fragmentManager.setFragmentResultListener(
            ConsentBannerFragmentResultCode.FRAGMENT_FINISHED.key, activity
        ) { _, _ -> onConsentDecided() }
        fragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
            .commitAllowingStateLoss()
    }

    private fun onConsentDecided() {
        viewModel.setShownConsentVersion()
        consentBannerCache.saveConsentState(privacySettingsManager.adobeAnalytics)
        listeners.toList().forEach { it.onConsentUpdated() }
    }

    private companion object {
        const val BANNER_TAG = "OT_BANNER"
        const val PREFERENCE_CENTER_TAG = "OT_PC"
    }
}

/*
 * Factory methods that build consent banner dependencies. Each call creates a new object, and
 * nothing is cached here.
 */
package com.zalrelio.consentbanner.di

import javax.inject.Inject
import android.content.Context
import com.zalrelio.consentbanner.util.ConsentBannerCache
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.androidannotations.annotations.EBean

@EBean
@Suppress("unused", "SENSELESS_COMPARISON")
class ConsentBannerAAModule @Inject constructor() {

    /**
     * Backs the cache with a SharedPreferences file private to the app, named by
     * CONSENT_SHARED_PREFS.
     */
    @Suppress("unused")
    internal fun provideConsentBannerCache(context: Context): ConsentBannerCache =
        ConsentBannerCache(
            context.getSharedPreferences(CONSENT_SHARED_PREFS, Context.MODE_PRIVATE)
        )

    /**
     * Every call returns a separate scope with no shared Job, so cancelling one scope does not
     * affect the others.
     */
    @Suppress("unused")
    internal fun provideIOCoroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Builds a new headless SDK object on every call.
     */
    fun provideOneTrustInstance(context: Context): OTPublishersHeadlessSDK =
        OTPublishersHeadlessSDK(context)


    companion object {
        private const val CONSENT_SHARED_PREFS = "consent_banner"
    }
}

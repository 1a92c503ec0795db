/*
 * Opens the click-and-reserve web page for the user's home store. The service is enabled only when
 * both the remote feature flag and the cached store flag are true. The URL is rebuilt on each read
 * from the current home store id and app language. The "new" badge shows until onEntryPointOpened
 * marks the feature key through the shared-prefs manager. Each open tracks a fixed Home action
 * along with a teaser tag value.
 */
package com.zalrelio.webviewfeature.impl

import android.content.Context
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.webviewfeature.R
import com.zalrelio.webviewfeature.WebViewService
import com.zalrelio.webviewfeature.data.WebViewFeatureSharedPrefsManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class ClickAndReserveWebViewService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsPersister: SettingsPersister,
    private val webViewFeatureSharedPrefsManager: WebViewFeatureSharedPrefsManager,
    private val featuresManager: FeaturesManager,
    private val storeDataCache: StoreDataCache,
    analyticsEventController: AnalyticsEventController
) : WebViewService(analyticsEventController) {

    companion object {
        const val CLICK_AND_RESERVE_CONVERSION_TYPE = "Navigation"
        const val CLICK_AND_RESERVE_CONVERSION_DETAIL = "Click & Reserve"
        const val HOME_ANALYTICS_TYPE = "Home"
        const val FEATURE_SLIDER_TEASER_TAG_VALUE = ">2>Feature Slider"
        const val DIGITAL_DATA_TEASER_KEY = "digitalData.teaser"
        const val LANGUAGE_QUERY_PARAM_PREFIX = "?language="
        const val WEB_VIEW_FEATURE_KEY = "web_view_click_and_reserve"
    }

    override val featureKey: String
        get() = WEB_VIEW_FEATURE_KEY

    // Appends only the language part of a tag such as "de-DE" to the link
    private fun getLocalizedStoreUrl(storeLink: String, selectedAppLanguage: String?): String {
        // A null or blank language leaves the store link unchanged.
        return if (selectedAppLanguage.isNullOrBlank()) {
            storeLink
        } else {
            // The language is cut at the first hyphen, so "en-GB-x" gives "?language=en", "fr"
            // gives "?language=fr", and "-DE" gives an empty "?language=".
            storeLink.plus(
                LANGUAGE_QUERY_PARAM_PREFIX.plus(
                    if (selectedAppLanguage.contains("-")) {
                        selectedAppLanguage.substring(0, selectedAppLanguage.indexOf("-"))
                    } else {
                        selectedAppLanguage
                    }
                )
            )
        }
    }

    /**
     * Once this is marked, hasFeatureBeenOpened returns true and badgeValue becomes null.
     */
    override fun onEntryPointOpened() {
        webViewFeatureSharedPrefsManager.markFeatureAsOpened(featureKey)
    }

    override fun isEnabled(): Boolean {
        // The remote flag is checked first, and the store cache flag is read only when the remote
        // flag is true.
        return featuresManager.isFeatureEnabled(RemoteConfigKeys.CLICK_AND_RESERVE) && storeDataCache.isClickAndReserveAvailable
    }

    /**
     * This stays true until the feature is marked, and becomes true again after
     * resetFeatureOpenedState.
     */
    private fun shouldShowNewBadge(): Boolean =
        !webViewFeatureSharedPrefsManager.hasFeatureBeenOpened(featureKey)

    override val icon: Int
        get() = R.drawable.ic_click_reserve
    override val titleResId: Int
        get() = R.string.home_click_reserve_service_title

    /**
     * This is a getter, so the store id and language are read at the moment open builds its
     * bundle.
     */
    override val url: String
        get() = getLocalizedStoreUrl(
            "https://click-reserve-web.example/${StoreDataCacheProxy.homeStoreId}",
            settingsPersister.selectedAppLanguage
        )
    override val shouldShowExternalPageInfo: Boolean
        get() = false
    /**
     * The action is non-null and built fresh on each read, so every enabled open tracks it.
     */
    override val analyticsAction: AnalyticsAction
        get() = AnalyticsAction(
            HOME_ANALYTICS_TYPE,
            HOME_ANALYTICS_TYPE,
            "",
            "",
            CLICK_AND_RESERVE_CONVERSION_TYPE,
            CLICK_AND_RESERVE_CONVERSION_DETAIL,
            ""
        )
    /**
     * open copies this single-entry map into a HashMap before tracking.
     */
    override val analyticsAdditionalValues: Map<String, String>
        get() = mapOf(DIGITAL_DATA_TEASER_KEY to FEATURE_SLIDER_TEASER_TAG_VALUE)
    /**
     * The localized badge text appears only while the feature is unopened, and null means no
     * badge.
     */
    override val badgeValue: String?
        get() = if (shouldShowNewBadge()) {
            context.getString(R.string.home_slider_service_badge_new)
        } else {
            null
        }
    /**
     * These values replace the base fallbacks: a close icon instead of the default arrow, and an
     * explicit padding of 0.
     */
    override val toolbarBackIconResId: Int?
        get() = R.drawable.ic_close_black_24dp
    override val toolbarPadding: Int?
        get() = 0
}

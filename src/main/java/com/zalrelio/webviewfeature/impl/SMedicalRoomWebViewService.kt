/*
 * Opens a fixed external health web page, shown with the external page info flag set. The service
 * is enabled only when the remote flag is on and the cached home store id matches one fixed store
 * id, ignoring case. No analytics action is given, so open navigates without tracking. The "new"
 * badge logic matches the other service: it reads and marks this feature key through the
 * shared-prefs manager.
 */
package com.zalrelio.webviewfeature.impl

import android.content.Context
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.webviewfeature.R
import com.zalrelio.webviewfeature.WebViewService
import com.zalrelio.webviewfeature.data.WebViewFeatureSharedPrefsManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class SMedicalRoomWebViewService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val webViewFeatureSharedPrefsManager: WebViewFeatureSharedPrefsManager,
    private val storeDataCache: StoreDataCache,
    private val featuresManager: FeaturesManager,
    analyticsEventController: AnalyticsEventController
) : WebViewService(analyticsEventController) {

    companion object {
        /**
         * The home store id has to equal this value, ignoring case, for the service to be enabled.
         */
        const val S_MEDICAL_ROOM_STORE_ID = "DE3390"
        const val WEB_VIEW_FEATURE_KEY = "web_view_s_medical_room"
    }

    override val url: String
        get() = "https://health-service.example"
    /**
     * A null action makes open skip tracking completely.
     */
    override val analyticsAction: AnalyticsAction?
        get() = null
    override val analyticsAdditionalValues: Map<String, String>?
        get() = null
    /**
     * Passed as true under SHOW_EXTERNAL_PAGE_INFO, unlike the click-and-reserve service.
     */
    override val shouldShowExternalPageInfo: Boolean
        get() = true
    override val featureKey: String
        get() = WEB_VIEW_FEATURE_KEY

    override fun isEnabled(): Boolean {
        // The store check runs only when the remote flag is enabled.
        return featuresManager.isFeatureEnabled(RemoteConfigKeys.SE_MEDICAL_ROOM) && isSMedicalHomeStoreSelected()
    }

    /**
     * This writes the same key that shouldShowNewBadge reads, so after the first open the badge
     * disappears.
     */
    override fun onEntryPointOpened() {
        webViewFeatureSharedPrefsManager.markFeatureAsOpened(featureKey)
    }

    /**
     * The comparison ignores case, so "de3390" matches too, and a null home store id gives false.
     */
    private fun isSMedicalHomeStoreSelected(): Boolean =
        S_MEDICAL_ROOM_STORE_ID.equals(storeDataCache.homeStoreId,ignoreCase = true)

    /**
     * This stays true until the feature key is marked as opened.
     */
    private fun shouldShowNewBadge(): Boolean =
        !webViewFeatureSharedPrefsManager.hasFeatureBeenOpened(featureKey)

    override val icon: Int
        get() = R.drawable.ic_s_medical_room
    override val titleResId: Int
        get() = R.string.profile_s_medical_room_title
    /**
     * The localized "new" text is shown only while unopened, and null hides the badge.
     */
    override val badgeValue: String?
        get() = if (shouldShowNewBadge()) {
            context.getString(R.string.home_slider_service_badge_new)
        } else {
            null
        }
    /**
     * A close icon replaces the base default arrow, and the padding is set explicitly to 0.
     */
    override val toolbarBackIconResId: Int?
        get() = R.drawable.ic_close_black_24dp
    override val toolbarPadding: Int?
        get() = 0
}

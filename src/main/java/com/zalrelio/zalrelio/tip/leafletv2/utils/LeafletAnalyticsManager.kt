/*
 * Sends leaflet analytics events through two channels: simple named events to Optimizely, and
 * structured actions and page visits to the analytics event controller. The click and page-visit
 * methods build a nested leafletInfo map from LeafletScreenData through
 * createLeafletInfoAdditionalValues, covering the current page, progress and validity dates. Share
 * and thumbnail clicks pass that map as event data, while trackPageVisit serializes its inner map
 * to JSON. A null leaflet still sends the event without leaflet details, except in
 * trackLeafletPageView, which then sends nothing.
 */
package com.zalrelio.zalrelio.tip.leafletv2.utils

import com.google.gson.Gson
import com.zalrelio.common.model.tip.LeafletPageData
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import javax.inject.Inject

import zalrelio.com.analytics.OptimizelyTracking
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

class LeafletAnalyticsManager @Inject constructor(
    private val analyticsEventController: AnalyticsEventController,
    private val optimizelyTracking: OptimizelyTracking,
) {

    enum class LeafletPageType(val type: String) {
        LEAFLET_ERROR("Leaflet Error"),
        LEAFLET_DETAIL("Leaflet Detail"),
        LEAFLET_PAGES("Leaflet Pages")
    }

    enum class LeafletConversionType(val type: String) {
        SHARE("Share"),
        LEAFLET("Leaflet")
    }

    enum class LeafletConversionDetail(val type: String) {
        OPEN_PAGES("Open Pages"),
        OPEN_FLYOUT("Open Flyout")
    }

    fun trackClickOnPagesLeaflet() {
        optimizelyTracking.trackEvent(CLICK_ON_PAGES_LEAFLET, emptyMap())
    }

    fun trackClickShareButtonLeaflet() {
        optimizelyTracking.trackEvent(CLICK_SHARE_BUTTON_LEAFLET, emptyMap())
    }

    /**
     * Records a share tap on the leaflet detail screen. currentPageIndex selects the page
     * described in the event data, and an out-of-range index only drops the page entry.
     */
    fun trackClickedOnShare(leafletScreenData: LeafletScreenData?, currentPageIndex: Int) {
        val analyticsAction = AnalyticsAction(
            ANALYTICS_LEAFLET_FEATURE_TYPE,
            LeafletPageType.LEAFLET_DETAIL.type,
            "",
            "",
            LeafletConversionType.SHARE.type,
            LeafletConversionDetail.OPEN_FLYOUT.type,
            "",
            "",
            null,
            null,
            "",
        )
        val values = leafletScreenData?.let {
            createLeafletInfoAdditionalValues(it, currentPageIndex)
        }
        analyticsEventController.trackNonLoggedAction(
            analyticsAction,
            values?.asEventData()
        )
    }

    /**
     * Works the same as trackClickedOnShare, but the action is tagged as opening the pages view.
     */
    fun trackClickedOnThumbnail(leafletScreenData: LeafletScreenData?, currentPageIndex: Int) {
        val analyticsAction = AnalyticsAction(
            ANALYTICS_LEAFLET_FEATURE_TYPE,
            LeafletPageType.LEAFLET_DETAIL.type,
            "",
            "",
            LeafletConversionType.LEAFLET.type,
            LeafletConversionDetail.OPEN_PAGES.type,
            "",
            "",
            null,
            null,
            "",
        )
        val values = leafletScreenData?.let {
            createLeafletInfoAdditionalValues(it, currentPageIndex)
        }
        analyticsEventController.trackNonLoggedAction(
            analyticsAction,
            values?.asEventData()
        )
    }

    /**
     * The page number is one-based. Progress is the percentage of pages reached, rounded down:
     * index 2 of 5 pages gives 3 * 100 / 5 = 60. Past the end it is capped at 100, and a null or
     * empty page list yields 0.
     */
    fun trackLeafletPageView(pageIndex: Int, leaflet: LeafletScreenData?) {
        leaflet?.let {
            val percentProgress = it.pages?.let { pages ->
                if (pages.isNotEmpty()) {
                    ((pageIndex + 1) * 100 / pages.size).coerceIn(0, 100)
                } else {
                    0
                }
            }
            optimizelyTracking.trackEvent(
                LEAFLET_PAGE_VIEW,
                mapOf(
                    "leaflet_page_number" to (pageIndex + 1).toString(),
                    "leaflet_id" to (it.id ?: ""),
                    "leaflet_percent_progress" to (percentProgress ?: 0).toString()
                )
            )
        }
    }

    /**
     * Builds {leafletInfo: {...}} for a leaflet. The pages entry holds at most the one page at
     * index, and only when index falls inside the page list. Missing ids become 0, and missing
     * names, types and dates become empty strings.
     */
    private fun createLeafletInfoAdditionalValues(
        leafletDetails: LeafletScreenData,
        index: Int?,
        isPageVisit: Boolean = false
    ): HashMap<String, Any> {

        val shareEventAdditionalValues: HashMap<String, Any> = hashMapOf()
        val leafletInfo = hashMapOf<String, Any>()
        val pages = arrayListOf<Any>()

        val currentPage = hashMapOf<String, Any>()
        if (index != null && index >= 0 && !leafletDetails.pages.isNullOrEmpty() && index < leafletDetails.pages.size) {

            val leafletPage = leafletDetails.pages[index]
            currentPage["id"] = leafletPage.id ?: 0
            // Uses the page's own number when it has one, otherwise the one-based position.
            currentPage["number"] = leafletPage.number ?: index + 1
            currentPage["pageType"] = "page"
            currentPage["type"] = "Standard"

            // Page visits mark the page with a leafletPageView count of 1.0.
            if (isPageVisit) {
                val pageEvent = hashMapOf<String, Any>()
                val eventInfo = hashMapOf("leafletPageView" to 1.0)
                pageEvent["eventInfo"] = eventInfo
                currentPage["event"] = pageEvent
            }

            pages.add(currentPage)
            leafletInfo["pages"] = pages
        }

        leafletInfo["homeUrl"] = leafletDetails.flyerUrl ?: ""
        leafletInfo["id"] = leafletDetails.id ?: 0
        leafletInfo["leafletName"] = leafletDetails.name ?: ""
        leafletInfo["leafletType"] = leafletDetails.type ?: ""
        leafletInfo["name"] = "Zalrelio"
        // With no pages the total counts as 1, so the division below never divides by zero; index
        // 0 then reports 100 percent.
        val totalPages =
            if (!leafletDetails.pages.isNullOrEmpty()) leafletDetails.pages.size else 1
        index?.let {
            // Negative indexes are clamped to 0 and indexes past the end to 100. For example,
            // index 7 of 4 pages gives 200, which is stored as 100.
            leafletInfo["percentProgress"] = ((it + 1) * 100 / totalPages).coerceIn(0, 100)
        }
        leafletInfo["totalPages"] = totalPages
        leafletInfo["validDate"] = if (leafletDetails.offerStartDate != null && leafletDetails.offerEndDate != null) {
            "Valid from ${leafletDetails.offerStartDate} to ${leafletDetails.offerEndDate}"
        } else {
            ""
        }
        leafletInfo["validFrom"] = leafletDetails.offerStartDate ?: ""
        leafletInfo["validTo"] = leafletDetails.offerEndDate ?: ""
        shareEventAdditionalValues["leafletInfo"] = leafletInfo
        return shareEventAdditionalValues
    }

    /**
     * Reports a page visit; when a leaflet is given, its details are sent as a single string
     * value.
     */
    fun trackPageVisit(
        leafletScreenData: LeafletScreenData?,
        currentPageIndex: Int? = null,
        pageName: String = "",
        featureType: String,
        pageType: String
    ) {
        val additionalValues = mutableMapOf<String, Any>()
        leafletScreenData?.let {
            val leafletInfo = createLeafletInfoAdditionalValues(
                leafletScreenData,
                currentPageIndex,
                isPageVisit = true
            )
            // Only the inner map is serialized to JSON, and the result is stored under leafletInfo
            // with a LEAFLET_MAP: prefix.
            additionalValues["leafletInfo"] = "LEAFLET_MAP:" + Gson().toJson(leafletInfo["leafletInfo"])
        }
        analyticsEventController.trackStationaryPageVisit(
            pageType,
            pageName,
            featureType,
            "",
            additionalValues,
        )
    }

    companion object {
        /**
         * These are the Optimizely event keys and the feature type sent with every AnalyticsAction
         * built here.
         */
        const val CLICK_ON_PAGES_LEAFLET = "click_on_pages_leaflet"
        const val CLICK_SHARE_BUTTON_LEAFLET = "click_on_share_button_leaflet"
        const val LEAFLET_PAGE_VIEW = "leaflet_page_view"
        const val ANALYTICS_LEAFLET_FEATURE_TYPE = "Leaflet"

    }

    enum class LeafletErrorType(val type: String) {
        NO_INTERNET_CONNECTION("no internet connection")
    }
}

/**
 * The controller takes its event data as HashMap<String, String>; the leaflet information is a nested map, which
 * it hands on as it is.
 */
@Suppress("UNCHECKED_CAST")
private fun HashMap<String, Any>.asEventData() = this as HashMap<String, String>

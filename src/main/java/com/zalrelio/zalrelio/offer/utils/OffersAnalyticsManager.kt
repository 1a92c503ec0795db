/*
 * Builds analytics events for offers, leaflets, teasers, filtering, search and sharing. It sends
 * them through two channels: AnalyticsEventController, which takes an AnalyticsAction plus a map
 * of extra event data, and OptimizelyTracking, which takes an event tag plus attributes.
 * AndroidAnnotations injects the dependencies into a singleton through @Bean and @RootContext, so
 * the lateinit fields must be set before any track method runs. The teaser scroll and show-offers
 * methods report to both channels, controller first. Extra data is assembled as nested HashMaps
 * and converted by asEventData before it is handed over.
 */
package com.zalrelio.zalrelio.offer.utils

import android.content.Context
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.model.offer.SyncOfferWrapper
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.util.DateUtil
import zalrelio.com.analytics.OptimizelyTracking
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Open so the subclass generated by AndroidAnnotations can extend it and fill in the injected
 * fields.
 */
@EBean(scope = EBean.Scope.Singleton)
open class OffersAnalyticsManager {

    @Bean
    lateinit var optimizelyTracking: OptimizelyTracking

    /**
     * Used only to resolve the leaflet validity string resource.
     */
    @RootContext
    internal lateinit var context: Context

    @Bean
    lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Builds the nested payload for an offer search. For "milk" with two results, it yields the
     * search marker, "products" → {"items": [two maps with SKU, productName and productSubtitle]},
     * and "internalSearch" → {"onsiteSearch": {term "milk", category "Offers", viewType "Grid",
     * sortBy "Relevance", totalResults 2}}.
     */
    private fun collectSearchOffersAdditionalData(searchTerm: String, searchResults: List<SyncOfferWrapper>?): HashMap<String, Any> {
        val searchedProducts = HashMap<String, Any>()
        // The key doubles as its own value and marks the event as a search.
        searchedProducts[ADDITIONAL_DATA_SEARCHING] = ADDITIONAL_DATA_SEARCHING
        val productsMap = HashMap<String, Any>()
        val items = ArrayList<Any>()
        // A null result list leaves "items" empty and totalResults 0, so the payload keeps the
        // same shape.
        searchResults?.forEach { offer ->
            val item = HashMap<String, Any>()
            // A null field becomes an empty string, so every item carries all three keys.
            offer.klNr?.let { item["SKU"] = it } ?: item.put("SKU", "")
            offer.title?.let { item["productName"] = it } ?: item.put("productName", "")
            offer.subtitle?.let { item["productSubtitle"] = it } ?: item.put("productSubtitle", "")
            items.add(item)
        }
        productsMap["items"] = items
        searchedProducts["products"] = productsMap
        val searchData = HashMap<String, Any>()
        searchData["term"] = searchTerm
        searchData["category"] = "Offers"
        searchData["viewType"] = "Grid"
        searchData["sortBy"] = "Relevance"
        searchData["totalResults"] = searchResults?.size ?: 0
        val internalSearch = HashMap<String, Any>()
        internalSearch["onsiteSearch"] = searchData
        searchedProducts["internalSearch"] = internalSearch
        return searchedProducts
    }

    /**
     * Appends the formatted validity string resource to the leaflet conversion prefix, with both
     * dates rendered as "dd.MM.".
     */
    fun getLeafletClickConversionDetail(offerStartDate: String?, offerEndDate: String?) =
        HomeAnalyticsUtil.ConversionDetail.LEAFLET.detail + context.getString(
            R.string.leaflet_teaser_valid,
            DateUtil.formatDate(DateUtil.tryParseDate(offerStartDate), "dd.MM."),
            DateUtil.formatDate(DateUtil.tryParseDate(offerEndDate), "dd.MM.")
        )

    /**
     * Kotlin string templates print a null value as "null", so a null leaflet gives "Valid from
     * null to null".
     */
    fun getLeafletClickConversionSubDetail2(leafletData: Leaflet?) =
        "Valid from ${leafletData?.offerStartDate} to ${leafletData?.offerEndDate}"

    fun trackCategoryPageVisitWithOptimizely() {
        optimizelyTracking.trackEvent(TRACK_OPEN_OFFER_SCREEN_EVENT_TAG, mapOf("open_trigger" to "bottom_bar"))
    }

    fun trackFirebaseCustomEvent(eventName: String, attributes: Map<String, Any>) {
        analyticsEventController.trackCustomEvent(eventName, attributes)
    }

    /**
     * The page sets the feature and page labels: HOME gives "Home" for both, and OFFERS gives
     * "Offers" and "Offers Overview". When leafletData is null, the action is null and only the
     * teaser click info goes to the controller.
     */
    fun trackLeafletConversionEvent(clickInfo: String, page: LeafletPage, leafletData: Leaflet?) {
        val eventData = HashMap<String, Any>()
        eventData[DIGITAL_DATA_TEASER] = clickInfo
        val featureName = when (page) {
            LeafletPage.HOME -> "Home"
            LeafletPage.OFFERS -> OFFER_ANALYTICS_FEATURE_TYPE
        }
        val analyticsPageType = when (page) {
            LeafletPage.HOME -> "Home"
            LeafletPage.OFFERS -> ANALYTICS_PAGE_TYPE
        }
        val action = leafletData?.let {
            AnalyticsAction(
                featureType = featureName,
                pageType = analyticsPageType,
                pageName = "",
                actionName = CONVERSION_TYPE_LEAFLET,
                conversionType = CONVERSION_TYPE_LEAFLET,
                conversionDetail = getLeafletClickConversionDetail(it.offerStartDate, it.offerEndDate),
                conversionSubDetail1 = it.name,
                conversionSubDetail2 = getLeafletClickConversionSubDetail2(it),
                additionalEvent = ADDITIONAL_EVENT_LEAFLET
            )
        }
        analyticsEventController.trackNonLoggedAction(action, eventData.asEventData())
    }

    /**
     * The position is sent as an Int attribute under "leaflet_position".
     */
    fun trackLeafletPositionWithOptimizely(pos: Int) {
        optimizelyTracking.trackEvent(TRACK_LEAFLET_POSITION_ON_HOME_EVENT_TAG, mapOf("leaflet_position" to pos))
    }

    fun trackLeafletScrollWithOptimizely() {
        optimizelyTracking.trackEvent(TRACK_SCROLL_LEAFLET_ON_HOME_EVENT_TAG, emptyMap())
    }

    /**
     * Records a "Show All - Category" tap on the offers overview, with the category name as the
     * first sub-detail and "event1" under "&&events".
     */
    fun trackOfferShowMoreTileClick(categoryName: String) {
        val eventData = HashMap<String, Any>()
        eventData["&&events"] = "event1"
        val action = AnalyticsAction(
            featureType = "Offers",
            pageType = "Offers Overview",
            pageName = "",
            actionName = "",
            conversionType = "Show All - Category",
            conversionDetail = "",
            conversionSubDetail1 = categoryName,
            additionalEvent = ""
        )
        analyticsEventController.trackNonLoggedAction(action, eventData.asEventData())
    }

    fun trackOfferTeaserClickItemWithOptimizely() {
        optimizelyTracking.trackEvent(TRACK_OFFER_TEASER_CLICK_ON_TILE_EVENT, emptyMap())
    }

    /**
     * Differs from the start-scroll method only in its conversion detail and Optimizely tag. Both
     * add the sub-teaser events marker, which trackOfferTeaserShowOffers does not.
     */
    fun trackOfferTeaserEndScroll(teaserInfo: String) {
        val data = HashMap<String, Any>()
        data[DIGITAL_DATA_TEASER] = teaserInfo
        data[DIGITAL_DATA_SUB_TEASER_EVENTS] = DIGITAL_DATA_SUB_TEASER_EVENTS
        val action = AnalyticsAction(
            featureType = "Home",
            pageType = "Home",
            pageName = "",
            actionName = "",
            conversionType = OFFERS_TEASER_CONVERSION_TYPE,
            conversionDetail = OFFERS_TEASER_END_SCROLL_CONVERSION_DETAIL,
            conversionSubDetail1 = null,
            conversionSubDetail2 = null,
            additionalEvent = "",
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(action, data.asEventData())
        optimizelyTracking.trackEvent(TRACK_OFFER_TEASER_END_SCROLL_EVENT, emptyMap())
    }

    /**
     * The caller chooses both the conversion detail for the controller and the event tag for
     * Optimizely, so the two channels can carry different labels for one tap.
     */
    fun trackOfferTeaserShowOffers(conversionDetail: String, teaserInfo: String, eventName: String) {
        val data = HashMap<String, Any>()
        data[DIGITAL_DATA_TEASER] = teaserInfo
        val action = AnalyticsAction(
            featureType = "Home",
            pageType = "Home",
            pageName = "",
            actionName = "",
            conversionType = OFFERS_TEASER_CONVERSION_TYPE,
            conversionDetail = conversionDetail,
            conversionSubDetail1 = null,
            conversionSubDetail2 = null,
            additionalEvent = "",
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(action, data.asEventData())
        optimizelyTracking.trackEvent(eventName, emptyMap())
    }

    fun trackOfferTeaserStartScroll(teaserInfo: String) {
        val data = HashMap<String, Any>()
        data[DIGITAL_DATA_TEASER] = teaserInfo
        data[DIGITAL_DATA_SUB_TEASER_EVENTS] = DIGITAL_DATA_SUB_TEASER_EVENTS
        val action = AnalyticsAction(
            featureType = "Home",
            pageType = "Home",
            pageName = "",
            actionName = "",
            conversionType = OFFERS_TEASER_CONVERSION_TYPE,
            conversionDetail = OFFERS_TEASER_START_SCROLL_CONVERSION_DETAIL,
            conversionSubDetail1 = null,
            conversionSubDetail2 = null,
            additionalEvent = "",
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(action, data.asEventData())
        optimizelyTracking.trackEvent(TRACK_OFFER_TEASER_START_SCROLL_EVENT, emptyMap())
    }

    /**
     * Chip 3 "Dairy" as a click gives subDetail2 "Pos. 3" and subDetail3 "Click". The extra data
     * holds the filter marker and "internalSearch" → {"searchFilter": [{"filterValue": ["Dairy"],
     * "filterType": "Product Category"}]}.
     */
    fun trackOffersFiltering(chipPosition: Int, categoryName: String, isClickEvent: Boolean) {
        val eventData = HashMap<String, Any>()
        eventData[ADDITIONAL_DATA_FILTERING_KEY] = ADDITIONAL_DATA_FILTERING_KEY
        val searchFilter = HashMap<String, Any>()
        // The filter value is wrapped in a list inside a list of filter maps, even though only one
        // category is sent.
        val filterValues = ArrayList<Any>()
        filterValues.add(categoryName)
        val filterValuesMap = HashMap<String, Any>()
        filterValuesMap["filterValue"] = filterValues
        filterValuesMap["filterType"] = OFFER_FILTERING_ANALYTICS_CONVERSION_DETAIL
        val listFilterValues = ArrayList<Any>()
        listFilterValues.add(filterValuesMap)
        searchFilter["searchFilter"] = listFilterValues
        eventData["internalSearch"] = searchFilter
        val action = AnalyticsAction(
            featureType = "",
            pageType = ANALYTICS_PAGE_TYPE,
            pageName = "",
            actionName = "",
            conversionType = OFFER_FILTERING_ANALYTICS_CONVERSION_TYPE,
            conversionDetail = OFFER_FILTERING_ANALYTICS_CONVERSION_DETAIL,
            conversionSubDetail1 = categoryName,
            conversionSubDetail2 = "Pos. $chipPosition",
            conversionSubDetail3 = if (isClickEvent) OFFER_FILTERING_CLICK_EVENT else OFFER_FILTERING_SCROLL_EVENT,
            additionalEvent = "event1",
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(action, eventData.asEventData())
    }

    /**
     * The action's conversion fields are empty; the term and results travel only in the extra
     * data.
     */
    fun trackOffersSearch(searchTerm: String, searchResults: List<SyncOfferWrapper>?) {
        val action = AnalyticsAction(
            featureType = OFFER_ANALYTICS_FEATURE_TYPE,
            pageType = OFFER_SEARCH_MODE_ANALYTICS_PAGE_TYPE,
            pageName = "",
            actionName = "",
            conversionType = "",
            conversionDetail = "",
            conversionSubDetail1 = null,
            conversionSubDetail2 = null,
            additionalEvent = null,
            channel = Channel.NONE
        )
        val additionalData = collectSearchOffersAdditionalData(searchTerm, searchResults)
        // This is the only method here that uses trackLoggedAction; every other controller event
        // goes through trackNonLoggedAction.
        analyticsEventController.trackLoggedAction(action, additionalData.asEventData())
    }

    fun trackSearchMode() {
        val action = AnalyticsAction(
            featureType = OFFER_ANALYTICS_FEATURE_TYPE,
            pageType = OFFER_SEARCH_MODE_ANALYTICS_PAGE_TYPE,
            pageName = "",
            actionName = "",
            conversionType = "",
            conversionDetail = "",
            conversionSubDetail1 = null,
            conversionSubDetail2 = null,
            additionalEvent = null,
            channel = Channel.NONE
        )
        // Search mode is entered with no extra data, so null is passed instead of a map.
        analyticsEventController.trackNonLoggedAction(action, null)
    }

    /**
     * Sent once an app is picked: the conversion detail is "Select App" and the app name is the
     * first sub-detail. The sharing marker is the same as on the button click.
     */
    fun trackSharingApplication(application: String) {
        val data = HashMap<String, Any>()
        data[ADDITIONAL_DATA_SHARING] = ADDITIONAL_DATA_SHARE
        val action = AnalyticsAction(
            featureType = OFFER_ANALYTICS_FEATURE_TYPE,
            pageType = OFFER_DETAIL_PAGE_ANALYTICS_PAGE_TYPE,
            pageName = "",
            actionName = "",
            conversionType = CONVERSION_TYPE_SHARE,
            conversionDetail = CONVERSION_TYPE_SELECT_APP,
            conversionSubDetail1 = application,
            conversionSubDetail2 = null,
            additionalEvent = null,
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(action, data.asEventData())
    }

    /**
     * Sent when the share flyout opens, before any app is chosen, so the first sub-detail is
     * empty.
     */
    fun trackSharingButtonClick() {
        val data = HashMap<String, Any>()
        data[ADDITIONAL_DATA_SHARING] = ADDITIONAL_DATA_SHARE
        val action = AnalyticsAction(
            featureType = OFFER_ANALYTICS_FEATURE_TYPE,
            pageType = OFFER_DETAIL_PAGE_ANALYTICS_PAGE_TYPE,
            pageName = "",
            actionName = "",
            conversionType = CONVERSION_TYPE_SHARE,
            conversionDetail = CONVERSION_DETAIL_SHARING,
            conversionSubDetail1 = "",
            conversionSubDetail2 = null,
            additionalEvent = null,
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(action, data.asEventData())
    }

    /**
     * Labels and event tags shared by the methods above; a changed value here changes what every
     * method using it reports.
     */
    companion object {
        const val ANALYTICS_PAGE_TYPE = "Offers Overview"
        const val OFFER_SEARCH_MODE_ANALYTICS_PAGE_TYPE = "Offers Search"
        const val OFFER_FILTERING_ANALYTICS_CONVERSION_TYPE = "Anchor"
        const val OFFERS_TEASER_CONVERSION_TYPE = "Offers Teaser"
        const val OFFER_FILTERING_ANALYTICS_CONVERSION_DETAIL = "Product Category"
        const val OFFER_FILTERING_CLICK_EVENT = "Click"
        const val OFFER_FILTERING_SCROLL_EVENT = "Scroll"
        const val EVENT_SWITCH_TAB = "event3"
        const val OFFERS_TEASER_END_SCROLL_CONVERSION_DETAIL = "End Scroll"
        const val OFFERS_TEASER_START_SCROLL_CONVERSION_DETAIL = "Start Scroll"
        const val OFFERS_TEASER_BUTTON_SHOW_MORE_CONVERSION_DETAIL = "Tile - All"
        const val OFFERS_TEASER_BUTTON_ALL_CONVERSION_DETAIL = "Tab Navigation - All"
        const val DIGITAL_DATA_TEASER = "digitalData.teaser"
        const val DIGITAL_DATA_SUB_TEASER_EVENTS = "digitalData.teaser.subTeaser.events"
        const val ADDITIONAL_DATA_SHARE = "flyout-app"
        const val ADDITIONAL_DATA_SHARING = "offers.sharing"
        const val OFFER_ANALYTICS_FEATURE_TYPE = "Offers"
        const val OFFER_DETAIL_PAGE_ANALYTICS_PAGE_TYPE = "Product Detail"
        const val ADDITIONAL_DATA_SEARCHING = "offers.search"
        const val ADDITIONAL_DATA_FILTERING_KEY = "offers.filter"
        const val CONVERSION_TYPE_SHARE = "Share"
        const val CONVERSION_TYPE_SELECT_APP = "Select App"
        const val CONVERSION_DETAIL_SHARING = "Open Flyout"
        const val ADDITIONAL_EVENT_LEAFLET = "openLeaflet"
        const val CONVERSION_TYPE_LEAFLET = "Open Leaflet"
        const val TRACK_OPEN_OFFER_SCREEN_EVENT_TAG = "opens_offers_screen"
        const val TRACK_LEAFLET_POSITION_ON_HOME_EVENT_TAG = "open_leaflet_homescreen"
        const val TRACK_SCROLL_LEAFLET_ON_HOME_EVENT_TAG = "scroll_leaflet_banner_homescreen"
        const val TRACK_OFFER_TEASER_START_SCROLL_EVENT = "offer_teaser_start_scroll"
        const val TRACK_OFFER_TEASER_END_SCROLL_EVENT = "offer_teaser_end_scroll"
        const val TRACK_OFFER_TEASER_CLICK_ON_TILE_EVENT = "offer_teaser_click_on_tile"
        const val TRACK_OFFER_TEASER_TAB_ON_TILE_ALL_EVENT = "offer_teaser_tab_on_tile_all"
        const val TRACK_OFFER_TEASER_TAB_ON_ALL_EVENT = "offers_teaser_tab_on_all"
        private val TAG = OffersAnalyticsManager::class.java.simpleName

        /**
         * Chooses the feature and page labels in trackLeafletConversionEvent.
         */
        enum class LeafletPage {
            HOME,
            OFFERS
        }
    }
}

/**
 * The controller takes its event data as HashMap<String, String>; these maps also carry nested maps and numbers,
 * which it hands on as they are.
 */
@Suppress("UNCHECKED_CAST")
private fun HashMap<String, Any>.asEventData() = this as HashMap<String, String>

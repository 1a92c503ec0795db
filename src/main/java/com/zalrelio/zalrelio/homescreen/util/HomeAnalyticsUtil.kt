/*
 * Builds and sends home-screen analytics for carousel clicks and swipes, teaser clicks and teaser
 * impressions. Callers say which carousel was touched with a CarouselType value. Extension
 * functions on that type turn it into an AnalyticsAction whose labels come from the ConversionType
 * strings. The track methods pair that action with a map of extra key/value tracks and hand both
 * to the injected AnalyticsEventController. Offer-teaser tracking goes to OffersAnalyticsManager,
 * and CouponAnalyticsManager writes coupon data for impressions into the same extra-tracks map.
 */
package com.zalrelio.zalrelio.homescreen.util

import android.content.Context
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.tip.AdData
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet as ZalrelioLeaflet
import com.zalrelio.util.DateUtil
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * As a singleton bean, one instance with its injected fields is shared by every caller. The
 * lateinit fields are set by injection, so reading them on an instance created any other way
 * throws UninitializedPropertyAccessException.
 */
@EBean(scope = EBean.Scope.Singleton)
open class HomeAnalyticsUtil {

    /**
     * trackCarouselClick passes this root context to getClickActionItem, so leaflet and magazine
     * details can read the localized validity string.
     */
    @RootContext
    internal lateinit var context: Context

    @Bean
    internal lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    internal lateinit var offersAnalyticsManager: OffersAnalyticsManager

    @Bean
    internal lateinit var couponAnalyticsManager: CouponAnalyticsManager

    /**
     * The variants that carry data hold nullable payloads. getClickActionItem yields no action for
     * Leaflet, Magazine or LoyaltyAd when the payload is null, while swipe actions never read the
     * payload.
     */
    sealed class CarouselType {
        object Story : CarouselType()
        class Leaflet(val leafletData: ZalrelioLeaflet?) : CarouselType()
        class Magazine(val magazineData: com.zalrelio.zalrelio.homescreen.model.Magazine?) : CarouselType()
        class LoyaltyAd(val loyaltyAd: AdData?) : CarouselType()
        object LoyaltyContent : CarouselType()
    }

    /**
     * Each label appears twice in an action: on its own, and joined with a tab label as
     * "<carousel> - <tab>", e.g. "Leaflet Carousel - Switch Tab".
     */
    enum class ConversionType(val type: String) {
        STORY_CAROUSEL("Story Telling Carousel"),
        LEAFLET_CAROUSEL("Leaflet Carousel"),
        MAGAZINE_CAROUSEL("Magazine Carousel"),
        LOYALTY_AD_CAROUSEL("Advertising Carousel"),
        LEAFLET_CAROUSEL_CLICK_TAB("Open Leaflet"),
        NON_LEAFLET_CAROUSEL_CLICK_TAB("Open Non-Offer-Leaflet"),
        CAROUSEL_SWITCH_TAB("Switch Tab"),
        CAROUSEL_CLICK_TAB("Click Tab"),
        LOYALTY_CONTENT_CAROUSEL("Loyalty Content Teaser")
    }

    /**
     * getClickConversionDetail puts this prefix in front of the formatted validity text; only
     * Leaflet and Magazine have one.
     */
    enum class ConversionDetail(val detail: String) {
        LEAFLET("Leaflet_"),
        MAGAZINE("Magazine_")
    }

    /**
     * These codes go into the EVENTS entry as a comma-and-space separated list, and every method
     * here that writes EVENTS starts that list with REGULAR_EVENT.
     */
    enum class AdditionalEvent(val event: String) {
        REGULAR_EVENT("event1"),
        CAROUSEL_OPEN_VIEW("event4"),
        TEASER_IMPRESSION("event128"),
        CAROUSEL_CLICK_TAB("event129")
    }

    companion object {
        const val HOME_ANALYTICS_TYPE = "Home"
        /**
         * Day-and-month pattern with trailing dots, used for both offer dates in
         * getClickConversionDetail, so 5 March becomes "05.03.".
         */
        const val DATE_FORMAT = "dd.MM."

        const val VALID_FROM = "Valid from"
        const val VALID_TO = "to"

        /**
         * These are keys of the extra-tracks map sent alongside an action or page visit.
         */
        const val DIGITAL_DATA_SUB_TEASER = "digitalData.teaser.subTeaser"
        const val DIGITAL_DATA_TEASER = "digitalData.teaser"
        const val DIGITAL_DATA_TEASER_SWIPE = "swipe"
        const val EVENTS = "&&events"
    }

    /**
     * Returns null only for a data-carrying variant whose payload is null. Story and
     * LoyaltyContent always get an action with the Click Tab label as detail and an empty last
     * argument. The context is only forwarded to getClickConversionDetail, and only the LoyaltyAd
     * branch reads additionalClickInfo.
     */
    fun CarouselType.getClickActionItem(context: Context?, additionalClickInfo: String? = null): AnalyticsAction? = when (this) {
        is CarouselType.Story -> {
            AnalyticsAction(
                    HOME_ANALYTICS_TYPE,
                    HOME_ANALYTICS_TYPE,
                    "",
                    "${ConversionType.STORY_CAROUSEL.type} - ${ConversionType.CAROUSEL_CLICK_TAB.type}",
                    ConversionType.STORY_CAROUSEL.type,
                    ConversionType.CAROUSEL_CLICK_TAB.type,
                    ""
            )
        }
        is CarouselType.Leaflet -> {
            // Labelled "Open Leaflet - Click Tab". The detail is the "Leaflet_" prefix plus the
            // formatted dates, followed by the leaflet name and the raw-date text from
            // getClickConversionSubDetail2.
            leafletData?.let {
                AnalyticsAction(
                        HOME_ANALYTICS_TYPE,
                        HOME_ANALYTICS_TYPE,
                        "",
                        "${ConversionType.LEAFLET_CAROUSEL_CLICK_TAB.type} - ${ConversionType.CAROUSEL_CLICK_TAB.type}",
                        ConversionType.LEAFLET_CAROUSEL_CLICK_TAB.type,
                        getClickConversionDetail(context, it.offerStartDate, it.offerEndDate),
                        it.name,
                        getClickConversionSubDetail2()
                )
            }
        }
        is CarouselType.Magazine -> {
            // Same layout as the leaflet branch but with the non-offer-leaflet label. The detail
            // prefix is still "Magazine_", because getClickConversionDetail chooses it from the
            // receiver's type.
            magazineData?.let {
                AnalyticsAction(
                        HOME_ANALYTICS_TYPE,
                        HOME_ANALYTICS_TYPE,
                        "",
                        "${ConversionType.NON_LEAFLET_CAROUSEL_CLICK_TAB.type} - ${ConversionType.CAROUSEL_CLICK_TAB.type}",
                        ConversionType.NON_LEAFLET_CAROUSEL_CLICK_TAB.type,
                        getClickConversionDetail(context, it.offerStartDate, it.offerEndDate),
                        it.name,
                        getClickConversionSubDetail2()
                )
            }
        }
        is CarouselType.LoyaltyAd -> {
            // The caller's additionalClickInfo and the ad's flyerUrl fill the last two arguments,
            // where leaflets put their name and validity text.
            loyaltyAd?.let {
                AnalyticsAction(
                        HOME_ANALYTICS_TYPE,
                        HOME_ANALYTICS_TYPE,
                        "",
                        "${ConversionType.LOYALTY_AD_CAROUSEL.type} - ${ConversionType.CAROUSEL_CLICK_TAB.type}",
                        ConversionType.LOYALTY_AD_CAROUSEL.type,
                        ConversionType.CAROUSEL_CLICK_TAB.type,
                        additionalClickInfo,
                        it.flyerUrl
                )
            }
        }
        is CarouselType.LoyaltyContent -> {
            AnalyticsAction(
                    HOME_ANALYTICS_TYPE,
                    HOME_ANALYTICS_TYPE,
                    "",
                    "${ConversionType.LOYALTY_CONTENT_CAROUSEL.type} - ${ConversionType.CAROUSEL_CLICK_TAB.type}",
                    ConversionType.LOYALTY_CONTENT_CAROUSEL.type,
                    ConversionType.CAROUSEL_CLICK_TAB.type,
                    ""
            )
        }
    }

    /**
     * Never returns null: every variant yields a "<carousel> - Switch Tab" action carrying
     * swipeInfo, even a Leaflet with null data. Magazine swipes use the Magazine Carousel label,
     * while magazine clicks use the non-offer-leaflet label.
     */
    fun CarouselType.getSwipeActionItem(swipeInfo: String): AnalyticsAction = when (this) {
        is CarouselType.Story -> {
            AnalyticsAction(
                    HOME_ANALYTICS_TYPE,
                    HOME_ANALYTICS_TYPE,
                    "",
                    "${ConversionType.STORY_CAROUSEL.type} - ${ConversionType.CAROUSEL_SWITCH_TAB.type}",
                    ConversionType.STORY_CAROUSEL.type,
                    ConversionType.CAROUSEL_SWITCH_TAB.type,
                    swipeInfo
            )
        }
        is CarouselType.Leaflet -> {
            AnalyticsAction(
                    HOME_ANALYTICS_TYPE,
                    HOME_ANALYTICS_TYPE,
                    "",
                    "${ConversionType.LEAFLET_CAROUSEL.type} - ${ConversionType.CAROUSEL_SWITCH_TAB.type}",
                    ConversionType.LEAFLET_CAROUSEL.type,
                    ConversionType.CAROUSEL_SWITCH_TAB.type,
                    swipeInfo
            )
        }
        is CarouselType.Magazine -> {
            AnalyticsAction(
                    HOME_ANALYTICS_TYPE,
                    HOME_ANALYTICS_TYPE,
                    "",
                    "${ConversionType.MAGAZINE_CAROUSEL.type} - ${ConversionType.CAROUSEL_SWITCH_TAB.type}",
                    ConversionType.MAGAZINE_CAROUSEL.type,
                    ConversionType.CAROUSEL_SWITCH_TAB.type,
                    swipeInfo
            )
        }
        is CarouselType.LoyaltyAd -> {
            AnalyticsAction(
                    HOME_ANALYTICS_TYPE,
                    HOME_ANALYTICS_TYPE,
                    "",
                    "${ConversionType.LOYALTY_AD_CAROUSEL.type} - ${ConversionType.CAROUSEL_SWITCH_TAB.type}",
                    ConversionType.LOYALTY_AD_CAROUSEL.type,
                    ConversionType.CAROUSEL_SWITCH_TAB.type,
                    swipeInfo
            )
        }
        is CarouselType.LoyaltyContent -> {
            AnalyticsAction(
                    HOME_ANALYTICS_TYPE,
                    HOME_ANALYTICS_TYPE,
                    "",
                    "${ConversionType.LOYALTY_CONTENT_CAROUSEL.type} - ${ConversionType.CAROUSEL_SWITCH_TAB.type}",
                    ConversionType.LOYALTY_CONTENT_CAROUSEL.type,
                    ConversionType.CAROUSEL_SWITCH_TAB.type,
                    swipeInfo
            )
        }
    }

    /**
     * The result is the type prefix followed by the localized validity string filled with the two
     * formatted dates. Variants other than Leaflet and Magazine get an empty prefix.
     */
    open fun CarouselType.getClickConversionDetail(
            context: Context?,
            offerStartDate: String?,
            offerEndDate: String?
    ): String {
        // Both dates go through the same parse-then-format steps with DATE_FORMAT, so the string
        // holds only day and month, such as "05.03.".
        val startDate = DateUtil.tryParseDate(offerStartDate).let { DateUtil.formatDate(it, DATE_FORMAT) }
        val endDate = DateUtil.tryParseDate(offerEndDate).let { DateUtil.formatDate(it, DATE_FORMAT) }
        // The prefix depends on the receiver, not on the dates passed in, so calling this on a
        // Magazine always starts the result with "Magazine_".
        return (when (this) {
            is CarouselType.Leaflet -> ConversionDetail.LEAFLET.detail
            is CarouselType.Magazine -> ConversionDetail.MAGAZINE.detail
            else -> ""
        }) + context?.getString(R.string.leaflet_teaser_valid, startDate, endDate)
    }

    /**
     * Unlike getClickConversionDetail, the dates go in as received, neither parsed nor localized,
     * giving "Valid from <start> to <end>". Variants other than Leaflet and Magazine return an
     * empty string.
     */
    fun CarouselType.getClickConversionSubDetail2(): String = when (this) {
        is CarouselType.Leaflet -> {
            leafletData.let {
                "$VALID_FROM ${it?.offerStartDate} $VALID_TO ${it?.offerEndDate}"
            }
        }
        is CarouselType.Magazine -> {
            magazineData.let {
                "$VALID_FROM ${it?.offerStartDate} $VALID_TO ${it?.offerEndDate}"
            }
        }
        else -> ""
    }

    /**
     * clickInfo becomes the teaser entry, and the events list is "event1, " followed by the type's
     * click events. The action is built with the injected root context, then both are sent as a
     * non-logged action.
     */
    fun trackCarouselClick(clickInfo: String, carouselType: CarouselType, additionalClickInfo: String? = null) {
        val additionalTracks: HashMap<String, String> = hashMapOf()
        additionalTracks[DIGITAL_DATA_TEASER] = clickInfo
        // Event tracks
        additionalTracks[EVENTS] = "${AdditionalEvent.REGULAR_EVENT.event}, ${carouselType.getClickEvents()}"

        // For a Leaflet, Magazine or LoyaltyAd with null data this value is null, and it is passed
        // on as is.
        val clickActionItem = carouselType.getClickActionItem(context, additionalClickInfo)
        analyticsEventController.trackNonLoggedAction(clickActionItem, additionalTracks)
    }

    /**
     * swipeInfo goes only into the action; the teaser entry is always the fixed "swipe" marker.
     * The events list is built with the same getClickEvents call as clicks.
     */
    fun trackCarouselSwipe(swipeInfo: String, carouselType: CarouselType) {
        val analyticsAction = carouselType.getSwipeActionItem(swipeInfo)
        val additionalTracks: HashMap<String, String> = hashMapOf()
        // Teaser tracks
        additionalTracks[DIGITAL_DATA_TEASER] = DIGITAL_DATA_TEASER_SWIPE
        // Event tracks
        additionalTracks[EVENTS] = "${AdditionalEvent.REGULAR_EVENT.event}, ${carouselType.getClickEvents()}"

        analyticsEventController.trackNonLoggedAction(analyticsAction, additionalTracks)
    }

    /**
     * Subtracts one before forwarding, so a teaser at position 3 is reported as 2.
     */
    internal fun trackLeafletPosWithOptimizely(teaserPos: Int) {
        offersAnalyticsManager.trackLeafletPositionWithOptimizely(teaserPos - 1)
    }

    internal fun trackOfferTeaserClickItemWithOptimizely() {
        offersAnalyticsManager.trackOfferTeaserClickItemWithOptimizely()
    }

    /**
     * Forwards the two values along with a fixed tab label string as the third argument.
     */
    internal fun trackOfferTeaserShowAll(conversionDetail: String, teaserInfo: String) {
        offersAnalyticsManager.trackOfferTeaserShowOffers(conversionDetail, teaserInfo, "offers_teaser_tab_on_all")
    }

    /**
     * Only stores the teaser on the controller; no event is sent here.
     */
    fun trackTeaserClick(clickedTeaserInfo: String) {
        analyticsEventController.setCurrentTeaser(clickedTeaserInfo)
    }

    /**
     * Sends the visible teasers, any story sub-teasers and optional coupon data together as one
     * stationary page visit for the home page.
     */
    fun trackTeaserImpression(
            visibleTeaserInfo: List<String>,
            storiesSubTeaserData: List<String> = listOf(),
            trackCouponsData: Boolean = false,
            coupons: List<Coupon> = emptyList(),
            selectedCouponType: SelectedCouponType? = null,
    ) {
        // Teasers are joined with prefix ">" and separator "|>", so ["A","B"] becomes ">A|>B".
        val additionalTracks: HashMap<String, String> = hashMapOf()
        // Teaser tracks
        additionalTracks[DIGITAL_DATA_TEASER] = visibleTeaserInfo.joinToString("|>", ">")
        // The sub-teaser key is added only when there is at least one entry. The teaser key is
        // written even for an empty list, and then holds just ">".
        if (storiesSubTeaserData.isNotEmpty())
            additionalTracks[DIGITAL_DATA_SUB_TEASER] = storiesSubTeaserData.joinToString("|>", ">")

        // Coupon entries are added only when the list is non-empty and the flag is set. The
        // manager calls write into the same map in this order, and the filter value is skipped
        // when no coupon type is selected.
        if (coupons.isNotEmpty() && trackCouponsData) {
            couponAnalyticsManager.addCouponConversionType(additionalTracks)
            couponAnalyticsManager.addCouponConversionDetail(coupons, additionalTracks)
            couponAnalyticsManager.addCouponsToTrackData(coupons, additionalTracks)
            selectedCouponType?.let {
                couponAnalyticsManager.addFilterValue(additionalTracks, it, "Coupon Channel")
            }
        }

        // Event tracks
        additionalTracks[EVENTS] = "${AdditionalEvent.REGULAR_EVENT.event}, ${AdditionalEvent.TEASER_IMPRESSION.event}"

        // The map is copied into a HashMap<String, Any> to match the controller's parameter type.
        // Impressions always report the events "event1, event128".
        analyticsEventController.trackStationaryPageVisit("state", "", HOME_ANALYTICS_TYPE, HOME_ANALYTICS_TYPE, HashMap<String, Any>(additionalTracks))
    }

}

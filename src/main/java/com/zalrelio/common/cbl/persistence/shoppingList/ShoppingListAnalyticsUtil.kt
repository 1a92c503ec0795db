/*
 * Turns shopping-list item additions and removals into analytics events. trackItemAddition and
 * trackItemRemoval first lowercase the offer cycle and category. They then pick one
 * AnalyticsAction for the page type and pass it to the analytics event controller; only additions
 * also send an Optimizely event. Both facades are read lazily from the injected CoreFacade, so the
 * injected fields must be set before the first tracking call, or the lateinit access throws. The
 * nested enums hold the exact page, feature, conversion and event strings that callers' page types
 * are matched against and that end up in each action.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import android.content.Context
import com.zalrelio.common.analytics.AnalyticsAction
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.OptimizelyTrackingFacade
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.Product
import com.zalrelio.common.model.WeekDay
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.util.DateUtil
import java.util.Locale
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * AndroidAnnotations fills the RootContext and Bean fields below. An instance built any other way
 * leaves them uninitialised.
 */
@EBean
class ShoppingListAnalyticsUtil {

    /**
     * Used only by getAnalyticsDate, for the product look-ups and the date formatting.
     */
    @RootContext
    lateinit var context: Context

    @Bean
    lateinit var coreFacade: CoreFacade

    /**
     * Resolved from coreFacade on first access and then cached. Because it is nullable, the
     * Optimizely call is quietly skipped when the facade is null.
     */
    protected val optimizelyTrackingFacade: OptimizelyTrackingFacade? by lazy { coreFacade.optimizelyTrackingFacade }
    protected val analyticsEventControllerFacade: AnalyticsEventControllerFacade? by lazy { coreFacade.analyticsEventControllerFacade }

    /**
     * Builds one action for an added item and sends it. Only the PRODUCT_LISTING, PRODUCT_DETAIL
     * and RECIPE_DETAIL cases read entity, offerCycleType, categoryName or the recipe values;
     * every other case uses fixed strings.
     */
    private fun actionBuilderAddition(
        pageType: String?,
        entity: ShoppingListItemDao,
        offerCycleType: String?,
        categoryName: String?,
        recipeId: String?,
        recipeName: String
    ) {
        // Matches the caller's exact page string against PageType values, case-sensitively. A null
        // or unknown page type falls through to the else branch, which reports HOME_ANALYTICS_TYPE
        // as both feature and page.
        val action = when (pageType) {
            PageType.OFFERS_OVERVIEW.pageType -> AnalyticsAction(
                FeatureType.OFFERS.featureType,
                PageType.OFFERS_OVERVIEW.pageType,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            // Null parts are dropped together with their colon. For example, cycle "weekly" and
            // category "fruit" give "weekly:<date>:fruit", while both null give just the date.
            PageType.PRODUCT_LISTING.pageType -> AnalyticsAction(
                FeatureType.OFFERS.featureType,
                PageType.PRODUCT_LISTING.pageType,
                (if (offerCycleType != null) "${offerCycleType}:" else "") + getAnalyticsDate(entity.klNr) + (if (categoryName != null) ":$categoryName" else ""),
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            // Nine colon-separated fields, with four empty ones between the category and klNr.
            // Here a null cycle or category is written as the text null. For example:
            // "weekly:<date>:fruit::::123:Apples".
            PageType.PRODUCT_DETAIL.pageType -> AnalyticsAction(
                FeatureType.OFFERS.featureType,
                PageType.PRODUCT_DETAIL.pageType,
                "${offerCycleType}:${getAnalyticsDate(entity.klNr)}:${categoryName}::::${entity.klNr}:${entity.title}",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.PRODUCT_DETAIL.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            PageType.LOYALTY_OFFERS.pageType -> AnalyticsAction(
                FeatureType.LOYALTY.featureType,
                PageType.LOYALTY_OFFERS.pageType,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            PageType.HOME.pageType -> AnalyticsAction(
                FeatureType.HOME.featureType,
                PageType.HOME.pageType,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            // MANUAL_ENTRY, SELF_SCANNING and SHOPPING_LIST all report the SHOPPING_LIST_DETAIL
            // page with context "items:open". They differ only in the conversion source value.
            PageType.MANUAL_ENTRY.pageType -> AnalyticsAction(
                FeatureType.SHOPPING.featureType,
                PageType.SHOPPING_LIST_DETAIL.pageType,
                "items:open",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.MANUAL_ENTRY.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            PageType.SELF_SCANNING.pageType -> AnalyticsAction(
                FeatureType.SHOPPING.featureType,
                PageType.SHOPPING_LIST_DETAIL.pageType,
                "items:open",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.SELF_SCANNING.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            PageType.SHOPPING_LIST.pageType -> AnalyticsAction(
                FeatureType.SHOPPING.featureType,
                PageType.SHOPPING_LIST_DETAIL.pageType,
                "items:open",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.ENTIRE_LIST.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            //RECIPE tracking
            PageType.RECIPE_DETAIL.pageType -> AnalyticsAction(
                FeatureType.RECIPE.featureType,
                PageType.RECIPE_DETAIL.pageType,
                "${recipeId}:${recipeName}:Ingredients",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.ENTIRE_RECIPE.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
            else -> AnalyticsAction(
                HOME_ANALYTICS_TYPE,
                HOME_ANALYTICS_TYPE,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.ADD_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_ADDITION.event,
                Channel.STATIONARY
            )
        }
        // Nothing is sent when the facade is null. The action is still built, including any date
        // look-up.
        analyticsEventControllerFacade?.trackAction(action)
    }

    /**
     * Mirrors actionBuilderAddition with REMOVE_ITEM and ITEM_REMOVAL. It has no MANUAL_ENTRY or
     * SELF_SCANNING case, so those page types land in the else branch. It adds a
     * SHOPPING_LIST_DETAIL case.
     */
    private fun actionBuilderRemoval(
        pageType: String?,
        entity: ShoppingListItemDao,
        offerCycleType: String?,
        categoryName: String?,
        recipeId: String?,
        recipeName: String
    ) {
        val action = when (pageType) {
            PageType.OFFERS_OVERVIEW.pageType -> AnalyticsAction(
                FeatureType.OFFERS.featureType,
                PageType.OFFERS_OVERVIEW.pageType,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            // Unlike the addition case, the order is category, date, cycle, and null parts appear
            // as the text null. For example, category "fruit" with a null cycle gives
            // "fruit:<date>:null".
            PageType.PRODUCT_LISTING.pageType -> AnalyticsAction(
                FeatureType.OFFERS.featureType,
                PageType.PRODUCT_LISTING.pageType,
                "$categoryName:${getAnalyticsDate(entity.klNr)}:$offerCycleType",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            PageType.PRODUCT_DETAIL.pageType -> AnalyticsAction(
                FeatureType.OFFERS.featureType,
                PageType.PRODUCT_DETAIL.pageType,
                "${offerCycleType}:${getAnalyticsDate(entity.klNr)}:${categoryName}::::${entity.klNr}:${entity.title}",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.PRODUCT_DETAIL.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            PageType.LOYALTY_OFFERS.pageType -> AnalyticsAction(
                FeatureType.LOYALTY.featureType,
                PageType.LOYALTY_OFFERS.pageType,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            PageType.HOME.pageType -> AnalyticsAction(
                FeatureType.HOME.featureType,
                PageType.HOME.pageType,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            // The context reflects the item's current check state: "items:done" when checked,
            // otherwise "items:open". SHOPPING_LIST below uses the same context but reports
            // ENTIRE_LIST instead of SINGLE_ENTRY.
            PageType.SHOPPING_LIST_DETAIL.pageType -> AnalyticsAction(
                FeatureType.SHOPPING.featureType,
                PageType.SHOPPING_LIST_DETAIL.pageType,
                "items:${if (entity.isChecked) "done" else "open"}",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.SINGLE_ENTRY.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            PageType.SHOPPING_LIST.pageType -> AnalyticsAction(
                FeatureType.SHOPPING.featureType,
                PageType.SHOPPING_LIST_DETAIL.pageType,
                "items:${if (entity.isChecked) "done" else "open"}",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.ENTIRE_LIST.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            //RECIPE tracking
            PageType.RECIPE_DETAIL.pageType -> AnalyticsAction(
                FeatureType.RECIPE.featureType,
                PageType.RECIPE_DETAIL.pageType,
                "${recipeId}:${recipeName}:Ingredients",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.ENTIRE_RECIPE.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
            else -> AnalyticsAction(
                HOME_ANALYTICS_TYPE,
                HOME_ANALYTICS_TYPE,
                "",
                "",
                ConversionType.SHOPPING_LIST.type,
                ConversionType.REMOVE_ITEM.type,
                ConversionType.PRODUCT_TILE.type,
                "",
                AdditionalEvent.ITEM_REMOVAL.event,
                Channel.STATIONARY
            )
        }
        analyticsEventControllerFacade?.trackAction(action)
    }

    /**
     * Looks up the item by klNr, first as an Offer and then as a CblProduct. It parses that item's
     * dateFrom and formats it through WeekDay.formatTabDateString together with its validity
     * string. Only the PRODUCT_LISTING and PRODUCT_DETAIL cases call it, so only those cases do
     * the look-ups.
     */
    private fun getAnalyticsDate(klNr: String): String {
        // Declared var so the CblProduct result can replace a missing Offer. If both look-ups
        // return null, dateFrom is null and is passed to tryParseDate as it is.
        var product: Product? =
            Offer.getByKlnr(context, klNr)
        if (product == null) {
            product =
                CblProduct.getByKlnr(
                    context,
                    klNr
                )
        }
        val dateFrom = product?.dateFrom
        val tryParseDate = DateUtil.tryParseDate(dateFrom)

        // Lowercased with Locale.ROOT, so the tracked text does not change with the device
        // language.
        return WeekDay.formatTabDateString(
            tryParseDate,
            DateUtil.germanDateToValidityString(tryParseDate),
            context
        ).lowercase(
            Locale.ROOT
        )
    }

    /**
     * Public, so it can also be called on its own, outside trackItemAddition. The HOME page sends
     * the teaser event with no attributes. Every other page sends add_to_shopping_list with a
     * view_type attribute. For example, PRODUCT_LISTING or LOYALTY_OFFERS give "product listing".
     * A null or unknown page gives view_type equal to the event name itself.
     */
    fun trackAddToShoppingListWithOptimizely(pageType: String?) {
        val viewType = when (pageType) {
            PageType.HOME.pageType -> TRACK_ADD_TO_SHOPPING_LIST_HOME_EVENT_TAG
            PageType.OFFERS_OVERVIEW.pageType -> TRACK_ADD_TO_SHOPPING_LIST_OFFER_STREAM_EVENT_TAG
            PageType.PRODUCT_LISTING.pageType,
            PageType.LOYALTY_OFFERS.pageType -> TRACK_ADD_TO_SHOPPING_LIST_PRODUCT_LISTING_EVENT_TAG
            PageType.PRODUCT_DETAIL.pageType -> TRACK_ADD_TO_SHOPPING_LIST_PRODUCT_DETAIL_EVENT_TAG
            else -> TRACK_ADD_TO_SHOPPING_LIST_EVENT
        }

        // The comparison is exact (ignoreCase is false). A null pageType compares unequal, so it
        // takes the general event.
        val eventName = if (pageType.equals(PageType.HOME.pageType, false)) {
            TRACK_OFFER_TEASER_ADD_ITEM_TO_SHOPPING_LIST_EVENT
        } else {
            TRACK_ADD_TO_SHOPPING_LIST_EVENT
        }

        // Attributes go only with the general event, so the "home screen" tag computed for HOME is
        // never sent.
        val eventAttributes = if (eventName == TRACK_ADD_TO_SHOPPING_LIST_EVENT) {
            mapOf("view_type" to viewType)
        } else {
            emptyMap()
        }

        optimizelyTrackingFacade?.trackEvent(eventName, eventAttributes)
    }

    /**
     * Lowercases the cycle and category (nulls stay null), sends the analytics action, then the
     * Optimizely event. recipeName must be non-null, while a null recipeId prints as the text null
     * in the recipe context.
     */
    fun trackItemAddition(
        pageType: String?,
        entity: ShoppingListItemDao,
        offerCycleType: String?,
        categoryName: String?,
        recipeId: String?,
        recipeName: String
    ) {
        actionBuilderAddition(
            pageType,
            entity,
            offerCycleType?.lowercase(),
            categoryName?.lowercase(),
            recipeId,
            recipeName
        )
        trackAddToShoppingListWithOptimizely(pageType)
    }

    /**
     * Lowercases the same way as trackItemAddition but sends only the analytics action. Removals
     * produce no Optimizely event.
     */
    fun trackItemRemoval(
        pageType: String?,
        entity: ShoppingListItemDao,
        offerCycleType: String?,
        categoryName: String?,
        recipeId: String?,
        recipeName: String
    ) {
        actionBuilderRemoval(
            pageType,
            entity,
            offerCycleType?.lowercase(),
            categoryName?.lowercase(),
            recipeId,
            recipeName
        )
    }

    /**
     * Each action carries one of these event codes. Every addition case uses ITEM_ADDITION, and
     * every removal case uses ITEM_REMOVAL.
     */
    enum class AdditionalEvent(val event: String) {
        ITEM_ADDITION("event32"),
        ITEM_REMOVAL("event35");
    }

    /**
     * Each action takes three of these: SHOPPING_LIST, then ADD_ITEM or REMOVE_ITEM, then one
     * source value such as PRODUCT_TILE or ENTIRE_RECIPE. Several texts equal PageType texts, for
     * example "Shopping List" and "Product Detail". Those matches are never compared with each
     * other in this class.
     */
    enum class ConversionType(val type: String) {
        SHOPPING_LIST("Shopping List"),
        ADD_ITEM("Add Product to Shopping List"),
        REMOVE_ITEM("Remove Product from Shopping List"),
        PRODUCT_TILE("Product Tile"),
        PRODUCT_DETAIL("Product Detail"),
        SINGLE_ENTRY("Single Entry"),
        ENTIRE_LIST("Entire List"),
        ENTIRE_RECIPE("Entire Recipe"),
        MANUAL_ENTRY("Manual Entry"),
        SELF_SCANNING("Self Scanning");
    }

    /**
     * Every case except the fallback takes its first action argument from here. OFFERS serves the
     * offers overview, product listing and product detail pages; SHOPPING serves all shopping-list
     * pages.
     */
    enum class FeatureType(val featureType: String) {
        OFFERS("Offers"),
        LOYALTY("Loyalty"),
        SHOPPING("Shopping List"),
        RECIPE("Recipes"),
        HOME("Home");
    }

    /**
     * Callers must pass these exact texts as pageType. Any other spelling or case hits the
     * fallback branches and the general Optimizely event. RECIPE_DETAIL is "Recipes Detail", not
     * "Recipe Detail".
     */
    enum class PageType(val pageType: String) {
        OFFERS_OVERVIEW("Offers Overview"),
        PRODUCT_LISTING("Product Listing"),
        PRODUCT_DETAIL("Product Detail"),
        LOYALTY_OFFERS("Loyalty Offers"),
        SHOPPING_LIST_DETAIL("Shopping List Detail"),
        SHOPPING_LIST("Shopping List"),
        RECIPE_DETAIL("Recipes Detail"),
        MANUAL_ENTRY("Manual Entry"),
        SELF_SCANNING("Self Scanning"),
        HOME("Home");
    }

    @Suppress("CompanionObjectInExtension")
    companion object {
        /**
         * Used as both feature and page in the two fallback branches. Its text equals
         * FeatureType.HOME and PageType.HOME, so a fallback action shows the same feature and page
         * as the HOME case.
         */
        const val HOME_ANALYTICS_TYPE = "Home"
        /**
         * Also the view_type value sent for null or unknown page types.
         */
        const val TRACK_ADD_TO_SHOPPING_LIST_EVENT = "add_to_shopping_list"
        const val TRACK_OFFER_TEASER_ADD_ITEM_TO_SHOPPING_LIST_EVENT =
            "offer_teaser_add_item_to_shopping_list"
        /**
         * These four tags are the view_type values chosen in trackAddToShoppingListWithOptimizely.
         * The home tag is computed but never sent, because HOME switches to the teaser event.
         */
        const val TRACK_ADD_TO_SHOPPING_LIST_HOME_EVENT_TAG = "home screen"
        const val TRACK_ADD_TO_SHOPPING_LIST_OFFER_STREAM_EVENT_TAG = "offers screen"
        const val TRACK_ADD_TO_SHOPPING_LIST_PRODUCT_DETAIL_EVENT_TAG = "product detail"
        const val TRACK_ADD_TO_SHOPPING_LIST_PRODUCT_LISTING_EVENT_TAG = "product listing"
    }
}

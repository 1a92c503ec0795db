/*
 * Turns app tracking calls into Firebase Analytics events and settings, building each event's
 * parameter Bundle from item objects, typed Param lists, attribute maps or a JSON string. Every
 * event bundle starts from createBaseBundle, which stamps environment, login state and membership
 * status; the commerce helpers add currency, value and one nested bundle per item under "items",
 * then layer product flags and coupon fields on top. The lateinit properties must be assigned
 * before any method that reads them, and initPreferences must run first or membership is reported
 * as false. logScreenView and logViewPromotionItems also replace Firebase's default event
 * parameters and record the channel that the next screen view reports as previous.
 */
package zalrelio.com.analytics.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import java.util.EnumMap
import java.util.Locale
import zalrelio.com.accountkit.oauth.OAuthManager
import zalrelio.com.analytics.analytics.util.BaseTrackingUrl
import zalrelio.com.analytics.analytics.util.sanitiseEventKey
import zalrelio.com.analytics.analytics.util.sanitiseEventValue

abstract class AnalyticsTracker2 {

    lateinit var authController: OAuthManager
    lateinit var coreConfig: CoreConfig
    lateinit var context: Context
    lateinit var pageNameBuilder: BaseTrackingUrl

    /**
     * Resolved on first use, so context must already be assigned when the first Firebase call is
     * made.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    private val firebaseCrashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Lowercased channel name from the last logScreenView or logViewPromotionItems call; null
     * until one of them has run.
     */
    private var previousChannel: String? = null
    /**
     * Stays null until initPreferences is called.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Recurses through putJsonElement, so nested objects become nested bundles and arrays of
     * objects become Parcelable arrays of bundles.
     */
    private fun toBundle(jsonObject: JsonObject): Bundle {
        val bundle = Bundle()

        jsonObject.entrySet().forEach { (key, jsonValue) ->
            putJsonElement(bundle, key, jsonValue)
        }

        return bundle
    }

    /**
     * Each inner list of parameters becomes one bundle in the "items" array,
     * the global parameters are put on the event bundle itself.
     * */
    private fun buildParamsBundle(
        itemsList: List<List<Param>>,
        globalList: List<Param>
    ): Bundle = createBaseBundle().apply {
        // The "items" array is written even when itemsList is empty, as an empty array.
        val itemBundles = mutableListOf<Bundle>()
        itemsList.forEach { item ->
            val itemBundle = Bundle()
            item.forEach { parameter ->
                when (parameter) {
                    is Param.IntParam -> itemBundle.putInt(parameter.key.value, parameter.value)
                    is Param.StringParam ->
                        itemBundle.putString(parameter.key.value, parameter.value)
                }
            }
            itemBundles.add(itemBundle)
        }
        putParcelableArray("items", itemBundles.toTypedArray())

        // Global parameters are written after the base fields, so a global key such as
        // "environment" overwrites the base value.
        globalList.forEach { parameter ->
            when (parameter) {
                is Param.IntParam -> putInt(parameter.key.value, parameter.value)
                is Param.StringParam -> putString(parameter.key.value, parameter.value)
            }
        }
    }

    private fun createBaseBundle(): Bundle = Bundle().apply {
        putString("environment", coreConfig.flavour.uppercase())
        putBoolean("user_loggedin", authController.isLoggedIn())
        // Reads false both when the preference was never stored and when initPreferences has not
        // run.
        putBoolean("membershipStatus", preferences?.getBoolean("membershipStatus", false) ?: false)
    }

    /**
     * Per-item flags are included here. Coupon info is also copied to the event level for entries
     * that have an empty id but a coupon id. Because every such entry writes the same keys, only
     * the last entry's coupon fields remain when there are several.
     */
    private fun buildCartBundle(
        items: List<AnalyticsEventControllerFacade.Item>,
        value: Float,
        shippingAmount: Float,
        currencyCode: String,
        channel: Channel
    ): Bundle = buildCommerceBundle(items, value, currencyCode, needToIncludeFlags = true).apply {
        putString("channel", channel.channelName)
        putFloat("shipping", shippingAmount)
        items.filter { it.id.isEmpty() && !it.couponId.isNullOrEmpty() }.forEach { item ->
            putCouponInfo(item)
        }
    }

    /**
     * The event value is price times quantity. A price of 2.5 with quantity 3 gives 7.5. A missing
     * price or quantity gives 0.
     */
    private fun buildItemBundle(item: AnalyticsEventControllerFacade.Item) = buildCommerceBundle(
        items = listOf(item),
        value = (item.value ?: 0f) * (item.quantity ?: 0)
    ).apply {
        putFloat("shipping", item.shipping ?: 0f)
        // Flags go on the event bundle and not on the item bundle, because needToIncludeFlags is
        // left false here.
        putProductFlags(item)
    }

    /**
     * Passing a null currency code still falls back to the item's own currency in
     * buildCommerceBundle. A null item value leaves out "value" entirely.
     */
    private fun buildPromotionBundle(item: AnalyticsEventControllerFacade.Item) = buildCommerceBundle(
        items = listOf(item),
        currencyCode = null,
        value = item.value
    ).apply {
        item.locationId?.let { putString("location_id", it) }
        item.promotionCpc?.let { putFloat("spa_cpc", it.toFloat()) }
    }

    /**
     * Builds a commerce event bundle with one bundle per item in the "items" array.
     */
    private fun buildCommerceBundle(
        items: List<AnalyticsEventControllerFacade.Item>,
        value: Float?,
        currencyCode: String? = null,
        needToIncludeFlags: Boolean = false
    ): Bundle = createBaseBundle().apply {
        // Currency is chosen from the explicit code first, then the first item's currency, then an
        // empty string when there are no items.
        putString(
            "currency",
            currencyCode ?: (items.firstOrNull()?.currency ?: "")
        )
        value?.let { putFloat("value", it) }
        val itemBundles = items.map { item ->
            Bundle().apply {
                putString("item_id", item.id)
                putString("item_name", normalizeName(item.name))
                item.value?.let { price -> putFloat("price", price) }
                item.shipping?.let { shipping -> putFloat("shipping", shipping) }
                item.quantity?.let { quantity -> putInt("quantity", quantity) }
                putString("affiliation", item.sellerId)
                item.strikeoutPrice?.let { price ->
                    putFloat("strikeout_price", price)
                }
                putString("item_brand", item.brand)
                // index is narrowed with toInt before it is stored.
                item.index?.let { index -> putInt("index", index.toInt()) }
                item.categories?.let { categories ->
                    putCategories(categories)
                }
                item.promotionId?.let { promotionId ->
                    putString("promotion_id", promotionId)
                }
                item.promotionName?.let { promotionName ->
                    putString("promotion_name", promotionName)
                }
                item.couponId?.let { couponId ->
                    putString("coupon", couponId)
                }
                // Only the cart bundle asks for flags on each item; the other callers put flags on
                // the event bundle.
                if (needToIncludeFlags) {
                    putProductFlags(item)
                }
            }
        }
        putParcelableArray("items", itemBundles.toTypedArray())
    }

    /**
     * Every value is sent through toString, so numbers and booleans arrive as text user
     * properties.
     */
    fun setUserProperties(attributes: Map<String, Any>) {
        attributes.entries.forEach { entry ->
            firebaseAnalytics.setUserProperty(entry.key, entry.value.toString())
        }
    }

    fun logAddToCart(item: AnalyticsEventControllerFacade.Item) {
        firebaseAnalytics.logEvent("add_to_cart", buildItemBundle(item))
    }

    /**
     * Attributes are applied after the base fields, so an attribute with the same key replaces the
     * base value.
     */
    fun logCustomEvent(eventName: String, attributes: Map<*, *>?) {
        firebaseAnalytics.logEvent(eventName, createBaseBundle().apply {
            attributes?.let { putAttributes(it) }
        })
    }

    fun logViewItemList(
        listName: String,
        recommenderLabel: String?,
        shipping: Float,
        value: Float,
        items: List<AnalyticsEventControllerFacade.Item>,
        attributes: Map<String, Any>?
    ) {
        firebaseAnalytics
            .logEvent("view_item_list", buildCommerceBundle(items, value).apply {
                putString("list_name", listName)
                recommenderLabel?.let {
                    putString("recommender_label", it)
                }
                putFloat("shipping", shipping)
                items.forEach { putProductFlags(it) }
                // Attributes are written last as strings, so they override any earlier key of the
                // same name.
                attributes?.forEach {
                    putString(it.key, it.value.toString())
                }
            })
    }


    fun logScreenView(
        channel: Channel, pageName: String,
        featureType: String, pageType: String,
        storeCountry: String?, storeId: String?,
        extraAttributes: Map<*, *>?
    ) {
        val channelName = channel.channelName.lowercase(Locale.ROOT)

        firebaseAnalytics.run {
            // This replaces the defaults set by any earlier call. previous_channel carries the
            // channel from the prior call, which is null on the first one.
            setDefaultEventParameters(Bundle().apply {
                putString("view_type", pageType)
                putString("feature_type", featureType)
                putString("channel", channelName)
                putString("previous_channel", previousChannel)
                putString("store_country", storeCountry)
                putString("storeId", storeId)
            })
        }
        // Updated only after the defaults are sent, so the next call reports this channel as its
        // previous one.
        previousChannel = channelName

        val fullScreenName = pageNameBuilder.buildFullString(
            channel,
            pageName,
            featureType,
            pageType
        )

        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, createBaseBundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, normalizeName(fullScreenName))
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, pageType)

                // Extra attributes are put after the screen name and class, so a sanitised key
                // that matches one of them replaces it.
                extraAttributes?.forEach { (key, value) ->
                    putString(key.toString().sanitiseEventKey(), value.toString().sanitiseEventValue())
                }
            }
        )
    }

    /**
     * Coupon fields from every item are written to the same top-level keys, so the last item with
     * a coupon wins. promoItem is applied after the items, so its coupon replaces theirs.
     */
    fun logPurchase(
        transactionId: String,
        cashInAdvance: Boolean,
        value: Float,
        shipping: Float,
        tax: Float,
        commission: Float,
        items: List<AnalyticsEventControllerFacade.Item>,
        promoItem: AnalyticsEventControllerFacade.Item?,
        channel: Channel
    ) {
        firebaseAnalytics
            .logEvent(FirebaseAnalytics.Event.PURCHASE, buildCommerceBundle(items, value).apply {
                putString("channel", channel.channelName)
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                putFloat(FirebaseAnalytics.Param.SHIPPING, shipping)
                putFloat(FirebaseAnalytics.Param.TAX, tax)
                putFloat("commission", commission)
                putBoolean("cash_in_advance", cashInAdvance)
                items.forEach { item ->
                    putCouponInfo(item)
                }
                promoItem?.let {
                    putCouponInfo(it)
                }
            })
    }

    /**
     * Any Throwable thrown while building or logging is recorded to Crashlytics instead of
     * propagating. The channel is set after parsing, so it overrides a "channel" key from the
     * JSON.
     */
    fun logEventSafely(
        name: String,
        attributesJson: String?,
        channel: Channel
    ) {
        try {
            firebaseAnalytics.logEvent(
                name,
                parseBundle(attributesJson).apply {
                    putString(
                        "channel",
                        channel.channelName
                    )
                })
        } catch (throwable: Throwable) {
            firebaseCrashlytics.recordException(throwable)
        }
    }

    /**
     * Coupon info is written last and is skipped entirely when the item has no coupon id.
     */
    fun logClickToRemoveCoupon(item: AnalyticsEventControllerFacade.Item, location: String) {
        firebaseAnalytics.logEvent("click_to_remove_coupon",
            createBaseBundle().apply {
                putFloat("shipping", item.shipping ?: 0f)
                putString("currency", item.currency)
                putString("button_location", location)
                putString("product_name", item.name)
                putCouponInfo(item)
            })
    }

    fun logRemoveFromCart(item: AnalyticsEventControllerFacade.Item) {
        firebaseAnalytics.logEvent("remove_from_cart", buildItemBundle(item))
    }

    /**
     * All given params form a single entry in the "items" array. The attributes are applied
     * afterwards.
     */
    fun logSelectPromotionItems(itemParams: List<Param>, attributes: Map<*, *>) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION,
            buildParamsBundle(itemsList = listOf(itemParams), globalList = emptyList())
                .apply { putAttributes(attributes) })
    }

    fun logSelectPromotion(item: AnalyticsEventControllerFacade.Item, attributes: Map<*, *>?) {
        firebaseAnalytics
            .logEvent(
                FirebaseAnalytics.Event.SELECT_PROMOTION,
                buildPromotionBundle(item).apply {
                    attributes?.let { putAttributes(it) }
                })
    }

    fun logSelectItem(
        listName: String, recommenderLabel: String?,
        shipping: Float, item: AnalyticsEventControllerFacade.Item,
        channel: Channel
    ) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SELECT_ITEM,
            buildCommerceBundle(listOf(item), item.value).apply {
                putString("channel", channel.channelName)
                putString("list_name", listName)
                recommenderLabel?.let {
                    putString("recommender_label", it)
                }
                putFloat("shipping", shipping)
                putProductFlags(item)
            })
    }

    fun logViewCart(
        items: List<AnalyticsEventControllerFacade.Item>,
        value: Float,
        shipping: Float,
        currency: String,
        channel: Channel
    ) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.VIEW_CART,
            buildCartBundle(items, value, shipping, currency, channel)
        )
    }

    fun logViewPromotion(item: AnalyticsEventControllerFacade.Item, channel: Channel) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.VIEW_PROMOTION,
            buildPromotionBundle(item).apply {
                putString("channel", channel.channelName)
            })
    }

    fun logViewPromotionItems(
        channel: Channel, viewType: String?, attributes: Map<String, Any>,
        itemsWithParams: List<List<Param>>
    ) {
        val channelName = channel.channelName.lowercase(Locale.ROOT)

        firebaseAnalytics.run {
            // This replaces the whole default set, so feature_type, previous_channel,
            // store_country and storeId from an earlier logScreenView are no longer sent by
            // default.
            setDefaultEventParameters(Bundle().apply {
                putString("view_type", viewType)
                putString("channel", channelName)
            })
        }
        // Updated even though this event does not send previous_channel, so the next logScreenView
        // reports this channel.
        previousChannel = channelName

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION,
            buildParamsBundle(itemsWithParams, globalList = emptyList()).apply {
                attributes.forEach { (key, value) ->
                    putString(key, value.toString())
                }
            })
    }

    /**
     * Must run before events should carry the stored membership flag.
     */
    fun initPreferences() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Takes a JSON string with tracking data that can be key-value or grouped by items.
     * Applies parameters with corresponding types
     */
    fun parseBundle(parameters: String?): Bundle {
        // Null input, malformed JSON or a top-level value that is not an object all yield just the
        // base bundle. Parse failures are also recorded to Crashlytics.
        return try {
            val eventParameters = parameters?.let { JsonParser.parseString(it) as? JsonObject }
            return eventParameters?.run {
                val bundle = createBaseBundle()
                // putAll lets JSON keys override base fields. For example,
                // {"environment":"x","items":[{"id":1}]} replaces the environment value and adds
                // an items array holding one bundle with Int id 1.
                bundle.putAll(toBundle(this))
                bundle
            } ?: createBaseBundle()
        } catch (throwable: Throwable) {
            // ignore and carry on
            firebaseCrashlytics.recordException(throwable)
            createBaseBundle()
        }
    }

    private fun putJsonArray(
        bundle: Bundle,
        key: String,
        array: JsonArray
    ) {
        // Entries that are not objects are dropped, so [1, {"a":2}] becomes an array holding one
        // bundle.
        val itemBundles = array.mapNotNull { it as? JsonObject }
            .map {
                toBundle(it)
            }
        bundle.putParcelableArray(
            key,
            itemBundles.toTypedArray()
        )
    }

    private fun putJsonObject(bundle: Bundle, key: String, jsonObject: JsonObject) =
        bundle.putBundle(key, toBundle(jsonObject))

    private fun putJsonPrimitive(
        bundle: Bundle,
        key: String,
        primitive: JsonPrimitive
    ) {
        if (primitive.isBoolean) {
            bundle.putBoolean(key, primitive.asBoolean)
        } else {
            if (primitive.isNumber) {
                // A number with no fractional digits is written as Int, so "3" and "3.0" differ:
                // "3.0" has scale 1 and becomes a Float, "3" becomes an Int. An integer outside
                // Int range is written as Long.
                if (primitive.asBigDecimal.scale() == 0) {
                    // A value such as 3000000000 does not fit in an Int and is stored as a Long. A
                    // value in exponent form such as 1e3 has a negative scale and goes to the
                    // Float branch.
                    val longValue = primitive.asLong
                    if (longValue in Int.MIN_VALUE..Int.MAX_VALUE) {
                        bundle.putInt(key, longValue.toInt())
                    } else {
                        bundle.putLong(key, longValue)
                    }
                } else {
                    bundle.putFloat(key, primitive.asFloat)
                }
            } else {
                // String values are cut to 100 characters like names are.
                bundle.putString(key, normalizeName(primitive.asString))
            }
        }
    }

    /**
     * JSON null matches none of these branches, so its key is left out of the bundle.
     */
    private fun putJsonElement(bundle: Bundle, key: String, element: JsonElement) {
        when (element) {
            is JsonPrimitive -> putJsonPrimitive(bundle, key, element)
            is JsonArray -> putJsonArray(bundle, key, element)
            is JsonObject -> putJsonObject(bundle, key, element)
            else -> {
                // ignore and carry on
            }
        }
    }

    /**
     * The analytics flag controls both collection and analytics storage. The marketing flag sets
     * all three advertising consent types to the same status.
     */
    fun setConsent2(analytics: Boolean, marketing: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(analytics)
        val map = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        val adStorage: ConsentStatus = marketing.toConsentStatus()
        map[ConsentType.ANALYTICS_STORAGE] = analytics.toConsentStatus()
        map[ConsentType.AD_STORAGE] = adStorage
        map[ConsentType.AD_USER_DATA] = adStorage
        map[ConsentType.AD_PERSONALIZATION] = adStorage
        firebaseAnalytics.setConsent(map)
    }

    private fun Boolean.toConsentStatus(): ConsentStatus {
        return if (this) ConsentStatus.GRANTED else ConsentStatus.DENIED
    }

    /**
     * A null or empty id reports "false" for user_loggedin. Any other id reports "true".
     */
    fun setUserId2(id: String?) {
        firebaseAnalytics.setUserId(id)

        firebaseAnalytics.setUserProperty("user_loggedin", id.isNullOrEmpty().not().toString())
    }


    /**
     * Names and texts are sent cut to the first 100 characters.
     */
    private fun normalizeName(name: String?): String? = name?.take(100)

    /**
     * For ["A","B","C"] this gives "A", "B", "C" and "A/B/C": the first, the second and the last
     * category, and the joined path cut to 100 characters.
     */
    private fun Bundle.putCategories(categories: List<String>) {
        // A single category such as ["A"] fills item_category, item_category3 and item_category4
        // with "A" and leaves out item_category2.
        if (categories.isEmpty()) return
        putString("item_category", categories.first())
        categories.getOrNull(1)?.let { putString("item_category2", it) }
        putString("item_category3", categories.last())
        putString("item_category4", categories.joinToString("/").take(100))
    }

    /**
     * Without a coupon id no coupon field is written at all.
     */
    private fun Bundle.putCouponInfo(item: AnalyticsEventControllerFacade.Item) {
        if (item.couponId.isNullOrEmpty()) return
        putString("coupon_id", item.couponId)
        item.couponDiscount?.let { putString("coupon_discount_amount", it) }
        item.couponDiscountPrice?.let { putFloat("price_after_coupon", it) }
        item.couponType?.let { putString("coupon_type", it) }
        item.couponSource?.let { putString("coupon_source", it) }
        item.remainingMinOrderValue?.let { putFloat("minimum_value_not_reached", it) }
        item.couponMinOrderValue?.let { putString("coupon_minimum_value", it) }
    }

    /**
     * The product's flags; the FBK flag is always written, as "true" or "false", and the coupon
     * fields go last.
     */
    private fun Bundle.putProductFlags(item: AnalyticsEventControllerFacade.Item) {
        putString("product_condition", item.condition)
        putString("product_seller_id", item.sellerId)
        item.ratingAverage?.let { putFloat("product_rating_average", it) }
        item.ratingCount?.let { putInt("product_rating_num", it) }
        item.uvp?.let { putFloat("product_uvp", it) }
        item.badge?.let { putString("item_badge", it) }
        item.status?.let { putString("product_availability", it) }
        item.deliveryDuration?.let { putString("product_delivery_duration", it) }
        // A null isFBKOffer is reported as "false".
        putString("is_fbk_offer", (item.isFBKOffer == true).toString())
        item.isHaulerProduct?.let { putString("product_hauler_delivery", it) }
        item.productAgeVerification?.let { putString("product_age_verification", it.toString()) }
        item.zipCodeChanged?.let { putString("screen_view_after_zip_code_entry", it.toString()) }
        item.isNDDProduct?.let { putString("NDD_flag", it.toString()) }
        item.zipCode?.let { putString("zip_code_status", it) }
        item.isFasterDelivery?.let { putString("zip_code_causes_faster_delivery", it) }
        item.defaultMinDeliveryDays?.let { putInt("default_min_delivery_duration_days", it) }
        item.defaultMaxDeliveryDays?.let { putInt("default_max_delivery_duration_days", it) }
        item.effectiveMinDeliveryDays?.let { putInt("effective_min_delivery_duration_days", it) }
        item.effectiveMaxDeliveryDays?.let { putInt("effective_max_delivery_duration_days", it) }
        putCouponInfo(item)
    }

    /**
     * Int is widened to Long and Float to Double; anything else, a null value too, is sent as its
     * text.
     */
    private fun Bundle.putAttributes(attributes: Map<*, *>) {
        // Longs and booleans fall into the text branch. A null key is written as "null".
        attributes.forEach { (key, value) ->
            when (value) {
                is Int -> putLong(key.toString(), value.toLong())
                is Float -> putDouble(key.toString(), value.toDouble())
                is Double -> putDouble(key.toString(), value)
                else -> putString(key.toString(), value.toString())
            }
        }
    }
}

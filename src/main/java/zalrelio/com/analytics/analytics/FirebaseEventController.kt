/*
 * Sends the app's analytics to Firebase Analytics: consent, user id and properties, screen views,
 * and commerce events such as cart changes, item lists, promotions and purchases. Event methods
 * start from buildBaseBundle, which adds environment, login state and a stored membership flag.
 * Commerce events then add fields through buildCommerceBundle, while promotion lists use generic
 * param lists. Screen views and promotion lists also set Firebase default event parameters and
 * remember the lowercased channel in previousChannel, so the next screen view can report the
 * channel the user came from. JSON payloads become nested Bundles, and their failures are recorded
 * to Crashlytics instead of thrown.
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
import java.util.EnumMap
import java.util.Locale
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.analytics.analytics.util.PageNameBuilder
import zalrelio.com.analytics.analytics.util.sanitiseEventKey
import zalrelio.com.analytics.analytics.util.sanitiseEventValue
import zalrelio.com.analytics.facade.AnalyticsEventControllerFacade
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

/**
 * Singleton scope means one instance holds previousChannel and sharedPreferences for the whole
 * app, so both persist across screens and callers.
 */
@EBean(scope = EBean.Scope.Singleton)
abstract class FirebaseEventController {

    /**
     * Injected Android context, read only when the lazy analytics instance is first created and
     * when initSharedPreferences runs.
     */
    @RootContext
    lateinit var context: Context
    @Bean
    lateinit var authController: AuthController
    @Bean
    lateinit var pageNameBuilder: PageNameBuilder
    @Bean
    lateinit var coreConfig: CoreConfig

    /**
     * Null until the first trackScreenView or viewPromotionList call, so the first screen view
     * sends a null previous_channel default parameter.
     */
    private var previousChannel: String? = null
    /**
     * Stays null until initSharedPreferences runs; until then buildBaseBundle reports
     * membershipStatus as false.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * The analytics storage consent follows firebaseAnalyticsEnabled, while ad storage, ad user
     * data and ad personalization all share the single marketing flag, e.g. (true, false) grants
     * analytics and denies all three ad types.
     */
    fun setConsent2(firebaseAnalyticsEnabled: Boolean, marketingEnabled: Boolean) {
        analytics.setAnalyticsCollectionEnabled(firebaseAnalyticsEnabled)

        val consentMap: EnumMap<ConsentType, ConsentStatus> = EnumMap<ConsentType, ConsentStatus> (ConsentType::class.java)
        val adStatus = marketingEnabled.toConsentStatus()
        consentMap[ConsentType.ANALYTICS_STORAGE] = firebaseAnalyticsEnabled.toConsentStatus()
        consentMap[ConsentType.AD_STORAGE] = adStatus
        consentMap[ConsentType.AD_USER_DATA] = adStatus
        consentMap[ConsentType.AD_PERSONALIZATION] = adStatus

        analytics.setConsent(consentMap)
    }

    /**
     * A null or empty id sets user_loggedin to "false"; any other id sets it to "true",
     * independent of the auth controller's login state.
     */
    fun setUserId2(userId: String?) {
        analytics.setUserId(userId)
        analytics.setUserProperty("user_loggedin", (!userId.isNullOrEmpty()).toString())
    }

    /**
     * With null attributes the event carries only the base fields.
     */
    fun logEvent2(eventName: String, attributes: Map<String, Any>?) {
        val bundle: Bundle = buildBaseBundle()
        attributes?.let { putAttributes(bundle, it) }

        analytics.logEvent(eventName, bundle)
    }

    /**
     * Each value is sent as its toString form, so numbers and booleans arrive as text.
     */
    fun setUserProperties(attributes: Map<String, Any>) {
        attributes.forEach {
            analytics.setUserProperty(it.key, it.value.toString())
        }
    }

    fun addToCart(item: AnalyticsEventControllerFacade.Item) {
        analytics.logEvent("add_to_cart", buildItemBundle(item))
    }

    /**
     * The value argument becomes the event's total value, and currency comes from the first item.
     * Attributes are written last as strings, so a key that matches an earlier field replaces it.
     */
    fun trackViewItemList(
            listName: String,
            recommenderLabel: String?,
            shipping: Float,
            value: Float,
            items: List<AnalyticsEventControllerFacade.Item>,
            attributes: Map<String, Any>?) {
        val bd = buildCommerceBundle(
                itemsWithParams = items,
                totalValue = value)
        bd.putString("list_name", listName)
        recommenderLabel?.let { bd.putString("recommender_label", it) }
        bd.putFloat("shipping", shipping)

        items.forEach {
            putProduct(bd, it)
        }

        attributes?.forEach {
            bd.putString(it.key, it.value.toString())
        }
        analytics.logEvent("view_item_list", bd)
    }

    fun trackScreenView(
            channel: Channel,
            pageName: String,
            featureType: String,
            pageType: String,
            shopCountryCode: String?,
            shopId: String?,
            additionalValues: Map<String, Any?>?) {

        // Locale.ROOT keeps lowercasing independent of the device language, so the stored channel
        // name is the same on every device.
        val channelName = channel.channelName.toLowerCase(Locale.ROOT)
        //store channel in default params
        val bd: Bundle = Bundle().apply {
            putString("view_type", pageType)
            putString("feature_type", featureType)
            putString("channel", channelName)
            // Reads the channel from the previous call; it must be read before previousChannel is
            // overwritten below.
            putString("previous_channel", previousChannel)

            putString("store_country", shopCountryCode)

            putString("storeId", shopId)
        }

        // These values go into Firebase default event parameters, so later events carry them as
        // well as this screen view.
        analytics.setDefaultEventParameters(bd)
        previousChannel = channelName
        val screenName = pageNameBuilder.buildPageName(channel, pageName, featureType, pageType)

        val bundle: Bundle = buildBaseBundle()
        bundle.putString("screen_name", screenName.limitLength())
        bundle.putString("screen_class", pageType)

        // Keys and values are sanitised before they are sent; a null value becomes the text "null"
        // first, because Kotlin's toString on a nullable returns that text.
        additionalValues?.forEach {
            bundle.putString(
                    it.key.toString().sanitiseEventKey(),
                    it.value.toString()
                            .sanitiseEventValue())
        }

        analytics.logEvent("screen_view", bundle)
    }

    /**
     * Value, shipping, tax and commission are passed through unchanged. The optional
     * couponAnalyticsItem goes through putCoupon after the items.
     */
    fun trackPurchase(
            transactionId: String,
            isCashInAdvance: Boolean,
            value: Float,
            shipping: Float,
            tax: Float,
            commission: Float,
            items: List<AnalyticsEventControllerFacade.Item>,
            couponAnalyticsItem: AnalyticsEventControllerFacade.Item?,
            channel: Channel) {
        val bundle = buildCommerceBundle(items, value)
        bundle.apply {
            putString("channel", channel.channelName)
            putString("transaction_id", transactionId)
            putFloat("shipping", shipping)
            putFloat("tax", tax)
            putFloat("commission", commission)
            putBoolean("cash_in_advance", isCashInAdvance)
        }
        items.forEach {
            putCoupon(bundle, it)
        }

        couponAnalyticsItem?.let {
            putCoupon(bundle, it)
        }

        analytics.logEvent("purchase", bundle)
    }

    /**
     * Any failure, including one thrown by logEvent, is recorded to Crashlytics and the event is
     * dropped rather than the exception propagating.
     */
    fun logJsonEvent(name: String, jsonString: String?, channel: Channel) {
        try {
            val bd = parseJsonToBundle(jsonString)
            bd.putString("channel", channel.channelName)
            analytics.logEvent(name, bd)
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        }
    }

    /**
     * Missing shipping is sent as 0 so the shipping field is always present.
     */
    fun trackCouponRemoval(item: AnalyticsEventControllerFacade.Item, location: String) {
        val bundle = buildBaseBundle()
        bundle.putFloat("shipping", item.shipping?.toFloat() ?: 0f)
        bundle.putString("currency", item.currency)
        bundle.putString("button_location", location)
        bundle.putString("product_name", item.itemName)

        putCoupon(bundle, item)

        analytics.logEvent("click_to_remove_coupon", bundle)
    }

    fun removeFromCart(item: AnalyticsEventControllerFacade.Item) {
        analytics.logEvent("remove_from_cart", buildItemBundle(item))
    }

    /**
     * The single param list becomes exactly one entry in the items array.
     */
    fun selectPromotionList(itemParams: List<AnalyticsParam>, attributes: Map<String, Any?>) {
        val bundle = buildParamsBundle(listOf(itemParams), emptyList())
        putAttributes(bundle, attributes)
        analytics.logEvent("select_promotion", bundle)
    }

    fun selectPromotion(item: AnalyticsEventControllerFacade.Item, attributes: Map<String, Any?>?) {
        val bundle = buildPromotionItemBundle(item)
        attributes?.let { putAttributes(bundle, it) }
        analytics.logEvent("select_promotion", bundle)
    }

    /**
     * The event value is the item's own price, not multiplied by quantity.
     */
    fun selectItem(listName: String, recommenderLabel: String?, shipping: Float, item: AnalyticsEventControllerFacade.Item, channel: Channel) {
        val bundle = buildCommerceBundle(listOf(item), item.price)
        bundle.apply {
            putString("channel", channel.channelName)
            putString("list_name", listName)
            recommenderLabel?.let { putString("recommender_label", it) }
            putFloat("shipping", shipping)
        }
        putProduct(bundle, item)
        analytics.logEvent("select_item", bundle)
    }

    fun viewCart(items: List<AnalyticsEventControllerFacade.Item>, totalValue: Float, shipping: Float, currency: String, channel: Channel) {
        analytics.logEvent("view_cart", buildCartBundle(items, totalValue, shipping, currency, channel))
    }

    fun viewPromotion(item: AnalyticsEventControllerFacade.Item, channel: Channel) {
        val bundle = buildPromotionItemBundle(item)
        bundle.putString("channel", channel.channelName)
        analytics.logEvent("view_promotion", bundle)
    }

    /**
     * Sets default parameters with view_type and channel only, and updates previousChannel without
     * writing a previous_channel parameter itself. The attributes map is sent as strings after the
     * items.
     */
    fun viewPromotionList(channel: Channel,
                          pageType: String?,
                          attributes: MutableMap<String, Any>,
                          itemsWithParams: List<List<AnalyticsParam>>) {
        val channelName = channel.channelName.toLowerCase(Locale.ROOT)
        val bundle = Bundle().apply {
            putString("view_type", pageType)
            putString("channel", channelName)
        }
        analytics.setDefaultEventParameters(bundle)
        previousChannel = channelName

        val bd = buildParamsBundle(itemsWithParams, listOf())
        attributes.forEach {
            bd.putString(it.key, it.value.toString())
        }
        analytics.logEvent("view_promotion", bd)
    }

    /**
     * Created on first use, so Crashlytics is only touched when an exception is recorded.
     */
    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    /**
     * Lazy so the instance is built after the context has been injected; touching it earlier would
     * fail on the uninitialised lateinit.
     */
    private val analytics: FirebaseAnalytics by lazy {
        val analyticsInstance = FirebaseAnalytics.getInstance(context)

        analyticsInstance
    }

    /**
     * Builds a one-item commerce bundle valued at the item price, then adds the placement id and
     * cost-per-click only when present.
     */
    private fun buildPromotionItemBundle(item: AnalyticsEventControllerFacade.Item): Bundle {
        val bundle = buildCommerceBundle(
                itemsWithParams = listOf(item),
                totalValue = item.price)

        item.locationId?.let { bundle.putString("location_id", it) }
        item.spaCpc?.let { bundle.putFloat("spa_cpc", it.toFloat()) }

        return bundle
    }

    /**
     * Each product becomes a child Bundle in the items array; optional fields are left out when
     * null rather than sent as zero.
     */
    private fun buildCommerceBundle(
            itemsWithParams: List<AnalyticsEventControllerFacade.Item>,
            totalValue: Float?,
            currency: String? = null,
            putCustomItemParameters: Boolean = false
    ): Bundle {
        val bundle: Bundle = buildBaseBundle()
        // An explicit currency wins, otherwise the first item's currency; with no items or no
        // currency the value is an empty string.
        bundle.putString("currency", currency ?: itemsWithParams.firstOrNull()?.currency.orEmpty())
        totalValue?.let { bundle.putFloat("value", it) }

        val items = itemsWithParams.map { product ->
            Bundle().apply {
                putString("item_id", product.itemId)
                putString("item_name", product.itemName.limitLength())
                product.price?.let { putFloat("price", it.toFloat())}
                product.shipping?.let { putFloat("shipping", it.toFloat())}
                product.quantity?.let { putInt("quantity", it.toInt())}
                putString("affiliation", product.affiliation)
                product.strikeoutPrice?.let { putFloat("strikeout_price", it.toFloat()) }
                putString("item_brand", product.brand)
                product.index?.let { putInt("index", it.toInt()) }
                product.categories?.let { putCategories(this, it) }
                product.promotionId?.let { putString("promotion_id", it) }
                product.promotionName?.let { putString("promotion_name", it) }
                product.coupon?.let { putString("coupon", it) }
                // Only the cart bundle sets this flag, so only view_cart items carry the extra
                // putProduct fields.
                if (putCustomItemParameters) {
                    putProduct(this, product)
                }
            }
        }.toTypedArray()
        // Firebase reads commerce item details from the parcelable array under the "items" key.
        bundle.putParcelableArray("items", items)

        return bundle
    }

    /**
     * Cart bundles use the caller's currency and include custom item parameters on every item
     * entry.
     */
    private fun buildCartBundle(itemsWithParams: List<AnalyticsEventControllerFacade.Item>,
                                totalValue: Float,
                                shippingPrice: Float,
                                currencyCode: String,
                                channel: Channel): Bundle {
        // Shipping is written at event level after the commerce bundle is built.
        val bundle = buildCommerceBundle(itemsWithParams, totalValue = totalValue, currency = currencyCode, putCustomItemParameters = true)
        bundle.putString("channel", channel.channelName)
        bundle.putFloat("shipping", shippingPrice)

        // items without an id but with a coupon are coupon entries
        itemsWithParams
            .filter { it.itemId.isEmpty() && it.coupon.isNullOrEmpty().not() }
            .forEach { putCoupon(bundle, it) }

        return bundle
    }

    private fun buildItemBundle(item: AnalyticsEventControllerFacade.Item): Bundle {
        // The value is price times quantity; price 10 with quantity 3 gives 30, and a missing
        // price or quantity gives 0.
        val bundle = buildCommerceBundle(listOf(item), totalValue = (item.price ?: 0f) * (item.quantity ?: 0))
        bundle.putFloat("shipping", item.shipping?.toFloat() ?: 0f)

        putProduct(bundle, item)

        return bundle
    }

    /**
     * Every event built here starts with these three fields, and they are read fresh on each call.
     */
    private fun buildBaseBundle(): Bundle {
        return Bundle().apply {
            putString("environment", coreConfig.getFlavour().uppercase())
            putBoolean("user_loggedin", authController.isLoggedIn())
            // Falls back to false both when preferences are not initialised and when the key is
            // absent.
            putBoolean("membershipStatus", sharedPreferences?.getBoolean("membershipStatus", false) ?: false)
        }
    }

    /**
     * Each inner list becomes one item bundle; additionalParams are then written at event level,
     * keyed by each param's key name.
     */
    private fun buildParamsBundle(itemsWithParams: List<List<AnalyticsParam>>, additionalParams: List<AnalyticsParam>): Bundle {
        val bundle: Bundle = buildBaseBundle()

        // Handle commercial params
        val productBundles = itemsWithParams.toBundleArray()
        bundle.putParcelableArray("items", productBundles.toTypedArray())

        // Handle additional params
        additionalParams.forEach {
            when (it) {
                is AnalyticsParam.StringParam -> bundle.putString(it.key.paramName, it.value)
                is AnalyticsParam.IntParam -> bundle.putInt(it.key.paramName, it.value)
            }
        }

        return bundle
    }

    /**
     * String params become string entries and Int params become int entries; an empty inner list
     * yields an empty item bundle.
     */
    private fun List<List<AnalyticsParam>>.toBundleArray(): List<Bundle?> {
        return map {
            Bundle().apply {
                it.forEach {
                    when (it) {
                        is AnalyticsParam.StringParam -> putString(it.key.paramName, it.value)
                        is AnalyticsParam.IntParam -> putInt(it.key.paramName, it.value)
                    }
                }
            }
        }
    }

    /**
     * Must be called before membership status can be reported; calling it again just replaces the
     * reference.
     */
    fun initSharedPreferences() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * True maps to GRANTED and false to DENIED.
     */
    private fun Boolean.toConsentStatus(): ConsentStatus {
        return if (this) ConsentStatus.GRANTED else ConsentStatus.DENIED
    }

    /**
     * Null input, input that is not a JSON object, and parse errors all return only the base
     * bundle; errors are also recorded to Crashlytics.
     */
    fun parseJsonToBundle(jsonString: String?): Bundle {
        try {
            if (null != jsonString) {
                val parse = JsonParser.parseString(jsonString)
                if (parse is JsonObject) {
                    val b : Bundle = buildBaseBundle()
                    val bundleFromJsonObject = jsonObjectToBundle(parse)
                    // JSON keys are added after the base fields, so a JSON key such as environment
                    // replaces the base value.
                    b.apply { putAll(bundleFromJsonObject) }
                    return b
                }
            }
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        }

        return buildBaseBundle()
    }

    /**
     * Walks the object's entries once, nesting child objects as Bundles; JSON nulls match no
     * branch in putJsonElement and are skipped.
     */
    private fun jsonObjectToBundle(jsonObject: JsonObject): Bundle {
        val bundle = Bundle()
        for ((key, value) in jsonObject.entrySet()) {
            putJsonElement(bundle, key, value)
        }
        return bundle
    }

    private fun putJsonElement(bundle: Bundle, key: String, value: JsonElement) {
        when (value) {
            is JsonObject -> putJsonObject(bundle, key, value)
            is JsonArray -> putJsonArray(bundle, key, value)
            is JsonPrimitive -> putJsonPrimitive(bundle, key, value)
        }
    }

    /**
     * Booleans stay booleans, numbers pick the narrowest fitting type, and anything else is stored
     * as a length-limited string.
     */
    private fun putJsonPrimitive(bundle: Bundle, key: String, value: JsonPrimitive) {
        when {
            value.isBoolean -> bundle.putBoolean(key, value.asBoolean)
            value.isNumber -> {
                // A scale of 0 means no fractional digits, so 5 counts as whole while 5.0 has
                // scale 1 and is sent as a float.
                val isInteger = value.asBigDecimal.scale() == 0
                // Example: 42 is stored as Int, 3000000000 is whole but above Int.MAX_VALUE so it
                // is stored as Long, and 2.5 is stored as Float.
                if (isInteger && value.asLong in Int.MIN_VALUE..Int.MAX_VALUE) {
                    bundle.putInt(key, value.asInt)
                } else if (isInteger) {
                    bundle.putLong(key, value.asLong)
                } else {
                    bundle.putFloat(key, value.asFloat)
                }
            }
            else -> bundle.putString(key, value.asString.limitLength())
        }
    }

    private fun putJsonObject(bundle: Bundle, key: String, value: JsonObject) {
        bundle.putBundle(key, jsonObjectToBundle(value))
    }

    /**
     * Only object elements survive; numbers, strings and nested arrays inside a JSON array are
     * dropped, so [1, {"a":2}] keeps one bundle.
     */
    private fun putJsonArray(bundle: Bundle, key: String, value: JsonArray) {
        val typedArray = value.mapNotNull { it as? JsonObject }.map { jsonObjectToBundle(it) }.toTypedArray()
        bundle.putParcelableArray(key, typedArray)
    }
}

/**
 * Int widens to Long and Float to Double, while booleans are sent as "true" or "false" text. A
 * null value falls to the else branch and becomes the text "null".
 */
fun Bundle.putAttributes(attributes: Map<String, Any?>) {
    attributes.forEach { (key, value) ->
        when (value) {
            is Int -> putLong(key, value.toLong())
            is Float -> putDouble(key, value.toDouble())
            is Double -> putDouble(key, value)
            is Boolean -> putString(key, value.toString())
            is String -> putString(key, value)
            else -> putString(key, value.toString())
        }
    }
}

/**
 * Example: ["A","B","C"] sets item_category A, item_category2 B, item_category3 C and
 * item_category4 "A/B/C", cut to 100 characters. For ["A"], both item_category and item_category3
 * are A and item_category2 is not set.
 */
private fun Bundle.putItemCategories(categories: List<String>) {
    if (categories.isEmpty()) return
    putString("item_category", categories.first())
    categories.getOrNull(1)?.let {
        putString("item_category2", it)
    }
    putString("item_category3", categories.last())
    putString("item_category4", categories.joinToString("/").takeFirst100())
}

/**
 * Nothing is written unless a non-empty couponId exists; each other coupon field is then added
 * only when present.
 */
private fun Bundle.putCouponFields(item: AnalyticsEventControllerFacade.Item) {
    if (item.couponId.isNullOrEmpty()) return
    putString("coupon_id", item.couponId)
    item.couponDiscountAmount?.let { putString("coupon_discount_amount", it) }
    item.priceAfterCoupon?.let { putFloat("price_after_coupon", it.toFloat()) }
    item.couponType?.let { putString("coupon_type", it) }
    item.couponSource?.let { putString("coupon_source", it) }
    item.minimumValueNotReached?.let { putFloat("minimum_value_not_reached", it.toFloat()) }
    item.couponMinimumValue?.let { putString("coupon_minimum_value", it) }
}

/**
 * Condition and seller id are always written, even when null, while most other fields are skipped
 * when null. The coupon fields are added last through putCouponFields.
 */
private fun Bundle.putProductFields(item: AnalyticsEventControllerFacade.Item) {
    putString("product_condition", item.productCondition)
    putString("product_seller_id", item.productSellerId)
    item.productShippingCost?.let { putFloat("product_shipping_cost", it.toFloat()) }
    item.productRatingAverage?.let { putFloat("product_rating_average", it.toFloat()) }
    item.productRatingNum?.let { putInt("product_rating_num", it.toInt()) }
    item.productUvp?.let { putFloat("product_uvp", it.toFloat()) }
    item.itemBadge?.let { putString("item_badge", it) }
    item.productAvailability?.let { putString("product_availability", it) }
    item.productDeliveryDuration?.let { putString("product_delivery_duration", it) }
    // Always written, as the text form of isFbkOffer.
    putString("is_fbk_offer", item.isFbkOffer.toString())
    item.productHaulerDelivery?.let { putString("product_hauler_delivery", it) }
    item.productAgeVerification?.let { putString("product_age_verification", it.toString()) }
    item.screenViewAfterZipCodeEntry?.let { putString("screen_view_after_zip_code_entry", it.toString()) }
    item.nddFlag?.let { putString("NDD_flag", it.toString()) }
    item.zipCodeStatus?.let { putString("zip_code_status", it) }
    item.zipCodeCausesFasterDelivery?.let { putString("zip_code_causes_faster_delivery", it) }
    item.defaultMinDeliveryDurationDays?.let { putInt("default_min_delivery_duration_days", it.toInt()) }
    item.defaultMaxDeliveryDurationDays?.let { putInt("default_max_delivery_duration_days", it.toInt()) }
    item.effectiveMinDeliveryDurationDays?.let { putInt("effective_min_delivery_duration_days", it.toInt()) }
    item.effectiveMaxDeliveryDurationDays?.let { putInt("effective_max_delivery_duration_days", it.toInt()) }
    putCouponFields(item)
}

/**
 * Caps a string at 100 characters; shorter strings are returned unchanged.
 */
private fun String.takeFirst100() = take(100)

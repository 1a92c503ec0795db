package zalrelio.com.analytics.analytics

import android.os.Bundle
import zalrelio.com.analytics.facade.AnalyticsEventControllerFacade

/**
 * Int is widened to Long and Float to Double. Booleans and any other type are stored as their
 * string form, so a null value becomes the text "null".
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
 * For ["A","B","C"] this gives "A", "B", "C" and "A/B/C". Entries after the second show up only in
 * the joined path, which is cut to 100 characters. A single entry fills both category and
 * category3.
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

private fun Bundle.putCouponFields(item: AnalyticsEventControllerFacade.Item) {
    // Without a coupon id no coupon field is written at all, even if the other coupon values are
    // set.
    if (item.couponId.isNullOrEmpty()) return
    putString("coupon_id", item.couponId)
    item.couponDiscountAmount?.let { putString("coupon_discount_amount", it) }
    item.priceAfterCoupon?.let { putFloat("price_after_coupon", it.toFloat()) }
    item.couponType?.let { putString("coupon_type", it) }
    item.couponSource?.let { putString("coupon_source", it) }
    item.minimumValueNotReached?.let { putFloat("minimum_value_not_reached", it.toFloat()) }
    item.couponMinimumValue?.let { putString("coupon_minimum_value", it) }
}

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
    // Always written, as the text "true" or "false".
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
    // Coupon fields go last and are added only when the item has a coupon id.
    putCouponFields(item)
}

private fun String.takeFirst100() = take(100)

/*
 * Lists the analytics parameter keys, each tied to the name string it carries as keyName.
 */
package zalrelio.com.analytics.analytics

/**
 * keyName is the constant's name in lower case for every entry except BRAND, which maps to
 * item_brand.
 */
enum class AnalyticsParamKey(val keyName: String) {
    BRAND(keyName = "item_brand"),
    COUPON_BURN_VALUE(keyName = "coupon_burn_value"),
    COUPON_DISCOUNT_AMOUNT(keyName = "coupon_discount_amount"),
    COUPON_ID(keyName = "coupon_id"),
    COUPON_ISSUED_BY(keyName = "coupon_issued_by"),
    COUPON_STATUS(keyName = "coupon_status"),
    COUPON_TYPE(keyName = "coupon_type"),
    CURRENCY(keyName = "currency"),
    ITEM_LIST_INDEX(keyName = "item_list_index"),
    ITEM_NAME(keyName = "item_name"),
    PROMOTION_NAME(keyName = "promotion_name"),
    PROMOTION_ID(keyName = "promotion_id")
}

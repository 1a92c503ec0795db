/*
 * Enum of analytics parameter keys whose getValue strings differ from the constant names. For
 * example, BRAND gives "item_brand" and ITEM_LIST_INDEX gives "item_list_index", so the key comes
 * from getValue, not name().
 */
package zalrelio.com.analytics.analytics;

public enum AnalyticsParam {
    BRAND("item_brand"),
    COUPON_BURN_VALUE("coupon_burn_value"),
    COUPON_DISCOUNT_AMOUNT("coupon_discount_amount"),
    COUPON_ID("coupon_id"),
    COUPON_ISSUED_BY("coupon_issued_by"),
    COUPON_STATUS("coupon_status"),
    COUPON_TYPE("coupon_type"), CURRENCY("currency"), ITEM_LIST_INDEX("item_list_index"), ITEM_NAME("item_name"), PROMOTION_NAME("promotion_name"),
    PROMOTION_ID("promotion_id");


    private final String value;

    AnalyticsParam(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

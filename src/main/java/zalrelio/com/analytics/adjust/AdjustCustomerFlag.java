/*
 * Enum of customer flags, each carrying the string key returned by getValue, such as
 * "isLoyaltyCustomer".
 */
package zalrelio.com.analytics.adjust;

public enum AdjustCustomerFlag {
  IS_LOYALTY_CUSTOMER("isLoyaltyCustomer"),
  IS_COUPON_ACTIVATED("Coupon Activated");

  private final String value;

  AdjustCustomerFlag(String value) {
    this.value = value;
  }

  public final String getValue() {
    return value;
  }
}

/*
 * Enum of nine tracked events. Each is bound to a fixed token string that getToken returns
 * unchanged, and the strings are passed on as they stand.
 */
package zalrelio.com.analytics.adjust;

public enum AdjustEventToken {
  COUPONS("vy1m7v"),
  CUSTOMER_CARD("zce3gy"),
  MP_PURCHASE("3xwl3i"),
  DEEPLINK("vsmw4l"),
  COUPON_EVENT("fgazaz"),
  MP_PDP_VIEW("ha2wpb"),
  MP_ADD_TO_CART("fai6s9"),
  MP_BEGIN_CHECKOUT("ijdcdk"),
  MP_PURCHASE_COMMISSION("yuas96");

  private final String token;

  AdjustEventToken(String token) {
    this.token = token;
  }

  public final String getToken() {
    return token;
  }
}

package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent;

/**
 * Entry point that the component implements in order to inject a CouponPersonalisationConsentDialog.
 */
public interface CouponPersonalisationConsentDialog_GeneratedInjector {
  void injectCouponPersonalisationConsentDialog(CouponPersonalisationConsentDialog couponPersonalisationConsentDialog);
}

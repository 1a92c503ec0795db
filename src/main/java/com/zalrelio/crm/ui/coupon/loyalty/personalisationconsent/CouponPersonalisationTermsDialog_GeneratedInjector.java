package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent;

/**
 * Entry point that the component implements in order to inject a CouponPersonalisationTermsDialog.
 */
public interface CouponPersonalisationTermsDialog_GeneratedInjector {
  void injectCouponPersonalisationTermsDialog(CouponPersonalisationTermsDialog couponPersonalisationTermsDialog);
}

/*
 * Lets the Hilt component inject a CheckoutWebViewFragment's members.
 */
package com.zalrelio.marketplace.checkout.ui;

public interface CheckoutWebViewFragment_GeneratedInjector {
  void injectCheckoutWebViewFragment(CheckoutWebViewFragment checkoutWebViewFragment);
}

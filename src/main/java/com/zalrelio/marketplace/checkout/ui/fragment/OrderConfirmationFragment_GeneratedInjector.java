/*
 * Declares the hook through which an OrderConfirmationFragment receives its dependencies.
 */
package com.zalrelio.marketplace.checkout.ui.fragment;

public interface OrderConfirmationFragment_GeneratedInjector {
  void injectOrderConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment);
}

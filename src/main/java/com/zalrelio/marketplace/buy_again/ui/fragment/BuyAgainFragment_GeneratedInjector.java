/*
 * Declares one method through which a BuyAgainFragment receives its injected members.
 */
package com.zalrelio.marketplace.buy_again.ui.fragment;

public interface BuyAgainFragment_GeneratedInjector {
  void injectBuyAgainFragment(BuyAgainFragment buyAgainFragment);
}

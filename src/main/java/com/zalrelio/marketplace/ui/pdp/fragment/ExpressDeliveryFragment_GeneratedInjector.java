/*
 * Exposes one method that takes an ExpressDeliveryFragment to be injected.
 */
package com.zalrelio.marketplace.ui.pdp.fragment;

public interface ExpressDeliveryFragment_GeneratedInjector {
  public void injectExpressDeliveryFragment(ExpressDeliveryFragment expressDeliveryFragment);
}

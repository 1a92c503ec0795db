/*
 * Declares one method that injects dependencies into a given OffersListFragment.
 */
package com.zalrelio.marketplace.offer.ui;

public interface OffersListFragment_GeneratedInjector {
  void injectOffersListFragment(OffersListFragment offersListFragment);
}

/*
 * Fills the analyticsWebInterface field of a CheckoutWebViewFragment. The injector holds one
 * provider, and injectMembers pulls an AnalyticsWebInterface from it on each call and hands it to
 * the static setter, which callers can also use directly with an instance they already have.
 */
package com.zalrelio.marketplace.checkout.ui.fragment;

import com.zalrelio.marketplace.analytics.AnalyticsWebInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutWebViewFragment_MembersInjector implements MembersInjector<CheckoutWebViewFragment> {
  private final Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider;

  public CheckoutWebViewFragment_MembersInjector(
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider) {
    this.analyticsWebInterfaceProvider = analyticsWebInterfaceProvider;
  }

  public static MembersInjector<CheckoutWebViewFragment> create(
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider) {
    return new CheckoutWebViewFragment_MembersInjector(analyticsWebInterfaceProvider);
  }

  @Override
  public void injectMembers(CheckoutWebViewFragment instance) {
    // Calls get() once per injection, so whether fragments share one instance depends on how the
    // provider is scoped.
    injectAnalyticsWebInterface(instance, analyticsWebInterfaceProvider.get());
  }

  public static void injectAnalyticsWebInterface(CheckoutWebViewFragment instance,
      AnalyticsWebInterface analyticsWebInterface) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.analyticsWebInterface = analyticsWebInterface;
  }
}

/*
 * Sets the analyticsWebInterface field of a ProductDetailV2Fragment. On each call, injectMembers
 * takes one value from the stored provider and passes it to the static
 * injectAnalyticsWebInterface, which writes the field directly. For that write to compile, the
 * field must be visible within this package.
 */
package com.zalrelio.marketplace.product_detail.ui;

import com.zalrelio.marketplace.analytics.AnalyticsWebInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailV2Fragment_MembersInjector implements MembersInjector<ProductDetailV2Fragment> {
  private final Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider;

  public ProductDetailV2Fragment_MembersInjector(
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider) {
    this.analyticsWebInterfaceProvider = analyticsWebInterfaceProvider;
  }

  public static MembersInjector<ProductDetailV2Fragment> create(
      Provider<AnalyticsWebInterface> analyticsWebInterfaceProvider) {
    return new ProductDetailV2Fragment_MembersInjector(analyticsWebInterfaceProvider);
  }

  @Override
  public void injectMembers(ProductDetailV2Fragment instance) {
    injectAnalyticsWebInterface(instance, analyticsWebInterfaceProvider.get());
  }

  public static void injectAnalyticsWebInterface(ProductDetailV2Fragment instance,
      AnalyticsWebInterface analyticsWebInterface) {
    // Overwrites any earlier value, so injecting twice leaves the field holding the value from the
    // second injection.
    instance.analyticsWebInterface = analyticsWebInterface;
  }
}

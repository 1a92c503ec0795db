/*
 * Supplies UserAgentBuilder instances to Dagger. On each get() it takes a build version provider,
 * a package info provider and an application info provider from its stored providers and hands
 * them to the UserAgentBuilder constructor through newInstance. The create overloads accept either
 * javax.inject or Dagger providers and convert the former with Providers.asDaggerProvider, so both
 * paths end with the same fields.
 */
package com.zalrelio.marketplace.web;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserAgentBuilder_Factory implements Factory<UserAgentBuilder> {
  private final Provider<BuildVersionProvider> buildVersionProvider;

  private final Provider<PackageInfoProvider> packageInfoProvider;

  private final Provider<ApplicationInfoProvider> applicationInfoProvider;

  public UserAgentBuilder_Factory(Provider<BuildVersionProvider> buildVersionProvider,
      Provider<PackageInfoProvider> packageInfoProvider,
      Provider<ApplicationInfoProvider> applicationInfoProvider) {
    this.buildVersionProvider = buildVersionProvider;
    this.packageInfoProvider = packageInfoProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public UserAgentBuilder get() {
    // Builds a new UserAgentBuilder on every call; the argument order follows the constructor:
    // build version, then package info, then application info.
    return newInstance(buildVersionProvider.get(), packageInfoProvider.get(), applicationInfoProvider.get());
  }

  public static UserAgentBuilder_Factory create(
      javax.inject.Provider<BuildVersionProvider> buildVersionProvider,
      javax.inject.Provider<PackageInfoProvider> packageInfoProvider,
      javax.inject.Provider<ApplicationInfoProvider> applicationInfoProvider) {
    // Adapts each standard javax.inject provider to the Dagger type the constructor takes.
    return new UserAgentBuilder_Factory(Providers.asDaggerProvider(buildVersionProvider), Providers.asDaggerProvider(packageInfoProvider), Providers.asDaggerProvider(applicationInfoProvider));
  }

  public static UserAgentBuilder_Factory create(
      Provider<BuildVersionProvider> buildVersionProvider,
      Provider<PackageInfoProvider> packageInfoProvider,
      Provider<ApplicationInfoProvider> applicationInfoProvider) {
    return new UserAgentBuilder_Factory(buildVersionProvider, packageInfoProvider, applicationInfoProvider);
  }

  /**
   * Usable without providers when all three values are already at hand.
   */
  public static UserAgentBuilder newInstance(BuildVersionProvider buildVersionProvider,
      PackageInfoProvider packageInfoProvider, ApplicationInfoProvider applicationInfoProvider) {
    return new UserAgentBuilder(buildVersionProvider, packageInfoProvider, applicationInfoProvider);
  }
}

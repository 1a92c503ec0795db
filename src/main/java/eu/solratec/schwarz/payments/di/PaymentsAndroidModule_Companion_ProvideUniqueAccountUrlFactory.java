/*
 * Supplies the unique-account base URL String to a Dagger graph: each get() resolves a
 * SchwarzPayEnvironmentProvider and passes it to the static provideUniqueAccountUrl, which
 * delegates to PaymentsAndroidModule.Companion.uniqueAccountBaseUrl.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider;

import javax.inject.Provider;

public final class PaymentsAndroidModule_Companion_ProvideUniqueAccountUrlFactory implements Factory<String> {
  private final Provider<SchwarzPayEnvironmentProvider> provider;

  public PaymentsAndroidModule_Companion_ProvideUniqueAccountUrlFactory(
      Provider<SchwarzPayEnvironmentProvider> provider) {
    this.provider = provider;
  }

  @Override
  public String get() {
    // No value is stored, so each call asks the companion again with a freshly resolved
    // environment provider.
    return provideUniqueAccountUrl(provider.get());
  }

  public static PaymentsAndroidModule_Companion_ProvideUniqueAccountUrlFactory create(
      Provider<SchwarzPayEnvironmentProvider> provider) {
    return new PaymentsAndroidModule_Companion_ProvideUniqueAccountUrlFactory(provider);
  }

  public static String provideUniqueAccountUrl(SchwarzPayEnvironmentProvider environmentProvider) {
    // A null URL from uniqueAccountBaseUrl throws NullPointerException here instead of injecting
    // null into a String dependency.
    return Preconditions.checkNotNullFromProvides(PaymentsAndroidModule.Companion.uniqueAccountBaseUrl(environmentProvider));
  }
}

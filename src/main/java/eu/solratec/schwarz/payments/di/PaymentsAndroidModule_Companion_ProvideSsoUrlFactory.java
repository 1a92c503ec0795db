/*
 * Supplies the SSO base URL String to a Dagger graph: each get() pulls a
 * SchwarzPayEnvironmentProvider from the injected Provider and hands it to the static
 * provideSsoUrl, which delegates to PaymentsAndroidModule.Companion.ssoBaseUrl.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider;

import javax.inject.Provider;

public final class PaymentsAndroidModule_Companion_ProvideSsoUrlFactory implements Factory<String> {
  private final Provider<SchwarzPayEnvironmentProvider> provider;

  public PaymentsAndroidModule_Companion_ProvideSsoUrlFactory(
      Provider<SchwarzPayEnvironmentProvider> provider) {
    this.provider = provider;
  }

  @Override
  public String get() {
    // Nothing is cached here, so every call recomputes the URL from whatever environment provider
    // is current.
    return provideSsoUrl(provider.get());
  }

  public static PaymentsAndroidModule_Companion_ProvideSsoUrlFactory create(
      Provider<SchwarzPayEnvironmentProvider> provider) {
    return new PaymentsAndroidModule_Companion_ProvideSsoUrlFactory(provider);
  }

  public static String provideSsoUrl(SchwarzPayEnvironmentProvider environmentProvider) {
    // checkNotNullFromProvides throws a NullPointerException if ssoBaseUrl returns null, so a
    // missing URL fails when it is injected, not later when the String is used.
    return Preconditions.checkNotNullFromProvides(PaymentsAndroidModule.Companion.ssoBaseUrl(environmentProvider));
  }
}

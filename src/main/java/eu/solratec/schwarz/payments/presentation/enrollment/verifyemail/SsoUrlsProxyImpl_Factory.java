/*
 * Dagger factory that holds one Provider per constructor argument of SsoUrlsProxyImpl. On each get
 * it asks every provider once and builds a fresh instance, so no instance is cached here.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

import javax.inject.Provider;

/**
 * Builds SsoUrlsProxyImpl from its five providers, asked once per get, in constructor order: the
 * session, the SEPA requirements, the access token, the unique-account URL and the SSO URL.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SsoUrlsProxyImpl_Factory implements Factory<SsoUrlsProxyImpl> {
  private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

  private final Provider<InternalSepaRequirementsProvider> internalSepaRequirementsProvider;

  private final Provider<SchwarzPayAccessTokenProvider> schwarzPayAccessTokenProvider;

  // The two String providers are told apart only by position; passing them in swapped order
  // compiles and silently exchanges the unique-account URL with the SSO URL.
  private final Provider<String> uniqueAccountUrlProvider;

  private final Provider<String> ssoUrlProvider;

  // Providers are kept, not their values, so each dependency is resolved only at get time.
  public SsoUrlsProxyImpl_Factory(Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
      Provider<InternalSepaRequirementsProvider> internalSepaRequirementsProvider,
      Provider<SchwarzPayAccessTokenProvider> schwarzPayAccessTokenProvider,
      Provider<String> uniqueAccountUrlProvider, Provider<String> ssoUrlProvider) {
    this.sessionDataProvider = sessionDataProvider;
    this.internalSepaRequirementsProvider = internalSepaRequirementsProvider;
    this.schwarzPayAccessTokenProvider = schwarzPayAccessTokenProvider;
    this.uniqueAccountUrlProvider = uniqueAccountUrlProvider;
    this.ssoUrlProvider = ssoUrlProvider;
  }

  // Each call creates a new SsoUrlsProxyImpl; any caching has to happen around this factory.
  @Override
  public SsoUrlsProxyImpl get() {
    return newInstance(sessionDataProvider.get(), internalSepaRequirementsProvider.get(), schwarzPayAccessTokenProvider.get(), uniqueAccountUrlProvider.get(), ssoUrlProvider.get());
  }

  // Static entry for wiring: it only stores the providers and resolves none of them yet.
  public static SsoUrlsProxyImpl_Factory create(
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
      Provider<InternalSepaRequirementsProvider> internalSepaRequirementsProvider,
      Provider<SchwarzPayAccessTokenProvider> schwarzPayAccessTokenProvider,
      Provider<String> uniqueAccountUrlProvider, Provider<String> ssoUrlProvider) {
    return new SsoUrlsProxyImpl_Factory(sessionDataProvider, internalSepaRequirementsProvider, schwarzPayAccessTokenProvider, uniqueAccountUrlProvider, ssoUrlProvider);
  }

  // Builds directly from ready values without any provider, for callers that already hold the
  // dependencies.
  public static SsoUrlsProxyImpl newInstance(SchwarzPaySessionDataProvider sessionDataProvider,
      InternalSepaRequirementsProvider internalSepaRequirementsProvider,
      SchwarzPayAccessTokenProvider schwarzPayAccessTokenProvider, String uniqueAccountUrl,
      String ssoUrl) {
    return new SsoUrlsProxyImpl(sessionDataProvider, internalSepaRequirementsProvider, schwarzPayAccessTokenProvider, uniqueAccountUrl, ssoUrl);
  }
}

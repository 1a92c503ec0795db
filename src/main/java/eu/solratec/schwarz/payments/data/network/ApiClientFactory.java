/*
 * Dagger factory that builds a LanguageInterceptor around an AppEnvironmentInfo taken from the
 * injected provider. Each get() call asks the provider again and creates a new interceptor.
 */
package eu.solratec.schwarz.payments.data.network;

import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

public final class ApiClientFactory implements dagger.internal.Factory {
  private final javax.inject.Provider appEnvironmentInfoProvider;

  public ApiClientFactory(javax.inject.Provider appEnvironmentInfoProvider) {
    this.appEnvironmentInfoProvider = appEnvironmentInfoProvider;
  }

  public static ApiClientFactory create(javax.inject.Provider appEnvironmentInfoProvider) {
    return new ApiClientFactory(appEnvironmentInfoProvider);
  }

  public static LanguageInterceptor newInstance(AppEnvironmentInfo appEnvironmentInfo) {
    return new LanguageInterceptor(appEnvironmentInfo);
  }

  @Override
  public LanguageInterceptor get() {
    // The provider is raw, so its result is cast here, and a binding of another type fails at this
    // point with ClassCastException.
    return newInstance((AppEnvironmentInfo) appEnvironmentInfoProvider.get());
  }
}

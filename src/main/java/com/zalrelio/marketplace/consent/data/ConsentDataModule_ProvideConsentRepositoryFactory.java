/*
 * Builds a ConsentRepository on demand by taking a UserInfoApi, a CidaasTokenManager and a
 * RemoteLogger from their providers and passing them to
 * ConsentDataModule.provideConsentRepository. The providers are stored at construction but are
 * only resolved inside get(). Each get() therefore fetches all three dependencies again and calls
 * the module method again, and this class caches nothing. Both create overloads end in the same
 * constructor, and get() goes through the static provideConsentRepository, so the module's result
 * is null-checked on every path.
 */
package com.zalrelio.marketplace.consent.data;

import com.zalrelio.common.account.UserInfoApi;
import com.zalrelio.common.accountkit.CidaasTokenManager;
import com.zalrelio.marketplace.consent.domain.ConsentRepository;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDataModule_ProvideConsentRepositoryFactory implements Factory<ConsentRepository> {
  /**
   * Module instance whose provideConsentRepository method does the real construction; the same
   * instance serves every get() call.
   */
  private final ConsentDataModule module;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<CidaasTokenManager> cidaasTokenManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * Only stores references and calls no provider, so a failing provider shows up only when get()
   * runs.
   */
  public ConsentDataModule_ProvideConsentRepositoryFactory(ConsentDataModule module,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.userInfoApiProvider = userInfoApiProvider;
    this.cidaasTokenManagerProvider = cidaasTokenManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public ConsentRepository get() {
    // Java evaluates arguments left to right: the user info API is resolved first, then the token
    // manager, then the logger. An exception from any of them stops the call before the module
    // method runs.
    return provideConsentRepository(module, userInfoApiProvider.get(), cidaasTokenManagerProvider.get(), remoteLoggerProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers. Each one is passed through Providers.asDaggerProvider
   * because the fields are typed as dagger.internal.Provider.
   */
  public static ConsentDataModule_ProvideConsentRepositoryFactory create(
      ConsentDataModule module, javax.inject.Provider<UserInfoApi> userInfoApiProvider,
      javax.inject.Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
    return new ConsentDataModule_ProvideConsentRepositoryFactory(module, Providers.asDaggerProvider(userInfoApiProvider), Providers.asDaggerProvider(cidaasTokenManagerProvider), Providers.asDaggerProvider(remoteLoggerProvider));
  }

  public static ConsentDataModule_ProvideConsentRepositoryFactory create(
      ConsentDataModule module, Provider<UserInfoApi> userInfoApiProvider,
      Provider<CidaasTokenManager> cidaasTokenManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    // Stores the providers exactly as passed, without asDaggerProvider wrapping.
    return new ConsentDataModule_ProvideConsentRepositoryFactory(module, userInfoApiProvider, cidaasTokenManagerProvider, remoteLoggerProvider);
  }

  /**
   * Static entry point that needs no factory instance. The module method's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConsentRepository provideConsentRepository(ConsentDataModule instance,
      UserInfoApi userInfoApi, CidaasTokenManager cidaasTokenManager, RemoteLogger remoteLogger) {
    // If the module method returns null, this throws a NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentRepository(userInfoApi, cidaasTokenManager, remoteLogger));
  }
}

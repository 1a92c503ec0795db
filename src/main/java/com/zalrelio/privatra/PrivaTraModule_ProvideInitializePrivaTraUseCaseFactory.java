/*
 * Produces an InitializePrivaTraUseCase for Dagger by forwarding six resolved dependencies to
 * PrivaTraModule.provideInitializePrivaTraUseCase. Construction only records the providers. Each
 * get() resolves the store data cache proxy, settings persister, PrivaTraManager, Application and
 * both dispatchers, in that order, and calls the static helper, which turns a null from the module
 * into a NullPointerException. Both create overloads end in the same constructor, the javax.inject
 * one after adapting every provider.
 */
package com.zalrelio.privatra;

import android.app.Application;

import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.usecases.InitializePrivaTraUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies InitializePrivaTraUseCase from six dependencies, including separate io and main
 * dispatchers.
 */
public final class PrivaTraModule_ProvideInitializePrivaTraUseCaseFactory implements Factory<InitializePrivaTraUseCase> {
  private final PrivaTraModule module;

  private final Provider<StoreDataCacheProxy> storeDataCacheProxyProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This provider and mainDispatcherProvider share the type CoroutineDispatcher. Only their
   * position in the constructor and create arguments tells them apart, so swapping the io and main
   * providers would still compile but would pass the wrong dispatcher to the module.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Sixth and last dependency. It reaches the module immediately after the io dispatcher.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Callers must pass the two dispatcher providers io first, then main. The parameter types alone
   * would not catch a swap.
   */
  public PrivaTraModule_ProvideInitializePrivaTraUseCaseFactory(PrivaTraModule module,
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<PrivaTraManager> privaTraManagerProvider, Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.module = module;
    this.storeDataCacheProxyProvider = storeDataCacheProxyProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.applicationProvider = applicationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * All six providers are resolved on each call. If a provider throws, the call stops before the
   * module runs, and the providers later in the argument list are never asked.
   */
  @Override
  public InitializePrivaTraUseCase get() {
    return provideInitializePrivaTraUseCase(module, storeDataCacheProxyProvider.get(), settingsPersisterProvider.get(), privaTraManagerProvider.get(), applicationProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * javax.inject overload. Each of the six providers is wrapped by Providers.asDaggerProvider.
   */
  public static PrivaTraModule_ProvideInitializePrivaTraUseCaseFactory create(
      PrivaTraModule module, javax.inject.Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider, javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivaTraModule_ProvideInitializePrivaTraUseCaseFactory(module, Providers.asDaggerProvider(storeDataCacheProxyProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  /**
   * Takes dagger.internal providers and stores them as they are.
   */
  public static PrivaTraModule_ProvideInitializePrivaTraUseCaseFactory create(
      PrivaTraModule module, Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<PrivaTraManager> privaTraManagerProvider, Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivaTraModule_ProvideInitializePrivaTraUseCaseFactory(module, storeDataCacheProxyProvider, settingsPersisterProvider, privaTraManagerProvider, applicationProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Direct static path for callers that already hold the dependencies. ioDispatcher and
   * mainDispatcher keep the same order as in the module method, and a null result makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static InitializePrivaTraUseCase provideInitializePrivaTraUseCase(PrivaTraModule instance,
      StoreDataCacheProxy storeDataCacheProxy, SettingsPersister settingsPersister,
      PrivaTraManager privaTraManager, Application application, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitializePrivaTraUseCase(storeDataCacheProxy, settingsPersister, privaTraManager, application, ioDispatcher, mainDispatcher));
  }
}

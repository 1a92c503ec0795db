/*
 * Builds the use case that initializes the feature from six dependencies: a store data cache
 * proxy, a settings persister, the manager facade, the Application, and two coroutine dispatchers
 * named for IO and main work. create or the constructor stores the providers, then get() resolves
 * each one and hands the values to newInstance, which calls the use case constructor. Each get()
 * makes a new instance and resolves every provider again. The two dispatcher providers share one
 * type, so only their position keeps them apart.
 */
package com.zalrelio.privatra.business;

import android.app.Application;

import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.facade.privatra.PrivaTraManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitializePrivaTraUseCaseImpl_Factory implements Factory<InitializePrivaTraUseCaseImpl> {
  private final Provider<StoreDataCacheProxy> storeDataCacheProxyProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  // The manager facade is resolved on each get() call, not when the factory is built.
  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<Application> applicationProvider;

  // Fifth constructor argument. It must be the IO dispatcher provider, because the type alone does
  // not stop the main one from landing here.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Sixth argument, for the main dispatcher. It is paired with the IO field purely by position.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public InitializePrivaTraUseCaseImpl_Factory(
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.storeDataCacheProxyProvider = storeDataCacheProxyProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.applicationProvider = applicationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public InitializePrivaTraUseCaseImpl get() {
    // Providers are called in field order, left to right. If one throws, the later ones are never
    // called and no use case is created.
    return newInstance(storeDataCacheProxyProvider.get(), settingsPersisterProvider.get(), privaTraManagerProvider.get(), applicationProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static InitializePrivaTraUseCaseImpl_Factory create(
      javax.inject.Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Each javax.inject provider is wrapped in place, in the same order, so the positional pairing
    // of the two dispatchers carries through to the fields.
    return new InitializePrivaTraUseCaseImpl_Factory(Providers.asDaggerProvider(storeDataCacheProxyProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static InitializePrivaTraUseCaseImpl_Factory create(
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new InitializePrivaTraUseCaseImpl_Factory(storeDataCacheProxyProvider, settingsPersisterProvider, privaTraManagerProvider, applicationProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static InitializePrivaTraUseCaseImpl newInstance(StoreDataCacheProxy storeDataCacheProxy,
      SettingsPersister settingsPersister, PrivaTraManager privaTraManager, Application application,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // Argument order must match the InitializePrivaTraUseCaseImpl constructor. A swap of the two
    // dispatchers would still compile.
    return new InitializePrivaTraUseCaseImpl(storeDataCacheProxy, settingsPersister, privaTraManager, application, ioDispatcher, mainDispatcher);
  }
}

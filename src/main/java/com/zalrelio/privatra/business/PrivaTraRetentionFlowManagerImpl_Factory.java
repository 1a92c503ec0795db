/*
 * Builds the retention flow manager from five dependencies: the Application, the manager facade,
 * the store data cache proxy, and coroutine dispatchers named for IO and main work. get() resolves
 * each provider in turn and passes the results to newInstance, so every call yields a new manager.
 * The order here differs from the initialize use case factory in this package: Application comes
 * first and the cache proxy third, so argument lists cannot be copied between the two.
 */
package com.zalrelio.privatra.business;

import android.app.Application;

import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.facade.privatra.PrivaTraManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivaTraRetentionFlowManagerImpl_Factory implements Factory<PrivaTraRetentionFlowManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<StoreDataCacheProxy> storeDataCacheProxyProvider;

  // Fourth parameter, placed before the main dispatcher. Both have the type CoroutineDispatcher,
  // so only position decides which dispatcher the manager receives as its IO one.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PrivaTraRetentionFlowManagerImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.storeDataCacheProxyProvider = storeDataCacheProxyProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PrivaTraRetentionFlowManagerImpl get() {
    // Evaluated left to right, with the Application first and the dispatchers last. An exception
    // from any provider aborts the call before the constructor runs.
    return newInstance(applicationProvider.get(), privaTraManagerProvider.get(), storeDataCacheProxyProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PrivaTraRetentionFlowManagerImpl_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Wraps each javax.inject provider in place so the field order is kept. A Dagger provider
    // passed here binds to the next overload instead.
    return new PrivaTraRetentionFlowManagerImpl_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(storeDataCacheProxyProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static PrivaTraRetentionFlowManagerImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivaTraRetentionFlowManagerImpl_Factory(applicationProvider, privaTraManagerProvider, storeDataCacheProxyProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static PrivaTraRetentionFlowManagerImpl newInstance(Application application,
      PrivaTraManager privaTraManager, StoreDataCacheProxy storeDataCacheProxy,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // Argument order must match the PrivaTraRetentionFlowManagerImpl constructor exactly.
    return new PrivaTraRetentionFlowManagerImpl(application, privaTraManager, storeDataCacheProxy, ioDispatcher, mainDispatcher);
  }
}

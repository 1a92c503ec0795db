/*
 * Creates a PrivaTraRetentionFlowManager for Dagger through
 * PrivaTraModule.providePrivaTraRetentionFlowManager. The module and five providers are stored at
 * construction. Each get() resolves Application, PrivaTraManager, StoreDataCacheProxy, the io
 * dispatcher and the main dispatcher, in that order, and forwards them through the static helper,
 * which rejects a null result. Both create methods reach the same constructor, the javax.inject
 * one after wrapping each provider.
 */
package com.zalrelio.privatra;

import android.app.Application;

import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.usecases.PrivaTraRetentionFlowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies PrivaTraRetentionFlowManager through PrivaTraModule. Its five dependencies are pulled
 * from their providers only when get() runs, not when the factory is built.
 */
public final class PrivaTraModule_ProvidePrivaTraRetentionFlowManagerFactory implements Factory<PrivaTraRetentionFlowManager> {
  private final PrivaTraModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<StoreDataCacheProxy> storeDataCacheProxyProvider;

  /**
   * This provider and mainDispatcherProvider share the type CoroutineDispatcher, so swapping the
   * two at a call site compiles without error. Keep io before main.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Parameter order differs from the InitializePrivaTraUseCase factory, where Application comes
   * fourth rather than first. Argument lists for one factory cannot be reused for the other.
   */
  public PrivaTraModule_ProvidePrivaTraRetentionFlowManagerFactory(PrivaTraModule module,
      Provider<Application> applicationProvider, Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.storeDataCacheProxyProvider = storeDataCacheProxyProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * No result is cached, so each call asks every provider again and invokes the module again. If
   * any provider throws, the remaining providers and the module are not reached.
   */
  @Override
  public PrivaTraRetentionFlowManager get() {
    return providePrivaTraRetentionFlowManager(module, applicationProvider.get(), privaTraManagerProvider.get(), storeDataCacheProxyProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * javax.inject overload. Providers.asDaggerProvider adapts each provider before the constructor
   * stores it.
   */
  public static PrivaTraModule_ProvidePrivaTraRetentionFlowManagerFactory create(
      PrivaTraModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<StoreDataCacheProxy> storeDataCacheProxyProvider, javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivaTraModule_ProvidePrivaTraRetentionFlowManagerFactory(module, Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(storeDataCacheProxyProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  /**
   * dagger.internal overload. The providers are stored unchanged.
   */
  public static PrivaTraModule_ProvidePrivaTraRetentionFlowManagerFactory create(
      PrivaTraModule module, Provider<Application> applicationProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<StoreDataCacheProxy> storeDataCacheProxyProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivaTraModule_ProvidePrivaTraRetentionFlowManagerFactory(module, applicationProvider, privaTraManagerProvider, storeDataCacheProxyProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Static route for callers that already have the five values. The parameter is named
   * iODispatcher here but carries the same io dispatcher that get() passes. If the module returns
   * null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static PrivaTraRetentionFlowManager providePrivaTraRetentionFlowManager(
      PrivaTraModule instance, Application application, PrivaTraManager privaTraManager,
      StoreDataCacheProxy storeDataCacheProxy, CoroutineDispatcher iODispatcher, CoroutineDispatcher mainDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraRetentionFlowManager(application, privaTraManager, storeDataCacheProxy, iODispatcher, mainDispatcher));
  }
}

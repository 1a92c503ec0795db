/*
 * Builds a DisneyOutNavigator for Dagger by delegating to
 * PrivaTraModule.provideDisneyOutNavigator. The constructor only stores the module and four
 * providers, so no dependency is resolved until get() runs. Each get() pulls a Context, a
 * GetHomeStoreCountryCodeUseCase, a PrivaTraActivityInterface and a CoroutineDispatcher, in that
 * order, and hands them to the static provideDisneyOutNavigator, which rejects a null result from
 * the module.
 */
package com.zalrelio.privatra;

import android.content.Context;

import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface;
import com.zalrelio.common.facade.privatra.disney.DisneyOutNavigator;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies DisneyOutNavigator from a Context, GetHomeStoreCountryCodeUseCase,
 * PrivaTraActivityInterface and a main CoroutineDispatcher.
 */
public final class PrivaTraModule_ProvideDisneyOutNavigatorFactory implements Factory<DisneyOutNavigator> {
  /**
   * Module instance whose provideDisneyOutNavigator method does the construction. The same
   * instance is used by every get() call.
   */
  private final PrivaTraModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  private final Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PrivaTraModule_ProvideDisneyOutNavigatorFactory(PrivaTraModule module,
      Provider<Context> contextProvider, Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.privaTraActivityInterfaceProvider = privaTraActivityInterfaceProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Nothing is cached, so each call asks all four providers again and calls the module again.
   * Whether two calls return the same navigator depends on the providers and the module, not on
   * this factory. Java evaluates arguments left to right, so the Context provider is asked first
   * and the dispatcher provider last.
   */
  @Override
  public DisneyOutNavigator get() {
    return provideDisneyOutNavigator(module, contextProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get(), privaTraActivityInterfaceProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider, so
   * the constructor only ever receives dagger.internal.Provider.
   */
  public static PrivaTraModule_ProvideDisneyOutNavigatorFactory create(PrivaTraModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivaTraModule_ProvideDisneyOutNavigatorFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(privaTraActivityInterfaceProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider. They are passed through
   * unwrapped.
   */
  public static PrivaTraModule_ProvideDisneyOutNavigatorFactory create(PrivaTraModule module,
      Provider<Context> contextProvider, Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PrivaTraModule_ProvideDisneyOutNavigatorFactory(module, contextProvider, getHomeStoreCountryCodeUseCaseProvider, privaTraActivityInterfaceProvider, mainDispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies, bypassing the
   * providers. If the module returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of handing null to the injection site.
   */
  public static DisneyOutNavigator provideDisneyOutNavigator(PrivaTraModule instance,
      Context context, GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
      PrivaTraActivityInterface privaTraActivityInterface, CoroutineDispatcher mainDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisneyOutNavigator(context, getHomeStoreCountryCodeUseCase, privaTraActivityInterface, mainDispatcher));
  }
}

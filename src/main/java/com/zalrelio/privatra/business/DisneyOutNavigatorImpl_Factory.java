/*
 * Builds the navigator in this package from four dependencies: an Android Context, the use case
 * that reads the home store country code, the activity interface facade and a coroutine dispatcher
 * named for main work. Each get() resolves all four providers and passes the values to the
 * constructor through newInstance, so every call creates a new navigator. The javax.inject create
 * overload wraps each provider first, so the fields always hold Dagger providers.
 */
package com.zalrelio.privatra.business;

import android.content.Context;

import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisneyOutNavigatorImpl_Factory implements Factory<DisneyOutNavigatorImpl> {
  // Provider fields are resolved lazily. Nothing is fetched until get() runs, and each call
  // fetches again.
  private final Provider<Context> ctxProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  private final Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider;

  // Typed only as CoroutineDispatcher, so the dispatcher that arrives here is whatever provider is
  // passed in fourth position.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public DisneyOutNavigatorImpl_Factory(Provider<Context> ctxProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.ctxProvider = ctxProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.privaTraActivityInterfaceProvider = privaTraActivityInterfaceProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public DisneyOutNavigatorImpl get() {
    // Java evaluates arguments left to right, so the Context is resolved first and the dispatcher
    // last. If one provider throws, the providers after it are never called and no navigator is
    // built.
    return newInstance(ctxProvider.get(), getHomeStoreCountryCodeUseCaseProvider.get(), privaTraActivityInterfaceProvider.get(), mainDispatcherProvider.get());
  }

  public static DisneyOutNavigatorImpl_Factory create(javax.inject.Provider<Context> ctxProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DisneyOutNavigatorImpl_Factory(Providers.asDaggerProvider(ctxProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(privaTraActivityInterfaceProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static DisneyOutNavigatorImpl_Factory create(Provider<Context> ctxProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DisneyOutNavigatorImpl_Factory(ctxProvider, getHomeStoreCountryCodeUseCaseProvider, privaTraActivityInterfaceProvider, mainDispatcherProvider);
  }

  // Lets callers build the navigator from ready values without going through providers. Its
  // parameters follow the constructor's order.
  public static DisneyOutNavigatorImpl newInstance(Context ctx,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
      PrivaTraActivityInterface privaTraActivityInterface, CoroutineDispatcher mainDispatcher) {
    return new DisneyOutNavigatorImpl(ctx, getHomeStoreCountryCodeUseCase, privaTraActivityInterface, mainDispatcher);
  }
}

/*
 * Builds a MarketplaceNavigation on demand by taking a Fragment, a GetSessionStatusUseCase, a
 * CoroutineScope and two CoroutineDispatchers from their providers and passing them to
 * NavigationModule.provideNavigationImpl. The constructor only stores the module and the five
 * providers. Nothing is resolved until get() runs, and each get() resolves all five again and
 * calls the module method again. The static provideNavigationImpl checks the module's result for
 * null. The two create overloads accept either javax.inject or Dagger providers.
 */
package com.zalrelio.marketplace.navigation.di;

import androidx.fragment.app.Fragment;

import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation;
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationModule_ProvideNavigationImplFactory implements Factory {
  private final NavigationModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  // The two dispatcher providers have the same type, so only their position in the constructor and
  // create calls keeps the IO dispatcher apart from the main dispatcher. If the two arguments are
  // swapped, the code still compiles and the dispatchers silently trade roles.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public NavigationModule_ProvideNavigationImplFactory(NavigationModule module,
      Provider<Fragment> fragmentProvider, Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public MarketplaceNavigation get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order. If
    // one throws, the later ones are never called and no navigation is built.
    return provideNavigationImpl(module, fragmentProvider.get(), getSessionStatusUseCaseProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static NavigationModule_ProvideNavigationImplFactory create(NavigationModule module,
      javax.inject.Provider<Fragment> fragmentProvider,
      javax.inject.Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // asDaggerProvider adapts each javax.inject.Provider to the Dagger Provider type the fields
    // hold, so both overloads produce the same kind of factory.
    return new NavigationModule_ProvideNavigationImplFactory(module, Providers.asDaggerProvider(fragmentProvider), Providers.asDaggerProvider(getSessionStatusUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static NavigationModule_ProvideNavigationImplFactory create(NavigationModule module,
      Provider<Fragment> fragmentProvider, Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new NavigationModule_ProvideNavigationImplFactory(module, fragmentProvider, getSessionStatusUseCaseProvider, coroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static MarketplaceNavigation provideNavigationImpl(NavigationModule instance,
      Fragment fragment, GetSessionStatusUseCase getSessionStatusUseCase, CoroutineScope coroutineScope,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    // checkNotNullFromProvides turns a null from the module method into an immediate
    // NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationImpl(fragment, getSessionStatusUseCase, coroutineScope, ioDispatcher, mainDispatcher));
  }
}

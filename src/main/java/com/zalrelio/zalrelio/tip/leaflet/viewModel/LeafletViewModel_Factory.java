/*
 * Builds LeafletViewModel instances for Dagger from five providers: a repository, a mapper, two
 * coroutine dispatchers and the native-leaflet availability use case. The constructor stores the
 * providers. get() resolves each one at call time and passes the values to newInstance, which
 * calls the view model constructor. The two create overloads differ only in the provider type they
 * accept, and the javax.inject one wraps each argument with Providers.asDaggerProvider first.
 */
package com.zalrelio.zalrelio.tip.leaflet.viewModel;

import com.zalrelio.zalrelio.homescreen.util.LeafletMapper;
import com.zalrelio.zalrelio.tip.leaflet.repository.LeafletRepositoryImpl;
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeafletViewModel_Factory implements Factory<LeafletViewModel> {
  private final Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider;

  private final Provider<LeafletMapper> leafletMapperProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider share the type Provider<CoroutineDispatcher>,
   * so only argument position keeps them apart. Swapping them in the constructor or a create call
   * would still compile and hand the view model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider;

  public LeafletViewModel_Factory(Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider,
      Provider<LeafletMapper> leafletMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider) {
    this.leafletRepositoryImplProvider = leafletRepositoryImplProvider;
    this.leafletMapperProvider = leafletMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.getNativeLeafletAvailabilityUseCaseProvider = getNativeLeafletAvailabilityUseCaseProvider;
  }

  /**
   * Every call resolves all five providers again, in field order, and builds a new view model.
   * Whether the dependencies themselves are shared between view models depends on how each
   * provider was bound.
   */
  @Override
  public LeafletViewModel get() {
    return newInstance(leafletRepositoryImplProvider.get(), leafletMapperProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), getNativeLeafletAvailabilityUseCaseProvider.get());
  }

  /**
   * Accepts the javax.inject form of each provider and adapts it to dagger.internal.Provider, so
   * both overloads end in the single constructor.
   */
  public static LeafletViewModel_Factory create(
      javax.inject.Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider,
      javax.inject.Provider<LeafletMapper> leafletMapperProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider) {
    return new LeafletViewModel_Factory(Providers.<LeafletRepositoryImpl>asDaggerProvider(leafletRepositoryImplProvider), Providers.<LeafletMapper>asDaggerProvider(leafletMapperProvider), Providers.<CoroutineDispatcher>asDaggerProvider(ioDispatcherProvider), Providers.<CoroutineDispatcher>asDaggerProvider(mainDispatcherProvider), Providers.<GetNativeLeafletAvailabilityUseCase>asDaggerProvider(getNativeLeafletAvailabilityUseCaseProvider));
  }

  public static LeafletViewModel_Factory create(
      Provider<LeafletRepositoryImpl> leafletRepositoryImplProvider,
      Provider<LeafletMapper> leafletMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GetNativeLeafletAvailabilityUseCase> getNativeLeafletAvailabilityUseCaseProvider) {
    return new LeafletViewModel_Factory(leafletRepositoryImplProvider, leafletMapperProvider, ioDispatcherProvider, mainDispatcherProvider, getNativeLeafletAvailabilityUseCaseProvider);
  }

  /**
   * Lets callers construct the view model from dependencies they have already resolved, bypassing
   * the providers. get() routes through here, so the constructor call lives in one place.
   */
  public static LeafletViewModel newInstance(LeafletRepositoryImpl leafletRepositoryImpl,
      LeafletMapper leafletMapper, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher,
      GetNativeLeafletAvailabilityUseCase getNativeLeafletAvailabilityUseCase) {
    return new LeafletViewModel(leafletRepositoryImpl, leafletMapper, ioDispatcher, mainDispatcher, getNativeLeafletAvailabilityUseCase);
  }
}

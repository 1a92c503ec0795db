/*
 * Builds MyMediaService instances for Dagger by resolving a ViewManager, a repository, Android
 * Resources and two use cases, then passing them to ServiceSliderModule.provideMyMediaService. The
 * constructor and both create overloads only store the module and five providers. Each get() call
 * resolves every provider at that moment and calls the module again, through a static helper that
 * rejects a null result. Any sharing of the returned service is decided by the graph's scoping
 * rather than by this class.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider;

import android.content.res.Resources;

import com.zalrelio.common.contentpartnership.GetDisneyPlusEnabledUseCase;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository;
import com.zalrelio.zalrelio.mymedia.GetDisneyPlusDirectionUseCase;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceSliderModule_ProvideMyMediaServiceFactory implements Factory<MyMediaService> {
  /**
   * Module used for every get() call on this factory. Any state it keeps is shared across calls.
   */
  private final ServiceSliderModule module;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<DisneyPlusRepository> disneyPlusRepositoryProvider;

  /**
   * Yields android.content.res.Resources. It is passed third to the module method.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider;

  /**
   * Stored under a name without the "get" prefix of its type. It is passed to the module's
   * disneyPlusDirectionUseCase parameter.
   */
  private final Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider;

  /**
   * Stores the five providers without calling them. Resolution happens only in get().
   */
  public ServiceSliderModule_ProvideMyMediaServiceFactory(ServiceSliderModule module,
      Provider<ViewManager> viewManagerProvider,
      Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider,
      Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider) {
    this.module = module;
    this.viewManagerProvider = viewManagerProvider;
    this.disneyPlusRepositoryProvider = disneyPlusRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.getDisneyPlusEnabledUseCaseProvider = getDisneyPlusEnabledUseCaseProvider;
    this.disneyPlusDirectionUseCaseProvider = disneyPlusDirectionUseCaseProvider;
  }

  @Override
  public MyMediaService get() {
    // Providers are resolved at call time in parameter order. An exception from any of them stops
    // get() before the module is reached.
    return provideMyMediaService(module, viewManagerProvider.get(), disneyPlusRepositoryProvider.get(), resourcesProvider.get(), getDisneyPlusEnabledUseCaseProvider.get(), disneyPlusDirectionUseCaseProvider.get());
  }

  /**
   * Variant for javax.inject providers. Each is wrapped by Providers.asDaggerProvider so that the
   * fields keep one Provider type.
   */
  public static ServiceSliderModule_ProvideMyMediaServiceFactory create(ServiceSliderModule module,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider,
      javax.inject.Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider) {
    return new ServiceSliderModule_ProvideMyMediaServiceFactory(module, Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(disneyPlusRepositoryProvider), Providers.asDaggerProvider(resourcesProvider), Providers.asDaggerProvider(getDisneyPlusEnabledUseCaseProvider), Providers.asDaggerProvider(disneyPlusDirectionUseCaseProvider));
  }

  /**
   * Variant for dagger.internal.Provider instances. These are stored as given.
   */
  public static ServiceSliderModule_ProvideMyMediaServiceFactory create(ServiceSliderModule module,
      Provider<ViewManager> viewManagerProvider,
      Provider<DisneyPlusRepository> disneyPlusRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<GetDisneyPlusEnabledUseCase> getDisneyPlusEnabledUseCaseProvider,
      Provider<GetDisneyPlusDirectionUseCase> disneyPlusDirectionUseCaseProvider) {
    return new ServiceSliderModule_ProvideMyMediaServiceFactory(module, viewManagerProvider, disneyPlusRepositoryProvider, resourcesProvider, getDisneyPlusEnabledUseCaseProvider, disneyPlusDirectionUseCaseProvider);
  }

  /**
   * Lets a caller with all five instances obtain the service without providers. get() delegates
   * here too.
   */
  public static MyMediaService provideMyMediaService(ServiceSliderModule instance,
      ViewManager viewManager, DisneyPlusRepository disneyPlusRepository, Resources resources,
      GetDisneyPlusEnabledUseCase getDisneyPlusEnabledUseCase,
      GetDisneyPlusDirectionUseCase disneyPlusDirectionUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // non-null MyMediaService passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMyMediaService(viewManager, disneyPlusRepository, resources, getDisneyPlusEnabledUseCase, disneyPlusDirectionUseCase));
  }
}

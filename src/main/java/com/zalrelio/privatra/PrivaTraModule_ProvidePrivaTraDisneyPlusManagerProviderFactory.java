/*
 * Supplies the PrivaTraDisneyPlusManager interface. It resolves an Application, a PrivaTraManager,
 * a DisneyOutNavigator and a PrivaTraDialogHolder, then calls the module's
 * providePrivaTraDisneyPlusManagerProvider with them. The static method throws if the module
 * returns null. The create overloads accept either provider type.
 */
package com.zalrelio.privatra;

import android.app.Application;

import com.zalrelio.privatra.ui.PrivaTraDialogHolder;
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusManager;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.disney.DisneyOutNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Provides the PrivaTraDisneyPlusManager interface through the module. It takes the same four
 * inputs as PrivaTraDisneyPlusManagerImpl_Factory, but the module decides what is actually built.
 */
public final class PrivaTraModule_ProvidePrivaTraDisneyPlusManagerProviderFactory implements Factory<PrivaTraDisneyPlusManager> {
  /**
   * The same module instance is used on every call. The module method, not this class, picks the
   * implementation.
   */
  private final PrivaTraModule module;

  /**
   * Held unresolved, like the other three inputs. Nothing is fetched until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<DisneyOutNavigator> disneyOutNavigatorProvider;

  /**
   * The concrete PrivaTraDialogHolder type is required here, not PrivaTraDialogHolderInterface. So
   * it is bound separately from the interface that the dialog holder factory provides.
   */
  private final Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider;

  /**
   * Only stores the providers. A null provider would surface only when get() reaches it.
   */
  public PrivaTraModule_ProvidePrivaTraDisneyPlusManagerProviderFactory(PrivaTraModule module,
      Provider<Application> applicationProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<DisneyOutNavigator> disneyOutNavigatorProvider,
      Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.disneyOutNavigatorProvider = disneyOutNavigatorProvider;
    this.privaTraDialogHolderProvider = privaTraDialogHolderProvider;
  }

  @Override
  public PrivaTraDisneyPlusManager get() {
    // Each call resolves all four providers in order. If any of them throws, the module method is
    // never called.
    return providePrivaTraDisneyPlusManagerProvider(module, applicationProvider.get(), privaTraManagerProvider.get(), disneyOutNavigatorProvider.get(), privaTraDialogHolderProvider.get());
  }

  public static PrivaTraModule_ProvidePrivaTraDisneyPlusManagerProviderFactory create(
      PrivaTraModule module, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<DisneyOutNavigator> disneyOutNavigatorProvider,
      javax.inject.Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider) {
    // Adapts each javax.inject provider to the dagger.internal type, keeping the four-argument
    // order.
    return new PrivaTraModule_ProvidePrivaTraDisneyPlusManagerProviderFactory(module, Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(disneyOutNavigatorProvider), Providers.asDaggerProvider(privaTraDialogHolderProvider));
  }

  public static PrivaTraModule_ProvidePrivaTraDisneyPlusManagerProviderFactory create(
      PrivaTraModule module, Provider<Application> applicationProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<DisneyOutNavigator> disneyOutNavigatorProvider,
      Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider) {
    // Uses dagger.internal providers as given.
    return new PrivaTraModule_ProvidePrivaTraDisneyPlusManagerProviderFactory(module, applicationProvider, privaTraManagerProvider, disneyOutNavigatorProvider, privaTraDialogHolderProvider);
  }

  public static PrivaTraDisneyPlusManager providePrivaTraDisneyPlusManagerProvider(
      PrivaTraModule instance, Application application, PrivaTraManager privaTraManager,
      DisneyOutNavigator disneyOutNavigator, PrivaTraDialogHolder privaTraDialogHolder) {
    // Null results from the module become an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraDisneyPlusManagerProvider(application, privaTraManager, disneyOutNavigator, privaTraDialogHolder));
  }
}

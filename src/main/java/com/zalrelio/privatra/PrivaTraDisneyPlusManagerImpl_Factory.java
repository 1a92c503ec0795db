/*
 * Creates PrivaTraDisneyPlusManagerImpl instances from four providers: an Application, a
 * PrivaTraManager, a DisneyOutNavigator and the concrete PrivaTraDialogHolder. get() pulls one
 * value from each provider and hands them to newInstance, which calls the constructor. The create
 * overloads build the factory from either provider type. Unlike the module-backed factories, no
 * null check is applied to the result, because a constructor call cannot yield null.
 */
package com.zalrelio.privatra;

import android.app.Application;

import com.zalrelio.privatra.ui.PrivaTraDialogHolder;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.disney.DisneyOutNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds PrivaTraDisneyPlusManagerImpl directly through its constructor, with no module method in
 * between. A second route to a PrivaTraDisneyPlusManager exists in the module factory that takes
 * the same four inputs.
 */
public final class PrivaTraDisneyPlusManagerImpl_Factory implements Factory<PrivaTraDisneyPlusManagerImpl> {
  /**
   * The four providers are kept unresolved. A failing binding therefore shows up only on the first
   * get(), not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<DisneyOutNavigator> disneyOutNavigatorProvider;

  private final Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider;

  public PrivaTraDisneyPlusManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<DisneyOutNavigator> disneyOutNavigatorProvider,
      Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider) {
    this.applicationProvider = applicationProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.disneyOutNavigatorProvider = disneyOutNavigatorProvider;
    this.privaTraDialogHolderProvider = privaTraDialogHolderProvider;
  }

  @Override
  public PrivaTraDisneyPlusManagerImpl get() {
    // Providers are asked in the order Application, PrivaTraManager, DisneyOutNavigator, dialog
    // holder. If the third throws, the first two have already been resolved and no manager is
    // made. Each successful call constructs a new instance.
    return newInstance(applicationProvider.get(), privaTraManagerProvider.get(), disneyOutNavigatorProvider.get(), privaTraDialogHolderProvider.get());
  }

  public static PrivaTraDisneyPlusManagerImpl_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<DisneyOutNavigator> disneyOutNavigatorProvider,
      javax.inject.Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider) {
    // Each javax.inject provider is wrapped so it can sit in a dagger.internal.Provider field. The
    // overload below skips this step.
    return new PrivaTraDisneyPlusManagerImpl_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(disneyOutNavigatorProvider), Providers.asDaggerProvider(privaTraDialogHolderProvider));
  }

  public static PrivaTraDisneyPlusManagerImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<DisneyOutNavigator> disneyOutNavigatorProvider,
      Provider<PrivaTraDialogHolder> privaTraDialogHolderProvider) {
    // Stores the given providers without calling any of them.
    return new PrivaTraDisneyPlusManagerImpl_Factory(applicationProvider, privaTraManagerProvider, disneyOutNavigatorProvider, privaTraDialogHolderProvider);
  }

  /**
   * Static entry that skips the providers entirely. The argument order must stay aligned with the
   * PrivaTraDisneyPlusManagerImpl constructor, since only the types guard it.
   */
  public static PrivaTraDisneyPlusManagerImpl newInstance(Application application,
      PrivaTraManager privaTraManager, DisneyOutNavigator disneyOutNavigator,
      PrivaTraDialogHolder privaTraDialogHolder) {
    return new PrivaTraDisneyPlusManagerImpl(application, privaTraManager, disneyOutNavigator, privaTraDialogHolder);
  }
}

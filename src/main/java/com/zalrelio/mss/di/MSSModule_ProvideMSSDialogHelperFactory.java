/*
 * Builds an MSSDialogHelper by handing a ViewManager, taken from a provider, to MSSModule's
 * provideMSSDialogHelper. The module and provider are fixed at construction. get() resolves the
 * ViewManager and calls the static provide method, which can also be called directly with a ready
 * ViewManager. Nothing is cached here, so each get() asks the provider again and runs the module
 * method again.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideMSSDialogHelperFactory implements Factory<MSSDialogHelper> {
  private final MSSModule module;

  /**
   * Held as a dagger.internal.Provider, so the javax.inject overload of create wraps its argument
   * into this type before construction.
   */
  private final Provider<ViewManager> viewManagerProvider;

  public MSSModule_ProvideMSSDialogHelperFactory(
      MSSModule module, Provider<ViewManager> viewManagerProvider) {
    this.module = module;
    this.viewManagerProvider = viewManagerProvider;
  }

  @Override
  public MSSDialogHelper get() {
    return provideMSSDialogHelper(module, viewManagerProvider.get());
  }

  public static MSSModule_ProvideMSSDialogHelperFactory create(
      MSSModule module, Provider<ViewManager> viewManagerProvider) {
    return new MSSModule_ProvideMSSDialogHelperFactory(module, viewManagerProvider);
  }

  public static MSSModule_ProvideMSSDialogHelperFactory create(
      MSSModule module, javax.inject.Provider<ViewManager> viewManagerProvider) {
    return new MSSModule_ProvideMSSDialogHelperFactory(module, Providers.asDaggerProvider(viewManagerProvider));
  }

  public static MSSDialogHelper provideMSSDialogHelper(MSSModule instance, ViewManager viewManager) {
    // Preconditions.checkNotNullFromProvides is applied to the module result, so a null from provideMSSDialogHelper is
    // not passed on as a valid value.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSDialogHelper(viewManager));
  }
}

/*
 * Lets the dependency graph build XtraRootModule from three providers: the concrete
 * XtraFeaturesManagerImpl, an XtraNavigator and an AuthController. get asks each provider once per
 * call and passes the values to newInstance, so each call yields a new module. Both create
 * overloads end in the same constructor; the javax.inject variant first wraps every provider with
 * Providers.asDaggerProvider.
 */
package com.zalrelio.zalrelio.view.root.usecase;

import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl;
import com.zalrelio.xtra.contract.navigation.XtraNavigator;
import zalrelio.com.accountkit.oauth.AuthController;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The features manager is requested as XtraFeaturesManagerImpl itself, not as an interface, so the
 * graph must be able to supply that concrete class.
 */
@SuppressWarnings("all")
public final class XtraRootModule_Factory implements Factory<XtraRootModule> {
  private final Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider;

  private final Provider<XtraNavigator> xtraNavigatorProvider;

  private final Provider<AuthController> authControllerProvider;

  public XtraRootModule_Factory(Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider,
      Provider<XtraNavigator> xtraNavigatorProvider, Provider<AuthController> authControllerProvider) {
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.xtraNavigatorProvider = xtraNavigatorProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public XtraRootModule get() {
    // Providers are read in constructor order: features manager, navigator, auth controller.
    return newInstance(xtraFeaturesManagerProvider.get(), xtraNavigatorProvider.get(), authControllerProvider.get());
  }

  public static XtraRootModule_Factory create(
      javax.inject.Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider,
      javax.inject.Provider<XtraNavigator> xtraNavigatorProvider,
      javax.inject.Provider<AuthController> authControllerProvider) {
    // Each javax.inject provider is wrapped separately, keeping the constructor's argument order.
    return new XtraRootModule_Factory(Providers.asDaggerProvider(xtraFeaturesManagerProvider),
        Providers.asDaggerProvider(xtraNavigatorProvider), Providers.asDaggerProvider(authControllerProvider));
  }

  public static XtraRootModule_Factory create(
      Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider,
      Provider<XtraNavigator> xtraNavigatorProvider, Provider<AuthController> authControllerProvider) {
    return new XtraRootModule_Factory(xtraFeaturesManagerProvider, xtraNavigatorProvider, authControllerProvider);
  }

  /**
   * Builds a module directly from ready objects, with no provider lookup.
   */
  public static XtraRootModule newInstance(XtraFeaturesManagerImpl xtraFeaturesManager,
      XtraNavigator xtraNavigator, AuthController authController) {
    return new XtraRootModule(xtraFeaturesManager, xtraNavigator, authController);
  }
}

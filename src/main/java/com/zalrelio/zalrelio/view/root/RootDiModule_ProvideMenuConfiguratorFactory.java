/*
 * Supplies the MenuConfigurator binding to Dagger. The factory keeps the module instance and seven
 * providers. Each get() pulls one value from every provider and passes them to the module's
 * provide method. The two create overloads build the same factory from either Dagger's own
 * Provider type or javax.inject.Provider. The static provideMenuConfigurator lets the component
 * build the value from dependencies it already holds, without a factory instance.
 */
package com.zalrelio.zalrelio.view.root;

import com.zalrelio.storefeatures.wifi.data.WifiRepository;
import android.content.Context;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule;
import com.zalrelio.zalrelio.view.root.usecase.XtraRootModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls RootDiModule.provideMenuConfigurator on the given module for every get(), so nothing is cached here.
 */
public final class RootDiModule_ProvideMenuConfiguratorFactory implements Factory<MenuConfigurator> {
  /**
   * Kept because provideMenuConfigurator is an instance method of the module, so the module object
   * itself must be available at every get().
   */
  private final RootDiModule module;

  /**
   * Each provider is asked again on every get(). Whether it hands back a shared or a new object
   * depends on its own scoping, not on this factory.
   */
  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileRootModule> profileRootModuleProvider;

  private final Provider<XtraRootModule> xtraRootModuleProvider;

  private final Provider<WifiRepository> wifiRepositoryProvider;

  /**
   * Only stores references. No provider is invoked until get(), so building the factory has no
   * side effects on the graph.
   */
  public RootDiModule_ProvideMenuConfiguratorFactory(RootDiModule module, Provider<FeaturesManager> featuresManagerProvider, Provider<LoginHelper> loginHelperProvider, Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider, Provider<Context> contextProvider, Provider<ProfileRootModule> profileRootModuleProvider, Provider<XtraRootModule> xtraRootModuleProvider, Provider<WifiRepository> wifiRepositoryProvider) {
    this.module = module;
    this.featuresManagerProvider = featuresManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.contextProvider = contextProvider;
    this.profileRootModuleProvider = profileRootModuleProvider;
    this.xtraRootModuleProvider = xtraRootModuleProvider;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
  }

  @Override
  public MenuConfigurator get() {
    // Values are read in the order of provideMenuConfigurator's parameters. A null module makes
    // this call throw NullPointerException at the instance call inside provideMenuConfigurator.
    return provideMenuConfigurator(module, featuresManagerProvider.get(), loginHelperProvider.get(), xtraFeaturesManagerProvider.get(), contextProvider.get(), profileRootModuleProvider.get(), xtraRootModuleProvider.get(), wifiRepositoryProvider.get());
  }

  public static RootDiModule_ProvideMenuConfiguratorFactory create(RootDiModule module, Provider<FeaturesManager> featuresManagerProvider, Provider<LoginHelper> loginHelperProvider, Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider, Provider<Context> contextProvider, Provider<ProfileRootModule> profileRootModuleProvider, Provider<XtraRootModule> xtraRootModuleProvider, Provider<WifiRepository> wifiRepositoryProvider) {
    return new RootDiModule_ProvideMenuConfiguratorFactory(module, featuresManagerProvider, loginHelperProvider, xtraFeaturesManagerProvider, contextProvider, profileRootModuleProvider, xtraRootModuleProvider, wifiRepositoryProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the single
   * constructor only ever receives Dagger's Provider type.
   */
  public static RootDiModule_ProvideMenuConfiguratorFactory create(RootDiModule module, javax.inject.Provider<FeaturesManager> featuresManagerProvider, javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<XtraFeaturesManagerImpl> xtraFeaturesManagerProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ProfileRootModule> profileRootModuleProvider, javax.inject.Provider<XtraRootModule> xtraRootModuleProvider, javax.inject.Provider<WifiRepository> wifiRepositoryProvider) {
    return new RootDiModule_ProvideMenuConfiguratorFactory(module, Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(xtraFeaturesManagerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(profileRootModuleProvider), Providers.asDaggerProvider(xtraRootModuleProvider), Providers.asDaggerProvider(wifiRepositoryProvider));
  }

  /**
   * Static and free of factory state, so the component can call it directly with values it has
   * already resolved.
   */
  public static MenuConfigurator provideMenuConfigurator(RootDiModule instance, FeaturesManager featuresManager, LoginHelper loginHelper, XtraFeaturesManagerImpl xtraFeaturesManager, Context context, ProfileRootModule profileRootModule, XtraRootModule xtraRootModule, WifiRepository wifiRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null configurator
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuConfigurator(featuresManager, loginHelper, xtraFeaturesManager, context, profileRootModule, xtraRootModule, wifiRepository));
  }
}

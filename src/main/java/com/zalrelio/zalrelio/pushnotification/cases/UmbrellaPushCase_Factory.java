/*
 * Supplies UmbrellaPushCase objects to Dagger from an AuthController provider and a
 * ProfileRootModule provider. get() resolves both and hands them to newInstance, which constructs
 * the case.
 */
package com.zalrelio.zalrelio.pushnotification.cases;

import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

/**
 * Dagger factory creating a new UmbrellaPushCase per get(); it needs only an AuthController and a
 * ProfileRootModule.
 */
public final class UmbrellaPushCase_Factory implements Factory<UmbrellaPushCase> {
  private final Provider<AuthController> authControllerProvider;

  private final Provider<ProfileRootModule> profileRootModuleProvider;

  public UmbrellaPushCase_Factory(Provider<AuthController> authControllerProvider,
      Provider<ProfileRootModule> profileRootModuleProvider) {
    this.authControllerProvider = authControllerProvider;
    this.profileRootModuleProvider = profileRootModuleProvider;
  }

  @Override
  public UmbrellaPushCase get() {
    // The auth controller is resolved before the profile root module, and the factory caches
    // neither.
    return newInstance(authControllerProvider.get(), profileRootModuleProvider.get());
  }

  public static UmbrellaPushCase_Factory create(javax.inject.Provider<AuthController> authControllerProvider,
      javax.inject.Provider<ProfileRootModule> profileRootModuleProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider before they are stored.
    return new UmbrellaPushCase_Factory(Providers.asDaggerProvider(authControllerProvider),
        Providers.asDaggerProvider(profileRootModuleProvider));
  }

  public static UmbrellaPushCase_Factory create(Provider<AuthController> authControllerProvider,
      Provider<ProfileRootModule> profileRootModuleProvider) {
    return new UmbrellaPushCase_Factory(authControllerProvider, profileRootModuleProvider);
  }

  /**
   * Also usable without the factory: given two resolved values, it builds the case directly, with
   * the AuthController first as the constructor expects.
   */
  public static UmbrellaPushCase newInstance(AuthController oAuthManager,
      ProfileRootModule profileRootModule) {
    return new UmbrellaPushCase(oAuthManager, profileRootModule);
  }
}

/*
 * Builds HasInternetConnectionUseCase from the Android Application, taken from a provider on each
 * get and passed to newInstance; the factory holds no built use case, so each get returns a new
 * instance.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HasInternetConnectionUseCase_Factory implements Factory<HasInternetConnectionUseCase> {
  private final Provider<Application> contextProvider;

  public HasInternetConnectionUseCase_Factory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HasInternetConnectionUseCase get() {
    return
        newInstance(
            contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, while the other create overload
   * stores a dagger.internal provider unchanged.
   */
  public static HasInternetConnectionUseCase_Factory create(javax.inject.Provider<Application> contextProvider) {
    return new HasInternetConnectionUseCase_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static HasInternetConnectionUseCase_Factory create(Provider<Application> contextProvider) {
    return new HasInternetConnectionUseCase_Factory(contextProvider);
  }

  public static HasInternetConnectionUseCase newInstance(Application application) {
    return new HasInternetConnectionUseCase(application);
  }
}

/*
 * Dagger factory that builds an SmpAdProvider. On each get call it takes an SMPViewModel from its
 * provider and passes it to CRMFacadeModule.provideSmpAdBannersData.
 * Preconditions.checkNotNullFromProvides rejects a null result with an exception.
 */
package com.zalrelio.crm.facade;

import com.zalrelio.common.facade.loyalty.SmpAdProvider;
import com.zalrelio.crm.business.smp.SMPViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CRMFacadeModule_ProvideSmpAdBannersDataFactory implements Factory {
  private final CRMFacadeModule module;

  /**
   * Queried on every get call; the raw result is cast to SMPViewModel.
   */
  private final Provider smpViewModelProvider;

  public CRMFacadeModule_ProvideSmpAdBannersDataFactory(CRMFacadeModule module,
      Provider smpViewModelProvider) {
    this.module = module;
    this.smpViewModelProvider = smpViewModelProvider;
  }

  @Override
  public SmpAdProvider get() {
    return provideSmpAdBannersData(module, (SMPViewModel) smpViewModelProvider.get());
  }

  public static CRMFacadeModule_ProvideSmpAdBannersDataFactory create(CRMFacadeModule module,
      javax.inject.Provider smpViewModelProvider) {
    // Converts the javax.inject Provider to Dagger's Provider type before building the factory.
    return new CRMFacadeModule_ProvideSmpAdBannersDataFactory(module, Providers.asDaggerProvider(smpViewModelProvider));
  }

  public static CRMFacadeModule_ProvideSmpAdBannersDataFactory create(CRMFacadeModule module,
      Provider smpViewModelProvider) {
    return new CRMFacadeModule_ProvideSmpAdBannersDataFactory(module, smpViewModelProvider);
  }

  /**
   * Static path that takes an SMPViewModel directly, bypassing the provider.
   */
  public static SmpAdProvider provideSmpAdBannersData(CRMFacadeModule instance,
      SMPViewModel smpViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmpAdBannersData(smpViewModel));
  }
}

/*
 * Supplies a ReturnInfoMapper that PdpDomainModule builds from Android Resources and a
 * ReturnPeriodMapper. get() takes one value from each stored Provider and passes them to the
 * static provideReturnInfoMapper, which calls the module and null-checks the result. The
 * ReturnPeriodMapper is the type that PdpDomainModule_ProvideReturnPeriodMapperFactory supplies.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.model.ReturnPeriodMapper;
import com.zalrelio.marketplace.model.product.ReturnInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdpDomainModule_ProvideReturnInfoMapperFactory implements Factory<ReturnInfoMapper> {
  private final PdpDomainModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ReturnPeriodMapper> returnPeriodMapperProvider;

  public PdpDomainModule_ProvideReturnInfoMapperFactory(PdpDomainModule module,
      Provider<Resources> resourcesProvider,
      Provider<ReturnPeriodMapper> returnPeriodMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.returnPeriodMapperProvider = returnPeriodMapperProvider;
  }

  @Override
  public ReturnInfoMapper get() {
    // Resources is resolved before the ReturnPeriodMapper, matching the order of the module
    // method's parameters. Both are read again on every call.
    return provideReturnInfoMapper(module, resourcesProvider.get(), returnPeriodMapperProvider.get());
  }

  public static PdpDomainModule_ProvideReturnInfoMapperFactory create(PdpDomainModule module,
      Provider<Resources> resourcesProvider,
      Provider<ReturnPeriodMapper> returnPeriodMapperProvider) {
    return new PdpDomainModule_ProvideReturnInfoMapperFactory(module, resourcesProvider, returnPeriodMapperProvider);
  }

  public static ReturnInfoMapper provideReturnInfoMapper(PdpDomainModule instance,
      Resources resources, ReturnPeriodMapper returnPeriodMapper) {
    // Throws a NullPointerException instead of returning a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnInfoMapper(resources, returnPeriodMapper));
  }
}

/*
 * Builds an ExtraInformationMapper for Dagger. get() resolves Resources from the Provider held
 * since construction and delegates through the static provideExtraInformationMapper to
 * PdpDomainModule.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.model.product.ExtraInformationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDomainModule_ProvideExtraInformationMapperFactory implements Factory<ExtraInformationMapper> {
  private final PdpDomainModule module;

  private final Provider<Resources> resourcesProvider;

  public PdpDomainModule_ProvideExtraInformationMapperFactory(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ExtraInformationMapper get() {
    return provideExtraInformationMapper(module, resourcesProvider.get());
  }

  public static PdpDomainModule_ProvideExtraInformationMapperFactory create(PdpDomainModule module,
      Provider<Resources> resourcesProvider) {
    return new PdpDomainModule_ProvideExtraInformationMapperFactory(module, resourcesProvider);
  }

  public static ExtraInformationMapper provideExtraInformationMapper(PdpDomainModule module,
      Resources resources) {
    // Whatever the module returns must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideExtraInformationMapper(resources));
  }
}

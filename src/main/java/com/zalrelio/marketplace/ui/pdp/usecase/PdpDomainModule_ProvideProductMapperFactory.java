/*
 * Builds the top-level ProductMapper by passing seven part-mappers (header, variant, extra
 * information, offer section, customer review, energy and recommendation) to
 * PdpDomainModule.provideProductMapper. Four of those types, offer section, energy, recommendation
 * and variant, are the ones the neighbouring factories in this package supply, so requesting one
 * ProductMapper can set off a chain of module calls. get() reads every Provider on each call and
 * passes the values through the static provideProductMapper, which null-checks what the module
 * returns.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import com.zalrelio.marketplace.model.product.CustomerReviewMapper;
import com.zalrelio.marketplace.model.product.ExtraInformationMapper;
import com.zalrelio.marketplace.model.product.HeaderMapper;
import com.zalrelio.marketplace.model.product.OfferSectionMapper;
import com.zalrelio.marketplace.model.product.PdpEnergyMapper;
import com.zalrelio.marketplace.model.product.PdpRecommendationMapper;
import com.zalrelio.marketplace.model.product.ProductMapper;
import com.zalrelio.marketplace.model.product.VariantMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdpDomainModule_ProvideProductMapperFactory implements Factory<ProductMapper> {
  private final PdpDomainModule module;

  private final Provider<HeaderMapper> headerMapperProvider;

  private final Provider<VariantMapper> variantMapperProvider;

  private final Provider<ExtraInformationMapper> extraInformationMapperProvider;

  private final Provider<OfferSectionMapper> offerSectionMapperProvider;

  private final Provider<CustomerReviewMapper> customerReviewMapperProvider;

  // The field and parameter names for the energy and recommendation mappers drop the Pdp prefix of
  // their types. The constructor, create and provideProductMapper all take these two in the last
  // two positions.
  private final Provider<PdpEnergyMapper> energyMapperProvider;

  private final Provider<PdpRecommendationMapper> recommendationMapperProvider;

  public PdpDomainModule_ProvideProductMapperFactory(PdpDomainModule module,
      Provider<HeaderMapper> headerMapperProvider, Provider<VariantMapper> variantMapperProvider,
      Provider<ExtraInformationMapper> extraInformationMapperProvider,
      Provider<OfferSectionMapper> offerSectionMapperProvider,
      Provider<CustomerReviewMapper> customerReviewMapperProvider,
      Provider<PdpEnergyMapper> energyMapperProvider,
      Provider<PdpRecommendationMapper> recommendationMapperProvider) {
    this.module = module;
    this.headerMapperProvider = headerMapperProvider;
    this.variantMapperProvider = variantMapperProvider;
    this.extraInformationMapperProvider = extraInformationMapperProvider;
    this.offerSectionMapperProvider = offerSectionMapperProvider;
    this.customerReviewMapperProvider = customerReviewMapperProvider;
    this.energyMapperProvider = energyMapperProvider;
    this.recommendationMapperProvider = recommendationMapperProvider;
  }

  @Override
  public ProductMapper get() {
    // The Providers are resolved left to right, header mapper first and recommendation mapper
    // last. If one throws, the later ones are never asked and no ProductMapper is built.
    return provideProductMapper(module, headerMapperProvider.get(), variantMapperProvider.get(), extraInformationMapperProvider.get(), offerSectionMapperProvider.get(), customerReviewMapperProvider.get(), energyMapperProvider.get(), recommendationMapperProvider.get());
  }

  public static PdpDomainModule_ProvideProductMapperFactory create(PdpDomainModule module,
      Provider<HeaderMapper> headerMapperProvider, Provider<VariantMapper> variantMapperProvider,
      Provider<ExtraInformationMapper> extraInformationMapperProvider,
      Provider<OfferSectionMapper> offerSectionMapperProvider,
      Provider<CustomerReviewMapper> customerReviewMapperProvider,
      Provider<PdpEnergyMapper> energyMapperProvider,
      Provider<PdpRecommendationMapper> recommendationMapperProvider) {
    return new PdpDomainModule_ProvideProductMapperFactory(module, headerMapperProvider, variantMapperProvider, extraInformationMapperProvider, offerSectionMapperProvider, customerReviewMapperProvider, energyMapperProvider, recommendationMapperProvider);
  }

  // This static entry point takes ready instances instead of Providers, so a caller that already
  // holds the seven mappers can skip the Provider layer. It adds only the null check on the
  // module's result.
  public static ProductMapper provideProductMapper(PdpDomainModule instance,
      HeaderMapper headerMapper, VariantMapper variantMapper,
      ExtraInformationMapper extraInformationMapper, OfferSectionMapper offerSectionMapper,
      CustomerReviewMapper customerReviewMapper, PdpEnergyMapper energyMapper,
      PdpRecommendationMapper recommendationMapper) {
    // A null from the module becomes a NullPointerException here, so get() either returns a
    // ProductMapper or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideProductMapper(headerMapper, variantMapper, extraInformationMapper, offerSectionMapper, customerReviewMapper, energyMapper, recommendationMapper));
  }
}

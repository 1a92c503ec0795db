/*
 * Assembles a ProductCardValueMapper from eight collaborating mappers, each reached through its
 * own provider. The title and subtitle mappers come from the common package; the details base
 * price, unit, label, validity, price label and loyalty price label mappers come from this
 * package. The providers are fixed at construction. Each get() reads all eight and passes them to
 * newInstance, so it builds a new card mapper around whatever the providers return. Arguments are
 * matched by position, so the constructor, both create overloads and newInstance must keep the
 * same order.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards;

import com.zalrelio.ui.offerbase.valuemappers.common.SubtitleValueMapper;
import com.zalrelio.ui.offerbase.valuemappers.common.TitleValueMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProductCardValueMapper_Factory implements Factory<ProductCardValueMapper> {
  /**
   * All eight fields are raw Provider references, and their element types are enforced only by the
   * casts in get().
   */
  private final Provider titleValueMapperProvider;

  private final Provider subtitleValueMapperProvider;

  private final Provider detailsBasePriceMapperProvider;

  private final Provider unitMapperProvider;

  private final Provider labelValueMapperProvider;

  private final Provider validityValueMapperProvider;

  private final Provider priceLabelValueMapperProvider;

  private final Provider loyaltyPriceLabelValueMapperProvider;

  public ProductCardValueMapper_Factory(Provider titleValueMapperProvider,
      Provider subtitleValueMapperProvider, Provider detailsBasePriceMapperProvider,
      Provider unitMapperProvider, Provider labelValueMapperProvider,
      Provider validityValueMapperProvider, Provider priceLabelValueMapperProvider,
      Provider loyaltyPriceLabelValueMapperProvider) {
    this.titleValueMapperProvider = titleValueMapperProvider;
    this.subtitleValueMapperProvider = subtitleValueMapperProvider;
    this.detailsBasePriceMapperProvider = detailsBasePriceMapperProvider;
    this.unitMapperProvider = unitMapperProvider;
    this.labelValueMapperProvider = labelValueMapperProvider;
    this.validityValueMapperProvider = validityValueMapperProvider;
    this.priceLabelValueMapperProvider = priceLabelValueMapperProvider;
    this.loyaltyPriceLabelValueMapperProvider = loyaltyPriceLabelValueMapperProvider;
  }

  @Override
  public ProductCardValueMapper get() {
    // Each provider is read once per call, in constructor parameter order. A provider whose value
    // does not match its cast throws ClassCastException before the card mapper is constructed.
    return newInstance((TitleValueMapper) titleValueMapperProvider.get(), (SubtitleValueMapper) subtitleValueMapperProvider.get(), (DetailsBasePriceMapper) detailsBasePriceMapperProvider.get(), (UnitMapper) unitMapperProvider.get(), (LabelValueMapper) labelValueMapperProvider.get(), (ValidityMapper) validityValueMapperProvider.get(), (PriceLabelValueMapper) priceLabelValueMapperProvider.get(), (LoyaltyPriceLabelValueMapper) loyaltyPriceLabelValueMapperProvider.get());
  }

  public static ProductCardValueMapper_Factory create(javax.inject.Provider<TitleValueMapper> titleValueMapperProvider,
      javax.inject.Provider<SubtitleValueMapper> subtitleValueMapperProvider,
      javax.inject.Provider<DetailsBasePriceMapper> detailsBasePriceMapperProvider,
      javax.inject.Provider<UnitMapper> unitMapperProvider, javax.inject.Provider<LabelValueMapper> labelValueMapperProvider,
      javax.inject.Provider<ValidityMapper> validityValueMapperProvider,
      javax.inject.Provider<PriceLabelValueMapper> priceLabelValueMapperProvider,
      javax.inject.Provider<LoyaltyPriceLabelValueMapper> loyaltyPriceLabelValueMapperProvider) {
    // Every javax.inject provider is adapted with Providers.asDaggerProvider, with argument
    // positions unchanged. The typed parameters of this overload catch a mixed-up provider at
    // compile time.
    return new ProductCardValueMapper_Factory(Providers.asDaggerProvider(titleValueMapperProvider), Providers.asDaggerProvider(subtitleValueMapperProvider), Providers.asDaggerProvider(detailsBasePriceMapperProvider), Providers.asDaggerProvider(unitMapperProvider), Providers.asDaggerProvider(labelValueMapperProvider), Providers.asDaggerProvider(validityValueMapperProvider), Providers.asDaggerProvider(priceLabelValueMapperProvider), Providers.asDaggerProvider(loyaltyPriceLabelValueMapperProvider));
  }

  public static ProductCardValueMapper_Factory create(Provider titleValueMapperProvider,
      Provider subtitleValueMapperProvider, Provider detailsBasePriceMapperProvider,
      Provider unitMapperProvider, Provider labelValueMapperProvider,
      Provider validityValueMapperProvider, Provider priceLabelValueMapperProvider,
      Provider loyaltyPriceLabelValueMapperProvider) {
    // This overload passes its arguments straight through. All eight parameters share the raw
    // Provider type, so swapping two of them still compiles and fails only when get() casts the
    // values.
    return new ProductCardValueMapper_Factory(titleValueMapperProvider, subtitleValueMapperProvider, detailsBasePriceMapperProvider, unitMapperProvider, labelValueMapperProvider, validityValueMapperProvider, priceLabelValueMapperProvider, loyaltyPriceLabelValueMapperProvider);
  }

  public static ProductCardValueMapper newInstance(TitleValueMapper titleValueMapper,
      SubtitleValueMapper subtitleValueMapper, DetailsBasePriceMapper detailsBasePriceMapper,
      UnitMapper unitMapper, LabelValueMapper labelValueMapper,
      ValidityMapper validityValueMapper, PriceLabelValueMapper priceLabelValueMapper,
      LoyaltyPriceLabelValueMapper loyaltyPriceLabelValueMapper) {
    // Callers that already hold the eight mappers can call this directly and skip the providers.
    return new ProductCardValueMapper(titleValueMapper, subtitleValueMapper, detailsBasePriceMapper, unitMapper, labelValueMapper, validityValueMapper, priceLabelValueMapper, loyaltyPriceLabelValueMapper);
  }
}

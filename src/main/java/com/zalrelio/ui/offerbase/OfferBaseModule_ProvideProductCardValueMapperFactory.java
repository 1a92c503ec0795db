/*
 * Dagger factory that assembles a ProductCardValueMapper from eight mapper dependencies, each held
 * behind its own provider. get resolves all eight providers and hands the results, in a fixed
 * order, to the static provideProductCardValueMapper. That method calls
 * OfferBaseModule.provideProductCardValueMapper and rejects a null result. The two create
 * overloads differ only in whether the providers are javax.inject ones that must first be wrapped.
 * The factory stores only the module and the providers, so each get builds its result from
 * whatever the providers return at that moment.
 */
package com.zalrelio.ui.offerbase;

import com.zalrelio.ui.offerbase.valuemappers.cards.DetailsBasePriceMapper;
import com.zalrelio.ui.offerbase.valuemappers.cards.LabelValueMapper;
import com.zalrelio.ui.offerbase.valuemappers.cards.LoyaltyPriceLabelValueMapper;
import com.zalrelio.ui.offerbase.valuemappers.cards.PriceLabelValueMapper;
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper;
import com.zalrelio.ui.offerbase.valuemappers.cards.UnitMapper;
import com.zalrelio.ui.offerbase.valuemappers.cards.ValidityMapper;
import com.zalrelio.ui.offerbase.valuemappers.common.SubtitleValueMapper;
import com.zalrelio.ui.offerbase.valuemappers.common.TitleValueMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferBaseModule_ProvideProductCardValueMapperFactory
  implements Factory<ProductCardValueMapper>
{
  /**
   * Module whose provideProductCardValueMapper performs the actual construction; shared by every
   * get call.
   */
  private final OfferBaseModule module;
  private final Provider<TitleValueMapper> titleValueMapperProvider;
  private final Provider<SubtitleValueMapper> subtitleValueMapperProvider;
  private final Provider<DetailsBasePriceMapper> detailsBasePriceMapperProvider;
  private final Provider<UnitMapper> unitMapperProvider;
  private final Provider<LabelValueMapper> labelValueMapperProvider;
  /**
   * Supplies the ValidityMapper argument, sixth in the call to the module.
   */
  private final Provider<ValidityMapper> validityValueMapperProvider;
  private final Provider<PriceLabelValueMapper> priceLabelValueMapperProvider;
  private final Provider<LoyaltyPriceLabelValueMapper> loyaltyPriceLabelValueMapperProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no mapper;
   * resolution waits until get.
   */
  public OfferBaseModule_ProvideProductCardValueMapperFactory(OfferBaseModule module, Provider<TitleValueMapper> titleValueMapperProvider, Provider<SubtitleValueMapper> subtitleValueMapperProvider, Provider<DetailsBasePriceMapper> detailsBasePriceMapperProvider, Provider<UnitMapper> unitMapperProvider, Provider<LabelValueMapper> labelValueMapperProvider, Provider<ValidityMapper> validityValueMapperProvider, Provider<PriceLabelValueMapper> priceLabelValueMapperProvider, Provider<LoyaltyPriceLabelValueMapper> loyaltyPriceLabelValueMapperProvider)
  {
    this.module = module;
    this.titleValueMapperProvider = titleValueMapperProvider;
    this.subtitleValueMapperProvider = subtitleValueMapperProvider;
    this.detailsBasePriceMapperProvider = detailsBasePriceMapperProvider;
    this.unitMapperProvider = unitMapperProvider;
    this.labelValueMapperProvider = labelValueMapperProvider;
    this.validityValueMapperProvider = validityValueMapperProvider;
    this.priceLabelValueMapperProvider = priceLabelValueMapperProvider;
    this.loyaltyPriceLabelValueMapperProvider = loyaltyPriceLabelValueMapperProvider;
  }

  /**
   * Wraps each of the eight javax.inject providers with Providers.asDaggerProvider, keeping their
   * order, then delegates to the constructor.
   */
  public static OfferBaseModule_ProvideProductCardValueMapperFactory create(OfferBaseModule module, javax.inject.Provider<TitleValueMapper> titleValueMapperProvider, javax.inject.Provider<SubtitleValueMapper> subtitleValueMapperProvider, javax.inject.Provider<DetailsBasePriceMapper> detailsBasePriceMapperProvider, javax.inject.Provider<UnitMapper> unitMapperProvider, javax.inject.Provider<LabelValueMapper> labelValueMapperProvider, javax.inject.Provider<ValidityMapper> validityValueMapperProvider, javax.inject.Provider<PriceLabelValueMapper> priceLabelValueMapperProvider, javax.inject.Provider<LoyaltyPriceLabelValueMapper> loyaltyPriceLabelValueMapperProvider)
  {
    return new OfferBaseModule_ProvideProductCardValueMapperFactory(module, Providers.asDaggerProvider(titleValueMapperProvider), Providers.asDaggerProvider(subtitleValueMapperProvider), Providers.asDaggerProvider(detailsBasePriceMapperProvider), Providers.asDaggerProvider(unitMapperProvider), Providers.asDaggerProvider(labelValueMapperProvider), Providers.asDaggerProvider(validityValueMapperProvider), Providers.asDaggerProvider(priceLabelValueMapperProvider), Providers.asDaggerProvider(loyaltyPriceLabelValueMapperProvider));
  }

  /**
   * Takes Dagger providers directly and passes them through unchanged.
   */
  public static OfferBaseModule_ProvideProductCardValueMapperFactory create(OfferBaseModule module, Provider<TitleValueMapper> titleValueMapperProvider, Provider<SubtitleValueMapper> subtitleValueMapperProvider, Provider<DetailsBasePriceMapper> detailsBasePriceMapperProvider, Provider<UnitMapper> unitMapperProvider, Provider<LabelValueMapper> labelValueMapperProvider, Provider<ValidityMapper> validityValueMapperProvider, Provider<PriceLabelValueMapper> priceLabelValueMapperProvider, Provider<LoyaltyPriceLabelValueMapper> loyaltyPriceLabelValueMapperProvider)
  {
    return new OfferBaseModule_ProvideProductCardValueMapperFactory(module, titleValueMapperProvider, subtitleValueMapperProvider, detailsBasePriceMapperProvider, unitMapperProvider, labelValueMapperProvider, validityValueMapperProvider, priceLabelValueMapperProvider, loyaltyPriceLabelValueMapperProvider);
  }

  /**
   * Usable without a factory instance when the mappers are already at hand. The eight mapper
   * parameters all have distinct types, so passing arguments in the wrong order fails to compile
   * rather than mixing them up. If the module returns null, checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static ProductCardValueMapper provideProductCardValueMapper(OfferBaseModule module, TitleValueMapper titleValueMapper, SubtitleValueMapper subtitleValueMapper, DetailsBasePriceMapper detailsBasePriceMapper, UnitMapper unitMapper, LabelValueMapper labelValueMapper, ValidityMapper validityMapper, PriceLabelValueMapper priceLabelValueMapper, LoyaltyPriceLabelValueMapper loyaltyPriceLabelValueMapper)
  {
    return (ProductCardValueMapper)Preconditions.checkNotNullFromProvides(module.provideProductCardValueMapper(titleValueMapper, subtitleValueMapper, detailsBasePriceMapper, unitMapper, labelValueMapper, validityMapper, priceLabelValueMapper, loyaltyPriceLabelValueMapper));
  }

  public ProductCardValueMapper get()
  {
    // Calls the providers left to right, title first and loyalty price label last; if one throws,
    // the later providers are not asked and the module is not called. Every call repeats the whole
    // resolution, so whether the eight mappers are new or shared depends on the providers, not on
    // this factory.
    return provideProductCardValueMapper(this.module, (TitleValueMapper)this.titleValueMapperProvider.get(), (SubtitleValueMapper)this.subtitleValueMapperProvider.get(), (DetailsBasePriceMapper)this.detailsBasePriceMapperProvider.get(), (UnitMapper)this.unitMapperProvider.get(), (LabelValueMapper)this.labelValueMapperProvider.get(), (ValidityMapper)this.validityValueMapperProvider.get(), (PriceLabelValueMapper)this.priceLabelValueMapperProvider.get(), (LoyaltyPriceLabelValueMapper)this.loyaltyPriceLabelValueMapperProvider.get());
  }
}

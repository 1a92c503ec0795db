/*
 * Supplies an OfferSectionMapper that PdpDomainModule builds from a BuyBoxMapper, a PriceMapper, a
 * CategoryMapper and Android Resources. The constructor or the equivalent static create stores the
 * module and four Providers. get() pulls one value from each Provider and hands them to the static
 * provideOfferSectionMapper, which calls the module and rejects a null result. Nothing is cached
 * here, so every get() goes through the module again.
 */
package com.zalrelio.marketplace.ui.pdp.usecase;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.model.product.BuyBoxMapper;
import com.zalrelio.marketplace.model.product.OfferSectionMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdpDomainModule_ProvideOfferSectionMapperFactory implements Factory<OfferSectionMapper> {
  // The module does the actual construction. It is not null-checked on the way in, so a null
  // module only fails, with a NullPointerException, on the first get().
  private final PdpDomainModule module;

  private final Provider<BuyBoxMapper> buyBoxMapperProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  private final Provider<Resources> resourcesProvider;

  public PdpDomainModule_ProvideOfferSectionMapperFactory(PdpDomainModule module,
      Provider<BuyBoxMapper> buyBoxMapperProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.buyBoxMapperProvider = buyBoxMapperProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OfferSectionMapper get() {
    // The Providers are resolved left to right each time this runs, buy-box mapper first and
    // resources last. If an earlier Provider throws, the later ones are never asked.
    return provideOfferSectionMapper(module, buyBoxMapperProvider.get(), priceMapperProvider.get(), categoryMapperProvider.get(), resourcesProvider.get());
  }

  public static PdpDomainModule_ProvideOfferSectionMapperFactory create(PdpDomainModule module,
      Provider<BuyBoxMapper> buyBoxMapperProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider, Provider<Resources> resourcesProvider) {
    return new PdpDomainModule_ProvideOfferSectionMapperFactory(module, buyBoxMapperProvider, priceMapperProvider, categoryMapperProvider, resourcesProvider);
  }

  public static OfferSectionMapper provideOfferSectionMapper(PdpDomainModule instance,
      BuyBoxMapper buyBoxMapper, PriceMapper priceMapper, CategoryMapper categoryMapper,
      Resources resources) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // either yields a mapper or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideOfferSectionMapper(buyBoxMapper, priceMapper, categoryMapper, resources));
  }
}

/*
 * Builds ApiHolderInitializer objects for dependency injection from twenty-two providers: an
 * Android Context, an ApiHolder, eleven LoyaltyMapper instances, eight other mappers and a
 * CoreConfig. The constructor and both create overloads only store providers, and nothing is
 * fetched until get(). get() pulls one value from every provider in declaration order and passes
 * them to newInstance, the single place that calls the ApiHolderInitializer constructor. The
 * factory holds no built instance, so each get() call yields a new ApiHolderInitializer. The
 * parameter lists of create, the constructor, get, newInstance and the ApiHolderInitializer
 * constructor all follow one fixed order, so a parameter added or moved in one must be matched in
 * all of them.
 */
package com.zalrelio.zalrelio.api;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.crmgames.business.qualifio.QualifioGameTokenMapper;
import com.zalrelio.zalrelio.utils.LoyaltyMpCouponsMapper;
import com.zalrelio.kscan.KScanDzFarewellApiMapper;
import com.zalrelio.marketplace.network.implementation.MarketplaceMapper;
import com.zalrelio.mss.networking.MSSAPIMapper;
import com.zalrelio.network.api.base.ApiHolder;
import com.zalrelio.network.api.base.CidaasApiMapper;
import com.zalrelio.network.api.implementation.LoyaltyMapper;
import com.zalrelio.xtra.data.remote.mapper.XtraApiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import networking.mandatemappperimpl.MandateMapper;

/**
 * Implements dagger's Factory so an injection graph can ask it for an ApiHolderInitializer through
 * get(). Every field is final and set once in the constructor, so a factory always draws from the
 * same twenty-two providers.
 */
public final class ApiHolderInitializer_Factory implements Factory<ApiHolderInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiHolder> apiHolderProvider;

  /**
   * This field and the next ten all have type Provider<LoyaltyMapper>, and only their position in
   * the parameter lists tells them apart. A swap among them still compiles but hands the wrong
   * mapper to the matching ApiHolderInitializer argument.
   */
  private final Provider<LoyaltyMapper> kCardMapperProvider;

  private final Provider<LoyaltyMapper> shoppingHistoryMapperProvider;

  private final Provider<LoyaltyMapper> shoppingHistoryV2MapperProvider;

  private final Provider<LoyaltyMapper> partnerBenefitsMapperProvider;

  private final Provider<LoyaltyMapper> couponsMapperProvider;

  private final Provider<LoyaltyMapper> smpMapperProvider;

  private final Provider<LoyaltyMapper> loyaltyCustomerMapperProvider;

  private final Provider<LoyaltyMapper> loyaltyGameMapperProvider;

  private final Provider<LoyaltyMapper> contentPartnershipMapperProvider;

  private final Provider<LoyaltyMapper> privaTraCrmRecallMapperProvider;

  private final Provider<LoyaltyMapper> couponUnlockMapperProvider;

  /**
   * Each remaining field has its own Provider type argument. Generic types with different
   * arguments do not convert into one another, so putting one of these into another's constructor
   * slot fails to compile.
   */
  private final Provider<QualifioGameTokenMapper> qualifioGameTokenMapperProvider;

  private final Provider<MandateMapper> mandateMapperProvider;

  private final Provider<MarketplaceMapper> marketplaceMapperProvider;

  private final Provider<LoyaltyMpCouponsMapper> loyaltyMpCouponsMapperProvider;

  private final Provider<CidaasApiMapper> cidaasApiMapperProvider;

  private final Provider<MSSAPIMapper> mssAPIMapperProvider;

  private final Provider<XtraApiMapper> xtraApiMapperProvider;

  private final Provider<KScanDzFarewellApiMapper> kScanDzFarewellApiMapperProvider;

  private final Provider<CoreConfig> coreConfigProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency, and a provider that would fail is first hit at get(). No argument is checked for
   * null, so a null provider shows up as a NullPointerException on the first get().
   */
  public ApiHolderInitializer_Factory(Provider<Context> contextProvider,
      Provider<ApiHolder> apiHolderProvider, Provider<LoyaltyMapper> kCardMapperProvider,
      Provider<LoyaltyMapper> shoppingHistoryMapperProvider,
      Provider<LoyaltyMapper> shoppingHistoryV2MapperProvider,
      Provider<LoyaltyMapper> partnerBenefitsMapperProvider,
      Provider<LoyaltyMapper> couponsMapperProvider, Provider<LoyaltyMapper> smpMapperProvider,
      Provider<LoyaltyMapper> loyaltyCustomerMapperProvider,
      Provider<LoyaltyMapper> loyaltyGameMapperProvider,
      Provider<LoyaltyMapper> contentPartnershipMapperProvider,
      Provider<LoyaltyMapper> privaTraCrmRecallMapperProvider,
      Provider<LoyaltyMapper> couponUnlockMapperProvider,
      Provider<QualifioGameTokenMapper> qualifioGameTokenMapperProvider,
      Provider<MandateMapper> mandateMapperProvider,
      Provider<MarketplaceMapper> marketplaceMapperProvider,
      Provider<LoyaltyMpCouponsMapper> loyaltyMpCouponsMapperProvider,
      Provider<CidaasApiMapper> cidaasApiMapperProvider,
      Provider<MSSAPIMapper> mssAPIMapperProvider, Provider<XtraApiMapper> xtraApiMapperProvider,
      Provider<KScanDzFarewellApiMapper> kScanDzFarewellApiMapperProvider,
      Provider<CoreConfig> coreConfigProvider) {
    this.contextProvider = contextProvider;
    this.apiHolderProvider = apiHolderProvider;
    this.kCardMapperProvider = kCardMapperProvider;
    this.shoppingHistoryMapperProvider = shoppingHistoryMapperProvider;
    this.shoppingHistoryV2MapperProvider = shoppingHistoryV2MapperProvider;
    this.partnerBenefitsMapperProvider = partnerBenefitsMapperProvider;
    this.couponsMapperProvider = couponsMapperProvider;
    this.smpMapperProvider = smpMapperProvider;
    this.loyaltyCustomerMapperProvider = loyaltyCustomerMapperProvider;
    this.loyaltyGameMapperProvider = loyaltyGameMapperProvider;
    this.contentPartnershipMapperProvider = contentPartnershipMapperProvider;
    this.privaTraCrmRecallMapperProvider = privaTraCrmRecallMapperProvider;
    this.couponUnlockMapperProvider = couponUnlockMapperProvider;
    this.qualifioGameTokenMapperProvider = qualifioGameTokenMapperProvider;
    this.mandateMapperProvider = mandateMapperProvider;
    this.marketplaceMapperProvider = marketplaceMapperProvider;
    this.loyaltyMpCouponsMapperProvider = loyaltyMpCouponsMapperProvider;
    this.cidaasApiMapperProvider = cidaasApiMapperProvider;
    this.mssAPIMapperProvider = mssAPIMapperProvider;
    this.xtraApiMapperProvider = xtraApiMapperProvider;
    this.kScanDzFarewellApiMapperProvider = kScanDzFarewellApiMapperProvider;
    this.coreConfigProvider = coreConfigProvider;
  }

  /**
   * Each call fetches values from the providers and constructs a new ApiHolderInitializer. Whether
   * a provider hands back the same mapper each time is decided by that provider, not by this
   * class.
   */
  @Override
  public ApiHolderInitializer get() {
    // Java evaluates these get() calls left to right, so contextProvider is asked first and
    // coreConfigProvider last. If one throws, the later providers are not called and no
    // ApiHolderInitializer is built.
    return newInstance(contextProvider.get(), apiHolderProvider.get(), kCardMapperProvider.get(), shoppingHistoryMapperProvider.get(), shoppingHistoryV2MapperProvider.get(), partnerBenefitsMapperProvider.get(), couponsMapperProvider.get(), smpMapperProvider.get(), loyaltyCustomerMapperProvider.get(), loyaltyGameMapperProvider.get(), contentPartnershipMapperProvider.get(), privaTraCrmRecallMapperProvider.get(), couponUnlockMapperProvider.get(), qualifioGameTokenMapperProvider.get(), mandateMapperProvider.get(), marketplaceMapperProvider.get(), loyaltyMpCouponsMapperProvider.get(), cidaasApiMapperProvider.get(), mssAPIMapperProvider.get(), xtraApiMapperProvider.get(), kScanDzFarewellApiMapperProvider.get(), coreConfigProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider so the fields keep the single dagger.internal.Provider type that
   * get() relies on.
   */
  public static ApiHolderInitializer_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiHolder> apiHolderProvider,
      javax.inject.Provider<LoyaltyMapper> kCardMapperProvider,
      javax.inject.Provider<LoyaltyMapper> shoppingHistoryMapperProvider,
      javax.inject.Provider<LoyaltyMapper> shoppingHistoryV2MapperProvider,
      javax.inject.Provider<LoyaltyMapper> partnerBenefitsMapperProvider,
      javax.inject.Provider<LoyaltyMapper> couponsMapperProvider,
      javax.inject.Provider<LoyaltyMapper> smpMapperProvider,
      javax.inject.Provider<LoyaltyMapper> loyaltyCustomerMapperProvider,
      javax.inject.Provider<LoyaltyMapper> loyaltyGameMapperProvider,
      javax.inject.Provider<LoyaltyMapper> contentPartnershipMapperProvider,
      javax.inject.Provider<LoyaltyMapper> privaTraCrmRecallMapperProvider,
      javax.inject.Provider<LoyaltyMapper> couponUnlockMapperProvider,
      javax.inject.Provider<QualifioGameTokenMapper> qualifioGameTokenMapperProvider,
      javax.inject.Provider<MandateMapper> mandateMapperProvider,
      javax.inject.Provider<MarketplaceMapper> marketplaceMapperProvider,
      javax.inject.Provider<LoyaltyMpCouponsMapper> loyaltyMpCouponsMapperProvider,
      javax.inject.Provider<CidaasApiMapper> cidaasApiMapperProvider,
      javax.inject.Provider<MSSAPIMapper> mssAPIMapperProvider,
      javax.inject.Provider<XtraApiMapper> xtraApiMapperProvider,
      javax.inject.Provider<KScanDzFarewellApiMapper> kScanDzFarewellApiMapperProvider,
      javax.inject.Provider<CoreConfig> coreConfigProvider) {
    // The adapted providers are passed in the same order as the parameters. Since eleven of them
    // share the LoyaltyMapper type, reordering here would still compile and misroute mappers.
    return new ApiHolderInitializer_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(apiHolderProvider), Providers.asDaggerProvider(kCardMapperProvider), Providers.asDaggerProvider(shoppingHistoryMapperProvider), Providers.asDaggerProvider(shoppingHistoryV2MapperProvider), Providers.asDaggerProvider(partnerBenefitsMapperProvider), Providers.asDaggerProvider(couponsMapperProvider), Providers.asDaggerProvider(smpMapperProvider), Providers.asDaggerProvider(loyaltyCustomerMapperProvider), Providers.asDaggerProvider(loyaltyGameMapperProvider), Providers.asDaggerProvider(contentPartnershipMapperProvider), Providers.asDaggerProvider(privaTraCrmRecallMapperProvider), Providers.asDaggerProvider(couponUnlockMapperProvider), Providers.asDaggerProvider(qualifioGameTokenMapperProvider), Providers.asDaggerProvider(mandateMapperProvider), Providers.asDaggerProvider(marketplaceMapperProvider), Providers.asDaggerProvider(loyaltyMpCouponsMapperProvider), Providers.asDaggerProvider(cidaasApiMapperProvider), Providers.asDaggerProvider(mssAPIMapperProvider), Providers.asDaggerProvider(xtraApiMapperProvider), Providers.asDaggerProvider(kScanDzFarewellApiMapperProvider), Providers.asDaggerProvider(coreConfigProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider instances, which are stored
   * as given with no adapter in between.
   */
  public static ApiHolderInitializer_Factory create(Provider<Context> contextProvider,
      Provider<ApiHolder> apiHolderProvider, Provider<LoyaltyMapper> kCardMapperProvider,
      Provider<LoyaltyMapper> shoppingHistoryMapperProvider,
      Provider<LoyaltyMapper> shoppingHistoryV2MapperProvider,
      Provider<LoyaltyMapper> partnerBenefitsMapperProvider,
      Provider<LoyaltyMapper> couponsMapperProvider, Provider<LoyaltyMapper> smpMapperProvider,
      Provider<LoyaltyMapper> loyaltyCustomerMapperProvider,
      Provider<LoyaltyMapper> loyaltyGameMapperProvider,
      Provider<LoyaltyMapper> contentPartnershipMapperProvider,
      Provider<LoyaltyMapper> privaTraCrmRecallMapperProvider,
      Provider<LoyaltyMapper> couponUnlockMapperProvider,
      Provider<QualifioGameTokenMapper> qualifioGameTokenMapperProvider,
      Provider<MandateMapper> mandateMapperProvider,
      Provider<MarketplaceMapper> marketplaceMapperProvider,
      Provider<LoyaltyMpCouponsMapper> loyaltyMpCouponsMapperProvider,
      Provider<CidaasApiMapper> cidaasApiMapperProvider,
      Provider<MSSAPIMapper> mssAPIMapperProvider, Provider<XtraApiMapper> xtraApiMapperProvider,
      Provider<KScanDzFarewellApiMapper> kScanDzFarewellApiMapperProvider,
      Provider<CoreConfig> coreConfigProvider) {
    return new ApiHolderInitializer_Factory(contextProvider, apiHolderProvider, kCardMapperProvider, shoppingHistoryMapperProvider, shoppingHistoryV2MapperProvider, partnerBenefitsMapperProvider, couponsMapperProvider, smpMapperProvider, loyaltyCustomerMapperProvider, loyaltyGameMapperProvider, contentPartnershipMapperProvider, privaTraCrmRecallMapperProvider, couponUnlockMapperProvider, qualifioGameTokenMapperProvider, mandateMapperProvider, marketplaceMapperProvider, loyaltyMpCouponsMapperProvider, cidaasApiMapperProvider, mssAPIMapperProvider, xtraApiMapperProvider, kScanDzFarewellApiMapperProvider, coreConfigProvider);
  }

  /**
   * Builds one ApiHolderInitializer from ready-made dependencies without any provider. get() takes
   * this same path, so every construction of the type in this class goes through this one method.
   */
  public static ApiHolderInitializer newInstance(Context context, ApiHolder apiHolder,
      LoyaltyMapper kCardMapper, LoyaltyMapper shoppingHistoryMapper,
      LoyaltyMapper shoppingHistoryV2Mapper, LoyaltyMapper partnerBenefitsMapper,
      LoyaltyMapper couponsMapper, LoyaltyMapper smpMapper,
      LoyaltyMapper loyaltyCustomerMapper, LoyaltyMapper loyaltyGameMapper,
      LoyaltyMapper contentPartnershipMapper, LoyaltyMapper privaTraCrmRecallMapper,
      LoyaltyMapper couponUnlockMapper, QualifioGameTokenMapper qualifioGameTokenMapper,
      MandateMapper mandateMapper, MarketplaceMapper marketplaceMapper,
      LoyaltyMpCouponsMapper loyaltyMpCouponsMapper, CidaasApiMapper cidaasApiMapper,
      MSSAPIMapper mssAPIMapper, XtraApiMapper xtraApiMapper,
      KScanDzFarewellApiMapper kScanDzFarewellApiMapper, CoreConfig coreConfig) {
    // Arguments are forwarded unchanged and in parameter order. Null values are not checked here
    // and reach the ApiHolderInitializer constructor as they are.
    return new ApiHolderInitializer(context, apiHolder, kCardMapper, shoppingHistoryMapper, shoppingHistoryV2Mapper, partnerBenefitsMapper, couponsMapper, smpMapper, loyaltyCustomerMapper, loyaltyGameMapper, contentPartnershipMapper, privaTraCrmRecallMapper, couponUnlockMapper, qualifioGameTokenMapper, mandateMapper, marketplaceMapper, loyaltyMpCouponsMapper, cidaasApiMapper, mssAPIMapper, xtraApiMapper, kScanDzFarewellApiMapper, coreConfig);
  }
}

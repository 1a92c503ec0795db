/*
 * Builds a LoyaltyClubAdapter from four dependencies, ViewManager, LoyaltyInformationManager,
 * TypefaceGenerator and CRMFacade, each held behind its own provider. On get(), each of the four
 * providers is resolved, and the results go in that fixed order to
 * LoyaltyOffersModule.provideLoyaltyClubAdapter through the static helper. The helper throws if
 * the module returns null. One create overload takes javax.inject providers and wraps each into a
 * Dagger Provider. The other stores Dagger providers as given, so both paths end with the same
 * field types.
 */
package com.zalrelio.crm.infrastructure.di;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubAdapter;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.util.TypefaceGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoyaltyOffersModule_ProvideLoyaltyClubAdapterFactory implements Factory<LoyaltyClubAdapter> {
  /**
   * The module instance whose provideLoyaltyClubAdapter method does the actual construction.
   */
  private final LoyaltyOffersModule module;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<LoyaltyInformationManager> loyaltyInformationManagerProvider;

  /**
   * The TypefaceGenerator can itself come from LoyaltyOffersModule_ProvideTypefaceGeneratorFactory
   * when the graph is wired that way.
   */
  private final Provider<TypefaceGenerator> typefaceGeneratorProvider;

  private final Provider<CRMFacade> crmFacadeProvider;

  public LoyaltyOffersModule_ProvideLoyaltyClubAdapterFactory(LoyaltyOffersModule module,
      Provider<ViewManager> viewManagerProvider,
      Provider<LoyaltyInformationManager> loyaltyInformationManagerProvider,
      Provider<TypefaceGenerator> typefaceGeneratorProvider,
      Provider<CRMFacade> crmFacadeProvider) {
    this.module = module;
    this.viewManagerProvider = viewManagerProvider;
    this.loyaltyInformationManagerProvider = loyaltyInformationManagerProvider;
    this.typefaceGeneratorProvider = typefaceGeneratorProvider;
    this.crmFacadeProvider = crmFacadeProvider;
  }

  @Override
  public LoyaltyClubAdapter get() {
    // Dependencies are resolved left to right at call time, one get() per provider per call. If
    // any provider fails, the adapter is not built. Nothing is memoised, so a second get() repeats
    // all four lookups.
    return provideLoyaltyClubAdapter(module, viewManagerProvider.get(), loyaltyInformationManagerProvider.get(), typefaceGeneratorProvider.get(), crmFacadeProvider.get());
  }

  public static LoyaltyOffersModule_ProvideLoyaltyClubAdapterFactory create(
      LoyaltyOffersModule module, javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<LoyaltyInformationManager> loyaltyInformationManagerProvider,
      javax.inject.Provider<TypefaceGenerator> typefaceGeneratorProvider,
      javax.inject.Provider<CRMFacade> crmFacadeProvider) {
    // Every one of the four javax.inject providers is wrapped; passing one unwrapped would not
    // match the constructor's Dagger Provider parameters.
    return new LoyaltyOffersModule_ProvideLoyaltyClubAdapterFactory(module, Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(loyaltyInformationManagerProvider), Providers.asDaggerProvider(typefaceGeneratorProvider), Providers.asDaggerProvider(crmFacadeProvider));
  }

  public static LoyaltyOffersModule_ProvideLoyaltyClubAdapterFactory create(
      LoyaltyOffersModule module, Provider<ViewManager> viewManagerProvider,
      Provider<LoyaltyInformationManager> loyaltyInformationManagerProvider,
      Provider<TypefaceGenerator> typefaceGeneratorProvider,
      Provider<CRMFacade> crmFacadeProvider) {
    return new LoyaltyOffersModule_ProvideLoyaltyClubAdapterFactory(module, viewManagerProvider, loyaltyInformationManagerProvider, typefaceGeneratorProvider, crmFacadeProvider);
  }

  public static LoyaltyClubAdapter provideLoyaltyClubAdapter(LoyaltyOffersModule instance,
      ViewManager viewManager, LoyaltyInformationManager loyaltyInformationManager,
      TypefaceGenerator typefaceGenerator, CRMFacade crmFacade) {
    // The argument order here must match the module method's parameter order exactly, because all
    // four parameters have different types and the call would not compile otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyClubAdapter(viewManager, loyaltyInformationManager, typefaceGenerator, crmFacade));
  }
}

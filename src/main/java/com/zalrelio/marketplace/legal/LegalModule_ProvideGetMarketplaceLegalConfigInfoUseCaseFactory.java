/*
 * Supplies a MarketplaceConfigLegalInfoProvider by passing the CoreFacade from its provider to
 * LegalModule's provide method. Instances come from either create overload. get() and the static
 * provide method share the same null check.
 */
package com.zalrelio.marketplace.legal;

import com.zalrelio.common.facade.CoreFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of LegalModule.provideGetMarketplaceLegalConfigInfoUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class LegalModule_ProvideGetMarketplaceLegalConfigInfoUseCaseFactory implements Factory<MarketplaceConfigLegalInfoProvider> {
  private final LegalModule module;

  private final Provider<CoreFacade> coreFacadeProvider;

  public LegalModule_ProvideGetMarketplaceLegalConfigInfoUseCaseFactory(LegalModule module, Provider<CoreFacade> coreFacadeProvider) {
    this.module = module;
    this.coreFacadeProvider = coreFacadeProvider;
  }

  @Override
  public MarketplaceConfigLegalInfoProvider get() {
    // coreFacadeProvider.get() runs on every call, so whether the facade is shared depends on that
    // provider's own scoping.
    return provideGetMarketplaceLegalConfigInfoUseCase(module, coreFacadeProvider.get());
  }

  public static LegalModule_ProvideGetMarketplaceLegalConfigInfoUseCaseFactory create(LegalModule module, javax.inject.Provider<CoreFacade> coreFacadeProvider) {
    // A javax.inject Provider is adapted to Dagger's Provider type before it is stored, so both
    // overloads end up with the same field type.
    return new LegalModule_ProvideGetMarketplaceLegalConfigInfoUseCaseFactory(module, Providers.asDaggerProvider(coreFacadeProvider));
  }

  public static LegalModule_ProvideGetMarketplaceLegalConfigInfoUseCaseFactory create(LegalModule module, Provider<CoreFacade> coreFacadeProvider) {
    return new LegalModule_ProvideGetMarketplaceLegalConfigInfoUseCaseFactory(module, coreFacadeProvider);
  }

  public static MarketplaceConfigLegalInfoProvider provideGetMarketplaceLegalConfigInfoUseCase(LegalModule instance, CoreFacade coreFacade) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMarketplaceLegalConfigInfoUseCase(coreFacade));
  }
}

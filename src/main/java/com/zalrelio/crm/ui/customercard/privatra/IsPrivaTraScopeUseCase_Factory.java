/*
 * Supplies IsPrivaTraScopeUseCase to Dagger. get() takes a CRMFacade from the stored provider and
 * passes it through newInstance to the use case constructor. The two create overloads build the
 * factory from either provider type.
 */
package com.zalrelio.crm.ui.customercard.privatra;

import com.zalrelio.crm.facade.CRMFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Creates IsPrivaTraScopeUseCase from the CRMFacade returned by each get() call; no instance is
 * cached here.
 */
public final class IsPrivaTraScopeUseCase_Factory implements Factory<IsPrivaTraScopeUseCase> {
  private final Provider<CRMFacade> crmFacadeProvider;

  public IsPrivaTraScopeUseCase_Factory(Provider<CRMFacade> crmFacadeProvider) {
    this.crmFacadeProvider = crmFacadeProvider;
  }

  @Override
  public IsPrivaTraScopeUseCase get() {
    return newInstance(crmFacadeProvider.get());
  }

  public static IsPrivaTraScopeUseCase_Factory create(
      javax.inject.Provider<CRMFacade> crmFacadeProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider before storing it, so get()
    // works the same whichever overload was used.
    return new IsPrivaTraScopeUseCase_Factory(Providers.asDaggerProvider(crmFacadeProvider));
  }

  public static IsPrivaTraScopeUseCase_Factory create(Provider<CRMFacade> crmFacadeProvider) {
    return new IsPrivaTraScopeUseCase_Factory(crmFacadeProvider);
  }

  public static IsPrivaTraScopeUseCase newInstance(CRMFacade crmFacade) {
    return new IsPrivaTraScopeUseCase(crmFacade);
  }
}

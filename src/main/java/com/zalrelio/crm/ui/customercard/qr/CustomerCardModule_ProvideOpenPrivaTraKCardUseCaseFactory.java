/*
 * Builds an OpenPrivaTraKCardUseCase for injection by resolving four dependencies from their
 * providers and handing them, with the held CustomerCardModule, to that module's provide method.
 * The two create overloads differ only in the provider type they accept, and javax.inject
 * providers are adapted to Dagger's own before being stored. The static
 * provideOpenPrivaTraKCardUseCase is where the module is actually called and where a null result
 * is rejected.
 */
package com.zalrelio.crm.ui.customercard.qr;

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.OpenPrivaTraKCardUseCase;
import com.zalrelio.util.qr.KQRCodeParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for OpenPrivaTraKCardUseCase. It holds no cached instance, so every get() calls
 * the module method again, and it returns whatever that method returns.
 */
public final class CustomerCardModule_ProvideOpenPrivaTraKCardUseCaseFactory implements Factory<OpenPrivaTraKCardUseCase> {
  /**
   * The module whose method builds the use case; it is stored as given and never replaced, so
   * every get() goes through the same module object.
   */
  private final CustomerCardModule module;

  private final Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

  private final Provider<KQRCodeParser> kqrCodeParserProvider;

  public CustomerCardModule_ProvideOpenPrivaTraKCardUseCaseFactory(CustomerCardModule module,
      Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<KQRCodeParser> kqrCodeParserProvider) {
    this.module = module;
    this.loyaltyCustomerManagerFacadeProvider = loyaltyCustomerManagerFacadeProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
    this.kqrCodeParserProvider = kqrCodeParserProvider;
  }

  @Override
  public OpenPrivaTraKCardUseCase get() {
    // Each of the four providers is asked for a value on every call, in parameter order; whether
    // those values are new or shared is decided by the providers, not here.
    return provideOpenPrivaTraKCardUseCase(module, loyaltyCustomerManagerFacadeProvider.get(), privaTraManagerProvider.get(), customerCardFragmentsFactoryProvider.get(), kqrCodeParserProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor only ever
   * stores Dagger providers; the module is passed unchanged.
   */
  public static CustomerCardModule_ProvideOpenPrivaTraKCardUseCaseFactory create(
      CustomerCardModule module,
      javax.inject.Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      javax.inject.Provider<KQRCodeParser> kqrCodeParserProvider) {
    return new CustomerCardModule_ProvideOpenPrivaTraKCardUseCaseFactory(module, Providers.asDaggerProvider(loyaltyCustomerManagerFacadeProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(customerCardFragmentsFactoryProvider), Providers.asDaggerProvider(kqrCodeParserProvider));
  }

  public static CustomerCardModule_ProvideOpenPrivaTraKCardUseCaseFactory create(
      CustomerCardModule module,
      Provider<LoyaltyCustomerManagerFacade> loyaltyCustomerManagerFacadeProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider,
      Provider<KQRCodeParser> kqrCodeParserProvider) {
    // Dagger providers need no adapting, so they are stored as given.
    return new CustomerCardModule_ProvideOpenPrivaTraKCardUseCaseFactory(module, loyaltyCustomerManagerFacadeProvider, privaTraManagerProvider, customerCardFragmentsFactoryProvider, kqrCodeParserProvider);
  }

  public static OpenPrivaTraKCardUseCase provideOpenPrivaTraKCardUseCase(CustomerCardModule instance,
      LoyaltyCustomerManagerFacade loyaltyCustomerManagerFacade, PrivaTraManager privaTraManager,
      CustomerCardFragmentsFactory customerCardFragmentsFactory, KQRCodeParser kqrCodeParser) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenPrivaTraKCardUseCase(loyaltyCustomerManagerFacade, privaTraManager, customerCardFragmentsFactory, kqrCodeParser));
  }
}

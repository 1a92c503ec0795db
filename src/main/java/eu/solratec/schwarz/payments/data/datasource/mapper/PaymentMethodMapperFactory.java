/*
 * Builds a PaymentMethodsResponseMapper for Dagger from two injected providers, one yielding the
 * card mapper and one the IbanMapper. Each get() call asks both providers again and wraps their
 * results in a new mapper, so sharing depends only on what the providers return.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

public final class PaymentMethodMapperFactory implements dagger.internal.Factory {
  /**
   * Raw Provider, so its result is cast to CardMapper2 in get(), and a binding of another type
   * fails there with ClassCastException.
   */
  private final javax.inject.Provider cardMapperProvider;

  private final javax.inject.Provider ibanMapperProvider;

  public PaymentMethodMapperFactory(javax.inject.Provider cardMapperProvider,
      javax.inject.Provider ibanMapperProvider) {
    this.cardMapperProvider = cardMapperProvider;
    this.ibanMapperProvider = ibanMapperProvider;
  }

  public static PaymentMethodMapperFactory create(javax.inject.Provider cardMapperProvider,
      javax.inject.Provider ibanMapperProvider) {
    return new PaymentMethodMapperFactory(cardMapperProvider, ibanMapperProvider);
  }

  public static PaymentMethodsResponseMapper newInstance(CardMapper2 cardMapper,
      IbanMapper ibanMapper) {
    return new PaymentMethodsResponseMapper(cardMapper, ibanMapper);
  }

  @Override
  public PaymentMethodsResponseMapper get() {
    // The card provider is queried before the IBAN provider, and both casts happen before the
    // mapper is constructed.
    return newInstance((CardMapper2) cardMapperProvider.get(), (IbanMapper) ibanMapperProvider.get());
  }
}

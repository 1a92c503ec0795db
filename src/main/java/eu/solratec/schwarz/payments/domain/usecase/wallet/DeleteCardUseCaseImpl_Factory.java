/*
 * Builds a DeleteCardUseCaseImpl for Dagger. get asks the stored provider for a
 * PaymentMethodNetworkDataSource and passes it to newInstance, which calls the constructor, so
 * each get returns a new use case.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource;

import javax.inject.Provider;

public final class DeleteCardUseCaseImpl_Factory implements Factory<DeleteCardUseCaseImpl> {
  private final Provider<PaymentMethodNetworkDataSource> dataSourceProvider;

  public DeleteCardUseCaseImpl_Factory(
      Provider<PaymentMethodNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DeleteCardUseCaseImpl get() {
    // The data source is requested only when an instance is needed, not when the factory is built,
    // so scoping depends entirely on the provider passed in.
    return newInstance(dataSourceProvider.get());
  }

  public static DeleteCardUseCaseImpl_Factory create(
      Provider<PaymentMethodNetworkDataSource> dataSourceProvider) {
    return new DeleteCardUseCaseImpl_Factory(dataSourceProvider);
  }

  public static DeleteCardUseCaseImpl newInstance(PaymentMethodNetworkDataSource dataSource) {
    return new DeleteCardUseCaseImpl(dataSource);
  }
}

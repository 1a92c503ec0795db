/*
 * Supplies DeleteLidlPayProfileUseCaseImpl instances to Dagger. get asks the stored provider for a
 * ProfileNetworkDataSource and passes it to newInstance, which calls the constructor, so each get
 * returns a fresh use case.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource;

import javax.inject.Provider;

public final class DeleteLidlPayProfileUseCaseImpl_Factory implements Factory<DeleteLidlPayProfileUseCaseImpl> {
  private final Provider<ProfileNetworkDataSource> dataSourceProvider;

  public DeleteLidlPayProfileUseCaseImpl_Factory(
      Provider<ProfileNetworkDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DeleteLidlPayProfileUseCaseImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static DeleteLidlPayProfileUseCaseImpl_Factory create(
      Provider<ProfileNetworkDataSource> dataSourceProvider) {
    return new DeleteLidlPayProfileUseCaseImpl_Factory(dataSourceProvider);
  }

  /**
   * newInstance is static, so code that already holds a data source can build the use case without
   * going through a provider.
   */
  public static DeleteLidlPayProfileUseCaseImpl newInstance(ProfileNetworkDataSource dataSource) {
    return new DeleteLidlPayProfileUseCaseImpl(dataSource);
  }
}

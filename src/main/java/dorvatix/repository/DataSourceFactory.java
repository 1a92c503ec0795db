/*
 * Supplies LoginStatusRepository instances to the dependency graph. Its single input is drawn from
 * the provider passed to the constructor, and no instance is kept between calls, so two get()
 * calls yield two repositories.
 */
package dorvatix.repository;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

/**
 * Builds a fresh LoginStatusRepository from the current SchwarzEmobSessionDataProvider on each get() call.
 */
public final class DataSourceFactory implements Factory {
  public final Provider<SchwarzEmobSessionDataProvider> configProvider;

  public DataSourceFactory(Provider configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // The session data is fetched again on each call, never cached in a field.
    SchwarzEmobSessionDataProvider config = this.configProvider.get();
    return new LoginStatusRepository(config);
  }
}

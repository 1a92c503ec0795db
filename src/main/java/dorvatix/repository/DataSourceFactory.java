package dorvatix.repository;

import dagger.internal.c;

import eu.solratec.schwarz.emobility.requirements.AppConfig;

import javax.inject.Provider;

/**
 * Builds a fresh LoginStatusRepository from the current AppConfig on each get() call.
 */
public final class DataSourceFactory implements c {
  public final Provider<AppConfig> configProvider;

  public DataSourceFactory(Provider configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    AppConfig config = this.configProvider.get();
    return new LoginStatusRepository(config);
  }
}

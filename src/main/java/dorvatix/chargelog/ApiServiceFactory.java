/*
 * Supplies EMobilityRepository instances to the dependency graph. Each get() fetches an
 * EMobilityApi and the session data provider from the two stored providers and combines them into
 * a new repository, keeping nothing between calls.
 */
package dorvatix.chargelog;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.data.EMobilityApi;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

import dorvatix.component.EMobilityApiProvider;

/**
 * Builds a new EMobilityRepository from the API provided by EMobilityApiProvider and the current
 * SchwarzEmobSessionDataProvider.
 */
public final class ApiServiceFactory implements Factory {
  public final Provider<EMobilityApi> apiProvider;

  public final Provider<SchwarzEmobSessionDataProvider> configProvider;

  /**
   * The EMobilityApiProvider is stored directly as the API provider, so its own get() is what
   * yields the EMobilityApi used in every repository built here.
   */
  public ApiServiceFactory(EMobilityApiProvider eMobilityApiProvider, Provider configProvider) {
    this.apiProvider = eMobilityApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // The API is resolved before the session data, and both are fetched again on every call.
    EMobilityApi api = this.apiProvider.get();
    SchwarzEmobSessionDataProvider config = this.configProvider.get();
    return new EMobilityRepository(api, config);
  }
}

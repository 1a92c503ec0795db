/*
 * Dagger factory that builds a new EMobilityRepositoryImpl on every get. It pulls the API and
 * session-data objects from two raw Providers and casts them to the constructor's types.
 */
package dorvatix.chargelog;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.data.EMobilityApi;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

import dorvatix.di.EMobilityApiFactory;

public final class EMobilityRepositoryFactory implements Factory<EMobilityRepositoryImpl> {
  public final Provider apiProvider;

  public final Provider sessionDataProvider;

  /**
   * apiProvider arrives as an EMobilityApiFactory but is kept as a raw Provider, so a type
   * mismatch shows only as ClassCastException in get.
   */
  public EMobilityRepositoryFactory(EMobilityApiFactory apiProvider,
      Provider sessionDataProvider) {
    this.apiProvider = apiProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public EMobilityRepositoryImpl get() {
    return new EMobilityRepositoryImpl((EMobilityApi) apiProvider.get(),
        (SchwarzEmobSessionDataProvider) sessionDataProvider.get());
  }
}

/*
 * Supplies SessionRepository2 instances to the dependency graph: each get() fetches an
 * EMobilityService2 and a UserConfigSource from the stored providers and combines them into a new
 * repository.
 */
package dorvatix.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvatix.chargelog.EMobilityService2;

public final class ProfileFactory implements Factory {
  public final Provider<EMobilityService2> serviceProvider;

  public final Provider<UserConfigSource> sourceProvider;

  /**
   * Both arguments are raw Providers assigned to typed fields, so a provider yielding the wrong
   * type only fails when get() assigns its result.
   */
  public ProfileFactory(Provider serviceProvider, Provider sourceProvider) {
    this.serviceProvider = serviceProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    EMobilityService2 service = this.serviceProvider.get();
    UserConfigSource source = this.sourceProvider.get();
    return new SessionRepository2(service, source);
  }
}

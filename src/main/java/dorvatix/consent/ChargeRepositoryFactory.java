/*
 * Builds a new ConsentStore on each get() from an EMobilityService2, a CoroutineScope and an
 * EventObservable.
 */
package dorvatix.consent;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dorvatix.chargelog.EMobilityService2;
import dorvatix.chargepoints.EventObservable;
import dorvatix.chargepoints.ServiceFactory;
import dorvatix.di.CoroutineScopeFactory;

public final class ChargeRepositoryFactory implements Factory<ConsentStore> {
  public final Provider eMobilityServiceProvider;

  public final Provider scopeProvider;

  public final Provider serviceFactoryProvider;

  public ChargeRepositoryFactory(Provider eMobilityServiceProvider,
      ServiceFactory serviceFactoryProvider) {
    // The scope provider is not injected: the constructor always uses the shared
    // CoroutineScopeFactory singleton, so every ConsentStore gets its scope from that one factory.
    CoroutineScopeFactory scopeFactory = CoroutineScopeFactory.InstanceHolder.INSTANCE;
    this.eMobilityServiceProvider = eMobilityServiceProvider;
    scopeProvider = scopeFactory;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ConsentStore get() {
    EMobilityService2 eMobilityService = (EMobilityService2) eMobilityServiceProvider.get();
    CoroutineScope scope = (CoroutineScope) scopeProvider.get();
    // serviceFactoryProvider is a ServiceFactory whose result must be an EventObservable, or the
    // cast throws a ClassCastException.
    EventObservable eventObservable = (EventObservable) serviceFactoryProvider.get();
    return new ConsentStore(eMobilityService, scope, eventObservable);
  }
}

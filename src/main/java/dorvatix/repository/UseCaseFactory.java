/*
 * Supplies UserConfigStore instances to the dependency graph. Each get() combines an
 * EMobilityService2, an o0 value and a DataFlowSource, with all three fetched again on every call
 * in that order. Only the service and the data-flow source come from the constructor; the o0
 * provider is fixed inside the class.
 */
package dorvatix.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.o0;

import dorvatix.chargelog.EMobilityService2;
import dorvatix.component.MainScopeProvider;
import dorvatix.usecase.DataFlowSource;
import dorvatix.usecase.DataFlowSourceFactory;

public final class UseCaseFactory implements Factory {
  public final Provider<EMobilityService2> serviceProvider;

  public final Provider<o0> scopeProvider;

  public final Provider<DataFlowSource> dataFlowSourceProvider;

  public UseCaseFactory(Provider serviceProvider, DataFlowSourceFactory dataFlowSourceFactory) {
    // The o0 provider is not a constructor argument: it is always the shared MainScopeProvider
    // instance, so every factory built here draws from the same provider.
    MainScopeProvider provider = MainScopeProvider.InstanceHolder.INSTANCE;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = provider;
    // The DataFlowSourceFactory serves as the DataFlowSource provider, so its get() result must be
    // a DataFlowSource or the assignment in get() fails.
    this.dataFlowSourceProvider = dataFlowSourceFactory;
  }

  @Override
  public Object get() {
    EMobilityService2 service = this.serviceProvider.get();
    o0 scope = this.scopeProvider.get();
    DataFlowSource source = this.dataFlowSourceProvider.get();
    return new UserConfigStore(service, scope, source);
  }
}

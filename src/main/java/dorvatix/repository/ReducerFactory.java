/*
 * Supplies UserConfigurationFlowFactory instances to the dependency graph, building each one from
 * a freshly fetched UserConfigSource on every get() call and holding no instance between calls.
 */
package dorvatix.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReducerFactory implements Factory {
  public final Provider<UserConfigSource> sourceProvider;

  public ReducerFactory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    UserConfigSource source = this.sourceProvider.get();
    return new UserConfigurationFlowFactory(source);
  }
}

/*
 * Links KScanModule.provideNetworkConfig to the dependency graph. get() takes a
 * NetworkConfigProvider from the injected provider and passes it, together with the module, to the
 * static provideNetworkConfig, which null-checks the result. Both create overloads build the same
 * factory; the javax.inject overload adapts its argument first.
 */
package com.zalrelio.kscan.di;

import com.elviren.selfscan.shared.configuration.NetworkConfiguration;
import com.zalrelio.kscan.provider.NetworkConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the NetworkConfiguration binding from KScanModule: the provider's configuration, read again
 * on each call.
 */
public final class KScanModule_ProvideNetworkConfigFactory implements Factory<NetworkConfiguration> {
  private final KScanModule module;

  /**
   * Held as a provider, not a resolved instance, so each get() asks the graph for the dependency
   * again.
   */
  private final Provider<NetworkConfigProvider> networkConfigProviderProvider;

  public KScanModule_ProvideNetworkConfigFactory(KScanModule module, Provider<NetworkConfigProvider> networkConfigProviderProvider) {
    this.module = module;
    this.networkConfigProviderProvider = networkConfigProviderProvider;
  }

  @Override
  public NetworkConfiguration get() {
    return provideNetworkConfig(module, networkConfigProviderProvider.get());
  }

  public static KScanModule_ProvideNetworkConfigFactory create(KScanModule module, javax.inject.Provider<NetworkConfigProvider> networkConfigProviderProvider) {
    // Providers.asDaggerProvider wraps the javax.inject.Provider in the Dagger Provider type that
    // the constructor accepts.
    return new KScanModule_ProvideNetworkConfigFactory(module, Providers.asDaggerProvider(networkConfigProviderProvider));
  }

  public static KScanModule_ProvideNetworkConfigFactory create(KScanModule module, Provider<NetworkConfigProvider> networkConfigProviderProvider) {
    return new KScanModule_ProvideNetworkConfigFactory(module, networkConfigProviderProvider);
  }

  public static NetworkConfiguration provideNetworkConfig(KScanModule instance, NetworkConfigProvider networkConfigProvider) {
    // If the module method returns null, NullPointerException is thrown, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig(networkConfigProvider));
  }
}

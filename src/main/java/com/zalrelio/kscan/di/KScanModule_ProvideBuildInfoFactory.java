/*
 * Produces a BuildInfo on each get() by fetching a BuildInfoProvider and passing it to the
 * module's provideBuildInfo. The two create overloads yield the same factory; the javax.inject one
 * adapts its provider first. The static provideBuildInfo works without a factory instance.
 */
package com.zalrelio.kscan.di;

import com.elviren.selfscan.shared.configuration.BuildInfo;
import com.zalrelio.kscan.provider.BuildInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the BuildInfo binding from KScanModule; nothing is cached here.
 */
public final class KScanModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  private final KScanModule module;

  private final Provider<BuildInfoProvider> buildInfoProviderProvider;

  public KScanModule_ProvideBuildInfoFactory(KScanModule module, Provider<BuildInfoProvider> buildInfoProviderProvider) {
    this.module = module;
    this.buildInfoProviderProvider = buildInfoProviderProvider;
  }

  @Override
  public BuildInfo get() {
    // A BuildInfoProvider is fetched from the provider on every call and is never kept in a field.
    return provideBuildInfo(module, buildInfoProviderProvider.get());
  }

  public static KScanModule_ProvideBuildInfoFactory create(KScanModule module, javax.inject.Provider<BuildInfoProvider> buildInfoProviderProvider) {
    return new KScanModule_ProvideBuildInfoFactory(module, Providers.asDaggerProvider(buildInfoProviderProvider));
  }

  public static KScanModule_ProvideBuildInfoFactory create(KScanModule module, Provider<BuildInfoProvider> buildInfoProviderProvider) {
    return new KScanModule_ProvideBuildInfoFactory(module, buildInfoProviderProvider);
  }

  public static BuildInfo provideBuildInfo(KScanModule instance, BuildInfoProvider buildInfoProvider) {
    // A null from the module method throws NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildInfo(buildInfoProvider));
  }
}

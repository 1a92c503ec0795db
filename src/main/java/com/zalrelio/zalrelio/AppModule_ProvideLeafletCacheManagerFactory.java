/*
 * Supplies LeafletCacheManager values from AppModule, which needs both a Context and a
 * SettingsPersister. The two providers are read in that order on each get(), then the module
 * method is called and its result null-checked. The constructor and both create overloads only
 * store the module and providers; nothing is resolved until get().
 */
package com.zalrelio.zalrelio;

import android.content.Context;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Calls AppModule.provideLeafletCacheManager on the given module for every get(), so nothing is cached here.
 */
public final class AppModule_ProvideLeafletCacheManagerFactory implements Factory<LeafletCacheManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsPersister> settingsPersisterProvider;

  public AppModule_ProvideLeafletCacheManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<SettingsPersister> settingsPersisterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
  }

  @Override
  public LeafletCacheManager get() {
    // Context is resolved before SettingsPersister; the argument order must match the module
    // method's parameter list.
    return provideLeafletCacheManager(module, contextProvider.get(), settingsPersisterProvider.get());
  }

  public static AppModule_ProvideLeafletCacheManagerFactory create(AppModule module, Provider<Context> contextProvider, Provider<SettingsPersister> settingsPersisterProvider) {
    return new AppModule_ProvideLeafletCacheManagerFactory(module, contextProvider, settingsPersisterProvider);
  }

  /**
   * Each javax.inject.Provider is wrapped separately by Providers.asDaggerProvider before reaching
   * the constructor.
   */
  public static AppModule_ProvideLeafletCacheManagerFactory create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SettingsPersister> settingsPersisterProvider) {
    return new AppModule_ProvideLeafletCacheManagerFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(settingsPersisterProvider));
  }

  public static LeafletCacheManager provideLeafletCacheManager(AppModule instance, Context context, SettingsPersister settingsPersister) {
    // Throws rather than returning null when the module method gives null.
    return Preconditions.checkNotNullFromProvides(instance.provideLeafletCacheManager(context, settingsPersister));
  }
}

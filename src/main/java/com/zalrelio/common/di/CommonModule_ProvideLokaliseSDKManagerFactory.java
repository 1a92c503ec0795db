/*
 * Dagger factory that assembles a LokaliseConfigHandler from four dependencies: a Context, a
 * CoreConfig, a SettingsPersister and a CoroutineDispatcher. Each is held as a provider and
 * resolved only inside get(). They are passed in that order to
 * CommonModule.provideLokaliseSDKManager, whose result is null-checked. Every get() resolves all
 * four providers and calls the module again.
 */
package com.zalrelio.common.di;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.sdks.lokalise.LokaliseConfigHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory implementation for providing LokaliseConfigHandler.
 */
public final class CommonModule_ProvideLokaliseSDKManagerFactory implements Factory<LokaliseConfigHandler> {
    private final CommonModule module;

    /**
     * Providers are stored instead of values, so none of the four dependencies is built until
     * get() runs.
     */
    private final Provider<Context> contextProvider;

    private final Provider<CoreConfig> coreConfigProvider;

    private final Provider<SettingsPersister> settingsPersisterProvider;

    /**
     * Supplies the dispatcher passed as the module method's fourth argument.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * Parameter order here must match the order used by both create overloads, since all four
     * providers share no common type that would catch a swap, except Context, CoreConfig,
     * SettingsPersister and CoroutineDispatcher being distinct.
     */
    public CommonModule_ProvideLokaliseSDKManagerFactory(CommonModule module,
                                                         Provider<Context> contextProvider,
                                                         Provider<CoreConfig> coreConfigProvider,
                                                         Provider<SettingsPersister> settingsPersisterProvider,
                                                         Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreConfigProvider = coreConfigProvider;
        this.settingsPersisterProvider = settingsPersisterProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public LokaliseConfigHandler get() {
        // Java evaluates arguments left to right, so the providers are called in this order:
        // Context, CoreConfig, SettingsPersister, then dispatcher. An exception from an earlier
        // provider stops the later ones from being asked.
        return provideLokaliseSDKManager(module, contextProvider.get(), coreConfigProvider.get(),
                settingsPersisterProvider.get(), ioDispatcherProvider.get());
    }

    /**
     * Static entry point that takes already-resolved values, so callers holding concrete
     * dependencies can bypass the providers.
     */
    public static LokaliseConfigHandler provideLokaliseSDKManager(CommonModule module, Context context,
                                                                 CoreConfig coreConfig,
                                                                 SettingsPersister settingsPersister,
                                                                 CoroutineDispatcher ioDispatcher) {
        // The argument order mirrors the module method's signature. A null handler from the module
        // makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideLokaliseSDKManager(
                context,
                coreConfig,
                settingsPersister,
                ioDispatcher));
    }

    public static CommonModule_ProvideLokaliseSDKManagerFactory create(CommonModule module,
                                                                      final javax.inject.Provider<Context> contextProvider,
                                                                      final javax.inject.Provider<CoreConfig> coreConfigProvider,
                                                                      final javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
                                                                      final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
        // Each javax.inject.Provider is wrapped separately in Dagger's Provider type before
        // reaching the constructor.
        return new CommonModule_ProvideLokaliseSDKManagerFactory(module, Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(coreConfigProvider), Providers.asDaggerProvider(settingsPersisterProvider),
                Providers.asDaggerProvider(ioDispatcherProvider));
    }

    public static CommonModule_ProvideLokaliseSDKManagerFactory create(CommonModule module,
                                                                       Provider<Context> contextProvider,
                                                                       Provider<CoreConfig> coreConfigProvider,
                                                                       Provider<SettingsPersister> settingsPersisterProvider,
                                                                       Provider<CoroutineDispatcher> ioDispatcherProvider) {
        // Passes the Dagger providers straight through with no wrapping.
        return new CommonModule_ProvideLokaliseSDKManagerFactory(module, contextProvider, coreConfigProvider, settingsPersisterProvider, ioDispatcherProvider);
    }
}

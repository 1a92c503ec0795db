/*
 * Each get resolves a CoroutineRestCaller, a RestApiFactory, an AccountData and a
 * StoreDataCacheProxy in that order and hands them to NetworkingModule.provideDisneyPlusService.
 * The last two types are also direct inputs of the repository factory, so both objects can end up
 * holding the same account and cache instances when those bindings are scoped. The factory stores
 * providers only and resolves nothing until get. A null service from the module is rejected with
 * an exception.
 */
package com.zalrelio.contentpartnership.di;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.network.rest.CoroutineRestCaller;
import com.zalrelio.network.rest.RestApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import networking.DisneyPlusService;

/**
 * Factory for DisneyPlusService from NetworkingModule. DisneyPlusRepository consumes this
 * service as its disneyPlusService argument.
 */
public final class NetworkingModule_ProvideDisneyPlusServiceFactory implements Factory<DisneyPlusService> {
    private final NetworkingModule module;

    /**
     * The rest caller and RestApiFactory appear only in this factory's inputs, not in the
     * repository's, so the repository reaches the network through the service alone.
     */
    private final Provider<CoroutineRestCaller> coroutineRestCallerProvider;

    private final Provider<RestApiFactory> restApiFactoryProvider;

    private final Provider<AccountData> accountDataProvider;

    private final Provider<StoreDataCacheProxy> storeDataCacheProxyProvider;

    public NetworkingModule_ProvideDisneyPlusServiceFactory(NetworkingModule module,
            Provider<CoroutineRestCaller> coroutineRestCallerProvider,
            Provider<RestApiFactory> restApiFactoryProvider, Provider<AccountData> accountDataProvider,
            Provider<StoreDataCacheProxy> storeDataCacheProxyProvider) {
        this.module = module;
        this.coroutineRestCallerProvider = coroutineRestCallerProvider;
        this.restApiFactoryProvider = restApiFactoryProvider;
        this.accountDataProvider = accountDataProvider;
        this.storeDataCacheProxyProvider = storeDataCacheProxyProvider;
    }

    @Override
    public DisneyPlusService get() {
        // The four providers are called in parameter order; if one throws, the later ones are
        // skipped and no service is built.
        return provideDisneyPlusService(module, coroutineRestCallerProvider.get(), restApiFactoryProvider.get(), accountDataProvider.get(), storeDataCacheProxyProvider.get());
    }

    public static NetworkingModule_ProvideDisneyPlusServiceFactory create(NetworkingModule module,
            javax.inject.Provider<CoroutineRestCaller> coroutineRestCallerProvider,
            javax.inject.Provider<RestApiFactory> restApiFactoryProvider,
            javax.inject.Provider<AccountData> accountDataProvider,
            javax.inject.Provider<StoreDataCacheProxy> storeDataCacheProxyProvider) {
        // Each of the four javax.inject providers is wrapped into Dagger's Provider type before
        // the constructor stores it.
        return new NetworkingModule_ProvideDisneyPlusServiceFactory(module, Providers.asDaggerProvider(coroutineRestCallerProvider), Providers.asDaggerProvider(restApiFactoryProvider), Providers.asDaggerProvider(accountDataProvider), Providers.asDaggerProvider(storeDataCacheProxyProvider));
    }

    public static NetworkingModule_ProvideDisneyPlusServiceFactory create(NetworkingModule module,
            Provider<CoroutineRestCaller> coroutineRestCallerProvider,
            Provider<RestApiFactory> restApiFactoryProvider, Provider<AccountData> accountDataProvider,
            Provider<StoreDataCacheProxy> storeDataCacheProxyProvider) {
        return new NetworkingModule_ProvideDisneyPlusServiceFactory(module, coroutineRestCallerProvider, restApiFactoryProvider, accountDataProvider, storeDataCacheProxyProvider);
    }

    public static DisneyPlusService provideDisneyPlusService(NetworkingModule instance,
            CoroutineRestCaller coroutineRestCaller, RestApiFactory restApiFactory,
            AccountData accountData, StoreDataCacheProxy storeDataCacheProxy) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
        // repository never receives a null service.
        return Preconditions.checkNotNullFromProvides(instance.provideDisneyPlusService(coroutineRestCaller, restApiFactory, accountData, storeDataCacheProxy));
    }
}

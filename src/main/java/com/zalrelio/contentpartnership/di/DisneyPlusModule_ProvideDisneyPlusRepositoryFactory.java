/*
 * Supplies a DisneyPlusRepository by collecting eleven dependencies and passing them to
 * DisneyPlusModule.provideDisneyPlusRepository. The inputs include a DisneyPlusService, the type
 * NetworkingModule_ProvideDisneyPlusServiceFactory produces, and a ContentPartnershipMapper, the
 * type DisneyPlusModule_ProvideContentPartnershipMapperFactory produces. A coroutine scope and
 * dispatcher, account and store cache data, feature flags, network utilities, a badge preferences
 * helper and a remote logger are also passed in. The factory only stores providers when it is
 * built. All resolution happens in get, and a null repository from the module is rejected with an
 * exception.
 */
package com.zalrelio.contentpartnership.di;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipMapper;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.util.DisneyBadgeSharedPrefsHelper;
import com.zalrelio.util.NetworkUtils;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import networking.DisneyPlusService;

public final class DisneyPlusModule_ProvideDisneyPlusRepositoryFactory implements Factory<DisneyPlusRepository> {
    private final DisneyPlusModule module;

    private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

    private final Provider<DisneyPlusService> disneyPlusServiceProvider;

    private final Provider<ContentPartnershipMapper> contentPartnershipMapperProvider;

    /**
     * The scope handed to the repository comes from whatever the graph binds for CoroutineScope;
     * this factory adds no scope of its own.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;

    /**
     * Passed as the ioDispatcher argument. Which dispatcher arrives is decided by the graph
     * binding, not by this class.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * AccountData and StoreDataCacheProxy also feed
     * NetworkingModule_ProvideDisneyPlusServiceFactory, so the repository and its service may
     * receive the same instances when those bindings are scoped.
     */
    private final Provider<AccountData> accountDataProvider;

    private final Provider<StoreDataCacheProxy> storeDataCacheProxyProvider;

    private final Provider<FeaturesManager> featuresManagerProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<DisneyBadgeSharedPrefsHelper> disneyBadgeSharedPrefsHelperProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    /**
     * The constructor only stores the module and the eleven providers and calls none of them, so
     * building the factory creates no dependencies yet.
     */
    public DisneyPlusModule_ProvideDisneyPlusRepositoryFactory(DisneyPlusModule module,
            Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
            Provider<DisneyPlusService> disneyPlusServiceProvider,
            Provider<ContentPartnershipMapper> contentPartnershipMapperProvider,
            Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<AccountData> accountDataProvider, Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
            Provider<FeaturesManager> featuresManagerProvider, Provider<NetworkUtils> networkUtilsProvider,
            Provider<DisneyBadgeSharedPrefsHelper> disneyBadgeSharedPrefsHelperProvider,
            Provider<RemoteLogger> remoteLoggerProvider) {
        this.module = module;
        this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
        this.disneyPlusServiceProvider = disneyPlusServiceProvider;
        this.contentPartnershipMapperProvider = contentPartnershipMapperProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.accountDataProvider = accountDataProvider;
        this.storeDataCacheProxyProvider = storeDataCacheProxyProvider;
        this.featuresManagerProvider = featuresManagerProvider;
        this.networkUtilsProvider = networkUtilsProvider;
        this.disneyBadgeSharedPrefsHelperProvider = disneyBadgeSharedPrefsHelperProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    /**
     * Every call resolves all eleven providers in parameter order and then builds a new
     * repository. Unless a provider is scoped, each repository gets its own DisneyPlusService,
     * mapper and other dependencies. If any provider throws, the calls after it are skipped and no
     * repository is built.
     */
    @Override
    public DisneyPlusRepository get() {
        // All eleven dependency types are distinct, so passing arguments in the wrong order fails
        // compilation instead of silently swapping values.
        return provideDisneyPlusRepository(module, loyaltyCustomerManagerProvider.get(), disneyPlusServiceProvider.get(), contentPartnershipMapperProvider.get(), coroutineScopeProvider.get(), ioDispatcherProvider.get(), accountDataProvider.get(), storeDataCacheProxyProvider.get(), featuresManagerProvider.get(), networkUtilsProvider.get(), disneyBadgeSharedPrefsHelperProvider.get(), remoteLoggerProvider.get());
    }

    public static DisneyPlusModule_ProvideDisneyPlusRepositoryFactory create(DisneyPlusModule module,
            javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
            javax.inject.Provider<DisneyPlusService> disneyPlusServiceProvider,
            javax.inject.Provider<ContentPartnershipMapper> contentPartnershipMapperProvider,
            javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
            javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
            javax.inject.Provider<AccountData> accountDataProvider,
            javax.inject.Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
            javax.inject.Provider<FeaturesManager> featuresManagerProvider,
            javax.inject.Provider<NetworkUtils> networkUtilsProvider,
            javax.inject.Provider<DisneyBadgeSharedPrefsHelper> disneyBadgeSharedPrefsHelperProvider,
            javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
        // Every one of the eleven javax.inject providers is wrapped into Dagger's Provider type
        // before the constructor stores it.
        return new DisneyPlusModule_ProvideDisneyPlusRepositoryFactory(module, Providers.asDaggerProvider(loyaltyCustomerManagerProvider), Providers.asDaggerProvider(disneyPlusServiceProvider), Providers.asDaggerProvider(contentPartnershipMapperProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(accountDataProvider), Providers.asDaggerProvider(storeDataCacheProxyProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(networkUtilsProvider), Providers.asDaggerProvider(disneyBadgeSharedPrefsHelperProvider), Providers.asDaggerProvider(remoteLoggerProvider));
    }

    public static DisneyPlusModule_ProvideDisneyPlusRepositoryFactory create(DisneyPlusModule module,
            Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider,
            Provider<DisneyPlusService> disneyPlusServiceProvider,
            Provider<ContentPartnershipMapper> contentPartnershipMapperProvider,
            Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<AccountData> accountDataProvider, Provider<StoreDataCacheProxy> storeDataCacheProxyProvider,
            Provider<FeaturesManager> featuresManagerProvider, Provider<NetworkUtils> networkUtilsProvider,
            Provider<DisneyBadgeSharedPrefsHelper> disneyBadgeSharedPrefsHelperProvider,
            Provider<RemoteLogger> remoteLoggerProvider) {
        // This overload takes providers that are already Dagger providers and passes them through
        // unchanged.
        return new DisneyPlusModule_ProvideDisneyPlusRepositoryFactory(module, loyaltyCustomerManagerProvider, disneyPlusServiceProvider, contentPartnershipMapperProvider, coroutineScopeProvider, ioDispatcherProvider, accountDataProvider, storeDataCacheProxyProvider, featuresManagerProvider, networkUtilsProvider, disneyBadgeSharedPrefsHelperProvider, remoteLoggerProvider);
    }

    /**
     * Callers that already hold resolved dependencies can call this directly and skip the
     * providers entirely.
     */
    public static DisneyPlusRepository provideDisneyPlusRepository(DisneyPlusModule instance,
            LoyaltyCustomerManager loyaltyCustomerManager, DisneyPlusService disneyPlusService,
            ContentPartnershipMapper contentPartnershipMapper, CoroutineScope coroutineScope, CoroutineDispatcher ioDispatcher,
            AccountData accountData, StoreDataCacheProxy storeDataCacheProxy,
            FeaturesManager featuresManager, NetworkUtils networkUtils,
            DisneyBadgeSharedPrefsHelper disneyBadgeSharedPrefsHelper, RemoteLogger remoteLogger) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // consumer ever receives a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideDisneyPlusRepository(loyaltyCustomerManager, disneyPlusService, contentPartnershipMapper, coroutineScope, ioDispatcher, accountData, storeDataCacheProxy, featuresManager, networkUtils, disneyBadgeSharedPrefsHelper, remoteLogger));
    }
}

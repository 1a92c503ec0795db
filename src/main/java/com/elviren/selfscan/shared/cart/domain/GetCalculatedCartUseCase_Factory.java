/*
 * Assembles a GetCalculatedCartUseCase for Dagger from a remote cart repository, an offline-check
 * use case and a coroutine scope. The three providers are stored at construction and read only
 * when get() runs, so nothing is resolved until a use case is requested.
 */
package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cartdata.data.RemoteCartRepository;
import com.elviren.selfscan.shared.core.network.domain.IsDeviceOfflineUseCase;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCalculatedCartUseCase_Factory implements Factory<GetCalculatedCartUseCase> {
    private final Provider<RemoteCartRepository> remoteCartRepositoryProvider;
    private final Provider<IsDeviceOfflineUseCase> isDeviceOfflineUseCaseProvider;
    /**
     * The scope is handed to the use case as it comes from the provider; this factory neither
     * creates nor cancels it.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public GetCalculatedCartUseCase_Factory(Provider<RemoteCartRepository> remoteCartRepositoryProvider, Provider<IsDeviceOfflineUseCase> isDeviceOfflineUseCaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.remoteCartRepositoryProvider = remoteCartRepositoryProvider;
        this.isDeviceOfflineUseCaseProvider = isDeviceOfflineUseCaseProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public GetCalculatedCartUseCase get() {
        // Java evaluates arguments left to right, so the repository is resolved first and the
        // scope last; if an earlier provider throws, the later ones are never called and no use
        // case is built.
        return newInstance(this.remoteCartRepositoryProvider.get(), this.isDeviceOfflineUseCaseProvider.get(), this.coroutineScopeProvider.get());
    }

    public static GetCalculatedCartUseCase_Factory create(Provider<RemoteCartRepository> remoteCartRepositoryProvider, Provider<IsDeviceOfflineUseCase> isDeviceOfflineUseCaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new GetCalculatedCartUseCase_Factory(remoteCartRepositoryProvider, isDeviceOfflineUseCaseProvider, coroutineScopeProvider);
    }

    public static GetCalculatedCartUseCase newInstance(RemoteCartRepository remoteCartRepository, IsDeviceOfflineUseCase isDeviceOfflineUseCase, CoroutineScope coroutineScope) {
        return new GetCalculatedCartUseCase(remoteCartRepository, isDeviceOfflineUseCase, coroutineScope);
    }
}

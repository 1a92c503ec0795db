package com.elviren.selfscan.shared.cart.domain;

import com.elviren.selfscan.shared.cartdata.RemoteCartRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCalculatedCartUseCase_Factory implements Factory<GetCalculatedCartUseCase> {
    private final Provider<RemoteCartRepository> remoteCartRepositoryProvider;

    public GetCalculatedCartUseCase_Factory(Provider<RemoteCartRepository> remoteCartRepositoryProvider) {
        this.remoteCartRepositoryProvider = remoteCartRepositoryProvider;
    }

    @Override
    public GetCalculatedCartUseCase get() {
        // Unlike the local cart use cases, this one depends on the remote repository, resolved
        // anew from its provider on every get().
        return newInstance(this.remoteCartRepositoryProvider.get());
    }

    public static GetCalculatedCartUseCase_Factory create(Provider<RemoteCartRepository> remoteCartRepositoryProvider) {
        return new GetCalculatedCartUseCase_Factory(remoteCartRepositoryProvider);
    }

    /**
     * Builds the use case directly from an already resolved remote repository.
     */
    public static GetCalculatedCartUseCase newInstance(RemoteCartRepository remoteCartRepository) {
        return new GetCalculatedCartUseCase(remoteCartRepository);
    }
}

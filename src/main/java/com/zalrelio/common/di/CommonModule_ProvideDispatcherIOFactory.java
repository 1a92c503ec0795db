/*
 * Dagger factory that returns the CoroutineDispatcher given by CommonModule.provideDispatcherIO.
 * It needs no other bindings, so get() only delegates to the module.
 */
package com.zalrelio.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory implementation for providing IO Dispatcher.
 */
public final class CommonModule_ProvideDispatcherIOFactory implements Factory<CoroutineDispatcher> {
    private final CommonModule module;

    public CommonModule_ProvideDispatcherIOFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        // Each call asks the module again, so whether the same dispatcher comes back depends on
        // the module.
        return provideDispatcherIO(module);
    }

    public static CommonModule_ProvideDispatcherIOFactory create(CommonModule module){
        return new CommonModule_ProvideDispatcherIOFactory(module);
    }

    public static CoroutineDispatcher provideDispatcherIO(CommonModule module) {
        // A null dispatcher makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDispatcherIO());
    }
}

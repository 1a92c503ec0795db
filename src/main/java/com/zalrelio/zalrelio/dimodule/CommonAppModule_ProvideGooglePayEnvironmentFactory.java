/*
 * Exposes the int that CommonAppModule reports for the Google Pay environment as an Integer
 * binding.
 */
package com.zalrelio.zalrelio.dimodule;

import dagger.internal.Factory;

public final class CommonAppModule_ProvideGooglePayEnvironmentFactory implements Factory<Integer> {
    private final CommonAppModule module;

    public CommonAppModule_ProvideGooglePayEnvironmentFactory(CommonAppModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        // The primitive int from the static method is autoboxed to Integer to satisfy
        // Factory<Integer>.
        return provideGooglePayEnvironment(module);
    }

    public static int provideGooglePayEnvironment(CommonAppModule instance) {
        // No null check is needed because a primitive int cannot be null.
        return instance.provideGooglePayEnvironment();
    }

    public static CommonAppModule_ProvideGooglePayEnvironmentFactory create(CommonAppModule module) {
        return new CommonAppModule_ProvideGooglePayEnvironmentFactory(module);
    }
}

/*
 * Supplies a SubscriptionNotificationHolder by calling
 * DisneyPlusModule.provideDisneyPlusProfileSetup, which takes no dependencies, so the factory
 * holds only the module instance and each get goes straight to the module.
 */
package com.zalrelio.contentpartnership.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import notifications.SubscriptionNotificationHolder;

public final class DisneyPlusModule_ProvideDisneyPlusProfileSetupFactory implements Factory<SubscriptionNotificationHolder> {
    private final DisneyPlusModule module;

    public DisneyPlusModule_ProvideDisneyPlusProfileSetupFactory(DisneyPlusModule module) {
        this.module = module;
    }

    @Override
    public SubscriptionNotificationHolder get() {
        return provideDisneyPlusProfileSetup(module);
    }

    public static DisneyPlusModule_ProvideDisneyPlusProfileSetupFactory create(DisneyPlusModule module) {
        return new DisneyPlusModule_ProvideDisneyPlusProfileSetupFactory(module);
    }

    public static SubscriptionNotificationHolder provideDisneyPlusProfileSetup(DisneyPlusModule instance) {
        // A null result from the module raises NullPointerException here instead of reaching the
        // consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideDisneyPlusProfileSetup());
    }
}

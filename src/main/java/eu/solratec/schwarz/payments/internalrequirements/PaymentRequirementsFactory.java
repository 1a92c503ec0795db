/*
 * Builds an EventLogger from an AnalyticsLogger and an AppEnvironmentInfo, each pulled from its
 * own provider. The constructor, create and newInstance all take the analytics logger first and
 * the environment info second.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.AnalyticsLogger;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

import javax.inject.Provider;

/**
 * Raw-typed Dagger factory for EventLogger.
 */
public final class PaymentRequirementsFactory implements Factory {
    private final Provider appEnvironmentInfoProvider;
    private final Provider analyticsLoggerProvider;

    public PaymentRequirementsFactory(Provider analyticsLoggerProvider, Provider appEnvironmentInfoProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.appEnvironmentInfoProvider = appEnvironmentInfoProvider;
    }

    public static PaymentRequirementsFactory create(Provider analyticsLoggerProvider, Provider appEnvironmentInfoProvider) {
        return new PaymentRequirementsFactory(analyticsLoggerProvider, appEnvironmentInfoProvider);
    }

    public static EventLogger newInstance(AnalyticsLogger analyticsLogger, AppEnvironmentInfo appEnvironmentInfo) {
        return new EventLogger(analyticsLogger, appEnvironmentInfo);
    }

    @Override // javax.inject.Provider
    public EventLogger get() {
        // Both raw provider results are cast, so a wrongly bound provider compiles yet throws
        // ClassCastException here. Both are fetched on every call, which yields a new EventLogger
        // each time.
        return newInstance((AnalyticsLogger) this.analyticsLoggerProvider.get(), (AppEnvironmentInfo) this.appEnvironmentInfoProvider.get());
    }
}

package eu.solratec.schwarz.payments.internalrequirements;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.AnalyticsLogger;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

import javax.inject.Provider;

/**
 * Raw-typed Dagger factory for EventLogger. The provider named configProvider actually supplies
 * AppEnvironmentInfo, and localProvider supplies the AnalyticsLogger.
 */
public final class PaymentRequirementsFactory implements Factory {
    private final Provider configProvider;
    private final Provider localProvider;

    public PaymentRequirementsFactory(Provider localProvider, Provider configProvider) {
        this.localProvider = localProvider;
        this.configProvider = configProvider;
    }

    public static PaymentRequirementsFactory create(Provider localProvider, Provider configProvider) {
        return new PaymentRequirementsFactory(localProvider, configProvider);
    }

    public static EventLogger newInstance(AnalyticsLogger analyticsLogger, AppEnvironmentInfo appEnvironmentInfo) {
        return new EventLogger(analyticsLogger, appEnvironmentInfo);
    }

    @Override // javax.inject.Provider
    public EventLogger get() {
        // Casts happen only at get() time, so a wrong binding surfaces there as a
        // ClassCastException.
        return newInstance((AnalyticsLogger) this.localProvider.get(), (AppEnvironmentInfo) this.configProvider.get());
    }
}

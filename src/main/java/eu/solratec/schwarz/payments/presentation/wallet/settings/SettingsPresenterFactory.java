/*
 * Builds PaymentSettingsPresenter instances by combining per-call arguments, the view and a main
 * coroutine scope, with three dependencies taken from injected providers. The constructor and
 * create only store the providers. get then asks each provider for a value on every call and hands
 * everything to newInstance, which calls the presenter constructor.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings;

import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletRefreshUseCase;
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletTransferUseCase;
import eu.solratec.schwarz.payments.presentation.tracking.PayConfigurationTracking;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsPresenterFactory
{

    private final Provider<WalletRefreshUseCase> useCaseProvider;
    
    private final Provider<PayConfigurationTracking> trackerProvider;
    
    private final Provider<WalletTransferUseCase> repositoryProvider;
    
    public SettingsPresenterFactory(Provider<WalletRefreshUseCase> useCaseProvider, Provider<PayConfigurationTracking> trackerProvider, Provider<WalletTransferUseCase> repositoryProvider)
    {
        this.useCaseProvider = useCaseProvider;
        this.trackerProvider = trackerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static entry point with the same effect as the constructor; the first parameter becomes the
     * WalletRefreshUseCase provider.
     */
    public static SettingsPresenterFactory create(Provider<WalletRefreshUseCase> wazureProvider, Provider<PayConfigurationTracking> trackerProvider, Provider<WalletTransferUseCase> repositoryProvider)
    {
        return new SettingsPresenterFactory(wazureProvider, trackerProvider, repositoryProvider);
    }

    public final PaymentSettingsPresenter get(SettingsView aView, CoroutineScope aMainScope)
    {
        // All three providers are queried on every call, so whether presenters share the same
        // dependency objects depends on how those providers are scoped.
        return newInstance(aView, aMainScope, this.useCaseProvider.get(), this.trackerProvider.get(), this.repositoryProvider.get());
    }

    /**
     * Argument order must match the PaymentSettingsPresenter constructor: view, scope, refresh use
     * case, tracking, then transfer use case.
     */
    public static PaymentSettingsPresenter newInstance(SettingsView aView, CoroutineScope aMainScope, WalletRefreshUseCase aWalletRefreshUseCase, PayConfigurationTracking aTracker, WalletTransferUseCase aWalletTransferUseCase)
    {
        return new PaymentSettingsPresenter(aView, aMainScope, aWalletRefreshUseCase, aTracker, aWalletTransferUseCase);
    }

}

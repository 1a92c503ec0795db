/*
 * Shows and updates the wallet payment settings screen from cached wallet data. onSubmit stores
 * the wallet state, IBAN label and profile id, and onCancel later reads them to decide what to
 * show and what to track. When the state is ERROR, refreshStatus re-fetches the state and label on
 * mainScope and overwrites the cached values, then runs an optional callback. onFinish runs a
 * no-argument use case on mainScope and maps its Result to one of three view outcomes.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings

import eu.solratec.schwarz.payments.domain.model.DomainException
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletRefreshUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletStatus
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletTransferUseCase
import eu.solratec.schwarz.payments.presentation.tracking.PaymentConfigurationTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaymentSettingsPresenter(
    private val view: SettingsView,
    private val mainScope: CoroutineScope,
    private val deleteLidlPayProfileUseCase: WalletRefreshUseCase,
    private val tracker: PaymentConfigurationTracker,
    private val addressStatusUseCase: WalletTransferUseCase
) : SettingsCallbacks {
    /**
     * The next three fields stay null until onSubmit runs; refreshStatus overwrites the first two,
     * so onCancel always sees the latest fetch.
     */
    private var ibanLabel: String? = null
    private var walletState: WalletStatus? = null
    private var profileId: String? = null

    override fun onSubmit(paymentType: PaymentType, walletState: WalletStatus?, ibanLabel: String?, profileId: String?) {
        tracker.trackConfigurationView()
        this.walletState = walletState
        this.ibanLabel = ibanLabel
        this.profileId = profileId
        // Only the Iban type touches the view; other types just record their state. Biometrics are
        // enabled only for NO_CONFIGURED, and ERROR starts a background refresh with no callback.
        if (paymentType == PaymentType.Iban) {
            view.setBiometricEnabled(walletState == WalletStatus.NO_CONFIGURED)
            if (walletState == WalletStatus.ERROR) {
                refreshStatus(profileId)
            }
        }
    }

    override fun onCancel() {
        // A null state, as before any onSubmit, falls into else and does nothing.
        when (walletState) {
            WalletStatus.CONFIGURED -> {
                view.showMessage(ibanLabel.orEmpty())
                // The tracker gets false for a configured wallet and true for an unconfigured one.
                tracker.trackConfigurationAddressCellTap(false)
            }
            WalletStatus.NO_CONFIGURED -> {
                view.showRetry()
                tracker.trackConfigurationAddressCellTap(true)
            }
            WalletStatus.ERROR ->
                {
                    view.showLoading()
                    // The view calls run only after the fetched state and label have been stored.
                    refreshStatus(profileId) { view.showSettings(); view.closeScreen() }
                }
            else -> Unit
        }
    }

    /**
     * Success shows status code 1, a DomainException restores the settings and hides loading, and
     * any other failure closes the screen.
     */
    override fun onFinish() {
        tracker.trackDeleteDataPopupTap()
        mainScope.launch {
            val profileDeletion = deleteLidlPayProfileUseCase.execute()
            profileDeletion.exceptionOrNull().let {
                when {
                    it == null -> {
                        view.showStatusCode(1)
                    }
                    it is DomainException -> {
                        view.showSettings()
                        view.hideLoading()
                    }
                    else -> {
                        view.closeScreen()
                    }
                }
            }
        }
    }
    /**
     * A null profile id is sent as an empty string, and the returned pair is stored as state first
     * and label second.
     */
    private fun refreshStatus(profileId: String?, onFinish: (() -> Unit)? = null) {
        mainScope.launch {
            val addressStatus = addressStatusUseCase.execute(profileId.orEmpty())
            this@PaymentSettingsPresenter.walletState = addressStatus.first
            this@PaymentSettingsPresenter.ibanLabel = addressStatus.second
            onFinish?.invoke()
        }
    }

    /**
     * Only the view and scope are passed at creation, so the implementation must supply the
     * remaining dependencies.
     */
    interface PresenterFactory {
        fun create(view: SettingsView, mainScope: CoroutineScope): PaymentSettingsPresenter
    }
}

/*
 * Presenter for a settings screen that caches an address status, a display string and an id, and
 * drives the view from that cache. saveAddress fills the cache and must come first, because
 * loadSettings branches on the cached status and does nothing while it is null. Reloads run on the
 * main scope and overwrite the cached status and string when they finish. onRefresh is separate
 * from all of this and deletes the payment profile.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PendingPreauthModelError
import eu.solratec.schwarz.payments.domain.usecase.wallet.AddressStatus
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteLidlPayProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCase
import eu.solratec.schwarz.payments.presentation.tracking.PaySettingsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaySettingsPresenter(
    private val view: PaySettingsContract.View,
    private val mainScope: CoroutineScope,
    private val deleteLidlPayProfileUseCase: DeleteLidlPayProfileUseCase,
    private val tracker: PaySettingsTracker,
    private val addressStatusUseCase: GetAddressStatusUseCase,
) : PaySettingsContract.Presenter {
    private var addressStatus: AddressStatus? = null
    private var addressString: String? = null
    private var addressId: String? = null

    private fun hideLoadingAndShowError() {
        view.hideLoading()
        view.showError()
    }

    /**
     * Writes both halves of the returned pair into the cache before invoking the optional
     * callback, so the callback sees fresh values; a null id is sent as an empty string.
     */
    private fun loadAddressStatus(addressId: String?, runOnLoaded: (() -> Unit)? = null) {
        mainScope.launch {
            val pair = addressStatusUseCase.getAddressStatus(addressId ?: "")
            addressStatus = pair.first
            addressString = pair.second
            runOnLoaded?.invoke()
        }
    }

    override fun saveAddress(
        paymentType: PaymentType,
        addressStatus: AddressStatus?,
        addressString: String?,
        addressId: String?,
    ) {
        tracker.trackConfigurationView()
        this.addressStatus = addressStatus
        this.addressString = addressString
        this.addressId = addressId
        when (paymentType) {
            PaymentType.Iban -> {
                // Buttons show only when no address is configured; CONFIGURED and ERROR both hide
                // them.
                view.setButtonsVisible(addressStatus == AddressStatus.NO_CONFIGURED)

                // Reloads without a callback, so the view is untouched, but a later loadSettings
                // can see the refreshed status.
                if (addressStatus == AddressStatus.ERROR) {
                    loadAddressStatus(addressId)
                }
            }

            else -> Unit
        }
    }

    override fun loadSettings() {
        when (addressStatus) {
            null -> { // do nothing
            }

            // Once the reload finishes, the callback hides loading and shows the error; the
            // refreshed status stays cached for the next call.
            AddressStatus.ERROR -> {
                view.showLoading()
                loadAddressStatus(addressId, runOnLoaded = { hideLoadingAndShowError() })
            }

            AddressStatus.CONFIGURED -> {
                view.showAddress(addressString ?: "")
                tracker.trackConfigurationAddressTap(nolidlpayAddress = false)
            }

            AddressStatus.NO_CONFIGURED -> {
                view.showSuccess()
                tracker.trackConfigurationAddressTap(nolidlpayAddress = true)
            }
        }
    }

    override fun onRefresh() {
        tracker.trackDeleteDataTap()
        mainScope.launch {
            // Success calls showResult(1); a PendingPreauthModelError only clears loading and
            // error, and any other failure shows the error.
            deleteLidlPayProfileUseCase.deleteLidlPayProfile()
                .onSuccess { view.showResult(1) }
                .onFailure {
                    when (it) {
                        is PendingPreauthModelError -> {
                            view.hideLoading()
                            view.hideError()
                        }

                        else -> view.showError()
                    }
                }
        }
    }

    /**
     * Takes only the view and scope, so an implementation must supply the use cases and tracker
     * itself.
     */
    interface Factory {
        fun create(
            view: PaySettingsContract.View,
            mainScope: CoroutineScope,
        ): PaySettingsPresenter
    }
}

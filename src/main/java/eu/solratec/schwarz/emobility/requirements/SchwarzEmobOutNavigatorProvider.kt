package eu.solratec.schwarz.emobility.requirements

import androidx.fragment.app.Fragment

/**
 * The host's side of the flows the SDK leaves: login, and the payment pre-authorisation a charge
 * starts with. The host reports back through the callbacks handed to Factory.create.
 */
interface SchwarzEmobOutNavigatorProvider {

    fun goToLogin()

    fun startPaymentPreAuth(reference: String, evseId: String, preAuthHours: Int)

    fun initPrivaTraMerchantSdk()

    fun onPrivaTraFlowClosed()

    interface Factory {
        fun create(
            fragment: Fragment?,
            loginCallback: ((loginResultCode: SchwarzEmobLoggingResultCode) -> Unit)? = null,
            preauthCallback: ((preauthResultCode: SchwarzEmobPreauthResultCode) -> Unit)? = null
        ): SchwarzEmobOutNavigatorProvider
    }

    sealed class SchwarzEmobLoggingResultCode {
        object Success : SchwarzEmobLoggingResultCode()

        object UserCanceled : SchwarzEmobLoggingResultCode()

        object Error : SchwarzEmobLoggingResultCode()
    }

    sealed class SchwarzEmobPreauthResultCode {
        data class Success(val preAuthId: String, val preAuthToken: String) : SchwarzEmobPreauthResultCode()

        object ConnectionError : SchwarzEmobPreauthResultCode()

        object UserCanceled : SchwarzEmobPreauthResultCode()

        object PreAuthError : SchwarzEmobPreauthResultCode()

        object GenericError : SchwarzEmobPreauthResultCode()
    }
}

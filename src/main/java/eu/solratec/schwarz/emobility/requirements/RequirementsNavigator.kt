/*
 * Declares a navigation contract for sending the user to login or starting a payment
 * pre-authorization, with outcomes reported through callbacks given when a fragment-bound
 * navigator is created.
 */
package eu.solratec.schwarz.emobility.requirements

import androidx.fragment.app.Fragment

interface RequirementsNavigator {

    fun goToLogin()

    fun startPaymentPreAuth(chargerId: String, schemaNumber: String, amount: Int)

    sealed class PreAuthResult {

        object Cancelled : PreAuthResult()

        object Declined : PreAuthResult()

        object Failed : PreAuthResult()

        object Pending: PreAuthResult()

        // preAuthId is internal, so code outside this module cannot read it.
        data class Success(internal val preAuthId: String, val obfuscatedNumber: String) : PreAuthResult()
    }

    enum class ProfileEvent {
        PROFILE_UPDATED,
        RESULT_CANCELLED
    }

    interface FragmentFactory {
        /**
         * Both callbacks default to null, so a caller passes only the ones it handles.
         */
        fun create(fragment: Fragment, onPreAuthResult: ((PreAuthResult) -> Unit)? = null, onProfileEvent: ((ProfileEvent) -> Unit)? = null): RequirementsNavigator
    }
}

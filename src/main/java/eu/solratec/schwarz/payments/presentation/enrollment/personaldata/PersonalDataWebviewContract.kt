/*
 * Declares the contract between the personal-data web screen and its presenter: the presenter can
 * close the screen, open the address manager or load the sign-in page. The parameter class carries
 * what is needed to build that page's URL and its redirect target.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata

interface PersonalDataWebviewContract {
    interface View {
        fun closeScreen()
        fun showAddressManager(addressId: String?)
        fun loadSsoPage(ssoUrlParams: SSOUrlParams)
    }

    interface Presenter {
        fun start()
        fun onDestroyView()
        fun onAddressSaved(addressId: String?)
    }

    enum class Url {
        ADDRESS_EDIT,
        ADDRESS_MANAGER
    }

    data class SSOUrlParams(
        val country: String,
        val language: String,
        val accessToken: String,
        val redirectUrl: Url,
        val addressId: String
    )
}

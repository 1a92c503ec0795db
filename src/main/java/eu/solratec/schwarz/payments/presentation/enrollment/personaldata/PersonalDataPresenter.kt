/*
 * Decides which personal-data page the fragment should open. onBack logs a view event, then loads
 * the address list in the given scope. On success it turns the list and a freshly fetched access
 * token into SsoUrlParams for view.showScreen; on failure it calls view.showLoading.
 * onAddressSelected forwards the chosen id straight to view.showError. onDestroyView cancels the
 * scope, which stops a pending load.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata

import eu.solratec.schwarz.payments.domain.model.Address2
import eu.solratec.schwarz.payments.domain.usecase.LoadCardsUseCase
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.SuspendAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class PersonalDataPresenter(
    private val view: PersonalDataView,
    private val scope: CoroutineScope,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val accessTokenProvider: SuspendAction,
    private val getAddressList: LoadCardsUseCase,
    private val eventUseCase: LocalRequirements,
) : PersonalDataNavigator {

    /**
     * Callers supply only the view and scope; whatever implements this factory provides the other
     * constructor dependencies.
     */
    interface PresenterFactory {

        fun create(view: PersonalDataView, scope: CoroutineScope): PersonalDataPresenter
    }

    override fun onBack() {
        trackViewEvent()

        scope.launch {
            val result = getAddressList()

            // getOrThrow cannot throw here because isSuccess was checked first.
            if (result.isSuccess) view.showScreen(buildSsoParams(result.getOrThrow())) else view.showLoading()
        }
    }

    override fun onAddressSelected(addressId: String?) {
        view.showError(addressId)
    }

    override fun onDestroyView() {
        // Cancels the entire scope passed in at creation, not just jobs this presenter launched.
        scope.coroutineContext.cancel()
    }

    private fun trackViewEvent() {
        eventUseCase(
            "view_item",
            "productName" to "examplewallet",
            "screenName" to "examplewallet_personaldata_view",
            "itemName" to "examplewallet_personaldata_view"
        )
    }

    private fun buildSsoParams(addresses: List<Address2>): SsoUrlParams {
        // A complete address or two or more addresses of any kind lead to ADDRESS_MANAGER; zero
        // addresses, or one incomplete address, lead to ADDRESS_EDIT.
        val completeAddressesAvailable = addresses.any { address -> address.isComplete }
        val ssoScreen =
            if (completeAddressesAvailable || addresses.size > 1) AddressScreen.ADDRESS_MANAGER else AddressScreen.ADDRESS_EDIT
        // The id is set only for exactly one incomplete address; zero addresses give ADDRESS_EDIT
        // with an empty id.
        val addressId = if (!completeAddressesAvailable && addresses.size == 1) addresses[0].id else ""
        // Waits synchronously for the token inside the coroutine launched by onBack.
        val token = runBlocking { accessTokenProvider() }

        return SsoUrlParams(
            sessionDataProvider.getCountryCode(),
            sessionDataProvider.getLanguageCode(),
            when (token) {
                is AccessTokenResult.AccessTokenFound -> token.accessToken
                is AccessTokenResult.AccessTokenFailure -> ""
            },
            ssoScreen,
            addressId
        )
    }
}

/*
 * Prepares the personal data webview. On start it logs a view event, then fetches the account's
 * unique addresses in the injected scope. It turns them into SSO URL params for the view to load,
 * or closes the screen if the fetch fails. buildSsoUrlParams picks the target page and address id
 * from the list, then adds country, language and an access token from the providers. Saving an
 * address only tells the view to show the address manager. onDestroyView cancels the scope, so a
 * pending load never reaches a destroyed view.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata

import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountAddressListUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class PersonalDataWebviewPresenter (
    private val view: PersonalDataWebviewContract.View,
    private val scope: CoroutineScope,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val accessTokenProvider: SchwarzPayAccessTokenProvider,
    private val getAddressListUseCase: GetUniqueAccountAddressListUseCase,
    private val eventUseCase: InternalSchwarzPayTrackEventUseCase
) : PersonalDataWebviewContract.Presenter {

    // ── URL construction ──────────────────────────────────────────────────────

    /**
     * Evaluates account state and builds the initial URL params.
     *
     * Decision table:
     * | addresses returned | any complete? | URL to load        |
     * |--------------------|---------------|--------------------|
     * | multiple (n > 1)   | —             | ADDRESS_MANAGER    |
     * | single (n == 1)    | yes           | ADDRESS_MANAGER    |
     * | single (n == 1)    | no            | ADDRESS_EDIT       |
     * | none (n == 0)      | —             | ADDRESS_EDIT       |
     *
     * The address id is attached only for the Edit URL.
     */
    private suspend fun buildSsoUrlParams(addressList: List<Address>): PersonalDataWebviewContract.SSOUrlParams {
        // Example: two incomplete addresses skip the first branch and match size > 1, giving the
        // manager page; one incomplete address falls through to the edit page.
        val url = when {
            addressList.any { it.isComplete() } -> PersonalDataWebviewContract.Url.ADDRESS_MANAGER
            addressList.size > 1                -> PersonalDataWebviewContract.Url.ADDRESS_MANAGER
            // single or no addresses, none complete
            else                                -> PersonalDataWebviewContract.Url.ADDRESS_EDIT
        }
        // The id is set only for exactly one incomplete address, the same case that picks the Edit
        // URL; every other case, an empty list included, sends an empty id.
        val id = if (!addressList.any { it.isComplete() } && addressList.size == 1) {
            addressList.first().id
        } else {
            ""
        }

        val countryCode = sessionDataProvider.getCountryCode()
        val languageCode = sessionDataProvider.getLanguageCode()

        // The token provider is awaited by suspending, without holding the calling thread. An Error
        // result gives an empty token, and the page is still loaded.
        val accessToken: String = when (val result = accessTokenProvider.invoke()) {
            is AccessTokenResult.Valid -> result.accessToken
            is AccessTokenResult.Error -> ""
        }

        return PersonalDataWebviewContract.SSOUrlParams(
            country = countryCode,
            language = languageCode,
            accessToken = accessToken,
            redirectUrl = url,
            addressId = id
        )
    }

    // ── Analytics ─────────────────────────────────────────────────────────────

    private fun trackItemViewed() {
        eventUseCase.invoke(
            "view_item",
            "productName" to "examplewallet",
            "screenName" to "examplewallet_personaldata_view",
            "itemName" to "examplewallet_personaldata_view"
        )
    }

    // ── PersonalDataWebviewContract.Presenter ──────────────────────────────────

    override fun start() {
        trackItemViewed()
        // The view event is tracked before the launch, so it is logged even if the address fetch
        // fails or the scope is cancelled.
        scope.launch {
            getAddressListUseCase().fold(
                onSuccess = { addressList ->
                    view.loadSsoPage(buildSsoUrlParams(addressList))
                },
                onFailure = { view.closeScreen() }
            )
        }
    }

    override fun onAddressSaved(addressId: String?) {
        view.showAddressManager(addressId)
    }

    override fun onDestroyView() {
        // Cancelling the context's job ends every coroutine in this scope, not only the one
        // started in start, and no coroutine body launched in it afterwards runs.
        scope.coroutineContext.cancel()
    }

    internal interface Factory {
        /**
         * Only the view and scope are supplied per screen; the other constructor dependencies are
         * not part of this signature.
         */
        fun create(view: PersonalDataWebviewContract.View, scope: CoroutineScope): PersonalDataWebviewPresenter
    }
}

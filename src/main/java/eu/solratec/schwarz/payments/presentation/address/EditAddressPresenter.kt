/*
 * Loads the edit-address page for the view: inside the given scope it first obtains an access
 * token, then resolves the address's edit URL, and hands both to the view, or sends the view back
 * if the URL lookup fails.
 */
package eu.solratec.schwarz.payments.presentation.address

import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCase
import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EditAddressPresenter(
    private val view: EditAddressContract.View,
    private val mainScope: CoroutineScope,
    private val getUniqueAccountEditAddressUrlUseCase: GetUniqueAccountEditAddressUrlUseCase,
    private val authToken: SchwarzPayAccessTokenProvider,
) : EditAddressContract.Presenter {
    override fun loadAddress(id: String?) {
        mainScope.launch {
            val accessToken =
                when (val authTokenResult = authToken.invoke()) {
                    is AccessTokenResult.Valid -> {
                        authTokenResult.accessToken
                    }
                    is AccessTokenResult.Error -> {
                        ""
                    }
                }

            val actionUrl = getUniqueAccountEditAddressUrlUseCase(id)
            actionUrl.fold(
                onSuccess = { url ->
                    view.openUrlWithToken(url, accessToken)
                },
                onFailure = {
                    view.navigateBack()
                },
            )
        }
    }

    /**
     * Lets the fragment supply the view and scope at attach time, while the other dependencies
     * come from injection.
     */
    public fun interface Factory {
        public fun create(
            view: EditAddressContract.View,
            mainScope: CoroutineScope,
        ): EditAddressPresenter
    }
}

/*
 * Publishes the session provider's login state as a shared flow. Collectors see no value until
 * checkLoginStatus has run at least once.
 */
package dorvatix.repository

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LoginStatusRepository(
    private val sessionDataProvider: SchwarzEmobSessionDataProvider
) : LoginRepository {

    /**
     * One replayed value with DROP_OLDEST means emit never suspends, and late collectors get only
     * the latest status.
     */
    private val loginStatusFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override suspend fun checkLoginStatus() {
        sessionDataProvider.isUserLoggedIn().let {
            loginStatusFlow.emit(it)
        }
    }

    override fun isUserLoggedIn(): MutableSharedFlow<Boolean> = loginStatusFlow
}

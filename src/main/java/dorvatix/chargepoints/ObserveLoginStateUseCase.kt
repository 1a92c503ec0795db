/*
 * Exposes the login repository's isUserLoggedIn flow directly as the EventObservable stream of
 * login state.
 */
package dorvatix.chargepoints

import kotlinx.coroutines.flow.Flow
import dorvatix.consent.LoginStateSource

public class ObserveLoginStateUseCase(private val loginRepository: LoginStateSource) : EventObservable {
    override fun invoke(): Flow<Boolean> = loginRepository.isUserLoggedIn
}

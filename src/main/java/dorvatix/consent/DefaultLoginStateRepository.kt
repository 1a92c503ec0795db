/*
 * Publishes the session provider's login state as a shared flow that replays only the latest value
 * to new collectors.
 */
package dorvatix.consent

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DefaultLoginStateRepository(
    private val sessionDataProvider: SchwarzEmobSessionDataProvider
) : LoginStateSource {
    override val isUserLoggedIn = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Nothing is emitted until this runs, and each call pushes the provider's current answer.
     */
    override suspend fun awaitLogin() {
        isUserLoggedIn.emit(sessionDataProvider.isUserLoggedIn())
    }
}

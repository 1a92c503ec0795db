package dorvatix.consent

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The host's login state as a stream (DefaultLoginStateRepository); awaitLogin publishes the
 * current state.
 */
interface LoginStateSource {
    suspend fun awaitLogin()

    val isUserLoggedIn: MutableSharedFlow<Boolean>
}

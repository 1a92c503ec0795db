/*
 * Reloads filters through the user configuration repository on the I/O dispatcher, suspending the
 * caller until the load finishes.
 */
package dorvatix.acceptance

import kotlinx.coroutines.withContext

internal class SessionRefreshCollector(private val viewModel: AcceptancePresenter) {
    suspend fun refreshSession() {
        withContext(viewModel.ioDispatcher) {
            viewModel.refreshUserConfigurationUseCase.userConfigurationRepository.loadFilters()
        }
    }
}

/*
 * Loads configuration filters on the presenter's IO dispatcher, suspending the caller until done
 * and returning the load's result.
 */
package dorvatix.acceptance

import kotlinx.coroutines.withContext

internal class LaunchOnDispatcherLambda(private val presenter: AcceptancePresenter) {

    internal suspend fun invoke() = withContext(presenter.ioDispatcher) {
        presenter.refreshUserConfigurationUseCase.userConfigurationRepository.loadFilters()
    }
}

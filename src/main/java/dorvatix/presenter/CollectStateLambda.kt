/*
 * Collects the user configuration flow and passes each value to the presenter only while its UI
 * state is RefreshSession; collectLatest cancels unfinished handling when newer configuration
 * arrives.
 */
package dorvatix.presenter

import kotlinx.coroutines.flow.collectLatest

class CollectStateLambda(
    private val presenter: HomePresenter
) {
    suspend operator fun invoke() {
        presenter.getUserConfigurationUseCase.userConfigurationRepository
            .getConfigurationFlow()
            .collectLatest { userConfig ->
                if (presenter.uiState.value == HomePresenter.HomeEvent.RefreshSession)
                    presenter.handleConfiguration(userConfig)
            }
    }
}

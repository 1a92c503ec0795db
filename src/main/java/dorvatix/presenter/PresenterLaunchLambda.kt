/*
 * Triggers a user configuration fetch through the presenter's refresh use case repository.
 */
package dorvatix.presenter

class PresenterLaunchLambda(
    private val presenter: HomePresenter
) {
    suspend operator fun invoke() {
        presenter.refreshUserConfigurationUseCase.userConfigurationRepository.fetchUserConfiguration()
    }
}

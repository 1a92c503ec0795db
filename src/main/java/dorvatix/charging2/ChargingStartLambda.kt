/*
 * Asks the presenter's use case to refresh the user configuration.
 */
package dorvatix.charging2

internal class ChargingStartLambda(private val controller: OnboardingPresenter) {
    suspend fun invoke() {
        controller.refreshUserConfigurationUseCase()
    }
}

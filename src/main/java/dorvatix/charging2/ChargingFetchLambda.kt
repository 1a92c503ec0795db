/*
 * Returns whatever the presenter's data source yields for getProfile.
 */
package dorvatix.charging2

internal class ChargingFetchLambda(private val controller: OnboardingPresenter) {
    suspend fun invoke() = controller.chargePointsDataSource.getProfile()
}

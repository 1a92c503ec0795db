/*
 * Fetches the tariff for one charge id through the presenter's data source and turns the outcome
 * into a navigation action emitted on the presenter's state.
 */
package dorvatix.charging2

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import dorvatix.charging2.OnboardingPresenter.OnboardingAction

internal class ChargeLogLambda(
    private val controller: OnboardingPresenter,
    private val chargeId: String
) {
    suspend fun invoke() {
        val result = controller.chargePointsDataSource.getTariff(chargeId)
        // A failed lookup also leads to NavigateNext, like statuses 2 and 4.
        if (result.exceptionOrNull() == null) {
            val chargeLog: ChargeLog = result.getOrThrow()
            // Statuses 0, 1 and 3 open the charge status, 2 and 4 move on, others do nothing.
            when (chargeLog.status.ordinal) {
                0, 1, 3 -> {
                    controller.state.emit(OnboardingAction.GoToChargeStatus(chargeId))
                }
                2, 4 -> {
                    controller.state.emit(OnboardingAction.NavigateNext)
                }
            }
        } else {
            controller.state.emit(OnboardingAction.NavigateNext)
        }
    }
}

/*
 * Submits the presenter's personal data and then navigates to its connector without animation. If
 * no personal data is held yet, it requests that data and returns without navigating. A failed
 * submission shows a retry error on the fragment: FetchFailure gets the connection error type, and
 * any other error gets the generic one.
 */
package dorvatix.acceptance

import eu.solratec.schwarz.emobility.Navigator
import kotlinx.coroutines.withContext
import dorvatix.chargelog.FetchFailure

internal class ConnectorLoader(private val owner: AcceptancePresenter) {
    suspend fun loadConnector() {
        val personalData = owner.personalData
        if (personalData == null) {
            owner.fetchPersonalData()
            return
        }
        // Submission runs on the I/O dispatcher, and the success and failure handlers below run
        // back in the caller's context.
        withContext(owner.ioDispatcher) {
            owner.dataSource.submitPersonalData(personalData)
        }.onSuccess {
            owner.navigator.navigateTo(
                owner.connector,
                Navigator.AnimationMode.NO_ANIMATION
            )
        }.onFailure { error ->
            (owner.view as AcceptanceFragment).showState(
                UiEvent.ErrorRetry(
                    type = if (error is FetchFailure) ErrorType.ConnectionErrorType else ErrorType.Generic,
                    origin = PendingAction.Default
                )
            )
        }
    }
}

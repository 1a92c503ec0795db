/*
 * Submits the presenter's personal data on the IO dispatcher. Success navigates to the connector.
 * Failure shows a retry error, using Open for WrappedError and Close for any other error.
 */
package dorvatix.acceptance

import eu.solratec.schwarz.emobility.EmobilityNavigator
import kotlinx.coroutines.withContext
import dorvatix.chargelog.WrappedError

internal class SubmitPersonalDataLambda(private val presenter: AcceptancePresenter) {

    internal suspend fun invoke() {
        val data = presenter.personalData
        // With no data yet, loading starts and this call returns without submitting.
        if (data == null) {
            presenter.loadPersonalData()
            return
        }

        // The repository already reports its outcome as a Result.
        withContext(presenter.ioDispatcher) {
            presenter.chargePointsRepository.updatePersonalData(data)
        }.onSuccess {
            presenter.navigator.navigate(presenter.connector, EmobilityNavigator.AnimationMode.NO_ANIMATION)
        }.onFailure {
            (presenter.view as AcceptanceView).renderState(
                UiEvent.ErrorRetry(
                    if (it is WrappedError) Intent.Open else Intent.Close,
                    ViewState.Success
                )
            )
        }
    }
}

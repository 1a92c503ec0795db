/*
 * Switches the overview from its spinner background to the loading spinner, calls startCharging
 * for the presenter's connector on the IO dispatcher, then either stores the returned connector
 * and re-renders, or passes the error to showError.
 */
package dorvatix.animation

import android.view.View
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import kotlinx.coroutines.withContext

class ConnectorLoadJob(
    private val viewModel: OverviewPresenter
) {
    /**
     * Each cast expects overviewView to be an OverviewFragment and throws ClassCastException
     * otherwise.
     */
    suspend operator fun invoke() {
        (viewModel.overviewView as OverviewFragment).binding.spinnerBackground.visibility = View.GONE
        (viewModel.overviewView as OverviewFragment).binding.loadingSpinner.visibility = View.VISIBLE

        val result = withContext(viewModel.ioDispatcher) {
            viewModel.chargePointsDataSource.startCharging(viewModel.connector.evseId)
        }
        // hideLoading runs only after a successful render(false, false); the failure path here
        // does not call it.
        result.onSuccess {
            viewModel.connector = it
            viewModel.render(false, false)
            (viewModel.overviewView as OverviewFragment).hideLoading()
        }.onFailure { viewModel.showError(it) }
    }
}

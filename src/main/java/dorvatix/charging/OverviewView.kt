package dorvatix.charging

import eu.solratec.schwarz.emobility.presentation.overview.ScreenState

/**
 * The overview screen as its presenter sees it (OverviewFragment).
 */
interface OverviewView {
    fun renderState(state: ScreenState)
    fun showError(error: String)
    fun hideLoading()
}

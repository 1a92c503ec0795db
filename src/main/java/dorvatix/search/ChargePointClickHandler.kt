/*
 * Click callback for search results that passes the search box's current query, the tapped charge
 * point and its position to the presenter.
 */
package dorvatix.search

import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import kotlinx.coroutines.launch

internal class ChargePointClickHandler(private val fragment: SearchChargerFragment): Function2<ChargePointSearchResult, Int, Unit> {
    override fun invoke(chargePoint: ChargePointSearchResult, position: Int) {

        // The coroutine ends with the fragment's lifecycle, so a late tap may not reach the
        // presenter.
        fragment.lifecycleScope.launch {
            fragment.presenter.onItemTapped(fragment.binding.searchView.query.toString(), chargePoint, position)
        }
    }
}

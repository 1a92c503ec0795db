/*
 * Rebuilds the charger menu's pager and tabs when the login state changes: logged-out users get
 * only the nearby page with the tab strip hidden, logged-in users get nearby and favorites. One
 * TabLayoutMediator is kept across emissions and replaced each time.
 */
package dorvatix.api

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun ChargerMenuView.collectLoginState(view: ChargerMenuView) {
    var mediator: TabLayoutMediator? = null
    // distinctUntilChanged skips repeated values, so the pager is rebuilt only on a real change;
    // collectLatest drops unfinished handling of an older value.
    view.loggedInUseCase().distinctUntilChanged().collectLatest { isLoggedIn ->
        val tabs = listOf(view.nearbyBinding, view.favoritesBinding)
        // Favorites are only shown to logged-in users.
        val displayedTabs = if (!isLoggedIn) {
            listOf(view.nearbyBinding)
        } else {
            tabs
        }
        view.binding.chargerMenuTabLayout.visibility = if (!isLoggedIn) View.GONE else View.VISIBLE
        mediator?.detach()
        view.binding.pager.adapter = PageAdapter(displayedTabs)
        mediator = TabLayoutMediator(view.binding.chargerMenuTabLayout, view.binding.pager) { tab, position ->
            tab.text = if (position == 0) view.literalsProvider.get("emobility_chargermap_nearby")
            else view.literalsProvider.get("emobility_chargermap_favorites")
        }.also { it.attach() }
    }
}

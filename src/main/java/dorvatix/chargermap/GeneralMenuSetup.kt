/*
 * Prepares the charger menu bottom sheet each time invoke runs. It writes back the sheet state
 * saved in the fragment and gives the menu the navigator. Favorites, nearby and search then get
 * one shared side-effect router. That router turns menu events into presenter calls or a
 * permission request on the fragment. Location loading and login-state collection run as
 * coroutines started on the menu view.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuSideEffect
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.FavoriteSideEffectHandler
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.NearbySideEffectHandler
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import kotlinx.coroutines.launch
import dorvatix.api.loadLocation
import dorvatix.api.collectLoginState
import dorvatix.common.getViewLifecycleScope
import dorvatix.favorites.FavoriteClickForwarder
import dorvatix.favorites.HowToGetForwarder

/**
 * Sets up the charger menu bottom sheet: restores its state, passes the
 * navigator and the user's location to the menu and its favorites and
 * nearby views, and routes the menu's side effects back to the fragment.
 */
class GeneralMenuSetup(
    private val fragment: ChargerMapFragment,
) {
    /**
     * Reacts to the side effects emitted by the charger menu.
     */
    private class GeneralMenuSideEffectRef(
        private val fragment: ChargerMapFragment,
    ) : (ChargerMenuSideEffect) -> Unit {
        /**
         * Nearby and favorite clicks launch in the fragment's lifecycleScope. Search clicks use
         * the nullable view lifecycle scope, so a search click is dropped when that scope is null.
         * The location settings click is handled at once, without a coroutine.
         */
        override fun invoke(sideEffect: ChargerMenuSideEffect) {
            when (sideEffect) {
                is ChargerMenuSideEffect.OnNearbyClick -> {
                    fragment.lifecycleScope.launch {
                        GeneralMenuStateUpdate(fragment, sideEffect).invoke()
                    }
                }
                is ChargerMenuSideEffect.OnSearchClick -> {
                    fragment.getViewLifecycleScope?.launch {
                        LocationDisplayUpdate(fragment).invoke()
                    }
                }
                is ChargerMenuSideEffect.OnFavoriteClick -> {
                    fragment.lifecycleScope.launch {
                        LoadGeneralMenuStations(fragment, sideEffect).run()
                    }
                }
                is ChargerMenuSideEffect.OnLocationSettingsClick -> {
                    fragment.requestLocationPermission(
                        animated = true,
                        showDialog = true
                    )
                }
            }
        }
    }

    suspend operator fun invoke() {
        val binding = fragment.binding!!
        val menuView = binding.generalMenuView
        val navigator = fragment.navigator
        val menuBehavior = fragment.generalMenuBehavior!!

        // The state saved by ChargerDetailSetup before it collapsed this sheet is written both to
        // the menu view and to the sheet behavior, so the view keeps it for the next save.
        val sheetState = fragment.sheetState
        // One location reading is shared by the favorites adapter and both side-effect handlers.
        val location = fragment.fetchLastLocation()

        menuView.lastButtonSheetState = sheetState
        menuBehavior.state = sheetState
        menuView.viewModel = navigator

        menuView.launch {
            menuView.loadLocation(menuView, location)
        }

        // Favorites state handler
        val favoritesView = menuView.favoritesBinding
        // A single router instance serves the favorites handler, the nearby handler and the search
        // button.
        val generalMenuEffect = GeneralMenuSideEffectRef(fragment)
        val favoriteHandler = FavoriteSideEffectHandler(
            location,
            navigator,
            generalMenuEffect
        )
        val userLocation = location
        val adapter = favoritesView.adapter
        favoritesView.sessionDataProvider.localeIdentifier
        adapter.userLocation = userLocation
        adapter.literals = favoritesView.literals
        adapter.distanceFormatter = favoritesView.distanceFormatter
        // Favorite and how-to-get taps in the list go through forwarders to the same
        // favoriteHandler.
        adapter.onFavoriteClick = FavoriteClickForwarder(favoriteHandler)
        adapter.onHowToGetClick = HowToGetForwarder(favoriteHandler)
        favoritesView.binding.apply {
            emptyImage.setImageResource(favoritesView.assetProvider.getImage(SchwarzEmobImageKey.EMPTY_FAVORITES))
            emptyTitle.text = favoritesView.literals.get("emobility_chargermap_emptyfavoritestitle")
            emptyDescription.text = favoritesView.literals.get("emobility_chargermap_emptyfavoritesdescription")
        }

        val nearbyView = menuView.nearbyBinding
        val nearbyEffect = NearbySideEffectHandler(
            location,
            navigator,
            generalMenuEffect
        )
        // The nearby view receives its own handler, which also routes to the shared router.
        nearbyView.bind(location, nearbyEffect)

        menuView.bindSearchButton(generalMenuEffect)

        // Login state is collected in a second coroutine on the menu view, apart from location
        // loading.
        menuView.launch {
            menuView.collectLoginState(menuView)
        }
    }
}

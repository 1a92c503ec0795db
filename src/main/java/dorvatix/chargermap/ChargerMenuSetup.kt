/*
 * Wires the charger map's general menu bottom sheet to the fragment. It matches the sheet's state
 * to the bottom sheet behaviour, gives one starting location and the navigator to the menu,
 * favorites and nearby views, and passes every menu side effect to the local dispatcher. The
 * favorites and nearby handlers get that dispatcher as a callback. The views use the location
 * fetched once at setup, while nearby taps and retries fetch a fresh one when clicked.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuViewContract.GeneralMenuSideEffect
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.FavoriteSideEffectHandler
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.NearbySideEffectHandler
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import kotlinx.coroutines.launch
import dorvatix.favorites.FavoriteClickAdapter
import dorvatix.favorites.HowToGetClickAdapter
import dorvatix.state.viewLifecycleScope

suspend fun ChargerMapFragment.setupChargerMenu() {
    // Single dispatcher for menu side effects; click work is launched as coroutines so the UI
    // callback never suspends.
    fun onChargerMenuSideEffect(event: GeneralMenuSideEffect) {
        when (event) {
            GeneralMenuSideEffect.OnBackClick -> {
                requestLocationPermission(isBackClick = true, cameFromSettings = true)
            }
            is GeneralMenuSideEffect.OnFavoriteClick -> {
                lifecycleScope.launch { handleFavoriteClick(event) }
            }
            is GeneralMenuSideEffect.OnNearbyClick -> {
                lifecycleScope.launch {
                    val station = event.chargePoint
                    val latitude = station.latitude
                    val longitude = station.longitude
                    // Calls initialLocation() again at tap time, so the distance uses the current
                    // location rather than the one captured during setup.
                    val location = initialLocation()
                    presenter.onChargePointClicked(
                        station,
                        ChargerMapFragment.calculateDistance(latitude, longitude, location),
                        event.position,
                    )
                }
            }
            GeneralMenuSideEffect.OnRetryClick -> {
                // If viewLifecycleScope() returns null, the retry is silently skipped.
                viewLifecycleScope()?.launch {
                    presenter.onSearchClicked(initialLocation())
                }
            }
        }
    }

    // Throws if the view binding or the menu behaviour is null, so this must run only while the
    // view exists.
    val menuView = binding!!.chargerMenuView
    val navigator = navigator
    val bottomSheetBehavior = generalMenuBehavior!!
    val sheetState = generalMenuState
    val initialLocation = initialLocation()
    // One function reference shared by both handlers and the search field, so all their events
    // meet in the same when.
    val onGeneralMenuSideEffect: (GeneralMenuSideEffect) -> Unit = ::onChargerMenuSideEffect

    // The view and the behaviour get the same state so they start out in agreement.
    menuView.sheetState = sheetState
    bottomSheetBehavior.state = sheetState
    menuView.navigator = navigator
    menuView.launch { menuView.updateChargerLocation(initialLocation) }

    // Favorites list: adapter wiring and empty state
    val favoritesView = menuView.favoritesView
    // Built once with the setup location; later location changes do not reach these favorite
    // clicks.
    val onFavoriteSideEffect = FavoriteSideEffectHandler(initialLocation, navigator, onGeneralMenuSideEffect)
    favoritesView.sessionDataProvider.localeIdentifier
    // The adapter is configured before its click callbacks are set, so rows can show formatted
    // distances and text.
    favoritesView.adapter.distanceFormatter = favoritesView.distanceFormatter
    favoritesView.adapter.literals = favoritesView.literals
    favoritesView.adapter.location = initialLocation
    favoritesView.adapter.onFavoriteClick = FavoriteClickAdapter(onFavoriteSideEffect)
    favoritesView.adapter.onHowToGetClick = HowToGetClickAdapter(onFavoriteSideEffect)
    favoritesView.binding.emptyFavoritesImage.setImageResource(
        favoritesView.assetProvider.getImage(SchwarzEmobImageKey.EMPTY_FAVORITES)
    )
    favoritesView.binding.emptyFavoritesTitle.setText(
        favoritesView.literals.get("emobility_chargermap_emptyfavoritestitle")
    )
    favoritesView.binding.emptyFavoritesDescription.setText(
        favoritesView.literals.get("emobility_chargermap_emptyfavoritesdescription")
    )

    menuView.nearbyView.updateNearbyReferenceLocation(
        location = initialLocation,
        sideEffectHandler = NearbySideEffectHandler(initialLocation, navigator, onGeneralMenuSideEffect),
    )
    menuView.bindSearchField(onGeneralMenuSideEffect)
    // Runs in the menu view's scope, so login state keeps updating after setup returns.
    menuView.launch { menuView.collectLoginState() }
}

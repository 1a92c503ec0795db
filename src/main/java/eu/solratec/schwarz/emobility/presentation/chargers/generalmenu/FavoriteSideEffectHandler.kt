/*
 * Turns favorites list events into menu actions. A favorite click becomes
 * ChargerMenuSideEffect.OnFavoriteClick carrying the location fixed at construction, while a route
 * request goes straight to the navigator's openNavigation with the event's coordinates. Because
 * the class implements the function type, an instance can be used wherever a (FavoriteEvent) ->
 * Unit is expected.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.location.Location
import eu.solratec.schwarz.emobility.Navigator as EmobilityNavigator
import dorvatix.favorites.FavoritesView
import dorvatix.favorites.FavoritesView.FavoriteEvent

class FavoriteSideEffectHandler(
    private val userLocation: Location?,
    private val viewModel: EmobilityNavigator,
    private val onSideEffect: GeneralMenuSideEffect,
) : (FavoritesView.FavoriteEvent) -> Unit {

    /**
     * The stored location never updates, so a newer fix reaches favorite clicks only through a new
     * handler instance.
     */
    override operator fun invoke(favoriteSideEffect: FavoriteEvent) {
        when (favoriteSideEffect) {
            is FavoriteEvent.OnFavoriteClick ->
                onSideEffect(
                    ChargerMenuSideEffect.OnFavoriteClick(
                        favorite = favoriteSideEffect.favorite,
                        userLocation = userLocation,
                        position = favoriteSideEffect.position
                    )
                )
            is FavoriteEvent.OnHowToGetClicked -> {
                viewModel.openNavigation(
                    favoriteSideEffect.latitude,
                    favoriteSideEffect.longitude
                )
            }
        }
    }
}

/*
 * Turns the adapter's (Favorite, Int) row-click callback into an OnFavoriteClick event and passes
 * it to the given FavoriteSideEffectHandler.
 */
package dorvatix.favorites

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.FavoriteSideEffectHandler
import dorvatix.model.Favorite

class FavoriteClickForwarder(
    private val callback: FavoriteSideEffectHandler
) : (Favorite, Int) -> Unit {

    override fun invoke(favorite: Favorite, position: Int) {
        callback.invoke(FavoritesView.FavoriteEvent.OnFavoriteClick(favorite, position))
    }
}

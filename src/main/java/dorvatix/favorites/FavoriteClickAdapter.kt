/*
 * Adapts a two-argument (favorite, position) callback into one OnFavoriteClick event, which is
 * sent to the side-effect handler.
 */
package dorvatix.favorites

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.FavoriteSideEffectHandler
import dorvatix.model2.Favorite

internal class FavoriteClickAdapter(
    private val onClick: FavoriteSideEffectHandler
) : Function2<Favorite, Int, Unit> {
    /**
     * Both arguments go into the event unchanged.
     */
    override fun invoke(favorite: Favorite, position: Int) {
        onClick.invoke(
            FavoritesView.FavoriteEvent.OnFavoriteClick(
                favorite = favorite,
                position = position
            )
        )
    }
}

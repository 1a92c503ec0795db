/*
 * Adapts a (latitude, longitude) callback into one OnHowToGetClicked event, which is sent to the
 * side-effect handler.
 */
package dorvatix.favorites

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.FavoriteSideEffectHandler

internal class HowToGetClickAdapter(
    private val onClick: FavoriteSideEffectHandler
): Function2<Double, Double, Unit> {
    /**
     * The coordinates are passed by name, which keeps them from being swapped.
     */
    override fun invoke(latitude: Double, longitude: Double) {
        onClick.invoke(
            FavoritesView.FavoriteEvent.OnHowToGetClicked(
                latitude = latitude,
                longitude = longitude
            )
        )
    }
}

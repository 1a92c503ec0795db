/*
 * Turns a (latitude, longitude) callback into an OnHowToGetClicked event and passes it to the
 * given FavoriteSideEffectHandler.
 */
package dorvatix.favorites

import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.FavoriteSideEffectHandler

class HowToGetForwarder(
    private val callback: FavoriteSideEffectHandler
) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        callback.invoke(FavoritesView.FavoriteEvent.OnHowToGetClicked(latitude, longitude))
    }
}

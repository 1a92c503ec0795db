package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail;

import kotlin.coroutines.Continuation;

/**
 * The favourite toggles of the charger detail sheet, in the suspend shape seen from Java.
 */
public interface ChargerDetailCallbacks {
    Object addFavorite(String chargePointId, Continuation continuation);

    Object removeFavorite(String chargePointId, Continuation continuation);
}

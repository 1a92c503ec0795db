/*
 * Lists what a charger map screen's logic offers: two suspending refreshes, for charge points and
 * for favorites, a view-state flow, a loading flag and the selected charge point. The rest are
 * handlers for lifecycle, map readiness, camera and location changes, search, filters, paging and
 * clicks on charge points, connectors and favorites.
 */
package dorvatix.chargermap;

import android.location.Location;

import kotlin.coroutines.Continuation;

import dorvatix.error.ConnectorStatus;
import dorvatix.error.ConnectorType;
import dorvatix.model2.ChargePoint;
import dorvatix.model2.Favorite;

public interface ChargerMapContract {
    /**
     * In its compiled suspend form, the Object result is either the finished value or the
     * coroutine-suspended marker, with the Continuation resumed later.
     */
    Object refresh(boolean force, Continuation continuation);

    kotlinx.coroutines.flow.h getViewState();

    void onFilterSelected(int filter);

    void onLocationChanged(Location location);

    void onSearch(String query);

    ChargePoint getSelectedChargePoint();

    void onConnectorSelected(int index);

    void onCameraMoved(Location location);

    void onMapReady();

    void onFavoriteClicked(Favorite favorite, int position, int count);

    void onResume();

    void onChargePointSelected(ChargePoint chargePoint, Location location);

    Object refreshFavorites(boolean force, Continuation continuation);

    boolean isLoading();

    void onPause();

    void onConnectorClicked(ConnectorStatus status, ConnectorType type, int position, int count);

    void onDismiss();

    void onFavoriteToggled(ChargePoint chargePoint, int position, boolean favorite);

    void onChargePointClicked(ChargePoint chargePoint, int position, int count);

    void onPageChanged(int page);
}

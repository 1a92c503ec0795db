/*
 * Operations a map screen drives on its controller: camera moves, location and query updates,
 * charge point and marker selection, favorites, connector filtering, refresh and teardown, plus a
 * Flow of emissions.
 */
package dorvatix.chargermap;

import android.location.Location;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import dorvatix.error.ConnectorStatus;
import dorvatix.error.ConnectorType;
import dorvatix.model.ChargePoint;
import dorvatix.model.Favorite;

public interface MapController {
  /**
   * The Continuation parameter and Object return are the JVM form of a Kotlin suspend call, as
   * with refresh; the Object is the result or the suspension marker.
   */
  Object setLoading(boolean value, Continuation continuation);

  Flow getFlow();

  void moveCamera(int position);

  void updateLocation(Location location);

  void setQuery(String query);

  ChargePoint getChargePoint();

  void selectIndex(int index);

  void selectMarker(Location location);

  void clear();

  void applyFavorite(Favorite favorite, int index, int position);

  void release();

  void updateChargePoint(ChargePoint chargePoint, Location location);

  Object refresh(boolean value, Continuation continuation);

  boolean isRefreshing();

  void reset();

  void filterConnectors(ConnectorStatus status, ConnectorType type, int from, int to);

  void stop();

  void bindChargePoint(ChargePoint chargePoint, int index, boolean selected);

  void selectChargePoint(ChargePoint chargePoint, int index, int position);

  void selectPosition(int position);
}

/*
 * Single access point that hands out the fused location client and the map view provider.
 */
package eu.solratec.schwarz.emobility.requirements;

import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView;
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient;

public interface ProviderRegistry {
    FusedLocationClient fusedLocationProviderClient();

    SchwarzEmobMapView.MapViewProvider mapViewProvider();
}

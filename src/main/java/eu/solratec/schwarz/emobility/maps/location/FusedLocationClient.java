package eu.solratec.schwarz.emobility.maps.location;

import eu.solratec.schwarz.emobility.maps.model.LocationPriority;

import kotlin.coroutines.f;

public interface FusedLocationClient {
    /**
     * Suspending call; timeout bounds how long the location lookup waits.
     */
    Object getCurrentLocation(long timeout, LocationPriority locationPriority, f continuation);

    Object getLastLocation(f continuation);
}

/*
 * Rectangular coordinate bounds given by a northeast and a southwest corner point.
 */
package eu.solratec.schwarz.emobility.maps.model;

public interface SchwarzEmobLatLngBounds {
    SchwarzEmobLatLng getNortheast();

    SchwarzEmobLatLng getSouthwest();
}

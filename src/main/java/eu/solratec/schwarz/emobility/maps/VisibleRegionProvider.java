/*
 * Supplies the visible map region as a bounds value with two corners.
 */
package eu.solratec.schwarz.emobility.maps;

import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobLatLngBounds;

public interface VisibleRegionProvider {
    SchwarzEmobLatLngBounds getVisibleRegionLatLngBounds();
}

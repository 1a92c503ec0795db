/*
 * Exposes one float zoom value that implementers read from a camera position.
 */
package eu.solratec.schwarz.emobility.maps.model;

public interface CameraPositionInfo {
    float getZoom();
}

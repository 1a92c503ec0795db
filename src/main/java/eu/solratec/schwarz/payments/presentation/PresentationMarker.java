package eu.solratec.schwarz.payments.presentation;

/**
 * Marker interface for presentation tier interfaces.
 */
public interface PresentationMarker {

}

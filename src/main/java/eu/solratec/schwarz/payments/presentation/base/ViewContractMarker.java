package eu.solratec.schwarz.payments.presentation.base;

/**
 * Marker interface for View contracts.
 */
public interface ViewContractMarker {

}

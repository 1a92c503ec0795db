package eu.solratec.schwarz.payments.presentation.base;

/**
 * Marker interface for Model contracts.
 */
public interface ModelContractMarker {

}

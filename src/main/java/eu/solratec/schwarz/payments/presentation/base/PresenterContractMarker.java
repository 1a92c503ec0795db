package eu.solratec.schwarz.payments.presentation.base;

/**
 * Marker interface for Presenter contracts.
 */
public interface PresenterContractMarker {

}

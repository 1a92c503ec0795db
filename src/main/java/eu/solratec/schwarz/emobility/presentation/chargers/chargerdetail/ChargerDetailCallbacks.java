package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail;

/**
 * Declares no methods, so any class can implement it without adding code.
 */
public interface ChargerDetailCallbacks {
}

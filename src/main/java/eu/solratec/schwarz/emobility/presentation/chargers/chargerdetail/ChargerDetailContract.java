/*
 * Interface with no members, so implementers need supply no methods.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail;

public interface ChargerDetailContract {
}

/*
 * Contract with a single method that hands an AddressState to the screen.
 */
package eu.solratec.schwarz.payments.presentation.address;

public interface AddressScreenBinder {
    void setView(AddressState view);
}

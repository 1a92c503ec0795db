/*
 * Listener for the SEPA detail screen, covering back navigation, error messages, and confirmation
 * of an IBAN for a profile.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import eu.solratec.schwarz.payments.domain.model.SepaIban;

public interface SepaDetailListener
{

    public abstract void onBack();

    public abstract void onErrorMessage(String aMessage);

    public abstract void onConfirmed(SepaIban aIban, String aProfileId);

}

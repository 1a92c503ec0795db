/*
 * Events raised from the SEPA detail screen: enabling or disabling the delete and save buttons,
 * reporting a payment selection, and dismissing the screen.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface SepaDetailEvents
{

    public abstract void updateButtons(boolean aIsDeleteEnabled, boolean aIsSaveEnabled);

    public abstract void onPaymentSelected(PaymentType aPrimary, int aSource);

    public abstract void onDismiss();

}

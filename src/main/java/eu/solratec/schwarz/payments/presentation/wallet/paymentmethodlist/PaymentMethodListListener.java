/*
 * Callback contract for list items. One call reports a selection together with an int source, and
 * the other two report a removal or an update, each with the affected payment methods.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import eu.solratec.schwarz.payments.domain.model.PaymentMethods;
import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface PaymentMethodListListener
{

    public abstract void onItemSelected(PaymentType aPrimary, int aSource);

    public abstract void onItemRemoved(PaymentType adapter, PaymentMethods aPaymentMethods);

    public abstract void onItemUpdated(PaymentType adapter, PaymentMethods aPaymentMethods);

}

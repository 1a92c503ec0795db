/*
 * Operations that save the chosen primary payment type or updated payment details for a profile,
 * and reset the current selection. The two update methods take a Kotlin Continuation and return
 * Object, which is how Kotlin suspend functions look when called from Java.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import eu.solratec.schwarz.payments.domain.model.PaymentMethods;
import eu.solratec.schwarz.payments.domain.model.PaymentType;

import kotlin.coroutines.Continuation;

public interface PaymentMethodListService
{

    public abstract Object updatePaymentMethod(String aProfileId, PaymentType aPrimaryMethod,
            Continuation aContinuation);

    public abstract Object updatePaymentDetails(String aProfileId, PaymentMethods aDetails,
            Continuation aContinuation);

    public abstract void clearSelection();

}

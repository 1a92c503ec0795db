/*
 * View model contract: the screen reads its UI state and a stream of events, and sends user
 * actions back through onAction.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist;

import kotlinx.coroutines.flow.StateFlow;

public interface PaymentMethodListViewModel
{

    public abstract q0 getUiState();

    public abstract kotlinx.coroutines.flow.h getEvents();

    public abstract void onAction(PaymentMethodListAction aAction);

}

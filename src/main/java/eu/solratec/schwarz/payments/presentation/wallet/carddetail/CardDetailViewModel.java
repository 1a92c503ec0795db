package eu.solratec.schwarz.payments.presentation.wallet.carddetail;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Card detail view model contract: a StateFlow of state, an events accessor, and a setter for a
 * CardDetailAction listener.
 */
public interface CardDetailViewModel {

    StateFlow getState();

    kotlinx.coroutines.flow.h getEvents();

    void setListener(CardDetailAction cardDetailAction);

}

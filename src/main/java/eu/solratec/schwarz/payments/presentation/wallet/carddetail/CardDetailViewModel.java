package eu.solratec.schwarz.payments.presentation.wallet.carddetail;

import kotlinx.coroutines.flow.q0;

/**
 * Exposes a state flow and an event flow for the card detail screen.
 */
public interface CardDetailViewModel {

    q0 getState();

    kotlinx.coroutines.flow.h getEvents();

    void setListener(CardDetailAction cardDetailAction);

}

/*
 * Declares one conversion, turning a CardResponse from the payment-methods API package into a
 * CardModel.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import eu.solratec.schwarz.payments.data.api.paymentmethods.CardResponse;
import eu.solratec.schwarz.payments.domain.model.CardModel;

public interface CardMapper2 {
  CardModel map(CardResponse response);
}

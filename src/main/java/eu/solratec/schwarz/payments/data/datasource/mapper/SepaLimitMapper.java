/*
 * Declares one conversion, turning a SepaPaymentLimitResponse from the payment-methods API package
 * into a SepaPaymentLimitModel.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import eu.solratec.schwarz.payments.data.api.paymentmethods.SepaPaymentLimitResponse;
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel;

public interface SepaLimitMapper {
  SepaPaymentLimitModel map(SepaPaymentLimitResponse response);
}

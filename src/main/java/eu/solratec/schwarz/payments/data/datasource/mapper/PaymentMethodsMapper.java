/*
 * Declares one conversion, from a PaymentMethodsResponse API object into the PaymentMethods domain
 * model.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsResponse;
import eu.solratec.schwarz.payments.domain.model.PaymentMethods;

public interface PaymentMethodsMapper {
  PaymentMethods map(PaymentMethodsResponse response);
}

/*
 * Declares one conversion, turning an IbanResponse into a SepaIban domain object.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import eu.solratec.schwarz.payments.data.api.paymentmethods.IbanResponse;
import eu.solratec.schwarz.payments.domain.model.SepaIban;

public interface IbanMapper {
  SepaIban map(IbanResponse response);
}

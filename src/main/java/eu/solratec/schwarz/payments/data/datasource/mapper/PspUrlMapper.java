/*
 * Declares one conversion, turning a PspUrlResponse into a PspUrlModel domain object.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import eu.solratec.schwarz.payments.data.api.psp.PspUrlResponse;
import eu.solratec.schwarz.payments.domain.model.PspUrlModel;

public interface PspUrlMapper {
  PspUrlModel map(PspUrlResponse response);
}

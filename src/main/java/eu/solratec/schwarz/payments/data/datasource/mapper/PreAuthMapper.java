/*
 * Declares one conversion, turning a PreAuthResponseV2 response into a PreAuthModel domain object.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

import eu.solratec.schwarz.payments.data.api.psp.PreAuthResponseV2;
import eu.solratec.schwarz.payments.domain.model.PreAuthModel;

public interface PreAuthMapper {
  PreAuthModel map(PreAuthResponseV2 response);
}

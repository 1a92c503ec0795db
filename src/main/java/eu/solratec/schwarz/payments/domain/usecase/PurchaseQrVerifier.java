/*
 * Contract with two operations: isApplicable tests a ValidationReason, and process takes a raw
 * List.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import eu.solratec.schwarz.payments.domain.model.ValidationReason;
import java.util.List;

public interface PurchaseQrVerifier {

    boolean isApplicable(ValidationReason validationReason);

    void process(List list);
}

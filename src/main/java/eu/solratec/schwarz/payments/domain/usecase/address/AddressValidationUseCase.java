/*
 * Suspending contract that takes an Address2 and returns its result as Object.
 */
package eu.solratec.schwarz.payments.domain.usecase.address;

import eu.solratec.schwarz.payments.domain.model.Address2;
import kotlin.coroutines.Continuation;

public interface AddressValidationUseCase {
    Object execute(Address2 address, Continuation continuation);
}

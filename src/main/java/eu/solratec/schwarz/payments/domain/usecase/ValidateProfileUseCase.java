/*
 * Suspending call taking two Strings and a boolean flag; the result is typed Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface ValidateProfileUseCase {

    Object execute(String firstValue, String secondValue, boolean flag, Continuation continuation);
}

/*
 * Suspending contract that takes four String values and returns an Object. DefaultArgs lets
 * callers omit the first value through a bitmask, after which the call is forwarded to execute.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface RegistrationUseCase {

    Object execute(String firstValue, String secondValue, String thirdValue, String fourthValue, Continuation continuation);

    abstract class DefaultArgs {
        // Bit 0 of the mask marks the first argument as omitted, so it falls back to null.
        public static Object execute$default(RegistrationUseCase registrationUseCase, String firstValue, String secondValue, String thirdValue, String fourthValue, Continuation continuation, int mask, Object handler) {
            // A non-null handler is rejected at once, so this helper only serves direct calls.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke-yxL6bBk");
            }
            if ((mask & 1) != 0) {
                firstValue = null;
            }
            // Only bit 0 of mask is read, so any other set bits leave the remaining three values
            // untouched.
            return registrationUseCase.execute(firstValue, secondValue, thirdValue, fourthValue, continuation);
        }
    }
}

/*
 * Suspending request that takes a token string and resumes with a result.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import kotlin.coroutines.Continuation;

public interface TokenRequester {
    Object requestToken(String token, Continuation continuation);
}

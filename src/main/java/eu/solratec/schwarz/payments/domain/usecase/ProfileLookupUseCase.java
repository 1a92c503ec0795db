/*
 * Suspending call taking a profile id String; the result comes back as Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface ProfileLookupUseCase {

    Object execute(String profileId, Continuation continuation);
}

/*
 * Suspending call that sets an active flag, returning result or suspension marker.
 */
package dorvatix.chargepoints;

import kotlin.coroutines.Continuation;

public interface ActiveStateSetter {
    Object setActive(boolean active, Continuation continuation);
}

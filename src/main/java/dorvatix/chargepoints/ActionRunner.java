/*
 * Suspending action taking only a continuation; returns its result or a suspension marker.
 */
package dorvatix.chargepoints;

import kotlin.coroutines.Continuation;

public interface ActionRunner {
    Object invoke(Continuation continuation);
}

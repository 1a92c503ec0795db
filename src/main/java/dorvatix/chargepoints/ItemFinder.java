/*
 * Suspending lookup by string id; returns result or a suspension marker.
 */
package dorvatix.chargepoints;

import kotlin.coroutines.Continuation;

public interface ItemFinder {
    Object find(String id, Continuation continuation);
}

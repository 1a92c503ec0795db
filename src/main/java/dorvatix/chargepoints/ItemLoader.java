/*
 * Suspending load by string id; returns result or a suspension marker.
 */
package dorvatix.chargepoints;

import kotlin.coroutines.Continuation;

public interface ItemLoader {
    Object load(String id, Continuation continuation);
}

/*
 * Suspending fetch for a string key; returns result or suspension marker.
 */
package dorvatix.chargepoints;

import kotlin.coroutines.Continuation;

public interface KeyFetcher {
    Object fetch(String key, Continuation continuation);
}

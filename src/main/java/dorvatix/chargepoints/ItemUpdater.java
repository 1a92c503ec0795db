/*
 * Suspending update that writes a string value for a given id.
 */
package dorvatix.chargepoints;

import kotlin.coroutines.Continuation;

public interface ItemUpdater {
    Object update(String id, String value, Continuation continuation);
}

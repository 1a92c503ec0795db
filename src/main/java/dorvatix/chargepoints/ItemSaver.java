/*
 * Suspending save of an address under a string id, returning result or suspension marker.
 */
package dorvatix.chargepoints;

import kotlin.coroutines.Continuation;

import dorvatix.model.Address2;

public interface ItemSaver {
    Object save(String id, Address2 address, Continuation continuation);
}

/*
 * Declares an empty interface with no methods for listener implementations.
 */
package dorvatix.chargecancelled;

public interface SyncListener {
}

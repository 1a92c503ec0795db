/*
 * Declares an empty interface with no methods to implement.
 */
package dorvatix.repository;

public interface Listener {
}

/*
 * Declares an empty interface with no methods for event sink implementations.
 */
package dorvatix.sink;

public interface EventSink {
}

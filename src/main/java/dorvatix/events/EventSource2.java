/*
 * An empty interface with no methods; it only marks implementing types.
 */
package dorvatix.events;

public interface EventSource2 {}

/*
 * Empty marker interface for event sinks; it declares no methods.
 */
package dorvatix.assistance;

public interface EventSink2 {}

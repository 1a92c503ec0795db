/*
 * Stand-in for the Optimizely SDK's event handler interface (com.optimizely.ab, not served here).
 */
package com.optimizely.ab.event;

public interface EventHandler {
    void dispatchEvent(LogEvent logEvent) throws Exception;
}

package com.zalrelio.common.performance;

import java.util.Collections;
import java.util.List;

/**
 * A screen whose start is timed: its traces start when it is created (unless it starts them itself) and stop when
 * it first draws.
 */
public interface IFirebasePerformance {
    /** The traces that run from the screen's creation to its first drawing. */
    default List<String> getScreenTraces() {
        return Collections.emptyList();
    }

    /** True when the screen starts its traces itself rather than at creation. */
    default boolean getCustomScreenTraceStart() {
        return false;
    }
}

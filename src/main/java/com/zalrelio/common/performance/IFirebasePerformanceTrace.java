package com.zalrelio.common.performance;

import java.util.Collections;
import java.util.List;

/**
 * A timed screen with traces started elsewhere that end on it; they are cancelled when the screen pauses.
 */
public interface IFirebasePerformanceTrace extends IFirebasePerformance {
    default List<String> getDynamicTraces() {
        return Collections.emptyList();
    }
}

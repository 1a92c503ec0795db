/*
 * Stand-in for the Optimizely SDK's user context (com.optimizely.ab, not served here): a user id with its
 * attributes, deciding flags and tracking events through the Optimizely client it was made by.
 */
package com.optimizely.ab;

import com.optimizely.ab.optimizelydecision.OptimizelyDecision;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OptimizelyUserContext {
    private final Optimizely optimizely;
    private final String userId;
    private final Map<String, Object> attributes;

    public OptimizelyUserContext(Optimizely optimizely, String userId, Map<String, ?> attributes) {
        this.optimizely = optimizely;
        this.userId = userId;
        this.attributes = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Optimizely getOptimizely() {
        return optimizely;
    }

    public OptimizelyDecision decide(String key) {
        return optimizely.decide(this, key);
    }

    public void trackEvent(String eventName, Map<String, ?> eventTags) {
        optimizely.track(this, eventName, eventTags);
    }

    public void trackEvent(String eventName) {
        trackEvent(eventName, Collections.emptyMap());
    }
}

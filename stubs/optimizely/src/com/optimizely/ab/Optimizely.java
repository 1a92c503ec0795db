/*
 * Stand-in for the Optimizely SDK's client (com.optimizely.ab), which the registry doesn't serve: only the members
 * the app's files call. Decisions come from the datafile the code hands in (feature flags, experiments, rollouts,
 * audiences): a user is bucketed by a hash of user id and rule id into 0..9999 and gets the variation whose
 * traffic range holds that bucket; experiment decisions and tracked events go to the EventHandler as LogEvents.
 * Datafile subset read here:
 * {"revision", "accountId", "projectId",
 *  "featureFlags": [{"id", "key", "experimentIds": [..], "rolloutId"}],
 *  "experiments": [RULE], "rollouts": [{"id", "experiments": [RULE]}],
 *  "audiences": [{"id", "conditions": ["and"|"or"|"not", {"type": "custom_attribute", "name", "match", "value"}, ..]}],
 *  "events": [{"id", "key"}]}
 * RULE = {"id", "key", "status", "audienceIds": [..], "variations": [{"id", "key", "featureEnabled"}],
 *         "trafficAllocation": [{"entityId", "endOfRange"}]}
 */
package com.optimizely.ab;

import android.util.Log;
import com.optimizely.ab.event.EventHandler;
import com.optimizely.ab.event.LogEvent;
import com.optimizely.ab.optimizelyconfig.OptimizelyConfig;
import com.optimizely.ab.optimizelyconfig.OptimizelyFeature;
import com.optimizely.ab.optimizelydecision.OptimizelyDecision;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Optimizely {
    private static final String TAG = "Optimizely";
    static final String EVENT_ENDPOINT = "https://logx.optimizely.com/v1/events";
    private static final int MAX_TRAFFIC = 10000;

    private final JSONObject datafile;
    private final EventHandler eventHandler;
    private final OptimizelyConfig optimizelyConfig;

    private Optimizely(JSONObject datafile, EventHandler eventHandler) {
        this.datafile = datafile;
        this.eventHandler = eventHandler;
        Map<String, OptimizelyFeature> features = new LinkedHashMap<>();
        JSONArray flags = datafile.optJSONArray("featureFlags");
        for (int i = 0; flags != null && i < flags.length(); i++) {
            JSONObject flag = flags.optJSONObject(i);
            features.put(flag.optString("key"), new OptimizelyFeature(flag.optString("id"), flag.optString("key")));
        }
        this.optimizelyConfig = new OptimizelyConfig(datafile.optString("revision"), Collections.unmodifiableMap(features));
    }

    /** Parses the datafile; null when it is no valid JSON object. */
    public static Optimizely fromDatafile(String datafile, EventHandler eventHandler) {
        try {
            return new Optimizely(new JSONObject(datafile), eventHandler);
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "invalid datafile", e);
            return null;
        }
    }

    public OptimizelyConfig getOptimizelyConfig() {
        return optimizelyConfig;
    }

    public OptimizelyUserContext createUserContext(String userId, Map<String, ?> attributes) {
        if (userId == null) {
            return null;
        }
        return new OptimizelyUserContext(this, userId, attributes);
    }

    // decisions ------------------------------------------------------------------------------------

    OptimizelyDecision decide(OptimizelyUserContext user, String flagKey) {
        List<String> reasons = new ArrayList<>();
        JSONObject flag = find(datafile.optJSONArray("featureFlags"), "key", flagKey);
        if (flag == null) {
            reasons.add("No flag was found for key \"" + flagKey + "\".");
            return new OptimizelyDecision(null, false, null, flagKey, user, reasons);
        }
        JSONArray experimentIds = flag.optJSONArray("experimentIds");
        for (int i = 0; experimentIds != null && i < experimentIds.length(); i++) {
            JSONObject rule = find(datafile.optJSONArray("experiments"), "id", experimentIds.optString(i));
            if (rule == null || !"Running".equals(rule.optString("status", "Running"))) {
                continue;
            }
            JSONObject variation = bucket(user, rule, reasons);
            if (variation != null) {
                sendImpression(user, flag, rule, variation);
                return decision(user, flagKey, rule, variation, reasons);
            }
        }
        JSONObject rollout = find(datafile.optJSONArray("rollouts"), "id", flag.optString("rolloutId"));
        JSONArray rules = rollout == null ? null : rollout.optJSONArray("experiments");
        for (int i = 0; rules != null && i < rules.length(); i++) {
            JSONObject variation = bucket(user, rules.optJSONObject(i), reasons);
            if (variation != null) {
                return decision(user, flagKey, rules.optJSONObject(i), variation, reasons);
            }
        }
        reasons.add("User \"" + user.getUserId() + "\" is in no rule of flag \"" + flagKey + "\".");
        return new OptimizelyDecision(null, false, null, flagKey, user, reasons);
    }

    private static OptimizelyDecision decision(OptimizelyUserContext user, String flagKey, JSONObject rule,
                                               JSONObject variation, List<String> reasons) {
        return new OptimizelyDecision(variation.optString("key"), variation.optBoolean("featureEnabled", false),
                rule.optString("key"), flagKey, user, reasons);
    }

    /** The variation the user falls into for this rule, or null (audience not met or outside the traffic). */
    private JSONObject bucket(OptimizelyUserContext user, JSONObject rule, List<String> reasons) {
        if (!meetsAudiences(user.getAttributes(), rule.optJSONArray("audienceIds"))) {
            reasons.add("User \"" + user.getUserId() + "\" does not meet the audience of rule \"" + rule.optString("key") + "\".");
            return null;
        }
        int bucketValue = bucketValue(user.getUserId() + rule.optString("id"));
        JSONArray allocation = rule.optJSONArray("trafficAllocation");
        for (int i = 0; allocation != null && i < allocation.length(); i++) {
            JSONObject range = allocation.optJSONObject(i);
            if (bucketValue < range.optInt("endOfRange")) {
                return find(rule.optJSONArray("variations"), "id", range.optString("entityId"));
            }
        }
        reasons.add("User \"" + user.getUserId() + "\" is outside the traffic of rule \"" + rule.optString("key") + "\".");
        return null;
    }

    static int bucketValue(String bucketingKey) {
        CRC32 crc = new CRC32();
        crc.update(bucketingKey.getBytes(StandardCharsets.UTF_8));
        return (int) (crc.getValue() % MAX_TRAFFIC);
    }

    /** No audience ids: everyone. Otherwise the user must meet at least one of them. */
    private boolean meetsAudiences(Map<String, ?> attributes, JSONArray audienceIds) {
        if (audienceIds == null || audienceIds.length() == 0) {
            return true;
        }
        for (int i = 0; i < audienceIds.length(); i++) {
            JSONObject audience = find(datafile.optJSONArray("audiences"), "id", audienceIds.optString(i));
            if (audience != null && Boolean.TRUE.equals(evaluate(attributes, conditionsOf(audience)))) {
                return true;
            }
        }
        return false;
    }

    private static Object conditionsOf(JSONObject audience) {
        Object conditions = audience.opt("conditions");
        if (conditions instanceof String) {
            try {
                return new JSONArray((String) conditions);
            } catch (JSONException e) {
                return null;
            }
        }
        return conditions;
    }

    /** True, false, or null when the conditions can't be evaluated (unknown match, missing attribute). */
    private static Boolean evaluate(Map<String, ?> attributes, Object conditions) {
        if (conditions instanceof JSONArray) {
            JSONArray list = (JSONArray) conditions;
            if (list.length() == 0) {
                return true;
            }
            String operator = list.opt(0) instanceof String ? list.optString(0) : "or";
            int start = list.opt(0) instanceof String ? 1 : 0;
            if ("not".equals(operator)) {
                Boolean inner = start < list.length() ? evaluate(attributes, list.opt(start)) : null;
                return inner == null ? null : !inner;
            }
            boolean and = "and".equals(operator);
            boolean unknown = false;
            for (int i = start; i < list.length(); i++) {
                Boolean result = evaluate(attributes, list.opt(i));
                if (result == null) {
                    unknown = true;
                } else if (result != and) {
                    return result;
                }
            }
            return unknown ? null : and;
        }
        if (conditions instanceof JSONObject) {
            return evaluateLeaf(attributes, (JSONObject) conditions);
        }
        return null;
    }

    private static Boolean evaluateLeaf(Map<String, ?> attributes, JSONObject leaf) {
        if (!"custom_attribute".equals(leaf.optString("type"))) {
            return null;
        }
        String name = leaf.optString("name");
        String match = leaf.optString("match", "exact");
        Object actual = attributes == null ? null : attributes.get(name);
        if ("exists".equals(match)) {
            return actual != null;
        }
        Object expected = leaf.opt("value");
        if (actual == null || expected == null) {
            return null;
        }
        switch (match) {
            case "exact":
                if (actual instanceof Number && expected instanceof Number) {
                    return ((Number) actual).doubleValue() == ((Number) expected).doubleValue();
                }
                return actual.toString().equals(expected.toString());
            case "substring":
                return actual.toString().contains(expected.toString());
            case "gt":
            case "lt":
                if (!(actual instanceof Number) || !(expected instanceof Number)) {
                    return null;
                }
                double difference = ((Number) actual).doubleValue() - ((Number) expected).doubleValue();
                return "gt".equals(match) ? difference > 0 : difference < 0;
            default:
                return null;
        }
    }

    private static JSONObject find(JSONArray array, String field, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && value != null && value.equals(item.optString(field, null))) {
                return item;
            }
        }
        return null;
    }

    // events ---------------------------------------------------------------------------------------

    private void sendImpression(OptimizelyUserContext user, JSONObject flag, JSONObject rule, JSONObject variation) {
        try {
            JSONObject decision = new JSONObject()
                    .put("campaign_id", rule.optString("layerId", rule.optString("id")))
                    .put("experiment_id", rule.optString("id"))
                    .put("variation_id", variation.optString("id"))
                    .put("metadata", new JSONObject()
                            .put("flag_key", flag.optString("key"))
                            .put("rule_key", rule.optString("key"))
                            .put("rule_type", "experiment")
                            .put("variation_key", variation.optString("key"))
                            .put("enabled", variation.optBoolean("featureEnabled", false)));
            JSONObject event = new JSONObject()
                    .put("entity_id", rule.optString("layerId", rule.optString("id")))
                    .put("key", "campaign_activated");
            dispatch(user, new JSONArray().put(decision), event);
        } catch (JSONException e) {
            Log.e(TAG, "impression not built", e);
        }
    }

    /** Conversion event; an event key the datafile doesn't know is not sent. */
    void track(OptimizelyUserContext user, String eventKey, Map<String, ?> eventTags) {
        JSONObject known = find(datafile.optJSONArray("events"), "key", eventKey);
        if (known == null) {
            Log.w(TAG, "Event \"" + eventKey + "\" is not in the datafile; not tracked.");
            return;
        }
        try {
            JSONObject event = new JSONObject()
                    .put("entity_id", known.optString("id"))
                    .put("key", eventKey)
                    .put("tags", eventTags == null ? new JSONObject() : new JSONObject(eventTags));
            dispatch(user, new JSONArray(), event);
        } catch (JSONException e) {
            Log.e(TAG, "conversion not built", e);
        }
    }

    private void dispatch(OptimizelyUserContext user, JSONArray decisions, JSONObject event) throws JSONException {
        event.put("timestamp", System.currentTimeMillis()).put("uuid", UUID.randomUUID().toString());
        JSONArray attributes = new JSONArray();
        for (Map.Entry<String, ?> attribute : user.getAttributes().entrySet()) {
            attributes.put(new JSONObject()
                    .put("entity_id", attribute.getKey())
                    .put("key", attribute.getKey())
                    .put("type", "custom")
                    .put("value", attribute.getValue()));
        }
        JSONObject snapshot = new JSONObject().put("decisions", decisions).put("events", new JSONArray().put(event));
        JSONObject body = new JSONObject()
                .put("account_id", datafile.optString("accountId"))
                .put("project_id", datafile.optString("projectId"))
                .put("revision", datafile.optString("revision"))
                .put("visitors", new JSONArray().put(new JSONObject()
                        .put("visitor_id", user.getUserId())
                        .put("attributes", attributes)
                        .put("snapshots", new JSONArray().put(snapshot))));
        if (eventHandler == null) {
            return;
        }
        try {
            eventHandler.dispatchEvent(new LogEvent(LogEvent.RequestMethod.POST, EVENT_ENDPOINT, body.toString()));
        } catch (Exception e) {
            Log.e(TAG, "event not dispatched", e);
        }
    }
}

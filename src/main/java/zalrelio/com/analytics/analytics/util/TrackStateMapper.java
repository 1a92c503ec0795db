/*
 * Reads tracking annotations from a target object's class by reflection and reports at most one
 * resolved state to a callback. track uses a single TrackState directly. When only a StateKey is
 * present, it picks one TrackStates entry whose useWhen equals a RuntimeVar field value, falling
 * back to an entry with a blank useWhen. RuntimeVar fields of the class and its direct superclass
 * are collected into a name-to-value map. notifyState then replaces {name} placeholders in the
 * page name, feature type, page type and addition keys and values before calling onState.
 */
package zalrelio.com.analytics.analytics.util;

import android.util.Log;

import com.zalrelio.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zalrelio.com.analytics.analytics.annotation.Addition;
import zalrelio.com.analytics.analytics.annotation.RuntimeVar;
import zalrelio.com.analytics.analytics.annotation.StateKey;
import zalrelio.com.analytics.analytics.annotation.TrackState;
import zalrelio.com.analytics.analytics.annotation.TrackStates;

public abstract class TrackStateMapper {

    private static final String tag = "zalrelio.com.analytics.analytics.util.f";

    /**
     * The order is fixed: page name, feature type, page type, then each addition as key followed
     * by value. notifyState depends on this order to split the list back apart.
     */
    private List toValueList(TrackState trackState) {
        List<String> values = new ArrayList<String>(Arrays.asList(trackState.pageName(), trackState.featureType(), trackState.pageType()));
        for (Addition add : trackState.additions()) {
            values.add(add.key());
            values.add(add.value());
        }
        return values;
    }

    private String replaceValue(String input, String varName, String varValue) {
        // Replaces every literal occurrence; a null field value blanks the placeholder instead of
        // inserting "null".
        return input.replace(varName, varValue == null ? "" : varValue);
    }

    private void replaceInList(List in, String varName, String varValue) {
        for (int i = 0; i < in.size(); i++) {
            in.set(i, replaceValue((String) in.get(i), varName, varValue));
        }
    }

    /**
     * if this is true a runtime var is necessary
     */
    private boolean hasPlaceholder(TrackState trackState) {
        List<String> values = toValueList(trackState);
        for (String value : values) {
            // Checks only that both braces occur somewhere in a value, not that they form a pair.
            if (value.contains("{") && value.contains("}")) return true;
        }
        return false;
    }

    private void collectRuntimeVars(Class clazz, Object object, Map values) {
        // Only fields declared on this exact class are seen. Each annotated field must hold a
        // String, or the cast throws ClassCastException.
        for (Field field : clazz.getDeclaredFields()) {
            RuntimeVar runTimeVar = field.getAnnotation(RuntimeVar.class);
            if (runTimeVar != null) {
                try {
                    field.setAccessible(true);
                    String value = (String) field.get(object);
                    // A repeated name overwrites the earlier value. Because the superclass is
                    // scanned after the class, the superclass value wins.
                    values.put(runTimeVar.value(), value);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException("DEV check TrackRuntimeVar!!", ex);
                }
            }
        }
    }

    private void notifyState(TrackStateCallback trackStateCallback, TrackState trackState, Map values) {

        List<String> valueList = toValueList(trackState);

        // Example: values {id=42} turn "shop/{id}" into "shop/42"; a placeholder with no collected
        // var stays as written.
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) values.entrySet()) {
            replaceInList(valueList, "{" + entry.getKey() + "}", entry.getValue());
        }
        // The first three entries are page, feature and page type. The rest are consumed two at a
        // time as addition key and value, so a duplicate key keeps its last value.
        String page = valueList.remove(0);
        String feature = valueList.remove(0);
        String pagetype = valueList.remove(0);

        HashMap<String, String> additions = new HashMap<>();
        while (!valueList.isEmpty()) {
            additions.put(valueList.remove(0), valueList.remove(0));
        }

        // The category is always "state"; page, feature and page type go into the action_url,
        // label and orderFlow parameters.
        trackStateCallback.onState("state", page, feature, pagetype, additions);
    }

    public void track(Object target, TrackStateCallback trackStateCallback) {
        // Both annotations are @Inherited, so they are also found when declared on a superclass of
        // the target.
        TrackState trackState = target.getClass().getAnnotation(TrackState.class);
        StateKey stateKey = target.getClass().getAnnotation(StateKey.class);
        HashMap<String, String> values;

        if (trackState == null && stateKey == null) {
            // no mapping
            return;
        }
        values = new HashMap<>();
        // runtime vars are needed for a StateKey or for placeholders in the TrackState
        if (stateKey != null || hasPlaceholder(trackState)) {
            // hasPlaceholder never receives null here, because the case with both annotations
            // absent has already returned. Only the class and its direct superclass are scanned,
            // not further ancestors.
            Class clazz = target.getClass();
            collectRuntimeVars(clazz, target, values);
            clazz = target.getClass().getSuperclass();
            collectRuntimeVars(clazz, target, values);
        }

        // A TrackState takes precedence even when a StateKey is also present.
        if (trackState != null) {
            notifyState(trackStateCallback, trackState, values);
        } else {
            TrackStates trackStates = target.getClass().getAnnotation(TrackStates.class);
            if (trackStates != null && trackStates.value().length > 0) {

                // Example: runTimeVar "{mode}" becomes key "mode"; if that field holds "edit", the
                // case with useWhen "edit" is reported. A missing or null value matches no useWhen
                // and falls through to the default.
                String key = stateKey.runTimeVar().replaceAll("[{}]", "");
                String value = values.get(key);
                TrackState[] trackStateCases = trackStates.value();
                // search for "useWhen"
                for (TrackState trackStateCase : trackStateCases) {
                    if (trackStateCase.useWhen().equals(value)) {
                        notifyState(trackStateCallback, trackStateCase, values);
                        return;
                    }
                }
                // no useWhen match, so look for default
                for (TrackState trackStateCase : trackStateCases) {
                    if (StringUtils.isBlank(trackStateCase.useWhen())) {
                        notifyState(trackStateCallback, trackStateCase, values);
                        return;
                    }
                }
                // fault tolerance
                Log.w(tag, "no matching trackcase and no default for key:" + stateKey.runTimeVar() + "value:" + value);

            } else {
                // TrackStates not present and no TrackState
                throw new RuntimeException("DEV check TrackStateMapper always needs a TrackState!!" + target.getClass());
            }
        }
    }

    /**
     * Called at most once per track call; values holds the substituted additions as String keys
     * and values.
     */
    public interface TrackStateCallback {
        public void onState(String category, String action_url, String label, String orderFlow, Map values);
    }
}

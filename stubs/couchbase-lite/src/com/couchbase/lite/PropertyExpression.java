/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite;

import java.util.List;
import java.util.Map;

/** A document property by its key path (a.b.c); a missing key is MISSING, unlike a stored null. */
public final class PropertyExpression extends Expression {
    private final String path;

    PropertyExpression(String path) { this.path = path; }

    @Override
    @SuppressWarnings("unchecked")
    Object eval(Store.Row row) {
        // "_id" is the document id (kept out of the properties), as in Couchbase Lite's queries.
        if (path.equals("_id")) return row.id;
        Object current = row.props;
        for (String key : path.split("\\.")) {
            if (current instanceof Map && ((Map<String, Object>) current).containsKey(key)) {
                current = ((Map<String, Object>) current).get(key);
            } else if (current instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List<Object>) current).size()) {
                current = ((List<Object>) current).get(Integer.parseInt(key));
            } else {
                return Values.MISSING;
            }
        }
        return current;
    }

    @Override String columnName() { return path.substring(path.lastIndexOf('.') + 1); }
}

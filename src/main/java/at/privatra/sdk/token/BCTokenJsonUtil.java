/*
 * Builds JSON text by hand from ordered entries or model lists, and parses JSON arrays back into
 * model objects with org.json. toJsonObject writes a flat object whose entries each say whether
 * their text is already JSON or a plain string. toJsonArray joins each model's own toJson output.
 * fromJsonArray does the reverse, making one instance of the given class per array element and
 * letting it fill itself.
 */
package at.privatra.sdk.token;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds and parses JSON text for token models.
 */
final class BCTokenJsonUtil {

    /**
     * Holds the text to write plus a flag telling toJsonObject whether to write it as is (already
     * JSON) or inside quotes.
     */
    protected static class BCJsonEntry {

        private String value;
        private boolean objectFlag;

        protected BCJsonEntry(String value) {
            this.value = value;
            objectFlag = false;
        }

        protected BCJsonEntry(String value, boolean isJsonObject) {
            this.value = value;
            objectFlag = isJsonObject;
        }

        static String getStoredValue(BCJsonEntry jsonEntry) {
            return jsonEntry.value;
        }

        public String getValue() {
            return value;
        }

        public boolean isObject() {
            return objectFlag;
        }
    }

    /**
     * Keys come out in the map's insertion order; an empty map gives {}. Example: a->"x",
     * b->("{\"c\":1}", object), d->null gives {"a":"x","b":{"c":1},"d":null}.
     */
    protected static String toJsonObject(LinkedHashMap<String, BCJsonEntry> entries) {

        boolean first = true;

        StringBuilder json = new StringBuilder("{");

        for (Map.Entry<String, BCJsonEntry> entry : entries.entrySet()) {
            if (first)
                first = false;
            else
                json.append(",");

            json.append("\"")
                .append(entry.getKey())
                .append("\":");

            BCJsonEntry jsonEntry = entry.getValue();

            // Non-object values are quoted as strings; null values are written unquoted
            if (!jsonEntry.isObject() && BCJsonEntry.getStoredValue(jsonEntry) != null)
                json.append("\"");

            // A null String is appended by StringBuilder as the text null, which is why the quotes
            // are skipped for it: the result is the JSON literal null.
            json.append(jsonEntry.getValue());

            if (!jsonEntry.isObject() && BCJsonEntry.getStoredValue(jsonEntry) != null)
                json.append("\"");
        }

        json.append("}");
        return json.toString();
    }

    /**
     * Each model supplies its own JSON; an empty list gives [].
     */
    protected static <T extends JsonModel> String toJsonArray(LinkedList<T> models) {

        boolean first = true;

        StringBuilder json = new StringBuilder("[");

        for (T model : models) {
            if (first)
                first = false;
            else
                json.append(",");

            json.append(model.toJson());
        }

        json.append("]");
        return json.toString();
    }

    /**
     * clzz must be a JsonModel with a no-argument constructor. Any failure, such as bad JSON, a
     * non-object element or failed instantiation, is wrapped in JsonParseException, and no partial
     * list is returned.
     */
    protected static LinkedList fromJsonArray(String json, Class clzz) throws JsonParseException {
        try {
            LinkedList list = new LinkedList();
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                json = jsonArray.get(i).toString();
                JsonModel model = (JsonModel) clzz.newInstance();
                model.fromJson(new JSONObject(json));
                list.add(model);
            }

            return list;
        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }
}

/*
 * Parses a header JSON object string into a key-to-value map and exposes its topic entry. The
 * constructor checks only that the string starts with { and ends with }, so surrounding whitespace
 * fails that check; a braced but malformed string fails in JSONObject instead.
 */
package at.privatra.sdk.token;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenHeader {
    private HashMap headers;

    protected TokenHeader(String headerJSON) throws HeaderFormatException, JSONException {
        if(!headerJSON.startsWith("{") || !headerJSON.endsWith("}")) {
            throw new HeaderFormatException("The header json string doesn't have a valid JSON format.");
        }
        headers = new HashMap();

        JSONObject mainObject = new JSONObject(headerJSON);
        Iterator<String> iter = mainObject.keys();

        while(iter.hasNext()){
            String key = iter.next();
            headers.put(key, mainObject.get(key));
        }
    }

    protected Object getTopic() {
        // Returns null when the header has no topic key.
        return headers.get("topic");
    }
}

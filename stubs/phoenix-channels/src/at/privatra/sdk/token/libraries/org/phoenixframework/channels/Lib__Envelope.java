// Stand-in for the Phoenix channels Java client, which the SDK carries relocated under its own
// package and which is neither in its tree nor served here. One Phoenix message: topic, event, payload and the reference that ties a reply to its push.
package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import org.json.JSONException;
import org.json.JSONObject;

public class Lib__Envelope {
    private final String topic;
    private final String event;
    private final JSONObject payload;
    private final String ref;

    public Lib__Envelope(String topic, String event, JSONObject payload, String ref) {
        this.topic = topic;
        this.event = event;
        this.payload = payload == null ? new JSONObject() : payload;
        this.ref = ref;
    }

    public String getTopic() {
        return topic;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getRef() {
        return ref;
    }

    /** The status of a reply ("ok", "error"), or null for other messages. */
    public String getReplyStatus() {
        return payload.optString("status", null);
    }

    String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("topic", topic);
        json.put("event", event);
        json.put("payload", payload);
        json.put("ref", ref == null ? JSONObject.NULL : ref);
        return json.toString();
    }

    static Lib__Envelope fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        return new Lib__Envelope(json.optString("topic"), json.optString("event"),
                json.optJSONObject("payload"), json.isNull("ref") ? null : json.optString("ref"));
    }

    @Override
    public String toString() {
        return "Envelope{topic='" + topic + "', event='" + event + "', payload=" + payload + ", ref='" + ref + "'}";
    }
}

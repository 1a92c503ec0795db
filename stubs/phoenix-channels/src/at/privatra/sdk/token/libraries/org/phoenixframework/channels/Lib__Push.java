// Stand-in for the Phoenix channels Java client, which the SDK carries relocated under its own
// package and which is neither in its tree nor served here. A message sent on a channel; receive() registers callbacks for the server's reply by status.
package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

public class Lib__Push {
    private final Lib__Channel channel;
    private final String event;
    private final JSONObject payload;
    private final Map<String, List<Lib__IMessageCallback>> receivers = new ConcurrentHashMap<>();
    private String ref;

    Lib__Push(Lib__Channel channel, String event, JSONObject payload) {
        this.channel = channel;
        this.event = event;
        this.payload = payload == null ? new JSONObject() : payload;
    }

    public Lib__Push receive(String status, Lib__IMessageCallback callback) {
        receivers.computeIfAbsent(status, s -> new ArrayList<>()).add(callback);
        return this;
    }

    String getRef() {
        return ref;
    }

    void send() {
        ref = channel.getSocket().makeRef();
        channel.getSocket().push(new Lib__Envelope(channel.getTopic(), event, payload, ref));
    }

    /** The reply to this push: its payload is {status, response}; callbacks get the response. */
    void matchReply(Lib__Envelope reply) {
        String status = reply.getReplyStatus();
        List<Lib__IMessageCallback> callbacks = status == null ? null : receivers.get(status);
        if (callbacks == null) {
            return;
        }
        JSONObject response = reply.getPayload().optJSONObject("response");
        Lib__Envelope envelope = new Lib__Envelope(reply.getTopic(), reply.getEvent(), response, reply.getRef());
        for (Lib__IMessageCallback callback : callbacks) {
            callback.onMessage(envelope);
        }
    }
}

// Stand-in for the Phoenix channels Java client, which the SDK carries relocated under its own
// package and which is neither in its tree nor served here. A topic on the socket: joined with phx_join, left with phx_leave; messages go to the callbacks
// registered for their event, replies (phx_reply) to the push with the same reference.
package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class Lib__Channel {
    static final String JOIN = "phx_join";
    static final String LEAVE = "phx_leave";
    static final String REPLY = "phx_reply";

    private final String topic;
    private final JSONObject payload;
    private final Lib__Socket socket;
    private final Map<String, List<Lib__IMessageCallback>> bindings = new ConcurrentHashMap<>();
    private final Map<String, Lib__Push> pending = new ConcurrentHashMap<>();
    private volatile boolean joined;

    Lib__Channel(String topic, JSONObject payload, Lib__Socket socket) {
        this.topic = topic;
        this.payload = payload;
        this.socket = socket;
    }

    public String getTopic() {
        return topic;
    }

    Lib__Socket getSocket() {
        return socket;
    }

    public boolean isJoined() {
        return joined;
    }

    public Lib__Channel on(String event, Lib__IMessageCallback callback) {
        bindings.computeIfAbsent(event, e -> new CopyOnWriteArrayList<>()).add(callback);
        return this;
    }

    public Lib__Channel off(String event) {
        bindings.remove(event);
        return this;
    }

    public Lib__Push join() {
        Lib__Push push = new Lib__Push(this, JOIN, payload);
        push.receive("ok", envelope -> joined = true);
        return send(push);
    }

    public Lib__Push leave() {
        Lib__Push push = new Lib__Push(this, LEAVE, new JSONObject());
        push.receive("ok", envelope -> joined = false);
        return send(push);
    }

    public Lib__Push push(String event, JSONObject payload) {
        if (!joined) {
            throw new IllegalStateException("Unable to push event before channel has been joined");
        }
        return send(new Lib__Push(this, event, payload));
    }

    private Lib__Push send(Lib__Push push) {
        push.send();
        pending.put(push.getRef(), push);
        return push;
    }

    void trigger(Lib__Envelope envelope) {
        if (REPLY.equals(envelope.getEvent()) && envelope.getRef() != null) {
            Lib__Push push = pending.remove(envelope.getRef());
            if (push != null) {
                push.matchReply(envelope);
            }
            return;
        }
        List<Lib__IMessageCallback> callbacks = bindings.get(envelope.getEvent());
        if (callbacks != null) {
            for (Lib__IMessageCallback callback : callbacks) {
                callback.onMessage(envelope);
            }
        }
    }
}

// Stand-in for the Phoenix channels Java client, which the SDK carries relocated under its own
// package and which is neither in its tree nor served here. A websocket (OkHttp) to a Phoenix endpoint, with a client certificate when the SDK names one,
// a heartbeat every 30 s, and the messages it receives handed to the channel of their topic.
package at.privatra.sdk.token.libraries.org.phoenixframework.channels;

import at.privatra.sdk.network.BCRestRequestCertificateSpec;
import at.privatra.sdk.network.BCRestSSLSocketFactory;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.X509TrustManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONObject;

public class Lib__Socket {
    private static final long HEARTBEAT_MS = 30_000L;

    private final String endpointUri;
    private final OkHttpClient client;
    private final List<Lib__Channel> channels = new CopyOnWriteArrayList<>();
    private final List<Lib__ISocketOpenCallback> openCallbacks = new CopyOnWriteArrayList<>();
    private final List<Lib__IErrorCallback> errorCallbacks = new CopyOnWriteArrayList<>();
    private final AtomicInteger refs = new AtomicInteger();
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private boolean reconnectOnFailure = true;
    private Timer heartbeat;

    public Lib__Socket(String endpointUri, BCRestRequestCertificateSpec certificateSpec) {
        this.endpointUri = endpointUri;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (certificateSpec != null && endpointUri.startsWith("wss")) {
            try {
                BCRestSSLSocketFactory factory = new BCRestSSLSocketFactory();
                X509TrustManager trustManager = factory.getTrustManager();
                if (trustManager != null) {
                    builder.sslSocketFactory(factory.getSSLSocketFactory(certificateSpec), trustManager);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Client certificate not usable", e);
            }
        }
        this.client = builder.build();
    }

    public Lib__Socket(String endpointUri) {
        this(endpointUri, null);
    }

    public void reconectOnFailure(boolean reconnect) {
        this.reconnectOnFailure = reconnect;
    }

    public Lib__Socket onOpen(Lib__ISocketOpenCallback callback) {
        openCallbacks.add(callback);
        return this;
    }

    public Lib__Socket onError(Lib__IErrorCallback callback) {
        errorCallbacks.add(callback);
        return this;
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void connect() {
        disconnect();
        webSocket = client.newWebSocket(new Request.Builder().url(endpointUri).build(), new Listener());
    }

    public synchronized void disconnect() {
        connected = false;
        if (heartbeat != null) {
            heartbeat.cancel();
            heartbeat = null;
        }
        if (webSocket != null) {
            webSocket.close(1000, "Disconnected by client");
            webSocket = null;
        }
    }

    public Lib__Channel chan(String topic, JSONObject payload) {
        Lib__Channel channel = new Lib__Channel(topic, payload, this);
        channels.add(channel);
        return channel;
    }

    public void remove(Lib__Channel channel) {
        channels.remove(channel);
    }

    public void removeAllChannels() {
        channels.clear();
    }

    String makeRef() {
        return String.valueOf(refs.incrementAndGet());
    }

    void push(Lib__Envelope envelope) {
        WebSocket socket = webSocket;
        // Without an open websocket a push throws here, whereas the Phoenix channels Java client
        // keeps the message in its send buffer and sends it once the socket opens.
        if (socket == null) {
            throw new IllegalStateException("Socket is not connected");
        }
        try {
            socket.send(envelope.toJson());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void startHeartbeat() {
        heartbeat = new Timer("phoenix-heartbeat", true);
        heartbeat.schedule(new TimerTask() {
            @Override
            public void run() {
                if (connected) {
                    push(new Lib__Envelope("phoenix", "heartbeat", new JSONObject(), makeRef()));
                }
            }
        }, HEARTBEAT_MS, HEARTBEAT_MS);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            connected = true;
            startHeartbeat();
            for (Lib__ISocketOpenCallback callback : openCallbacks) {
                callback.onOpen();
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            Lib__Envelope envelope;
            try {
                envelope = Lib__Envelope.fromJson(text);
            } catch (org.json.JSONException e) {
                return;
            }
            for (Lib__Channel channel : channels) {
                if (channel.getTopic().equals(envelope.getTopic())) {
                    channel.trigger(envelope);
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            connected = false;
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            connected = false;
            for (Lib__IErrorCallback callback : errorCallbacks) {
                callback.onError(t.getMessage());
            }
            if (reconnectOnFailure) {
                // On failure this stub reconnects at once, whereas the Phoenix channels Java
                // client schedules the reconnect on a timer after a fixed interval.
                connect();
            }
        }
    }
}

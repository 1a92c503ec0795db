// Stand-in for the native library "native_js_bridge" (the SDK's compiled core, which NativeJsBridge
// loads with System.loadLibrary and reaches through its external functions). The library can't be
// had, and its engine is not rebuilt here: this plain stand-in hands out bridge handles, keeps what
// the SDK passes to each bridge (the last value per function and every call in order), forgets a
// bridge when it is disposed, and lets the host deliver core events to a bridge the way the native
// side does (send_native_event / send_webview_event on the NativeJsBridge instance).
// The external functions of NativeJsBridge are joined to this class by the host that runs the app
// (under Robolectric: a shadow registered for NativeJsBridge forwards each native call here).
package nativejsbridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeJsBridgeLibrary {

    /** One call the SDK made into a bridge: the function name and its arguments. */
    public static final class Call {
        public final String function;
        public final List<Object> args;

        Call(String function, Object[] args) {
            this.function = function;
            this.args = Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override
        public String toString() {
            return function + args;
        }
    }

    private static final class Bridge {
        final Object owner;
        final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
        final Map<String, Object> state = Collections.synchronizedMap(new LinkedHashMap<>());

        Bridge(Object owner) {
            this.owner = owner;
        }
    }

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Bridge> bridges = new ConcurrentHashMap<>();

    private NativeJsBridgeLibrary() {
    }

    /** createNativeJsBridge: a new handle (never the error value -1 or 0) for the given bridge. */
    public static long create(Object owner) {
        long handle = nextHandle.getAndIncrement();
        bridges.put(handle, new Bridge(owner));
        return handle;
    }

    /**
     * Any other function: kept for the bridge with that handle. dispose and disposeBridge release
     * the bridge; calls with a handle that was never handed out or is released are dropped, as the
     * core has nothing to apply them to.
     */
    public static void call(long handle, String function, Object... args) {
        Bridge bridge = bridges.get(handle);
        if (bridge == null) {
            return;
        }
        if ("dispose".equals(function) || "disposeBridge".equals(function)) {
            bridges.remove(handle);
            return;
        }
        bridge.calls.add(new Call(function, args));
        bridge.state.put(function, args.length == 0 ? Boolean.TRUE : args.length == 1 ? args[0] : Arrays.asList(args));
    }

    /** Whether a bridge with this handle is live. */
    public static boolean isLive(long handle) {
        return bridges.containsKey(handle);
    }

    /** The calls made into a bridge, oldest first (empty for an unknown handle). */
    public static List<Call> calls(long handle) {
        Bridge bridge = bridges.get(handle);
        if (bridge == null) {
            return Collections.emptyList();
        }
        synchronized (bridge.calls) {
            return new ArrayList<>(bridge.calls);
        }
    }

    /** The last value a function passed to a bridge (TRUE for one without data), or null. */
    public static Object lastValue(long handle, String function) {
        Bridge bridge = bridges.get(handle);
        return bridge == null ? null : bridge.state.get(function);
    }

    /** Delivers a core event of the given type to the bridge, as the native side does. */
    public static void sendNativeEvent(long handle, int eventType, String payload) {
        invoke(handle, "send_native_event", new Class<?>[] {int.class, String.class}, eventType, payload);
    }

    /** Delivers a web view event to the bridge, as the native side does. */
    public static void sendWebViewEvent(long handle, String payload) {
        invoke(handle, "send_webview_event", new Class<?>[] {String.class}, payload);
    }

    private static void invoke(long handle, String name, Class<?>[] types, Object... args) {
        Bridge bridge = bridges.get(handle);
        if (bridge == null) {
            throw new IllegalStateException("No bridge with handle " + handle);
        }
        try {
            Method method = bridge.owner.getClass().getMethod(name, types);
            method.invoke(bridge.owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Bridge does not take " + name, e);
        }
    }
}

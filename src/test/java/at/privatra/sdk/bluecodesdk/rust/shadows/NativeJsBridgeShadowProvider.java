package at.privatra.sdk.bluecodesdk.rust.shadows;


import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Has Robolectric instrument NativeJsBridge (and its companion) and answer its native functions
 * through the shadows beside this class, in every Robolectric run on this class path.
 */
public class NativeJsBridgeShadowProvider implements ShadowProvider {
    private static final String BRIDGE = "at.privatra.sdk.bluecodesdk.rust.NativeJsBridge";

    @Override
    public void reset(ClassTracker classTracker) {
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[] {BRIDGE};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Arrays.asList(
                new AbstractMap.SimpleImmutableEntry<>(BRIDGE, ShadowNativeJsBridge.class.getName()));
    }
}

/*
 * Marker2 implementation whose getVersionName returns the same fixed string on every call.
 */
package dorvatix.marker;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultMarker implements Marker2 {
    @Override
    public String getVersionName() {
        return "1.0.0";
    }

}

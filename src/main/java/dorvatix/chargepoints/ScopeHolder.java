/*
 * Stores one SessionMarker, assigned in the constructor and never reassigned since the field is
 * final.
 */
package dorvatix.chargepoints;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScopeHolder {

    public final SessionMarker scopeMarker;

    public ScopeHolder(SessionMarker scopeMarker) {
        this.scopeMarker = scopeMarker;
    }
}

/*
 * Final class with no members, marked stable for Compose by stability inference.
 */
package dorvatix.chargepoints;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ConfigMarker {
}

/*
 * A final class with no members; it holds no constants or state.
 */
package dorvatix.time;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SettingsConstants {
}

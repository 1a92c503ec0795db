/*
 * A mutable holder of one public String token, which stays null until set.
 */
package dorvatix.charging;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SessionHolder {
    public String token;
}

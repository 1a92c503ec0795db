/*
 * Formatter implementation relying wholly on the interface, which declares no abstract methods.
 */
package dorvatix.formatting;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultFormatter implements Formatter {

}

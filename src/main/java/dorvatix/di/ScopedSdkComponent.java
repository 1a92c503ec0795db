/*
 * Abstract subclass of SdkComponent that adds no members of its own.
 */
package dorvatix.di;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ScopedSdkComponent extends SdkComponent {
}

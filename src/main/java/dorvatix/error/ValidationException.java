/*
 * Throwable subclass with no members, distinguished from other errors only by type.
 */
package dorvatix.error;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ValidationException extends Throwable {
}

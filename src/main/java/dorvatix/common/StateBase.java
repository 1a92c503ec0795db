/*
 * Abstract base holding a fixed value set at construction and a mutable available flag that starts
 * false.
 */
package dorvatix.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public abstract class StateBase<T> {
    public final Object value;

    public boolean available;

    public StateBase(Unit value) {
        this.value = value;
    }
}

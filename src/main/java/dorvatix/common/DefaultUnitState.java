/*
 * State whose value is always Unit.INSTANCE, with available starting false.
 */
package dorvatix.common;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

@StabilityInferred(parameters = 1)
public final class DefaultUnitState extends StateBase<Unit> {

    public DefaultUnitState() {
        super(Unit.INSTANCE);
    }
}

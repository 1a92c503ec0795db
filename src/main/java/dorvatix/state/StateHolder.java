/*
 * Base state with a value fixed at construction and a mutable completed flag that stays false
 * until set.
 */
package dorvatix.state;

import kotlin.Unit;

public abstract class StateHolder {

    public boolean completed;
    public final Object value;

    public StateHolder(Unit value) {
        this.value = value;
    }

}

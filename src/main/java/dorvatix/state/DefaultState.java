/*
 * State whose value is always Unit.INSTANCE. Its inherited completed flag starts false.
 */
package dorvatix.state;

import kotlin.Unit;

public final class DefaultState extends StateHolder {

    public DefaultState() {
        super(Unit.INSTANCE);
    }

}

package dorvatix.chargepoints;

import kotlinx.coroutines.flow.Flow;

public interface EventObservable {
    /**
     * Raw Flow type; the element type is not fixed by this interface.
     */
    Flow invoke();
}

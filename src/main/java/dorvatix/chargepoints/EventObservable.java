package dorvatix.chargepoints;

import kotlinx.coroutines.flow.Flow;

public interface EventObservable {
    /**
     * The user's login state as a stream.
     */
    Flow<Boolean> invoke();
}

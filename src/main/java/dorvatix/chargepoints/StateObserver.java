/*
 * Exposes current state as a StateFlow plus a flag-dependent flow of state.
 */
package dorvatix.chargepoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface StateObserver {
    StateFlow getState();

    Flow observeState(boolean flag);
}

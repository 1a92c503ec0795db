/*
 * Returns an untyped flow of status values on each invoke call.
 */
package dorvatix.chargepoints;

import kotlinx.coroutines.flow.Flow;

public interface StatusObservable {
    Flow invoke();
}

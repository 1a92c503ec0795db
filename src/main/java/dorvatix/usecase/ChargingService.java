/*
 * Declares setCharging, which takes a flag and a Continuation in Kotlin's suspend calling form.
 */
package dorvatix.usecase;

import kotlin.coroutines.Continuation;

public interface ChargingService {

    Object setCharging(boolean ch1,
            Continuation cont);

}

/*
 * Sends to a producer channel only while its scope is active.
 */
package zalrelio.com.business.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

fun <E> ProducerScope<E>.offerSafe(value: E) {
    if (isActive){
        // The trySend result is not checked, so a failed send drops the value.
        trySend(value)
    }
}

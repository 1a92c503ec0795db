/*
 * Wraps a Boolean collector so it accepts configurations, forwarding the acceptance flag and
 * sending false for null.
 */
package dorvatix.repository

import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model2.UserConfiguration

class BooleanCollector(
    private val collector: FlowCollector<Boolean>,
): FlowCollector<UserConfiguration?>{
    override suspend fun emit(value: UserConfiguration?) {
        collector.emit(value?.areAcceptancesAccepted ?: false)
    }
}

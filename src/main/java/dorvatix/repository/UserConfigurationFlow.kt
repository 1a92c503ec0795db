/*
 * Turns a flow of nullable user configurations into a flow of their stampcards, with one emission
 * for each upstream value.
 */
package dorvatix.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model2.Stampcard
import dorvatix.model2.UserConfiguration

class UserConfigurationFlow(
    private val upstream: Flow<UserConfiguration?>
) : Flow<Stampcard?> {

    override suspend fun collect(collector: FlowCollector<Stampcard?>) {
        val userConfigurationCollector = UserConfigurationCollector(collector)
        upstream.collect(userConfigurationCollector)
    }

    /**
     * Forwards values to the downstream collector in the same coroutine, so a slow downstream also
     * holds back the upstream.
     */
    private class UserConfigurationCollector(
        private val collector: FlowCollector<Stampcard?>
    ) : FlowCollector<UserConfiguration?> {

        override suspend fun emit(value: UserConfiguration?) {
            // A null configuration is passed on as null rather than skipped.
            collector.emit(value?.stampcard)
        }
    }
}

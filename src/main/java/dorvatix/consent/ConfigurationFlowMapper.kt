package dorvatix.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import dorvatix.model.Stampcard
import dorvatix.model.UserConfiguration

/**
 * Flow that maps each [UserConfiguration] of the upstream to its [Stampcard].
 */
internal class ConfigurationFlowMapper(
    private val upstream: SharedFlow<UserConfiguration?>,
) : Flow<Stampcard?> {

    /**
     * A SharedFlow never completes, so this suspends until cancelled; a null configuration emits a
     * null stampcard.
     */
    override suspend fun collect(collector: FlowCollector<Stampcard?>) {
        upstream.collect {
            collector.emit(it?.stampcard)
        }
    }
}

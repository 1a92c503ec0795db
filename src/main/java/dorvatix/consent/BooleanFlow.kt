package dorvatix.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import dorvatix.model.UserConfiguration

/** Flow of type [Boolean] that maps each [UserConfiguration] to whether its acceptances are accepted, false when it is null */
internal class BooleanFlow(
	private val flow: SharedFlow<UserConfiguration?>
) : Flow<Boolean> {

	/**
	 * SharedFlow never completes, so collecting this suspends until cancelled.
	 */
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(BooleanFlowCollector(collector))
	}

	private class BooleanFlowCollector(
		private val collector: FlowCollector<Boolean>
	) : FlowCollector<UserConfiguration?> {
		override suspend fun emit(value: UserConfiguration?) {
			// Null means logged out or a failed load, both reported as false.
			collector.emit(value?.areAcceptancesAccepted ?: false)
		}
	}
}

package dorvatix.chargers

import kotlinx.coroutines.flow.FlowCollector

// Emits a single null value
val ChargerNameFlow: suspend FlowCollector<String?>.() -> Unit = { emit(null) }

package dorvatix.chargepoints

import kotlinx.coroutines.flow.Flow

/**
 * A stream of the user's login state (ObserveLoginStateUseCase).
 */
interface EventObservable {
    operator fun invoke(): Flow<Boolean>
}

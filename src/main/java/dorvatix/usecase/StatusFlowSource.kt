package dorvatix.usecase

import kotlinx.coroutines.flow.Flow
import dorvatix.model.Stampcard

/**
 * The user's stamp card as a stream (ObserveStampcardUseCase); null while there is none.
 */
interface StatusFlowSource {
    operator fun invoke(): Flow<Stampcard?>
}

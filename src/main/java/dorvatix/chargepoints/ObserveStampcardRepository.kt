package dorvatix.chargepoints

import kotlinx.coroutines.flow.Flow
import dorvatix.consent.UserRepository2
import dorvatix.model.Stampcard

class ObserveStampcardRepository(private val repository: UserRepository2) : EventSource2 {
    /**
     * Returns the repository's user data flow as it is, with no mapping.
     */
    override fun invoke(): Flow<Result<Stampcard>> {
        return repository.getUserDataSource()
    }
}

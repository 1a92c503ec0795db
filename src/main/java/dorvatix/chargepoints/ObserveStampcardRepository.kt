/*
 * Forwards the user repository's favourites flow as an EventSource2 stream, so each emission is
 * the repository's current list of Favorite items.
 */
package dorvatix.chargepoints

import kotlinx.coroutines.flow.Flow
import dorvatix.consent.UserRepository2
import dorvatix.model.Favorite

class ObserveStampcardRepository(private val repository: UserRepository2) : EventSource2 {
    override fun invoke(): Flow<List<Favorite>> {
        return repository.userDataSource()
    }
}

/*
 * Supplies a stream of favorite lists, each emission being a full list.
 */
package dorvatix.chargepoints;

import dorvatix.model.Favorite;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface EventSource2 {
    Flow<List<Favorite>> invoke();
}

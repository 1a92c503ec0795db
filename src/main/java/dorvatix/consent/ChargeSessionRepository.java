/*
 * Exposes charge point lists in two forms: a Flow of Result values selected by forceNew, and a
 * MutableStateFlow that callers can also write.
 */
package dorvatix.consent;

import dorvatix.model.ChargePoint;

import java.util.List;

import kotlin.Result;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface ChargeSessionRepository {
    Flow<Result<List<ChargePoint>>> observeSession(boolean forceNew);

    MutableStateFlow<List<ChargePoint>> getCurrentSession();
}

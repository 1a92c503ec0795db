package dorvatix.consent;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface ChargeSessionRepository {
    Flow observeSession(boolean forceNew);

    /**
     * Returns a MutableStateFlow, so any caller can replace the current session.
     */
    MutableStateFlow getCurrentSession();
}

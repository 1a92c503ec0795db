package dorvatix.consent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface LoginStateSource {
    Object awaitLogin(Continuation continuation);

    /**
     * Returns a MutableSharedFlow, so callers can emit login state too.
     */
    MutableSharedFlow isUserLoggedIn();
}

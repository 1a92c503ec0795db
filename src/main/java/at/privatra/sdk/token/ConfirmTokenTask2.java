/*
 * Confirms a token with the server on a background thread and reports the outcome to the caller's
 * callback. The background step sends the repository's access key, the token and the confirm
 * state's enum name through the REST API and returns true when that call returns; the callback
 * receives that value, and any exception is logged and reported to the same callback as an
 * internal error.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ConfirmTokenTask2 extends BCBackgroundTask<Void, Void, Boolean>{

    private final BCTokenManagerImpl manager;
    private final String token;
    private final BCTokenManagerImpl.BCConfirmState state;
    private final BCTokenManager.BCTokenResultCallback callback;

    ConfirmTokenTask2(BCTokenManagerImpl manager, String token, BCTokenManagerImpl.BCConfirmState state, BCTokenManager.BCTokenResultCallback callback) {
        super();
        this.manager = manager;
        this.token = token;
        this.state = state;
        this.callback = callback;
    }

    @Nullable
    @Override
    protected Boolean handleBackground(@NotNull Void... params) throws BCRestHttpRequestException, BCTokenSDKLockedException {

            manager.getRestApi().confirmToken(manager.getRepository().getAccessKey(), token, state.name());

        return true;
    }

    @Override
    protected void handleError(@NotNull Exception e) {
            BCLog.e("BCTokenManager", e.getMessage());
            BCTokenErrorReporter.reportInternalError(callback);
    }

    @Override
    protected void handleResult(@Nullable Boolean aReturn) {
        callback.onResult(aReturn);
    }
}

/*
 * Asks the server to refresh the user's tokens on a background thread, then triggers the manager's
 * reset with the flags the task was created with. Success and failure both call triggerReset with
 * the same forceRefresh and notifyOnError values, so the reset runs whatever the outcome; a
 * failure is logged first.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TokenRefreshTask extends BCBackgroundTask<Void, Void, Boolean> {

    private final BCTokenManagerImpl manager;
    private final boolean forceRefresh;
    private final boolean notifyOnError;

    TokenRefreshTask(BCTokenManagerImpl manager, boolean forceRefresh, boolean notifyOnError) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.notifyOnError = notifyOnError;
    }

    @Nullable
    @Override
    protected Boolean handleBackground(@NotNull Void... params) throws BCRestHttpRequestException, BCTokenSDKLockedException {


        TokenRestAPI api = manager.getRestApi();
        api.refreshTokens(manager.getRepository().getAccessKey());

        return true;
    }

    @Override
    protected void handleError(@NotNull Exception e) {

        BCLog.e("BCTokenManager", e.getMessage());

        manager.triggerReset(forceRefresh, notifyOnError);
    }

    @Override
    protected void handleResult(@Nullable Boolean aReturn) {
    manager.triggerReset(forceRefresh, notifyOnError);
    }



}

/*
 * Sends a confirmation state for a card's token to the backend through the REST API's confirmDms,
 * using the repository's user id, and reports the outcome to a callback.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

final class BCDmsConfirmTask extends BCBackgroundTask<Void, Void, Boolean>
{
    final BCTokenManagerImpl                    manager;
    final String                                cardId;
    final String                                tokenId;
    final BCTokenManagerImpl.BCConfirmState     state;
    final BCTokenManager.BCTokenResultCallback  callback;

    BCDmsConfirmTask(BCTokenManagerImpl bcTokenManager,
                     String cardId,
                     String tokenId,
                     BCTokenManagerImpl.BCConfirmState state,
                     BCTokenManager.BCTokenResultCallback callback)
    {
        this.manager = bcTokenManager;
        this.cardId = cardId;
        this.tokenId = tokenId;
        this.state = state;
        this.callback = callback;
    }

    // region BCBackgroundTask

    @Override
    protected final void handleResult(Boolean result)
    {
        callback.onResult(result);
    }

    @Override
    protected final void handleError(Exception throwable)
    {
        BCLog.e("BCTokenManager", throwable.getMessage());
        // Unlike the barcode task, no backend error codes are mapped here: every failure is logged
        // and reported as an internal error.
        BCTokenErrorReporter.reportInternalError(callback);
    }

    @Override
    protected final Boolean handleBackground(Void... params)
            throws BCRestHttpRequestException, BCTokenSDKLockedException
    {
        BCTokenManagerImpl.getRestApi(manager)
                .confirmDms(BCTokenManagerImpl.getRepository(manager).getUserId(), cardId, tokenId, state);
        // The result is only ever true, because a failed confirmation surfaces as an exception
        // thrown by confirmDms rather than as false.
        return true;
    }

    // endregion
}

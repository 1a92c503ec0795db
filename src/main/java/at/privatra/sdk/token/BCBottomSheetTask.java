/*
 * Wraps a token result callback so that errors pass through unchanged, while a successful call
 * reaches the wrapped callback with the manager repository's getResult() value.
 */
package at.privatra.sdk.token;

import java.util.List;

final class BCBottomSheetTask implements BCTokenManager.BCTokenResultCallback
{
    final BCTokenManagerImpl                    manager;
    final BCTokenManager.BCTokenResultCallback  callback;

    BCBottomSheetTask(BCTokenManagerImpl bcTokenManager, BCTokenManager.BCTokenResultCallback callback)
    {
        this.manager = bcTokenManager;
        this.callback = callback;
    }

    // region BCTokenResultCallback

    @Override
    public final void onResult(Object result)
    {
        List payments = (List)result;
        // The incoming result is not forwarded; only the repository's value is.
        callback.onResult(BCTokenManagerImpl.getRepository(manager).getResult());
    }

    @Override
    public final void onError(BCTokenException e)
    {
        callback.onError(e);
    }

    // endregion
}

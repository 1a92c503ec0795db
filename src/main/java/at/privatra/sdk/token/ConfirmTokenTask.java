/*
 * Background task that sends a payment request's confirm state to the REST API and reports the
 * outcome to a Boolean result callback.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

final class ConfirmTokenTask extends BCBackgroundTask<Void, Void, Boolean> {
    final BCTokenManager.BCTokenResultCallback<Boolean> callback;
    final BCTokenManagerImpl manager;
    final BCTokenManagerImpl.BCConfirmState state;
    final PaymentRequest request;

    ConfirmTokenTask(BCTokenManagerImpl bCTokenManagerImpl, PaymentRequest paymentRequest, BCTokenManagerImpl.BCConfirmState bCConfirmState, BCTokenManager.BCTokenResultCallback<Boolean> bCTokenResultCallback) {
        this.manager = bCTokenManagerImpl;
        this.request = paymentRequest;
        this.state = bCConfirmState;
        this.callback = bCTokenResultCallback;
    }

    @Override
    protected final Boolean handleBackground(Void[] voidArr) throws BCRestHttpRequestException, BCTokenSDKLockedException {
        BCTokenManagerImpl bCTokenManagerImpl = this.manager;
        // The stored access token authorizes the call, the request code identifies the payment,
        // and the state is sent as its enum constant name.
        BCTokenManagerImpl.getRestApi(bCTokenManagerImpl).updateConfirmState(BCTokenManagerImpl.getRepository(bCTokenManagerImpl).getAccessToken(), this.request.getCode(), this.state.name());
        // A successful call always yields true; any failure reaches handleError as an exception
        // rather than as a false result.
        return Boolean.valueOf(true);
    }

    @Override
    protected final void handleError(Exception exc) {
        BCLog.e("BCTokenManager", exc.getMessage());
        // The callback gets a generic internal error, while the original message only goes to the
        // log.
        BCTokenErrorReporter.reportInternalError(this.callback);
    }

    @Override
    protected final void handleResult(Boolean bool) {
        this.callback.onResult(bool);
    }
}

package at.privatra.sdk.token;

/**
 * Reports Boolean.TRUE to the held callback on success and passes errors on to it, so callers can tell
 * the two apart.
 */
final class ConfirmCallbackAdapter implements BCTokenManager.BCTokenResultCallback {
    final ConfirmCallbackHolder holder;

    ConfirmCallbackAdapter(ConfirmCallbackHolder confirmCallbackHolder) {
        this.holder = confirmCallbackHolder;
    }

    @Override
    public final void onError(BCTokenException bCTokenException) {
        BCTokenManager.BCTokenResultCallback callback = this.holder.callback;
        if (callback != null) {
            callback.onError(bCTokenException);
        }
    }

    @Override
    public final void onResult(Object result) {
        BCTokenManager.BCTokenResultCallback callback = this.holder.callback;
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }
}

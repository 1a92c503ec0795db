/*
 * Reports an internal failure by passing a new BCTokenInternalException to onError.
 */
package at.privatra.sdk.token;

public final class BCTokenErrorReporter {
    public static void reportInternalError(BCTokenManager.BCTokenResultCallback callback) {
        callback.onError(new BCTokenInternalException());
    }
}

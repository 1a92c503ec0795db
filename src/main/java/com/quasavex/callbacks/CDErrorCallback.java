/*
 * Callback that reports a failure as one error message string.
 */
package com.quasavex.callbacks;

public interface CDErrorCallback {
    void onError(String error);
}

/*
 * Callback with one method, onActivationResult, given a non-null CDLicenseResult.
 */
package com.quasavex.listeners;

import androidx.annotation.NonNull;

import com.quasavex.CDLicenseResult;

public interface CDLicenseResultListener {
    public void onActivationResult(@NonNull CDLicenseResult result);
}

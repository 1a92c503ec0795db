/*
 * Callback for licensing: device ID lookup with a status, the activation result, and errors
 * through onError.
 */
package com.quasavex.callbacks;

import androidx.annotation.NonNull;

import com.quasavex.CDLicenseResult;

public interface CDLicenseResultCallback extends CDErrorCallback {

    void onDeviceIDResult(int status, String deviceID);

    void onActivationResult(@NonNull CDLicenseResult cdLicenseResult);
}

/*
 * Stand-in for the Huawei maps/location SDK (com.huawei.hms, not served). Huawei mobile services are
 * present only on a device with HMS Core (HuaweiApiAvailability), else the app takes its Google
 * path; these classes only carry the members the Huawei variants of the app call.
 */
package com.huawei.hms.common;

import android.app.Activity;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode, String message) { super(statusCode, message); }

    public void startResolutionForResult(Activity activity, int requestCode) throws android.content.IntentSender.SendIntentException {}
}

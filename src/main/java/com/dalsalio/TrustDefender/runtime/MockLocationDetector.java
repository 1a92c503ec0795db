/*
 * Reports whether a Location is marked as coming from a mock provider, calling isFromMockProvider
 * through reflection only on a high enough SDK level.
 */
package com.dalsalio.TrustDefender.runtime;

import android.location.Location;

import java.lang.reflect.Method;

public class MockLocationDetector extends ReflectionUtil {

    private static final String TAG = getTag(MockLocationDetector.class);

    private static final Method isFromMockProviderMethod = getMethod(Location.class, "isFromMockProvider");

    public static boolean isMockLocation(final Location location) {
        if (location == null) {
            LogHelper.error(TAG, "Null context");
            return false;
        }

        // Below the required level, or when invoke yields null, the answer defaults to false.
        if (BuildVersion.VersionInfo.Sdk.level >= BuildVersion.VersionInfo.Codes.required) {
            Boolean result = (Boolean)invoke(location, isFromMockProviderMethod);
            //如果没获取到则直接返回false
            if (result != null) {
                return result;
            }
        }

        return false;
    }
}

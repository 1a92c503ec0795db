package com.zalrelio.marketplace.search;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCookieManager;

/**
 * The web view's cookie store as a device has it: a cookie without a value (null) is not set (the device's cookie
 * manager logs and drops it), where Robolectric's throws. The marketplace hands its cookie list over with the
 * missing ones as null (SetCookieUseCase: no consent cookie, no sign-in token).
 */
@Implements(CookieManager.class)
public class DeviceCookieManager extends ShadowCookieManager {

    private static final RoboCookieManager STORE = new RoboCookieManager() {
        @Override
        public void setCookie(String url, String value) {
            if (value != null) super.setCookie(url, value);
        }

        @Override
        public void setCookie(String url, String value, android.webkit.ValueCallback<Boolean> callback) {
            if (value != null) super.setCookie(url, value, callback);
            else if (callback != null) callback.onReceiveValue(false);
        }
    };

    @Implementation
    protected static CookieManager getInstance() {
        return STORE;
    }
}

/*
 * Hands Dagger the CookieManager that CookieManagerModule supplies, with no other dependencies.
 * Every get() asks the module again and throws instead of returning null.
 */
package com.zalrelio.zalrelio.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieManagerModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
    private final CookieManagerModule module;

    public CookieManagerModule_ProvideCookieManagerFactory(CookieManagerModule module) {
        this.module = module;
    }

    @Override
    public CookieManager get() {
        return provideCookieManager(module);
    }

    public static CookieManager provideCookieManager(CookieManagerModule instance) {
        // Whether repeated calls share one CookieManager is decided by the module, not by this
        // factory.
        return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
    }

    public static CookieManagerModule_ProvideCookieManagerFactory create(CookieManagerModule module) {
        return new CookieManagerModule_ProvideCookieManagerFactory(module);
    }
}

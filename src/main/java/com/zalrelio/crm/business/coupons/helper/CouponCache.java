/*
 * Keeps an in-memory, synchronized map from coupon gcn to activation state, shared as a singleton
 * bean. Because the map uses weak keys, an entry can vanish once its key string has no other
 * strong reference.
 */
package com.zalrelio.crm.business.coupons.helper;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import cache.CouponActivationCache;

import org.androidannotations.annotations.EBean;
import org.jetbrains.annotations.NotNull;

@EBean(scope = EBean.Scope.Singleton)
public class CouponCache implements CouponActivationCache {

    private final Map<String, Boolean> mCache = Collections.synchronizedMap(new WeakHashMap<>());

    public boolean contains(String gcn) {
        return mCache.containsKey(gcn);
    }

    public boolean getActivated(@NonNull String gcn) {
        // An unknown gcn and a stored false both read as not activated. Use contains to tell them
        // apart.
        return Boolean.TRUE.equals(mCache.get(gcn));
    }

    @NotNull
    public Map<String, Boolean> getCouponCache() {
        return mCache;
    }

    public void invalidateCache(String gcn) {
        mCache.remove(gcn);
    }

    public void setActivated(String gcn, boolean activate) {
        mCache.put(gcn, activate);
    }
}

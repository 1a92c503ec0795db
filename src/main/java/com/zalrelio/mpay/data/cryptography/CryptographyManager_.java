/*
 * Extends CryptographyManager with static getInstance_ factories that store a Context and an
 * optional root fragment object before running the init_ hook, which here does nothing; rebind
 * replaces the Context and reruns it.
 */
package com.zalrelio.mpay.data.cryptography;

import android.content.Context;

// @formatter:off
public final class CryptographyManager_
    extends CryptographyManager
{

    private Context context;
    private Object rootFragment;

    private CryptographyManager_(Context context) {
        this.context = context;
        init_();
    }

    public static CryptographyManager_ getInstance_(Context context) {
        return new CryptographyManager_(context);
    }

    public static CryptographyManager_ getInstance_(Context context, Object rootFragment) {
        return new CryptographyManager_(context, rootFragment);
    }

    private CryptographyManager_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Only the Context changes on rebind; rootFragment keeps whatever the constructor stored.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}

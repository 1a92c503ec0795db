/*
 * StoreSearchValidator subclass holding an Android context and an optional root fragment; with
 * both constructors private, instances come only from the getInstance_ factories, and every call
 * returns a new object.
 */
package com.zalrelio.filter;

import android.content.Context;

public final class StoreSearchValidator_
    extends StoreSearchValidator {

    private Context context;
    private Object rootFragment;

    private StoreSearchValidator_(Context context) {
        this.context = context;
        initComponents();
    }

    private StoreSearchValidator_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        initComponents();
    }

    public static StoreSearchValidator_ getInstance_(Context context) {
        return new StoreSearchValidator_(context);
    }

    private void initComponents() {
    }

    /**
     * Replaces the context and reruns initComponents; rootFragment is left as set.
     */
    public void rebind(Context context) {
        this.context = context;
        initComponents();
    }

    public static StoreSearchValidator_ getInstance_(Context context, Object rootFragment) {
        return new StoreSearchValidator_(context, rootFragment);
    }

}

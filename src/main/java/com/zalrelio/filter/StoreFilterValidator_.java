/*
 * StoreFilterValidator subclass holding an Android context and an optional root fragment; both
 * constructors are private, so instances come only from the getInstance_ factories, each call
 * making a new object.
 */
package com.zalrelio.filter;

import android.content.Context;

public final class StoreFilterValidator_
    extends StoreFilterValidator {

    private Context context;
    private Object rootFragment;

    private StoreFilterValidator_(Context context) {
        this.context = context;
        initComponents();
    }

    private StoreFilterValidator_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        initComponents();
    }

    public static StoreFilterValidator_ getInstance_(Context context) {
        return new StoreFilterValidator_(context);
    }

    private void initComponents() {
    }

    /**
     * Swaps in the new context and reruns initComponents; rootFragment keeps its value.
     */
    public void rebind(Context context) {
        this.context = context;
        initComponents();
    }

    public static StoreFilterValidator_ getInstance_(Context context, Object rootFragment) {
        return new StoreFilterValidator_(context, rootFragment);
    }

}

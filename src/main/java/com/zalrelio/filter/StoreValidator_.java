/*
 * StoreValidator subclass that fills its filterValidator and storeSearchValidator fields on
 * construction, passing its own context and root fragment to those validators' factories.
 */
package com.zalrelio.filter;

import android.content.Context;

public final class StoreValidator_
    extends StoreValidator {

    private Context context;
    private Object rootFragment;

    private StoreValidator_(Context context) {
        this.context = context;
        initComponents();
    }

    private StoreValidator_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        initComponents();
    }

    public static StoreValidator_ getInstance_(Context context) {
        return new StoreValidator_(context);
    }

    private void initComponents() {
        filterValidator = StoreFilterValidator_.getInstance_(context, rootFragment);
        storeSearchValidator = StoreSearchValidator_.getInstance_(context, rootFragment);
    }

    /**
     * Replaces both validators with new instances built on the new context; rootFragment passes on
     * unchanged and is null for objects from the one-argument factory.
     */
    public void rebind(Context context) {
        this.context = context;
        initComponents();
    }

    public static StoreValidator_ getInstance_(Context context, Object rootFragment) {
        return new StoreValidator_(context, rootFragment);
    }

}

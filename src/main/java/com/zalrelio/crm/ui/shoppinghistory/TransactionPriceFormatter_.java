/*
 * Builds TransactionPriceFormatter objects that hold an Android context and, through the second
 * factory, a root fragment object; rebind lets a caller swap the context of an existing instance
 * later.
 */
package com.zalrelio.crm.ui.shoppinghistory;

import android.content.Context;


@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class TransactionPriceFormatter_ extends TransactionPriceFormatter {

    private Context context_;
    private Object rootFragment_;

    private TransactionPriceFormatter_(Context context) {
        context_ = context;
        init_();
    }

    private TransactionPriceFormatter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    // Each call builds a new instance, and no instance is cached or shared between callers.
    public static TransactionPriceFormatter_ getInstance_(Context context) {
        return new TransactionPriceFormatter_(context);
    }

    public static TransactionPriceFormatter_ getInstance_(Context context, Object rootFragment) {
        return new TransactionPriceFormatter_(context, rootFragment);
    }

    private void init_() {
    }

    // Replaces only the context, so a root fragment given at construction stays as it was.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

/*
 * Creates TransactionPaymentTypeProvider instances tied to an Android Context and, optionally, a
 * root fragment object. The constructors are private, so callers go through the static
 * getInstance_ factories. init_ has an empty body, so creating or rebinding an instance only
 * stores the context.
 */
package com.zalrelio.crm.ui.shoppinghistory;

import android.content.Context;

public final class TransactionPaymentTypeProvider_
    extends TransactionPaymentTypeProvider
{

    private Context context_;
    /**
     * Stays null when the single-argument factory is used.
     */
    private Object rootFragment_;

    private TransactionPaymentTypeProvider_(Context context) {
        super();
        context_ = context;
        init_();
    }

    private TransactionPaymentTypeProvider_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static TransactionPaymentTypeProvider_ getInstance_(Context context) {
        return new TransactionPaymentTypeProvider_(context);
    }

    public static TransactionPaymentTypeProvider_ getInstance_(Context context, Object rootFragment) {
        return new TransactionPaymentTypeProvider_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Replaces only the context and reruns init_; the rootFragment_ given at creation is kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

/*
 * Builds AddToShoppingListHandler instances through static getInstance_ factories over private
 * constructors and copies the given Context into the inherited context field. Every constructor
 * and rebind store the argument in context_ first and then call init_, so the inherited field
 * matches context_ afterwards.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;

public final class AddToShoppingListHandler_
    extends AddToShoppingListHandler
{

    private Context context_;
    private Object rootFragment_;

    private AddToShoppingListHandler_(Context context) {
        context_ = context;
        init_();
    }

    public static AddToShoppingListHandler_ getInstance_(Context context) {
        return new AddToShoppingListHandler_(context);
    }

    /**
     * Swaps in a new Context on an existing instance; init_ must follow so the inherited field
     * changes too.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static AddToShoppingListHandler_ getInstance_(Context context, Object rootFragment) {
        return new AddToShoppingListHandler_(context, rootFragment);
    }

    private AddToShoppingListHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        context = context_;
    }

}

/*
 * Creates a fresh ShoppingListAnalyticsUtil_ on every getInstance_ call and fills its inherited
 * coreFacade and context fields from the Context it is given. rebind points an existing object at
 * a new Context and repeats the same wiring.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.facade.CoreFacade_;

public final class ShoppingListAnalyticsUtil_
    extends ShoppingListAnalyticsUtil
{

    private Context context_;
    private Object rootFragment_;

    /**
     * The Context is not converted to the application context, so the object keeps whatever the
     * caller passes, including an Activity.
     */
    private ShoppingListAnalyticsUtil_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListAnalyticsUtil_ getInstance_(Context context) {
        return new ShoppingListAnalyticsUtil_(context);
    }

    public static ShoppingListAnalyticsUtil_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListAnalyticsUtil_(context, rootFragment);
    }

    private ShoppingListAnalyticsUtil_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        coreFacade = CoreFacade_.getInstance_(context_);
        context = context_;
    }

    /**
     * Running init_ again also fetches coreFacade for the new context, not only the context field.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

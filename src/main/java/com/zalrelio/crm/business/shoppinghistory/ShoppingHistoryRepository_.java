/*
 * Creates ShoppingHistoryRepository objects, a new one for each getInstance_ call. In init_ it
 * sets the inherited shoppingHistoryService from the stored context and root fragment.
 */
package com.zalrelio.crm.business.shoppinghistory;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class ShoppingHistoryRepository_ extends ShoppingHistoryRepository {

    private Context context_;
    private Object rootFragment_;

    private ShoppingHistoryRepository_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingHistoryRepository_ getInstance_(Context context) {
        return new ShoppingHistoryRepository_(context);
    }

    // Reruns init_ with the new context, so the service is fetched again.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private ShoppingHistoryRepository_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ShoppingHistoryRepository_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingHistoryRepository_(context, rootFragment);
    }

    private void init_() {
        // rootFragment_ is null for objects made by the one-argument factory, and that null is
        // passed on to the service's getInstance_.
        shoppingHistoryService = ShoppingHistoryService_.getInstance_(context_, rootFragment_);
    }

}

/*
 * Builds a new ShoppingHistoryService for each getInstance_ call, with or without a root fragment.
 * Both constructors store their arguments and then run init_, which fetches factory, accountData
 * and coroutineRestCaller for the stored context. The object is never shared between calls.
 */
package com.zalrelio.crm.business.shoppinghistory;

import android.content.Context;

import com.zalrelio.network.rest.RestApiFactory_;
import com.zalrelio.common.account.AccountData_;
import com.zalrelio.network.rest.CoroutineRestCaller_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class ShoppingHistoryService_ extends ShoppingHistoryService {

    private Context context_;
    private Object rootFragment_;

    private ShoppingHistoryService_(Context context) {
        context_ = context;
        init_();
    }

    private ShoppingHistoryService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ShoppingHistoryService_ getInstance_(Context context) {
        return new ShoppingHistoryService_(context);
    }

    public static ShoppingHistoryService_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingHistoryService_(context, rootFragment);
    }

    private void init_() {
        factory = RestApiFactory_.getInstance_(context_);
        accountData = AccountData_.getInstance_(context_);
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_);
    }

    // context_ must be set before init_, because init_ reads it to fetch all three collaborators
    // again.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

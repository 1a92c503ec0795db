/*
 * Creates ParticipantsListAdapter instances with a context and an optional root fragment, then
 * fills the fetcher and root context fields in init_. Each getInstance_ call builds a new adapter.
 * rebind swaps in another context and repeats init_, so the fetcher is looked up again for that
 * context.
 */
package com.zalrelio.zalrelio.shoppinglist.participants.adapters;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher_;

public final class ParticipantsListAdapter_
    extends ParticipantsListAdapter
{


    private ParticipantsListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private ParticipantsListAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ParticipantsListAdapter_ getInstance_(Context context) {
        return new ParticipantsListAdapter_(context);
    }

    public static ParticipantsListAdapter_ getInstance_(Context context, Object rootFragment) {
        return new ParticipantsListAdapter_(context, rootFragment);
    }

    private void init_() {
        // The constructors assign context_ and rootFragment_ before init_ reads them; on the
        // one-argument path rootFragment_ stays null.
        mShoppingListCblFetcher = ShoppingListCblFetcher_.getInstance_(context_, rootFragment_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private Context context_;
    private Object rootFragment_;

}

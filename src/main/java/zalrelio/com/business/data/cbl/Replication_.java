/*
 * Subclass that supplies Replication's dependencies. Each getInstance_ call returns a new object
 * rather than a shared one, wired to the CblPersistenceManager singleton, a shopping list fetcher,
 * account data and the given context. rebind swaps the context and wires everything again.
 */
package zalrelio.com.business.data.cbl;

import android.content.Context;

import app.core.data.shopping.fetcher.ShoppingListFetcherFactory;

import zalrelio.com.business.data.acount.AccountData_;

public final class Replication_
    extends Replication
{


    private Context context_;
    private Object rootFragment_;

    private Replication_(Context context) {
        context_ = context;
        init_();
    }

    public static Replication_ getInstance_(Context context) {
        return new Replication_(context);
    }

    private void init_() {
        mCblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        // With the one-argument constructor rootFragment_ is never set, so the fetcher receives
        // null; the two-argument constructor sets it before init_ runs.
        mShoppingListFetcher = ShoppingListFetcherFactory.getInstance_(context_, rootFragment_);
        mAccountData = AccountData_.getInstance_(context_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static Replication_ getInstance_(Context context, Object rootFragment) {
        return new Replication_(context, rootFragment);
    }

    private Replication_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}

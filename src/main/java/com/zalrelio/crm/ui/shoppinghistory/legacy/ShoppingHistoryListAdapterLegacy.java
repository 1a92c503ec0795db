/*
 * Paged RecyclerView adapter for the legacy shopping history. Each row is a
 * ShoppingHistoryItemViewLegacy built in code and wrapped in a ViewWrapper, and items are diffed
 * with ShoppingHistoryDataSource.DIFF_CALLBACK. During binding it decides, for each position,
 * whether the row starts a new year group, and passes that flag to the row's bind.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;

import com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryDataSource;
import com.zalrelio.ui.view.ViewWrapper;

import zalrelio.com.business.data.entity.shoppinghistory.TransactionWrapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ShoppingHistoryListAdapterLegacy extends PagedListAdapter<TransactionWrapper, ViewWrapper<View>> {
    @RootContext
    protected Context mContext;
    @Bean
    protected ShoppingHistoryListHelperLegacy mShoppingHistoryListHelper;

    ShoppingHistoryListAdapterLegacy() {
        super(ShoppingHistoryDataSource.DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewWrapper<>(ShoppingHistoryItemViewLegacy_.build(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<View> holder, int position) {
        boolean addHeader;
        // Position 0 always gets a header. Later rows ask the helper to compare them with the
        // previous item, and a null item on either side means no header.
        if (position == 0) {
            addHeader = true;
        } else {
            TransactionWrapper transaction = getItem(position);
            TransactionWrapper previousTransaction = getItem(position - 1);
            if (transaction == null || previousTransaction == null) {
                addHeader = false;
            } else {
                boolean isFirstTransactionForThoseYear = mShoppingHistoryListHelper.shouldAddHeader(transaction, previousTransaction);
                addHeader = isFirstTransactionForThoseYear;
            }
        }

        TransactionWrapper item = getItem(position);
        // A null item leaves the row unbound, so it keeps whatever it showed before.
        if (item != null) {
            ((ShoppingHistoryItemViewLegacy) holder.getView()).bind(item, addHeader);
        }
    }
}

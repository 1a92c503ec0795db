/*
 * Shows shopping list items in a RecyclerView, with one ShoppingListItemScanView per entry.
 * resetList replaces the whole backing list and redraws it. onCreateViewHolder builds a full-width
 * view from the injected Activity, and onBindViewHolder hands that view the entry at its position.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity;
import com.zalrelio.zalrelio.shoppinglist.scan.views.ShoppingListItemScanView;
import com.zalrelio.zalrelio.shoppinglist.scan.views.ShoppingListItemScanView_;
import com.zalrelio.uicore.adapter.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ShoppingListScanAdapter extends RecyclerView.Adapter<ViewWrapper<ShoppingListItemScanView>> {
    /**
     * Holds the adapter's own copy of the entries, so later changes to the caller's list do not
     * change what is shown.
     */
    private final List<ShoppingListItemEntity> mShoppingListData = new ArrayList<>();

    /**
     * Used to build item views. It stays null if the adapter was created with a Context that is
     * not an Activity.
     */
    @RootContext
    protected Activity mContext;

    /**
     * Clears the list, then copies every entry in. A null list makes addAll throw after the clear,
     * which leaves the adapter empty and unnotified. notifyDataSetChanged rebinds every row
     * because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void resetList(List<ShoppingListItemEntity> newList) {
        mShoppingListData.clear();
        mShoppingListData.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewWrapper<ShoppingListItemScanView> holder, int position) {
        holder.getView().bind(mShoppingListData.get(position));
    }

    @Override
    @NonNull
    public ViewWrapper<ShoppingListItemScanView> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShoppingListItemScanView view = ShoppingListItemScanView_.build(mContext);
        // MATCH_PARENT width makes each row fill the list, and WRAP_CONTENT height lets each row
        // size itself to its content.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return new ViewWrapper<>(view);
    }

    @Override
    public int getItemCount() {
        // Follows the copied list, so it is zero until the first resetList.
        return mShoppingListData.size();
    }

}
